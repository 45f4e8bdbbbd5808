/*
 * The calls the chat makes on a video engine over a call: set up with a status listener, join a
 * named channel, place local and remote video into given containers, control camera and sound
 * while in the call, then leave and destroy.
 */
package cn.lorrolor.videochat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** A video call engine of the chat. */
public interface IVideoChatPresenter {
    void init(Context context, IChatVideoStatusChangeListener listener);

    void joinChannel(String channelName);

    void setupLocalVideo(Activity context, ViewGroup frameLayout);

    void setupRemoteVideo(Context context, ViewGroup frameLayout);

    void switchCamera();

    void muteLocalAudioStream(boolean mute);

    void muteLocalVideoStream(boolean mute);

    void levelChannel();

    int getChatVideoTime();

    void showNotify(String name, String status, String content, int talktime);

    void destroy();

    boolean isStarting();
}
