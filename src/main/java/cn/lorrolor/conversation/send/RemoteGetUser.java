/*
 * Builds the request, code 3012, whose only field is the visitor's id, read when the object is
 * made.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** Asks for the visitor's own information. */
public class RemoteGetUser extends BaseMsg {
    public RemoteGetUser() {
        super(NMsgCode.remoteGetUser);
        put("userid", ntid());
    }
}
