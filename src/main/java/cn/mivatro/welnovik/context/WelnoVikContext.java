/*
 * Holds one process-wide Android Context and a WelnoVikContextInterface callback in static fields.
 * setContext fills both and passes the context on to ServiceContext, and it must run before
 * addActivity, which forwards to that callback.
 */
package cn.mivatro.welnovik.context;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import cn.mivatro.services.context.ServiceContext;

public class WelnoVikContext {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private static WelnoVikContextInterface welnoVikContextInterface;

    /**
     * 设置Context
     */
    public static void setContext(Context mContext, WelnoVikContextInterface libContextInterface) {
        context = mContext;
        welnoVikContextInterface = libContextInterface;
        ServiceContext.setContext(context);
    }

    /**
     * 获得Context
     */
    public static Context getInstance() {
        return context;
    }

    /**
     * Throws NullPointerException if setContext has not run yet, because the callback field is
     * still null.
     */
    public static void addActivity(Activity welnoVikActivity) {
        welnoVikContextInterface.addWelnoVikActivities(welnoVikActivity);
    }

}
