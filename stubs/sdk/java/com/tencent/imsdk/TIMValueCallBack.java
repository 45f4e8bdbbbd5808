/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the result of a call that answers a value.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
