/*
 * Builds the request, code 3013, for the given user's conversations; a null userId leaves the body
 * empty.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** Asks for a user's conversations. */
public class RemoteGetUserConversation extends BaseMsg {
    public RemoteGetUserConversation(String userId) {
        super(NMsgCode.remoteGetUserConversation);
        put("userid", userId);
    }
}
