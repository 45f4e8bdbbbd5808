package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVoiceView;

/** The row of LeftVoiceView: shows the message's name or text (BaseHolder.setData). */
public class LeftVoiceHolder extends BaseHolder {
    /**
     * Keeps BaseHolder's binding; no audio is loaded or played here.
     */
    public LeftVoiceHolder(LeftVoiceView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
