package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** What the agent is typing. */
public class LeftPreviewView extends MsgItemView {
    /**
     * Left gravity: same bubble and margins as a desk text.
     */
    public LeftPreviewView(Context context) {
        super(context, left());
    }
}
