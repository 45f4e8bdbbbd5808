package cn.lorrolor.utils.common;

import android.os.Handler;
import android.os.Looper;

/** Timers of the chat window, run on the main thread: once after a delay, or a number of times at an interval. */
public class XNTimer {
    /** Told when a one-time timer ends. */
    public interface OnTimeEndListener {
        void onTimeEnd();
    }

    /** Told of each round (1, 2, ...) of an interval timer. */
    public interface OnIntervalTimeEndListener {
        void OnIntervalTimeEnd(int round);
    }

    /**
     * The main looper makes listeners run on the main thread, whichever thread starts the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Cancels what was started before, then calls the listener once after the delay. */
    public void doLastTimeEnd(long delayMillis, final OnTimeEndListener listener) {
        // This clears every pending callback of this timer, including interval rounds.
        cancel();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onTimeEnd();
            }
        }, delayMillis);
    }

    /** Calls the listener with rounds 1 to count, one every interval. */
    public void intervalTimeEnd(long intervalMillis, final int count, final OnIntervalTimeEndListener listener) {
        // All rounds are posted at once, round i at i times the interval. For example, 1000 ms and
        // 3 give calls at 1 s, 2 s and 3 s; a count of 0 posts nothing.
        for (int i = 1; i <= count; i++) {
            final int round = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.OnIntervalTimeEnd(round);
                }
            }, intervalMillis * i);
        }
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
