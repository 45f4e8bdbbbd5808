package cn.syrarel.cordova;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Native events for the open H5 pages: each web container that is open fires them in its page as
 * a document event (cordova.fireDocumentEvent(name, data)).
 */
public class BroadcastUtils {

    public static final String ACTION_H5_EVENT = "cn.syrarel.cordova.H5_EVENT";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_DATA = "data";

    /** data: the event's data as a JSON text. */
    public static void sendBroadcastToH5(Context context, String name, String data) {
        Intent intent = new Intent(ACTION_H5_EVENT);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_DATA, data);
        // A local broadcast: only receivers in this app, such as every open WebActivity, get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** The javascript line that fires the event of an H5_EVENT intent in a page. */
    public static String toJs(Intent intent) {
        String data = intent.getStringExtra(EXTRA_DATA);
        // data is put into the javascript as it is, so it must be JSON text; null becomes {}. For
        // example, name "refresh" with no data gives
        // javascript:cordova.fireDocumentEvent('refresh', {}).
        return "javascript:cordova.fireDocumentEvent('" + intent.getStringExtra(EXTRA_NAME) + "', "
                + (data == null ? "{}" : data) + ")";
    }
}
