/*
 * Builds the request, code 3015, for one page of an agent's waiting conversations; page number and
 * size are ints, so both are always in the body.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** Asks an agent's waiting conversations. */
public class RemoteGetPendingConversation extends BaseMsg {
    public RemoteGetPendingConversation(int pageNo, int pageSize) {
        super(NMsgCode.remoteGetPendingConversation);
        put("page", pageNo);
        put("rows", pageSize);
    }
}
