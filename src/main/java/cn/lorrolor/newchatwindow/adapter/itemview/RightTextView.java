/*
 * A visitor text row built with end gravity, so MsgItemView gives it the right bubble and a start
 * margin.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;
import android.util.AttributeSet;

/** A text of the visitor. */
public class RightTextView extends MsgItemView {
    public RightTextView(Context context) {
        super(context, right());
    }

    public RightTextView(Context context, AttributeSet attrs) {
        super(context, attrs, right());
    }
}
