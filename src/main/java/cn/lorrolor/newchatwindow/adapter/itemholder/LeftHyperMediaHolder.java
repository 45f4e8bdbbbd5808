/*
 * A row that shows an HTML page. setData builds a fresh WebView for each call, loads the message's
 * HTML against its hyperurl, hosts it in a LinearLayout the constructor attached to the row, and
 * returns it so the caller can keep it. addWebView moves an already kept WebView into this row.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftHyperMediaView;
import cn.lorrolor.utils.entity.NMsg;

/** A rich page of the desk: the page's HTML in a web view of the row (kept per message by the adapter). */
public class LeftHyperMediaHolder extends BaseHolder {
    public final LinearLayout ll_left_webview;

    public LeftHyperMediaHolder(LeftHyperMediaView view, MsgTools msgTools) {
        super(view, msgTools);
        ll_left_webview = new LinearLayout(view.getContext());
        view.addView(ll_left_webview);
    }

    /**
     * This overload takes only the message, so BaseHolder.setData(int, NMsg) is not called and the
     * text view keeps whatever it last showed.
     */
    public WebView setData(NMsg msg) {
        WebView webView = new WebView(view.getContext());
        // A null page loads as an empty document, and hyperurl serves as the base URL for
        // resolving the page's relative links.
        webView.loadDataWithBaseURL(msg.hyperurl, msg.hyperhtml == null ? "" : msg.hyperhtml, "text/html", "utf-8", null);
        addWebView(webView);
        return webView;
    }

    public void addWebView(WebView webView) {
        // A view may have only one parent, so the WebView is first detached from any row it sits
        // in, or addView would throw IllegalStateException. Removing all children then leaves this
        // row showing exactly one page.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        ll_left_webview.removeAllViews();
        ll_left_webview.addView(webView);
    }
}
