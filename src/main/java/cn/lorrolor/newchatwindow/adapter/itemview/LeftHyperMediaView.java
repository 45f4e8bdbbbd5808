package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A rich page of the desk on the left. Its page goes in its own row. */
public class LeftHyperMediaView extends MsgItemView {
    /**
     * Left side: the left bubble with a 48dp end margin.
     */
    public LeftHyperMediaView(Context context) {
        super(context, left());
    }
}
