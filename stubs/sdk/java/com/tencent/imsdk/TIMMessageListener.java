/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: told of new messages for the signed-in user.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
