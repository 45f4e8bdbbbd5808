package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A video of the visitor (shown by name; not played). */
public class RightVideoView extends MsgItemView {
    /**
     * End gravity: right bubble, with free room kept at its start.
     */
    public RightVideoView(Context context) {
        super(context, right());
    }
}
