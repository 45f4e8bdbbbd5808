package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A text of the desk with pictures in it. */
public class LeftPicTextView extends LeftTextView {
    /**
     * Inherits LeftTextView's left layout, so the bubble and margins match.
     */
    public LeftPicTextView(Context context) {
        super(context);
    }
}
