package xutils.http;

/** A running request; cancelling it stops it and silences its callback. */
public class HttpHandler<T> {
    /**
     * Volatile, so a cancel from one thread is seen at once by any thread reading isCancelled.
     */
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
