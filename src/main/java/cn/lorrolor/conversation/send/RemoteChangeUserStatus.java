package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** An agent goes on or off line (1 / 0). */
public class RemoteChangeUserStatus extends BaseMsg {
    public RemoteChangeUserStatus(int isOnLine) {
        super(NMsgCode.remoteChangeUserStatus);
        // Sent as given. Nothing limits it to 1 or 0.
        put("status", isOnLine);
    }
}
