package com.baidu.security.api.webview;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Stand-in for the security SDK's safe web view (a WebView that checks the pages it loads): the
 * platform WebView, laid out full width in a vertical list.
 */
public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
