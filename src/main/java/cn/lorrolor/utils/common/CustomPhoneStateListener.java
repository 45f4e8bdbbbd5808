/*
 * On any phone state other than idle, that is a ringing or an answered call, leaves the video
 * channel through VideoChatProxy, but only when the proxy reports a call as starting.
 */
package cn.lorrolor.utils.common;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.lorrolor.videochat.VideoChatProxy;

/** Leaves a running video call of the chat when a phone call comes. */
public class CustomPhoneStateListener extends PhoneStateListener {
    private final Context context;

    public CustomPhoneStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (context != null && state != TelephonyManager.CALL_STATE_IDLE && VideoChatProxy.getInstance().isStarting()) {
            VideoChatProxy.getInstance().levelChannel();
        }
    }
}
