package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVoiceView;

/** The row of RightVoiceView: shows the message's name or text (BaseHolder.setData). */
public class RightVoiceHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; no audio is loaded or played here.
     */
    public RightVoiceHolder(RightVoiceView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
