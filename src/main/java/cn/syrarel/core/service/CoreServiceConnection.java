/*
 * Empty ServiceConnection: binding through it connects the service but ignores the returned binder
 * and any disconnect.
 */
package cn.syrarel.core.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class CoreServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
