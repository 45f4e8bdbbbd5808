package cn.syrarel.cordova;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.syrarel.yxy.R;

import org.apache.cordova.CordovaActivity;

/**
 * The app's web container: a Cordova page (the plugins of res/xml/config.xml answer its calls)
 * under a title bar with a back button. Extras: "weburl" the page's address; "header" false hides
 * the title bar (pages that draw their own); the other extras are read as Cordova preferences
 * (e.g. "splashscreen"). Native events sent with BroadcastUtils fire in the page.
 */
public class WebActivity extends CordovaActivity {

    public static final String EXTRA_URL = "weburl";
    public static final String EXTRA_HEADER = "header";
    /** Root of the H5 pages that come with the app. */
    public static final String ASSET_ROOT = "file:///android_asset/www";

    private TextView titleText;

    /**
     * Fires each H5 event in this screen's page; before the Cordova view exists, events are
     * dropped.
     */
    private final BroadcastReceiver h5EventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (appView != null) {
                appView.loadUrl(BroadcastUtils.toJs(intent));
            }
        }
    };

    public static Intent intentWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /** A page that comes with the app, path under its H5 root (e.g. "/activity/index.html#/..."). */
    public static Intent intentAsset(Context context, String path) {
        return intentWeb(context, ASSET_ROOT + path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so each web screen gets events only while it
        // exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(h5EventReceiver, new IntentFilter(BroadcastUtils.ACTION_H5_EVENT));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a weburl extra, Cordova's launchUrl from config.xml is loaded.
        loadUrl(TextUtils.isEmpty(url) ? launchUrl : url);
    }

    @Override
    protected void createViews() {
        // Cordova calls this once while it sets up the web view, before the first page loads. It
        // replaces Cordova's default layout with the title bar and a container.
        setContentView(R.layout.activity_web_container);
        View header = findViewById(R.id.web_header);
        // header defaults to true; only an explicit false hides the bar.
        header.setVisibility(getIntent().getBooleanExtra(EXTRA_HEADER, true) ? View.VISIBLE : View.GONE);
        titleText = findViewById(R.id.web_title);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        FrameLayout container = findViewById(R.id.web_container);
        // The web view fills the container.
        appView.getView().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(appView.getView());
        // Gives the page focus even in touch mode.
        appView.getView().requestFocusFromTouch();
    }

    /** Back goes one page back in the page's history, and closes the screen at its first page. */
    @Override
    public void onBackPressed() {
        if (appView != null && appView.canGoBack()) {
            appView.backHistory();
        } else {
            finish();
        }
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Cordova reports a finished load as "onPageFinished", and the title bar then shows the
        // page's document title. Only a system WebView has a title to read here.
        if ("onPageFinished".equals(id) && titleText != null && appView != null
                && appView.getView() instanceof android.webkit.WebView) {
            titleText.setText(((android.webkit.WebView) appView.getView()).getTitle());
        }
        // Passed on so Cordova and its plugins still see every message.
        return super.onMessage(id, data);
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so no event reaches a web view being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(h5EventReceiver);
        super.onDestroy();
    }
}
