/*
 * Hands out one shared cached thread pool. Threads are created as tasks need them and reused when
 * idle, and all of them are named lorrolor-pool.
 */
package cn.lorrolor.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The module's background threads: one shared pool of daemon threads. */
public class NtThreadPools {
    private static final NtThreadPools INSTANCE = new NtThreadPools();

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "lorrolor-pool");
        // Daemon threads do not keep the JVM alive, so queued work may be dropped at exit.
        thread.setDaemon(true);
        return thread;
    });

    public static NtThreadPools getInstance() {
        return INSTANCE;
    }

    public ExecutorService getThread() {
        return pool;
    }
}
