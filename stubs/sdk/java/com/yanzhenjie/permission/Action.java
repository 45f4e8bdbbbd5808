/*
 * Stand-in for the AndPermission library, which can't be had here: what is told the permissions of a request.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
