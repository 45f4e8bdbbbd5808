/*
 * Holds one process-wide Context, which Session passes to ACache; setContext must run first,
 * otherwise getInstance returns null.
 */
package cn.mivatro.services.context;

import android.annotation.SuppressLint;
import android.content.Context;

public class ServiceContext {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 设置上下文
     *
     * @param context
     */
    public static void setContext(Context context) {
        ServiceContext.context = context;
    }

    public static Context getInstance() {
        return ServiceContext.context;
    }
}
