/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: told when the
 * signed-in user is pushed out by a sign-in of the same user on another client, or when the user
 * signature has expired.
 */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
