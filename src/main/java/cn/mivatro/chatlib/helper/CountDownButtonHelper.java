package cn.mivatro.chatlib.helper;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The countdown cannot be restarted on a new button; the timer and button are fixed when it is
 * built.
 */
public class CountDownButtonHelper {
    private Button button;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    public CountDownButtonHelper(final Button button, final String defaultString, final String tmpString, final int totalTime, int intervalTime) {
        this.button = button;
        // totalTime and intervalTime are in seconds. The interval is shortened by 10 ms so ticks
        // land just before each whole second.
        this.countDownTimer = new CountDownTimer(totalTime * 1000, intervalTime * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The 15 ms added rounds up ticks that arrive slightly early. For example, 59 990
                // ms left gives (59 990 + 15) / 1000 = 60, not 59.
                long time = (millisUntilFinished + 15) / 1000;
                button.setText(tmpString + "(" + time + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * The button stays disabled until onFinish enables it again.
     */
    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
