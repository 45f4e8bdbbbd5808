/*
 * Schedules repeating tasks on a single daemon thread and keys each by its Runnable object in a
 * map of futures. addRunable starts a task unless that same object is already scheduled, and
 * removeRunable cancels it and drops it from the map. All tasks share one thread, so a slow task
 * delays the others.
 */
package cn.lorrolor.network.imInf.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks again and again: a task added with a period runs every period until it is removed.
 * Adding a task that is already running leaves its schedule as it is.
 */
public class GlobalTimer {
    private static final GlobalTimer INSTANCE = new GlobalTimer();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "lorrolor-timer");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Runnable, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();

    public static GlobalTimer getInstance() {
        return INSTANCE;
    }

    /**
     * The first run comes one period after adding. With a fixed delay, each next run starts a
     * period after the previous one ends. For example, a period of 1000 and a 200 ms run give
     * starts at about 1000, 2200 and 3400 ms.
     */
    public void addRunable(final Runnable runnable, long periodMillis) {
        if (runnable == null || tasks.containsKey(runnable)) {
            return;
        }
        tasks.put(runnable, scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // An exception escaping a scheduled task would cancel its later runs, so it is
                // caught here.
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, periodMillis, periodMillis, TimeUnit.MILLISECONDS));
    }

    public void removeRunable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ScheduledFuture<?> future = tasks.remove(runnable);
        if (future != null) {
            // cancel(false) lets a run already in progress finish.
            future.cancel(false);
        }
    }
}
