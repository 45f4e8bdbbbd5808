/*
 * Base for request wrappers; its cancel does nothing, and the subclasses shown override it to stop
 * their stored call.
 */
package cn.syrarel.yxy.api;

public abstract class BaseApi<T> {
    public void cancel() {

    }
}
