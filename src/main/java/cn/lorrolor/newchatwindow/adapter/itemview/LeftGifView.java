package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** An animated picture of the desk (shown by name). */
public class LeftGifView extends MsgItemView {
    /**
     * Start gravity: left bubble, with free room kept at its end.
     */
    public LeftGifView(Context context) {
        super(context, left());
    }
}
