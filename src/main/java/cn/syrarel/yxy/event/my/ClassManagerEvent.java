/*
 * Shared Observable instance whose one notify method wakes every observer with a null argument,
 * because notifyObservers is called without one.
 */
package cn.syrarel.yxy.event.my;

import java.util.Observable;

public class ClassManagerEvent extends Observable {
    private static ClassManagerEvent classManagerEvent = new ClassManagerEvent();

    public static ClassManagerEvent getInstance() {
        return classManagerEvent;
    }

    public void notifyClassApplyUpdate() {
        this.setChanged();
        this.notifyObservers();
    }
}
