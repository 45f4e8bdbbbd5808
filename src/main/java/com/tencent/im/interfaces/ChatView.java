/*
 * Callbacks the chat screen implements so input controls can trigger sending text, images, files,
 * photos, video and voice, toggle the voice-cancel hint, and restore a saved draft.
 */
package com.tencent.im.interfaces;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

/**
 * 聊天界面需要实现的接口
 */
public interface ChatView {

    public void sendText();

    public void sendImage();

    public void sendFile();

    public void sendVideo(String videoPath);

    public void sending();

    public void startSendVoice();

    public void endSendVoice();

    public void cancelSendVoice();

    public void showCancelSendVoice();

    public void hideCancelSendVoice();

    public void sendPhoto();

    public void showDraft(TIMMessageDraft draft);
}
