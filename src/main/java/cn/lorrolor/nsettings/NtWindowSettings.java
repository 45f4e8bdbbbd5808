/*
 * Theme picker that previews up to three skins, indexed 0, 1 and 2, and applies a tapped one at
 * once through XNThemeManager, with themeValue tracking the choice. Only confirm writes themeValue
 * to the "theme" skin preference and posts 1003 to the CHAT_AVATAR observer. Leaving by back calls
 * onBackPressed, which reapplies the stored theme so an unconfirmed preview is rolled back.
 * initView reads the stored theme before upSkin scans the assets, so isHaveS1 and isHaveS2 are
 * still false when CheckTheme runs during setup.
 */
package cn.lorrolor.nsettings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrolor.base.NBaseActivity;
import cn.lorrolor.utils.common.ObserverTools;
import cn.lorrolor.utils.common.ToastUtils;
import cn.lorrolor.utils.common.XNThemeManager;
import cn.lorrolor.utils.entity.ObMsgBean;

import com.lorrolor.xnchatui.R;

import java.io.IOException;

import solid.ren.skinlibrary.SkinConfig;
import solid.ren.skinlibrary.utils.SkinPreferencesUtils;

/**
 * @desc : 窗口设置
 */

public class NtWindowSettings extends NBaseActivity implements View.OnClickListener {
    private ImageView mIvPreviewClassical, mIvPreviewFenhong, mIvPreviewXuancai;
    private RelativeLayout mRlPreviewXuancai, mRlPreviewFenhong;
    /**
     * Set by upSkin when an asset under skin/ starts with skin_1 or skin_2; each flag also reveals
     * its matching preview row.
     */
    private boolean isHaveS1, isHaveS2;
    private XNThemeManager themeManager;
    /**
     * The applied theme index: it starts as the stored value and changes on each preview tap.
     */
    private int themeValue;
    /**
     * Set only by confirm, so that onBackPressed skips the rollback.
     */
    private boolean isConfirm;

    @Override
    protected int initLayout() {
        return R.layout.nt_activity_window;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initStatusBarHeight();
    }

    private void initStatusBarHeight() {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
            View view = $(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = dimensionPixelSize;
        }
    }

    private void initView() {
        ImageView idBack = $(R.id.back);
        Button idConfirm = $(R.id.confirm);
        TextView previewClassical = $(R.id.preview_classical);
        TextView previewXuancai = $(R.id.preview_xuancai);
        TextView previewFenhong = $(R.id.preview_fenhong);
        mIvPreviewClassical = $(R.id.iv_preview_classical);
        mIvPreviewXuancai = $(R.id.iv_preview_xuancai);
        mIvPreviewFenhong = $(R.id.iv_preview_fenhong);
        mRlPreviewXuancai = $(R.id.rl_preview_xuancai);
        mRlPreviewFenhong = $(R.id.rl_preview_fenhong);
        idBack.setOnClickListener(this);
        previewClassical.setOnClickListener(this);
        previewXuancai.setOnClickListener(this);
        previewFenhong.setOnClickListener(this);
        idConfirm.setOnClickListener(this);
        themeManager = new XNThemeManager();
        // The stored theme defaults to 0 when none is saved; a value other than 0, 1 or 2 leaves
        // the check marks as the layout defines them.
        int theme = SkinPreferencesUtils.getInt(context, "theme", 0);
        themeValue = theme;
        switch (theme) {
            case 0: // 经典蓝
                setCheck(0);
                break;
            case 1: // 宣彩紫
                CheckTheme(1);
                break;
            case 2: // 粉红
                CheckTheme(2);
                break;
            default:
                break;
        }
        upSkin(context);
    }

    private void upSkin(Context context) {
        try {
            // Names are matched by prefix, so an asset named skin_10 would also count as skin_1;
            // an IOException leaves both rows as the layout defines them.
            String[] skins = context.getAssets().list("skin");
            for (String s : skins) {
                if (s.startsWith("skin_1")) {
                    isHaveS1 = true;
                    mRlPreviewXuancai.setVisibility(View.VISIBLE);
                }
                if (s.startsWith("skin_2")) {
                    isHaveS2 = true;
                    mRlPreviewFenhong.setVisibility(View.VISIBLE);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void CheckTheme(int theme) {
        // A theme counts as available when its saved skin_N path equals the current custom skin
        // path or its asset was found; otherwise the classical preview is marked. The mark uses
        // the stored index, which during setup equals the theme passed in.
        String string = SkinPreferencesUtils.getString(context, "skin_" + theme, "");
        if (string.equals(SkinConfig.getCustomSkinPath(context)) || (theme == 1 && isHaveS1) ||
                (theme == 2 && isHaveS2)) {
            setCheck(SkinPreferencesUtils.getInt(context, "theme", 0));
        } else {
            setCheck(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) { // 返回
            onBackPressed();
        } else if (v.getId() == R.id.preview_classical) { // 经典蓝
            saveTheme(0);
        } else if (v.getId() == R.id.preview_xuancai) { // 宣彩紫
            saveTheme(1);
        } else if (v.getId() == R.id.preview_fenhong) { // 粉红
            saveTheme(2);
        } else if (v.getId() == R.id.confirm) { // 保存
            // Persists the previewed index, then posts 1003 so chat avatar observers refresh
            // before the screen closes.
            SkinPreferencesUtils.putInt(context, "theme", themeValue);
            ToastUtils.getInstance().showToast(this,
                    getResources().getString(R.string.xn_tt_savepicture_success));
            isConfirm = true;
            // 刷新聊天头像
            ObserverTools.getInstance(ObMsgBean.CHAT_AVATAR).setMsg(1003);
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The rollback runs after super.onBackPressed and reapplies the stored theme through
        // saveTheme, so an unconfirmed preview does not stay applied.
        super.onBackPressed();
        if (!isConfirm) {
            saveTheme(SkinPreferencesUtils.getInt(context, "theme", 0));
        }
    }

    /**
     * Each call applies the theme immediately, but nothing is persisted until confirm.
     */
    private void saveTheme(int theme) {
        themeValue = theme;
        setCheck(themeValue);
        themeManager.changeTheme(themeValue);
    }

    /**
     * 对皮肤样式进行改变
     */
    private void setCheck(int index) {
        // All three marks are cleared first, so exactly one is set for indices 0 to 2 and none for
        // any other value.
        mIvPreviewClassical.setImageResource(R.drawable.nt_camera_select_none);
        mIvPreviewFenhong.setImageResource(R.drawable.nt_camera_select_none);
        mIvPreviewXuancai.setImageResource(R.drawable.nt_camera_select_none);
        switch (index) {
            case 0:// 经典蓝
                mIvPreviewClassical.setImageResource(R.drawable.nt_camera_select);
                break;
            case 2: // 粉红
                mIvPreviewFenhong.setImageResource(R.drawable.nt_camera_select);
                break;
            case 1: // 宣彩紫
                mIvPreviewXuancai.setImageResource(R.drawable.nt_camera_select);
                break;
            default:
                break;
        }
    }
}
