/*
 * Holds the single IM lifecycle state in static fields and performs each transition's side effect.
 * setImStatus stores the state, runs its action, then notifies NImLifecycleManager. ESTABLISH
 * submits a login to the NtThreadPools pool, DECAY schedules a delayed disconnect on a private
 * single-thread scheduler, and IDLE and KEEP only cancel a pending disconnect. Callers must set
 * the delay and reset flag before requesting DECAY, since onDecay reads them at that moment.
 */
package cn.lorrolor.imfsm;

import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.imcloud.NIMManager;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class NImLifecycleFsm implements NImLifecycleStatus {

    private static final String TAG = "IM生命周期";

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private NImLifecycleFsm() {}

    static int getImLifecycleStatus() {
        return sCurrentImLifecycleStatus;
    }

    private static int sCurrentImLifecycleStatus;
    private static long sDecayDelay;
    private static boolean sDecayReset;
    /**
     * Pending delayed disconnect, or null when none; cleared by any non-DECAY state and by the
     * task after it runs.
     */
    private static ScheduledFuture sDecayFuture;
    private static final byte[] LOCK = new byte[0];

    private static final Runnable IM_CONNECT_TRIGGER = new Runnable() {
        @Override
        public void run() {
            NLogger.t(TAG).i("创建IM连接");
            SDKCoreManager.getInstance().autoLoginIM(255);
        }
    };
    /**
     * Clearing its own future matters: a leftover done future would show a non-positive remaining
     * delay, so a later non-reset DECAY would schedule nothing.
     */
    private static final Runnable IM_DECAY_TASK = new Runnable() {
        @Override
        public void run() {
            NLogger.t(TAG).i("衰减计时结束, 释放IM连接");
            NIMManager.getInstance().disconnectXNIMCC();
            NLogger.t(TAG).i("衰减任务清空");
            clearDecayTask();
        }
    };

    static void setDecayDelay(long decayDelay) {
        sDecayDelay = decayDelay;
    }

    static void setDecayReset(boolean decayReset) {
        sDecayReset = decayReset;
    }

    /**
     * Holding both the class monitor and LOCK runs transitions one at a time, so the listener sees
     * states in the order they were set.
     */
    static synchronized void setImStatus(int status) {
        synchronized (LOCK) {
            NLogger.t(TAG).i("新的IM状态迁移请求, 迁移路径: [" + NImLifecycleStatus.Helper.name(sCurrentImLifecycleStatus) + "] -> [" + NImLifecycleStatus.Helper.name(status) + "]");
            sCurrentImLifecycleStatus = status;
            updateStatusChanged();
            NImLifecycleManager.notifyImStatusUpdate(sCurrentImLifecycleStatus);
        }
    }

    private static void updateStatusChanged() {
        switch (sCurrentImLifecycleStatus) {
            case IDLE:
                onIdle();
                break;
            case ESTABLISH:
                onEstablish();
                break;
            case KEEP:
                onKeep();
                break;
            case DECAY:
                onDecay();
                break;
        }
    }

    private static void onIdle() {
        NLogger.t(TAG).i("IM状态 [闲置], 不做操作 ");
        clearDecayTask();
    }

    private static void onEstablish() {
        NLogger.t(TAG).i("IM状态 [建立], 连接IM");
        clearDecayTask();
        NtThreadPools.getInstance().getThread().execute(IM_CONNECT_TRIGGER);
    }

    private static void onKeep() {
        NLogger.t(TAG).i("IM状态 [保持]");
        clearDecayTask();
    }

    private static void onDecay() {
        NLogger.t(TAG).i("IM状态 [衰减]");
        // A delay of zero or less schedules nothing and leaves any pending countdown as it is.
        if (sDecayDelay > 0) {
            NLogger.t(TAG).i("衰减计时: " + sDecayDelay + "毫秒");
            if (sDecayFuture != null) {
                NLogger.t(TAG).i("当前存在衰减任务");
                if (sDecayReset) {
                    NLogger.t(TAG).i("需要重置衰减计时");
                    sDecayReset = false;
                    clearDecayTask();
                    NLogger.t(TAG).i("重建, 计时" + sDecayDelay + "毫秒");
                    sDecayFuture = SCHEDULER.schedule(IM_DECAY_TASK, sDecayDelay, TimeUnit.MILLISECONDS);
                } else {
                    NLogger.t(TAG).i("无需重置衰减计时");
                    // E.g. 300000 ms remaining with a new 60000 ms delay reschedules to 60000 ms,
                    // while 20000 ms remaining is kept.
                    long delay = sDecayFuture.getDelay(TimeUnit.MILLISECONDS);
                    NLogger.t(TAG).i("当前衰减任务剩余计时: " + delay + "毫秒");
                    if (delay > sDecayDelay) {
                        NLogger.t(TAG).i("当前衰减任务剩余计时 > 新衰减任务计时, 缩短为新计时时间: " + sDecayDelay + "毫秒");
                        clearDecayTask();
                        sDecayFuture = SCHEDULER.schedule(IM_DECAY_TASK, sDecayDelay, TimeUnit.MILLISECONDS);
                    } else {
                        NLogger.t(TAG).i("当前衰减任务剩余计时 <= 新衰减任务计时, 不做操作");
                    }
                }
            } else {
                NLogger.t(TAG).i("当前不存在衰减任务, 新建, 计时" + sDecayDelay + "毫秒");
                sDecayFuture = SCHEDULER.schedule(IM_DECAY_TASK, sDecayDelay, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * The re-check under LOCK matters because this is reached from the scheduler thread via
     * IM_DECAY_TASK as well as from setImStatus; cancel(false) does not interrupt a disconnect
     * already running.
     */
    private static void clearDecayTask() {
        if (sDecayFuture != null) {
            synchronized (LOCK) {
                if (sDecayFuture != null) {
                    NLogger.t(TAG).i("当前存在衰减任务, 移除");
                    sDecayFuture.cancel(false);
                    sDecayFuture = null;
                }
            }
        }
    }

}
