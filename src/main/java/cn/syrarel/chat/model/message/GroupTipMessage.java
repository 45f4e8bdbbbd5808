/*
 * Renders a message that is not plain text as a centred system line: both chat bubbles are hidden
 * and the message's custom string is shown in their place.
 */
package cn.syrarel.chat.model.message;

import android.content.Context;
import android.view.View;

import cn.syrarel.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMMessage;

/**
 * A notice of a group (someone joined or left), shown across the chat list.
 */
public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * This does not go through getBubbleView, which would show one side, so it hides both side
     * panels itself and shows only systemMessage.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(getSummary(context));
    }

    @Override
    public String getSummary(Context context) {
        // A missing custom string yields an empty line rather than null, so neither setText nor a
        // caller of the summary gets null.
        return message.getCustomStr() == null ? "" : message.getCustomStr();
    }
}
