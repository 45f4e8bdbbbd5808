/*
 * Relays a sync result: when the "success" extra is true it broadcasts the mystorecourseupdate
 * action, and a missing extra counts as false.
 */
package cn.syrarel.yxy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncRecordReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasAnyUploadSuccess = intent.getBooleanExtra("success", false);
        if (hasAnyUploadSuccess) {
            Intent localIntent = new Intent("cn.syrarel.yxy.action.mystorecourseupdate");
            context.sendBroadcast(localIntent);
        }
    }
}
