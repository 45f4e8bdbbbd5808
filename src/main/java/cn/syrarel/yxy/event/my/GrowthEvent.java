/*
 * Singleton Observable for growth-record changes. Observers get either a Growth instance from the
 * Growth overload or one of the NotifyType values. notifyObserverUpdate is a shortcut for REFRESH,
 * so handlers must tell the two argument kinds apart.
 */
package cn.syrarel.yxy.event.my;

import cn.syrarel.yxy.model.Growth;

import java.util.Observable;

public class GrowthEvent extends Observable {
    public enum NotifyType {
        REFRESH,
        ADD,
        DEL,
        UPDATE
    }

    private static GrowthEvent growthEvent = new GrowthEvent();

    private GrowthEvent() {
    }

    /**
     * 获取事件单例对象
     */
    public static GrowthEvent getInstance() {
        return growthEvent;
    }

    /**
     * 通知 观察者 数据发生变化
     *
     * @param growth 变化的数据
     */
    public void notifyObserverData(Growth growth) {
        // Marking the object changed is what lets observers run; notifyObservers then clears the
        // flag again.
        this.setChanged();
        this.notifyObservers(growth);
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
     * 通知 观察者 刷新
     */
    public void notifyObserverUpdate() {
        this.notifyObserverData(NotifyType.REFRESH);
    }
}
