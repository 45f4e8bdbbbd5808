package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The answer to a request to share a conversation with another agent. */
public class NConversationAssociateSendResult extends BaseMsg {
    /**
     * All values go out as given. A null converId, taskId or description leaves that field out.
     */
    public NConversationAssociateSendResult(String converId, int operation, String taskId, int coopType, String description) {
        super(NMsgCode.remoteConversationAssociateResult);
        put("converid", converId);
        put("operation", operation);
        put("taskid", taskId);
        put("cooptype", coopType);
        put("description", description);
    }
}
