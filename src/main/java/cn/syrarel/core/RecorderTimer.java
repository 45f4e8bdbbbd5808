/*
 * Timer that counts whole seconds after start(). When the count reaches audioLimitTime (300 by
 * default), it cancels its task and sends a message to a Handler, which calls the named public
 * method on the target object by reflection. The call is skipped if setRun(false) was called in
 * the meantime, and any reflection error is printed and ignored.
 */
package cn.syrarel.core;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RecorderTimer extends Timer {
    private int mRecordTime;
    private Handler mHandler;
    private Object mInstance;
    private String mMethod;
    private Class<?> mParameterTypes;
    private Object parameter;
    private boolean isRunning;
    private int audioLimitTime;

    public RecorderTimer(Object object, String method,
                         Class<?> parameterTypes, Object parameter) {
        // The default limit is 300 one-second ticks.
        this(object, method, parameterTypes, parameter, 300);
    }

    public RecorderTimer(Object object, String method, Class<?> parameterTypes, Object parameter, int audioLimitTime) {
        mInstance = object;
        mMethod = method;
        mParameterTypes = parameterTypes;
        this.parameter = parameter;
        this.audioLimitTime = audioLimitTime;

        // A Handler made with no arguments is bound to the looper of the constructing thread, so
        // the target method runs on that thread, which must have a Looper.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                if (isRunning)
                    try {

                        // With parameterTypes set, a one-argument method is called with the stored
                        // parameter; otherwise a no-argument method is called.
                        if (mParameterTypes != null)
                            mInstance.getClass()
                                    .getMethod(mMethod, mParameterTypes)
                                    .invoke(mInstance, parameter);
                        else
                            mInstance.getClass().getMethod(mMethod).invoke(mInstance);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        };
    }

    public void start() {
        mRecordTime = 0;
        isRunning = true;

        // The first tick comes after one second and then one each second, so with a limit of 300
        // the method is called about 300 seconds after start.
        this.schedule(new TimerTask() {
            @Override
            public void run() {
                mRecordTime++;
                if (mRecordTime >= audioLimitTime) {
                    // Inside the TimerTask this cancel() stops the task itself, not the Timer.
                    cancel();
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Only blocks the reflective call; the counting and the message still happen.
     */
    public void setRun(boolean run) {
        isRunning = run;
    }
}
