package cn.syrarel.chat.model.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Wraps an IM message in the Message class for its kind: text, or a group notice otherwise.
 */
public class MessageFactory {

    /**
     * Returns null only for a null message.
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null) {
            return null;
        }
        // Only the first element decides. A text first element gives a TextMessage; anything else,
        // including no elements, gives a GroupTipMessage.
        if (message.getElementCount() > 0 && message.getElement(0) instanceof TIMTextElem) {
            return new TextMessage(message);
        }
        return new GroupTipMessage(message);
    }

    public static Message getLastMessage(TIMConversation conversation) {
        return getMessage(conversation.getLastMsg());
    }
}
