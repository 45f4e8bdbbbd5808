package cn.lorrolor.conversation.receive;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import org.json.JSONObject;

/**
 * A chat message from the conversation (live, or read back from the desk's history): the body
 * names the conversation, the message id and time, the kind (msgtype), the text or file fields,
 * who sent it (fromuser: userid, showname; usertype: 1 an agent, 2 the visitor) and whether it
 * is a notice (sys). It becomes the record the window and the local database read.
 */
public class RemoteNotifySendMessage extends BaseMsg {
    private final JSONObject json;

    public RemoteNotifySendMessage(JSONObject json, boolean isHistory) {
        this.json = json;
    }

    /** The record of this message; "" when the message names no conversation. */
    public String parseSendMessageJson() {
        // The message may come wrapped ({"m", "body"}) or as a bare body. Without a "body" object,
        // the whole json is read as the body.
        JSONObject body = json.optJSONObject("body");
        return parseSendMessageJson(body != null ? body : json);
    }

    public String parseSendMessageJson(JSONObject body) {
        try {
            converid = body.optString("converid", "");
            // No conversation id means no record. "" tells the caller to drop the message.
            if (converid.isEmpty()) {
                return "";
            }
            messageid = body.optString("messageid", "");
            // A missing time takes the time of parsing.
            createat = body.optLong("createat", System.currentTimeMillis());
            msgtype = body.optInt("msgtype", 11);
            sys = body.optInt("sys", 0);
            // A missing usertype counts as an agent's (1), so such a message shows as the desk's.
            int usertype = body.optInt("usertype", 1);
            JSONObject from = body.optJSONObject("fromuser");
            // fromuser comes either as an object {userid, showname} or as a plain id string.
            fromUser = from != null ? from.optString("userid", "") : body.optString("fromuser", "");
            JSONObject content = new JSONObject();
            content.put("message", body.optString("message", ""));
            content.put("sys", sys);
            content.put("usertype", usertype);
            if (from != null) {
                content.put("fromuser", from);
            }
            // Only the media fields present are copied. Absent ones stay out of the content
            // instead of appearing empty.
            for (String key : new String[]{"url", "sourceurl", "size", "duration", "extension", "position", "hyperurl", "hyperhtml"}) {
                if (body.has(key)) {
                    content.put(key, body.get(key));
                }
            }
            message = content.toString();
            // usertype 2 (the visitor) gives 1. Any other value gives 2, the desk's.
            superMsgType = usertype == 2 ? 1 : 2;
            status_msg = 1;
            // A visitor's message names no agent.
            waiterId = usertype == 2 ? "" : fromUser;
            // The setting is the text before the last '_': "a_b_c" gives "a_b". With no '_', or
            // one at index 0, the global setting is used instead.
            int cut = converid.lastIndexOf('_');
            templateId = cut > 0 ? converid.substring(0, cut) : GlobalUtilFactory.getGlobalUtil().templateId;
            return getMsg4DB();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
