/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: a part of a message.
 */
package com.tencent.imsdk;

public class TIMElem {
}
