/*
 * Holds one agent's profile and chat status as plain fields with a getter and setter each; nothing
 * is checked, so unset strings stay null.
 */
package cn.lorrolor.conversation.cManager;

/** An agent of the conversation. */
public class WaiterInfo {
    private String userId;
    private String showName;
    private String portrait;
    private String signature;
    /**
     * No values are named for this int here; a new object starts at 0 until setChatStatus is
     * called.
     */
    private int chatStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }
}
