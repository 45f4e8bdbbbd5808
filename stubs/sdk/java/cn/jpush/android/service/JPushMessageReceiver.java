/*
 * Stand-in for the JPush client SDK, whose push channel can't be had here: the base of the app's receiver of push events; each event is handed to it as a broadcast with the action RECEIVE_MESSAGE.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only arrived, opened and custom-message events are dispatched. onRegister, onConnected
        // and the other callbacks are never called by this stub, though the JPush SDK calls them.
        String event = intent.getStringExtra("event");
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(event)) {
            onNotifyMessageArrived(context, NotificationMessage.of(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(event)) {
            onNotifyMessageOpened(context, NotificationMessage.of(intent));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(event)) {
            onMessage(context, CustomMessage.of(intent));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
