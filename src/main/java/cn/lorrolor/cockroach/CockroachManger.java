package cn.lorrolor.cockroach;

import android.util.Log;

/** Installs {@link Cockroach} for the chat window: a crash of a background thread is logged instead of ending the app. */
public class CockroachManger {
    private static final CockroachManger INSTANCE = new CockroachManger();

    public static CockroachManger getInstance() {
        return INSTANCE;
    }

    public void initCockroach() {
        // Read before installing, so main-thread crashes still reach the earlier handler and end
        // the app as before.
        final Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Cockroach.install(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Background-thread crashes are only logged; that thread ends but the process goes
                // on. With no earlier handler, main-thread crashes are only logged too.
                if (t == android.os.Looper.getMainLooper().getThread() && app != null) {
                    app.uncaughtException(t, e);
                } else {
                    Log.e("Cockroach", "caught in " + t.getName(), e);
                }
            }
        });
    }
}
