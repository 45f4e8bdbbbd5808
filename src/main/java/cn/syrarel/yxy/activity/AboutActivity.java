/*
 * Shows the About screen from the aboutactivity layout, with a titled bar whose back button
 * finishes the screen. Taps inside AboutContentView arrive as AboutContentViewEvent on the event
 * bus, and each known tag is sent to its ActivityRouter page.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.AboutactivityBinding;
import cn.syrarel.yxy.message.view.AboutContentView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * About screen: the app's name and version (AboutContentView) with links to the usage guide,
 * the update notes and feedback.
 */
public class AboutActivity extends BaseActivity {

    public static Intent intent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutactivityBinding binding = DataBindingUtil.setContentView(this, R.layout.aboutactivity);
        binding.titleView.setTitle(R.string.about_us);
        binding.titleView.showBackButton(view -> finish());
        // Registers only after the content view exists; the subscriber runs on the main thread.
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(AboutContentView.AboutContentViewEvent event) {
        // Tags other than the three listed are ignored.
        switch (event.getTag()) {
            case AboutContentView.ABOUT_VIEW_FUNCTION_USE_DESC_TEXTVIEW:
                ActivityRouter.functionUseDesc(this);
                break;
            case AboutContentView.ABOUT_VIEW_FEEDBACK_TEXTVIEW:
                ActivityRouter.feedback(this);
                break;
            case AboutContentView.ABOUT_VIEW_UPDATE_NOTIFY_TEXTVIEW:
                ActivityRouter.updateNotify(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being torn
        // down.
        unregisterEventBus(this);
        super.onDestroy();
    }
}
