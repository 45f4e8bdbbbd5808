package cn.mivatro.chatlib.interfaces;

import com.tencent.TIMMessageDraft;

/**
 * View callbacks a chat presenter drives: showing a draft, sending text or media, and the start,
 * end and cancel stages of voice recording.
 */
public interface ChatView extends MvpView {
    void showDraft(TIMMessageDraft draft);

    void sending();

    void sendText();

    void sendImage();

    void sendPhoto();

    void sendFile();

    void sendVideo(String path);

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void showCancelSendVoice();

    void hideCancelSendVoice();
}
