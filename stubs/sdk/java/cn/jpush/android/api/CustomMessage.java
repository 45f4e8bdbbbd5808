/*
 * Stand-in for the JPush client SDK, whose push channel can't be had here: a message that is not shown as a notification.
 */
package cn.jpush.android.api;

import android.content.Intent;

public class CustomMessage {
    public String extra;

    public static CustomMessage of(Intent intent) {
        // Only the extras are read; JPush's message also carries a title and message text.
        CustomMessage m = new CustomMessage();
        m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return m;
    }

    @Override
    public String toString() {
        return "CustomMessage{extra='" + extra + "'}";
    }
}
