package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A file of the desk (shown by name). */
public class LeftFileView extends MsgItemView {
    /**
     * Left gravity gives the left bubble and a wide end margin.
     */
    public LeftFileView(Context context) {
        super(context, left());
    }
}
