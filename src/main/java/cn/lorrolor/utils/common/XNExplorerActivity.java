package cn.lorrolor.utils.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of a link of the chat (extra "urlintextmsg"). */
public class XNExplorerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("urlintextmsg");
        // Without the extra the page stays blank. JavaScript is left at WebView's default, which
        // is off.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
