/*
 * Disables a button and shows a per-second countdown on it. When time runs out it restores the
 * default text, re-enables the button and notifies the optional listener.
 */
package com.tencent.im.helper;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时工具类
 */
public class CountDownButtonHelper {
    private CountDownTimer countDownTimer;
    private Button button;
    private OnFinishListener listener;
    public CountDownButtonHelper(final Button button, final String defaultString, final String tmpString, int total_second, int interval_second){
        this.button = button;
        // With total 60 and interval 1, the timer runs 60000 ms and ticks every 990 ms; onTick
        // adds 15 ms before dividing, so a remaining 58990 ms shows 59, not 58.
        countDownTimer = new CountDownTimer(total_second * 1000, interval_second * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(tmpString + "(" + ((millisUntilFinished + 15)/ 1000) + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null){
                    listener.finish();
                }
            }
        };

    }

    public void start(){
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener){
        this.listener = listener;
    }

    public interface OnFinishListener{
        void finish();
    }
}
