package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A voice message of the visitor (shown by name; not played). */
public class RightVoiceView extends MsgItemView {
    /**
     * Right gravity gives the right bubble and a wide start margin.
     */
    public RightVoiceView(Context context) {
        super(context, right());
    }
}
