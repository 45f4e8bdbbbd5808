package cn.lorrolor.manager.io;

/** Told of each change of the IM connection's life state, with whether it is up. */
public interface OnImStatusChangeListener {
    /**
     * status is a NImLifecycleStatus value. available says whether the connection is up.
     */
    void onImStatus(boolean available, int status);
}
