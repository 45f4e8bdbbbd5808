/*
 * Keeps a static list of listeners and, on the first add made once the app context is set,
 * registers one receiver for the connectivity broadcast. Each broadcast reads the current state
 * through hasConnected and passes it to every listener in the list. The class has no way to remove
 * a listener.
 */
package cn.lorrolor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when the device's network comes and goes (the connectivity broadcast). */
public class NetworkNotifier {
    /** Told of each change of the network. */
    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }

    /**
     * Copy-on-write, so the receiver can iterate while add runs on another thread.
     */
    private static final List<NetworkListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver receiver;

    public static synchronized void add(NetworkListener listener) {
        // Null and duplicate listeners are skipped, so each one is told once per change.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        Context context = GlobalUtilFactory.appContext;
        // While the app context is still null, registration waits for a later add; once done it is
        // not repeated.
        if (receiver == null && context != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    boolean connected = hasConnected();
                    for (NetworkListener l : LISTENERS) {
                        l.onNetworkChanged(connected);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static boolean hasConnected() {
        Context context = GlobalUtilFactory.appContext;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when there is no active network, no connectivity service or no context.
        return info != null && info.isConnected();
    }
}
