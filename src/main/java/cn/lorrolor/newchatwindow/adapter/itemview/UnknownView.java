package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A message of a kind the window does not know. */
public class UnknownView extends MsgItemView {
    /**
     * Centred like a notice, so it gets no bubble or side margin.
     */
    public UnknownView(Context context) {
        super(context, center());
    }
}
