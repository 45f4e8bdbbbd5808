package cn.lorrolor.chatoperator.voice;

import android.content.Context;

/** Stand-in for the pop-up shown while a voice message is recorded (no recording in this build): shows nothing. */
public class VoiceRemindPop implements VoiceMsgContract.IVoiceView {
    /**
     * Every callback is empty, so the presenter may call them in any order and nothing shows.
     */
    public VoiceRemindPop(Context context) {
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onTouchBottom() {
    }

    @Override
    public void onTouchTop() {
    }

    @Override
    public void onVolumeChange(int vol) {
    }

    @Override
    public void onTimeUpdate(int second, String time) {
    }
}
