package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftImageView;

/** The row of LeftImageView: shows the message's name or text (BaseHolder.setData). */
public class LeftImageHolder extends BaseHolder {
    /**
     * Picture rows keep BaseHolder's binding; no picture is decoded or loaded here.
     */
    public LeftImageHolder(LeftImageView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
