/*
 * Keeps a process-wide Context and the most recent Activity in static fields, so code without its
 * own Context, such as Session's cache access, can reach them.
 */
package services.context;

import android.app.Activity;
import android.content.Context;

public class ServiceContext {
    private static Context context;
    private static Activity LastActivity;

    /**
     * 全局上下文
     */
    public static void setContext(Context contextValue){
        context = contextValue;
    }

    public static void setLastActivity(Activity lastActivity) {
        LastActivity = lastActivity;
    }

    /**
     * 获取上下文
     */
    public static Context getInstance(){
        // Returns null until setContext has been called.
        return context;
    }

    public static Activity getLastActivity() { return LastActivity; }
}
