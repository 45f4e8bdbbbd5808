/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the kinds of conversation.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
