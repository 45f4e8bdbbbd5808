/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: one user's side of a conversation: its messages and how many are unread.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    private void setPeer(String peer) {
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getGroupName() {
        return type == TIMConversationType.Group ? peer : "";
    }

    public String getFaceUrl() {
        return "";
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The last count messages before lastMsg (or the newest ones), oldest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> page;
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : Math.max(0, messages.indexOf(lastMsg));
            page = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        }
        callBack.onSuccess(page);
    }

    /** Sends to the peer (or to the group's members); a group the sender has not joined refuses it (10007). */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        if (type == TIMConversationType.Group && !TIMCloud.isMember(peer, owner)) {
            callBack.onError(10007, "not a member of the group");
            return;
        }
        msg.conversation = this;
        TIMCloud.send(this, msg);
        callBack.onSuccess(msg);
    }

    /**
     * lastRead is ignored and every message counts as read, unlike the SDK, which reads up to that
     * message.
     */
    public synchronized void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        unread = 0;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    synchronized void add(TIMMessage message, boolean incoming) {
        messages.add(message);
        if (incoming) {
            unread++;
        }
    }
}
