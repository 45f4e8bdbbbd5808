package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** An agent invites the visitor to evaluate the conversation. */
public class RemoteInviteEvaluationConverstion extends BaseMsg {
    public RemoteInviteEvaluationConverstion(String converId) {
        super(NMsgCode.remoteInviteEvaluationConverstion);
        // Only the conversation goes out. No user id is put.
        put("converid", converId);
    }
}
