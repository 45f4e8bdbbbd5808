/*
 * Settings screen with toggles for showKFName and the input guide, an entry to window settings, a
 * back button and a version label. initView restores each toggle's selected state from GlobalUtil
 * and InputGuidePresenterImpl. onClick flips a row's selected state first and then persists it, so
 * each row's selected flag holds the current value. initStatusBarHeight sizes a placeholder view
 * to the system status bar height.
 */
package cn.lorrolor.nsettings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrolor.base.NBaseActivity;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.inputguide.InputGuidePresenterImpl;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import com.lorrolor.xnchatui.R;

/**
 * @desc : 设置界面
 */
public class NtSettingsActivity extends NBaseActivity implements View.OnClickListener {
    /**
     * Counts taps on the version label; only the tap made while it reads 4, the fifth, changes the
     * labels.
     */
    private int versionClickCount = 0;
    private RelativeLayout mIg;
    private RelativeLayout nt_rl_showKFName;
    private TextView tv_date,tv_version;

    @Override
    protected int initLayout() {
        return R.layout.nt_activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initStatusBarHeight();
    }

    private void initView() {
        RelativeLayout windowSettings = $(R.id.nt_rl_windowsettings);
        View back = $(R.id.back);
        tv_version = $(R.id.tv_version);
        tv_date = $(R.id.tv_date);
        tv_version.setOnClickListener(this);
        back.setOnClickListener(this);
        windowSettings.setOnClickListener(this);
        nt_rl_showKFName = $(R.id.nt_rl_showKFName);
        nt_rl_showKFName.setOnClickListener(this);
        GlobalUtil util = GlobalUtilFactory.getGlobalUtil();
        // Without a GlobalUtil the showKFName toggle starts unselected.
        if(util != null){
            nt_rl_showKFName.setSelected(util.isShowKFName);
        }else{
            nt_rl_showKFName.setSelected(false);
        }

        mIg = $(R.id.nt_rl_igsettings);
        mIg.setSelected(true);
        mIg.setOnClickListener(this);
        // The final selected state comes from the locally stored input-guide flag.
        mIg.setSelected(InputGuidePresenterImpl.getEnableInputGuideLocal());
    }

    private void initStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; a result of 0 means it is
        // absent, and then status_bar keeps its layout height, as it also does on SDK levels up to
        // JELLY_BEAN_MR2.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
            View view = $(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is written into the view's existing LayoutParams during onCreate, before
            // the first layout pass reads them.
            layoutParams.height = dimensionPixelSize;
        }
    }

    @Override
    public void onClick(View v) {
        int id2 = v.getId();
        if (R.id.nt_rl_showKFName == id2) {
            boolean targetSelect = !nt_rl_showKFName.isSelected();
            nt_rl_showKFName.setSelected(targetSelect);
            // Only isShowKFName is assigned on the new LocalConfig before it is saved.
            LocalConfig config = new LocalConfig();
            config.isShowKFName = targetSelect;
            NSDKMsgUtils.getInstance().saveLocalConfig(config);
        } else if (R.id.nt_rl_igsettings == id2) {
            boolean targetSelect = !mIg.isSelected();
            mIg.setSelected(targetSelect);
            InputGuidePresenterImpl.toggleEnableInputGuideLocal(targetSelect);
        } else if (R.id.nt_rl_windowsettings == id2) {
            Intent intent = new Intent(this, NtWindowSettings.class);
            startActivity(intent);
        } else if (R.id.back == id2) {
            onBackPressed();

        } else if(R.id.tv_version == id2){
            // Counting starts at 0, so the fifth tap replaces both labels with fixed text, and
            // later taps only keep incrementing.
            if(versionClickCount == 4){
                tv_version.setText("V3.1.4");
                tv_date.setText("2019.02.14");
            }
            versionClickCount ++;
        }
    }
}
