/*
 * Builds the visitor's answer, code 3041, to a video call; all four fields go into the body at
 * construction, and a null string is left out.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor answers a video call (operation: 2 accept, 3 refuse). */
public class RemoteCallBackStreamMedia extends BaseMsg {
    public RemoteCallBackStreamMedia(String converId, String taskId, int operation, String description) {
        super(NMsgCode.remoteCallBackStreamMedia);
        put("converid", converId);
        put("taskid", taskId);
        put("operation", operation);
        put("description", description);
    }
}
