package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftFileView;

/** The row of LeftFileView: shows the message's name or text (BaseHolder.setData). */
public class LeftFileHolder extends BaseHolder {
    /**
     * Binds like BaseHolder; only the view type differs.
     */
    public LeftFileHolder(LeftFileView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
