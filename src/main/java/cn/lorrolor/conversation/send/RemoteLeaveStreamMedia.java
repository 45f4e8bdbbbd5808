/*
 * Builds the message, code 3042, for leaving a video call; the user id comes from the caller
 * rather than from ntid(), and type is sent as a long.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor leaves a video call. */
public class RemoteLeaveStreamMedia extends BaseMsg {
    public RemoteLeaveStreamMedia(String converId, String taskId, String userId, long type) {
        super(NMsgCode.remoteLeaveStreamMedia);
        put("converid", converId);
        put("taskid", taskId);
        put("userid", userId);
        put("type", type);
    }
}
