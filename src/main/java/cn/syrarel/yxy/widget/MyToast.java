package cn.syrarel.yxy.widget;

import android.content.Context;
import android.widget.Toast;

import services.context.ServiceContext;

/**
 * A short toast with a text or a string resource; without a screen to show it on, the app's
 * context is used.
 */
public class MyToast {

    public static void show(Context context, int resId) {
        // A null context falls back to the app context from ServiceContext, so callers without a
        // screen can still show a toast.
        Context c = context != null ? context : ServiceContext.getInstance();
        show(c, c.getResources().getString(resId));
    }

    public static void show(Context context, String text) {
        Context c = context != null ? context : ServiceContext.getInstance();
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
