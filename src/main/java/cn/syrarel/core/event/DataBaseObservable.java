/*
 * A single shared Observable that wraps each payload in a NotifyData tagged SERVER or CLIENT and
 * pushes it to the registered observers. Its notifyObservers override sets the changed flag
 * itself, and does nothing when no observer is registered.
 */
package cn.syrarel.core.event;

import java.util.Observable;

public class DataBaseObservable extends Observable {
    public static String MEDIA_PAUSE = "pauseMedia";
    public static String MEDIA_STOP = "stopMedia";

    private static DataBaseObservable dataBaseObservable;

    /**
     * Creates the instance on first use. The lock on the class means concurrent first calls all
     * get the same instance.
     */
    public synchronized static DataBaseObservable dataBaseObservable() {
        if (dataBaseObservable == null) {
            dataBaseObservable = new DataBaseObservable();
        }
        return dataBaseObservable;
    }

    @Override
    public void notifyObservers(Object data) {
        // Returns before setChanged when no observer is registered, so the changed flag stays as
        // it was.
        if (this.countObservers() <= 0) {
            return;
        }

        // Observable.notifyObservers skips delivery unless the changed flag is set, and it clears
        // the flag afterwards, so the flag must be set on every call.
        this.setChanged();
        super.notifyObservers(data);
    }

    public void notifyServer() {
        this.setChanged();
        this.notifyObservers(new NotifyData(NotifyType.SERVER, null));
    }

    public void notifyClient(Object data) {
        this.setChanged();
        this.notifyObservers(new NotifyData(NotifyType.CLIENT, data));
    }

    public enum NotifyType {
        SERVER,
        CLIENT
    }

    public static class NotifyData {
        public NotifyType notifyType;
        public Object data;

        public NotifyData(NotifyType notifyType, Object data) {
            this.notifyType = notifyType;
            this.data = data;
        }
    }

}
