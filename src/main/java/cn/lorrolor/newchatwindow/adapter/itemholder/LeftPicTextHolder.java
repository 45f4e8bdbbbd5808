package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPicTextView;

/** A text of the desk with pictures: its text parts (the pictures are not loaded). */
public class LeftPicTextHolder extends LeftTextHolder {
    /**
     * Bound by LeftTextHolder.setData; image parts carry an empty text, so they add nothing to the
     * row.
     */
    public LeftPicTextHolder(LeftPicTextView view, MsgTools msgTools) {
        super(view, msgTools);
    }
}
