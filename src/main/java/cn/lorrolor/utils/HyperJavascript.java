package cn.lorrolor.utils;

import android.webkit.JavascriptInterface;

import cn.lorrolor.manager.SDKCoreManager;

/**
 * What a desk's rich (hypermedia) page may call in the chat window: open a link or another page,
 * or send a text as the visitor.
 */
public class HyperJavascript {
    /**
     * Only methods with this annotation are visible to the page, and they run on a WebView thread
     * rather than the main thread.
     */
    @JavascriptInterface
    public void openUrl(String url) {
        SDKCoreManager.getInstance().setHyperMsg(url);
    }

    @JavascriptInterface
    public void openPage(String params) {
        SDKCoreManager.getInstance().setHyper4OpenOtherPage(params);
    }

    @JavascriptInterface
    public void sendText(String text) {
        SDKCoreManager.getInstance().sendHyperText(text);
    }
}
