package solid.ren.skinlibrary.loader;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import solid.ren.skinlibrary.utils.SkinFileUtils;

/**
 * Stand-in for the skin library's loader, which re-colours an app's views from a skin package:
 * it remembers the skin chosen; the views keep the app's own look.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private Context context;
    private String skin;
    private final Set<String> skinFiles = new HashSet<>();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Uses the named skin of the skin folder; null the one chosen before. */
    public void loadSkin(String name) {
        if (name != null) {
            skin = name;
        }
    }

    public void restoreDefaultTheme() {
        skin = null;
    }

    /** Deletes an older copy of a skin package of that name. */
    public void deleteOldSkinFile(String name) {
        if (context != null) {
            new File(SkinFileUtils.getSkinDir(context), name + ".old").delete();
        }
    }

    /** Records that a skin package of that name is in the skin folder. */
    public void upDataSkinFileName(String name) {
        skinFiles.add(name);
    }
}
