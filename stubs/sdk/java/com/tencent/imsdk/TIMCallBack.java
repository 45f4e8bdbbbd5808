/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the result of a call.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
