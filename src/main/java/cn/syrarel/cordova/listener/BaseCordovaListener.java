package cn.syrarel.cordova.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's Cordova plugins. Every call from the page passes through execute, which keeps
 * the call's CallbackContext: the callback* methods answer on it later (kept open, so one call can
 * get several answers) with a JSON object {"type": event, ...}. sendJsMethod runs a
 * "javascript:..." line in the page; goBack/goForward move through the page's history.
 * An action no subclass handles is accepted and left unanswered.
 */
public class BaseCordovaListener extends CordovaPlugin {

    protected CallbackContext mCallbackContext;
    /** Posts plugin work that answers the page back onto the UI thread. */
    protected final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Both execute overloads keep the latest callbackContext. Every callback* method answers
        // that call, even when the answer belongs to an earlier one.
        mCallbackContext = callbackContext;
        // CordovaPlugin passes the JSONArray form on to the CordovaArgs overload below, so
        // subclasses override that one.
        return super.execute(action, args, callbackContext);
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        mCallbackContext = callbackContext;
        // Returning true tells Cordova the action is handled, so an unknown action raises no error
        // in the page; it simply gets no answer.
        return true;
    }

    private void callback(JSONObject result) {
        // Before any call from the page there is nothing to answer, and the result is dropped.
        if (mCallbackContext == null) {
            return;
        }
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
        // Keeps the page's callback open, so the same call can be answered again.
        pluginResult.setKeepCallback(true);
        mCallbackContext.sendPluginResult(pluginResult);
    }

    /** Answers the last call with {"type": type, "data": data}. */
    public void callbackString(String data, String type) {
        try {
            JSONObject result = new JSONObject();
            result.put("type", type);
            // With a null data, JSONObject.put leaves the "data" key out.
            result.put("data", data);
            callback(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Answers the last call with {"type": type, "key": key, "data": data}. */
    public void callbackString(String type, String key, String data) {
        // The argument order differs from the two-argument overload: type comes first here.
        try {
            JSONObject result = new JSONObject();
            result.put("type", type);
            result.put("key", key);
            result.put("data", data);
            callback(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Answers the last call with {"type": type, "data": data}. */
    public void callbackJsonObj(JSONObject data, String type) {
        try {
            JSONObject result = new JSONObject();
            result.put("type", type);
            result.put("data", data);
            callback(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Runs a "javascript:..." line in the page, on the UI thread. */
    public void sendJsMethod(final String js) {
        // Nothing runs before the plugin is initialized.
        if (webView == null || cordova == null) {
            return;
        }
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading a "javascript:" line runs it in the current page instead of navigating.
                webView.loadUrl(js);
            }
        });
    }

    /** Runs callback on the UI thread. */
    public void runUi(Handler.Callback callback) {
        // A new Handler each call: callback gets one message with what 0, after whatever is
        // already queued on the main thread.
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
    }

    /** The page before in the history; with none, the page's screen closes. */
    public void goBack() {
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same rule as WebActivity.onBackPressed.
                if (webView.canGoBack()) {
                    webView.backHistory();
                } else {
                    cordova.getActivity().finish();
                }
            }
        });
    }

    /** The page after in the history, if there is one. */
    public void goForward() {
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = webView.getView();
                // Only a system WebView is moved forward; other views are left as they are.
                if (view instanceof android.webkit.WebView && ((android.webkit.WebView) view).canGoForward()) {
                    ((android.webkit.WebView) view).goForward();
                }
            }
        });
    }
}
