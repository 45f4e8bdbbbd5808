/*
 * Cordova plugin for the "scanQRCode" action: it keeps the call's callback, registers itself on
 * EventBus and opens CaptureActivity. When a QrCodeEvent is posted, onQrCode answers the waiting
 * call once with the event's data and drops the callback. Other actions go to BaseCordovaListener.
 * The EventBus registration lasts until onDestroy.
 */
package cn.syrarel.cordova.listener;

import android.content.Intent;

import cn.syrarel.yxy.activity.CaptureActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * App functions for H5 pages. "scanQRCode" opens the QR scanner; the scanned text comes back to
 * the page as the call's result (CaptureActivity posts it as a QrCodeEvent).
 */
public class AppListener extends BaseCordovaListener {

    public static final String ACTION_SCAN_QR_CODE = "scanQRCode";

    /**
     * The scan call that is waiting for a result; it is null when none waits, and a QrCodeEvent
     * that arrives then is ignored.
     */
    private CallbackContext scanCallback;

    /**
     * Event posted on EventBus that carries the scanned text.
     */
    public static class QrCodeEvent {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if (ACTION_SCAN_QR_CODE.equals(action)) {
            // A second scan that starts before the first returns replaces the stored callback, so
            // only the latest call gets the result.
            scanCallback = callbackContext;
            // EventBus throws when a subscriber that is already registered registers again, so
            // repeated scans check first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            Intent intent = new Intent(cordova.getActivity(), CaptureActivity.class);
            intent.putExtra(CaptureActivity.FROME_H5, true);
            cordova.getActivity().startActivity(intent);
            // Returns true at once; the result arrives later through onQrCode.
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrCode(QrCodeEvent event) {
        if (scanCallback != null) {
            // success sends a single result that does not keep the callback open, unlike the base
            // class callbacks, so the callback is cleared and the call is answered at most once.
            scanCallback.success(event.getData());
            scanCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
