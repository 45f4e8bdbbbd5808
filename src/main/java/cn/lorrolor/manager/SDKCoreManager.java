/*
 * Coordinates an Android customer-chat SDK around one shared instance. Outgoing requests are built
 * as BaseMsg objects, wrapped by getDocMsg and published through send2IM to the IM client.
 * Incoming IM JSON enters receiveMessage, is dispatched on its "m" code, and the parsed bodies go
 * to the UI listener, and also raw to the waiter listener for client type 1. Two shared flags,
 * imConnectionAvailable and isConversationAvailable, decide whether a message is sent now or
 * queued in sendingMsgList until recieveConversationInfo flushes it. init or init4app must run
 * first so GlobalUtilFactory holds a GlobalUtil, and login then creates the per-user database and
 * persists account data in the config store.
 */
package cn.lorrolor.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import cn.lorrolor.account.XNAccountManager;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.conversation.msgutil.NMsgCode;
import cn.lorrolor.conversation.receive.RemoteNotifyConversationInformation;
import cn.lorrolor.conversation.receive.RemoteNotifyConversationList;
import cn.lorrolor.conversation.receive.RemoteNotifyConversationMemberInfo;
import cn.lorrolor.conversation.receive.RemoteNotifyConversationTerminated;
import cn.lorrolor.conversation.receive.RemoteNotifyCooperate;
import cn.lorrolor.conversation.receive.RemoteNotifyCooperateResult;
import cn.lorrolor.conversation.receive.RemoteNotifyGetGroupListResult;
import cn.lorrolor.conversation.receive.RemoteNotifyGetGroupUsersResult;
import cn.lorrolor.conversation.receive.RemoteNotifyInviteConversationEvaluation;
import cn.lorrolor.conversation.receive.RemoteNotifyOnPredictMessage;
import cn.lorrolor.conversation.receive.RemoteNotifyPendingConversation;
import cn.lorrolor.conversation.receive.RemoteNotifyQueueInformation;
import cn.lorrolor.conversation.receive.RemoteNotifyRobotSwitchArtiFail;
import cn.lorrolor.conversation.receive.RemoteNotifySendMessage;
import cn.lorrolor.conversation.receive.RemoteNotifySystemMessage;
import cn.lorrolor.conversation.receive.RemoteNotifyUserHistoryConversations;
import cn.lorrolor.conversation.receive.RemoteNotifyUserInformation;
import cn.lorrolor.conversation.receive.RemoteReceiveSendMessage;
import cn.lorrolor.conversation.restful.NRestfulManager;
import cn.lorrolor.conversation.restful.templateid.TemplateIdInfo;
import cn.lorrolor.conversation.send.NConversationAssociate;
import cn.lorrolor.conversation.send.NConversationAssociateSendResult;
import cn.lorrolor.conversation.send.RemoteCallBackStreamMedia;
import cn.lorrolor.conversation.send.RemoteChangeUserStatus;
import cn.lorrolor.conversation.send.RemoteEnterConversation;
import cn.lorrolor.conversation.send.RemoteEvaluationConversion;
import cn.lorrolor.conversation.send.RemoteExitConversation;
import cn.lorrolor.conversation.send.RemoteExitQueue;
import cn.lorrolor.conversation.send.RemoteGetPendingConversation;
import cn.lorrolor.conversation.send.RemoteGetUser;
import cn.lorrolor.conversation.send.RemoteGetUserConversation;
import cn.lorrolor.conversation.send.RemoteGetUserHistoryConversions;
import cn.lorrolor.conversation.send.RemoteInviteEvaluationConverstion;
import cn.lorrolor.conversation.send.RemoteJoinConversation;
import cn.lorrolor.conversation.send.RemoteLeaveConversation;
import cn.lorrolor.conversation.send.RemoteLeaveStreamMedia;
import cn.lorrolor.conversation.send.RemoteOnPredictMessage;
import cn.lorrolor.conversation.send.RemoteRequestChat;
import cn.lorrolor.conversation.send.RemoteRobotSwitchArtificial;
import cn.lorrolor.conversation.send.RemoteSendMessage;
import cn.lorrolor.conversation.send.RemoteStreamMedia;
import cn.lorrolor.conversation.send.RemoteSummaryConversation;
import cn.lorrolor.dbcenter.NDbManger;
import cn.lorrolor.dbcenter.configdb.NtConfigDbHelper;
import cn.lorrolor.filecenter.NtUploadFileManager;
import cn.lorrolor.goods.GoodsInfoManager;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.imcloud.NIMManager;
import cn.lorrolor.imfsm.NBusinessConditionQuerier;
import cn.lorrolor.imfsm.NImEvent;
import cn.lorrolor.imfsm.NImLifecycleManager;
import cn.lorrolor.imfsm.NImLifecycleStatus;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.manager.inf.outer.LorrolorGetTemplateIdsCallbak;
import cn.lorrolor.manager.io.NANRErrorListener;
import cn.lorrolor.manager.io.NConverCoreListener;
import cn.lorrolor.manager.io.NWaiterListener;
import cn.lorrolor.manager.io.OnImStatusChangeListener;
import cn.lorrolor.manager.io.OnNSDKListener;
import cn.lorrolor.manager.io.OnSendMsgStatusCallback;
import cn.lorrolor.network.imInf.utils.GlobalTimer;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.push.IPushManager;
import cn.lorrolor.push.PushManagerFactory;
import cn.lorrolor.servercenter.NServersManager;
import cn.lorrolor.settings.SettingsManager;
import cn.lorrolor.settings.WaiterSettingManager;
import cn.lorrolor.trailcollector.TrailCollector;
import cn.lorrolor.trailcollector.TrailManager;
import cn.lorrolor.trailcollector.TrailType;
import cn.lorrolor.utils.ANRService;
import cn.lorrolor.utils.LifecycleHandler;
import cn.lorrolor.utils.NetworkNotifier;
import cn.lorrolor.utils.base.GlobalConfig;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.videochat.VideoChatProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Serves as the SDK entry point, the IM status listener through onImStatus, and the send-receipt
 * callback through onSendMsgStatus. The constructor registers the instance with
 * NImLifecycleManager, which is how connection changes reach it.
 */
public class SDKCoreManager implements OnNSDKListener,OnImStatusChangeListener,OnSendMsgStatusCallback {

    /**
     * Built lazily by getInstance and set to null by destroyNSDK, so the next getInstance call
     * creates a fresh instance with empty state that registers itself again.
     */
    private static SDKCoreManager manager;

    /**
     * Messages that could not be sent because IM or the conversation was unavailable.
     * saveUnsendMsg adds to it with one entry per messageid, and recieveConversationInfo sends,
     * stores and clears it.
     */
    private List<BaseMsg> sendingMsgList = new ArrayList<>();

    /**
     * UI callback. It is only replaced with a non-null value and is cleared through
     * removeListener; while it is null, receiveMessage stops before parsing anything.
     */
    private NConverCoreListener callbackListener = null;
    private NWaiterListener waiterListener;
    /**
     * Mirrors the last IM status from onImStatus. logout also clears it; sendMsg, joinConversation
     * and predicMsg check it before sending.
     */
    private boolean imConnectionAvailable = false;

    /**
     * True while a conversation can carry messages. It is set by recieveConversationInfo when the
     * chat window is open, and by member or user updates with status 1. It is cleared on IM loss,
     * termination, leave, login and logout.
     */
    private boolean isConversationAvailable = false;


    /**
     * Non-null while a ConverRunnable is scheduled, which keeps checkCoversationTimeout from
     * scheduling a second check.
     */
    private ConverRunnable cRun;

    /**
     * Idle limit for a conversation: 10 * 60 * 1000 = 600000 ms, ten minutes since its last
     * message time.
     */
    private int conversationTimeout = 10 * 60 * 1000;
    /**
     * Template-list callback held by getTemplateInfoList; clearing it stops a pending fetch from
     * delivering.
     */
    private LorrolorGetTemplateIdsCallbak nCallback;
    /**
     * ntid of the previous successful login. login compares it with the new ntid to decide whether
     * to disconnect IM and remove the old push device status.
     */
    private String lastNtId;
    /**
     * Last body passed to recieveConversationInfo.
     */
    private String lastConversationInfo;
    private NANRErrorListener anr;
    /**
     * Set by requestChat after sending a chat request and consumed once in
     * recieveConversationInfo, where it triggers enterConversation for the new conversation.
     */
    private boolean isNeedSend3005;

    /**
     * Marks a chat request in flight. requestChat treats it as stale after 5 s; it is reset when
     * conversation information arrives, on leaveConversation, and when there is no network.
     */
    private boolean isRequestingChat;

    private SDKCoreManager(){
        NImLifecycleManager.registerListener(this);
    }

    public static SDKCoreManager getInstance(){
        if(manager == null){
            manager = new SDKCoreManager();
        }
        return manager;
    }

    /**
     * The message object is built on the caller thread, and the routing decision runs on a worker
     * thread. If IM is down, it sets isRequestchat so onImStatus requests a chat after
     * reconnecting, and it raises SEND_MSG. In both of the first two branches the flags are still
     * false afterwards, so the message falls through to saveUnsendMsg and is sent later by
     * recieveConversationInfo.
     */
    public void sendMsg(final int subType, final String content, final int type, final String msgId, final String converId, final String userId) {
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        final RemoteSendMessage sendMsg = new RemoteSendMessage(converId,subType,content,type,msgId);
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                NLogger.t("发送消息").i("IM连接状态: %s; 待客云状态: %s", imConnectionAvailable, isConversationAvailable);
                if (!imConnectionAvailable) {
                    isRequestchat = true;
                    NImLifecycleManager.newEvent(NImEvent.SEND_MSG);
                }
                // A visitor with IM connected but no conversation asks for one immediately, with
                // location 1.
                if (globalUtil.clientType == 2 && imConnectionAvailable && !isConversationAvailable) {
                    NLogger.t("发送消息").i("待客云状态不可用, 准备请求客服");
                    requestChat(1);
                }
                if (imConnectionAvailable && isConversationAvailable) {
                    // enterConversation is sent once per change of visitor_chatStatus away from 1.
                    // lastVistorStatus starts at 0, so a status of 0 sends nothing. A status of 2
                    // sends one enter and records 2, and further sends while it stays 2 do not
                    // repeat it.
                    int visitor_chatStatus = getConversationManager().visitor_chatStatus;
                    if (visitor_chatStatus != 1 && lastVistorStatus != visitor_chatStatus) {
                        lastVistorStatus = visitor_chatStatus;
                        enterConversation(globalUtil.converId);
                    }
                    String msg4DB = sendMsg.getMsg4DB();
                    send2IM(sendMsg, msgId);
                    // A local database copy is written only when the message's userId is the
                    // current ntid.
                    if (!TextUtils.isEmpty(msg4DB) && getNtid().equals(userId)) {
                        saveMsg2DB(msg4DB);
                    }
                    // For a visitor's current conversation, the send time is stamped and the
                    // idle-timeout check is scheduled, so an active chat is not expired.
                    if (globalUtil.clientType == 2 && !TextUtils.isEmpty(globalUtil.converId)) {
                        ConversationInfo conversationInfo = getConversationManager().getConversationInfo(globalUtil.converId);
                        if (conversationInfo != null) {
                            conversationInfo.setLastMsgTime(System.currentTimeMillis());
                            checkCoversationTimeout();
                        }
                    }
                } else {
                    saveUnsendMsg(sendMsg);
                }
            }
        });
    }

    /**
     * Stores a message locally without sending it. The six-argument constructor here also records
     * the sender userId.
     */
    public void saveMsg(final int subType, final String content, final int type, final String msgId, final String converId, final String userId) {
        RemoteSendMessage sendMsg = new RemoteSendMessage(converId,subType,content,type,msgId,userId);
        String msg4DB = sendMsg.getMsg4DB();
        if (!TextUtils.isEmpty(msg4DB)) {
            saveMsg2DB(msg4DB);
        }
    }

    /**
     * Same as the other saveMsg overload, but only when receivedUserId equals the currently
     * logged-in user id; otherwise nothing is stored.
     */
    public void saveMsg(final int subType, final String content, final int type, final String msgId, final String converId, final String userId, String receivedUserId) {
        if (getUserId().equals(receivedUserId)){
            RemoteSendMessage sendMsg = new RemoteSendMessage(converId,subType,content,type,msgId,userId);
            String msg4DB = sendMsg.getMsg4DB();
            if (!TextUtils.isEmpty(msg4DB)) {
                saveMsg2DB(msg4DB);
            }
        }
    }

    /**
     * Passes through to the upload manager and returns its result unchanged.
     */
    public String uploadFile(String filePath, NtUploadFileManager.FileType fileType){
        return NtUploadFileManager.getInstance().upLoadFile(filePath,fileType);
    }

    /**
     * Keeps one NConversationManager per site id, created on first use. It returns null when
     * siteId is empty, and the callers in this class dereference the result directly, so siteId
     * must already be set.
     */
    public NConversationManager getConversationManager() {
        String siteId = GlobalUtilFactory.siteId;
        if (TextUtils.isEmpty(siteId)) return null;
        NConversationManager conversationManager = nConversationManagerMap.get(siteId);
        if (conversationManager == null) {
            conversationManager = new NConversationManager();
            nConversationManagerMap.put(siteId, conversationManager);
        }
        return conversationManager;
    }

    /**
     * Sends the user's online state; checkProgressActives sends 0 for client type 1 after a long
     * stay in the background.
     */
    public void changeUserStatus(int isOnLine) {
        NLogger.i("用户改变状态 : " + isOnLine);
        send2IM(new RemoteChangeUserStatus(isOnLine));
    }

    /**
     * The flag is cleared before sending, so repeated calls produce only one exit message, and
     * none when no conversation is active.
     */
    public void exitConversation(String converid) {
        if (isConversationAvailable) {
            isConversationAvailable = false;
            send2IM(new RemoteExitConversation(converid));
        }
    }
    public void exitQueue(int headto) {
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        NLogger.t("发送消息").i("用户退出排队," +
                "templateid: " + globalUtil.templateId + "   headto = " + headto);
        send2IM(new RemoteExitQueue(headto));
    }

    /**
     * Without a usable conversation or converId, the request is remembered in
     * isRobotSwitchArtificial and a chat is requested with location 2. recieveConversationInfo
     * then replays the switch with the new converId.
     */
    public void sendRobotSwitchArtificial(String converId, String userId, String templateId) {
        NLogger.t("发送消息-转人工").i("发送转人工请求converId：%s；访客Id：%s；templateId：%s", converId, userId, templateId);
        if (!isConversationAvailable || TextUtils.isEmpty(converId)) {
            isRobotSwitchArtificial = true;
            requestChat(2);
        } else {
            send2IM(new RemoteRobotSwitchArtificial(converId,userId,templateId));
        }
    }

    /**
     * Clears the in-flight chat request first, even for an empty converId. The leave message is
     * sent only while IM is connected, but the local conversation entry is always dropped. If this
     * was the current conversation, converId and availability are cleared and the UI is told.
     */
    public void leaveConversation(String converId){
        isRequestingChat = false;
        if (TextUtils.isEmpty(converId)) {
            return;
        }
        if (imConnectionAvailable) {
            NLogger.t("离开会话").i("离开会话converId: %s", converId);
            send2IM(new RemoteLeaveConversation(converId));
        }
        if(getConversationManager().conversationInfoMap.containsKey(converId)){
            getConversationManager().conversationInfoMap.remove(converId);
        }
        if (!TextUtils.isEmpty(converId)
                && converId.equals(GlobalUtilFactory.getGlobalUtil().converId)) {
            GlobalUtilFactory.getGlobalUtil().converId = null;
            isConversationAvailable = false;
            isLeaveConversation = true;
            if (callbackListener !=null){
                callbackListener.onConversationLeaved();
            }
        }
    }

    /**
     * Sends only when both IM and the conversation are already available.
     */
    public void joinConversation(String converId, int jointype){
        NLogger.t("加入会话").i("加入会话请求的converId: %s；joinType：%s", converId, jointype);
        if (imConnectionAvailable && isConversationAvailable){
            isConversationAvailable = true;
            send2IM(new RemoteJoinConversation(converId,jointype));
        }
    }

    public void enterConversation(String converId){
        NLogger.t("加入会话").i("加入会话请求的converId: %s", converId);
        if (imConnectionAvailable && isConversationAvailable){
            send2IM(new RemoteEnterConversation(converId));
        }
    }

    /**
     * The task id derived from videoType is stored in GlobalUtil, so later callback and leave
     * messages refer to the same video task. VIDEO_CHAT_START is raised only when the request is
     * actually sent.
     */
    public void remoteStreamMedia(String converId, int videoType, String description) {
        if (imConnectionAvailable && isConversationAvailable) {
            GlobalUtilFactory.getGlobalUtil().videoTaskId = GlobalUtilFactory.getGlobalUtil().getVideoTaskId(videoType);
            send2IM(new RemoteStreamMedia(converId, GlobalUtilFactory.getGlobalUtil().videoTaskId, videoType, description));
            NImLifecycleManager.newEvent(NImEvent.VIDEO_CHAT_START);
        }
    }

    /**
     * operation 2 keeps the video lifecycle running; any other value raises VIDEO_CHAT_STOP.
     * receiveMessage applies the same rule to incoming callbacks.
     */
    public void remoteCallBackStreamMedia(String converId, int operation, String description) {
        send2IM(new RemoteCallBackStreamMedia(converId, GlobalUtilFactory.getGlobalUtil().videoTaskId, operation, description));
        if (operation != 2) {
            NImLifecycleManager.newEvent(NImEvent.VIDEO_CHAT_STOP);
        }
    }

    /**
     * Always raises VIDEO_CHAT_STOP after sending, whatever the type.
     */
    public void remoteLeaveStreamMedia(String converId, String myUserId, long type) {
        send2IM(new RemoteLeaveStreamMedia(converId, GlobalUtilFactory.getGlobalUtil().videoTaskId, myUserId, type));
        NImLifecycleManager.newEvent(NImEvent.VIDEO_CHAT_STOP);
    }

    /**
     * One shared instance, so each predicMsg call overwrites the pending text and only the latest
     * text goes out when it runs.
     */
    private PredictRunnable predictRun = new PredictRunnable();

    /**
     * Sends the stored text with a message id ending in "pre", then removes itself from
     * GlobalTimer so one scheduling produces one send.
     */
    private class PredictRunnable implements Runnable {

        private String msg;

        private void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            RemoteOnPredictMessage message = new RemoteOnPredictMessage(msg);
            send2IM(message, MsgUtils.getMsgId() + "pre");
            GlobalTimer.getInstance().removeRunable(predictRun);
        }
    }


    /**
     * Nothing is scheduled unless IM and the conversation are both available; otherwise it stores
     * the text and adds predictRun to GlobalTimer with a 3 * 1000 = 3000 ms delay.
     */
    public void predicMsg(  String value){
        if (imConnectionAvailable && isConversationAvailable) {
            predictRun.setMsg(value);
            GlobalTimer.getInstance().addRunable(predictRun, 3 * 1000);
        }
    }

    public void getUser(){
        send2IM(new RemoteGetUser());
    }

    public void getUserConversation(String userid){
        send2IM(new RemoteGetUserConversation(userid));
    }
    /**
     * pageNo, pageSize and condition are passed into the request unchanged.
     */
    public void getUserHistoryConversions(int pageNo, int pageSize, String condition){
        send2IM(new RemoteGetUserHistoryConversions(pageNo, pageSize, condition));
    }


    /**
     * Runs the settings fetch on a worker thread; the result is handled inside
     * WaiterSettingManager.
     */
    public void getWaiterWindowFunction(final String appkey) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                WaiterSettingManager.getInstance().getChatWindowSettings(appkey);
            }
        });
    }

    /**
     * For client type 1 the raw text reaches the waiter listener before any parsing, even when no
     * UI listener is set. "m" defaults to -1, which matches no branch and falls to the head-based
     * fallback. Every exception is caught and printed, so malformed JSON or a missing body just
     * ends the handling of that message.
     */
    public void receiveMessage(String msg) {
        NLogger.t("接收消息core层").json(msg);
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        if (globalUtil.clientType == 1) {
            if (waiterListener != null) {
                waiterListener.onReceiveMsg(msg);
            }
        }
        if (callbackListener == null) return;
        int m = -1;
        JSONObject mJson = null;
        try {
            mJson = new JSONObject(msg);
            m = mJson.optInt("m",-1);
            if(m == NMsgCode.remoteNotifySendMessage){
                RemoteNotifySendMessage remoteNotifySendMessage = new RemoteNotifySendMessage(mJson, false);
                String msgBody = remoteNotifySendMessage.parseSendMessageJson();

                // An empty parsed body is neither delivered nor stored.
                if (TextUtils.isEmpty(msgBody)) return;
                if (callbackListener != null) {
                    callbackListener.onReceiveMsg(msgBody);
                }
                // sys values 1, 2 and 5 are delivered to the UI but not saved and do not
                // reschedule the timeout check; all other messages are saved and keep the check
                // running.
                if (remoteNotifySendMessage.sys == 1 || remoteNotifySendMessage.sys == 2||remoteNotifySendMessage.sys == 5) {
                    return;
                }
                if (NDbManger.getInstance().getNDBHelper()!=null){
                    NDbManger.getInstance().getNDBHelper().saveMsg(msgBody);
                }
                checkCoversationTimeout();
            }else if(m == NMsgCode.remoteNotifyConversationInformation){
                // The chat status is marked true before parsing, and the in-flight request flag is
                // cleared because the server has answered; recieveConversationInfo then applies
                // the body.
                NBusinessConditionQuerier.updateChatStatus(true);
                RemoteNotifyConversationInformation remoteNotifyConversationInformation = new RemoteNotifyConversationInformation(mJson);
                String conversationInfoBody = remoteNotifyConversationInformation.parseConversationInformationJson();

                isRequestingChat = false;
                recieveConversationInfo(conversationInfoBody);
            }else if(m == NMsgCode.remoteNotifyConversationList){
                RemoteNotifyConversationList remoteNotifyConversationList = new RemoteNotifyConversationList(mJson);
                String converinforList = remoteNotifyConversationList.parseConversationListJson();

                if (callbackListener != null) {
                    callbackListener.onConversationList(converinforList);
                }
            }else if(m == NMsgCode.remoteNotifyConversationMemberInfo){
                RemoteNotifyConversationMemberInfo remoteNotifyConversationMemberInfo = new RemoteNotifyConversationMemberInfo(mJson);
                String conversationMemberBody = remoteNotifyConversationMemberInfo.parseConversationMemberInfoJson();

                if (callbackListener != null) {
                    callbackListener.onConversationMemberInfo(conversationMemberBody);
                    // Only member updates for the current converId change state. For a visitor
                    // whose member type is 1 or 3, chatstatus 1 makes the conversation available.
                    // Any other value, including a missing one (optInt gives 0), clears it and
                    // forgets converId, so the next sendMsg requests a new chat.
                    JSONObject object = new JSONObject(conversationMemberBody);
                    JSONObject body = object.getJSONObject("body");
                    String converId = body.optString("converid", "");
                    String currentId = GlobalUtilFactory.getGlobalUtil().converId;
                    if (TextUtils.isEmpty(currentId)) return;
                    if (!converId.equals(currentId)) return;
                    JSONObject member = body.getJSONObject("member");
                    int chatStatus = member.optInt("chatstatus");
                    int type = member.optInt("type");
                    if (GlobalUtilFactory.getGlobalUtil().clientType == 2
                            && (type == 1 || type == 3)) {
                        isConversationAvailable = chatStatus == 1;
                        if (!isConversationAvailable) {
                            GlobalUtilFactory.getGlobalUtil().converId = null;
                        }
                    } else if (GlobalUtilFactory.getGlobalUtil().clientType == 1) {
                    }
                }
            } else if(m == NMsgCode.remoteNotifyConversationTerminated){
                RemoteNotifyConversationTerminated remoteNotifyConversationTerminated = new RemoteNotifyConversationTerminated(mJson);
                String terminatedBody = remoteNotifyConversationTerminated.parseConversationTerminatedParse();

                if (callbackListener != null) {
                    callbackListener.onConversationTerminated(terminatedBody);
                }
                // A terminated conversation always clears availability and the current converId,
                // after the UI has been notified.
                isConversationAvailable  = false;
                GlobalUtilFactory.getGlobalUtil().converId = null;
            } else if(m == NMsgCode.remoteNotifyOnPredictMessage){
                RemoteNotifyOnPredictMessage remoteNotifyOnPredictMessage = new RemoteNotifyOnPredictMessage(mJson);
                String predictMessageBody = remoteNotifyOnPredictMessage.parsePredictMessageJson();

                if (callbackListener != null) {
                    callbackListener.onPredictMessage(predictMessageBody);
                }
            }else if(m == NMsgCode.remoteNotifyQueueInformation){
                RemoteNotifyQueueInformation remoteNotifyQueueInformation = new RemoteNotifyQueueInformation(mJson);
                String queueInformationBody = remoteNotifyQueueInformation.parseQueueInformationJson();

                if (callbackListener != null) {
                    callbackListener.onQueueInformation(queueInformationBody);
                }
            }else if(m == NMsgCode.remoteNotifyUserInformation){
                RemoteNotifyUserInformation remoteNotifyUserInformation = new RemoteNotifyUserInformation(mJson);
                String userInformationBody = remoteNotifyUserInformation.parseUserInformationJson();

                if (callbackListener != null) {
                    callbackListener.onUserInformation(userInformationBody);
                    JSONObject object = new JSONObject(userInformationBody);
                    JSONObject body = object.getJSONObject("body");
                    // status defaults to -1 and type to 1, so for a visitor a body without status
                    // counts as unavailable and clears converId.
                    int status = body.optInt("status", -1);
                    int type = body.optInt("type", 1);
                    if (globalUtil.clientType == 2) {
                        if (type == 1) {
                            isConversationAvailable = status == 1;
                            if (!isConversationAvailable) {
                                GlobalUtilFactory.getGlobalUtil().converId = null;
                            }
                        }
                    }
                }
            }else if(m == NMsgCode.remoteNotifyInviteConversationEvaluation){
                RemoteNotifyInviteConversationEvaluation remoteNotifyInviteConversationEvaluation = new RemoteNotifyInviteConversationEvaluation(mJson);
                String queueInformationBody = remoteNotifyInviteConversationEvaluation.parseQueueInformationJson();

                if (callbackListener != null) {
                    callbackListener.onInviteConversationEvaluation(queueInformationBody);
                }
            }else if(m == NMsgCode.remoteNotifySystemMessage){
                RemoteNotifySystemMessage remoteNotifySystemMessage = new RemoteNotifySystemMessage(mJson);
                String systemInformationBody = remoteNotifySystemMessage.parseSystemInformationJson();

                if (callbackListener != null) {
                    callbackListener.onSystemMessage(systemInformationBody);
                }
            }else if(m == NMsgCode.remoteNotifyUserHistoryConversations){
                RemoteNotifyUserHistoryConversations remoteNotifyUserHistoryConversations = new RemoteNotifyUserHistoryConversations(mJson);
                String jsonData = remoteNotifyUserHistoryConversations.parseJson();

                if (callbackListener != null) {
                    callbackListener.onUserHistoryConversations(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyGetGroupListResult){
                RemoteNotifyGetGroupListResult remoteNotifyGetGroupListResult = new RemoteNotifyGetGroupListResult(mJson);
                String jsonData = remoteNotifyGetGroupListResult.parseJson();

                if (callbackListener != null) {
                    callbackListener.onGetGroupListResult(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyGetGroupUsersResult){
                RemoteNotifyGetGroupUsersResult remoteNotifyGetGroupUsersResult = new RemoteNotifyGetGroupUsersResult(mJson);
                String jsonData = remoteNotifyGetGroupUsersResult.parseJson();

                if (callbackListener != null) {
                    callbackListener.onGetGroupUsersResult(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyCooperate){
                RemoteNotifyCooperate remoteNotifyCooperate = new RemoteNotifyCooperate(mJson);
                String jsonData = remoteNotifyCooperate.parseJson();

                if (callbackListener != null) {
                    callbackListener.onConversationCooperate(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyCooperateResult){
                RemoteNotifyCooperateResult remoteNotifyCooperateResult = new RemoteNotifyCooperateResult(mJson);
                String jsonData = remoteNotifyCooperateResult.parseJson();

                if (callbackListener != null) {
                    callbackListener.onConversationCooperateResult(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyPendingConversation){
                RemoteNotifyPendingConversation remoteNotifyPendingConversation = new RemoteNotifyPendingConversation(mJson);
                String jsonData = remoteNotifyPendingConversation.parseJson();

                if (callbackListener != null) {
                    callbackListener.onConversationCooperateResult(jsonData);
                }
            }else if(m == NMsgCode.remoteNotifyRobotSwitchArtiFail) {
                RemoteNotifyRobotSwitchArtiFail remoteNotifySwitchArtiFail = new RemoteNotifyRobotSwitchArtiFail(mJson);
                String jsonData = remoteNotifySwitchArtiFail.parseJson();

                if (callbackListener != null) {
                    callbackListener.onRobotSwitchResult(jsonData);
                }
            }else if (m == NMsgCode.remoteNotifyStreamMedia){
                // The incoming task id replaces videoTaskId, so the outgoing callback and leave
                // messages answer this request. VIDEO_CHAT_START is raised before the UI is told.
                JSONObject object = mJson.getJSONObject("body");
                String description = object.optString("description");
                int tasktype = object.optInt("tasktype");
                GlobalUtilFactory.getGlobalUtil().videoTaskId = object.optString("taskid");
                NImLifecycleManager.newEvent(NImEvent.VIDEO_CHAT_START);
                if (callbackListener != null) {
                    callbackListener.onNotifyChatVideo(tasktype, description);
                }
            }else if (m == NMsgCode.remoteNotifyCallBackStreamMedia){
                JSONObject object = mJson.getJSONObject("body");
                String description = object.optString("description");
                GlobalUtilFactory.getGlobalUtil().videoTaskId = object.optString("taskid");
                int operation = object.optInt("operation");
                // As with outgoing callbacks, only operation 2 leaves the video lifecycle running.
                if (operation != 2) {
                    NImLifecycleManager.newEvent(NImEvent.VIDEO_CHAT_STOP);
                }
                if (callbackListener != null) {
                    callbackListener.onChatVideoResult(operation, description);
                }
            }else if (m == NMsgCode.remoteNotifyLeaveStreamMedia){
                JSONObject object = mJson.getJSONObject("body");
                String description = object.optString("description");
                String userId = object.optString("userid");
                // Only the task id is kept from a leave notice; the user id and description go to
                // the UI.
                GlobalUtilFactory.getGlobalUtil().videoTaskId = object.optString("taskid");
                object.optInt("operation");
                if (callbackListener != null) {
                    callbackListener.onChatVideoLeave(userId, description);
                }
            }else{
                // Messages without a known top-level code are parsed again. Those without a "head"
                // are dropped, and only a head code equal to remoteSendMessage is turned into a
                // received-message callback.
                JSONObject object = new JSONObject(msg);
                if (!object.has("head")) return;
                JSONObject head = object.optJSONObject("head");
                int m2 = head.optInt("m");
                if(m2 == NMsgCode.remoteSendMessage){
                    JSONObject body = object.optJSONObject("body");
                    String sMsgBody = new RemoteReceiveSendMessage().parseSendMessageJson(body);
                    if (callbackListener != null) {
                        callbackListener.onReceiveMsg(sMsgBody);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * User id of the previous login attempt. A different id sends a default trail and is
     * remembered; repeating the same id skips the trail and reports 11004 to the callback.
     */
    String lastuserid = null;

    /**
     * Time of the last chat request actually sent; requestChat compares it with the 5000 ms
     * window.
     */
    private long lastRequestchatTime;

    /**
     * The order of steps matters. The UI is told first and a visitor's timeout check is scheduled.
     * Queued messages are then flushed, but only while isConversationAvailable is still false,
     * which is the case for the first info after a chat request. Next, a pending robot switch is
     * replayed, the conversation is marked available if the chat window is open, and finally one
     * enterConversation is sent if requestChat asked for it.
     */
    public void recieveConversationInfo(String conversationInfo) {
        lastConversationInfo = conversationInfo;
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (callbackListener != null) {
            callbackListener.onConversationInformation(conversationInfo);
        }

        if (globalUtil.clientType == 2) {
            checkCoversationTimeout();
        }

        List<BaseMsg> tempMsgList;
        tempMsgList = sendingMsgList;
        if (tempMsgList != null && tempMsgList.size() != 0 && !isConversationAvailable) {
            for (BaseMsg msg : tempMsgList) {
                // Messages queued before a conversation existed get the current converId, so both
                // the database copy and the IM message carry it.
                if (TextUtils.isEmpty(msg.converid)) {
                    msg.converid = globalUtil.converId;
                }
                saveMsg2DB(msg.getMsg4DB());
                send2IM(msg, msg.messageid);
            }
            tempMsgList.clear();
        }

        NLogger.i("会话超时断开以后, 如果发送的是转人工,需要重新发送 " + isRobotSwitchArtificial);
        if (isRobotSwitchArtificial) {
            isRobotSwitchArtificial = false;
            sendRobotSwitchArtificial(globalUtil.converId, getNtid(), globalUtil.templateId);
        }

        if (getConversationManager().chatWindowOpen) {
            isConversationAvailable = true;
        }

        if (isNeedSend3005) {
            isNeedSend3005 = false;
            enterConversation(globalUtil.converId);
        }
    }

    /**
     * Per-site conversation managers, keyed by site id and filled by getConversationManager.
     */
    private Map<String,NConversationManager> nConversationManagerMap = new ConcurrentHashMap<>();

    /**
     * Fetched on a worker thread; an empty result or a missing listener means no callback.
     */
    public void getFastQuestion(final String type, final String etype) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                String data = SettingsManager.getInstance().getFastQuestion(type, etype);
                if (!TextUtils.isEmpty(data) && callbackListener != null) {
                    callbackListener.onFastQuestion(data);
                }
            }
        });
    }


    /**
     * A null listener is only logged and leaves the current one in place; removeListener is the
     * way to clear it.
     */
    public void setNSDKCoreListener(NConverCoreListener listener){
        NLogger.i("设置UI的callback: %s", listener != null ? listener.getClass().getName() : null);
        if(listener!=null){
            this.callbackListener = listener;
        }else{
            NLogger.i("设置UI的callback为空");
        }
    }

    /**
     * Validation runs synchronously: a null context or config, or a failed GlobalUtilFactory.init,
     * calls failed(203) and returns 203. Otherwise it returns 0 at once and the rest runs on a
     * worker thread. That thread saves the site id and server header, starts push, sets client
     * type 2 and creates the media folders. It then either logs in with the stored account,
     * handing result to login so login reports the outcome, or reports success directly.
     */
    @Override
    public int init(final Context context, final GlobalConfig globalConfig, final LorrolorCoreCallback result){
        try {
            if (context == null || globalConfig == null) {
                if(result!=null){
                    result.failed(203);
                }
                return 203;
            }
            GlobalUtilFactory.appStatus = 1;
            GlobalUtilFactory.appContext = context.getApplicationContext();
            NetworkNotifier.add(NImLifecycleManager.NET_LISTENER);
            SettingsManager.getInstance().initSettingsInfo();
            if (!GlobalUtilFactory.init(globalConfig)) {
                if(result!=null){
                    result.failed(203);
                }
                return 203;
            }
            NtThreadPools.getInstance().getThread().execute(new Runnable() {
                @Override
                public void run() {
                    saveConfig("SITE_ID", globalConfig.siteId, "sdkParamData");
                    saveConfig("SERVER_HEADER", globalConfig.serverHeader, "sdkParamData");

                    final IPushManager pushManager = PushManagerFactory.getInstance();
                    if(pushManager != null){
                        pushManager.queryAppSecret(GlobalUtilFactory.siteId);
                        pushManager.initPush(context);
                    }

                    GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
                    // If GlobalUtil is missing at this point, the callback is never invoked.
                    if (globalUtil == null) return;
                    globalUtil.clientType = 2;
                    globalUtil.createFileDirs(globalUtil.picdir, globalUtil.picthumbdir,
                            globalUtil.audiodir, globalUtil.filedir, globalUtil.videodir);

                    JSONObject accountInfo = getLoginUserInfo(GlobalUtilFactory.siteId);
                    if (accountInfo != null) {
                        NLogger.t("sdk初始化").i("获取已存账号信息 : %s", accountInfo);
                        String uname = accountInfo.optString("uname");
                        String userid = accountInfo.optString("userId");

                        getServer("sdk初始化");
                        login(userid, uname, result);
                        NLogger.t("销毁").i("AutoLogin 连接了IM000bbbbbbbbbb");
                    }else {
                        if(result!=null){
                            result.successed();
                        }
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Static, so the throttle window survives destroyNSDK and applies to every instance.
     */
    private static long sLastAutoLoginTimeMillis = 0L;

    // Allows at most one auto login per 100 ms
    private static synchronized boolean isAutoLoginTooFrequently() {
        // The gap must exceed 100 ms. After an accepted call at t=1000, a call at t=1100 is
        // rejected (gap 100) and one at t=1101 is accepted and becomes the new reference time.
        long now = System.currentTimeMillis();
        if (now - sLastAutoLoginTimeMillis > 100L) {
            sLastAutoLoginTimeMillis = now;
            return false;
        }
        return true;
    }

    /**
     * Throttled, and skipped without GlobalUtil or network. For visitors, the in-memory user id is
     * tried first and then the stored login info. Without either, the login status is saved as
     * false and login proceeds with an empty id. login runs only when the account manager reports
     * not logged in, and IM init follows in every case.
     */
    public void autoLoginIM(int location) {
        if (isAutoLoginTooFrequently()) return;
        NLogger.t("自动登录").i("autoLoginIM,location:" + location);
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        if (!globalUtil.checkNetState()) return;
        if (globalUtil.clientType == 2) {
            String userId = getUserId();
            String userName = getUserName();
            NLogger.t("自动登录").i("autoLoginIM 内存 获取,uname: %s; userId: %s ", userName, userId);
            if (TextUtils.isEmpty(userId)) {
                JSONObject loginUserInfo = getLoginUserInfo(GlobalUtilFactory.siteId);
                if (loginUserInfo != null) {
                    userName = loginUserInfo.optString("uname");
                    userId = loginUserInfo.optString("userId");
                    NLogger.t("自动登录").i("autoLoginIM,uname: %s; userId: %s ", userName, userId);
                } else {
                    XNAccountManager.getInstance().saveLoginStatu(false);
                    NLogger.t("自动登录").i("autoLoginIM,获取本地用户信息失败  登录游客");
                }
            }
            if (!XNAccountManager.getInstance().getLoginStatu()) {
                NLogger.t("销毁").i("AutoLogin 进行登录 login()");
                login(userId, userName, null);
            }
            // keep the IM init off the main thread
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                // A main-thread caller hands the init to the thread pool; a worker caller runs it
                // in place.
                NtThreadPools.getInstance().getThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        NIMManager.getInstance().init();
                    }
                });
            } else {
                NIMManager.getInstance().init();
            }
            NLogger.t("销毁").i("AutoLogin 连接了 IM");
        } else {
            // Client type 1 initialises IM directly, without login or a thread switch.
            NIMManager.getInstance().init();
        }
    }

    /**
     * Delegates entirely to LifecycleHandler's foreground state.
     */
    public boolean checkAPPAlive() {
        if (LifecycleHandler.isApplicationInForeground()) {
            return true;
        }
        return false;
    }

    /**
     * Sets up client type 1: it stores the site id and server header in GlobalUtil and starts
     * ANRService. On a worker thread it creates folders and, when the network is up and the server
     * map is non-empty, loads the user source. initSuccess is set true right away, before that
     * worker finishes.
     */
    public void init4app(Context context, GlobalConfig globalConfig) {
        if (context == null || globalConfig == null) return;
        if (!GlobalUtilFactory.init(globalConfig)) return;
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        GlobalUtilFactory.appContext = context.getApplicationContext();
        GlobalUtilFactory.siteId = globalConfig.siteId;
        globalUtil.serverHeader = globalConfig.serverHeader;
        globalUtil.clientType = 1;
        context.startService(new Intent(context, ANRService.class));
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                globalUtil.createFileDirs(globalUtil.picdir, globalUtil.picthumbdir,
                        globalUtil.audiodir, globalUtil.filedir, globalUtil.videodir);
                if (globalUtil.checkNetState()) {
                    Map<String, String> server = getServer("APP初始化");
                    if (server != null && server.size() != 0) {
                        XNAccountManager.getInstance().getUsersource();
                    }
                }
            }
        });
        globalUtil.initSuccess = true;
    }

    /**
     * 2 * 60000 = 120000 ms of background time; checkProgressActives counts it in 2000 ms units.
     */
    private static final int activeTimeout = 2 * 60000;
    /**
     * Set when a robot-to-agent switch had to wait for a conversation and consumed in
     * recieveConversationInfo.
     */
    private boolean isRobotSwitchArtificial = false;

    private long lastSendLeaveConversation = 0;
    private boolean isLeaveConversation = true;
    /**
     * Refreshes server data on a worker thread through getServer.
     */
    public void updateTime() {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                getServer("更新服务器时间");
            }
        });
    }

    /**
     * Both listeners are told first. A connection with a pending isRequestchat requests one chat
     * with location 8 and consumes the flag. A disconnect also clears conversation availability,
     * so messages queue until fresh conversation information arrives.
     */
    @Override
    public void onImStatus(boolean available, int status) {
        if (callbackListener != null) {
            callbackListener.onIMStatus(available, status);
        }
        if (waiterListener != null) {
            waiterListener.onIMConnectStatus(available, status);
        }
        NLogger.t("IM连接").i("状态222：" + NImLifecycleStatus.Helper.name(status)+", isRequestChat: " + isRequestchat);
        if (available) {
            imConnectionAvailable = true;
            if (isRequestchat) {
            	isRequestchat = false;
                requestChat(8);
            }

        } else {
            imConnectionAvailable = false;
            isConversationAvailable = false;
        }

    }

    /**
     * Set by sendMsg while IM is down and consumed by onImStatus when the connection returns.
     */
    private boolean isRequestchat = false;


    /**
     * loginType only appears in the log. Without network the in-flight flag is cleared and queued
     * trails stay queued. With network, queued trails are uploaded first.
     */
    private void requestChat(int loginType) {
        if (!GlobalUtilFactory.getGlobalUtil().checkNetState()) {
            isRequestingChat = false;
            return;
        }
        if (unSendTrailMap.size() != 0) {
            Iterator<Map.Entry<TrailType, TrailCollector[]>> iterator = unSendTrailMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<TrailType, TrailCollector[]> entry = iterator.next();
                startAction(entry.getKey(), entry.getValue());
            }
            unSendTrailMap.clear();
        }
        // A request older than 5000 ms counts as stale. After a send at t=0, a call at t=3000
        // sends nothing, while a call at t=6000 sends again if no conversation exists.
        long now = System.currentTimeMillis();
        if (now - lastRequestchatTime > 5 * 1000) {
            isRequestingChat = false;
        }

        NLogger.t("发送消息").i("请求客服,是否有正在请求客服 " + isRequestingChat);
        if (!isRequestingChat && !isConversationAvailable) {
            isRequestingChat = true;
            lastRequestchatTime = now;
            NLogger.t("请求客服").i("请求客服requestChat，location：%s", loginType);
            // isNeedSend3005 is set after the send, so the next recieveConversationInfo follows up
            // with enterConversation.
            send2IM(new RemoteRequestChat());
            isNeedSend3005 = true;
            NLogger.t("发送消息").i("请求客服,会话存在, 需要发送3005");
        }
    }

    /**
     * Uses a newly generated message id.
     */
    private void send2IM(BaseMsg message) {
        send2IM(message, MsgUtils.getMsgId());
    }
    /**
     * Without GlobalUtil or network the message is dropped, not queued; only sendMsg queues
     * through saveUnsendMsg.
     */
    private void send2IM(BaseMsg message, String messageId) {
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        if (!globalUtil.checkNetState()) return;
        NIMMessage docMsg = getDocMsg(message, messageId);
        if (docMsg != null) {
            NLogger.t("发送消息").i("发送消息的内容：%s", docMsg);
            NIMManager.getInstance().publishMessage(docMsg);
        }
    }



    /**
     * Wraps the message content in an IM envelope with fixed type values and a recipient built
     * from the site id. The current global converId takes priority over the message's own
     * converid. Any exception returns null, which send2IM treats as nothing to publish.
     */
    private NIMMessage getDocMsg(BaseMsg message, String messageId) {
        try {
            GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
            if (globalUtil == null) return null;
            NIMMessage msg = new NIMMessage();
            msg.setSubType(11);
            msg.setType(6);
            msg.setFromUser("");
            msg.setToUser(GlobalUtilFactory.siteId + ":NDolphin");
            msg.setMessageid(messageId);
            if (!TextUtils.isEmpty(globalUtil.converId)) {
                msg.setToConversation(globalUtil.converId);
            } else {
                msg.setToConversation(message.converid);
            }
            msg.setContentString(message.createMsg4Send());
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Last visitor_chatStatus that triggered enterConversation in sendMsg; starts at 0.
     */
    private int lastVistorStatus;
    /**
     * A message whose messageid is already queued is ignored, so resending the same id while
     * offline keeps a single entry.
     */
    private void saveUnsendMsg(BaseMsg message) {
        NLogger.t("存消息").i("IM或者待客云不能用,保存消息 = " + message.messageid);
        if (sendingMsgList.size() != 0) {
            for (BaseMsg msg : sendingMsgList) {
                if (msg.messageid.equals(message.messageid)) return;
            }
        }
        sendingMsgList.add(message);
    }

    private void createDB(String userKey) {
        NDbManger.getInstance().createDb(userKey);
    }

    /**
     * The helper is checked on the calling thread, and the write happens on a worker thread; with
     * no database open, nothing is saved.
     */
    private void saveMsg2DB(final String msg) {
        if (NDbManger.getInstance().getNDBHelper() != null) {
            NtThreadPools.getInstance().getThread().execute(new Runnable() {
                @Override
                public void run() {
                    NDbManger.getInstance().getNDBHelper().saveMsg(msg);
                }
            });
        }
    }


    /**
     * Trails that could not be uploaded, keyed by type, so a later unsent trail of the same type
     * replaces the earlier one. requestChat uploads and clears them.
     */
    private Map<TrailType,TrailCollector[]> unSendTrailMap = new ConcurrentHashMap<>();
    /**
     * True once the background disconnect has happened; cleared when the app returns to the
     * foreground and the reconnect conditions hold, or when counting starts again.
     */
    private boolean backgroundFlag = false;
    /**
     * Number of background checks counted so far; reset to 0 in the foreground.
     */
    private int bgCount = 0;
    /**
     * Returns the server map from NServersManager; methodName labels the caller.
     */
    public Map<String, String> getServer(String methodName){
        return NServersManager.getInstance().getServer(methodName);
    }
    /**
     * Schedules a check 2000 ms after the call. In the background it counts checks and then ends
     * the session. In the foreground it resets the count and decides from the client type whether
     * backgroundFlag may be cleared.
     */
    private void checkProgressActives() {
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        GlobalTimer.getInstance().addRunable(new Runnable() {
            @Override
            public void run() {
                boolean checkAPPAlive = checkAPPAlive();
                {
                    if (!checkAPPAlive) {
                        // The count must exceed 60 before disconnecting, because 61 * 2000 =
                        // 122000 > 120000. Counts 0 to 60 still increment, so the background check
                        // after count 61 is reached is the one that disconnects.
                        if (bgCount * 2000 > activeTimeout && !backgroundFlag) {
                            if (globalUtil.clientType == 2) {
                                ConversationInfo conversationInfo = null;
                                // A visitor leaves each known conversation; an exception stops the
                                // loop, but the map is still cleared afterwards. Client type 1
                                // instead reports offline status.
                                for (Map.Entry<String, ConversationInfo> entry : getConversationManager().conversationInfoMap.entrySet()) {
                                    try {
                                        conversationInfo = entry.getValue();
                                        leaveConversation(conversationInfo.getConverid());
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                                getConversationManager().conversationInfoMap.clear();
                            } else if (globalUtil.clientType == 1) {
                                changeUserStatus(0);
                            }
                            NIMManager.getInstance().disconnectXNIMCC();
                            backgroundFlag = true;
                            NLogger.t("后台逻辑").i("120秒进入后台,关闭连接！");
                        } else if (bgCount * 2000 <= activeTimeout) {
                            bgCount++;
                            backgroundFlag = false;
                        }
                    } else {
                        bgCount = 0;
                        // A visitor needs the earlier background disconnect, an open chat window
                        // and autoconnect 1; other clients only need the earlier disconnect.
                        // Meeting the condition clears backgroundFlag.
                        boolean needConnect = false;{
                            if (globalUtil.clientType == 2) {
                                if (backgroundFlag
                                        && getConversationManager().chatWindowOpen
                                        && getConversationManager().autoconnect == 1) {
                                    needConnect = true;
                                }
                            } else {
                                needConnect = backgroundFlag;
                            }
                            if (needConnect) {
                                backgroundFlag = false;
                            }
                        }
                    }
                }

                IPushManager pm = PushManagerFactory.getInstance();
                if (imConnectionAvailable) {
                    if (GlobalUtilFactory.checkPushEnable() && pm != null) {
                        boolean isStopPush = GlobalUtilFactory.isStopPush;
                    }
                } else if (GlobalUtilFactory.checkPushEnable() && PushManagerFactory.getInstance() != null
                        && GlobalUtilFactory.isStopPush) {
                    LifecycleHandler.isApplicationInForeground();
                }
            }
        }, 2000L);
    }
    /**
     * Reads the JSON string saved under the site id in the "ntloginuserinfo" store. An empty site
     * id, no stored value or unparsable text returns null.
     */
    private JSONObject getLoginUserInfo(String siteId) {
        if (TextUtils.isEmpty(siteId)) return null;
        String configLoginInfo = (String) getConfig(siteId, "", "ntloginuserinfo");
        if (!TextUtils.isEmpty(configLoginInfo)) {
            try {
                return new JSONObject(configLoginInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores an empty token.
     */
    private void saveLoginUserInfo(String siteId, String userId, String uname) {
        saveLoginUserInfo(siteId, userId, uname, "");
    }

    /**
     * Merges "login" into the stored JSON, so userId, uname and token already saved there are
     * kept.
     */
    public void setLoginFlag(boolean flag) {
        try {
            String configLoginInfo = (String) getConfig(GlobalUtilFactory.siteId, "", "ntloginuserinfo");
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(configLoginInfo)) {
                jsonObject = new JSONObject(configLoginInfo);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("login", flag);
            saveConfig(GlobalUtilFactory.siteId, jsonObject.toString(), "ntloginuserinfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when nothing is stored, the key is missing, or the text does not parse.
     */
    public boolean getLoginFlag() {
        String configLoginInfo = (String) getConfig(GlobalUtilFactory.siteId, "", "ntloginuserinfo");
        if (TextUtils.isEmpty(configLoginInfo)) {
            return false;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(configLoginInfo);
                return jsonObject.optBoolean("login", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Overwrites userId, uname and token and keeps any "login" flag already present. The record is
     * read under GlobalUtilFactory.siteId and written under the siteId argument; login passes that
     * same site id.
     */
    private void saveLoginUserInfo(String siteId, String userId, String uname, String token) {
        try {
            String configLoginInfo = (String) getConfig(GlobalUtilFactory.siteId, "", "ntloginuserinfo");
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(configLoginInfo)) {
                jsonObject = new JSONObject(configLoginInfo);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("userId", userId);
            jsonObject.put("uname", uname);
            jsonObject.put("token", token);
            saveConfig(siteId, jsonObject.toString(), "ntloginuserinfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * At most one check is pending at a time. The first call schedules it with a 2000 ms delay,
     * and later calls return until ConverRunnable clears cRun.
     */
    private void checkCoversationTimeout() {
        NLogger.w("检查会话是否过期  3分钟");
        if (cRun != null) return;
        cRun = new ConverRunnable();
        GlobalTimer.getInstance().addRunable(cRun, 2000L);
    }

    /**
     * Expires idle conversations. An entry whose last message time is 0 has never been stamped and
     * is skipped. With now = 1000000 and last = 390000, the gap of 610000 ms exceeds 600000, so
     * the conversation is left unless a video chat is starting. When the map is empty or IM is
     * down, the task removes itself and clears cRun, so the next checkCoversationTimeout schedules
     * a new one.
     */
    private class ConverRunnable implements Runnable {

        @Override
        public void run() {
            long nowTime = System.currentTimeMillis();
            long lastMsgTime;
            for (Map.Entry<String, ConversationInfo> conversationInfoEntry : getConversationManager().conversationInfoMap.entrySet()) {
                lastMsgTime = conversationInfoEntry.getValue().getLastMsgTime();
                if(lastMsgTime == 0){
                    continue;
                }
                if (nowTime - lastMsgTime > conversationTimeout && !VideoChatProxy.getInstance().isStarting()) {
                    // An entry without a converId cannot be left remotely, so it is only removed
                    // by its map key.
                    if (TextUtils.isEmpty(conversationInfoEntry.getValue().getConverid())) {
                        getConversationManager().conversationInfoMap.remove(conversationInfoEntry.getKey());
                        NLogger.w("会话 Converid 为 null 移除!");
                    } else {
                        leaveConversation(conversationInfoEntry.getValue().getConverid());
                        getConversationManager().conversationInfoMap.remove(conversationInfoEntry.getValue().getConverid());
                        NLogger.w("检查会话已过期 !");
                    }
                }
            }

            if (getConversationManager().conversationInfoMap.size() == 0) {
                GlobalTimer.getInstance().removeRunable(this);
                cRun = null;
            }
            if (!imConnectionAvailable) {
                GlobalTimer.getInstance().removeRunable(this);
                cRun = null;
            }
        }
    }

    /**
     * The listener is read when the worker runs, so a listener removed before then is passed as
     * null.
     */
    public void getChatWinSettings(final String appkey) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                SettingsManager.getInstance().getChatWindowSettings(appkey, callbackListener);
            }
        });
    }


    /**
     * Builds the evaluation from the given items and sends it right away, without any availability
     * check.
     */
    public void sendEvaluation(String converid, int type, String resion, RemoteEvaluationConversion.NtEvaluation... evaluationItem) {
        send2IM(new RemoteEvaluationConversion(converid, type, resion, evaluationItem));
    }

    /**
     * Sends the summary items for the given conversation right away.
     */
    public void sendSummary(String convid, RemoteSummaryConversation.NtSummary... summary) {
        NLogger.t("发送消息").i("converid: " + convid + "; summary: " + Arrays.toString(summary));
        send2IM(new RemoteSummaryConversation(convid, summary));
    }

    /**
     * Sends the same message type as sendConversationCooperateResult, with the same argument
     * order.
     */
    public void sendConversationAssociateResult(String converId, int operation, String taskType, int coopType, String description) {
        NLogger.t("发送消息").i("converid: " + converId + "; opetation: " + operation + "; taskid: " + taskType + "; cooptype: " + coopType + "; description: " + description);
        send2IM(new NConversationAssociateSendResult(converId, operation, taskType, coopType, description));
    }

    /**
     * The targets array is passed as given into the cooperation request.
     */
    public void sendConversationAssociate(String converId, String ntid, String visitorNtid, int coopType, String description, NConversationAssociate.NCooperateTargets... targets) {
        NLogger.t("发送消息-协同会话").i("converid: " + converId + "; taskid: " + ntid + "; vistorname: " + visitorNtid + "; cooptype: " + coopType + "; description: " + description + "; targets: " + Arrays.toString(targets));
        send2IM(new NConversationAssociate(converId, ntid, visitorNtid, coopType, description, targets));
    }

    /**
     * Delivery runs through SettingsManager on a worker thread, not through IM.
     */
    public void sendLeaveMsg(final String leaveinfos) {
        NLogger.t("发送消息-留言").json(leaveinfos);
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                SettingsManager.getInstance().sendLeaveMsg(leaveinfos);
            }
        });
    }

    /**
     * Synchronous call on the caller's thread; the result comes straight from NRestfulManager.
     */
    public JSONArray getCoversationListByUserid(String userId, String siteId) {
        return NRestfulManager.getInstance().getCoversationListByUserid(userId, siteId);
    }

    /**
     * Also synchronous and delegated; paging and type are passed through.
     */
    public List<String> getHistoryMsgByConverId(String converId, String userId, int pageNo, int pageSize, int type) {
        return NRestfulManager.getInstance().getHistoryMsgByConverId(converId, userId, pageNo, pageSize, type);
    }

    public void setWaiterListener(NWaiterListener waiterListener) {
        this.waiterListener = waiterListener;
    }

    /**
     * After this, messages for client type 1 still reach the UI listener but no longer the waiter
     * listener.
     */
    public void removerWaiterListener() {
        if (waiterListener != null) {
            waiterListener = null;
        }
    }

    /**
     * Sends directly through send2IM, without checking conversation availability.
     */
    public void sendInviteEvaluationConverstion(String convid) {
        send2IM(new RemoteInviteEvaluationConverstion(convid));
    }

    /**
     * Same message as sendConversationAssociateResult; only the log label differs.
     */
    public void sendConversationCooperateResult(String converid, int operation, String ntid, int converationtype, String description) {
        NLogger.t("协同请求").i("converid: " + converid + "; opetation: " + operation + "; taskid: " + ntid + "; cooptype: " + converationtype + "; description: " + description);
        send2IM(new NConversationAssociateSendResult(converid, operation, ntid, converationtype, description));
    }

    /**
     * A non-null callback is stored and the list is fetched on a worker thread. It is delivered
     * only if the list is non-null, GlobalUtil exists and a callback is still stored when the
     * fetch ends. Passing null clears the stored callback, which cancels delivery of a pending
     * fetch.
     */
    public void getTemplateInfoList(LorrolorGetTemplateIdsCallbak callback) {
        if (callback != null) {
            this.nCallback = callback;
            NtThreadPools.getInstance().getThread().execute(new Runnable() {
                @Override
                public void run() {
                    List<TemplateIdInfo> templateInfoList = NRestfulManager.getInstance().getTemplateInfoList();
                    if (GlobalUtilFactory.getGlobalUtil() == null) return;
                    if (templateInfoList != null && nCallback != null) {
                        nCallback.onGetTemplateIdInfos(templateInfoList);
                    }
                }
            });
        } else if (this.nCallback != null) {
            this.nCallback = null;
        }
    }

    /**
     * Stored here and called by handleANR.
     */
    public void setNANRErrorListener(NANRErrorListener anr) {
        this.anr = anr;
    }


    public IPushManager getPushmanagerFactory() {
        return PushManagerFactory.getInstance();
    }


    public void getHyperMediaParams() {

    }

    /**
     * The pending-conversation result comes back through receiveMessage.
     */
    public void getPendingConversationList(int pageno, int pagesize) {
        send2IM(new RemoteGetPendingConversation(pageno, pagesize));
    }

    /**
     * These three methods forward hypertext events to the UI listener when one is set and do
     * nothing otherwise.
     */
    public void setHyperMsg(String msgHyper) {
        if (callbackListener != null) {
            callbackListener.getHyperMsg(msgHyper);
        }
    }

    public void setHyper4OpenOtherPage(String msgHyper) {
        if (callbackListener != null) {
            callbackListener.setHyper4OpenOtherPage(msgHyper);
        }
    }

    /**
     * Reads the login type from the account manager.
     */
    public int getLoginType() {
        return XNAccountManager.getInstance().getLogintype();
    }

    public void sendHyperText(String message) {
        if (callbackListener != null) {
            callbackListener.sendHyperText(message);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void handleANR() {
        if (anr != null) {
            anr.handleAnrError();
        }
    }



    /**
     * Disconnects IM, then tears down the account, trail, server and database managers and drops
     * the singleton. All listeners and flags held by this instance go with it. Always returns 0.
     */
    @Override
    public int destroyNSDK(){
        NLogger.t("销毁").i("用户调用 destroyNSDK！");
        NIMManager.getInstance().disconnectXNIMCC();
        XNAccountManager.getInstance().destroyInstance();
        TrailManager.getInstance().destroyInstance();
        NServersManager.getInstance().destroyInstatnce();
        NDbManger.getInstance().destroyInstance();
        PushManagerFactory.getInstance();

        if(manager != null){
            manager = null;
        }
        return 0;
    }

    /**
     * Hands the disconnect to the lifecycle manager as an event instead of disconnecting directly.
     */
    public void destroyIMCC() {
        NImLifecycleManager.newEvent(NImEvent.DISCONNECT_AT_ONCE);
    }

    /**
     * Used to clear the UI callback, because setNSDKCoreListener ignores null.
     */
    @Override
    public void removeListener() {
        NLogger.t("销毁").i("移除UI层的callback");
        if(callbackListener != null){
            callbackListener = null;
        }
    }

    /**
     * Only clears the flag; the server is not told.
     */
    public void disableConversation() {
        isConversationAvailable = false;
    }

    /**
     * Synchronous part: it returns 11006 without a callback if GlobalUtil is missing, and resets
     * converId to "". Without network it reports and returns 11005; otherwise it returns 11000 at
     * once and the login continues on a worker thread. That thread initialises the account,
     * validates ntid and token, and opens the user database. It then persists the account and
     * reports success.
     */
    @Override
    public int login(String userId, final String uname, final LorrolorCoreCallback loginResult){
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if(globalUtil == null){
            return 11006;
        }
        GlobalUtilFactory.getGlobalUtil().converId = "";
        if(!globalUtil.checkNetState()){
            if (loginResult != null) {
                loginResult.failed(11005);
            }
            return 11005;
        }
        final String userid = userId == null ? "" : userId;
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                isConversationAvailable = false;
                if(!XNAccountManager.getInstance().initNAcc(userid, uname)){
                    if(loginResult!=null){
                        loginResult.failed(11001);
                        XNAccountManager.getInstance().saveLoginStatu(false);
                        return;
                    }
                }

                String token = XNAccountManager.getInstance().getToken();
                String ntid = XNAccountManager.getInstance().getNtid();
                if (!userid.equals(lastuserid)) {
                    sendDefaultTrail("登录账号" + userid);
                    lastuserid = userid;
                } else {
                    if(loginResult!=null){
                        loginResult.failed(11004);
                        XNAccountManager.getInstance().saveLoginStatu(false);
                    }
                }
                // A token equal to the machine id is rejected like an empty one. The callback gets
                // 12001 for an empty ntid and 12002 for a bad token, and initSuccess is cleared.
                if (TextUtils.isEmpty(ntid) || TextUtils.isEmpty(token)|| token.equals(globalUtil.getMachineId())) {
                    if(loginResult != null){
                        if(TextUtils.isEmpty(ntid)){
                            loginResult.failed(12001);
                            XNAccountManager.getInstance().saveLoginStatu(false);
                            return;
                        }
                        if(TextUtils.isEmpty(token) || token.equals(globalUtil.getMachineId())){
                            loginResult.failed(12002);
                            XNAccountManager.getInstance().saveLoginStatu(false);
                            return;
                        }
                    }
                    globalUtil.initSuccess = false;
                    return;
                }

                // Without encryption the database is named by the user id, and otherwise by the
                // ntid.
                String dbName = getUserId();
                if(GlobalUtilFactory.encryption == 0){
                    createDB(dbName);
                }else {
                    createDB(ntid);
                }


                // Switching to a different ntid drops the old IM connection, so the next
                // connection uses the new account.
                if (!TextUtils.isEmpty(lastNtId) && !lastNtId.equals(ntid)) {
                    NIMManager.getInstance().disconnectXNIMCC();
                }
                globalUtil.initSuccess = true;
                saveLoginUserInfo(GlobalUtilFactory.siteId, userid, uname);

                if (loginResult!=null){
                    XNAccountManager.getInstance().saveLoginStatu(true);
                    loginResult.successed();
                }
                // An anonymous login with empty id and name and no callback, as issued by logout,
                // leaves the login status false.
                if (TextUtils.isEmpty(userid) && TextUtils.isEmpty(uname) && loginResult == null){
                    XNAccountManager.getInstance().saveLoginStatu(false);
                }

                final IPushManager pushManager = PushManagerFactory.getInstance();
                // When push is enabled and the account changed, the previous ntid's device status
                // is removed for this site.
                if (pushManager!=null && GlobalUtilFactory.pushEnable && !TextUtils.isEmpty(lastNtId) && !ntid.equals(lastNtId)){
                    pushManager.removeDeviceStatus(lastNtId, GlobalUtilFactory.siteId);
                }

                lastNtId = ntid;
            }
        });
        return 11000;
    }

    /**
     * Clears every conversation entry and then the whole per-site manager map, so the next
     * getConversationManager call builds a fresh manager.
     */
    private void clearLastUserConversation(){
        Map<String, ConversationInfo> conversationInfoMap = getConversationManager().conversationInfoMap;
        NLogger.t("登录").i("清除上一一个账号的会话信息 存在会话个数: " + conversationInfoMap.size());
        if(conversationInfoMap != null && conversationInfoMap.size()!=0){
            String converId ;
            for(Map.Entry<String,ConversationInfo> entry :conversationInfoMap.entrySet()){
                converId = entry.getValue().getConverid();
                if(TextUtils.isEmpty(converId)){
                    leaveConversation(converId);
                }
            }
            conversationInfoMap.clear();
        }
        nConversationManagerMap.clear();
    }

    /**
     * Requires a non-empty nick and a current ntid. It uploads a trail of type none with page
     * level "1", and the page id is this class's simple name.
     */
    public void sendDefaultTrail(String nick) {
        NLogger.t("轨迹").i("发送默认轨迹: %s", nick);
        if (TextUtils.isEmpty(nick) || TextUtils.isEmpty(getNtid())) {
            return;
        }
        TrailCollector trailCollector = new TrailCollector();
        trailCollector.title = nick;
        trailCollector.pagelevel = "1";
        trailCollector.pageid = getClass().getSimpleName();
        startAction(TrailType.none, trailCollector);
    }

    /**
     * Requires ntid and uname. The account JSON is saved even without network; with network,
     * conversation availability is cleared and the user database and IM are initialised on a
     * worker thread.
     */
    public void login4app(String ntid, String uname, String token) {
        if (TextUtils.isEmpty(ntid) || TextUtils.isEmpty(uname)) return;
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return;
        try {
            JSONObject accoutJson = new JSONObject();
            accoutJson.put("siteId", GlobalUtilFactory.siteId);
            accoutJson.put("ntid", ntid);
            accoutJson.put("token", token);
            accoutJson.put("uname", uname);
            XNAccountManager.getInstance().saveAPPAccountInfo(accoutJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!globalUtil.checkNetState()) {
            return;
        }
        isConversationAvailable = false;
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                createDB(getUserId());
                NIMManager.getInstance().init();
            }
        });
    }

    /**
     * Returns -3 without GlobalUtil, 1 without network, and 0 otherwise. The worker then
     * disconnects at once and clears both availability flags. Visitors log in again anonymously
     * with empty id and name and no callback.
     */
    @Override
    public int logout() {
        NLogger.t("登录").i("用户调用 logout！");
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if(globalUtil == null){
            return -3;
        }
        if(!globalUtil.checkNetState()){
            return 1;
        }
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                NImLifecycleManager.newEvent(NImEvent.DISCONNECT_AT_ONCE);
                isConversationAvailable = false;
                imConnectionAvailable = false;
                if (globalUtil.clientType == 2) {
                    login("", "", null);
                }
            }
        });
        return 0;

    }

    /**
     * Requests a chat with location 3 only when autoconnect is 1; returns 0 either way.
     */
    @Override
    public int startChat(){

        if (getConversationManager().autoconnect == 1){
            NLogger.t("请求客服").i("请求客服 444444");
            requestChat(3);
        }
        return 0;
    }

    /**
     * Returns "" without GlobalUtil or network; otherwise the goods manager's result.
     */
    public String getGoodInfo(String goodsId) {
        final GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null) return "";
        if (!globalUtil.checkNetState()) return "";
        return GoodsInfoManager.getInstance().getGoodsInfo(goodsId);
    }

    /**
     * Without GlobalUtil or network the trail is queued by type for requestChat to upload later.
     * Both paths return 0.
     */
    @Override
    public int startAction(TrailType trailType, TrailCollector  ...trailCollector) {
        NLogger.t("轨迹").i("trailType: %s; trailCollectors: %s", trailType, Arrays.toString(trailCollector));
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil == null || !globalUtil.checkNetState()) {
            unSendTrailMap.put(trailType, trailCollector);
            return 0;
        }
        TrailManager.getInstance().upLoadTrail(trailType, trailCollector);
        return 0;
    }

    /**
     * Forwards the IM receipt for msgId to the UI listener, if one is set.
     */
    @Override
    public void onSendMsgStatus(String msgId, boolean status) {
        NLogger.t("消息回执").i("发送消息回执msgId: %s", msgId);
        if (callbackListener != null) {
            callbackListener.onSendStatus(msgId, status);
        }
    }

    /**
     * Any exception, including a missing database helper, is caught and printed, so the status
     * update is skipped.
     */
    public void updateMsgStatus(String msgid, int msgstatus) {
        try {
            NDbManger.getInstance().getNDBHelper().upDateMsg(msgid, msgstatus);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The following four getters read the current account from XNAccountManager without caching.
     */
    public String getToken() {
        return XNAccountManager.getInstance().getToken();
    }

    public String getNtid() {
        return XNAccountManager.getInstance().getNtid();
    }

    public String getUserId() {
        return XNAccountManager.getInstance().getUserId();
    }

    public String getUserName() {
        return XNAccountManager.getInstance().getUserName();
    }

    /**
     * Reflects the flag kept by onImStatus and logout.
     */
    public boolean isImConnectionAvailable() {
        return imConnectionAvailable;
    }

    /**
     * Only String, Integer and Boolean values are written. Null and any other type are ignored.
     */
    public void saveConfig(String key, Object value, String dbKeyName) {
        if (value == null) return;
        NtConfigDbHelper helper = new NtConfigDbHelper();
        helper.setConfigDBKeyName(dbKeyName);
        if (value instanceof String) {
            helper.putString(key, value.toString());
        } else if (value instanceof Integer) {
            helper.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            helper.putBoolean(key, (Boolean) value);
        }
    }

    /**
     * The type of defValue selects the read: a String reads a string, an Integer an int, a Boolean
     * a boolean, and anything else returns null. For example, getConfig(siteId, "",
     * "ntloginuserinfo") returns the stored string or "".
     */
    @SuppressWarnings("unchecked")
    public <T> T getConfig(String key, Object defValue, String dbKeyName) {
        NtConfigDbHelper helper = new NtConfigDbHelper();
        helper.setConfigDBKeyName(dbKeyName);
        return defValue instanceof String ? (T) helper.getString(key, (String) defValue)
                : defValue instanceof Integer ? (T) Integer.valueOf(helper.getInt(key, ((Integer) defValue).intValue()))
                : defValue instanceof Boolean ? (T) Boolean.valueOf(helper.getBoolean(key, ((Boolean) defValue).booleanValue())) : null;
    }

}
