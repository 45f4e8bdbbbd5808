/*
 * Language picker: it builds one row per supported language, ticks the one whose code appears in
 * the saved setting, and listens on the event bus for the row chosen in the list view. Picking the
 * current language just closes the screen. Picking another saves it, applies it to the app's
 * resources and to the HTTP layer, and then restarts the task at the main screen so every screen
 * is rebuilt in the new language.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.LanguageUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityMoreLanguageViewBinding;
import cn.syrarel.yxy.mine.model.SelectLanguage;
import cn.syrarel.yxy.mine.view.MoreLangaugeSettingView;

import java.util.ArrayList;

import okhttp.OldHttpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Language setting: lists the languages the app speaks with a tick on the one in use; choosing
 * another saves it, switches the app and the requests to it and starts the main screen again.
 */
public class MoreLanguageActivity extends BaseActivity {

    /**
     * Parallel arrays: CODES[i] is shown with the label NAMES[i], so both must keep the same
     * length and order.
     */
    private static final String[] CODES = {LanguageUtil.CN, LanguageUtil.EN, LanguageUtil.IN, LanguageUtil.ES};
    private static final int[] NAMES = {R.string.language_chinese, R.string.language_english,
            R.string.language_indonesian, R.string.language_spanish};

    public static Intent intent(Context context) {
        return new Intent(context, MoreLanguageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMoreLanguageViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_more_language_view);
        binding.titleView.setTitle(R.string.language);
        binding.titleView.showBackButton(view -> finish());
        registerEventBus(this);

        String current = LanguageUtil.getSavedLanguage(this);
        ArrayList<SelectLanguage> languages = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            // Matching uses contains rather than equals, so a saved value that merely includes a
            // code also ticks that row.
            languages.add(new SelectLanguage(getString(NAMES[i]), CODES[i], current.contains(CODES[i])));
        }
        binding.moreLanguageSettingView.notifyData(languages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MoreLangaugeSettingView.MoreLanguageViewEvent event) {
        SelectLanguage language = event.getSelectLanguage();
        // Choosing the row that is already ticked changes nothing.
        if (language.getSelected()) {
            finish();
            return;
        }
        LanguageUtil.setCurLanguage(this, language.getCode());
        LanguageUtil.changeAppLanguage(getApplicationContext(), language.getCode());
        // Updates the language the HTTP layer sends with later requests; ApiUtils also reads
        // OldHttpUtils.language for its Accept-Language header.
        OldHttpUtils.changeHttpLanguage(language.getCode());
        Intent intent = MainActivity.intentMain(this);
        // Clearing the task drops every open screen, this one included, so the main screen is
        // rebuilt under the new locale.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown, matching the registration in onCreate.
        unregisterEventBus(this);
        super.onDestroy();
    }
}
