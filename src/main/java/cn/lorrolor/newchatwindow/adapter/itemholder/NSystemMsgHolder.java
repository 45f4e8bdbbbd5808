package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;

/** The row of NSystemMsgView: shows the message's name or text (BaseHolder.setData). */
public class NSystemMsgHolder extends BaseHolder {
    /**
     * Notices are bound by BaseHolder alone; this class only ties it to the centred view.
     */
    public NSystemMsgHolder(NSystemMsgView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
