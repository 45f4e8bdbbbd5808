package cn.lorrolor.utils.entity;

/** A conversation of the visitor's list: whom it is with, its last message and how many are unread. */
public class LorrolorChatListBean {
    public String targetId;
    public String targetName;
    public String targetIcon;
    public String lastMsgContent;
    public long lastMsgTime;
    public long msgTime;
    /**
     * The count is held as text, so parse it before comparing or adding.
     */
    public String unReadMsgCount;
}
