/*
 * The typing-indicator row: setData() takes no message and sets the row's text to an ellipsis,
 * replacing whatever a recycled row last showed.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPreviewView;

/** The agent is typing: three dots. */
public class LeftPreviewHolder extends BaseHolder {
    public LeftPreviewHolder(LeftPreviewView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData() {
        view.contentView.setText("…");
    }
}
