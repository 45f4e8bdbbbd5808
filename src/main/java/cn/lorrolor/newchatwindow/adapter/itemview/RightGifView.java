package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** An animated picture of the visitor (shown by name). */
public class RightGifView extends MsgItemView {
    /**
     * Right side: the right bubble with a 48dp start margin.
     */
    public RightGifView(Context context) {
        super(context, right());
    }
}
