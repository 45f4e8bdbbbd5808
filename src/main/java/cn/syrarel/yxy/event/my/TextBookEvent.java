/*
 * Singleton Observable whose only notification is REFRESH_COURSE_TEXTBOOK. getInstance returns the
 * one shared object, and notifyObserverUpdate forwards to notifyObserverData, which marks it
 * changed and calls each observer with that type.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

public class TextBookEvent extends Observable {
    public enum NotifyType {
        REFRESH_COURSE_TEXTBOOK
    }


    private static TextBookEvent growthEvent = new TextBookEvent();

    private TextBookEvent() {
    }

    /**
     * 获取事件单例对象
     */
    public static TextBookEvent getInstance() {
        return growthEvent;
    }

    /**
     * 通知 观察者 发生变化
     *
     * @param type 通知类型
     */
    public void notifyObserverData(NotifyType type) {
        this.setChanged();
        this.notifyObservers(type);
    }


    /**
     * 通知 观察者 刷新课程教材
     */
    public void notifyObserverUpdate() {
        this.notifyObserverData(NotifyType.REFRESH_COURSE_TEXTBOOK);
    }
}
