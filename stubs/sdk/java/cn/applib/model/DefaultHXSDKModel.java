/*
 * Stand-in for the settings model of the chat SDK helper library (cn.applib), which can't be had
 * here: it keeps the new-message notification, sound and vibration switches in the app's
 * preferences.
 */
package cn.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultHXSDKModel {
    private static DefaultHXSDKModel single;
    private final SharedPreferences prefs;

    private DefaultHXSDKModel(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hx_sdk_settings", Context.MODE_PRIVATE);
    }

    public static synchronized DefaultHXSDKModel getSingle(Context context) {
        if (single == null) {
            single = new DefaultHXSDKModel(context);
        }
        return single;
    }

    public boolean getSettingMsgNotification() {
        return prefs.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        prefs.edit().putBoolean("msg_notification", on).apply();
    }

    public boolean getSettingMsgSound() {
        return prefs.getBoolean("msg_sound", true);
    }

    public void setSettingMsgSound(boolean on) {
        prefs.edit().putBoolean("msg_sound", on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return prefs.getBoolean("msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean on) {
        prefs.edit().putBoolean("msg_vibrate", on).apply();
    }
}
