/*
 * A mutable holder for one message, filled from and read into wire messages by MessageCreater. It
 * has no synchronization, so an instance shared between threads needs outside locking.
 */
package cn.lorrolor.network.message;

/**
 * One message of the IM connection: its kind (type: 0 handshake, 1 keep-alive, 2 disconnect,
 * 5 order, 6 document, 8 result; subType within it), ids, addressing and content. Orders carry
 * the id of the message they are about (targetid) and a content; documents a content string.
 */
public class NIMMessage {
    /**
     * Both default to 0, so a message whose type is never set reads as the handshake kind.
     */
    private int type;
    private int subType;
    /**
     * String fields start as "", so getters return non-null values until a setter stores null; the
     * setters accept null as given.
     */
    private String messageid = "";
    /**
     * Filled from the top-level wire versionid (field 3) when a message is read back.
     */
    private long versionid;
    private String targetid = "";
    private String content = "";
    private String contentString = "";
    private String fromUser = "";
    private String toUser = "";
    private String toConversation = "";
    /**
     * Neither MessageCreater conversion reads or writes this field, so it stays local to the
     * process and is not carried by either wire form.
     */
    private long expire;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public long getVersionid() {
        return versionid;
    }

    public void setVersionid(long versionid) {
        this.versionid = versionid;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentString() {
        return contentString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getToConversation() {
        return toConversation;
    }

    public void setToConversation(String toConversation) {
        this.toConversation = toConversation;
    }

    /** When the message was handed to the connection, in milliseconds. */
    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    @Override
    public String toString() {
        // fromUser, content and expire are left out, so an order's content does not appear in the
        // printed form.
        return "NIMMessage{type=" + type + ", subType=" + subType + ", messageid=" + messageid
                + ", versionid=" + versionid + ", targetid=" + targetid + ", toUser=" + toUser
                + ", toConversation=" + toConversation + ", contentString=" + contentString + "}";
    }
}
