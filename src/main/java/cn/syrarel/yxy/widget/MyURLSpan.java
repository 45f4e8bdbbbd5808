/*
 * Makes web addresses in a TextView open inside the app's WebActivity. addContentLink lets Linkify
 * find the addresses, then replaces each URLSpan with a MyURLSpan over the same range. On click,
 * the span decodes its URL as UTF-8, drops it silently if it fails the pattern, and starts
 * WebActivity with the URL, a header flag and a splash drawable.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.core.LinkMovementClickMethod;
import cn.syrarel.yxy.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyURLSpan extends ClickableSpan {

    private Context mContext;
    private String mUrl;

    public MyURLSpan(Context mContext, String mUrl) {
        this.mContext = mContext;
        this.mUrl = mUrl;
    }


    /**
     * Returns true only when the whole string matches the case-insensitive pattern, since
     * matches() is used rather than find(); the pattern is compiled anew on each call.
     */
    private boolean valide(String strUrl){
        Pattern patt = Pattern.compile("(?:(http|https)\\:\\/\\/)?(?:([-A-Za-z0-9$_.+!*'(),;?&=]+(?:\\:[-A-Za-z0-9$_.+!*'(),;?&=]+)?)@)?([a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF%_-][a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF%_\\.-]*|\\[[0-9a-fA-F:\\.]+\\])?(?:\\:([0-9]*))?(\\/?[^#]*)?.*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = patt.matcher(strUrl);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(mContext, WebActivity.class);
        String url = mUrl;
        try {
            // Decoding works on a copy, so the stored URL stays as given. If the
            // encoding fails, the raw URL is still opened.
            url = URLDecoder.decode(mUrl, "utf-8");
            if (!valide(url)){
                // A decoded URL that fails the pattern opens nothing and gives no feedback.
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        intent.putExtra("weburl", url);
        intent.putExtra("header", true);
        intent.putExtra("splashscreen", R.drawable.splash);
        // NEW_TASK lets the activity start even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void addContentLink(TextView contentTxt, Context context) {
        Linkify.addLinks(contentTxt, Linkify.WEB_URLS);
        final CharSequence content = contentTxt.getText();
        if (content instanceof Spannable) {
            int end = content.length();
            final Spannable spannable = ((Spannable) contentTxt.getText());
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            // 有网址才处理
            if (urls != null && urls.length > 0) {
                // The link movement method is set only when Linkify found a URL; the spans receive
                // clicks only through it.
                contentTxt.setMovementMethod(LinkMovementClickMethod.getInstance());
            }
            // Rebuilding from a copy with all spans cleared drops every span, not only URLSpans,
            // and then adds one MyURLSpan at each found URL's start and end. With no URLs, the
            // text is set back with no spans at all.
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(context, url.getURL());
                style.setSpan(myURLSpan, spannable.getSpanStart(url),
                        spannable.getSpanEnd(url),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentTxt.setText(style);
        }
    }

}
