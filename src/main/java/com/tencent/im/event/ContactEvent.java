/*
 * Process-wide Observable created lazily on the first contactEvent call. Either update method
 * marks it changed and notifies every registered observer with no argument, so observers must
 * re-read data themselves.
 */
package com.tencent.im.event;

import com.tencent.im.business.ProfileInterface;

import java.util.Observable;

/**
 * 聊天界面内的事件，如创建/删除群组，资料修改等变化产生的事件消息，可通过实现此接口，接收相关的事件消息，并进行刷新
 */
public class ContactEvent extends Observable {
    private static ContactEvent g_contactEvent;

    private ContactEvent() {

    }

    public static ContactEvent contactEvent(){
        if (g_contactEvent == null){
            g_contactEvent = new ContactEvent();
        }
        return g_contactEvent;
    }

    public void update(){
        setChanged();
        notifyObservers();
    }

    public void update(ProfileInterface proxy){
        setChanged();
        notifyObservers();
    }

}
