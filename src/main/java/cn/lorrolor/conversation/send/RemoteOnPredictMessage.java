/*
 * Builds the typing preview, code 3004: the conversation id is read from the global util when the
 * object is made, kept in converid as well, and sent with the visitor's id and the text.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;
import cn.lorrolor.utils.base.GlobalUtilFactory;

/** What the visitor is typing, before it is sent. */
public class RemoteOnPredictMessage extends BaseMsg {
    public RemoteOnPredictMessage(String text) {
        super(NMsgCode.remoteOnPredictMessage);
        converid = GlobalUtilFactory.getGlobalUtil().converId;
        put("converid", converid);
        put("fromuser", ntid());
        put("message", text);
    }
}
