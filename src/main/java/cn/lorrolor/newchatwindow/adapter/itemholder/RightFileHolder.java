package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightFileView;

/** The row of RightFileView: shows the message's name or text (BaseHolder.setData). */
public class RightFileHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; the file itself is neither opened nor fetched here.
     */
    public RightFileHolder(RightFileView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
