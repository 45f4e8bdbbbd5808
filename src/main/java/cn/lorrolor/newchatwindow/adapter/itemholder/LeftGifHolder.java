package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftGifView;

/** The row of LeftGifView: shows the message's name or text (BaseHolder.setData). */
public class LeftGifHolder extends BaseHolder {
    /**
     * Binds like BaseHolder; only the view type differs.
     */
    public LeftGifHolder(LeftGifView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
