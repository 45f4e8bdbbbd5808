package cn.syrarel.chat.model.message;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.syrarel.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMMessage;

/**
 * A chat message as the chat list shows it: which side it stands on and its text.
 */
public abstract class Message {
    /**
     * Package-private: the subclasses set it in their constructors. MessageFactory never wraps a
     * null message.
     */
    TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /** Fills the row of the chat list. */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /** One line for the conversation list and notifications. */
    public abstract String getSummary(Context context);

    /** Shows the side of the row that this message belongs to and empties its bubble. */
    RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        // Rows are reused, so every view another kind of message may have shown is reset before
        // the bubble is filled.
        viewHolder.systemMessage.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        viewHolder.sending.setVisibility(View.GONE);
        viewHolder.error.setVisibility(View.GONE);
        if (!isSelf()) {
            // Only other people's messages show a sender line: the nickname, or the sender's id
            // when no nickname is set.
            viewHolder.sender.setText(message.getSenderNickname() == null ? message.getSender() : message.getSenderNickname());
        }
        RelativeLayout bubble = isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
        // Views added for an earlier message must not stay in a reused row.
        bubble.removeAllViews();
        return bubble;
    }
}
