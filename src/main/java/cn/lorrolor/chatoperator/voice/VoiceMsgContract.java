package cn.lorrolor.chatoperator.voice;

import android.widget.TextView;

/** Recording a voice message: the presenter behind the "hold to talk" button, and what it tells the bar. */
public interface VoiceMsgContract {
    /** Drives the "hold to talk" button. */
    interface IVoicePresenter {
        /**
         * The presenter gets the button it drives and the view it reports the recording to.
         */
        void bindView(IVoiceView view, TextView button);
    }

    /** Told how a recording goes. */
    interface IVoiceView {
        void onRecordStart();

        void onRecordStop();

        void onTouchBottom();

        void onTouchTop();

        void onVolumeChange(int vol);

        void onTimeUpdate(int second, String time);
    }
}
