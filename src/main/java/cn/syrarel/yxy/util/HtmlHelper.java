/*
 * Converts HTML strings to Android Spanned text, loading images by URL and rendering strike and s
 * tags as strikethrough through a custom tag handler.
 */
package cn.syrarel.yxy.util;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

public class HtmlHelper {
    private static HtmlHelper htmlHelper;

    private HtmlHelper() {
    }

    /**
     * Lazily creates one shared instance; the static members work without it.
     */
    public static HtmlHelper getInstance() {
        if (htmlHelper == null) {
            htmlHelper = new HtmlHelper();
        }
        return htmlHelper;
    }

    /**
     * Loads each img source synchronously through ImageUtil and sizes it to its intrinsic bounds;
     * a missing image or any exception gives null.
     */
    public static Html.ImageGetter imageGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable d = null;
            try {
                d = ImageUtil.getImageDrawable(source);
                if (d == null)
                    return null;
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            } catch (Exception e) {
                d = null;
            } finally {
                return d;
            }
        }
    };

    public static Html.TagHandler tagHandler = new Html.TagHandler() {
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase("strike") ||
                    tag.equals("s")) {
                processStrike(opening, output);
            }
        }

        // Opening puts a zero-length marker span at the current end; closing swaps the latest
        // marker for a real span. E.g. <s>ab</s>: marker at 0, close at length 2, span 0 to 2;
        // <s></s> leaves no span.
        private void processStrike(boolean opening, Editable output) {
            int len = output.length();
            if (opening) {
                output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
            } else {
                Object obj = getLast(output, StrikethroughSpan.class);
                int where = output.getSpanStart(obj);
                output.removeSpan(obj);
                if (where != len) {
                    output.setSpan(new StrikethroughSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Scans from the end for the last span still flagged SPAN_MARK_MARK, since finished spans
        // use SPAN_EXCLUSIVE_EXCLUSIVE; returns null when none is found.
        @SuppressWarnings("unchecked")
        private Object getLast(Editable text, Class kind) {
            /*
             * This knows that the last returned object from getSpans() will be
			 * the most recently added.
			 */
            Object[] objs = text.getSpans(0, text.length(), kind);
            if (objs.length == 0) {
                return null;
            } else {
                for (int i = objs.length; i > 0; i--) {
                    if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                        return objs[i - 1];
                    }
                }
                return null;
            }
        }
    };

    public static Spanned fromHtml(String html) {
        // Input that StringUtil.valid rejects becomes an empty string before conversion.
        if (!StringUtil.valid(html)) {
            html = "";
        }
        Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
        return spanned;
    }
}
