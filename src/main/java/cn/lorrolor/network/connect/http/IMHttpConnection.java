/*
 * Talks to the IM server through short HTTP requests. shortConnectIM posts a handshake, reconciles
 * the server's message version with NIMLogicManager.localMaxVersion and starts the pull task.
 * sendMessage publishes heartbeats and messages, and retries through the handshake when a send
 * fails. pullMessage fetches pending messages through post and hands them to the manager. State is
 * shared through static NIMLogicManager fields (localMaxVersion, lastMsgTime, nextCheckInterval),
 * failures are reported with setShortConnectionException, and every request goes through
 * IMHttpUitls.doPost, whose reply body sits under key "10".
 */
package cn.lorrolor.network.connect.http;

import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.netcore.NIMLogicManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMHttpConnection {
    private NIMLogicManager imManager;
    private NIMClientConfig config;
    /**
     * Holds only the token header, which is set once in the constructor and sent with every
     * request.
     */
    private Map<String, String> header = new HashMap<>();
    private boolean isLogining = false;
    /**
     * Counts handshake retries after a failed send; it goes back to 0 after a successful send and
     * when the retry loop ends.
     */
    private int count = 0;

    public IMHttpConnection(NIMClientConfig mConfig, NIMLogicManager corePath) {
        this.config = mConfig;
        this.imManager = corePath;
        // config must not be null here, or the constructor throws a NullPointerException.
        header.put("token", config.get_token());
        Log.i("IM参数", "传入userid: " + config.get_userId());
    }

    /**
     * Leaves config and imManager null, so shortConnectIM returns 0 straight away.
     */
    public IMHttpConnection() {

    }

    /**
     * Returns 1 while isLogining is set, and 0 for no config, a missing body or any exception. It
     * returns 2 when the server answers code 200 and 3 for any other code, so only 2 and 3 come
     * from a parsed reply.
     */
    public int shortConnectIM() {
        if (isLogining) {
            return 1;
        }
        if (null == config) {
            return 0;
        }
        try {
            String url = config.get_http_serverUrl() + "/app/" + config.get_appkey() + "/handshake";
            JSONObject msg = imManager.creater.messageToJson(0, null);
            NLogger.t("IMCC-连接-短").e("短连接 参数: %s", msg.toString());
            Map<String, String> param = new HashMap<>();
            param.put("action", "json");
            param.put("param", msg.toString());
            Map<String, String> stringMap = IMHttpUitls.getInstance()
                    .doPost(url, param, header);
            // Key "10" is present only when the HTTP status was 200; without it the method returns
            // 0 without reporting an exception.
            String content = stringMap.get("10");
            if (null != content) {
                NLogger.t("IMCC-连接-短").i("短连接 url: %s, result: %s", url, content);
                JSONObject res = new JSONObject(content);
                int code = res.optInt("code");
                if (code == 200) {
                    String data = res.getString("data");
                    // If data has no resultMessage object, optJSONObject gives null and this chain
                    // throws; the catch then reports the exception and the method returns 0.
                    String resultMessageJSON = new JSONObject(data)
                            .optJSONObject("resultMessage")
                            .optString("content", "");
                    if (!TextUtils.isEmpty(resultMessageJSON)) { //成功，更改时间
                        JSONObject jsonObject = new JSONObject(resultMessageJSON);
                        long nextCheckInterval = jsonObject.optLong("nextCheckInterval", 7000);
                        NIMLogicManager.lastMsgTime = System.currentTimeMillis();
                        long versionid = jsonObject.optLong("versionid", 0L);
                        // A local version of 0 means nothing is known yet, so the server's
                        // versionid is adopted without pulling; otherwise a newer server version
                        // triggers a pull from the local one. Example: local 0 with server 15 sets
                        // local to 15; local 10 with server 15 calls pullMessage(10); local 15
                        // with server 15 does nothing.
                        if (0L == NIMLogicManager.localMaxVersion) {
                            NIMLogicManager.localMaxVersion = versionid;
                        } else if (NIMLogicManager.localMaxVersion < versionid) {
                            imManager.pullMessage(NIMLogicManager.localMaxVersion);
                        }
                        // The poll task starts with the server's interval, or with 7000 ms when
                        // the reply omits it.
                        imManager.startPullMessageTask(nextCheckInterval);
                    }
                    // Code 200 returns 2 even when resultMessage has no content; in that case
                    // time, version and poll task are left untouched.
                    return 2;  //成功
                } else {
                    imManager.setShortConnectionException();
                    return 3; //失败
                }
            }
        } catch (Exception e) {
            imManager.setShortConnectionException();
        }
        return 0; //网络或服务问题
    }

    /**
     * 发客服心跳
     */
    public void sendKeepLive() {
        // Method 1 with no message; the null-msg branch in sendMessage handles this case.
        sendMessage(1, null);
    }

    //短连接发消息
    public synchronized void sendMessage(int method, NIMMessage msg) {
        try {
            //url
            String url = config.get_http_serverUrl() + "/app/" + config.get_appkey() + "/publish";
            // The creator turns the method code and message into the request JSON; the same call
            // with method 0 builds the handshake.
            JSONObject msgJson = imManager.creater.messageToJson(method, msg);
            Map<String, String> param = new HashMap<>();
            param.put("action", "json");
            param.put("param", msgJson.toString());
            Map<String, String> stringMap = IMHttpUitls.getInstance().doPost(url, param, header);
            String content = stringMap.get("10");
            NLogger.t("IMCC-连接-消息-短").i("短连接发送消息 result ：%s ；参数: %s ；URL：%s",
                    stringMap.toString(), msgJson.toString(), url);
            // Heartbeats pass a null msg, so for them only a missing reply is reported here. Only
            // real messages get an acknowledgement or a retry.
            if (!TextUtils.isEmpty(content) && null != msg) {
                try {
                    JSONObject res;
                    res = new JSONObject(content);
                    int code = res.optInt("code", 0);
                    if (200 == code) {
                        // On success, a type 5, subtype 41 message aimed at the sent message id
                        // goes to receiveMessage, so the acknowledgement travels the same path as
                        // received messages.
                        NIMMessage nimMessage = new NIMMessage();
                        nimMessage.setTargetid(msg.getMessageid());
                        nimMessage.setType(5);
                        nimMessage.setSubType(41);
                        imManager.receiveMessage(nimMessage);
                        count = 0;
                        try { //更新轮训时间
                            if (res.has("nextCheckInterval")) {
                                // A nextCheckInterval in the reply replaces the shared poll
                                // interval; without one the old value stays.
                                NIMLogicManager.nextCheckInterval = res.optLong("nextCheckInterval");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Stops the keep-alive before retrying.
                        imManager.stopKalive();
                        // Tries the handshake up to three times, five seconds apart. Result 2
                        // resends the message and leaves the loop, result 3 returns at once, and
                        // anything else sleeps and tries again. Because count is reset only after
                        // the loop, a recursive resend that fails again starts from the current
                        // count, so nested retries share the same limit of three. Example:
                        // handshakes returning 0, 0, 2 resend after about ten seconds.
                        while (count < 3) {
                            int result = shortConnectIM();
                            count++;
                            NLogger.t("IMCC-连接-消息-短").e("短连接发送消息 发送失败, 5秒后重发, 重发次数: %s", count);
                            if (result == 2) { //连上，在发一次
                                // The message's own type is reused as the method code for the
                                // resend.
                                sendMessage(msg.getType(), msg);
                                break;
                            } else if (3 == result) {
                                return;
                            }
                            Thread.sleep(5000L);
                        }
                        count = 0;
                    }
                } catch (Exception e) {
                    imManager.setShortConnectionException();
                }
            } else if (TextUtils.isEmpty(content)) {
                imManager.setShortConnectionException();
            }
        } catch (Exception e) {
            imManager.setShortConnectionException();
        }
    }

    /**
     * Builds a JSON object from params, skipping entries with empty keys, posts it to the
     * pullmessage endpoint and returns the reply body. It returns null when the status was not 200
     * or when an exception was reported.
     */
    public String post(Map<String, Object> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            String json = jsonObject.toString();
            //url
            String url = config.get_http_serverUrl() + "/app/" + config.get_appkey() + "/pullmessage";
            Map<String, String> param = new HashMap<>();
            param.put("action", "json");
            param.put("param", json);
            Map<String, String> stringMap = IMHttpUitls.getInstance().doPost(url, param, header);
            String content = stringMap.get("10");
            NLogger.t("IMCC-连接-拉取消息").i("拉取历史消息的URL：%s ", url);
            NLogger.t("IMCC-连接-拉取消息").i("拉取历史消息的content ：%s ", content);
            // Key "20" holds the exception message from doPost when the request failed.
            NLogger.t("IMCC-连接-拉取消息").i("拉取历史消息的content2 ：%s ", stringMap.get("20"));
            return content;
        } catch (Exception e) {
            imManager.setShortConnectionException();
        }
        return null;
    }

    /**
     * Pulls messages newer than versionId for this user and session. Code 2001 is treated as being
     * kicked offline and reported as a connection exception, any other non-200 code stops the pull
     * task, and 200 walks the data array. A missing body marks the HTTP connection as lost.
     */
    public void pullMessage(long versionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", config.get_userId());
        map.put("versionid", versionId);
        map.put("fromate", 0);
        map.put("from", "ard");
        map.put("sessionid", imManager.sessionId);
        try {
            NLogger.t("IMCC-连接-拉取消息").i("拉取历史消息的params：%s ", map.toString());
            String jsonContent = post(map);
            if (!TextUtils.isEmpty(jsonContent) && jsonContent.contains("code")) {
                //请求成功
                JSONObject jsonObject = new JSONObject(jsonContent);
                int code = jsonObject.optInt("code");
                if (2001 == code) {//踢下线
                    imManager.setShortConnectionException();
                } else if (200 != code) { //不是默认值，终止拉取
                    imManager.stopPullMsgTask();
                } else {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // A 200 reply without a data array makes this line throw, and the exception is
                    // only printed.
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        int messageType = jsonObject.optInt("type");
                        // Type 5 carries an order message and type 6 a document message; each is
                        // copied into an NIMMessage and handed to receiveMessage. Type 8 is used
                        // only when its subtype is 67, and other types are skipped.
                        if (5 == messageType) {
                            //order
                            JSONObject orderMessage = jsonObject.optJSONObject("orderMessage");
                            NIMMessage nimMessage = new NIMMessage();
                            nimMessage.setContent(orderMessage.optString("content", ""));
                            nimMessage.setTargetid(orderMessage.optString("targetid", ""));
                            nimMessage.setType(5);
                            nimMessage.setSubType(orderMessage.optInt("type", 0));
                            nimMessage.setVersionid(orderMessage.optLong("versionid", 0));
                            imManager.receiveMessage(nimMessage);
                            NLogger.t("IMCC-连接-拉取消息").i("拉取的order历史消息版本号versionid: %s", orderMessage.optLong("versionid", 0));
                        } else if (6 == messageType) {
                            //document
                            JSONObject documentMessage = jsonObject.optJSONObject("documentMessage");
                            NIMMessage nimMessage = new NIMMessage();
                            nimMessage.setType(6);
                            nimMessage.setContentString(documentMessage.optString("contentString", ""));
                            nimMessage.setMessageid(jsonObject.optString("messageid", ""));
                            nimMessage.setSubType(documentMessage.optInt("type"));
                            nimMessage.setVersionid(documentMessage.optLong("versionid", 0));
                            imManager.receiveMessage(nimMessage);
                            NLogger.t("IMCC-连接-拉取消息").i("拉取的document历史消息版本号versionid: %s", documentMessage.optLong("versionid", 0));
                        } else if (8 == messageType) {
                            //result
                            JSONObject result = jsonObject.optJSONObject("resultMessage");
                            if (67 == result.optInt("type")) {//作为客服心跳
                                JSONObject content = new JSONObject(result.optString("content"));
                                long maxVersion = content.optLong("maxVersion", 0L);
                                // The local maximum only grows: local 20 with maxVersion 15 keeps
                                // 20, while local 10 with maxVersion 15 raises it to 15.
                                if (NIMLogicManager.localMaxVersion < maxVersion) {
                                    NIMLogicManager.localMaxVersion = maxVersion;
                                }
                                NIMLogicManager.lastMsgTime = System.currentTimeMillis();
                                // Unlike the handshake, the default interval here is 5000 ms.
                                NIMLogicManager.nextCheckInterval = content.optLong("nextCheckInterval", 5000L);
                                NLogger.t("IMCC-连接-拉取消息").i("拉取的内容: %s ", result.toString());
                                NLogger.t("IMCC-连接-拉取消息").i("重置当前最大本地版本号 %s", maxVersion);
                            }
                        }
                    }
                    // Blocks the calling thread for one second after each processed batch.
                    Thread.sleep(1000L);
                }
            } else {
                // Also refreshes lastMsgTime, so the time of the failed pull is recorded.
                imManager.httpConnectSuccess = false;  //断网
                NIMLogicManager.lastMsgTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
