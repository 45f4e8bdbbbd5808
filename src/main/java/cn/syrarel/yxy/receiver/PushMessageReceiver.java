/*
 * Receives JPush callbacks and only logs most of them under TAG. When a notification is opened
 * while no front activity is recorded, or the front one is JNotifyActivity, it starts an
 * ACTION_VIEW intent for the "yxy" URI in a new task.
 */
package cn.syrarel.yxy.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.syrarel.yxy.LEIApplication;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "zzy2";
    /**
     * Context saved by onMessage or onNotifyMessageOpened; onOpenNotification uses it to start the
     * activity.
     */
    private Context mContext;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        mContext = context;
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage notificationMessage) {
        mContext = context;
        Log.e(TAG, "[onNotifyMessageOpened] " + "用户点击了通知栏按钮");
        onOpenNotification(notificationMessage);
    }

    private void onOpenNotification(NotificationMessage nm) {
        // Compares the front activity by local class name. When another activity is in front,
        // tapping the notification starts nothing.
        if (LEIApplication.getInstance().frontActivity == null ||
                "JNotifyActivity".equals(LEIApplication.getInstance().frontActivity.getLocalClassName())) {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse("yxy"));
            // NEW_TASK is required because a receiver's context is not an activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent){
        Log.e(TAG, "[onMultiActionClicked] " + "用户点击了通知栏按钮");
    }
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notifyMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notifyMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notifyMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notifyMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }
    @Override
    public void onNotificationSettingsCheck(Context context,boolean isOn,int source){
        // Calls super first, then logs whether notifications are on and the source value.
        super.onNotificationSettingsCheck(context,isOn,source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }
}
