/*
 * Turns the JSON of a message the local user sent into the record string built by getMsg4DB.
 * parseSendMessageJson first fills the inherited fields (converid, messageid, createat, msgtype,
 * status_msg, sys), then builds an inner JSON for the message type and stores it in message, and
 * last derives templateId from converid. For msgtype 15 it assembles a query URL from the
 * message's params plus local values and fetches the page HTML over HTTP. Fetched pages are cached
 * by full URL in a static map shared by all instances. Any exception, or a missing GlobalUtil,
 * gives an empty string.
 */
package cn.lorrolor.conversation.receive;

import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.servercenter.NServersManager;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析发送消息JSON的类
 */
public class RemoteReceiveSendMessage extends BaseMsg {

    private JSONObject jo;
    private boolean isHistoryMsg;

    /**
     * Keyed by the exact URL string; this class only adds entries and never removes any, so the
     * map grows with each distinct URL requested.
     */
    private static Map<String, String> htmlmap = new HashMap<>();//用来保存超媒体的整个网页源代码，下次再加载时先查看本地是否有，有就不用再去网络取了

    public String parseSendMessageJson(JSONObject sendMessageJson) {

        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();

        NConversationManager ncm = SDKCoreManager.getInstance().getConversationManager();

        // Returns before any field is set; callers such as the history loader treat an empty
        // result as "skip this message".
        if (globalUtil == null) {
            return "";
        }
        try {

            converid = sendMessageJson.optString("converid", "");
            messageid = sendMessageJson.optString("messageid", "");
            createat = sendMessageJson.optLong("createat", 0);

            // A message without msgtype defaults to 11 and takes the plain text branch below.
            msgtype = sendMessageJson.optInt("msgtype", 11);
            // status_msg and sys are fixed here, so every `sys == 0` check below passes and each
            // built message carries sendstatus 1.
            status_msg = 1;

            sys = 0;

            // 用户类型
            int usertype = globalUtil.clientType;

            if (msgtype == 11) {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                jsonobject.put("sys", sys);
                jsonobject.put("usertype", usertype);
                // The whole incoming JSON is kept as a string under body, so fields not copied
                // explicitly are still available later.
                jsonobject.put("body", sendMessageJson.toString());
                if (sys == 0) { // 非系统消息
                    jsonobject.put("sendstatus", 1);
                }
                message = jsonobject.toString();
            } else if (msgtype == 12) {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                jsonobject.put("url", sendMessageJson.optString("url"));
                // Local paths are a directory from GlobalUtil plus the message value used as a
                // file name, e.g. picdir "/d/pic/" and message "a.jpg" give "/d/pic/a.jpg".
                jsonobject.put("picthumbpath", globalUtil.picthumbdir
                        + sendMessageJson.optString("message", ""));
                jsonobject.put("sourceurl", sendMessageJson.optString("sourceurl"));
                jsonobject.put("picpath", globalUtil.picdir
                        + sendMessageJson.optString("message", ""));
                jsonobject.put("size", sendMessageJson.optString("size"));
                jsonobject.put("extension", sendMessageJson.opt("extension"));
                jsonobject.put("sys", sys);
                if (sys == 0) { // 非系统消息
                    jsonobject.put("sendstatus", 1);
                }
                jsonobject.put("body", sendMessageJson.toString());
                jsonobject.put("usertype", usertype);
                message = jsonobject.toString();
            } else if (msgtype == 13) {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                // For audio the url key takes the incoming sourceurl field, not url.
                jsonobject.put("url", sendMessageJson.optString("sourceurl"));
                jsonobject.put("path", globalUtil.audiodir
                        + sendMessageJson.optString("message", ""));
                jsonobject.put("size", sendMessageJson.optString("size"));
                jsonobject.put("duration", sendMessageJson.optInt("duration"));
                jsonobject.put("sys", sys);
                if (sys == 0) { // 非系统消息
                    jsonobject.put("sendstatus", 1);
                }
                jsonobject.put("body", sendMessageJson.toString());
                jsonobject.put("usertype", usertype);
                message = jsonobject.toString();
            } else if (msgtype == 14) {
                // msgtype 14 不生成message内容
            } else if (msgtype == 15) {
                StringBuilder sb = new StringBuilder();
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                // getJSONObject throws when params is missing; the outer catch then makes the
                // method return "".
                JSONObject hyperobject = sendMessageJson.getJSONObject("params");
                Iterator<String> iterator = hyperobject.keys();

                // If the server entry is missing, this lookup throws and the outer catch returns
                // "".
                String magicUrl = NServersManager.getInstance().getServer("超媒体").get("magicServer");

                String snapName = null;
                String snapId = null;
                String snapresultId = null;
                int snapcmttype=0;

                // Known keys get local values, other keys keep theirs; each pair is appended as
                // key=value& in the JSONObject's key order, e.g. {"xn_devicetype":"x","foo":"a b"}
                // gives "xn_devicetype=AndroidApp&foo=a+b&".
                while (iterator.hasNext()) {
                    String key = String.valueOf(iterator.next());
                    String value = hyperobject.getString(key);

                    if (key.equals("xn_siteid")) {
                        value = GlobalUtilFactory.siteId;
                    } else if (key.equals("xn_version")) {
                        value = "V3.1.4";
                    } else if (key.equals("xn_devicetype")) {
                        value = "AndroidApp";
                    } else if (key.equals("xn_userrole")) {
                        value = "1";
                    } else if (key.equals("xn_waiterid")) {
                        value = ncm.waiterId;
                    } else if (key.equals("xn_ntid")) {
                        value = SDKCoreManager.getInstance().getNtid();
                    } else if (key.equals("xn_cmtid")) //超媒体Id
                    {
                    } else if (key.equals("userid")) { //用户ID
                        value = SDKCoreManager.getInstance().getUserId();
                    } else if (key.equals("custome")) {
                    }

                    sb.append(key);
                    // A custome value containing snapcmtinfo is split: the text before the marker
                    // stays as query text and the rest, minus "snapcmtinfo=", is parsed as JSON
                    // for the snap fields. E.g. "a=1&snapcmtinfo={...}" gives customK "a=1&".
                    if (key.equals("custome") && !value.isEmpty()) {
                        Log.i("吸底超媒体测试", value);
                        String customK;
                        if (value.contains("snapcmtinfo")) {
                            customK = value.substring(0, value.indexOf("snapcmtinfo"));
                            String customV = value.replace(customK, "");
                            customV = customV.replace("snapcmtinfo=", "");

                            try {
                                JSONObject customobject = new JSONObject(customV);
                                snapName = customobject.optString("xn_snapcmtname", "");
                                snapId = customobject.optString("xn_snapcmtid", "");
                                snapresultId = customobject.optString("xn_snapresultid", "");
                                snapcmttype = customobject.optInt("xn_snapcmttype", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            customK = value;
                        }
                        // Encoding is undone for = and & so custom pairs stay separate query
                        // parameters: "a=1&b=2" passes through while a space becomes +.
                        String encodedK = URLEncoder.encode(customK).replace("%3D", "=").replace("%26", "&");
                        encodedK = encodedK.replace("%3D", "=").replace("%26", "&");
                        sb.append("=").append(encodedK).append("&");
                    } else {
                        sb.append("=").append(URLEncoder.encode(value)).append("&");
                    }

                }

                //吸底数传
                Map<String, String> hyperMapData = globalUtil.hyperdata;
                // hyperdata is serialised as JSON and appended without URL encoding; an empty map
                // yields "hmparams=" with no value.
                JSONObject hyperJSON = new JSONObject();
                if (hyperMapData != null) {
                    Iterator<String> dataIterator = hyperMapData.keySet().iterator();
                    while (dataIterator.hasNext()) {
                        String key = dataIterator.next();

                        hyperJSON.put(key, hyperMapData.get(key));
                    }
                }

                // sb already ends with &, so hmparams follows directly after the last pair.
                String httpUrl = magicUrl + "/magicbox/index?" + sb + "hmparams=" + (hyperJSON.length() == 0 ? "" : hyperJSON.toString());

                int position = sendMessageJson.optInt("position", 0);

                //position为10或11时追加参数
                if (position == 10 || position == 11) {
                    // Because datetime is the current time, each URL built for positions 10 and 11
                    // differs from earlier ones.
                    String tempparam = "&templateid=" + GlobalUtilFactory.getGlobalUtil().templateId + "&datetime=" + System.currentTimeMillis() + "&pagelevel=" + GlobalUtilFactory.getGlobalUtil().pageLevel;
                    httpUrl += tempparam;
                }

                String hyperhtml = "";
                // Scans the cache for an exact URL match; a found value means no HTTP request is
                // made below.
                if (htmlmap != null && htmlmap.size() > 0) {
                    for (Iterator keyIterator = htmlmap.keySet().iterator(); keyIterator.hasNext(); ) {
                        String key = (String) keyIterator.next();
                        if (key.equals(httpUrl)) {
                            hyperhtml = htmlmap.get(key);
                        }
                    }
                }

                String snaphyperhtml = null;
                if (htmlmap != null && htmlmap.size() > 0) {
                    for (Iterator keyIterator = htmlmap.keySet().iterator(); keyIterator.hasNext(); ) {
                        String key = (String) keyIterator.next();
                        if (key.equals(snaphyperhtml)) {
                            snaphyperhtml = htmlmap.get(key);
                        }
                    }
                }

                String snapUrl = null;

                // A snap page is built only when snapcmtinfo parsed to a non-empty name: the main
                // URL plus type and template parameters, with xn_cmtid, resultId and xn_cmtname
                // rewritten to the snap values and snapcmtinfo emptied.
                if (!TextUtils.isEmpty(snapName)) {
                    snapUrl = httpUrl + "&xn_snapcmttype=" + snapcmttype + "&templateid=" + GlobalUtilFactory.getGlobalUtil().templateId + "&datetime=" + System.currentTimeMillis() + "&pagelevel=" + GlobalUtilFactory.getGlobalUtil().pageLevel;
                    snapUrl = replaceReg(snapUrl, "xn_cmtid", snapId);
                    snapUrl = replaceReg(snapUrl, "resultId", snapresultId);
                    snapUrl = replaceReg(snapUrl, "xn_cmtname", URLEncoder.encode(snapName));
                    snapUrl = replaceReg(snapUrl, "snapcmtinfo","");
                    httpUrl = replaceReg(httpUrl, "snapcmtinfo","");
                    // The snap page is always fetched here and its result then stored in the
                    // cache.
                    snaphyperhtml = NHttpUitls.getInstance().doGet(snapUrl).get("10");
                    htmlmap.put(snapUrl, snaphyperhtml);
                }
                NLogger.t("超媒体").i("超媒体链接snap  url= " + snapUrl);

                // Fetch only when the cache gave nothing or an empty page; the result is cached
                // under the final URL.
                if (TextUtils.isEmpty(hyperhtml)) {

                    hyperhtml = NHttpUitls.getInstance().doGet(httpUrl).get("10");
                    htmlmap.put(httpUrl, hyperhtml);
                }
                NLogger.t("超媒体").i("超媒体链接url= " + httpUrl);
                jsonobject.put("hyperhtml", hyperhtml);
                jsonobject.put("hyperurl", httpUrl);
                jsonobject.put("position", position);
                //有snap内容时才添加snaphyperhtml
                if (!TextUtils.isEmpty(snaphyperhtml)) {
                    jsonobject.put("snaphyperhtml", snaphyperhtml);
                    jsonobject.put("hyperUrlSnap", snapUrl);
                }
                message = jsonobject.toString();
            } else if (msgtype == 17) { // 文件
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                jsonobject.put("url", sendMessageJson.optString("url"));
                jsonobject.put("filepath", globalUtil.filedir + sendMessageJson.optString("message", ""));
                jsonobject.put("size", sendMessageJson.optString("size"));
                jsonobject.put("extension", sendMessageJson.opt("extension"));
                jsonobject.put("sys", sys);
                jsonobject.put("usertype", usertype);
                if (sys == 0) { // 非系统消息
                    jsonobject.put("sendstatus", 1);
                }
                jsonobject.put("body", sendMessageJson.toString());
                message = jsonobject.toString();
            } else {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("message", sendMessageJson.optString("message", ""));
                jsonobject.put("body", sendMessageJson.toString());
                jsonobject.put("sys", sys);
                jsonobject.put("usertype", usertype);
                if (sys == 0) { // 非系统消息
                    jsonobject.put("sendstatus", 1);
                }
                message = jsonobject.toString();
            }

            superMsgType = 2;

            try {
                // templateId is converid up to its last underscore, e.g. "ab_c_123" gives "ab_c";
                // with no underscore lastIndexOf is -1, substring throws, and the global
                // templateId is used.
                templateId = converid.substring(0, converid.lastIndexOf("_"));
            } catch (Exception e) {
                templateId = globalUtil.templateId;
            }

            return getMsg4DB();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces each param=value pair, value running to the next & or the end, with param=toParam,
     * e.g. ("a=1&xn_cmtid=5", "xn_cmtid", "9") gives "a=1&xn_cmtid=9". param is used as a regex,
     * and a $ or backslash in toParam is read by replaceAll as a group reference or escape.
     */
    private String replaceReg(String url, String param, String toParam) {
        Pattern pattern = Pattern.compile("(" + param + "=[^&]*)");
        Matcher matcher = pattern.matcher(url);
        url = matcher.replaceAll("" + param + "=" + toParam);

        return url;
    }
}
