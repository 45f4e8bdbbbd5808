package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** The visitor leaves the queue for an agent. */
public class RemoteExitQueue extends BaseMsg {
    public RemoteExitQueue(int headto) {
        super(NMsgCode.remoteExitQueue);
        // headto is sent as given, together with the visitor's id.
        put("headto", headto);
        put("userid", ntid());
    }
}
