package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor is (again) in the conversation's window. */
public class RemoteEnterConversation extends BaseMsg {
    public RemoteEnterConversation(String converId) {
        super(NMsgCode.remoteEnterConversation);
        put("converid", converId);
        // The user is always this SDK's visitor, read when the message is built.
        put("userid", ntid());
    }
}
