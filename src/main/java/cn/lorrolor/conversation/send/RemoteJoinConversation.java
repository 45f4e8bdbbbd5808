/*
 * Builds the message, code 3008, by which the current user joins a conversation, with the join
 * kind and the id read from SDKCoreManager at construction.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** An agent joins a conversation. */
public class RemoteJoinConversation extends BaseMsg {
    public RemoteJoinConversation(String converId, int jointype) {
        super(NMsgCode.remoteJoinConversation);
        put("converid", converId);
        put("jointype", jointype);
        put("userid", ntid());
    }
}
