package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.conversation.msgutil.NMsgCode;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * A chat message of the visitor to the conversation: its kind (subType: 11 text, 12 picture...),
 * side (type: 1 the visitor's) and content (a JSON object with "message" and the fields of the
 * kind), which go to the desk as the body's fields and are kept as the local record.
 */
public class RemoteSendMessage extends BaseMsg {
    public RemoteSendMessage(String converId, int subType, String content, int type, String msgId) {
        this(converId, subType, content, type, msgId, ntid());
    }

    public RemoteSendMessage(String converId, int subType, String content, int type, String msgId, String userId) {
        super(NMsgCode.remoteSendMessage);
        // A null conversation id is sent as an empty string.
        converid = converId == null ? "" : converId;
        msgtype = subType;
        message = content;
        superMsgType = type;
        messageid = msgId;
        fromUser = userId;
        createat = MsgUtils.getMsgTime();
        templateId = GlobalUtilFactory.getGlobalUtil().templateId;
        try {
            JSONObject json = new JSONObject(content);
            // A "createTime" in the content replaces the local time. Without it, the time taken
            // above stays.
            createat = json.optLong("createTime", createat);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, json.opt(key));
            }
        } catch (Exception e) {
            // Content that is not a JSON object goes as plain text under "message".
            put("message", content);
        }
    }

    @Override
    public String createMsg4Send() {
        // The header fields are put last, so they replace any same-named keys copied from the
        // content.
        put("converid", converid);
        put("messageid", messageid);
        put("msgtype", msgtype);
        put("fromuser", fromUser);
        // Side 1 (the visitor's) is sent as user type 2, and any other side as 1.
        put("usertype", superMsgType == 1 ? 2 : 1);
        put("createat", createat);
        return super.createMsg4Send();
    }
}
