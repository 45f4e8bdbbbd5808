package solid.ren.skinlibrary;

import android.content.Context;

import solid.ren.skinlibrary.utils.SkinPreferencesUtils;

/** Stand-in for the skin library's settings: the skin in use (none: the app's own look). */
public class SkinConfig {
    private static boolean canChangeStatusColor;
    private static boolean debug;

    public static String getCustomSkinPath(Context context) {
        return SkinPreferencesUtils.getString(context, "skin_path", "");
    }

    public static void setCanChangeStatusColor(boolean can) {
        canChangeStatusColor = can;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
