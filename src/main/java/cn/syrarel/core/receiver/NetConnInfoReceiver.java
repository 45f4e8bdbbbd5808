/*
 * Handles connectivity broadcasts. Each one notifies NetworkEvent observers, and when the network
 * is connected it also sends the sync_studyrecord_action broadcast. Of the connection-type
 * branches, only the last one does anything: it logs connections of a type not listed.
 */
package cn.syrarel.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.util.LogUtil;

public class NetConnInfoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.err("networking..................");
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo info = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Runs before the connected check, so observers also hear about disconnections.
            NetworkEvent.networkEvent().onChange();
            info.getTypeName();
            info.getExtraInfo();
            if (info.isConnected()) {
                // Sent on every connected broadcast, whatever the connection type.
                context.sendBroadcast(new Intent("sync_studyrecord_action"));
                // The listed types fall into empty branches; only an unlisted type reaches the log
                // in the final else.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                } else if (info.getType() == ConnectivityManager.TYPE_WIMAX) {
                } else if (info.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                } else {
                    LogUtil.err("其他连接...");
                }
            }
        }
    }

}
