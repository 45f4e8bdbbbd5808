/*
 * Counts started activities to tell foreground from background, notes when the app last left the
 * foreground, and tracks whether the resumed activity is the chat window. init registers one
 * handler per application as its activity callback; the static getters read that handler and
 * report false until init has run. Each switch between foreground and background, and each pause
 * of the chat window, goes to NImLifecycleManager as an event.
 */
package cn.lorrolor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.lorrolor.imfsm.NImEvent;
import cn.lorrolor.imfsm.NImLifecycleManager;

/**
 * Follows the app's activities: whether the app is in the foreground (some activity started),
 * when it last went to the background, and whether the chat window is the one in front. The
 * switches are told to the IM connection's life (NImLifecycleManager).
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * The handler made by the last init with a new application; the static queries read only this
     * one.
     */
    private static LifecycleHandler instance;
    /**
     * Wall-clock milliseconds of the last foreground-to-background switch, 0 until the first one;
     * being static, it is kept when init makes a new handler.
     */
    private static long lastAlteredIntoBackgroundTime;

    private final Application application;
    private final Class<?> chatWindowClass;
    /**
     * Activities between onStart and onStop; above 0 means the app is in the foreground.
     */
    private int started;
    private boolean inChatWindow;

    private LifecycleHandler(Application application, Class<?> chatWindowClass) {
        this.application = application;
        this.chatWindowClass = chatWindowClass;
    }

    /** Starts following the activities of the application, once for each application. */
    public static synchronized void init(Application application, Class<?> chatWindowClass) {
        // Calling again with the same application does nothing, so its callbacks are not
        // registered twice.
        if (instance == null || instance.application != application) {
            instance = new LifecycleHandler(application, chatWindowClass);
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static boolean isApplicationInForeground() {
        return instance != null && instance.started > 0;
    }

    public static boolean isInChatWindow() {
        return instance != null && instance.inChatWindow;
    }

    public static long getLastAlteredIntoBackgroundTime() {
        return lastAlteredIntoBackgroundTime;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: the event fires only on the step from 0 to 1; a second activity starting
        // over the first (1 to 2) sends nothing.
        if (started++ == 0) {
            NImLifecycleManager.newEvent(NImEvent.BACK_TO_FORE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume, so resuming any other activity clears the flag too.
        inChatWindow = chatWindowClass != null && chatWindowClass.isInstance(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only pausing the chat window itself clears the flag and sends the event; other pauses
        // change nothing.
        if (chatWindowClass != null && chatWindowClass.isInstance(activity)) {
            inChatWindow = false;
            NImLifecycleManager.newEvent(NImEvent.LEAVE_CHAT_WINDOW);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below 0 when a stop has no matching start; the time
        // and event are set only on the step to 0.
        if (started > 0 && --started == 0) {
            lastAlteredIntoBackgroundTime = System.currentTimeMillis();
            NImLifecycleManager.newEvent(NImEvent.FORE_TO_BACK);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
