/*
 * Singleton Observable for resource updates. Observers receive either NotifyType.REFRESH or an
 * Integer position from notifyObserverUpdate(int), so they must check the argument type.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

public class ResourceEvent extends Observable {
    public enum NotifyType {
        REFRESH
    }

    private static ResourceEvent growthEvent = new ResourceEvent();

    private ResourceEvent() {
    }

    /**
     * 获取事件单例对象
     */
    public static ResourceEvent getInstance() {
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
     * The int is autoboxed to Integer before it reaches observers, for example pos 3 arrives as
     * Integer 3.
     */
    public void notifyObserverUpdate(int pos) {
        this.setChanged();
        this.notifyObservers(pos);
    }

    /**
     * 通知 观察者 刷新
     */
    public void notifyObserverUpdate() {
        this.notifyObserverData(NotifyType.REFRESH);
    }
}
