/*
 * A TextView that always reports itself as focused, so marquee scrolling keeps running even while
 * another view holds focus.
 */
package cn.syrarel.yxy.message.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView {
    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        //用于跑马灯效果
        return true;
    }
}
