/*
 * Settings hub whose rows each open another screen through ActivityRouter: about, usage
 * instructions, book cache clearing and language. For an international area, the instructions row
 * is hidden. The static launch method starts this screen from any activity.
 */
package cn.syrarel.yxy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivitySettingBinding;
import cn.syrarel.yxy.util.WebURLConstants;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.titleView.setTitle(R.string.setting);
        // The lambda finishes this screen when the back button is tapped.
        binding.titleView.showBackButton(view -> finish());

        // The area check runs once at creation, so changing the area later does not show the row
        // again while the screen is open.
        if(WebURLConstants.isInternational(this)) {
            binding.settingInstructions.setVisibility(View.GONE);
        }
    }

    /**
     * These handlers take a single View parameter, matching the signature of layout onClick
     * handlers; each one only routes to its screen.
     */
    public void aboutClick(View view) {
        ActivityRouter.aboutUs(this);
    }

    public void instructionsClick(View view) {
        ActivityRouter.functionUseDesc(this);
    }

    public void clearCacheClick(View view) {
        ActivityRouter.clearBookCache(this);
    }

    public void languageClick(View view) {
        ActivityRouter.moreLanguageSetting(this);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
