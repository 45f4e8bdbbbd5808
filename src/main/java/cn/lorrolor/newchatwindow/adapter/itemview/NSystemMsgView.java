package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A notice of the chat. */
public class NSystemMsgView extends MsgItemView {
    /**
     * Centred, so no bubble background, text colour or side margin is set.
     */
    public NSystemMsgView(Context context) {
        super(context, center());
    }
}
