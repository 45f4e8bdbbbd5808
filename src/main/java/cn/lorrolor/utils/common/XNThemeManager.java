package cn.lorrolor.utils.common;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.lorrolor.utils.base.GlobalUtilFactory;

import solid.ren.skinlibrary.loader.SkinManager;

/** The chat window's theme: its pictures, and the choice of skin (0 the built-in one). */
public class XNThemeManager {
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(GlobalUtilFactory.appContext, resId);
    }

    public void changeTheme(int theme) {
        if (theme == 0) {
            SkinManager.getInstance().restoreDefaultTheme();
        } else {
            // For example, theme 3 loads skin_3, and 0 goes back to the app's own resources.
            SkinManager.getInstance().loadSkin("skin_" + theme);
        }
    }
}
