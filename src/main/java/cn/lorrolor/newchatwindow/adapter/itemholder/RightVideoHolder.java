package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVideoView;

/** The row of RightVideoView: shows the message's name or text (BaseHolder.setData). */
public class RightVideoHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; the video is neither loaded nor played here.
     */
    public RightVideoHolder(RightVideoView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
