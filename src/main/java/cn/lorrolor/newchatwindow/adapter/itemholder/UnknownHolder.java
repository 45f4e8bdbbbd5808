package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.UnknownView;

/** The row of UnknownView: shows the message's name or text (BaseHolder.setData). */
public class UnknownHolder extends BaseHolder {
    /**
     * Unknown kinds still get BaseHolder's name-or-text binding, not an empty row.
     */
    public UnknownHolder(UnknownView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
