/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the settings
 * of a signed-in user's session (its status listener).
 */
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }
}
