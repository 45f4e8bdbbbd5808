package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.widget.TextView;

import cn.lorrolor.emoji.XNEmotion;
import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.uiview.recyclerview.XNPullRecyclerView;
import cn.lorrolor.utils.entity.NMsg;

/** A text of the visitor, faded while it is being sent and marked when it failed. */
public class RightTextHolder extends BaseHolder {
    public final TextView sdk_tvContent;

    public RightTextHolder(RightTextView view, MsgTools msgTools) {
        super(view, msgTools);
        sdk_tvContent = view.contentView;
    }

    /** The row's bubble template; a new message's row is its own bubble. */
    public void setRightBubble(RightTextView bubble, boolean isNewMsg) {
    }

    public void setData(XNPullRecyclerView list, int position, NMsg msg) {
        // Null content shows as empty; the text goes through XNEmotion's expression conversion
        // before display.
        sdk_tvContent.setText(XNEmotion.getInstance().getExpressionString(sdk_tvContent.getContext(),
                msg.msgContent == null ? "" : msg.msgContent));
        refreshStatus(msg);
    }

    public void refreshStatus(NMsg msg) {
        // sendStatus 0 is drawn at half opacity, 2 shows the "!" mark, and any other value gives a
        // normal row.
        view.setAlpha(msg.sendStatus == 0 ? 0.5f : 1f);
        // On the visitor's side nameView is reused as the failure mark, so it never shows a sender
        // name.
        view.nameView.setVisibility(msg.sendStatus == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        view.nameView.setText("!");
    }
}
