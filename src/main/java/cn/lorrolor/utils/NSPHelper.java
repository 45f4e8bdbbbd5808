package cn.lorrolor.utils;

import android.content.Context;

import cn.lorrolor.utils.base.GlobalUtilFactory;

/** Values the module keeps in one preferences file of the app. */
public class NSPHelper {
    private final String name;

    public NSPHelper(String name) {
        this.name = name;
    }

    public String getString(String key) {
        Context context = GlobalUtilFactory.appContext;
        // This is null when the module has no context yet or the key was never stored.
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
