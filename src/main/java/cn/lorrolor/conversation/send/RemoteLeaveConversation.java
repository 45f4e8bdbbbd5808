package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor leaves the conversation (the window closed). */
public class RemoteLeaveConversation extends BaseMsg {
    public RemoteLeaveConversation(String converId) {
        super(NMsgCode.remoteLeaveConversation);
        put("converid", converId);
        // Carries the same two fields as RemoteExitConversation, but under code 3006 instead of
        // 3007.
        put("userid", ntid());
    }
}
