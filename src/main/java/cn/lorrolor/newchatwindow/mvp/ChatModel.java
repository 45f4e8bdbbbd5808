/*
 * Supplies chat-window data operations that hold no state of their own. saveExitInfo writes a
 * group and an optional message into the SDK's "callback" config. closeChatSendMsg pulls a
 * displayable string from the newest message and passes it, with usertype 6, to the waiter chat
 * listener. saveLastMsg summarises the last message into the local conversation database on a pool
 * thread. The methods share no fields, so they may be called in any order, and saveLastMsg reads
 * conversation state when its background task runs, not when it is scheduled.
 */
package cn.lorrolor.newchatwindow.mvp;

import android.content.res.Resources;
import android.text.TextUtils;

import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.dbcenter.NDbManger;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.entity.NMsg;
import cn.lorrolor.waiterapi.NChat4Waiter;

import com.lorrolor.xnchatui.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatModel {

    /**
     * Saves the exit group and message for the callback config.
     */
    public void saveExitInfo(String group, String msg) {
        // An empty or null group stores nothing at all, not even the message.
        if (TextUtils.isEmpty(group)) {
            return;
        }
        JSONObject gsonObject = new JSONObject();
        try {
            gsonObject.put("group", group);
            // The group is saved before the message, and an empty msg skips the content write, so
            // nothing here replaces a stored content value.
            SDKCoreManager.getInstance().saveConfig("group", group, "callback");
            if (!TextUtils.isEmpty(msg)) {
                SDKCoreManager.getInstance().saveConfig("content", msg, "callback");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the last element of data is used, so the list must be non-empty: the get call sits
     * outside the try blocks and an empty list throws. The method writes "msg" and "usertype" into
     * the caller's object and then passes that same object to onLastMsg.
     */
    public void closeChatSendMsg(JSONObject object, List<NMsg> data) {
        //chat which close,send msg;
        NMsg msg = data.get(data.size() - 1);
        try {
            String result = msg.msgContent;
            // Content without the "notText" marker is read as a JSON array whose first element's
            // "text" field is the message, e.g. [{"text":"hi"}] yields "hi".
            if (!result.contains("notText")) {
                JSONArray array = new JSONArray(msg.msgContent);
                result = array.getJSONObject(0).optString("text");
            } else {
                // non-text messages carry an image or file name
                try {
                    JSONObject obj = new JSONObject(result);
                    // When both imgName and fileName are present, fileName wins because it is
                    // checked second.
                    if (obj.has("imgName")) {
                        result = obj.optString("imgName");
                    }
                    if (obj.has("fileName")) {
                        result = obj.optString("fileName");
                    }

                } catch (Exception e) {

                    // If the content is not a JSON object, it is parsed as an array whose first
                    // "text" value is itself a JSON object string holding imgName or fileName; a
                    // failure here falls to the outer catch.
                    JSONArray array = new JSONArray(msg.msgContent);
                    result = array.getJSONObject(0).optString("text");
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("imgName")) {
                        result = obj.optString("imgName");
                    }
                    if (obj.has("fileName")) {
                        result = obj.optString("fileName");
                    }
                }
            }
            object.put("msg", result);
        } catch (Exception e) {
            // Any parsing failure falls back to the raw content, and if even that put fails the
            // listener is not notified.
            try {
                object.put("msg", msg.msgContent);
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
            object.put("usertype", 6);
            // chatListener is read straight from the NChat4Waiter singleton, and any exception
            // from reaching or running onLastMsg is caught and printed.
            NChat4Waiter.getInstance().chatListener.onLastMsg(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at once and does its work on a thread from NtThreadPools. With a database helper and
     * a lastMsg whose superMsgType is non-zero, a one-line summary is saved; otherwise, if util
     * and the helper exist, both the customer-list and waiter-list rows go through upDateLastMsg
     * with empty strings and 3.
     */
    public void saveLastMsg(final GlobalUtil util, final NMsg lastMsg) {
        final NtThreadPools pools = NtThreadPools.getInstance();
        pools.getThread().execute(new Runnable() {
            @Override
            public void run() {
                final NConversationManager conversation = NSDKMsgUtils.getInstance()
                    .getConversationManager();
                if (NDbManger.getInstance().getNDBHelper() != null) {
                    // A null lastMsg or a superMsgType of 0 skips the summary and drops through to
                    // the upDateLastMsg branch below.
                    if (lastMsg != null && lastMsg.superMsgType != 0) {
                        String msgContent = "";
                        Resources resource = GlobalUtilFactory
                            .appContext.getResources();
                        String result;
                        // Media types map to string resources from the app context (12 to
                        // nt_picture_message, 15 to hypermedia, 13 to voice, 14 to video), and
                        // unknown types save an empty string.
                        if (lastMsg.msgType == 12) {
                            result = resource
                                .getString(R.string.nt_picture_message);
                        } else if (lastMsg.msgType == 15) {
                            result = resource
                                .getString(R.string.nt_hypermedia_message);
                        } else if (lastMsg.msgType == 11) {
                            msgContent = lastMsg.msgContent;
                            // Type 11 content that contains "text" is parsed as [{"text":...}] and
                            // replaced by that value; on a JSON error the raw content is kept.
                            if (!TextUtils.isEmpty(msgContent) && msgContent
                                .contains("text")) {
                                try {
                                    JSONArray array = new JSONArray(msgContent);
                                    JSONObject object = array.getJSONObject(0);
                                    String text = object.optString("text");
                                    msgContent = text;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            result = msgContent;
                        } else if (lastMsg.msgType == 13) {
                            result = resource
                                .getString(R.string.nt_voice_message);

                        } else if (lastMsg.msgType == 14) {
                            result = resource
                                .getString(R.string.nt_video_message);
                        } else {
                            result = "";
                        }
                        // The display name falls back to the waiter name when the conversation has
                        // no template name.
                        String realTemplateName = TextUtils
                            .isEmpty(conversation.templateName) ?
                            conversation.waitername : conversation.templateName;
                        // msgTime becomes a string by concatenation, e.g. 1500 is passed as
                        // "1500", alongside the fixed "0".
                        NDbManger.getInstance().getNDBHelper()
                            .saveLastMsg(util.templateId,
                                realTemplateName, conversation.waiterId,
                                conversation.waitername, result, "0",
                                "" + lastMsg.msgTime,
                                conversation.waiterIconUrl);
                        // Returning here keeps the summary just saved from being followed by the
                        // upDateLastMsg calls below.
                        return;
                    }
                }
                if (util != null && NDbManger.getInstance().getNDBHelper()
                    != null) {
                    // The customer-list row is keyed by util.templateId with true, and the
                    // waiter-list row by conversation.waiterId with false.
                    NDbManger.getInstance().getNDBHelper()
                        .upDateLastMsg(util.templateId,
                            NDbManger.getInstance()
                                .getCustListTableName(), "", "",
                            3, true);
                    NDbManger.getInstance().getNDBHelper()
                        .upDateLastMsg(conversation.waiterId,
                            NDbManger.getInstance()
                                .getWaiterListTableName(), "", "",
                            3,
                            false);
                }
            }
        });

    }
}
