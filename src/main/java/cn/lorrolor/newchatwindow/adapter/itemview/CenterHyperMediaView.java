package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A rich page of the desk across the list. Its page goes in its own row. */
public class CenterHyperMediaView extends MsgItemView {
    /**
     * Centred gravity means no bubble background, text colour or side margin.
     */
    public CenterHyperMediaView(Context context) {
        super(context, center());
    }
}
