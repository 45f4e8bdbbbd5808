package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * A Cordova page as a plain view, for screens that embed one (the Home tab): it runs in the
 * activity it is shown in, with the plugins and preferences of res/xml/config.xml (read by
 * Config.init), and tells a listener when the page scrolls.
 */
public class MyWebView extends SystemWebView {

    /** Told whenever the page scrolls. */
    public interface OnScrollListener {
        void onScroll(MyWebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private CordovaWebView cordovaWebView;
    private CordovaInterfaceImpl cordovaInterface;
    private OnScrollListener onScrollListener;
    private String pendingUrl;
    private boolean destroying;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Activity activityOf(Context context) {
        // Walks down wrapped contexts, such as a theme wrapper, to the activity behind them;
        // returns null if there is none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Sets Cordova up on this view the first time a page is loaded. */
    private void ensureCordova() {
        if (cordovaWebView != null) {
            return;
        }
        Activity activity = activityOf(getContext());
        // Config is read only the first time; every later view shares it.
        if (!Config.isInitialized()) {
            Config.init(activity);
        }
        // The hosting activity must be an AppCompatActivity, or this cast throws.
        cordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) activity);
        cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(this));
        cordovaWebView.init(cordovaInterface, Config.getPluginEntries(), Config.getPreferences());
    }

    /**
     * A page goes through Cordova, which then loads it into this view (the second call, for the
     * page Cordova was asked to load, and "javascript:" lines go straight to the WebView).
     */
    @Override
    public void loadUrl(String url) {
        if (url == null || url.startsWith("javascript:") || url.equals(pendingUrl)) {
            pendingUrl = null;
            super.loadUrl(url);
            return;
        }
        ensureCordova();
        // Remembered so that Cordova's own loadUrl call back into this view is recognised and not
        // sent round again.
        pendingUrl = url;
        cordovaWebView.loadUrlIntoView(url, false);
    }

    public CordovaWebView getCordovaWebView() {
        // Sets Cordova up even if no page has been loaded yet.
        ensureCordova();
        return cordovaWebView;
    }

    /** Passes an activity result on to the plugin that waits for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Before the first page load there is no Cordova, so the result is dropped.
        if (cordovaInterface != null) {
            cordovaInterface.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public void destroy() {
        // Cordova's teardown destroys this view again; that second call destroys the WebView.
        if (cordovaWebView != null && !destroying) {
            // The flag is never cleared, so every later call goes to the WebView's own destroy.
            destroying = true;
            cordovaWebView.handleDestroy();
        } else {
            super.destroy();
        }
    }
}
