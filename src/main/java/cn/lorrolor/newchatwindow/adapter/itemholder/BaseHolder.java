package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.MsgItemView;
import cn.lorrolor.utils.entity.NMsg;

/** A row of the chat list. Rows of files, pictures, voice and notices show the message's name or text. */
public class BaseHolder extends RecyclerView.ViewHolder {
    protected final MsgItemView view;
    protected final MsgTools msgTools;

    public BaseHolder(MsgItemView view, MsgTools msgTools) {
        super(view);
        this.view = view;
        this.msgTools = msgTools;
    }

    public void setData(int position, NMsg msg) {
        // A non-empty picName wins over the content. An empty picName falls back to the text, and
        // null text shows an empty row.
        String text = !TextUtils.isEmpty(msg.picName) ? msg.picName : msg.msgContent;
        view.contentView.setText(text == null ? "" : text);
    }
}
