package cn.lorrolor.utils.entity;

import android.text.TextUtils;

/**
 * One row of the chat window: its id, kind (msgType: 11 text, 12 picture, 13 voice, 14 video,
 * 15 rich page, 17 file, 10086 what the agent is typing), side (superMsgType: 0 notice, 1 the
 * visitor, 2 the desk), content, send state (0 sending, 1 sent, 2 failed) and the fields of each
 * kind. Two rows are the same message when their ids are.
 */
public class NMsg {
    public String msgID;
    public int msgType;
    public int superMsgType;
    public String msgContent;
    public long msgTime;
    public String converID;
    public String toUser;
    public String userName;
    public int sys;
    public int sendStatus;
    public boolean isNewMsg;
    public boolean isPicText;
    public int isemotion;
    public long lastMsgTime;
    public int position;
    public String hyperurl;
    public String hyperhtml;
    public String hypertext;
    public String picName;
    public String picPath;
    public String thumbPath;
    public String thumbUrl;
    public String sourceUrl;
    public String filePath;
    public String filesize;
    public String extension;
    public float duration;
    public String videoPath;
    public String videoUrl;
    private String fromUser;

    public NMsg() {
    }

    public NMsg(String msgID) {
        this.msgID = msgID;
    }

    /** Who sent it: the visitor's id with the desk for the visitor's own messages. */
    public String getFromUser() {
        // Only the visitor's own rows get an id, read on the first call and then kept; other rows
        // give null.
        if (fromUser == null && superMsgType == 1) {
            fromUser = cn.lorrolor.manager.SDKCoreManager.getInstance().getNtid();
        }
        return fromUser;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only, so two rows with null ids are equal.
        return o instanceof NMsg && TextUtils.equals(msgID, ((NMsg) o).msgID);
    }

    @Override
    public int hashCode() {
        // This matches equals: the same id gives the same hash, and a null id gives 0.
        return msgID == null ? 0 : msgID.hashCode();
    }

    @Override
    public String toString() {
        return "NMsg{msgID=" + msgID + ", msgType=" + msgType + ", superMsgType=" + superMsgType
                + ", msgContent=" + msgContent + ", msgTime=" + msgTime + ", converID=" + converID
                + ", sendStatus=" + sendStatus + "}";
    }
}
