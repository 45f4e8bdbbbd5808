package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A picture of the visitor (shown by name). */
public class RightImageView extends MsgItemView {
    /**
     * End gravity selects the right bubble and the start margin.
     */
    public RightImageView(Context context) {
        super(context, right());
    }
}
