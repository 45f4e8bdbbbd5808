package cn.lorrolor.chatoperator.voice;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for voice recording (a device: the microphone; no voice messages in this build): the button records nothing. */
public class VoicePresenterImpl implements VoiceMsgContract.IVoicePresenter {
    public VoicePresenterImpl(Context context) {
    }

    @Override
    public void bindView(VoiceMsgContract.IVoiceView view, TextView button) {
    }
}
