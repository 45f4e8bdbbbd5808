/*
 * Tracks whether any activity of the app is resumed by counting resume and pause callbacks. init
 * creates one instance and registers it with the Application only the first time; later calls
 * return that same instance. get returns it, or a fresh unregistered instance whose count stays
 * zero.
 */
package cn.syrarel.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether one of the app's activities is in the foreground; {@link #init} registers it with the
 * application.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground instance;

    /**
     * Number of activities currently resumed; any value above zero means the app is in the
     * foreground.
     */
    private int resumed;

    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** The registered instance; before {@link #init} one that reports background. */
    public static Foreground get() {
        return instance == null ? new Foreground() : instance;
    }

    public boolean isForeground() {
        // When one activity pauses before the next one resumes, the count is briefly zero, so a
        // call at that moment reports background.
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The count never drops below zero, for example when a pause arrives for an activity that
        // resumed before registration.
        if (resumed > 0) {
            resumed--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
