/*
 * Base screen that shows the layout id a subclass returns. Between onCreate and onDestroy it
 * listens for connectivity broadcasts and sorts each one into Wi-Fi, mobile or no connection for a
 * single listener.
 */
package cn.lorrolor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen of the module: shows its layout (initLayout), looks views up ($) and tells its
 * network listener when the network turns to Wi-Fi, mobile or none.
 */
public abstract class NBaseActivity extends FragmentActivity {
    /** Told of the network the device is on. */
    public interface OnNetWorkListener {
        void onWIFI();

        void onMOBILE();

        void onERROR();
    }

    /**
     * Set to this activity in onCreate, so it is null before that.
     */
    protected Context context;
    private OnNetWorkListener onNetWorkListener;

    /**
     * A field, so that the same receiver instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Broadcasts are dropped until setOnNetWorkListener is given a non-null listener.
            if (onNetWorkListener == null) {
                return;
            }
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A null network info or a network that is not connected counts as an error; any
            // connected type other than Wi-Fi is reported as mobile.
            if (info == null || !info.isConnected()) {
                onNetWorkListener.onERROR();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                onNetWorkListener.onWIFI();
            } else {
                onNetWorkListener.onMOBILE();
            }
        }
    };

    protected abstract int initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // initLayout must return a valid layout resource id, because setContentView runs before
        // the receiver is registered.
        setContentView(initLayout());
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // This matches the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    public void setOnNetWorkListener(OnNetWorkListener listener) {
        onNetWorkListener = listener;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }
}
