/*
 * Clickable span drawn in the paint's link color with no underline; subclasses supply onClick.
 */
package cn.syrarel.yxy.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
