/*
 * Text chat message, built either around a received TIMMessage or from typed text for sending. Its
 * shown text and its summary both come from joining every text element of the message, and
 * showMessage puts that text into the bubble on the sender's side.
 */
package cn.syrarel.chat.model.message;

import android.content.Context;
import android.widget.TextView;

import cn.syrarel.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A text message.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message to send; its text is also its custom string, which the conversation list shows. */
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        message.setCustomStr(text);
    }

    private String getText() {
        StringBuilder text = new StringBuilder();
        // Non-text elements are skipped. For example, elements [text "Hi", image, text " all"]
        // give "Hi all", and a message with no elements gives an empty string.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        TextView tv = new TextView(context);
        tv.setText(getText());
        // getBubbleView runs first and empties the bubble, so the new TextView is its only child.
        getBubbleView(viewHolder).addView(tv);
    }

    @Override
    public String getSummary(Context context) {
        return getText();
    }
}
