/*
 * A single shared Observable that sends only a REFRESH type to its registered observers. Callers
 * obtain it through getInstance and call notifyObserverUpdate.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

public class ActivityEvent extends Observable {
    public enum NotifyType {
        REFRESH
    }

    private static ActivityEvent growthEvent = new ActivityEvent();

    private ActivityEvent() {
    }

    /**
     * 获取事件单例对象
     */
    public static ActivityEvent getInstance() {
        return growthEvent;
    }

    /**
     * 通知 观察者 发生变化
     *
     * @param type 通知类型
     */
    public void notifyObserverData(NotifyType type) {
        // setChanged has to come first, because without it notifyObservers returns without calling
        // any observer.
        this.setChanged();
        this.notifyObservers(type);
    }

    /**
     * 通知 观察者 刷新
     */
    public void notifyObserverUpdate() {
        this.notifyObserverData(NotifyType.REFRESH);
    }
}
