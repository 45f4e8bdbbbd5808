package cn.lorrolor.utils.entity;

/** The channels of {@link cn.lorrolor.utils.common.ObserverTools} that the chat window's parts talk on. */
public class ObMsgBean {
    /**
     * Keys must stay distinct, because equal keys share one channel and its listeners.
     */
    public static final int CHAT_ADAPTER = 1;
    public static final int CHAT_AVATAR = 2;
    public static final int CHAT_ROBOT_CHANGE = 3;
    public static final int CHAT_VIDEO = 4;
    public static final int CHAT_VIDEO_TIME = 5;
    public static final int CHAT_VOICE_RECO = 6;
}
