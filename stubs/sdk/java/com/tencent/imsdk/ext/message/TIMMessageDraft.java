/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: an unsent draft of a conversation.
 */
package com.tencent.imsdk.ext.message;

public class TIMMessageDraft {
}
