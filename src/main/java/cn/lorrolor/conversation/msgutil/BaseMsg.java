package cn.lorrolor.conversation.msgutil;

import cn.lorrolor.manager.SDKCoreManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the conversation layer. To the desk it goes as {"m": code, "body": {...}}
 * (createMsg4Send); a chat message is kept as the record the window and the local database read
 * (getMsg4DB: userId, toUsers = the setting, converId, msgTime, msgId, msgContent, msgType,
 * superMsgType, msgStatus, waiterId).
 */
public class BaseMsg {
    /**
     * Defaults are "" rather than null so getMsg4DB writes every key. org.json's put removes a key
     * whose value is null.
     */
    public String converid = "";
    public String messageid = "";
    public long createat;
    /** 11 text, 12 picture, 13 voice, 14 video, 15 rich page, 17 file. */
    public int msgtype = 11;
    public int status_msg;
    /** 0 a message of a person; other values are notices of the desk. */
    public int sys;
    /** The content: a JSON object of the message's kind. */
    public String message = "";
    /** 0 notice, 1 the visitor's, 2 the desk's. */
    public int superMsgType;
    public String templateId = "";
    public String fromUser = "";
    public String waiterId = "";

    /**
     * The code sent as "m", taken from NMsgCode. It is 0 through the no-argument constructor,
     * which messages read from the desk use.
     */
    protected final int m;
    protected final JSONObject body = new JSONObject();

    protected BaseMsg() {
        this(0);
    }

    protected BaseMsg(int m) {
        this.m = m;
    }

    /** Puts a field of the body; null is left out. */
    protected void put(String key, Object value) {
        try {
            // A JSONException here (for example for a NaN or infinite double) is made unchecked,
            // so constructors need no throws clause.
            body.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The visitor's id with the desk. */
    protected static String ntid() {
        return SDKCoreManager.getInstance().getNtid();
    }

    /**
     * Builds a fresh wrapper on each call. The body is the same object, so fields put after one
     * call show up in the next. Returns "" on failure.
     */
    public String createMsg4Send() {
        try {
            JSONObject json = new JSONObject();
            json.put("m", m);
            json.put("body", body);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Every key is written while fields hold non-null values. A field set to null loses its key.
     * Returns "" on failure.
     */
    public String getMsg4DB() {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", fromUser);
            json.put("toUsers", templateId);
            json.put("converId", converid);
            json.put("msgTime", createat);
            json.put("msgId", messageid);
            json.put("msgContent", message);
            json.put("msgType", msgtype);
            json.put("superMsgType", superMsgType);
            json.put("msgStatus", status_msg);
            json.put("waiterId", waiterId);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
