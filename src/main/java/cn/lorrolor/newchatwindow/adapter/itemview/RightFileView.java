package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

/** A file of the visitor (shown by name). */
public class RightFileView extends MsgItemView {
    /**
     * End gravity gives the right bubble and a wide start margin.
     */
    public RightFileView(Context context) {
        super(context, right());
    }
}
