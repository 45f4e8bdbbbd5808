/*
 * Wraps GET requests to the conversation storage and template services behind a lazily created
 * single instance. Each call takes a base address from the SDK server map, adds the SDK token as
 * an "action" header, and reads the response body from the entry keyed "10". History messages are
 * parsed by RemoteNotifySendMessage, saved to the local database when their messageid is new, and
 * returned only for the current templateId. Template info retrieval is handed to
 * TemplateidManager.
 */
package cn.lorrolor.conversation.restful;

import android.text.TextUtils;

import cn.lorrolor.conversation.receive.RemoteNotifySendMessage;
import cn.lorrolor.conversation.restful.templateid.TemplateIdInfo;
import cn.lorrolor.conversation.restful.templateid.TemplateidManager;
import cn.lorrolor.dbcenter.NDbManger;
import cn.lorrolor.dbcenter.XNDbHelper;
import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NRestfulManager {

    private static NRestfulManager manager;

    /**
     * Created on the first call and reused by later calls.
     */
    public static NRestfulManager getInstance() {
        if (manager == null) {
            manager = new NRestfulManager();
        }

        return manager;
    }

    private NRestfulManager() {

    }


    public JSONArray getCoversationListByUserid(String siteId, String userId) {
        // This lookup sits outside the try, so a missing server entry throws to the caller instead
        // of returning null.
        String httpUrl = SDKCoreManager.getInstance().getServer("会话列表").get("waiterServer") + "/evs/" + siteId + "/storage/conversationstorage?";
        // The request asks for at most five conversations of the given customer.
        httpUrl += "a=gcc&customerid=" + userId + "&count=5";
        Map<String, String> head = new HashMap<>();
        head.put("action", SDKCoreManager.getInstance().getToken());
        Map<String, String> result = NHttpUitls.getInstance().doGet(httpUrl, head);
        NLogger.t("会话列表").d("获取某个人会话列表的url: %s; 结果： %s", httpUrl, result.toString());

        String jsondata = result.get("10");

        if (!TextUtils.isEmpty(jsondata)) {
            try {
                JSONObject jsonobject = new JSONObject(jsondata);
                // optJSONArray gives null when converids is missing or not an array, so null
                // covers both that case and an empty or unparsable body.
                JSONArray jsarr = jsonobject.optJSONArray("converids");

                return jsarr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public List<String> getHistoryMsgByConverId(String siteId, String converId, int page, int per_page, int currentTimestamp) {
        String httpUrl = SDKCoreManager.getInstance().getServer("历史消息").get("waiterServer") + "/evs/" + siteId + "/storage/conversationstorage?";
        // The caller's timestamp is sent as the order parameter.
        httpUrl += "a=gcm&converid=" + converId + "&page=" + page + "&per_page=" + per_page + "&order=" + currentTimestamp;

        Map<String, String> head = new HashMap<>();
        head.put("action", SDKCoreManager.getInstance().getToken());
        // The token header built above is passed in this request.
        Map<String, String> result = NHttpUitls.getInstance().doGet(httpUrl, head);
        NLogger.t("历史消息").i("获取历史消息的url: %s; 结果：%s", httpUrl, result.toString());
        String jsondata = result.get("10");
        if (!TextUtils.isEmpty(jsondata)) {
            try {
                List<String> msgList = new ArrayList<>();
                // The body must be a top-level JSON array; anything else throws and the method
                // returns null.
                JSONArray jsonarray = new JSONArray(jsondata);
                int len = jsonarray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject child = jsonarray.getJSONObject(i);
                    // The true flag marks the parsed message as coming from history.
                    RemoteNotifySendMessage localMessageJava = new RemoteNotifySendMessage(child, true);
                    String resultDb = localMessageJava.parseSendMessageJson(child);
                    if (!TextUtils.isEmpty(resultDb)) {
                        String messageId = child.optString("messageid", "");
                        //存入数据库 -start
                        XNDbHelper dbHelper = NDbManger.getInstance().getNDBHelper();
                        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
                        if (dbHelper != null) {
                            // Only messages not yet stored are saved and returned, so a repeated
                            // page adds nothing. isLoadHistory ends up reflecting the last stored
                            // message processed: false if it was new, true if it already existed.
                            if (dbHelper.checkNewMsg(messageId)) {
                                dbHelper.saveMsg(resultDb);

                                // Conversation ids begin with their templateId, so this keeps
                                // messages of the current template while still saving the others.
                                if (converId.startsWith(GlobalUtilFactory.getGlobalUtil().templateId)) {
                                    msgList.add(resultDb); //只返回当前会话templateId下的消息
                                }
                                if (globalUtil != null) {
                                    globalUtil.isLoadHistory = false;
                                }
                            } else {
                                if (globalUtil != null) {
                                    GlobalUtilFactory.getGlobalUtil().isLoadHistory = true;
                                }
                            }
                        }
                        //存入数据库 -end


                    }
                }
                // An empty list means the body parsed but held no new message for this template,
                // unlike null for a missing or bad body.
                return msgList;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public List<TemplateIdInfo> getTemplateInfoList() {
        Map map = SDKCoreManager.getInstance().getServer("接待组列表");
        // No configured template server gives null before any request is made.
        if (map == null) {
            return null;
        }

        String url = (String) map.get("waiterServer") + "/evs/" + GlobalUtilFactory.siteId + "/template";
        return TemplateidManager.getInstance().getTemplateidInfo(url);
    }
}
