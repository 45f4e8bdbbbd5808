/*
 * A lazily built singleton that registers itself with TIMManager as a message listener in its
 * constructor, so this happens once per instance.
 */
package com.tencent.im.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Passes every new IM message of the signed-in user on to the observers, one notification a
 * message.
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        // Double-checked locking; the volatile field makes the finished instance visible to other
        // threads.
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // Observable sends nothing unless setChanged was called, and notifyObservers clears
            // that flag, so it is set again for each message.
            setChanged();
            notifyObservers(item);
        }
        return false;
    }
}
