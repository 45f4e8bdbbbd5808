/*
 * Single shared Observable for app-wide events. notifyEvent marks it changed and passes the
 * EventType to each registered observer on the caller's thread.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

public class GlobalEvent extends Observable {
    public enum EventType {
        GET_APPS,
        SYSTEM_NOTIFY,
        RESOURSE
    }

    private static GlobalEvent globalEvent = new GlobalEvent();

    private GlobalEvent() {
    }

    public static GlobalEvent getInstance() {
        return globalEvent;
    }

    public void notifyEvent(EventType eventType) {
        this.setChanged();
        this.notifyObservers(eventType);
    }
}
