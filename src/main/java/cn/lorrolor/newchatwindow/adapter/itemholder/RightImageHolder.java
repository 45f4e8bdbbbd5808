package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;

/** The row of RightImageView: shows the message's name or text (BaseHolder.setData). */
public class RightImageHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; no picture is decoded or loaded here.
     */
    public RightImageHolder(RightImageView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
