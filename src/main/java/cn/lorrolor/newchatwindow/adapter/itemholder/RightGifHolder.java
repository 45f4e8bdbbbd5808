package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightGifView;

/** The row of RightGifView: shows the message's name or text (BaseHolder.setData). */
public class RightGifHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; the animation is neither loaded nor played here.
     */
    public RightGifHolder(RightGifView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
