package cn.lorrolor.videochat;

/** Told how a video call of the chat goes. */
public interface IChatVideoStatusChangeListener {
}
