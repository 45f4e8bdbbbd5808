/*
 * Singleton Observable for course notifications. Observers receive either a NotifyType (REFRESH or
 * APPLY_CHANGE) or a BaseCourseModel. Update handlers therefore have to check the argument's type
 * before they cast it.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

import services.course.dto.BaseCourseModel;

public class CourseEvent extends Observable {
    public enum NotifyType {
        REFRESH,
        APPLY_CHANGE
    }

    private static CourseEvent growthEvent = new CourseEvent();

    private CourseEvent() {
    }

    /**
     * 获取事件单例对象
     */
    public static CourseEvent getInstance() {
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
     * Sends the changed course object itself as the observer argument instead of a NotifyType.
     */
    public void notifyObserverData(BaseCourseModel course) {
        this.setChanged();
        this.notifyObservers(course);
    }

    /**
     * 通知 观察者 刷新
     */
    public void notifyObserverUpdate() {
        this.notifyObserverData(NotifyType.REFRESH);
    }
}
