package cn.syrarel.yxy.manager;

import android.content.Context;

import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxytea.myclass.MyClassManager;

import services.context.ServiceContext;
import services.core.Session;

/**
 * Holds the app-wide managers, made on first use with the application context. Logout resets the
 * session and drops them, so the next user gets new ones.
 */
public class ManagerFactory {
    /**
     * There is a single instance, made only in checkManagerFactory under the class lock.
     */
    private static ManagerFactory managerFactory;

    private final Context context;
    private LessonClearManagerPool lessonClearManagerPool;
    private CourseManager courseManager;
    private MyClassManager myClassManager;
    private FeedsManager feedbackManager;

    private ManagerFactory(Context context) {
        // The managers get the application context, so none of them holds on to a screen.
        this.context = context.getApplicationContext();
    }

    /** Makes the factory if there is none yet (every screen calls this when it is created). */
    public static synchronized void checkManagerFactory(Context context) {
        // The method is synchronized, so two threads calling at once still make one factory.
        if (managerFactory == null) {
            managerFactory = new ManagerFactory(context);
        }
    }

    public static ManagerFactory managerFactory() {
        // With the service context, this works even when no screen has called checkManagerFactory
        // yet.
        checkManagerFactory(ServiceContext.getInstance());
        return managerFactory;
    }

    /** Logs the session out (the token is dropped, the login name kept) and drops the managers. */
    public void performLogout() {
        // The session is reset first. The managers are then dropped, and the next getter call
        // builds new ones for the new session.
        Session.session().performReset();
        releaseManagers();
    }

    /** After an upgrade of the local data: the managers built on the old data are dropped. */
    public void updateApp() {
        releaseManagers();
    }

    /** The queue of course page downloads (one runs at a time), shared by the player and the download lists. */
    public synchronized LessonClearManagerPool lessonClearManagerPool() {
        // Getters are synchronized, so concurrent first calls share one manager.
        if (lessonClearManagerPool == null) {
            lessonClearManagerPool = new LessonClearManagerPool();
        }
        return lessonClearManagerPool;
    }

    /** Sends the user's feedback (and asks for upgrades) for the signed-in account. */
    public synchronized FeedsManager feedbackManager() {
        if (feedbackManager == null) {
            feedbackManager = new FeedsManager(context);
        }
        return feedbackManager;
    }

    /** The store courses of the user (the legacy course list). */
    public synchronized CourseManager courseManager() {
        if (courseManager == null) {
            courseManager = new CourseManager(context);
        }
        return courseManager;
    }

    /** The teacher's class administration (join requests). */
    public synchronized MyClassManager myClassManager() {
        if (myClassManager == null) {
            myClassManager = new MyClassManager(context);
        }
        return myClassManager;
    }

    /**
     * After this, the next call to each getter makes a new manager.
     */
    private void releaseManagers() {
        lessonClearManagerPool = null;
        courseManager = null;
        myClassManager = null;
        feedbackManager = null;
    }
}
