/*
 * Loads chat-window settings for the SDK, applies them to the conversation manager, and also
 * fetches conversation summaries, fast responses and fast questions and posts leave messages.
 * Settings JSON is read first from a local config entry keyed by the ntid in the
 * "chatwindowsettings" store, or from the built-in default when that entry is empty. It is then
 * fetched from the settings server, and parseSetting applies each version and reports it through
 * NConverCoreListener callbacks. initSettingsInfo refreshes the same cache entry in the
 * background. Every request takes its response body from the "10" entry of the map returned by
 * NHttpUitls.
 */
package cn.lorrolor.settings;

import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.msgutil.LeaveMsgSettingBody;
import cn.lorrolor.conversation.send.NFastQuestion;
import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.imfsm.NBusinessConditionQuerier;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.io.NConverCoreListener;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding no per-call state beyond the default settings text and the disconnect-time
 * fallback. All results land on the conversation manager, on NBusinessConditionQuerier statics or
 * in the config store.
 */
public class SettingsManager {
    /**
     * Created lazily by getInstance and cleared by destroyInstatnce.
     */
    private static SettingsManager settingsmanager;
    /**
     * Fallback settings in the same shape as a server reply: data.leaveMsg with a four-entry
     * params array, plus an sdk block of enable flags. Its sdk block has no common_problems,
     * enable_input_guide or sdkdisconnecttime keys, so parseSetting gives them 1, 1 and
     * defaultDisconnectTime. Its top-level disconnectionTime is not read by parseSetting.
     */
    private final String defaultSetting =
     "{"+
    "\"msg\":\"获取成功\","+
    "\"code\":200,"+
    "\"data\":{"+
    "\"leaveMsg\":{"+
    "\"is_replay_email\":1,"+
    "\"open_type\":0,"+
    "\"is_replay_sms\":0,"+
    "\"updateTime\":0,"+
    "\"params\":["+
    "{"+
    "\"isRequired\":0,"+
    "\"name\":\"name\","+
    "\"show\":1,"+
    "\"rank\":1,"+
    "\"message\":\"请输入您的昵称\","+
    "\"title\":\"姓名\","+
    "\"type\":\"text\","+
    "\"value\":\"请填写您的真实姓名\""+
    "},"+
    "{"+
    "\"isRequired\":0,"+
    "\"name\":\"phone\","+
    "\"show\":1,"+
    "\"rank\":2,"+
    "\"message\":\"请填写移动电话号码\","+
    "\"title\":\"电话\","+
    "\"type\":\"text\","+
    "\"value\":\"请填写移动电话号码\""+
    "},"+
    "{"+
    "\"isRequired\":0,"+
    "\"name\":\"email\","+
    "\"show\":1,"+
    "\"rank\":3,"+
    "\"message\":\"电子邮箱地址格式错误\","+
    "\"title\":\"邮箱\","+
    "\"type\":\"text\","+
    "\"value\":\"请填写您的邮箱地址\""+
    "},"+
    "{"+
    "\"isRequired\":0,"+
    "\"name\":\"content\","+
    "\"show\":1,"+
    "\"rank\":4,"+
    "\"message\":\"留言内容不能为空\","+
    "\"title\":\"留言\","+
    "\"type\":\"textarea\","+
    "\"value\":\"请将您的问题详细写下，我们会尽快与您联系。\""+
    "}"+
    "],"+
    "\"templateid\":\"\","+
    "\"url\":\"\","+
    "\"updater\":\"\","+
    "\"noticeContent\":\"公告内容：\\n请留下您的信息，客服会在第一时间回复您的消息111111111111\","+
    "\"createrTime\":1494403730309,"+
    "\"useable\":1,"+
    "\"isNotice\":0,"+
    "\"emailContent\":\"邮件内容\","+
    "\"creater\":\"admin\","+
    "\"smsContent\":\"短信内容\","+
    "\"siteid\":\"\","+
    "\"plan\":1"+
    "},"+
    "\"chatwindowid\":1,"+
    "\"name\":\"kf_99991std测试新环境站点\","+
    "\"logo\":\"\","+
    "\"autoconnect\":1,"+
    "\"sdk\":{"+
    "\"voice_recognition_position\":1,"+
    "\"enable_smallVideo\":1,"+
    "\"enable_voiceInfo\":1,"+
    "\"enable_face\":1,"+
    "\"enable_picture\":1,"+
    "\"enable_evaluate\":1,"+
    "\"enable_voice_recognition\":1,"+
    "\"enable_staffservice\":1"+
    "},"+
    "\"disconnectionTime\":300000,"+
    "\"fastQuestion\":[]"+
    "},"+
    "\"success\":true"+
    "}";
    /**
     * Private so that instances come only from getInstance.
     */
    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        // The first call builds the instance, and later calls return the same one until
        // destroyInstatnce clears it.
        if(settingsmanager == null) settingsmanager = new SettingsManager();
        return settingsmanager;
    }

    public void destroyInstatnce() {
        // Only drops the static reference, so the next getInstance builds a fresh object. Existing
        // references keep working on the old one.
        if(settingsmanager != null) settingsmanager = null;
    }


    /**
     * Refreshes the cached settings on a pool thread when the last refresh time is more than 48
     * hours old. It does not parse them or invoke any callback.
     */
    public void initSettingsInfo(){
        // Stored as a millisecond string under "settingsInfoTime". The default "0" means no
        // refresh has happened yet.
        String oldTime = (String) SDKCoreManager.getInstance().getConfig("settingsInfoTime", "0", "chatwindowsettings");
        final long nowT = System.currentTimeMillis();
        // Elapsed seconds. With the default "0", dTime is the whole current epoch in seconds, far
        // above the limit, so the first call always fetches. A value saved three hours earlier
        // gives 10800, which is below 172800, so nothing happens.
        long dTime = (nowT - Long.valueOf(oldTime)) / 1000;
        if (dTime > 48 * 60 * 60) {
            // Looked up on the calling thread and captured by the task.
            final Map<String, String> servers = SDKCoreManager.getInstance().getServer("聊窗设置");
            NtThreadPools.getInstance().getThread().execute(new Runnable() {
                @Override
                public void run() {
                    final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
                    // The timestamp is saved before the request, so the 48-hour window restarts
                    // even when the request yields nothing.
                    SDKCoreManager.getInstance().saveConfig("settingsInfoTime", nowT + "", "chatwindowsettings");
                    final String settingsInfo = getInfoFromNet(globalUtil, servers);
                    // The result is stored even when it is an empty string. getChatWindowSettings
                    // treats an empty entry as missing and falls back to defaultSetting.
                    SDKCoreManager.getInstance().saveConfig(SDKCoreManager.getInstance().getNtid(), settingsInfo, "chatwindowsettings");
                }
            });
        }
    }

    /**
     * 先解析本地缓存（无缓存时用默认设置），再从网络获取聊窗设置，内容有变化时重新解析
     *
     * @param key
     * @param callback
     */
    public void getChatWindowSettings(final String key, final NConverCoreListener callback) {
        //清空聊窗设置内容：例如清空离线留言信息等、以避免重复添加
        if (GlobalUtilFactory.getGlobalUtil() == null) return;
        // When GlobalUtil is null the method has already returned, and no callback fires at all.
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        globalUtil.leaveMsgNotice = null; // 清空上一次会话的留言公告，避免当前会话显示
        boolean success = false;//本地缓存信息是否成功

        // Cached settings are keyed by the ntid, the same key that initSettingsInfo and
        // parseSetting write.
        String settingsInfo2 = (String) SDKCoreManager.getInstance().getConfig(SDKCoreManager.getInstance().
                getNtid(), "", "chatwindowsettings");

        if (TextUtils.isEmpty(settingsInfo2)) {
            // defaultSetting is a non-empty literal, so the check below passes and the local parse
            // runs on every call that gets this far.
            settingsInfo2 = defaultSetting;
       }

        if (!TextUtils.isEmpty(settingsInfo2)) {
            success = true;
            parseSetting(key, callback, settingsInfo2, false, success);
        }

        // The network fetch runs directly on the caller's thread, unlike initSettingsInfo, which
        // uses the thread pool.
        final Map<String, String> servers = SDKCoreManager.getInstance().getServer("聊窗设置");
        String info = getInfoFromNet(GlobalUtilFactory.getGlobalUtil(), servers);
        // The reply is reparsed only when it is non-empty and differs character for character from
        // what was just parsed. In that case the callback fires a second time, and parseSetting
        // overwrites the cache. When the cache was empty, any server reply differs from the
        // default and so gets parsed and saved.
        if(!TextUtils.isEmpty(info)&&!info.equals(settingsInfo2)){
            parseSetting(key, callback, info, true, success);
        }
    }

    /**
     * Returns the settings body from the server, or "" on any failure. A failure is no network, a
     * null servers map, or any exception, including a null globalUtil or a body that is not a
     * String.
     */
    private String getInfoFromNet(GlobalUtil globalUtil, Map<String, String> servers) {
        String url;
        Map resultMap;
        String settingsInfo="";
        try {
            if (globalUtil.checkNetState() && servers != null) {
                // The URL is setting_server + "/webChat/" + siteId + "/sdk", and the token is sent
                // as the "action" parameter.
                url = servers.get("setting_server") + "/webChat/" +
                        GlobalUtilFactory.siteId + "/sdk";
                Map<String, String> params = new HashMap<>();
                params.put("action", SDKCoreManager.getInstance().getToken());
                resultMap = NHttpUitls.getInstance().doGet(url, params);
                NLogger.t("聊窗设置").i("网络获取: " + url + "  result = " + resultMap.toString());
                settingsInfo = (String) resultMap.get("10");
            }
        } catch (Exception e) {
        }
        return settingsInfo;
    }

    /**
     * Applies one settings JSON string: leave-message data is written to the conversation manager
     * and sent through onLeaveMsgInfo, and site data goes through onSettingsInfo. success is not
     * read here.
     */
    private void parseSetting(String key, NConverCoreListener callback, String settingsInfo, boolean fromNet, boolean success) {
        if(!TextUtils.isEmpty(settingsInfo)){
            // The cache is updated before the string is parsed, so a network reply is stored even
            // if parsing later fails.
            if(fromNet){
                //更新本地缓存
                SDKCoreManager.getInstance().saveConfig(SDKCoreManager.getInstance().getNtid(), settingsInfo, "chatwindowsettings");
            }

            final NConversationManager cm = SDKCoreManager.getInstance().getConversationManager();
            try {
                JSONObject returnJson = new JSONObject(settingsInfo);
                NLogger.t("聊窗设置").i(returnJson.toString());
                // getJSONObject throws when "data" or "leaveMsg" is absent. The catch below then
                // skips the rest, so no callback fires for this pass.
                JSONObject jsonObj = returnJson.getJSONObject("data");
                JSONObject leaveObj = jsonObj.getJSONObject("leaveMsg");

                // useable drives isAvailableLeavemsg: 0 disables leave messages, and any other
                // value enables them.
                int flvMsg = leaveObj.optInt("useable", 0);
                int plan = leaveObj.optInt("plan", 0);
                String url = leaveObj.optString("url", "");
                cm.leaveMsgPlan = plan;
                cm.leaveMsgURL = url;

                int isNotice = leaveObj.optInt("isNotice", 0);

                String noticeContent = "";
                if(leaveObj.has("noticeContent")){
                    noticeContent = leaveObj.optString("noticeContent", "");
                }

                String leavejso = "";
                leavejso = leaveObj.optString("leavejso", "");

                cm.isAvailableLeavemsg = flvMsg != 0;
                // This is a substring test on the serialized object, so it also matches "params"
                // inside any value. If the text matches but no params array exists, getJSONArray
                // throws and the catch below ends the parse.
                if (leaveObj.toString().contains("params")) {
                    JSONArray temarr = leaveObj.getJSONArray("params");

                    List<LeaveMsgSettingBody> beans = new ArrayList<LeaveMsgSettingBody>();

                    // Entries that are not objects are skipped, so beans can be shorter than the
                    // array. Only title, isRequired, show, value and message are copied; name,
                    // rank and type are ignored. The default JSON yields four beans in the listed
                    // order.
                    for (int i = 0; i < temarr.length(); i++) {
                        JSONObject temobj = temarr.optJSONObject(i);
                        if (temobj != null) {
                            LeaveMsgSettingBody temleavebean = new LeaveMsgSettingBody();
                            temleavebean.title = temobj.optString("title", "");
                            temleavebean.required = temobj.optInt("isRequired", 0);
                            temleavebean.show = temobj.optInt("show", 0);
                            temleavebean.value = temobj.optString("value", "");
                            temleavebean.message = temobj.optString("message", "");
                            beans.add(temleavebean);
                        }
                    }

                    if (callback != null) {
                        // The template id comes from GlobalUtil, not from the templateid field of
                        // this JSON.
                        callback.onLeaveMsgInfo(key, GlobalUtilFactory.getGlobalUtil().templateId, flvMsg, isNotice, noticeContent, leavejso, beans);
                    }
                }

                int isAuto = cm.autoconnect;
                // Only forwarded to onSettingsInfo and not stored on the conversation manager
                // here. It defaults to 0 when absent, and the default JSON gives 1.
                int autoconnect = jsonObj.optInt("autoconnect", 0);
                String logo = jsonObj.optString("logo", "");
                cm.enterpriseLogo = logo;
                String enterpriseName = jsonObj.optString("name", "");
                cm.enterpriseName = enterpriseName;
                // These start at 0, so without an sdk block the callback receives enable_evaluate
                // 0. Inside an sdk block, each missing key defaults to 1.
                int enable_staffservice = 0;
                int enable_picture = 0;
                int enable_smallVideo = 0;
                int enable_face = 0;
                int enable_evaluate = 0;
                int enable_voice_recognition = 0;
                int voice_recognition_position=0;
                int enable_voiceInfo=0;
                int common_problems=0;
                int enable_input_guide = 0;
                // This is also a substring test, so it matches "sdk" anywhere in the data text. If
                // no sdk object exists, getJSONObject throws and onSettingsInfo is skipped.
                if (jsonObj.toString().contains("sdk")) {
                    JSONObject sdkObj = jsonObj.getJSONObject("sdk");
                    if (sdkObj != null) {
                        common_problems = sdkObj.optInt("common_problems", 1);
                        enable_smallVideo = sdkObj.optInt("enable_smallVideo", 1);
                        enable_voiceInfo = sdkObj.optInt("enable_voiceInfo", 1);
                        enable_face = sdkObj.optInt("enable_face", 1);
                        enable_picture = sdkObj.optInt("enable_picture", 1);
                        enable_evaluate = sdkObj.optInt("enable_evaluate", 1);
                        enable_staffservice = sdkObj.optInt("enable_staffservice", 1);
                        enable_voice_recognition = sdkObj.optInt("enable_voice_recognition", 1);
                        voice_recognition_position = sdkObj.optInt("voice_recognition_position",1);
                        enable_input_guide = sdkObj.optInt("enable_input_guide", 1);
                        // Only clientType 2 copies the flags onto the conversation manager and
                        // resets the timeouts. Other client types just pass enable_evaluate
                        // through the callback.
                        if(GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                            cm.enable_evaluate = enable_evaluate;
                            cm.enable_face = enable_face;
                            cm.enable_picture = enable_picture;
                            cm.enable_smallVideo = enable_smallVideo;
                            cm.enable_voiceInfo = enable_voiceInfo;
                            cm.common_problems = common_problems;
                            cm.enable_staffservice = enable_staffservice;
                            cm.voice_recognition_position = voice_recognition_position;
                            cm.enable_voice_recognition = enable_voice_recognition;
                            cm.enable_input_guide = enable_input_guide;

                            try {
                                // Falls back to defaultDisconnectTime of 600000 ms when the key is
                                // absent. The default JSON therefore gives 600000, not the 300000
                                // in its disconnectionTime.
                                cm.sdkdisconnecttime = sdkObj.optLong("sdkdisconnecttime", defaultDisconnectTime);
                            }catch (Exception e){
                                cm.sdkdisconnecttime = defaultDisconnectTime;
                            }finally {
                                // The finally block copies the chosen value into four static
                                // timeouts shared by NBusinessConditionQuerier, whichever branch
                                // set it.
                                NBusinessConditionQuerier.BACKGROUND_TIMEOUT = cm.sdkdisconnecttime;
                                NBusinessConditionQuerier.NET_INVALID_TIMEOUT = cm.sdkdisconnecttime;
                                NBusinessConditionQuerier.FOREGROUND_IM_COUNTDOWN = cm.sdkdisconnecttime;
                                NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN = cm.sdkdisconnecttime;
                            }
                            Log.i("会话断开时间", "时间: "+cm.sdkdisconnecttime);

                        }

                    }
                }
                if (callback != null) {
                    // Passes the raw JSON string so that the listener can read fields not handled
                    // here.
                    callback.onSettingsInfo(enterpriseName, logo, autoconnect, enable_evaluate, settingsInfo);
                }
            } catch (JSONException e) {
                // Parse errors are only printed, and the listener gets no failure call for this
                // pass.
                e.printStackTrace();
            }
        }else{
            // Callers in this class pass only non-empty strings, so this branch runs only for
            // other input.
            loadSettingFail(callback);
        }

    }


    /**
     * Reports empty name and logo with enable_evaluate 0, keeping the conversation manager's
     * current autoconnect value.
     */
    private void loadSettingFail(NConverCoreListener callback){
        if(callback!=null){
            int autoconnect = SDKCoreManager.getInstance().getConversationManager().autoconnect;
            callback.onSettingsInfo("", "", autoconnect, 0, "");
        }
    }

    /**
     * This is 10*60*1000 ms, or 600000 ms (ten minutes). It is set when the instance is
     * constructed, so parseSetting sees it despite being declared later.
     */
    private int defaultDisconnectTime=10*60*1000;
    /**
     * 获取会话总结
     *
     * @param visitId
     * @return
     */
    public List<NConversationSummary> getSummarys(String visitId) {
        // Returns null when no server map exists, when the body is empty, when success is false,
        // or when code is not 200. The request and the "10" lookup sit outside the try, so
        // exceptions there reach the caller.
        Map<String, String> servers = SDKCoreManager.getInstance().getServer("会话总结");
        if (servers == null) return null;
        // The URL is setting_server + "/summary/" + visitId + "/entire", with the token as
        // "action".
        String url = servers.get("setting_server") + "/summary/" + visitId + "/entire";
        Map<String, String> params = new HashMap<>();
        params.put("action", SDKCoreManager.getInstance().getToken());
        Map resultMap = NHttpUitls.getInstance().doGet(url, params);
        String resultValue = (String) resultMap.get("10");
        NLogger.t("会话总结").i("url：" + url + "结果：" + resultValue);
        if (!TextUtils.isEmpty(resultValue)) {
            //解析结果数据
            try {
                JSONObject returnJson = new JSONObject(resultValue);
                // optInt returns 0 when "code" is missing, which fails the 200 check below.
                int code = returnJson.optInt("code");
                if (returnJson.optBoolean("success")) {
                    if (code == 200) {
                        JSONArray dataJSONArray = returnJson.optJSONArray("data");
                        //解析summarys NConversationSummary
                        List<NConversationSummary> nConversationSummaries = parseSummaryJson(dataJSONArray);
                        return nConversationSummaries;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析网络报文
     *
     * @param dataJSONArray data对应的json数组
     * @return
     */
    public List<NConversationSummary> parseSummaryJson(JSONArray dataJSONArray) {
        // Any exception returns null for the whole list, not a partial one. That includes a
        // non-object entry, which makes getJSONObject throw.
        if (dataJSONArray == null) return null;
        try {
            List<NConversationSummary> nConversationSummaries = new ArrayList<>();
            int dataLength = dataJSONArray.length();
            for (int i = 0; i < dataLength; i++) {
                NConversationSummary nConversationSummary = new NConversationSummary();
                //获取json
                JSONObject curDataJSONArray = dataJSONArray.getJSONObject(i);
                {
                    // optJSONArray returns null when "children" is missing or not an array.
                    // Calling toString then throws, so a single such entry makes the method return
                    // null.
                    nConversationSummary.children = curDataJSONArray.optJSONArray("children").toString();
                    nConversationSummary.content = curDataJSONArray.optString("content", "");
                    nConversationSummary.createdTime = curDataJSONArray.optLong("createdTime", 0);
                    nConversationSummary.creater = curDataJSONArray.optString("creater", "");
                    nConversationSummary.isCommon = curDataJSONArray.optBoolean("isCommon", false);
                    nConversationSummary.parentid = curDataJSONArray.optString("parentid", "");
                    // Missing rank and type both default to 1, while missing times default to 0.
                    nConversationSummary.rank = curDataJSONArray.optInt("rank", 1);
                    nConversationSummary.siteid = curDataJSONArray.optString("siteid", "");
                    nConversationSummary.startTime = curDataJSONArray.optLong("startTime", 0);
                    nConversationSummary.stopTime = curDataJSONArray.optLong("stopTime", 0);
                    nConversationSummary.summaryid = curDataJSONArray.optString("summaryid", "");
                    nConversationSummary.type = curDataJSONArray.optInt("type", 1);
                    nConversationSummary.updatedTime = curDataJSONArray.optLong("updatedTime", 0);
                    nConversationSummary.updater = curDataJSONArray.optString("updater", "");
                }
                nConversationSummaries.add(nConversationSummary);
            }
            return nConversationSummaries;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 常用话术
     *
     * @param siteId
     * @param clientId
     * @return
     */
    public List<NFastResponseBean> getFastRespones(String siteId, String customerId, String clientId) {
        // Returns null for an empty siteId, a missing server map, a failed reply, or a reply whose
        // success is false or whose code is not 200.
        if (TextUtils.isEmpty(siteId)) return null;
        Map<String, String> servers = SDKCoreManager.getInstance().getServer("常用话术");
        if (servers == null) return null;
        String baseUrl = servers.get("setting_server");
        String params;
        String requestUrl;
        // The four branches cover the combinations of the two ids. With only customerId "a", the
        // path is /fastResponse/{siteId}?templateid=a. With only clientId "b", it is ?userid=b.
        // With neither, it is the plain path.
        if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(clientId)) {
            params = "/fastResponse/" + siteId;
            requestUrl = baseUrl + params;
        } else if (!TextUtils.isEmpty(customerId) && TextUtils.isEmpty(clientId)) {
            params = "/fastResponse/" + siteId + "?templateid=" + customerId;
            requestUrl = baseUrl + params;
        } else if (TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(clientId)) {
            params = "/fastResponse/" + siteId + "?userid=" + clientId;
            requestUrl = baseUrl + params;
        } else {
            // With both ids present, the request goes to setting_server with no path added.
            params = "";
            requestUrl = baseUrl + params;
        }
        Map<String, String> map = new HashMap<>();
        map.put("action", SDKCoreManager.getInstance().getToken());
        //去网络拿结果
        Map resultMap = NHttpUitls.getInstance().doGet(requestUrl, map);
        String resultValue = (String) resultMap.get("10");
        // Logs the base URL, not requestUrl, so the logged address lacks the path and query.
        NLogger.t("常用话术").i("url= " + baseUrl + ";" + "结果：" + resultValue);
        if (!TextUtils.isEmpty(resultValue)) {
            try {
                JSONObject returnJson = new JSONObject(resultValue);
                int code = returnJson.optInt("code");
                if (returnJson.optBoolean("success")) {
                    if (code == 200) {
                        JSONArray dataJSONArray = returnJson.optJSONArray("data");
                        //解析fastResponseList NFastResponseBean
                        List<NFastResponseBean> nFastResponseBeanList = parseNFastResponseJson(dataJSONArray);
                        return nFastResponseBeanList;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 解析网络报文 NFastResponseBean
     * 相对应的类 NFastResponseBean
     *
     * @param dataJSONArray 数据源
     * @return
     */
    public List<NFastResponseBean> parseNFastResponseJson(JSONArray dataJSONArray) {
        // Any exception in the loop returns null without printing. For example, a non-object entry
        // makes optJSONObject return null, and the next jo call then throws.
        if (dataJSONArray == null) return null;
        try {
            List<NFastResponseBean> nfbList = new ArrayList<>();
            int dataLength = dataJSONArray.length();
            for (int i = 0; i < dataLength; i++) {
                JSONObject jo = dataJSONArray.optJSONObject(i);
                //创建bean
                NFastResponseBean nfb = new NFastResponseBean();
                //填充bean
                {
                    // The nested fastResponses array is parsed by the children parser and is null
                    // when the key is missing.
                    nfb.fastResponses = parseNfFastResponseChildrensJson(jo.optJSONArray("fastResponses"));
                    nfb.groupId = jo.optString("groupId", "");
                    nfb.groupName = jo.optString("groupName", "");
                    nfb.createrTime = jo.optLong("createrTime", 0);
                    nfb.level = jo.optInt("level", 0);
                    nfb.remark = jo.optString("remark", "");
                    nfb.templateid = jo.optString("templateid", "");
                    nfb.updater = jo.optString("updater", "");
                    nfb.updateTime = jo.optLong("updateTime", 0);
                    nfb.userid = jo.optString("userid", "");
                }
                nfbList.add(nfb);
            }
            return nfbList;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 常用话术
     * 平行解析 NFastResponseChildren
     * 相对应的类 NFastResponseChildren
     *
     * @param dataJSONArray 数据源
     * @return 返回解析结果
     */
    public List<NFastResponseChildren> parseNfFastResponseChildrensJson(JSONArray dataJSONArray) {
        // Any exception returns null for the whole list. A non-object entry leaves j null, and the
        // first field read on it throws.
        if (dataJSONArray == null) return null;
        try {
            List<NFastResponseChildren> nfcList = new ArrayList<>();
            int dataLength = dataJSONArray.length();
            for (int i = 0; i < dataLength; i++) {
                JSONObject j = dataJSONArray.optJSONObject(i);
                //填充javabean
                NFastResponseChildren nfc = new NFastResponseChildren();
                {
                    nfc.response = j.optString("response", "");
                    // A missing type defaults to 1, while level and rank default to 0.
                    nfc.type = j.optInt("type", 1);
                    nfc.createrTime = j.optLong("createrTime", 0);
                    nfc.groupId = j.optString("groupId", "");
                    nfc.itemId = j.optString("itemId", "");
                    nfc.level = j.optInt("level", 0);
                    nfc.rank = j.optInt("rank", 0);
                    nfc.siteid = j.optString("siteid", "");
                    nfc.title = j.optString("title", "");
                }
                //添加进list
                nfcList.add(nfc);
            }
            return nfcList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     *    常见问题
     * @param groupId 模板id
     * @param customerId 客户id
     * @return 网络返回的结果，失败时为空字符串
     */
    public String getFastQuestion(String groupId,String customerId){
        // NFastQuestion builds the query string from the site, group and customer ids.
        NFastQuestion nfq = new NFastQuestion(GlobalUtilFactory.siteId,groupId,customerId);
        String params = nfq.getParam();
        // The base comes from the "im_http" entry of the server map, which is used without a null
        // check, so a missing map throws to the caller.
        String fullUrl = SDKCoreManager.getInstance().getServer("常见问题").get("im_http")+"/evs/"+GlobalUtilFactory.siteId+"/storage/fastQuestion?"+params;
        // When groupId is set, templateid=groupId is appended after the built params.
        if(!TextUtils.isEmpty(groupId)) fullUrl = SDKCoreManager.getInstance().getServer("常见问题").get("im_http")+"/evs/"+GlobalUtilFactory.siteId+"/storage/fastQuestion?"+params+"&templateid="+groupId;
        // Unlike the other requests, this GET sends no token parameter.
        Map returnData = NHttpUitls.getInstance().doGet(fullUrl);
        String responseMessage = "";
        responseMessage = (String) returnData.get("10");
        if(!TextUtils.isEmpty(responseMessage)){
            return responseMessage;
        }
        // An empty or missing body comes back as "", never null.
        return "";
    }


    /**
     *     发送留言
     * @param param
     */
    public void sendLeaveMsg(String param){
        Map<String, String> servers = SDKCoreManager.getInstance().getServer("留言");
        // The URL is setting_server + "/leaveMsg/addLeaveMsg/" + siteId. The server map is not
        // null-checked, so a missing map throws here.
        String url = servers.get("setting_server")+"/leaveMsg/addLeaveMsg/"+GlobalUtilFactory.siteId;
        Map<String, Object> params = new HashMap<>();
        params.put("action", "json");
        params.put("param", param);
        // The POST result is discarded, so the caller gets no indication of success or failure.
        NHttpUitls.getInstance().doPost(url, params);
    }


}
