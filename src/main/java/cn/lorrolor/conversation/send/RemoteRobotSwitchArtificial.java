package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor asks to be passed from the robot to a person. */
public class RemoteRobotSwitchArtificial extends BaseMsg {
    /**
     * All three ids come from the caller. Nothing is read from the global state here.
     */
    public RemoteRobotSwitchArtificial(String converId, String userId, String templateId) {
        super(NMsgCode.remoteRobotSwitchArtificial);
        put("converid", converId);
        put("userid", userId);
        put("templateid", templateId);
    }
}
