package cn.lorrolor.manager.inf.outer;

/**
 * The result of signing in to the customer-service module.
 */
public interface LorrolorCoreCallback {
    void successed();

    /**
     * The code says why signing in failed.
     */
    void failed(int errorCode);
}
