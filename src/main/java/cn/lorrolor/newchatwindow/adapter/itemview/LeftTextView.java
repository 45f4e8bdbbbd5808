/*
 * A desk text row built with start gravity, so its bubble sits on the left; LeftPicTextView reuses
 * it.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;
import android.util.AttributeSet;

/** A text of the desk. */
public class LeftTextView extends MsgItemView {
    public LeftTextView(Context context) {
        super(context, left());
    }

    public LeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs, left());
    }
}
