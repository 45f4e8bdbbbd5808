package cn.lorrolor.chatuicore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.lorrolor.api.inf.inner.OnDefaultPlusFunctionClickListener;
import cn.lorrolor.api.inf.inner.OnRefreshCurrentMsgListener;
import cn.lorrolor.api.inf.outer.CustomGoodsUICallback;
import cn.lorrolor.api.inf.outer.OnBackBtnClickListener;
import cn.lorrolor.api.inf.outer.OnChatVideoMsgListener;
import cn.lorrolor.api.inf.outer.OnCloseBtnClickListener;
import cn.lorrolor.api.inf.outer.OnCustomButtonListener;
import cn.lorrolor.api.inf.outer.OnHyperPageListener;
import cn.lorrolor.api.inf.outer.OnHyperUrlListener;
import cn.lorrolor.api.inf.outer.OnMsgLongClickListener;
import cn.lorrolor.api.inf.outer.OnPlusFunctionClickListener;
import cn.lorrolor.api.inf.outer.OnReceiveNMsgListener;
import cn.lorrolor.api.inf.outer.OnSendMsgResultListener;
import cn.lorrolor.api.inf.outer.OnUnreadMsgListener;
import cn.lorrolor.api.inf.outer.OnUrlClickListener;
import cn.lorrolor.api.inf.outer.XNGoodsListener;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.conversation.cManager.WaiterInfo;
import cn.lorrolor.conversation.msgutil.LeaveMsgSettingBody;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.conversation.send.NConversationAssociate;
import cn.lorrolor.conversation.send.RemoteEvaluationConversion;
import cn.lorrolor.conversation.send.RemoteSummaryConversation;
import cn.lorrolor.dbcenter.NDbManger;
import cn.lorrolor.filecenter.NtUploadFileManager;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.imfsm.NImEvent;
import cn.lorrolor.imfsm.NImLifecycleManager;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.manager.inf.outer.LorrolorGetTemplateIdsCallbak;
import cn.lorrolor.manager.io.NConverCoreListener;
import cn.lorrolor.network.imInf.utils.GlobalTimer;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.nsettings.LocalConfig;
import cn.lorrolor.push.IPushManager;
import cn.lorrolor.push.PushManagerFactory;
import cn.lorrolor.push.PushType;
import cn.lorrolor.richtext.RichTextBean;
import cn.lorrolor.servercenter.XmlParseUtil;
import cn.lorrolor.trailcollector.TrailCollector;
import cn.lorrolor.trailcollector.TrailType;
import cn.lorrolor.uiview.NPhoneEmoji;
import cn.lorrolor.utils.LifecycleHandler;
import cn.lorrolor.utils.base.GlobalConfig;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.common.NtMsgUtil;
import cn.lorrolor.utils.common.ObserverTools;
import cn.lorrolor.utils.entity.NMsg;
import cn.lorrolor.utils.entity.LorrolorChatListBean;
import cn.lorrolor.utils.entity.ObMsgBean;
import cn.lorrolor.utils.imageutil.BitmapUtil;

import com.lorrolor.xnchatui.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solid.ren.skinlibrary.SkinConfig;
import solid.ren.skinlibrary.loader.SkinManager;
import solid.ren.skinlibrary.utils.SkinFileUtils;

public class NSDKMsgUtils implements NConverCoreListener {

    private static final int MAX_NUM_MSG = 100;

    private static NSDKMsgUtils sInstance;
    private List<NMsg> msgList = new ArrayList<>();
    public XNChatUICoreListener nChatUICoreListener;
    public int supplierStatus = -2;
    public String showName = "";
    int newconver = 1;
    private Context nContext = null;

    public Map<String, NMsg> tempMap = new HashMap<>();
    public Hashtable<String, NMsg> sendingMap = new Hashtable<>();

    public long welcomeTipTime = 0;
    private Map<String, NMsg> allMsgQuene = new LinkedHashMap<>();

    public OnUnreadMsgListener _OnUnreadmsgListener;
    public NotifyCloseChatActivity _notifyCloseChatActivity;

    public OnUrlClickListener onUrlMsgClickListener;
    public OnChatVideoMsgListener onChatVideoMsgListener;
    public OnReceiveNMsgListener onReceiveNMsgListener;
    public OnSendMsgResultListener resultListener;
    public OnHyperUrlListener _OnHyperMsgListener;
    public OnBackBtnClickListener _backBtnClickListener;
    public OnCloseBtnClickListener _closeBtnClickListener;
    public OnHyperPageListener _OnHyperPageListener;
    public CustomGoodsUICallback _customGoodsUICallback;
    public XNGoodsListener _xnGoodsListener;
    public OnMsgLongClickListener _OnMsgLongClickListener;
    public OnPlusFunctionClickListener _OnPlusFunctionClickListener;
    public OnDefaultPlusFunctionClickListener _onDefaultPlusFuncClickListener;

    public HashMap<String, String> unreadMsgMap;
    private int tempUnreadNum;

    private int msgTimeout = 30 * 1000;

    private boolean isFirstLoadHistory = true;
    private String receiveSwiftmsgId = "";
    private String receiveSwiftFaildmsgId = "";
    private String uiConverId = "";
    private OnCustomButtonListener onCustomButtonListener;
    private LorrolorCoreCallback requestKFCallback;
    private LorrolorCoreCallback iMCallback;

    private NSDKMsgUtils() {
        SDKCoreManager.getInstance().setNSDKCoreListener(this);
    }

    public void setNChatUICoreListener(XNChatUICoreListener nChatUICoreListener) {
        this.nChatUICoreListener = nChatUICoreListener;
    }

    public static NSDKMsgUtils getInstance() {
        if (sInstance == null) {
            sInstance = new NSDKMsgUtils();
        }
        return sInstance;
    }

    public void setOnChatVideoMsgListener(OnChatVideoMsgListener l) {
        this.onChatVideoMsgListener = l;
    }

    public void setOnUnreadMsgListener(OnUnreadMsgListener listener) {
        _OnUnreadmsgListener = listener;
    }

    public void setOnNotifyCloseChatActivity(NotifyCloseChatActivity listener) {
        _notifyCloseChatActivity = listener;
    }

    public void removeOnUnreadMsgListener() {
        _OnUnreadmsgListener = null;
    }

    public void setOnReceiveNMsgListener(OnReceiveNMsgListener listener) {
        onReceiveNMsgListener = listener;
    }

    public void removeReceiveNMsgListener() {
        if (null != onReceiveNMsgListener) {
            onReceiveNMsgListener = null;
        }
    }

    public void setSendMsgResultListener(OnSendMsgResultListener listener) {
        this.resultListener = listener;
    }

    public void removeSendMsgResultListener() {
        if (null != resultListener) {
            resultListener = null;
        }
    }
    public void setOnUrlClickListener(OnUrlClickListener listener){
        onUrlMsgClickListener = listener;
    }

    public void removeUrlClickListener() {
        if (null != onUrlMsgClickListener) {
            onUrlMsgClickListener = null;
        }
    }

    public void setOnHyperMsgListener(OnHyperUrlListener listener) {
        _OnHyperMsgListener = listener;
    }

    public void setOnHyperPageListener(OnHyperPageListener listener) {
        _OnHyperPageListener = listener;
    }

    public void removeHyperMsgListener() {
        if (null != _OnHyperMsgListener) {
            _OnHyperMsgListener = null;
        }
    }

    public void setOnBackBtnClickListener(OnBackBtnClickListener listener) {
        _backBtnClickListener = listener;
    }

    public void removeBackBtnClickListener() {
        if (null != _backBtnClickListener) {
            _backBtnClickListener = null;
        }
    }

    public void setOnCloseBtnClickListener(OnCloseBtnClickListener listener) {
        _closeBtnClickListener = listener;
    }

    public void removeCloseBtnClickListener() {
        if (null != _closeBtnClickListener) {
            _closeBtnClickListener = null;
        }
    }

    public void setCustomGoodsUI(CustomGoodsUICallback callback) {
        _customGoodsUICallback = callback;
    }

    public void removeCustomGoodsUI() {
        if (null != _customGoodsUICallback) {
            _customGoodsUICallback = null;
        }
    }

    public void setXNGoodsListener(XNGoodsListener callback) {
        _xnGoodsListener = callback;
    }

    public void removeXNGoodsListener() {
        if (null != _xnGoodsListener) {
            _xnGoodsListener = null;
        }
    }

    public void setOnMsgLongClickListener(OnMsgLongClickListener callback) {
        _OnMsgLongClickListener = callback;
    }

    public void removeMsgLongClickListener() {
        if (null != _OnMsgLongClickListener) {
            _OnMsgLongClickListener = null;
        }
    }

    public void setOnGetTemplateIdInfos(LorrolorGetTemplateIdsCallbak callbak) {
        SDKCoreManager.getInstance().getTemplateInfoList(callbak);
    }

    public void saveConfig(String key, String value, String filename) {
        SDKCoreManager.getInstance().saveConfig(key, value, filename);
    }

    public void setOnPlusFunctionClickListener(OnPlusFunctionClickListener callback) {
        _OnPlusFunctionClickListener = callback;
    }

    public void setOnDefaultPlusFuncClickListener(OnDefaultPlusFunctionClickListener listener) {
        _onDefaultPlusFuncClickListener = listener;
    }

    public void removePlusFunctionClickListener() {
        if (null != _OnPlusFunctionClickListener) {
            _OnPlusFunctionClickListener = null;
        }
    }

    private void postFileACK(final NMsg tempMsg) {
        GlobalTimer globalTimer = GlobalTimer.getInstance();
        globalTimer.addRunable(new MsgSendstatusRunnable(tempMsg), 2000);

        ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).setMsg(1004, tempMsg.msgTime);
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        final String tmptemplateid = globalUtil.templateId;
        final String useId = getUserId();
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jso = new JSONObject();

                    jso.put("createTime", tempMsg.msgTime);
                    jso.put("sys", 0);
                    switch (tempMsg.msgType) {
                        case 11:
                            jso.put("message", tempMsg.msgContent);
                            jso.put("sendstatus", 0);
                            break;
                        case 12:
                            if (GlobalUtilFactory.getGlobalUtil().netStatus == 0) {
                                return;
                            }
                            if (!tempMsg.filePath.endsWith("gif")) {
                                BitmapUtil bitmapUtil = new BitmapUtil();
                                tempMsg.filePath = bitmapUtil.compressImage(tempMsg
                                        .filePath);
                            }
                            jso.put("sendstatus", 0);

                            jso.put("sourceurl", tempMsg.sourceUrl);
                            jso.put("url", tempMsg.thumbUrl);
                            jso.put("size", tempMsg.filesize);
                            jso.put("picpath", tempMsg.filePath);
                            jso.put("picthumbpath", tempMsg.thumbPath);
                            jso.put("isEmotion", tempMsg.isemotion);
                            jso.put("message", tempMsg.msgContent);
                            jso.put("sys", 0);

                            SDKCoreManager.getInstance().saveMsg(tempMsg.msgType, jso.toString(), tempMsg.superMsgType, tempMsg.msgID, tempMsg
                                    .converID, tmptemplateid);
                            if (nChatUICoreListener != null) {
                                nChatUICoreListener.notifySendStatus(true);
                            }
                            String result = new NtUploadFileManager().upLoadFile
                                    (tempMsg.filePath, NtUploadFileManager.FileType.PICTURE);
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    if (result.contains("url")) {

                                        JSONObject jsob = new JSONObject(result);
                                        JSONObject jso2 = jsob.getJSONObject("data");

                                        tempMsg.thumbUrl = jso2.getJSONObject("thumbnailImage").optString("url");
                                        String soureUrl = jso2.getJSONObject("srcFile")
                                                .optString("url", "");
                                        tempMsg.sourceUrl = soureUrl;
                                        tempMsg.msgContent = jso2.getJSONObject("thumbnailImage").optString("fileName");
                                        tempMsg.filesize = jso2.getJSONObject("thumbnailImage").optString("fileSize");

                                        jso.put("sendstatus", 0);
                                        jso.put("sourceurl", tempMsg.sourceUrl);
                                        jso.put("url", tempMsg.thumbUrl);
                                        jso.put("size", tempMsg.filesize);
                                        jso.put("picpath", tempMsg.filePath);
                                        jso.put("picthumbpath", tempMsg.thumbPath);
                                        jso.put("isEmotion", tempMsg.isemotion);
                                        jso.put("message", tempMsg.msgContent);
                                    } else {
                                        return;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                return;
                            }

                            break;
                        case 13:

                            jso.put("sendstatus", 0);
                            jso.put("sourceurl", tempMsg.thumbUrl);
                            jso.put("url", tempMsg.sourceUrl);
                            jso.put("size", tempMsg.filesize);
                            jso.put("path", tempMsg.filePath);
                            jso.put("duration", tempMsg.duration);
                            jso.put("message", tempMsg.msgContent);
                            jso.put("sys", 0);
                            SDKCoreManager.getInstance().saveMsg(tempMsg.msgType, jso.toString(), tempMsg.superMsgType, tempMsg.msgID, tempMsg
                                    .converID, tmptemplateid, useId);
                            String result2 = SDKCoreManager.getInstance().uploadFile(tempMsg.filePath, NtUploadFileManager.FileType.VOICE);
                            if (!TextUtils.isEmpty(result2)) {
                                try {
                                    String soureUrl;
                                    JSONObject jsob = new JSONObject(
                                            result2);

                                    JSONObject jso2 = jsob.getJSONObject("data");

                                    soureUrl = jso2.getJSONObject("srcFile")
                                            .optString("url", "");
                                    tempMsg.thumbUrl = soureUrl;
                                    tempMsg.msgContent = jso2.getJSONObject(
                                            "srcFile").optString("fileName");

                                    String sourceUrl = "";
                                    try {
                                        sourceUrl = jso2.getJSONObject(
                                                "targetFile").optString("url",
                                                "");

                                    } catch (Exception e) {
                                        sourceUrl = jso2.getJSONObject("srcFile").optString("url", "");
                                    }
                                    tempMsg.sourceUrl = sourceUrl;
                                    jso.put("sendstatus", 0);

                                    jso.put("sourceurl", tempMsg.thumbUrl);
                                    jso.put("url", tempMsg.sourceUrl);
                                    jso.put("size", tempMsg.filesize);
                                    jso.put("path", tempMsg.filePath);
                                    jso.put("duration", tempMsg.duration);
                                    jso.put("message", tempMsg.msgContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                return;
                            }
                            break;
                        case 14:
                            jso.put("sendstatus", 0);
                            jso.put("url", tempMsg.thumbUrl);
                            jso.put("picPath", tempMsg.picPath);
                            jso.put("sourceurl", tempMsg.videoUrl);
                            jso.put("videoPath", tempMsg.videoPath);
                            jso.put("duration", tempMsg.duration);
                            jso.put("message", tempMsg.msgContent);
                            jso.put("sys", 0);
                            SDKCoreManager.getInstance().saveMsg(tempMsg.msgType, jso.toString(), tempMsg.superMsgType, tempMsg.msgID, tempMsg
                                    .converID, tmptemplateid);
                            String result3 = SDKCoreManager.getInstance().uploadFile(tempMsg.videoPath, NtUploadFileManager.FileType.VEDIO);
                            if (!TextUtils.isEmpty(result3)) {
                                try {
                                    JSONObject jsob = new JSONObject(result3);
                                    JSONObject jso2 = jsob.getJSONObject("data");
                                    try {
                                        JSONObject screenshotProperties = jso2.getJSONObject("screenshotProperties");
                                        tempMsg.thumbUrl = screenshotProperties.optString("url");
                                    } catch(Exception e){
                                        e.printStackTrace();
                                    }
                                    JSONObject jsobSrcFileProperties = jso2.getJSONObject("srcFileProperties");
                                    tempMsg.videoUrl = jsobSrcFileProperties.optString("url");

                                    jsobSrcFileProperties.optInt("playTime", 0);

                                    jso.put("sendstatus", 0);
                                    jso.put("url", tempMsg.thumbUrl);
                                    jso.put("picPath", tempMsg.picPath);
                                    jso.put("sourceurl", tempMsg.videoUrl);
                                    jso.put("videoPath", tempMsg.videoPath);
                                    jso.put("duration", tempMsg.duration);
                                    jso.put("message", tempMsg.msgContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    if (GlobalUtilFactory.getGlobalUtil().netStatus == 0) {
                        tempMsg.sendStatus = 2;
                        SDKCoreManager.getInstance().saveMsg(tempMsg.msgType, jso.toString(), tempMsg.superMsgType, tempMsg.msgID, tempMsg
                                .converID, tmptemplateid, useId);
                    } else {
                        SDKCoreManager.getInstance().sendMsg(tempMsg.msgType, jso.toString(), tempMsg.superMsgType, tempMsg.msgID, tempMsg
                                .converID, tempMsg.getFromUser());

                        sendingMap.put(tempMsg.msgID, tempMsg);
                        if (nChatUICoreListener != null) {
                            nChatUICoreListener.notifySendStatus(sendingMap.size()
                                    == 0 ? false : true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendDefaultTrail(String trailjson) {
        SDKCoreManager.getInstance().sendDefaultTrail(trailjson);
    }

    public void sendTextMsg(String msg) {
        String msgId = MsgUtils.getMsgId();
        sendTextMsg(msg, msgId);
    }

    private boolean specialTextMsg(String msg) {
        if (msg == null) {
            return false;
        }
        String str = nContext.getResources().getString(R.string.xn_swifttorobot);
        if (msg.equals(str)) {
            if (getConversationManager().waiterType == 3) {
                sendRobotSwitchMsg();
                return true;
            }
        }
        return false;
    }

    public void sendTextMsg(String msg, String msgId) {

        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (specialTextMsg(msg)) {
            return;
        }
        NMsg nMsg = createTextMsg(msg, msgId);

        postFileACK(nMsg);

        addMsgQuenu(nMsg);

    }

    public String getNtid() {
        return SDKCoreManager.getInstance().getNtid();

    }

    public String getUserId() {
        return SDKCoreManager.getInstance().getUserId();
    }

    public void sendTextMsg2Net(String msg) {
        NMsg nMsg = createTextMsg(msg, MsgUtils.getMsgId());
        postFileACK(nMsg);
    }

    private NMsg createLeftTextMsg(String msg, String msgId) {
        NMsg nMsg = new NMsg();
        JSONArray mJsonArrayContent = new JSONArray();
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("text", msg);
            mJsonObject.put("textSize", 14);

            mJsonObject.put("textStyles", "");

            mJsonObject.put("richType", "");

            mJsonObject.put("data", "");
            mJsonArrayContent.put(mJsonObject);

            nMsg.msgContent = mJsonArrayContent.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        nMsg.msgType = 11;
        nMsg.superMsgType = 2;
        nMsg.msgID = msgId;
        nMsg.msgTime = MsgUtils.getMsgTime();
        nMsg.converID = uiConverId;
        nMsg.sys = 0;
        return nMsg;
    }

    public NMsg createTextMsg(String msg, String msgId) {
        NMsg nMsg = new NMsg();
        nMsg.msgType = 11;
        nMsg.superMsgType = 1;
        nMsg.msgContent = NPhoneEmoji.encode(msg);
        nMsg.msgID = msgId;
        nMsg.msgTime = MsgUtils.getMsgTime();
        nMsg.converID = uiConverId;
        nMsg.sys = 0;
        return nMsg;
    }

    public void showRightTextMsg(final String msg, int type) {
        sendTextMsg(msg);
    }

    public void showLeftTextMsg(String msg, int sendStatus, int type) {
        NMsg tmpNMmsg = createTextMsg(msg, MsgUtils.getMsgId());
        NMsg nMsg = createLeftTextMsg(msg, MsgUtils.getMsgId());
        nMsg.sendStatus = sendStatus;
        SDKCoreManager.getInstance().saveMsg(nMsg.msgType, NtMsgUtil.getTextMsgJson(tmpNMmsg).toString(), nMsg.superMsgType, nMsg.msgID, nMsg.converID, GlobalUtilFactory.getGlobalUtil().templateId);
        addMsgQuenu(nMsg);
    }

    public void showTextMsg(String msg) {
        NMsg nMsg = createTextMsg(msg, MsgUtils.getMsgId());
        nMsg.sendStatus = 1;
        addMsgQuenu(nMsg);
    }

    public void sendPicMsg(String path, String resize, int isemotion) {
        String msgId = MsgUtils.getMsgId();

        sendPicMsg(path, resize, isemotion, msgId);
    }

    public void sendPicMsg(String path, String resize, int isemotion,
                           String msgId) {

        NMsg nMsg = new NMsg();
        nMsg.msgType = 12;
        nMsg.superMsgType = 1;
        nMsg.thumbPath = resize;
        nMsg.filePath = path;
        nMsg.msgTime = MsgUtils.getMsgTime();
        nMsg.msgID = msgId;
        nMsg.isemotion = isemotion;
        nMsg.sys = 0;
        nMsg.converID = uiConverId;

        postFileACK(nMsg);
        addMsgQuenu(nMsg);

    }

    public void sendVideoMsg(String picpath, String videoPath, float duration) {
        String msgId = MsgUtils.getMsgId();
        sendVideoMsg(picpath, videoPath, duration, msgId);
    }

    public void sendVideoMsg(String picPath, String videoPath, float duration, String msgId) {
        NMsg nMsg = new NMsg();
        nMsg.superMsgType = 1;
        nMsg.msgTime = MsgUtils.getMsgTime();
        nMsg.msgType = 14;
        nMsg.picPath = picPath;
        nMsg.sys = 0;
        nMsg.videoPath = videoPath;
        nMsg.msgID = msgId;
        nMsg.duration = duration;
        nMsg.converID = uiConverId;

        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        postFileACK(nMsg);
        addMsgQuenu(nMsg);
    }

    public void sendVoiceMsg(String path, float duration) {
        String msgId = MsgUtils.getMsgId();

        sendVoiceMsg(path, duration, msgId);

    }

    public void sendVoiceMsg(String path, float duration,
                             String msgId) {
        NMsg nMsg = new NMsg();
        nMsg.superMsgType = 1;
        nMsg.msgType = 13;
        nMsg.filePath = path;
        nMsg.msgTime = MsgUtils.getMsgTime();
        nMsg.duration = duration;
        nMsg.msgID = msgId;
        nMsg.sys = 0;
        nMsg.converID = uiConverId;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        postFileACK(nMsg);
        addMsgQuenu(nMsg);
    }

    public void sendRobotSwitchMsg() {
        String converid = uiConverId;
        String userid = SDKCoreManager.getInstance().getNtid();
        String templateid = GlobalUtilFactory.getGlobalUtil().templateId;
        SDKCoreManager.getInstance().sendRobotSwitchArtificial(converid, userid, templateid);
        showTextMsg(nContext.getResources().getString(R.string.xn_swifttorobot));
    }

    // Always returns null; the message is already queued for display.
    public NMsg sendSystemMsg(String sys, String msgTxt, long msgTime) {
        removeSameMsg(sys);
        NMsg msg = getnMsg(sys, msgTxt, msgTime);
        addMsgQuenu(msg);
        return null;
    }

    private NMsg getnMsg(String sys, String msgTxt, long msgTime) {
        if (msgTime == 0) {
            msgTime = MsgUtils.getMsgTime();
        }
        NMsg msg = new NMsg(sys);
        msg.msgType = 11;
        msg.superMsgType = 0;
        msg.msgContent = msgTxt;
        msg.msgID = sys;
        msg.sys = 0;
        msg.msgTime = msgTime;
        msg.converID = uiConverId;
        return msg;
    }

    public void sendSystemMsg(String sys, String msgTxt) {
        sendSystemMsg(sys, msgTxt, MsgUtils.getMsgTime());
    }

    public void sendValuationMsg(int id, String remark, RemoteEvaluationConversion.NtEvaluation... ntEvaluations) {
        SDKCoreManager.getInstance().sendEvaluation(uiConverId, id, remark, ntEvaluations);
    }

    public void removeSameMsg(String... sys) {
        if (sys != null && tempMap.size() != 0 && msgList != null) {
            synchronized (this) {
                int length = sys.length;
                boolean iscontain = false;
                for (int i = 0; i < length; i++) {
                    if (tempMap.containsKey(sys[i])) {
                        iscontain = true;
                        NLogger.t("去重").i(sys + "");
                        tempMap.remove(sys[i]);
                    }
                }
                if (!iscontain) {
                    return;
                }
                List<NMsg> List_Msg = new ArrayList<NMsg>();
                for (Map.Entry<String, NMsg> entry : tempMap.entrySet()) {
                    List_Msg.add(entry.getValue());
                    NLogger.t("去重").i("entry.getValue=" + entry.getValue());
                }
                Collections.sort(List_Msg, new Comparator<NMsg>() {
                    public int compare(final NMsg obj1, final NMsg obj2) {
                        return ((obj1.msgTime - obj2.msgTime) >= 0) ? 1 : -1;
                    }
                });
                msgList.clear();
                msgList.addAll(List_Msg);
                if (nChatUICoreListener != null) {
                    nChatUICoreListener.onNotifyFreshListview(msgList, null, 1);
                }
            }
        }
    }

    public void clearMsgquene() {
        if (tempMap != null) {
            if (!tempMap.isEmpty()) {
                tempMap.clear();
            }
        }
        changeMsgStatus();
        if (msgList != null && msgList.size() != 0) {
            msgList.clear();
        }

    }

    public List<NMsg> getCurrentMsgList() {
        return this.msgList;
    }

    public void addMsgQuenu(NMsg msg) {
        synchronized (this) {
            try {
                if (msg != null && msgList != null) {
                    boolean isthisconversation = false;
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                        if (TextUtils.isEmpty(msg.converID) || msg.converID.contains
                                (GlobalUtilFactory.getGlobalUtil().templateId)) {
                            isthisconversation = true;
                        }
                    } else if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                        if (msg.converID.contains(GlobalUtilFactory.getGlobalUtil()
                                .templateId) || TextUtils.isEmpty(msg.converID)) {
                            isthisconversation = true;
                        } else if (TextUtils.isEmpty(msg.toUser)
                                || msg.toUser.equals(GlobalUtilFactory.getGlobalUtil().toUser)) {
                            isthisconversation = true;
                        }
                    }
                    if (!isthisconversation) {
                        return;
                    }
                    if (msg.msgTime <= 0) {
                        msg.msgTime = MsgUtils.getMsgTime();
                    }

                    if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                        if (tempMap.containsKey(msg.msgID)) {
                            if (msg.msgID.equals("conversationsum")) {
                                boolean c = false;
                                for (Map.Entry<String, NMsg> entry : tempMap
                                        .entrySet()) {
                                    String currentM = entry.getValue().msgContent;
                                    if (msg.msgContent.endsWith(currentM)) {
                                        c = true;
                                        tempMap.remove(entry);
                                        break;
                                    }
                                }
                                if (!c) {
                                    msg.msgID = "conversationsum"
                                            + MsgUtils.getMsgId();
                                }
                            }
                        }

                    }

                    XNChatUICoreListener xnChatUICoreListener = nChatUICoreListener;


                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2
                            && msg.sys != 0) {
                        Iterator<Map.Entry<String, NMsg>> iter = tempMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, NMsg> entry = iter.next();
                            String currentM = entry.getValue().msgContent;

                            if (msg.msgContent == null || currentM == null) {
                                continue;
                            }
                            if (msg.msgContent.equals(currentM)) {
                                tempMap.remove(entry.getValue().msgID);
                                break;
                            }
                        }
                        if (msg.sys == 1) {
                            welcomeTipTime = msg.msgTime;
                        }

                    }

                    if (tempMap.containsKey("logo") && msg.msgID.equals("logo")) {
                        return;
                    }
                    if (tempMap.containsKey("msgPredict")) {
                        if (msg.msgID.equals("msgPredict")) {
                            return;
                        } else if (!msg.msgID.startsWith("as")) {
                            tempMap.remove("msgPredict");
                        }
                    }

                    tempMap.put(msg.msgID, msg);

                    List<NMsg> List_Msg = new ArrayList<NMsg>();
                    NMsg tmpMsg = null;
                    for (Map.Entry<String, NMsg> entry : tempMap
                            .entrySet()) {
                        if (!TextUtils.isEmpty(entry.getValue().toUser) && !entry.getValue().toUser.contains(GlobalUtilFactory.getGlobalUtil().templateId) || !TextUtils.isEmpty(entry.getValue().converID) && !entry.getValue().converID.contains(GlobalUtilFactory.getGlobalUtil().templateId)) {

                            NLogger.e("一个会话,出现两种 templateId !toUser="
                                    + entry.getValue().toUser + "; converID="
                                    + entry.getValue().converID + "; templateId="
                                    + GlobalUtilFactory.getGlobalUtil().templateId);
                            continue;
                        }

                        if (entry.getValue().msgID.equals("logo")
                                && !GlobalUtilFactory.getGlobalUtil().initListFinish) {
                            tmpMsg = entry.getValue();
                            continue;
                        }

                        List_Msg.add(entry.getValue());
                    }
                    Collections.sort(List_Msg, new Comparator<NMsg>() {
                        public int compare(final NMsg obj1, final NMsg obj2) {
                            return ((obj1.msgTime - obj2.msgTime) >= 0) ? 1 : -1;
                        }
                    });

                    if (tmpMsg != null) {
                        List_Msg.add(0, tmpMsg);
                    }
                    if (xnChatUICoreListener != null) {
                        NLogger.t("UI刷新").i("消息内容：%s", msg.toString());

                        xnChatUICoreListener.onNotifyFreshListview(List_Msg, msg, 2);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean showHistoryMsg(int lastMsgSize) {
        if (getInstance().isVisitor()) {
            return false;
        }
        GlobalUtilFactory.getGlobalUtil().isLoadHistory = false;
        NLogger.t("历史消息").i("------获取本地的历史消息------");

        Map<String, NMsg> map = getHistoryMsgFromLocal(lastMsgSize, true);

        int insertSize = showHistory(map);

        isFirstLoadHistory = false;
        return insertSize > 0 ? true : false;
    }

    public boolean showHistoryMsgForDb(int lastMsgSize) {
        if (getInstance().isVisitor()) {
            return false;
        }
        GlobalUtilFactory.getGlobalUtil().isLoadHistory = false;

        Map<String, NMsg> map = getHistoryMsgFromLocal(lastMsgSize, false);

        int insertSize = showHistory(map);

        return insertSize > 0 ? true : false;
    }

    public void showHistoryCurrentMsg(final OnRefreshCurrentMsgListener currentMsgListener) {
        NtThreadPools.getInstance().getThread()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, LorrolorChatListBean> currentMap = getHistoryCurrentMsgFromLocal();

                        if (currentMap == null || currentMap.size() == 0) {
                            return;
                        }

                        List<LorrolorChatListBean> List_Msg = new ArrayList<>();

                        for (Map.Entry<String, LorrolorChatListBean> entry : currentMap.entrySet()) {
                            List_Msg.add(entry.getValue());
                        }

                        Collections.sort(List_Msg, new Comparator<LorrolorChatListBean>() {
                            public int compare(final LorrolorChatListBean obj1, final LorrolorChatListBean obj2) {
                                return ((obj1.lastMsgTime - obj2.lastMsgTime) >= 0) ? -1 : 1;
                            }
                        });

                        currentMsgListener.OnRefreshCurrentMsg(List_Msg);
                    }
                });

    }

    public int showHistory(Map<String, NMsg> maptemp, Map<String, NMsg> lastHistoryMap) {

        if (maptemp == null || maptemp.size() == 0
                || msgList == null || getInstance().isVisitor()) {
            return 0;
        }

        List<NMsg> msgList = new ArrayList<>();
        Set<String> keys = lastHistoryMap.keySet();
        for (String key : keys) {
            NMsg msg = lastHistoryMap.get(key);

            if (this.msgList.contains(msg)) {
                this.msgList.remove(msg);
                tempMap.remove(key);

            }
        }

        checkHisMsg(maptemp, msgList);

        showHistory(msgList, 2);

        return msgList.size();

    }

    private void showHistory(List<NMsg> msgList, int index) {

        this.msgList.clear();
        this.msgList.addAll(0, msgList);
        Collections.sort(this.msgList, new Comparator<NMsg>() {
            public int compare(final NMsg obj1, final NMsg obj2) {
                return ((obj1.msgTime - obj2.msgTime) >= 0) ? 1 : -1;
            }
        });

        long firstMsgTime = 0;
        String newMsgId = getConversationManager().newMsgId;
        if (!TextUtils.isEmpty(newMsgId) && tempMap.containsKey(newMsgId)) {
            NMsg msg = tempMap.get(newMsgId);
            firstMsgTime = msg.msgTime;
            firstMsgTime--;
        } else if (msgList.size() > 0) {
            firstMsgTime = msgList.get(msgList.size() - 1).msgTime;
            firstMsgTime = firstMsgTime + 20;
        } else {
            firstMsgTime = 0;
        }

        XNChatUICoreListener xnChatUICoreListener = nChatUICoreListener;
        if (xnChatUICoreListener != null) {
            xnChatUICoreListener.onNotifyFreshListview(this.msgList, null, 3);
            xnChatUICoreListener.onNotifyFreshHistoryMsg(firstMsgTime > 0, firstMsgTime);
        }
    }

    public int showHistory(Map<String, NMsg> maptemp) {
        if (maptemp == null || maptemp.size() == 0 || msgList == null) {
            return 0;
        }

        List<NMsg> msgList = new ArrayList<NMsg>();

        checkHisMsg(maptemp, msgList);

        Collections.sort(msgList, new Comparator<NMsg>() {
            public int compare(final NMsg obj1, final NMsg obj2) {
                return ((obj1.msgTime - obj2.msgTime) >= 0) ? 1 : -1;
            }
        });
        showHistory(msgList, 1);
        return msgList.size();
    }

    private void checkHisMsg(Map<String, NMsg> maptemp, List<NMsg> msgList) {
        for (String key : maptemp.keySet()) {
            if (!tempMap.containsKey(key)) {
                tempMap.put(key, maptemp.get(key));
            }
        }

        for (NMsg value : tempMap.values()) {
            msgList.add(value);
        }
    }

    @Override
    public void onReceiveMsg(String message) {
        onReceiveMsg(message, null);
    }

    public void paserReceiveMsg(final Map<String, NMsg> map,
                                final JSONObject jsob) {
        try {
            NImLifecycleManager.newEvent(NImEvent.RECEIVE_MSG);

            String msgFromUser = null;
            String msgContent = jsob.optString("msgContent", "");
            if (TextUtils.isEmpty(msgContent)) {
                return;
            }
            int msgType = jsob.optInt("msgType", 11);
            String msgID = jsob.optString("msgId", "");
            long msgTime = jsob.optLong("msgTime", 0);
            String fromUsers = jsob.optString("toUsers", "");
            String converId = jsob.optString("converId", "");
            if (converId.isEmpty()) {
                converId = jsob.optString("converid", "");
            }
            String waiterId = jsob.optString("waiterId", "");

            if (!TextUtils.isEmpty(converId)) {
                ConversationInfo conversationInfo = getConversationManager().getConversationInfo(converId);
                if (conversationInfo != null) {
                    conversationInfo.setLastMsgTime(System.currentTimeMillis());
                }
                if (!converId.startsWith(GlobalUtilFactory.getGlobalUtil()
                        .templateId) && map != null) {
                    return;
                }
                if (map == null && !converId.contains(GlobalUtilFactory
                        .getGlobalUtil().templateId)) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(uiConverId) && !converId.equals(uiConverId)) {
                return;
            }

            NMsg nMsg = null;
            if (10010 == msgType) {
                msgType = 11;
            }
            JSONObject json = new JSONObject(msgContent);
            if (json.has("fromuser")) {
                JSONObject fromUser = json.optJSONObject("fromuser");
                msgFromUser = fromUser.optString("showname", "");
            }

            if (11 == msgType) {
                int sys = json.optInt("sys", -1);
                if (sys == 3) {
                    return;
                }
                String msgTxt = json.optString("message", "");
                if (msgTxt.contains("<p>") && msgTxt.contains("</p>")) {
                    msgTxt = msgTxt.replace("<p>", "").replace("</p>", "")
                            .replace("<br>", "").replace("</br>", "");
                }
                RichTextBean parseRichText = new RichTextBean();
                JSONArray jArray = parseRichText.parseRichText(msgTxt);

                nMsg = new NMsg();
                nMsg.msgType = 11;
                nMsg.superMsgType = 2;
                nMsg.msgContent = jArray.toString();
                nMsg.msgID = msgID;
                nMsg.userName = msgFromUser;
                nMsg.sys = sys;
                nMsg.converID = converId;
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject tmpjson = jArray.getJSONObject(i);
                    String richtype = tmpjson.optString("richType");
                    if (richtype.equals("image")) {
                        nMsg.isPicText = true;
                        break;
                    }
                }

                int userType = json.optInt("usertype", 1);
                findMsgsendStatus(nMsg, json);
                findSuperMsgType(nMsg, userType);


            } else if (17 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 17;
                nMsg.msgID = msgID;
                nMsg.sys = 0;
                nMsg.msgContent = "unknown";
                nMsg.userName = msgFromUser;
                nMsg.converID = uiConverId;
                if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                    nMsg.superMsgType = 1;
                } else {
                    nMsg.superMsgType = 2;
                }
            } else if (12 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 12;
                nMsg.msgID = msgID;
                JSONObject jsPic = new JSONObject(msgContent);

                nMsg.picName = jsPic.optString("message");
                nMsg.msgContent = nMsg.picName;
                nMsg.thumbPath = jsPic.optString("picthumbpath");
                nMsg.thumbUrl = jsPic.optString("url");
                nMsg.sourceUrl = jsPic.optString("sourceurl");
                nMsg.filePath = jsPic.optString("picpath");
                nMsg.filesize = jsPic.optString("size");
                nMsg.extension = jsPic.optString("extension");
                nMsg.sys = jsPic.optInt("sys");

                int userType = jsPic.optInt("usertype", 1);
                nMsg.superMsgType = 2;
                nMsg.userName = msgFromUser;
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, jsPic);
                findSuperMsgType(nMsg, userType);

            } else if (13 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 13;
                nMsg.msgID = msgID;
                JSONObject jsonvoice = new JSONObject(msgContent);

                nMsg.picName = jsonvoice.optString("message");
                nMsg.msgContent = nMsg.picName;
                nMsg.thumbUrl = jsonvoice.optString("url");
                nMsg.thumbPath = jsonvoice.optString("path");
                nMsg.filesize = jsonvoice.optString("size");
                nMsg.duration = jsonvoice.optInt("duration");
                nMsg.sys = jsonvoice.optInt("sys");
                int userType = jsonvoice.optInt("usertype", 2);
                nMsg.superMsgType = 2;
                nMsg.userName = msgFromUser;
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, jsonvoice);
                findSuperMsgType(nMsg, userType);

            } else if(14 == msgType){
                JSONObject json2 = new JSONObject(msgContent);
                nMsg = new NMsg();
                nMsg.msgID = msgID;
                nMsg.userName = msgFromUser;
                nMsg.msgType = 14;

                if(json2.has("data")){
                    JSONObject dataJsonObject = json2.getJSONObject("data");
                    JSONObject srcFileProperties = dataJsonObject.getJSONObject("srcFileProperties");

                    JSONObject screenshotProperties = null;
                    try {
                        screenshotProperties = dataJsonObject.getJSONObject("screenshotProperties");
                        nMsg.picName = screenshotProperties.optString("fileName");
                        nMsg.thumbUrl = screenshotProperties.optString("url");
                        nMsg.picPath = screenshotProperties.optString("path");
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    nMsg.videoPath = srcFileProperties.optString("path");
                    nMsg.videoUrl = srcFileProperties.optString("url");


                }else{
                    nMsg.thumbUrl = json2.optString("url");
                    nMsg.sourceUrl = json2.optString("sourceurl");
                    nMsg.duration = json2.optInt("duration");
                    nMsg.videoPath = json2.optString("videoPath");
                    nMsg.picPath = json2.optString("picPath");

                }
                nMsg.sendStatus = json2.optInt("sendstatus");
                int userType = json2.optInt("usertype", 2);
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, json2);
                findSuperMsgType(nMsg, userType);
                nMsg.sys = json2.optInt("sys", -1);

            } else if (10 == msgType) {
                if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {

                    nMsg = sendSystemMsg("swiftTRobotFailed",
                            nContext.getResources().getString(R.string.xn_swiftTorobot), msgTime);

                    XNChatUICoreListener ntl = nChatUICoreListener;
                    if (ntl != null) {
                        ntl.notifyGiveUPQuene(false);
                    }
                }
            } else if (15 == msgType) {

                nMsg = new NMsg();
                nMsg.userName = msgFromUser;

                nMsg.msgType = 15;
                nMsg.msgID = msgID;
                nMsg.sys = 0;

                int position = json.optInt("position");
                String hyperurl = json.optString("hyperurl");
                String hyperhtml = json.optString("hyperhtml");

                if (position != 10 && position != 11) {
                    nMsg.position = position;

                    String[] spl = json.optString("message").split("##");
                    nMsg.hyperurl = hyperurl;
                    nMsg.hyperhtml = hyperhtml;
                    if (spl.length > 1) {
                        nMsg.hypertext = spl[1];
                        nMsg.msgContent = nMsg.hypertext;
                    }

                    int userType = json.optInt("usertype", 1);
                    nMsg.converID = converId;
                    findMsgsendStatus(nMsg, json);
                    findSuperMsgType(nMsg, userType);
                } else if (!TextUtils.isEmpty(hyperhtml) && nChatUICoreListener != null) {
                    nChatUICoreListener.notifySnapView(hyperurl, hyperhtml, position);
                    return;
                }

                try {
                    String hyperSnapHtml = json.optString("snaphyperhtml", "");
                    String hyperUrlSnap = json.optString("hyperUrlSnap", "");
                    NLogger.t("超媒体").i("超媒体链接html = " + hyperSnapHtml);
                    if (!TextUtils.isEmpty(hyperSnapHtml) && nChatUICoreListener != null) {
                        nChatUICoreListener.notifySnapView(hyperUrlSnap, hyperSnapHtml, position);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                NLogger.t("接收消息ui层-系统消息").json(msgContent);

                int sys = json.optInt("sys", -1);
                if (sys == 4) {
                    String msgTxt = json.optString("message", converId
                            + "     " + uiConverId);
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 1
                            && !TextUtils.isEmpty(msgTxt)) {
                        sendSystemMsg("evaluate", msgTxt, msgTime);
                        return;
                    }
                } else if (sys == 5) {

                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {

                        if (TextUtils.isEmpty(uiConverId)) {
                            return;
                        }

                        String msgTxt = json.optString("message", "");

                        if (msgTxt.contains("result")) {

                            return;
                        }
                        if (nChatUICoreListener != null) {
                            nChatUICoreListener.onNotifyEvaluatedResult(0, msgTxt, msgTime);
                        }

                        return;
                    } else if (GlobalUtilFactory.getGlobalUtil().clientType == 1
                            && !TextUtils.isEmpty(msgContent)) {
                        try {
                            sendSystemMsg("evaluate", json.optString("message", ""), msgTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }

                } else if (sys == 6) {
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                        String msgTxt = json.optString("message");
                        if (TextUtils.isEmpty(msgTxt)) {
                            sendSystemMsg("conversationsum", msgTxt, msgTime);
                        } else {
                            sendSystemMsg("conversationsum", msgTxt, msgTime);
                        }
                    }

                } else if (sys == 9) {
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                        String robotmsg = json.optString("message");
                        NLogger.t("发送消息-转人工").i("robotmsg=" + robotmsg);
                        getInstance().removeSameMsg(
                                "swiftTRobotFailed",
                                "queen",
                                "offline",
                                "serverfailed");

                        if (msgID.equals(receiveSwiftmsgId)) {
                            return;
                        }
                        receiveSwiftmsgId = msgID;

                        if (TextUtils.isEmpty(robotmsg)) {
                            return;
                        }
                        sendSystemMsg("swiftToRobot", robotmsg, msgTime);

                        return;
                    }
                }
            }

            if (15 == msgType && nMsg.position == 1000) {
                XNChatUICoreListener ntl = nChatUICoreListener;
                if (ntl != null) {
                    ntl.notifyRreshButtomHyperMedia(nMsg.hyperurl, nMsg.hyperhtml);
                }
                return;
            }

            if (nMsg == null) {
                return;
            }
            nMsg.toUser = fromUsers;
            nMsg.msgTime = msgTime;
            if (map == null) {
                addMsgQuenu(nMsg);
            } else {
                map.put(nMsg.msgID, nMsg);
            }

            String abstractStr = "";
            Resources resources = nContext.getResources();
            if (nMsg.msgType == 12) {
                abstractStr = resources.getString(R.string.nt_picture_message);
            } else if (nMsg.msgType == 14) {
                abstractStr = resources.getString(R.string.nt_video_message);
            } else if (nMsg.msgType == 15) {
                abstractStr = resources.getString(R.string.nt_hypermedia_message);
            } else if (nMsg.msgType == 17) {
                abstractStr = resources.getString(R.string.nt_text_message);
            } else if (nMsg.msgType == 13) {
                abstractStr = resources.getString(R.string.nt_voice_message);
            } else if (nMsg.msgType == 11) {
                if (nMsg.superMsgType == 0) {
                    abstractStr = json.optString("message");
                } else {
                    if (nMsg.isPicText) {
                        JSONArray jArray = new JSONArray(nMsg.msgContent);
                        JSONObject joPicText;
                        joPicText = jArray.getJSONObject(0);
                        abstractStr = "";
                        for (int idex = 0; idex < jArray.length(); idex++) {
                            joPicText = jArray.getJSONObject(idex);
                            String textMsg = joPicText.optString("text", "");
                            String richType = joPicText.optString("richType", "");
                            if (!TextUtils.isEmpty(textMsg.trim())) {
                                abstractStr = abstractStr + textMsg;
                            } else if (TextUtils.isEmpty(textMsg.trim())
                                    && richType.equals("image")) {

                                if (TextUtils.isEmpty(abstractStr.trim())) {

                                    abstractStr = abstractStr + nContext.getResources().getString(R.string.xn_function_picture);
                                }
                                break;
                            }
                        }

                    } else {
                        JSONArray jArray = new JSONArray(nMsg.msgContent);
                        JSONObject joPicText = jArray.getJSONObject(0);

                        abstractStr = "";
                        for (int idex = 0; idex < jArray.length(); idex++) {
                            joPicText = jArray.getJSONObject(idex);
                            String textTmp = joPicText.optString("text", "");
                            if (!TextUtils.isEmpty(textTmp.trim())) {
                                abstractStr = abstractStr + textTmp;
                            }
                        }

                    }
                }
            }


            String com = "";
            try {
                com = converId.substring(0, converId.lastIndexOf("_"));
            } catch (Exception e) {
                return;
            }


            String templateid = com;
            if (null == map && null != PushManagerFactory.getInstance()
                    && GlobalUtilFactory.checkPushEnable()
                    && GlobalUtilFactory.PUSH_CHANNEL == 1) {

                if (!LifecycleHandler.isApplicationInForeground() && nMsg.msgType != 19) {
                    if (!allMsgQuene.containsKey(nMsg.msgID)) {
                        allMsgQuene.put(nMsg.msgID, nMsg);

                        PushManagerFactory.getInstance().showNotify(templateid, showName, abstractStr, R.drawable.nt_logo);
                    }

                }

            }
            NConversationManager conversationManager = getConversationManager();
            if (null == map && (!LifecycleHandler.isApplicationInForeground() || !getConversationManager().chatWindowOpen)) {

                NLogger.t("未读消息").i("templateId: %s; jso： %s", templateid, jsob);

                boolean allUnread = (GlobalUtilFactory.getGlobalUtil().hasBeenListType == 0);
                if (getConversationManager().newMsgId == null
                        && !nMsg.msgID.equals("logo")
                        && !nMsg.msgID.equals("goodsinfo")
                        && !nMsg.msgID.equals("historytip")) {
                    NLogger.t("UI刷新").i("新消息定位：%s", nMsg.toString());
                    getConversationManager().setUnReadNewMsg(nMsg.msgID, nMsg.msgTime);
                }
                if (conversationManager != null && conversationManager.unReadMsgNum == 0) {

                    Map<String, LorrolorChatListBean> mapId = getHistoryCurrentMsgFromLocal();

                    if (mapId != null && mapId.size() != 0) {
                        if (mapId.containsKey(allUnread ? templateid : waiterId)) {

                            tempUnreadNum = Integer.parseInt(mapId.get(allUnread ? templateid : waiterId).unReadMsgCount);

                            changeUnreadNum(conversationManager, msgID, abstractStr);

                            NLogger.t("未读消息").i("templateId: %s; unreadnum： %s", allUnread ? templateid : waiterId, conversationManager.unReadMsgNum);
                        }
                    }

                } else {
                    if (conversationManager != null) {

                        changeUnreadNum(conversationManager, msgID, abstractStr);

                        NLogger.t("未读消息").i("templateId= %s; unreadnum= %s", templateid, conversationManager.unReadMsgNum);
                    }
                }

                if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {

                    NDbManger.getInstance().getNDBHelper().upDateLastMsg(
                            templateid,
                            NDbManger.getInstance().getCustListTableName(),
                            abstractStr,
                            msgTime + "",
                            2,
                            true);


                    NDbManger.getInstance().getNDBHelper().upDateLastMsg(
                            waiterId,
                            NDbManger.getInstance().getWaiterListTableName(),
                            abstractStr,
                            msgTime + "",
                            2,
                            false);

                    if (_OnUnreadmsgListener != null) {
                        if (!allMsgQuene.containsKey(nMsg.msgID)) {
                            allMsgQuene.put(nMsg.msgID, nMsg);

                            _OnUnreadmsgListener.onUnReadMsg(allUnread ? templateid : waiterId, msgFromUser,
                                    abstractStr, msgTime, conversationManager.unReadMsgNum);

                        }

                    }
                }
            }

            if (nMsg.sys == 4 && GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                sendSystemMsg("inviteEvaluation", nMsg.msgContent, msgTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeUnreadNum(NConversationManager conversationManager, String msgID, String abstractStr) {

        if (unreadMsgMap == null) {
            unreadMsgMap = new HashMap<>();
        }

        unreadMsgMap.put(msgID, abstractStr);
        conversationManager.unReadMsgNum = tempUnreadNum + unreadMsgMap.size();
    }

    public void paserLocalReceiveMsg(final Map<String, NMsg> map,
                                     final JSONObject jsob) {
        try {

            String msgFromUser = null;
            String msgContent = jsob.optString("msgContent", "");
            if (TextUtils.isEmpty(msgContent)) {
                return;
            }
            int msgType = jsob.optInt("msgType", 11);
            String msgID = jsob.optString("msgId", "");
            long msgTime = jsob.optLong("msgTime", 0);
            String fromUsers = jsob.optString("toUsers", "");
            String converId = jsob.optString("converId", "");
            if (converId.isEmpty()) {
                converId = jsob.optString("converid", "");
            }

            if (!TextUtils.isEmpty(converId)) {
                ConversationInfo conversationInfo = getConversationManager().getConversationInfo(converId);
                if (conversationInfo != null) {
                    conversationInfo.setLastMsgTime(System.currentTimeMillis());
                }
            }

            NMsg nMsg = null;
            JSONObject json = new JSONObject(msgContent);
            if (json.has("fromuser")) {
                JSONObject fromUser = json.optJSONObject("fromuser");
                msgFromUser = fromUser.optString("showname", "");
            }

            if (11 == msgType) {
                int sys = json.optInt("sys", -1);
                if (sys == 3) {
                    return;
                }
                String msgTxt = json.optString("message", "");
                if (msgTxt.contains("<p>") && msgTxt.contains("</p>")) {
                    msgTxt = msgTxt.replace("<p>", "").replace("</p>", "")
                            .replace("<br>", "").replace("</br>", "");
                }
                RichTextBean parseRichText = new RichTextBean();
                JSONArray jArray = parseRichText.parseRichText(msgTxt);

                nMsg = new NMsg();
                nMsg.msgType = 11;
                nMsg.superMsgType = 2;
                nMsg.msgContent = jArray.toString();
                nMsg.msgID = msgID;
                nMsg.userName = msgFromUser;
                nMsg.sys = sys;
                nMsg.converID = converId;
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject tmpjson = jArray.getJSONObject(i);
                    String richtype = tmpjson.optString("richType");
                    if (richtype.equals("image")) {
                        nMsg.isPicText = true;
                        break;
                    }
                }

                int userType = json.optInt("usertype", 1);
                findMsgsendStatus(nMsg, json);
                findSuperMsgType(nMsg, userType);


            } else if (17 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 17;
                nMsg.msgID = msgID;
                nMsg.sys = 0;
                nMsg.msgContent = "unknown";
                nMsg.userName = msgFromUser;
                nMsg.converID = uiConverId;
                if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                    nMsg.superMsgType = 1;
                } else {
                    nMsg.superMsgType = 2;
                }
            } else if (12 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 12;
                nMsg.msgID = msgID;
                JSONObject jsPic = new JSONObject(msgContent);

                nMsg.picName = jsPic.optString("message");
                nMsg.msgContent = nMsg.picName;
                nMsg.thumbPath = jsPic.optString("picthumbpath");
                nMsg.thumbUrl = jsPic.optString("url");
                nMsg.sourceUrl = jsPic.optString("sourceurl");
                nMsg.filePath = jsPic.optString("picpath");
                nMsg.filesize = jsPic.optString("size");
                nMsg.extension = jsPic.optString("extension");
                nMsg.sys = jsPic.optInt("sys");

                int userType = jsPic.optInt("usertype", 1);
                nMsg.superMsgType = 2;
                nMsg.userName = msgFromUser;
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, jsPic);
                findSuperMsgType(nMsg, userType);

            } else if (13 == msgType) {
                nMsg = new NMsg();
                nMsg.msgType = 13;
                nMsg.msgID = msgID;
                JSONObject jsonvoice = new JSONObject(msgContent);

                nMsg.picName = jsonvoice.optString("message");
                nMsg.msgContent = nMsg.picName;
                nMsg.thumbUrl = jsonvoice.optString("url");
                nMsg.thumbPath = jsonvoice.optString("path");
                nMsg.filesize = jsonvoice.optString("size");
                nMsg.duration = jsonvoice.optInt("duration");
                nMsg.sys = jsonvoice.optInt("sys");
                int userType = jsonvoice.optInt("usertype", 2);
                nMsg.superMsgType = 2;
                nMsg.userName = msgFromUser;
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, jsonvoice);
                findSuperMsgType(nMsg, userType);

            } else if(14 == msgType){
                JSONObject json2 = new JSONObject(msgContent);
                nMsg = new NMsg();
                nMsg.msgID = msgID;
                nMsg.userName = msgFromUser;
                nMsg.msgType = 14;

                if(json2.has("data")){
                    JSONObject dataJsonObject = json2.getJSONObject("data");
                    JSONObject srcFileProperties = dataJsonObject.getJSONObject("srcFileProperties");

                    JSONObject screenshotProperties = null;
                    try {
                        screenshotProperties = dataJsonObject.getJSONObject("screenshotProperties");
                        nMsg.picName = screenshotProperties.optString("fileName");
                        nMsg.thumbUrl = screenshotProperties.optString("url");
                        nMsg.picPath = screenshotProperties.optString("path");
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    nMsg.videoPath = srcFileProperties.optString("path");
                    nMsg.videoUrl = srcFileProperties.optString("url");


                }else{
                    nMsg.thumbUrl = json2.optString("url");
                    nMsg.sourceUrl = json2.optString("sourceurl");
                    nMsg.duration = json2.optInt("duration");
                    nMsg.videoPath = json2.optString("videoPath");
                    nMsg.picPath = json2.optString("picPath");

                }
                nMsg.sendStatus = json2.optInt("sendstatus");
                int userType = json2.optInt("usertype", 2);
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, json2);
                findSuperMsgType(nMsg, userType);
                nMsg.sys = json2.optInt("sys", -1);

            } else if (10 == msgType) {
                if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                    nMsg = sendSystemMsg("swiftTRobotFailed",
                            nContext.getResources().getString(R.string.xn_swiftTorobot), msgTime);
                }
            } else if (15 == msgType) {

                nMsg = new NMsg();
                nMsg.userName = msgFromUser;

                nMsg.msgType = 15;
                nMsg.msgID = msgID;
                nMsg.sys = 0;

                String[] spl = json.optString("message").split("##");

                nMsg.hyperurl = json.optString("hyperurl");
                nMsg.hyperhtml = json.optString("hyperhtml");
                nMsg.position = json.optInt("position");

                if (nMsg.position == 10 || nMsg.position == 11) {
                    return;
                }

                if (spl.length > 1) {
                    nMsg.hypertext = spl[1];
                    nMsg.msgContent = nMsg.hypertext;
                }

                int userType = json.optInt("usertype", 1);
                nMsg.converID = converId;
                findMsgsendStatus(nMsg, json);
                findSuperMsgType(nMsg, userType);

            } else {
                NLogger.t("接收消息ui层-系统消息").json(msgContent);

                int sys = json.optInt("sys", -1);
                if (sys == 4) {
                    String msgTxt = json.optString("message", converId
                            + "     " + uiConverId);
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 1
                            && !TextUtils.isEmpty(msgTxt)) {
                        sendSystemMsg("evaluate", msgTxt, msgTime);
                        return;
                    }
                } else if (sys == 5) {

                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {

                        if (TextUtils.isEmpty(uiConverId)) {
                            return;
                        }

                        String msgTxt = json.optString("message", "");

                        if (msgTxt.contains("result")) {

                            return;
                        }
                        if (nChatUICoreListener != null) {
                            nChatUICoreListener.onNotifyEvaluatedResult(0, msgTxt, msgTime);
                        }

                        return;
                    } else if (GlobalUtilFactory.getGlobalUtil().clientType == 1
                            && !TextUtils.isEmpty(msgContent)) {
                        try {
                            sendSystemMsg("evaluate", json.optString("message", ""), msgTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }

                } else if (sys == 6) {
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                        String msgTxt = json.optString("message");
                        if (TextUtils.isEmpty(msgTxt)) {
                            sendSystemMsg("conversationsum", msgTxt, msgTime);
                        } else {
                            sendSystemMsg("conversationsum", msgTxt, msgTime);
                        }
                    }

                } else if (sys == 9) {
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                        String robotmsg = json.optString("message");
                        NLogger.t("发送消息-转人工").i("robotmsg=" + robotmsg);
                        if (msgID.equals(receiveSwiftmsgId)) {
                            return;
                        }
                        receiveSwiftmsgId = msgID;

                        if (TextUtils.isEmpty(robotmsg)) {
                            return;
                        }
                        sendSystemMsg("swiftToRobot", robotmsg, msgTime);
                        return;
                    }

                }

            }

            if (15 == msgType && nMsg.position == 1000) {
                XNChatUICoreListener ntl = nChatUICoreListener;
                if (ntl != null) {
                    ntl.notifyRreshButtomHyperMedia(nMsg.hyperurl, nMsg.hyperhtml);
                }
                return;
            }

            if (nMsg == null) {
                return;
            }
            nMsg.toUser = fromUsers;
            nMsg.msgTime = msgTime;
            if (map == null) {
                addMsgQuenu(nMsg);
            } else {
                map.put(nMsg.msgID, nMsg);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onReceiveMsg(String message, Map<String, NMsg> historyMap) {
        NLogger.t("接收消息ui层-5003").json(message);

        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                paserReceiveMsg(historyMap, jsonObject);
                if (onReceiveNMsgListener != null) {
                    onReceiveNMsgListener.onReceiveNMsg(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void findMsgsendStatus(NMsg nMsg, JSONObject jsobj) {
        if (jsobj.has("sendstatus")) {
            nMsg.sendStatus = jsobj.optInt("sendstatus", -1);
            if (nMsg.sendStatus != 1) {
                nMsg.sendStatus = 2;
            }
        } else {
            nMsg.sendStatus = 1;
        }

    }

    private void findSuperMsgType(NMsg nMsg, int userType) {
        if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
            if (userType == 2) {
                nMsg.superMsgType = 1;
            } else {
                nMsg.superMsgType = 2;
            }
        } else {
            if (userType == 2) {
                nMsg.superMsgType = 2;
            } else {
                nMsg.superMsgType = 1;
            }
        }
    }

    @Override
    public void onIMStatus(boolean success, int status) {
        NLogger.t("IM连接").i("状态：" + status);
        if (success) {
            sendPushTrail();
            if (iMCallback != null) {
                iMCallback.successed();
                iMCallback = null;
            }
        }
    }

    public void sendPushTrail() {
        TrailCollector trailCollector = new TrailCollector();
        trailCollector.title = ("推送");
        trailCollector.pagelevel = ("1");
        startPushTrail(trailCollector);
    }

    @Override
    public void onConversationInformation(String message) {
        try {
            NImLifecycleManager.newEvent(NImEvent.RECEIVE_MSG);
            JSONObject bodyObj = new JSONObject(message).getJSONObject("body");

            final String tmpNewConverId = bodyObj.optString("converid");
            NLogger.t("接收消息ui层-5001").json(message);
            String targetId = GlobalUtilFactory.getGlobalUtil().templateId;

            final NConversationManager conversationManager = getConversationManager();


            if (0 == welcomeTipTime) {
                welcomeTipTime = MsgUtils.getMsgTime();
            }

            if (!bodyObj.has("conversationInfo")) {
                return;
            }

            if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                conversationManager.isQueuing = false;
                final ConversationInfo conversationInfo = getConversationManager().getConversationInfo(tmpNewConverId);
                conversationInfo.setLastMsgTime(System.currentTimeMillis());
                conversationInfo.setConverid(tmpNewConverId);

                JSONArray members = bodyObj.getJSONObject("conversationInfo").getJSONArray("members");
                conversationManager.waiterList = new ArrayList<>();

                JSONObject jsobConversationInfo = bodyObj.optJSONObject("conversationInfo");
                int conversationTypeTmp = 0;
                int forbiddend = 0;
                try {
                    if (jsobConversationInfo != null) {
                        String requestId = jsobConversationInfo.optString("requestid");
                        String currentrequestid = conversationManager.getTargetId2RequestIdMap(targetId);
                        NLogger.t("接收消息ui层-5001").i("请求的requestid: " + currentrequestid + "  返回的requestid: " + requestId);

                        if (!requestId.equals(currentrequestid)) {
                            if (TextUtils.isEmpty(GlobalUtilFactory.getGlobalUtil().converId) || !tmpNewConverId.equals
                                    (GlobalUtilFactory.getGlobalUtil().converId)) {
                                return;
                            }
                        }

                        GlobalUtilFactory.getGlobalUtil().converId = tmpNewConverId;
                        uiConverId = tmpNewConverId;
                        String templateidTmp = jsobConversationInfo.optString("templateid", "");

                        if (TextUtils.isEmpty(GlobalUtilFactory.getGlobalUtil().templateId)
                                || !GlobalUtilFactory.getGlobalUtil().templateId.equals(templateidTmp)) {
                            GlobalUtilFactory.getGlobalUtil().templateId = jsobConversationInfo.optString("templateid", "");
                            conversationManager.templateName = jsobConversationInfo.optString("templatename", "");

                            if (nChatUICoreListener != null) {
                                nChatUICoreListener.reloadHistroy();
                            }
                        }

                        GlobalUtilFactory.getGlobalUtil().customerId = jsobConversationInfo.optString("customerid", "");
                    }

                    conversationTypeTmp = jsobConversationInfo.optInt("convertype", 0);

                    try {
                        int evaluated = jsobConversationInfo.optInt("evaluated", 1);

                        forbiddend = jsobConversationInfo.optInt("forbiddend", 0);
                        GlobalUtilFactory.getGlobalUtil().forbidden = forbiddend;

                        conversationInfo.setEvaluated(evaluated);

                        try {
                            // Member states are only read when an evaluation method is configured.
                            if (jsobConversationInfo.has("evaluatemethod") && !jsobConversationInfo.isNull("evaluatemethod")) {
                                String evaluateMethodString = jsobConversationInfo.optString("evaluatemethod");
                                JSONObject evaluateMethodJsonObject = new JSONObject(evaluateMethodString);

                                if (evaluateMethodJsonObject.has("initiative")) {

                                    JSONObject initiativeJson = evaluateMethodJsonObject.optJSONObject("initiative");
                                    int initiativeUseable = initiativeJson.optInt("useable");
                                    JSONArray terminalArray = initiativeJson.optJSONArray("terminal");
                                    int sLength = terminalArray.length();
                                    boolean isHaveMobile = false;
                                    for (int i = 0; i < sLength; i++) {
                                        int terminalID = terminalArray.getInt(i);
                                        if (terminalID == 2) {
                                            isHaveMobile = true;
                                        }
                                    }
                                    if (isHaveMobile && initiativeUseable != 0) {
                                        conversationInfo.setInitiative_evaluate(true);
                                    } else {
                                        conversationInfo.setInitiative_evaluate(false);
                                    }
                                }

                                if (evaluateMethodJsonObject.has("enforcement")) {

                                    JSONObject initiativeJson = evaluateMethodJsonObject.optJSONObject("enforcement");
                                    int initiativeUseable = initiativeJson.optInt("useable");
                                    JSONArray terminalArray = initiativeJson.optJSONArray("terminal");
                                    int sLength = terminalArray.length();
                                    boolean isHaveMobile = false;
                                    for (int i = 0; i < sLength; i++) {
                                        int terminalID = terminalArray.getInt(i);
                                        if (terminalID == 2) {
                                            isHaveMobile = true;
                                        }
                                    }
                                    if (isHaveMobile && initiativeUseable != 0) {
                                        conversationInfo.setEnforcement_evaluate(true);
                                    } else {
                                        conversationInfo.setEnforcement_evaluate(false);
                                    }
                                }

                                for (int i = 0, length = members.length(); i < length; i++) {
                                    JSONObject membersJson = members.getJSONObject(i);
                                    int type = membersJson.optInt("type");
                                    if (type == 3) {
                                        conversationManager.waiterType = 3;
                                        type = 1;
                                    } else if (type == 1) {
                                        conversationManager.waiterType = 1;
                                    }

                                    supplierStatus = membersJson.optInt("chatstatus", -1);

                                    if (type == 1) {
                                        String kFName = membersJson.optString("showname",
                                                membersJson.optString("username", ""));

                                        showName = kFName;
                                        String userId = membersJson.optString("userid", "");
                                        String signature = "";
                                        String portrait = "";
                                        if (membersJson.has("signature")){
                                            signature = membersJson.optString("signature", "");
                                        }
                                        if (membersJson.has("portrait")){
                                            portrait = membersJson.optString("portrait", "");
                                        }

                                        if (supplierStatus == 1) {
                                            WaiterInfo waiterInfo = new WaiterInfo();
                                            waiterInfo.setUserId(userId);
                                            waiterInfo.setShowName(showName);
                                            waiterInfo.setPortrait(portrait);
                                            waiterInfo.setChatStatus(supplierStatus);
                                            waiterInfo.setSignature(signature);
                                            conversationManager.waiterList.add(waiterInfo);
                                        }
                                        NLogger.i("当前客服状态 = %d, 客服名称 = %s", supplierStatus, showName);

                                    } else if (2 == type) {
                                        if (tmpNewConverId.startsWith(GlobalUtilFactory.getGlobalUtil().templateId)) {
                                            getConversationManager().visitor_chatStatus = supplierStatus;

                                            NLogger.i("当前访客状态 = %d", supplierStatus);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (conversationTypeTmp != 0) {
                    if (supplierStatus == 5 || supplierStatus == 0) {
                        supplierStatus = 1;
                    }
                } else {
                    if (supplierStatus == 5) {
                        supplierStatus = 0;
                    }
                }

                if (nChatUICoreListener != null) {
                    if (forbiddend == 1) {
                        nChatUICoreListener.notifyEnterLeavmsg();
                    } else {
                        if (jsobConversationInfo.has("newconver")) {
                            newconver = jsobConversationInfo.optInt("newconver");
                            conversationManager.newconver = newconver;

                        }

                        if (conversationManager.waiterList != null) {
                            if (conversationManager.waiterList.size() > 1) {
                                showName = "more";
                                String wName = "";
                                for (int i = 0; i < conversationManager.waiterList.size(); i++) {
                                    wName += conversationManager.waiterList.get(i).getShowName() + ",";
                                }
                                conversationManager.waiterSignature = wName.substring(0, wName.length() - 1);
                                conversationManager.waiterIconUrl = "";
                            }
                            if (conversationManager.waiterList.size() != 0) {
                                supplierStatus = 1;
                            }
                            if (conversationManager.waiterList.size() == 1) {
                                showName = conversationManager.waiterList.get(0).getShowName();
                                conversationManager.waiterId = conversationManager.waiterList.get(0).getUserId();
                                conversationManager.waiterSignature = conversationManager.waiterList.get(0).getSignature();
                                conversationManager.waiterIconUrl = conversationManager.waiterList.get(0).getPortrait();
                                supplierStatus = 1;
                            }
                        }

                        nChatUICoreListener.onNotifyConversationInfo(showName,
                                supplierStatus, newconver);
                    }
                }
            }
            if (null != requestKFCallback) {
                requestKFCallback.successed();
                requestKFCallback = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConversationMemberInfo(String message) {
        try {
            NLogger.t("接收消息ui层-5006").json(message);
            JSONObject jsonObject = new JSONObject(message);
            JSONObject bodyObj = jsonObject.getJSONObject("body");

            JSONObject member = bodyObj.getJSONObject("member");
            int chatStatus = member.optInt("chatstatus");
            String userId = member.optString("userid");
            int memberType = member.optInt("type");

            if (chatStatus == supplierStatus) {
                return;
            }

            supplierStatus = chatStatus;

            if (nChatUICoreListener != null && GlobalUtilFactory.getGlobalUtil().clientType == 2 && memberType == 1) {
                NConversationManager conversationManager = getConversationManager();
                List<WaiterInfo> memberList = conversationManager.waiterList;
                if (memberList != null) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (memberList.get(i).getUserId().equals(userId)) {
                            memberList.remove(i);
                        }
                    }
                }

                if (memberList.size() == 1) {
                    WaiterInfo waiter = memberList.get(0);
                    showName = waiter.getShowName();
                    chatStatus = waiter.getChatStatus();
                    conversationManager.waiterSignature = waiter.getSignature();
                    conversationManager.waiterIconUrl = waiter.getPortrait();
                }

                nChatUICoreListener.onNotifyConversationInfo(showName,
                        chatStatus, 0);
            }

            if (nChatUICoreListener != null && GlobalUtilFactory.getGlobalUtil().clientType == 1 && memberType == 2) {
                nChatUICoreListener.onNotifyVistorStatus(chatStatus);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConversationTerminated(String message) {
        try {
            NLogger.t("接收消息ui层-5007").json(message);
            String reason = new JSONObject(message).getJSONObject("body").optString("reason", "");
            if (!TextUtils.isEmpty(reason)) {
                sendSystemMsg("conversationTerminate", reason);
            }
            disableInitiativeEvaluation();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPredictMessage(String message) {
        try {
            NLogger.t("接收消息ui层-5004").json(message);
            JSONObject body = new JSONObject(message).getJSONObject("body");
            String converId = body.optString("converid", "");
            String fromUser = body.optString("fromuser", "");
            String predictMsg = body.optString("message", "");
            if (SDKCoreManager.getInstance().getNtid().equals(fromUser)) {
                return;
            }
            if (!converId.contains(GlobalUtilFactory.getGlobalUtil().templateId)) {
                return;
            }
            if (nChatUICoreListener == null) {
                return;
            }
            if (!TextUtils.isEmpty(predictMsg) && !tempMap.containsKey("msgPredict")) {
                NMsg nMsg = new NMsg();
                nMsg.msgType = 10086;
                nMsg.msgID = "msgPredict";
                nMsg.msgTime = MsgUtils.getMsgTime();
                nMsg.superMsgType = 2;
                nMsg.converID = converId;
                nMsg.sys = 0;
                nChatUICoreListener.notifyPredict(nMsg);
            } else {
                nChatUICoreListener.notifyPredict(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSettingsInfo(String settingId, String settingContent, int autoconnect, int enable_evaluate, String settingExtra) {
        NConversationManager conversationManager = getConversationManager();
        if (conversationManager != null) {
            conversationManager.autoconnect = autoconnect;
            conversationManager.enable_evaluate = enable_evaluate;
        }
        XNChatUICoreListener nChatUICoreListener = this.nChatUICoreListener;
        if (nChatUICoreListener != null) {
            nChatUICoreListener.onNotifySettingsInfo(settingId, settingContent, settingExtra);
        }
    }

    public boolean hashHistoryMsg() {
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        boolean hasHistory = false;
        if (globalUtil != null && NDbManger.getInstance().getNDBHelper() != null && !isVisitor()) {
            Map<String, NMsg> historyMap = getHistoryMsgFromLocal(1, true);
            if (historyMap != null && historyMap.size() != 0 && msgList != null) {
                List<NMsg> list = new ArrayList<>();
                checkHisMsg(historyMap, list);
                if (list.size() > 0) {
                    hasHistory = true;
                }
            }
        }
        return hasHistory;
    }

    public void updateTime() {
        SDKCoreManager.getInstance().updateTime();
    }

    @Override
    public void onQueueInformation(String message) {
        try {
            NLogger.t("接收消息ui层-5001").json(message);

            if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                return;
            }

            LorrolorCoreCallback callback = requestKFCallback;
            if (callback != null) {
                callback.failed(504);
                requestKFCallback = null;
            }
            
            final NConversationManager conversationManager = getConversationManager();

            JSONObject bodyObj = new JSONObject(message);
            JSONObject jsonObject = bodyObj.getJSONObject("body");
            int number;
            int support;

            String newTemplateId =  jsonObject.optString("templateid", "");
            String templateIdentify = GlobalUtilFactory.getGlobalUtil().templateId;

            if(TextUtils.isEmpty(templateIdentify)){
                return;
            }
            if(TextUtils.isEmpty(newTemplateId)){
                String requestId = jsonObject.optString("requestid", "");
                String currentrequestid = conversationManager.getTargetId2RequestIdMap(templateIdentify);

                if(!requestId.equals(currentrequestid)){
                    return;
                }
            }else{
                if(!newTemplateId.equals(templateIdentify)){
                    return;
                }
            }

            if (jsonObject.has("content")) {
                GlobalUtilFactory.getGlobalUtil().leaveMsgNotice = jsonObject.optString("content", "");
            } else {
                GlobalUtilFactory.getGlobalUtil().leaveMsgNotice = null;
            }

            GlobalUtilFactory.getGlobalUtil().forbidden = 0;

            conversationManager.templateName = jsonObject.optString("template_name", "");
            conversationManager.isQueuing = true;
            String siteIdTmp = "";
            try {
                siteIdTmp = jsonObject.optString("siteid", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            conversationManager.sellerId = TextUtils.isEmpty(siteIdTmp) ? GlobalUtilFactory.siteId : siteIdTmp;

            GlobalUtilFactory.getGlobalUtil().templateId = newTemplateId;
            String waiterId = jsonObject.optString("waiterid", "");
            String waiterNameTmp = jsonObject.optString("waitername", "");
            conversationManager.waiterId = waiterId;
            conversationManager.waitername = waiterNameTmp;
            number = jsonObject.optInt("number", 1);
            support = jsonObject.optInt("support", 0);

            if(jsonObject.has("forbidden")) {
                int forbidden = jsonObject.optInt("forbidden", 0);
                if (forbidden == 1) {
                    GlobalUtilFactory.getGlobalUtil().forbidden = 1;
                    if (support != 0) {
                        return;
                    }
                }
            }

            if (support == 0) {
                XNChatUICoreListener l = nChatUICoreListener;
                if (l != null) {
                    l.notifyEnterLeavmsg();
                }
                return;
            }else if (support == 1) {

                JSONObject queueConfig = jsonObject.getJSONObject("queueConfig").getJSONObject("web");

                int maxNumber = queueConfig.optInt("shownums", 0);
                int giveUpQueue = queueConfig.optInt("leavemessage", 0);
                int giveUpTime = queueConfig.optInt("giveupqueue", 0);
                String queueHit = queueConfig.optString("content", "");

                if (nChatUICoreListener != null) {
                    nChatUICoreListener.onNotifyQueueInfo(number + "", giveUpQueue, giveUpTime, maxNumber, queueHit, waiterNameTmp);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private Map<String, NMsg> getHistoryMsgFromLocal(int count, boolean getLatest) {
        LinkedHashMap<String, NMsg> mapHistory = new LinkedHashMap<>();

        if (NDbManger.getInstance().getNDBHelper() != null) {
            long msgTime = 0;
            if (!getLatest){
                if (msgList != null && msgList.size() > 0) {
                    NMsg msg = msgList.get(0);
                    msgTime = msg.msgTime;
                }
            }
            if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                List<JSONObject> msgFromUser = NDbManger.getInstance().getNDBHelper()
                        .selectMsg(GlobalUtilFactory
                                .getGlobalUtil().templateId, count,msgTime);
                if (msgFromUser != null && msgFromUser.size() > 0) {
                    parseLocalHistoryMsgs(msgFromUser, mapHistory);
                }
            } else {
                List<JSONObject> msgFromUser = NDbManger.getInstance().getNDBHelper()
                        .selectMsg(SDKCoreManager.getInstance().getNtid(), count,msgTime);
                List<JSONObject> msgFromSys = NDbManger.getInstance().getNDBHelper()
                        .selectMsg(GlobalUtilFactory.getGlobalUtil().toUser, count,msgTime);
                if (msgFromUser != null && msgFromSys != null) {
                    if ((msgFromUser.size() + msgFromSys.size()) > 0) {
                        parseLocalHistoryMsgs(msgFromUser, mapHistory);
                        parseLocalHistoryMsgs(msgFromSys, mapHistory);
                    }
                }
            }
        }
        return mapHistory;
    }

    private Map<String, LorrolorChatListBean> getHistoryCurrentMsgFromLocal() {
        Map<String, LorrolorChatListBean> mapCurrent = new HashMap<>();

        if(GlobalUtilFactory.getGlobalUtil() == null){
            return mapCurrent;
        }

        boolean allUnread = (GlobalUtilFactory.getGlobalUtil().hasBeenListType == 0);

        if (NDbManger.getInstance().getNDBHelper() != null) {
            if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {

                List<JSONObject> currentMsgFromUser = NDbManger.getInstance().getNDBHelper().selectLastMsg();

                if (currentMsgFromUser != null && currentMsgFromUser.size() > 0) {
                    for (int i = 0; i < currentMsgFromUser.size(); i++) {
                        JSONObject currentTmp = currentMsgFromUser.get(i);

                        LorrolorChatListBean lorrolorChatListBean = new LorrolorChatListBean();
                        lorrolorChatListBean.targetId = currentTmp.optString(allUnread ? "templateId" : "waiterId");
                        lorrolorChatListBean.targetName = currentTmp.optString(allUnread ? "templateName" : "waiterName");
                        JSONArray jArray = null;
                        try {
                            if(!currentTmp.optString("lastMsgContent").contains("]")) {
                                jArray = new JSONArray(currentTmp.optString("lastMsgContent"));
                                lorrolorChatListBean.lastMsgContent = jArray.getJSONObject(0).optString("text", "");
                            }
                        } catch (JSONException e) {
                            lorrolorChatListBean.lastMsgContent = currentTmp.optString("lastMsgContent");
                        }
                        if(jArray == null){
                            lorrolorChatListBean.lastMsgContent = currentTmp.optString("lastMsgContent");
                        }
                        lorrolorChatListBean.targetIcon = currentTmp.optString("templateIcon");
                        lorrolorChatListBean.unReadMsgCount = currentTmp.optString("unReadMsgCount");
                        lorrolorChatListBean.lastMsgTime = Long.parseLong(currentTmp.optString("lastMsgTime"));

                        mapCurrent.put(lorrolorChatListBean.targetId, lorrolorChatListBean);
                    }
                }

            }
        } else {
            NLogger.e("历史消息本地，数据库异常NDBHelper  is  null ");
        }

        return mapCurrent;
    }

    public Map<String, NMsg> getHistoryFromNet() {
        try {
            String siteId = GlobalUtilFactory.siteId;
            String userId = "";
            if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                userId = GlobalUtilFactory.getGlobalUtil().toUser;

            } else if (GlobalUtilFactory.getGlobalUtil().clientType == 2) {
                userId = SDKCoreManager.getInstance().getNtid();
            }
            JSONArray array = SDKCoreManager.getInstance().getCoversationListByUserid(siteId, userId);
            if (array == null) {
                return null;
            }
            Map<String, NMsg> tempMapHis = new LinkedHashMap<>();
            int length = array.length();
            int current = 0;
            for (int i = 0; i < length; i++) {
                String converId = array.getString(i);
                int num = 1;
                int oneMsgCount = 30;
                while (true) {
                    List<String> list = SDKCoreManager.getInstance().getHistoryMsgByConverId(GlobalUtilFactory.siteId, converId, num, oneMsgCount, 0);
                    if (list == null) {
                        return tempMapHis;
                    }
                    if (list.size() != 0) {
                        if(converId.startsWith(GlobalUtilFactory
                                .getGlobalUtil().templateId)){
                            current = list.size();
                        }
                        NLogger.t("历史消息").i("拉取服务器的历史消息大小: %d", list.size());
                        Map<String, NMsg> map = paserHistoryMsg(list);
                        if (map != null) {
                            tempMapHis.putAll(map);
                        }
                        num++;
                    }
                    if (list.size() != oneMsgCount || GlobalUtilFactory.getGlobalUtil().isLoadHistory) {
                        break;
                    }
                }
            }

            if (current > 0) {
                showHistoryMsg(current);
            }
            return tempMapHis;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Map<String, NMsg> paserHistoryMsg(List<String> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        LinkedHashMap<String, NMsg> mapHistory = new LinkedHashMap<String, NMsg>();
        for (int i = 0, length = list.size(); i < length; i++) {
            onReceiveMsg(list.get(i), mapHistory);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return mapHistory;
    }

    private Map<String, NMsg> parseLocalHistoryMsgs(List<JSONObject> msgList, Map<String, NMsg> mapHistory) {
        if (msgList == null) {
            return mapHistory;
        }
        for (JSONObject jsonObject : msgList) {
            paserLocalHistoryMsg(jsonObject, mapHistory);
        }

        NLogger.t("历史消息").i("本地历史消息大小: %d   实际展示历史消息大小:  %d", msgList.size(), mapHistory.size());
        return mapHistory;
    }

    private void paserLocalHistoryMsg(JSONObject jsob,
                                      Map<String, NMsg> historyMap) {
        if (jsob == null) {
            return;
        }
        NMsg nMsg = null;
        String msgType = jsob.optString("msgType", "");
        String msgContent = jsob.optString("msgContent", "");
        String msgId = jsob.optString("msgId", "");
        String converId = jsob.optString("converId", "");
        if(TextUtils.isEmpty(converId)){
            converId = jsob.optString("converid", "");
        }
        String msgTime = jsob.optString("msgTime", "");
        String superMsgType = jsob.optString("superMsgType", "");

        int msgTypeInt = Integer.parseInt(msgType);
        long msgTimeL = Long.parseLong(msgTime);
        int superMsgTypeInt = Integer.parseInt(superMsgType);
        switch (msgTypeInt) {
            case 11:

                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap, jsob);
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(msgContent);
                        int sys = jsonObject.optInt("sys", -1);
                        String msgTxt = jsonObject.optString("message", "");
                        nMsg = new NMsg();
                        nMsg.msgType = 11;
                        nMsg.superMsgType = superMsgTypeInt;
                        nMsg.msgContent = NPhoneEmoji.decode(msgTxt.toString());
                        nMsg.msgID = msgId;
                        nMsg.sys = sys;
                        nMsg.converID = converId;
                        nMsg.msgTime = msgTimeL;

                        findMsgsendStatus(nMsg, jsonObject);
                        historyMap.put(msgId, nMsg);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 13:
                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap, jsob);
                } else {
                    try {
                        nMsg = new NMsg();
                        nMsg.msgType = 13;
                        JSONObject jsReception = new JSONObject(msgContent);
                        nMsg.msgID = msgId;
                        nMsg.picName = jsReception.optString("message");
                        nMsg.msgContent = nMsg.picName;
                        nMsg.thumbPath = jsReception.optString("path");
                        nMsg.thumbUrl = jsReception.optString("url");
                        nMsg.sourceUrl = jsReception.optString("sourceurl");
                        nMsg.filePath = jsReception.optString("picpath");
                        nMsg.filesize = jsReception.optString("size");
                        nMsg.duration = jsReception.optInt("duration");
                        nMsg.sys = jsReception.optInt("sys");
                        nMsg.superMsgType = superMsgTypeInt;
                        nMsg.converID = converId;
                        nMsg.msgTime = msgTimeL;

                        findMsgsendStatus(nMsg, jsReception);
                        historyMap.put(msgId, nMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 12:
                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap, jsob);
                } else {

                    try {
                        nMsg = new NMsg();
                        nMsg.msgType = 12;
                        JSONObject jsPic = new JSONObject(msgContent);
                        nMsg.msgID = msgId;
                        nMsg.picName = jsPic.optString("message");
                        nMsg.msgContent = nMsg.picName;
                        nMsg.thumbPath = jsPic.optString("picthumbpath");
                        nMsg.thumbUrl = jsPic.optString("url");
                        nMsg.sourceUrl = jsPic.optString("sourceurl");
                        nMsg.filePath = jsPic.optString("picpath");
                        nMsg.filesize = jsPic.optString("size");
                        nMsg.sys = jsPic.optInt("sys");

                        findMsgsendStatus(nMsg, jsPic);

                        nMsg.superMsgType = superMsgTypeInt;
                        nMsg.converID = converId;
                        nMsg.msgTime = msgTimeL;
                        historyMap.put(msgId, nMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 14:
                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap, jsob);
                } else {

                    try {
                        JSONObject json2 = new JSONObject(msgContent);

                        nMsg = new NMsg();
                        nMsg.thumbUrl = json2.optString("url");
                        nMsg.picPath = json2.optString("picPath");
                        nMsg.msgID = msgId;
                        nMsg.msgType = 14;
                        nMsg.videoPath = json2.optString("videoPath","");
                        nMsg.videoUrl = json2.optString("sourceurl");
                        findMsgsendStatus(nMsg, json2);
                        nMsg.converID = converId;
                        nMsg.superMsgType = superMsgTypeInt;
                        nMsg.msgTime = msgTimeL;
                        nMsg.sys = json2.optInt("sys", -1);
                        historyMap.put(msgId, nMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 15:
                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap,jsob);
                }
                break;
            case 17:
                if (2 == superMsgTypeInt) {
                    paserLocalReceiveMsg(historyMap,jsob);
                }
                break;

            default:
                break;
        }

    }


    @Override
    public void onSendStatus(String msgId, boolean success) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if(msgId.contains("pre")) {
            return;
        }

        NMsg nMsg = sendingMap.get(msgId);

        if (nMsg != null) {
            NLogger.t("消息回执").i("发送消息sendingMap大小: %s；msgId：%s；content：%s",
                    sendingMap.size(), msgId, nMsg.msgContent);
            nMsg.sendStatus = 1;
            SDKCoreManager.getInstance().updateMsgStatus(msgId, nMsg.sendStatus);
            sendingMap.remove(msgId);

            XNChatUICoreListener nChatUICoreListener = this.nChatUICoreListener;
            if (nChatUICoreListener != null) {
                nChatUICoreListener.notifySendStatus(sendingMap.size() == 0 ? false : true);
            }

            if(null != resultListener && nMsg.msgType == 11){
                resultListener.onSendMsgResult(true, nMsg.msgContent);
            }
            addMsgQuenu(nMsg);

        } else {
            NLogger.t("消息回执").i("更改发送消息状态,未查到该条消息,msgid: %s", msgId);
            nMsg = this.tempMap.get(msgId);
            if (nMsg != null && nMsg.sendStatus == 2 && nMsg.superMsgType != 0) {
                nMsg.sendStatus = 1;
                XNChatUICoreListener nChatUICoreListener = this.nChatUICoreListener;
                if (nChatUICoreListener != null) {
                    nChatUICoreListener.refreshListView();
                }
            }
            NDbManger.getInstance().getNDBHelper().upDateMsg(msgId, 1);
        }
    }

    public void changeMsgStatus() {
        for (Map.Entry<String, NMsg> entry : sendingMap.entrySet()) {
            NMsg nMsg = entry.getValue();
            if (nMsg.sendStatus == 0) {
                nMsg.sendStatus = 2;
                addMsgQuenu(nMsg);
                SDKCoreManager.getInstance().updateMsgStatus(nMsg.msgID, nMsg.sendStatus);

                if(null != resultListener && nMsg.msgType == 11){
                    resultListener.onSendMsgResult(true, nMsg.msgContent);
                }
            }

        }
        sendingMap.clear();
    }

    public void getGoodsInfo(final String goodsId) {

        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                String	jso = SDKCoreManager.getInstance().getGoodInfo(goodsId);
                if (nChatUICoreListener != null) {
                    nChatUICoreListener.showGoods(jso);
                }
            }
        });

    }

    @Override
    public void onFastQuestion(String json) {
        try {
            JSONObject jso1 = new JSONObject(json);
            JSONObject jsonObject = jso1.getJSONObject("body");

            String groupId = jsonObject.optString("groupId", "");
            String groupName = jsonObject.optString("groupName", "");
            int type = jsonObject.optInt("groupId", 0);
            String creater = jsonObject.optString("creater", "");
            long createdTime = jsonObject.optLong("createdTime", 0);
            String updater = jsonObject.optString("updater", "");
            long updateTime = jsonObject.optLong("updateTime", 0);

        } catch (Exception e) {
        }
    }


    @Override
    public void onInviteConversationEvaluation(String message) {
        try {
            NLogger.t("接收消息ui层-5031").json(message);
            JSONObject jso1 = new JSONObject(message);
            JSONObject body = jso1.getJSONObject("body");
            String converId = body.optString("converid", "");
            if (nChatUICoreListener != null) {
                nChatUICoreListener.onNotifyInviteEvaluate(converId);
            }
        } catch (Exception e) {
            return;
        }
    }


    @Override
    public void onSystemMessage(String message) {

        try {
            NLogger.t("接收消息ui层-6201").json(message);

            JSONObject jso = new JSONObject(message);
            JSONObject body = jso.getJSONObject("body");
            String messageid = body.optString("messageid", "");
            String converId = body.optString("converid", "");
            int errorType = 1;
            if (body.has("errortype")) {
                errorType = body.optInt("errortype", 1);
            }

            long createAt = body.optLong("createat", 0);
            int fromType = body.optInt("fromtype", 0);
            int msgType = body.optInt("msgtype", 1);

            if (1 == msgType) {
                JSONObject msgjso = body.optJSONObject("message");
                JSONArray summaryArray = msgjso.optJSONArray("summary");
                int sLength = summaryArray.length();
                for (int i = 0; i < sLength; i++) {
                    JSONObject summary = summaryArray.getJSONObject(i);
                    String id = summary.optString("id", "");
                    String content = summary.optString("content", "");
                }

            } else if (3 == msgType) {
                String remark = body.opt("message").toString();

                if (!remark.contains("result") && converId.contains(GlobalUtilFactory
                        .getGlobalUtil().templateId)) {
                    if (nChatUICoreListener != null) {
                        nChatUICoreListener.onNotifyEvaluatedResult(errorType, remark, MsgUtils.getMsgTime());
                    }
                } else {
                    JSONObject msgObj = body.optJSONObject("message");
                    msgObj.optString("result", "");
                    msgObj.optString("remark", "");
                }
            }else if (19 == msgType){
                try {
                    JSONObject msgjso = body.optJSONObject("message");
                }catch(Exception e){
                    String msgTxt = body.optString("message","");
                }

            }

        } catch (Exception e) {
            return;
        }
    }

    public void exitConversation(String converId) {
        SDKCoreManager.getInstance().exitConversation(converId);
    }

    public void exitQueue(int lastMsgSize) {
        SDKCoreManager.getInstance().exitQueue(lastMsgSize);
    }

    public void leaveConversation(String currentConvId) {
        SDKCoreManager.getInstance().leaveConversation(currentConvId);
        uiConverId = "";

    }

    public void joinConversation(String converId, int waiterId) {
        SDKCoreManager.getInstance().joinConversation(converId, waiterId);
    }

    public void sendPredictMsg(String predictMsg) {
        SDKCoreManager.getInstance().predicMsg(predictMsg);
    }

    public void jionVideoChat() {
        SDKCoreManager.getInstance().remoteCallBackStreamMedia(uiConverId, 2, GlobalUtilFactory.appContext.getString(R.string.nt_answer_video_chat));
        showRightTextMsg(GlobalUtilFactory.appContext.getString(R.string.nt_answer_video_chat), 1);
    }

    public void startChatVideo() {
        SDKCoreManager.getInstance().remoteStreamMedia(uiConverId, 2, nContext.getResources().getString(R.string.xn_function_video_chat));
    }

    public void refuseVideoChat() {
        SDKCoreManager.getInstance().remoteCallBackStreamMedia(uiConverId, 3,
                nContext.getResources().getString(R.string.nt_reject_video_chat));
        showRightTextMsg(GlobalUtilFactory.appContext.getString(R.string.nt_reject_video_chat), 1);
    }

    public void leaveVideoChat(String uid, long channel) {
        SDKCoreManager.getInstance().remoteLeaveStreamMedia(uiConverId, uid, channel);
    }

    public void getUserInfo() {
        SDKCoreManager.getInstance().getUser();
    }

    public void getUserInfoList(final String userId) {
        SDKCoreManager.getInstance().getUserConversation(userId);
    }

    public void getUserHistoryConversation(final int page, final int rows, final String emailName) {
        SDKCoreManager.getInstance().getUserHistoryConversions(page, rows, emailName);
    }

    public void sendSummary(String converId, RemoteSummaryConversation.NtSummary... ntSummaries) {
        SDKCoreManager.getInstance().sendSummary(converId, ntSummaries);
    }

    public void sendLeaveMsg(String message) {
        SDKCoreManager.getInstance().sendLeaveMsg(message);
    }

    public void getFastQuestion(String userId, String groupType) {
        SDKCoreManager.getInstance().getFastQuestion(userId, groupType);
    }


    @Override
    public void onUserInformation(String message) {
    }

    @Override
    public void onConversationList(String message) {
    }

    @Override
    public void onUserHistoryConversations(String message) {
        try {

            JSONObject bodyObj = new JSONObject(message);
            JSONObject body = bodyObj.getJSONObject("body");

            String callbackid = body.optString("callbackid", "");
            String userId = body.optString("userid", "");
            JSONArray historyConversatins = body.optJSONArray("historyConversations");
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetGroupListResult(String message) {
        try {
            JSONObject bodyObj = new JSONObject(message);
            JSONObject body = bodyObj.getJSONObject("body");

            JSONArray groups = body.optJSONArray("groups");
            int count = groups.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = groups.getJSONObject(i);
                String	mGroupId = json.optString("groupId", "");
                String mGroupName = json.optString("groupName", "");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetGroupUsersResult(String message) {
        try {
            JSONObject bodyObj = new JSONObject(message);
            JSONObject body = bodyObj.getJSONObject("body");

            String mGroupId = body.optString("groupid");
            String mGroupIds = body.optString("type", "");
            JSONArray users = body.optJSONArray("users");
            int count = users.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = users.optJSONObject(i);
                int mLevel = json.optInt("level");
                String mShowName = json.optString("showname", "");
                int mStatus = json.optInt("status");
                String mUserId = json.optString("USER_ID", "");
                String mUserName = json.optString("username");
            }

        } catch (Exception e) {

        }
    }


    public void sendConversationAssociate(String converId, String members, String callBackid, int timeout, String message, NConversationAssociate.NCooperateTargets... targets) {
        SDKCoreManager.getInstance().sendConversationAssociate(converId, members, callBackid, timeout, message, targets);
    }

    public void sendConversationAssociateResult(String callBackid, int target, String targetName, int operation, String message) {
        SDKCoreManager.getInstance().sendConversationAssociateResult(callBackid, target, targetName, operation, message);
    }

    @Override
    public void onConversationCooperate(String message) {
        try {
            JSONObject bodyObj = new JSONObject(message);
            JSONObject body = bodyObj.getJSONObject("body");

            int cooptype = body.optInt("cooptype", 1);
            String taskid = body.optString("taskid", "");
            String converid = body.optString("converid", "");
            String description = body.optString("description", "");
            long starttime = body.optLong("starttime", 0);
            int expiretime = body.optInt("expiretime");
            JSONObject sourceobj = body.optJSONObject("source");

            String sNtid = sourceobj.optString("id");

            String sNickName = sourceobj.optString("nickname");
            String sShowName = sourceobj.optString("showname");
            String skfportrail = sourceobj.optString("vistorPortrait");

            if (nChatUICoreListener != null) {
                if (sNtid.equals(SDKCoreManager.getInstance().getNtid())) {
                    XNChatUICoreListener ntl = nChatUICoreListener;
                    ntl.sendTransferResult(expiretime / 1000, taskid);
                } else {
                    String formatString = sShowName;
                    XNChatUICoreListener ntl = nChatUICoreListener;
                    ntl.onShowTransferTip(formatString, expiretime / 1000, taskid);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConversationCooperateResult(String message) {
        try {
            JSONObject bodyObj = new JSONObject(message);
            JSONObject body = bodyObj.getJSONObject("body");

            int cooptype = body.optInt("cooptype", 1);
            String converid = body.optString("converid", "");
            int operation = body.optInt("operation");
            String description = body.optString("description");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getSettingsInfo(String siteId) {
        SDKCoreManager.getInstance().getChatWinSettings(siteId);
    }

    public NConversationManager getConversationManager(){
        return SDKCoreManager.getInstance().getConversationManager();
    }
    public ConversationInfo getCurrentConversationInfo(){
        if(TextUtils.isEmpty(uiConverId)){
            return null;
        }
        return  getConversationManager().getConversationInfo(uiConverId);
    }

    @Override
    public void onRequestingKf() {
        if (nChatUICoreListener != null && GlobalUtilFactory.getGlobalUtil().clientType == 2) {
            nChatUICoreListener.onNotifyConversationInfo(GlobalUtilFactory.appContext.getResources().getString(R.string.xn_sdk_kefuname)
                    , -1, -1);
        }
    }

    @Override
    public void onLeaveMsgInfo(String siteId, String templateid, int leaveuseable, int isNotice, String noticeContent
            , String kfname, List<LeaveMsgSettingBody> leaveMsgSettingList) {
        NConversationManager conversationManager = getConversationManager();
        if (conversationManager != null) {
            conversationManager.isNotice = isNotice;
            conversationManager.siteId = siteId;
            conversationManager.templateid = templateid;
            conversationManager.leaveuseable = leaveuseable;
            conversationManager.noticeContent = noticeContent;
            conversationManager.kfname = kfname;
            conversationManager.leaveMsgSettingList = leaveMsgSettingList;
        }
    }

    public void removeIMCallback(){
        if (iMCallback != null) {
            iMCallback = null;
        }
    }

    @Override
    public void loginIM(LorrolorCoreCallback callback) {
        this.iMCallback = callback;
        NLogger.t("请求客服").i("请求客服 999 连接模式: "+getConversationManager().autoconnect);
        NImLifecycleManager.newEvent(NImEvent.ENTER_CHAT_WINDOW);
        SDKCoreManager.getInstance().disableConversation();
    }

    public void requestWaiter() {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                NLogger.t("请求客服").i("请求客服 333333");
                SDKCoreManager.getInstance().startChat();
            }
        });
    }

    public void requestWaiter(LorrolorCoreCallback coreCallback) {
        this.requestKFCallback = coreCallback;
        SDKCoreManager.getInstance().startChat();
    }

    public int init(Context context, GlobalConfig config, LorrolorCoreCallback callback) {
        this.nContext = context.getApplicationContext();
        initSkin(context);
        LifecycleHandler.init((Application) context.getApplicationContext(),ChatActivity.class);
        int errorCode = SDKCoreManager.getInstance().init(context, config, callback);
        getLocalConfig();
        
        return errorCode;
    }

    public String getFlashServer(Context context){
        String url = null;
        try {
            JSONObject jsonObject = getAllFlashServer(context);
            
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String next = keys.next().toString();
                if(next.contains("@@")){
                    String string = jsonObject.getString(next);
                    url = string;
                    
                    NLogger.t("服务器地址").i("服务器地址,flashserverurl="+url);
                    
                    break;
                }
            }
            
        }catch (Exception e){


        }
        return url;
    }

    public void init4app(Context context,GlobalConfig config) {
        initSkin(context);
        SDKCoreManager.getInstance().init4app(context, config);
    }

    public void initSkin(final Context context) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                SkinManager.getInstance().init(context.getApplicationContext());
                setUpSkinFile(context.getApplicationContext());
                SkinManager.getInstance().loadSkin(null);
                SkinConfig.setCanChangeStatusColor(true);
                SkinConfig.setDebug(true);
            }
        });
    }

    private void setUpSkinFile(Context context) {
        try {
            String[] asset_skins = context.getAssets().list("skin");
            for (String skinFile : asset_skins) {
                File dir = new File(SkinFileUtils.getSkinDir(context), skinFile);
                SkinManager.getInstance().deleteOldSkinFile(skinFile);
                SkinManager.getInstance().upDataSkinFileName(skinFile);
                if (!dir.exists()) {
                    SkinFileUtils.copySkinAssetsToDir(context, skinFile, SkinFileUtils.getSkinDir(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int destroyNSDK() {
        return SDKCoreManager.getInstance().destroyNSDK();
    }

    public int login(String nt, String token, LorrolorCoreCallback ntCallback) {
        clearHistoryList();
        NLogger.t("销毁").i("AutoLogin 连接了IM000aaaaaaaaaaa");
        return SDKCoreManager.getInstance().login(nt, token, ntCallback);
    }

    public int logout() {
        return SDKCoreManager.getInstance().logout();
    }

    public int startTrail(final TrailCollector... trailbody) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                SDKCoreManager.getInstance().startAction(TrailType.none, trailbody);
            }
        });
        return 0;
    }


    @Override
    public int startPushTrail(final TrailCollector... trailbody) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                SDKCoreManager.getInstance().startAction(TrailType.push, trailbody);

                int active = (Integer) SDKCoreManager.getInstance().getConfig("UPLOAD_PUSH_ENABLE", Integer
                        .valueOf(0), "UPLOAD_PUSH");

                if (active == 0) {
                    if (null != PushManagerFactory.getInstance()) {
                        PushManagerFactory.getInstance().reportPushInfo(SDKCoreManager.getInstance().getNtid(), PushType.jpush, "android");

                    }
                }
            }
        });
        return 0;

    }

    @Override
    public void getHyperMsg(String url) {

        if (null != _OnHyperMsgListener && url.contains("http")) {
            _OnHyperMsgListener.OnOpenHyperUrl(url);
        } else {
            Intent intent = new Intent();
            String exploreActivity = GlobalUtilFactory.appContext.getPackageName();
            if (url.equals("leavemsg")) {
                exploreActivity += ".leaveactivity";
                intent.setAction(exploreActivity);
            } else {

                exploreActivity += "." + "exploreactivity";
                intent.setAction(exploreActivity);
                intent.putExtra("urlintextmsg", url);
            }

            if (null != nChatUICoreListener) {
                nChatUICoreListener.onNotifyOpenHyperPage(intent);
            }
        }

    }

    @Override
    public void setHyper4OpenOtherPage(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (null != _OnHyperPageListener) {
            _OnHyperPageListener.OnOpenHyperPage(url);
        } else {

            try {
                JSONObject jsob = new JSONObject(url);
                String method = jsob.optString("method");
                JSONObject paramsJson = jsob.optJSONObject("params");
                String src = paramsJson.optString("src");
                Intent intent = new Intent();

                String exploreActivity = GlobalUtilFactory.appContext.getPackageName();
                if ("pop".equals(method)) {

                    String popHyperPActivity = exploreActivity + ".popHyper";
                    intent.setAction(popHyperPActivity);
                    intent.putExtra("data", src);
                    if (null != nChatUICoreListener) {

                        nChatUICoreListener.openOtherPage4pop(intent);
                    }
                } else if ("leavemsg".equals(method)) {
                    String leaveMsgActivity = exploreActivity + ".leaveactivity";

                    intent.setAction(leaveMsgActivity);
                    if (null != nChatUICoreListener) {
                        nChatUICoreListener.onNotifyOpenHyperPage(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendHyperText(String text) {
        sendTextMsg(text);
    }

    @Override
    public void onRobotSwitchResult(String message) {
        try {
            NLogger.t("接收消息ui层-5026").i(message);

            JSONObject jso1 = new JSONObject(message);
            JSONObject body = jso1.getJSONObject("body");

            JSONObject jsMsg = new JSONObject();
            jsMsg.put("message", body.optString("reason", ""));
            body.put("msgType", 10);
            body.put("msgContent", jsMsg);
            String data = body.toString();

            getConversationManager().sellerId = GlobalUtilFactory.siteId;

            try {
                String templateidTmp = body.optString("templateid", "");
                String waiterId = body.optString("waiterid", "");
                String userName = body.optString("waitername", "");
                String leaveMsgNotice = body.optString("content", "");
                GlobalUtilFactory.getGlobalUtil().leaveMsgNotice = leaveMsgNotice;


            } catch (Exception e) {
                e.printStackTrace();
            }

            onReceiveMsg(data);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initNtPush(Context context, PushType pushType){
        try {
            if (null == PushManagerFactory.getInstance()) {
                NLogger.t("推送").i("初始化push失败");
                return;
            }

            GlobalUtilFactory.pushType = pushType.toString();

            PushManagerFactory.getInstance().initPush(context);

            NLogger.t("推送").i("初始化push成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPushEnable(boolean enable){
        try {
            if (null == PushManagerFactory.getInstance()) {
                return;
            }

            GlobalUtilFactory.pushEnable = enable;

            if (enable) {
                PushManagerFactory.getInstance().resumePush(GlobalUtilFactory.appContext);
            } else {
                PushManagerFactory.getInstance().stopPush(GlobalUtilFactory.appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onReceivePushMessage(Bundle bundle) {
        if (!GlobalUtilFactory.checkPushEnable()) {
            return;
        }
        if ( null != PushManagerFactory.getInstance()) {
            PushManagerFactory.getInstance().onReceivePushMessage(bundle);
        }
    }

    @Override
    public void onChatVideoResult(int i, String s) {
        if(onChatVideoMsgListener != null){
            onChatVideoMsgListener.onChatVideoResult(i, s);
        }

    }

    @Override
    public void onChatVideoLeave(String s, String s1) {
        if(onChatVideoMsgListener != null){
            onChatVideoMsgListener.onUserLeave(s, s1);
        }

    }

    @Override
    public void onNotifyChatVideo(int i, String s) {
        if(onChatVideoMsgListener != null){
            onChatVideoMsgListener.onStartChatVideo(i, s);
        }
    }

    @Override
    public void onConversationLeaved() {
        uiConverId = "";
        disableInitiativeEvaluation();
    }

    private void disableInitiativeEvaluation() {
        ConversationInfo currentConversationInfo = getCurrentConversationInfo();
        if(currentConversationInfo != null){
            currentConversationInfo.setInitiative_evaluate(false);

            if(nChatUICoreListener != null){
                NChatUIUtil.getIns().setEvaluateSuccess(nContext);
            }
        }
    }

    public void setOnCustomButtonListener(OnCustomButtonListener l) {
        this.onCustomButtonListener = l;
    }

    public void removeOnCustomButtonListener() {
        if (null != onCustomButtonListener) {
            onCustomButtonListener = null;
        }
    }

    public OnCustomButtonListener getOnCustomButtonListener(){
        return onCustomButtonListener;
    }

    @Override
    public void setCustomButton(int buttonIndex, boolean enable, View.OnClickListener listener){

    }

    public void saveLocalConfig(LocalConfig localConfig){
        if(localConfig == null){
            return;
        }
        try{
            GlobalUtilFactory.getGlobalUtil().isShowKFName = localConfig.isShowKFName;
            SDKCoreManager.getInstance().saveConfig("isShowKFName", localConfig.isShowKFName, "localConfig");

            if(nChatUICoreListener != null){
                nChatUICoreListener.refreshListView();
            }
        }catch(Exception e){
            NLogger.e("saveLocalConfig抛异常");
        }
    }

    private class MsgSendstatusRunnable implements Runnable {
        NMsg newMsg;

        public MsgSendstatusRunnable(NMsg newMsg) {
            super();
            this.newMsg = newMsg;
        }

        @Override
        public void run() {
            Iterator<NMsg> it = msgList.iterator();
            if (it == null) {
                return;
            }

            while (it.hasNext()) {
                NMsg value = it.next();
                if (value.msgID == newMsg.msgID) {
                    if (value.sendStatus == 0) {
                        long msgTime = newMsg.msgTime;
                        if (MsgUtils.getMsgTime() - msgTime > msgTimeout) {
                            value.sendStatus = 2;
                        } else {
                            continue;
                        }

                        SDKCoreManager.getInstance().updateMsgStatus(value.msgID, value.sendStatus);
                        List<NMsg> List_Msg = new ArrayList<NMsg>();
                        for (Map.Entry<String, NMsg> entry : tempMap
                                .entrySet()) {
                            List_Msg.add(entry.getValue());
                        }

                        Collections.sort(List_Msg, new Comparator<NMsg>() {
                            public int compare(final NMsg obj1, final NMsg obj2) {
                                return ((obj1.msgTime - obj2.msgTime) >= 0) ? 1 : -1;
                            }
                        });

                        msgList.clear();
                        msgList.addAll(List_Msg);
                        if (nChatUICoreListener != null) {
                            nChatUICoreListener.onNotifyFreshListview(msgList, null, 4);
                        }

                        GlobalTimer.getInstance().removeRunable(this);
                    } else {
                        GlobalTimer.getInstance().removeRunable(this);
                    }
                }
            }
        }
    }

    public void clearUnreadMsgMap() {
        if (unreadMsgMap != null) {
            unreadMsgMap.clear();
        }
        tempUnreadNum = 0;
    }

    public <T> T getConfig(String key, Object defaultObject, String fileName) {
        return SDKCoreManager.getInstance().getConfig(key, defaultObject, fileName);
    }

    public JSONObject getAllFlashServer(Context context) {
        JSONObject object=null;
        try {
            object = XmlParseUtil.parseXml(context.getAssets().open("xnsdkconfig.xml"));
            NLogger.t("服务器地址").json(object.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
       return object;
    }
    
    public void getLocalConfig(){
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    GlobalUtilFactory.getGlobalUtil().isShowKFName = (Boolean) SDKCoreManager.getInstance()
                            .getConfig("isShowKFName", false, "localConfig");

                    NLogger.t("客服名字").i(""+GlobalUtilFactory.getGlobalUtil().isShowKFName);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isVisitor() {
        return false;
    }

    private void clearHistoryList(){
        if (tempMap != null) {
            tempMap.clear();
        }
        if (msgList != null) {
            msgList.clear();
        }
    }

    public void changeSiteId() {
        SDKCoreManager.getInstance().destroyIMCC();
    }

    public IPushManager getPushManager(){
        return SDKCoreManager.getInstance().getPushmanagerFactory();
    }
}
