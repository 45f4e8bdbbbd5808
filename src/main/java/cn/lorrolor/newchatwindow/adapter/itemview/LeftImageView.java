package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A picture of the desk (shown by name). */
public class LeftImageView extends MsgItemView {
    /**
     * Start gravity selects the left bubble and the end margin.
     */
    public LeftImageView(Context context) {
        super(context, left());
    }
}
