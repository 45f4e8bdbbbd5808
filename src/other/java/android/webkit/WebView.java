/*
 * Declares a WebView type in the android.webkit package on top of MyWebView. Its only working code
 * is the constructor, which passes the context to MyWebView. Every boolean query returns false,
 * and the navigation, reload and client-setter methods have empty bodies.
 */
package android.webkit;

import android.content.Context;

import org.apache.cordova.MyWebView;

public class WebView extends MyWebView {

    public static void setWebContentsDebuggingEnabled(boolean enabled) {

    }

    public WebView(Context context) {
        super(context);
    }

    public boolean pageUp(boolean top) {
        return false;
    }

    public boolean pageDown(boolean bottom) {
        return false;
    }

    public void reload() {

    }

    public boolean canGoBackOrForward(int steps) {
        return false;
    }

    public void goBackOrForward(int steps) {

    }

    public void goForward() {

    }

    public boolean canGoForward() {
        return false;
    }

    public boolean canGoBack() {
        return false;
    }

    public void goBack() {
    }

    public boolean isPrivateBrowsingEnabled() {
        return false;
    }

    public WebSettings getSettings() {
        // Always returns null, so a caller that chains a call on the result gets a
        // NullPointerException.
        return null;
    }

    public void addJavascriptInterface(Object object, String name) {

    }

    public void setWebViewClient(WebViewClient webViewClient) {

    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {

    }

}
