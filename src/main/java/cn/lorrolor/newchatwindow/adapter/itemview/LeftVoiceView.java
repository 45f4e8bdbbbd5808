package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A voice message of the desk (shown by name; not played). */
public class LeftVoiceView extends MsgItemView {
    /**
     * Left gravity gives the left bubble and a wide end margin.
     */
    public LeftVoiceView(Context context) {
        super(context, left());
    }
}
