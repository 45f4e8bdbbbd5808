package cn.lorrolor.cockroach;

/**
 * Catches the crashes of background threads while the chat window is open:
 * {@link CockroachManger} installs it, leaving the window uninstalls it.
 */
public class Cockroach {
    private static Thread.UncaughtExceptionHandler previous;
    private static boolean installed;

    static synchronized void install(Thread.UncaughtExceptionHandler handler) {
        // A second install while installed is ignored, so previous keeps the handler from before
        // the first install and uninstall restores that one.
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
            installed = true;
        }
    }

    /**
     * With no install before it, this does nothing.
     */
    public static synchronized void uninstall() {
        if (installed) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            installed = false;
        }
    }
}
