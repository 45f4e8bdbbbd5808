/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: a message and its elements.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String customStr;
    private String senderNickname;
    String sender;
    long timestamp;
    boolean self;
    TIMConversation conversation;

    /**
     * Any element is accepted and 0 comes back every time; the SDK uses 0 for success, so callers
     * here never see a failure code.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public void setCustomStr(String customStr) {
        this.customStr = customStr;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch, on the store's clock. */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    TIMMessage copyFor(TIMConversation to) {
        TIMMessage m = new TIMMessage();
        m.elements.addAll(elements);
        m.customStr = customStr;
        m.senderNickname = senderNickname;
        m.sender = sender;
        m.timestamp = timestamp;
        m.conversation = to;
        return m;
    }
}
