/*
 * Builds the message, code 3007, with the conversation id and the visitor's id as read from
 * SDKCoreManager when the object is made.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor ends the conversation. */
public class RemoteExitConversation extends BaseMsg {
    public RemoteExitConversation(String converId) {
        super(NMsgCode.remoteExitConversation);
        put("converid", converId);
        put("userid", ntid());
    }
}
