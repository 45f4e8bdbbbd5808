/*
 * Builds the video-call request message: the message code is set first, then the conversation,
 * task, type and description are added as fields.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor asks for a video call. */
public class RemoteStreamMedia extends BaseMsg {
    public RemoteStreamMedia(String converId, String taskId, int videoType, String description) {
        super(NMsgCode.remoteStreamMedia);
        put("converid", converId);
        put("taskid", taskId);
        // The video type goes out under the key "tasktype".
        put("tasktype", videoType);
        put("description", description);
    }
}
