/*
 * Builds the JSON kept for a text message from four NMsg fields: content, time, sys flag and send
 * state.
 */
package cn.lorrolor.utils.common;

import cn.lorrolor.utils.entity.NMsg;

import org.json.JSONException;
import org.json.JSONObject;

/** The stored content of a text message. */
public class NtMsgUtil {
    public static JSONObject getTextMsgJson(NMsg msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", msg.msgContent);
            json.put("createTime", msg.msgTime);
            json.put("sys", msg.sys);
            json.put("sendstatus", msg.sendStatus);
        } catch (JSONException e) {
            // A failed put is only printed, so the object comes back with the keys added up to
            // that point.
            e.printStackTrace();
        }
        return json;
    }
}
