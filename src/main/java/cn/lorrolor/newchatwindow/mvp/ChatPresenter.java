/*
 * Connects the chat screen to the NSDKMsgUtils singleton, which the constructor and initData
 * register it with as the UI-core and video-message listener. onCreatView requests settings, and
 * the settings callback starts the IM login. A successful login then requests a waiter, but only
 * when the settings carried a robot name. SDK work runs on the NtThreadPools pool, and activity
 * updates are posted through runOnUiThread. Per-window flags (config, connection, goods and queue
 * state) are shared across the callbacks. setBuilder and setBubbleTool must be called before the
 * callbacks arrive, and destroy must be called to remove the listeners.
 */
package cn.lorrolor.newchatwindow.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.api.inf.outer.OnChatVideoMsgListener;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.chatuicore.XNChatUICoreListener;
import cn.lorrolor.chatvideo.VideoWaitingActivity;
import cn.lorrolor.cockroach.CockroachManger;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.newchatwindow.adapter.bubble.BubbleTool;
import cn.lorrolor.push.IPushManager;
import cn.lorrolor.push.PushManagerFactory;
import cn.lorrolor.settings.NEvaluationConfig;
import cn.lorrolor.utils.LifecycleHandler;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.common.CustomPhoneStateListener;
import cn.lorrolor.utils.common.ObserverTools;
import cn.lorrolor.utils.common.TimeTool;
import cn.lorrolor.utils.common.ToastUtils;
import cn.lorrolor.utils.common.XNTimer;
import cn.lorrolor.utils.entity.NMsg;
import cn.lorrolor.utils.entity.ObMsgBean;
import cn.lorrolor.videochat.VideoChatProxy;

import com.lorrolor.xnchatui.R;

import java.util.List;

/**
 * Receives SDK chat events, video-chat results and video-time observer events, and turns each into
 * a model call or an activity update.
 */
public class ChatPresenter implements XNChatUICoreListener, OnChatVideoMsgListener, ObserverTools.OnObserverToolListener {

    /**
     * Read once in the constructor; some methods fetch GlobalUtilFactory.getGlobalUtil() again
     * instead of using this field.
     */
    private final GlobalUtil globalUtil;
    private ChatActivity mChatActivity;
    private ChatModel modle;

    // 会话对象
    NConversationManager manager;
    /**
     * Holds the latest refreshed message whose superMsgType is non-zero; saveLastMsg passes it to
     * the model, and it stays null until such a message arrives.
     */
    private NMsg tempLastMsg;
    /**
     * Starts at -1. notifyGiveUPQuene stores 1 or 0, onNotifyQueueInfo stores the raw abort value,
     * and onNotifyConversationInfo resets it to 0; backKeyFunc shows the give-up tip only when the
     * value is exactly 1.
     */
    private int isGiveUPQuene = -1;
    public BubbleTool bubbleTool;
    /**
     * Lets getGoodsInfo send at most one goods request per window opening; onCreatView and
     * closeWindow set it to true, and the request clears it.
     */
    private boolean isLoadGoods = false;

    private String tempalteName;
    private String templateID;
    private String goodsID;
    private String corporationLogo;

    /**
     * True only when the latest settings callback carried a non-empty robot name; it gates both
     * the login and the waiter request.
     */
    private boolean isGetConfigSuccessed;

    /**
     * Once set, showGoods ignores every later goods payload for the life of this presenter.
     */
    private boolean goodIsShow;
    /**
     * Set by the login callbacks; kfRequestConversation does nothing until it is true.
     */
    private boolean isNIMConnected;

    /**
     * List size seen by the previous refresh; a growth of exactly one is what makes a single-item
     * refresh possible.
     */
    private int lastMsgCount;

    /**
     * Captured once at construction, so every history load asks for 10 messages plus this count.
     */
    private int unReadMsgNum;

    //计时器
    private XNTimer xnTimer;

    private ChatBuilder builder;
    //监听电话状态
    private TelephonyManager telephonyManager;
    /**
     * Kept so removePhoneStatusListener can unregister the same instance that was registered.
     */
    private CustomPhoneStateListener phoneStateListener;

    //系统时间修改后更新消息时间
    private BroadcastReceiver timeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the time-set action triggers a refresh of message times; any other action is
            // ignored.
            if ("android.intent.action.TIME_SET".equals(intent.getAction())) {
                NSDKMsgUtils.getInstance().updateTime();
            }
        }
    };

    /**
     * Registers this presenter as the UI-core listener first, then reads the unread count, starts
     * call-state listening and subscribes to video-time events that arrive in onNext.
     */
    public ChatPresenter(ChatActivity activity) {
        mChatActivity = activity;
        modle = new ChatModel();
        xnTimer = new XNTimer();

        globalUtil = GlobalUtilFactory.getGlobalUtil();
        // Static context that onUserLeave later uses for its toast.
        GlobalUtilFactory.appContext = activity.getApplicationContext();

        NSDKMsgUtils.getInstance().setNChatUICoreListener(this);
        CockroachManger.getInstance().initCockroach();

        //获取未读消息数量
        NConversationManager conversationManager = NSDKMsgUtils.getInstance().getConversationManager();
        if(conversationManager != null){
            unReadMsgNum = conversationManager.unReadMsgNum;
        }
        // If the telephony service is unavailable, no listener is created, and
        // removePhoneStatusListener then does nothing.
        registerPhoneStatusListener(activity);

        ObserverTools.getInstance(ObMsgBean.CHAT_VIDEO_TIME).addXNObserver(activity,this);
    }

    /**
     * 注册电话状态监听
     * @param activity
     */
    private void registerPhoneStatusListener(ChatActivity activity) {
        //接受电话状态监听
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            phoneStateListener = new CustomPhoneStateListener(activity);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * 销毁电话状态监听
     */
    private void removePhoneStatusListener() {
        if (telephonyManager != null && phoneStateListener != null) {
            // Passing LISTEN_NONE with the listener instance added in registerPhoneStatusListener
            // unregisters it.
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
            // Cleared so that a second destroy does not call listen again.
            phoneStateListener = null;
        }
    }

    /**
     * Must run before the settings callback, because that callback reads goodsID. A null or empty
     * template ID is stored as "", and getEvaluationConfigs later reads that value.
     */
    public void setBuilder(ChatBuilder builder) {
        this.builder = builder;
        goodsID = builder.getGoodsID();
        templateID = builder.getTemplateID();
        if (!TextUtils.isEmpty(templateID)) {
            globalUtil.templateId = templateID;
        } else {
            globalUtil.templateId = "";
        }

        // Copied into the global util so other code can read the page level from the builder.
        GlobalUtilFactory.getGlobalUtil().pageLevel = builder.getPageLevel();
    }

    private long start;
    private long end;

    /**
     * Resets the per-window flags and the waiter display fields, marks the window as open, and
     * records the start time used by the latency log in onNotifyConversationInfo.
     */
    public void onCreatView() {
        start = System.currentTimeMillis();
        isGetConfigSuccessed = false;
        isLoadGoods = true;
        isNIMConnected = false;
        manager = NSDKMsgUtils.getInstance().getConversationManager();
        if (manager != null) {
            manager.waiterIconUrl = "";
            manager.waiterType = 1;
            manager.waiterSignature = "";
            manager.setChatWindowStatus(true);
        }
        initData();
    }

    /**
     * 设置callback监听,取得初始化配置信息
     */
    public void initData() {
        NSDKMsgUtils.getInstance().setOnChatVideoMsgListener(this);
        getConfig();
    }


    /**
     * The settings request is issued on the caller's thread, and its answer arrives in
     * onNotifySettingsInfo. The trail text is read from resources before the task is queued, and
     * both trails are then sent on the pool.
     */
    public void getConfig() {
        NSDKMsgUtils.getInstance().getSettingsInfo(GlobalUtilFactory.siteId);

        final String trailName = mChatActivity.getResources()
                .getString(R.string.xn_sdk_defaulttrailopenwin);
        excuteAnsycRunnable(new Runnable() {

            @Override
            public void run() {
                NSDKMsgUtils.getInstance().sendDefaultTrail(trailName);
                //发送push足迹
                NSDKMsgUtils.getInstance().sendPushTrail();
            }
        });
    }

    /**
     * 配置获取成功后做的接入操作
     */
    private void initConnection() {
        NLogger.t("请求客服").i("请求客服 初始化连接");
        // This local start times the login only; it shadows the field, which is reset on success
        // so the conversation latency is measured from the waiter request.
        final long start = System.currentTimeMillis();
        // 获取IM函数
        NSDKMsgUtils.getInstance().loginIM(new LorrolorCoreCallback() {

            @Override
            public void successed() {
                long end = System.currentTimeMillis();
                NLogger.t("请求客服").i("请求客服 初始化连接 成功  设置: " + isGetConfigSuccessed);
                isNIMConnected = true;

                // Re-checked here because a later settings callback can overwrite the flag while
                // the login is still in progress.
                if (isGetConfigSuccessed) {
                    NLogger.t("请求客服").i("-------获取到设置成功之后0--------");
                    Log.i("性能测试", "连接IM耗时: " + (end - start));

                    ChatPresenter.this.start = System.currentTimeMillis();

                    requestingWaiter();
                }
            }

            @Override
            public void failed(int pErrorCode) {
                isNIMConnected = false;
            }


        });
    }


    private void requestingWaiter() {
        NSDKMsgUtils.getInstance().requestWaiter();
    }

    /**
     * 获取配置信息的回调
     */
    @Override
    public void onNotifySettingsInfo(final String name, String logo, String robotName) {
        NLogger.t("请求客服").i("请求客服 初始化设置");
        corporationLogo = logo;
        isGetConfigSuccessed = !TextUtils.isEmpty(robotName);
        NLogger.t("请求客服").i("请求客服 初始化设置: " + isGetConfigSuccessed + "  连接模式: " + NSDKMsgUtils.getInstance().getConversationManager().autoconnect);
        NLogger.t("聊窗设置-企业logo").i("企业名：%s；企业logo: %s", name, logo);
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.notifySettingsInfo(name);
                mChatActivity.getConfigResult(isGetConfigSuccessed);
            }
        });


        if (isGetConfigSuccessed) {
            initConnection();

            NLogger.t("请求客服").i("获取设置成功后-------请求客服00-------");
        }

        // Autoconnect 0 fills the window immediately instead of waiting for a conversation.
        if (NSDKMsgUtils.getInstance().getConversationManager().autoconnect == 0) {
            // 判断是否存在商品ID
            if (!TextUtils.isEmpty(goodsID)) {
                getGoodsInfo(goodsID);

            }

            // 显示历史消息
            showHistoryMsg(0);

            // 发送logo
            NSDKMsgUtils.getInstance().sendSystemMsg("logo", corporationLogo, System.currentTimeMillis());
        }

        // 获取历史消息及评价相关配置
        excuteAnsycRunnable(new Runnable() {

            @Override
            public void run() {
                NSDKMsgUtils.getInstance().getHistoryFromNet();
                getEvaluationConfigs();
            }
        });
    }

    //显示历史消息
    public void showHistoryMsg(int nInitLoadHistoryLen) {
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if(globalUtil == null){
            // Nothing loads when no global util exists.
            return;
        }
        boolean isFirstHistory = globalUtil.getHistoryDataMode() == 0
                && nInitLoadHistoryLen == 1;
        boolean isStartHistoryMsg = globalUtil.checkNetState()
                && NSDKMsgUtils.getInstance().getConversationManager().autoconnect == 1;

        if (!isStartHistoryMsg) {
            NSDKMsgUtils.getInstance().showHistoryMsg(10 + unReadMsgNum);

        } else {
            if (!isFirstHistory) {
                NSDKMsgUtils.getInstance().showHistoryMsg(10 + unReadMsgNum);
            }
        }
    }

    /**
     * 直接请求客服
     */
    public void kfRequestConversation() {
        // Before the IM login succeeds, a direct waiter request is dropped rather than queued.
        if (isNIMConnected) {
            NSDKMsgUtils.getInstance().requestWaiter();
        }
    }

    /**
     * 结束会话并关闭窗口
     */
    public void finishConversationAndCloseWindow() {
        if (globalUtil.clientType == 2) {
            ConversationInfo converInfo = NSDKMsgUtils.getInstance().getCurrentConversationInfo();
            if (converInfo != null) {

                if ((converInfo.getEvaluated() == 0) && converInfo.isEnforcement_evaluate() && globalUtil.checkNetState()) {
                    excuteMainRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mChatActivity.goValuation();
                        }
                    });
                } else {
                    closeWindow();
                }
            } else {
                closeWindow();
            }
        }
    }


    /**
     * 保存最后一条消息
     */
    public void saveLastMsg() {
        // tempLastMsg is passed as it is, which may be null if no message with a non-zero
        // superMsgType was refreshed.
        modle.saveLastMsg(globalUtil, tempLastMsg);
    }


    /**
     * 按下后退键后的处理
     */
    public void backKeyFunc(String closeSession, String ruleId) {
        // Exit info is saved and the external back listener notified before the window decides
        // whether to close or show the tip.
        modle.saveExitInfo(closeSession, ruleId);

        if (NSDKMsgUtils.getInstance()._backBtnClickListener != null) {
            NSDKMsgUtils.getInstance()._backBtnClickListener.OnBackBtnClick();
        }

        // -1, 0 and any abort value other than 1 all close the window directly.
        if (isGiveUPQuene == 1) {
            excuteMainRunnable(new Runnable() {
                @Override
                public void run() {
                    mChatActivity.showGiveUpQueneTip();
                }
            });
        } else {
            closeWindow();
        }
    }

    /**
     * 关闭窗口
     */
    public void closeWindow() {
        // Re-arms the goods request for the next opening. The listener removal and queue exit run
        // on the pool while the activity closes on the UI thread, so the two steps have no
        // guaranteed order.
        isLoadGoods = true;
        if (manager != null) {
            manager.setChatWindowStatus(false);
        }
        excuteAnsycRunnable(new Runnable() {
            @Override
            public void run() {
                NSDKMsgUtils.getInstance().removeIMCallback();
                NSDKMsgUtils.getInstance().removeBackBtnClickListener();
                NSDKMsgUtils.getInstance().removeCloseBtnClickListener();
                NSDKMsgUtils.getInstance().removeCustomGoodsUI();
                NSDKMsgUtils.getInstance().removeHyperMsgListener();
                NSDKMsgUtils.getInstance().removeMsgLongClickListener();
                NSDKMsgUtils.getInstance().removePlusFunctionClickListener();
                NSDKMsgUtils.getInstance().exitQueue(0);
            }
        });

        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.closeWindow();
            }
        });
    }


    /**
     * 发送商品信息
     */
    public void getGoodsInfo(String goods_id) {
        NLogger.t("商品详情").i("GOODS_ID: %s", goods_id);
        // Requests goods only for clientType 2, while the flag is armed and the ID is non-empty;
        // the flag is cleared first so a second caller sends nothing.
        if (globalUtil.clientType == 2
                && isLoadGoods) {
            if (!TextUtils.isEmpty(goods_id)) {
                isLoadGoods = false;
                NSDKMsgUtils.getInstance().getGoodsInfo(goods_id);
            }
        }
    }

    /**
     * 获取评价相关的一些配置信息-本地
     */
    private void getEvaluationConfigs() {
        // Built from the site ID and the template ID normalized in setBuilder; the result is
        // stored only when a conversation manager exists.
        NEvaluationConfig nEvaluationConfig = new NEvaluationConfig(
                GlobalUtilFactory.siteId, globalUtil.templateId);
        if (manager != null) {
            manager.evaluateInfos = nEvaluationConfig.getEvaluationConfigs();
        }
    }

    /**
     * 异步线程运行
     *
     * @param runnable
     */
    private void excuteAnsycRunnable(Runnable runnable) {
        // A null task is ignored; others go to the shared thread pool.
        if (runnable == null) {
            return;
        }
        NtThreadPools.getInstance().getThread().execute(runnable);
    }

    /**
     * 主线程运行 目前只用于运行Activity相关
     *
     * @param runnable
     */
    private void excuteMainRunnable(Runnable runnable) {
        // runOnUiThread runs the task at once when called on the UI thread, and otherwise queues
        // it.
        if (runnable == null && mChatActivity == null) {
            return;
        }
        mChatActivity.runOnUiThread(runnable);
    }


    /**
     * 设置标题栏信息
     *
     * @param chatstatus 2 //关闭, 1//接入,3//离开
     * @param userName   客服名字
     */
    public void setNameView(final int chatstatus, final String userName) {

        // The final title depends on the status: 1 shows the plain name, 2 appends "(关)", and any
        // other value appends "(离)". Example: status 3 with name "kf" gives "kf(离)".
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {

                // 设置标题栏信息
                if (!TextUtils.isEmpty(userName)) {
                    mChatActivity.setKeFuInfo(userName);
                } else {
                    mChatActivity.setKeFuInfo("游客");
                }

                if (chatstatus == 1) {
                    mChatActivity.setKeFuInfo(userName);
                } else if (chatstatus == 2) {
                    mChatActivity.setKeFuInfo(userName + "(关)");
                } else {
                    mChatActivity.setKeFuInfo(userName + "(离)");
                }

            }
        });

    }

    /**
     * 遍历需要关闭的消息,发送关闭相关消息
     *
     * @param list
     */
    public void sendCloseMsg(List list) {

        // An empty list sends nothing; otherwise the activity's close JSON goes to the model
        // together with the list.
        if (list.size() > 0) {
            modle.closeChatSendMsg(mChatActivity.getCloseChatWindowJson(), list);
        }
    }


    /**
     * 刷新listview回调
     *
     * @param location tempmsgList tempMsg 位置信息
     */
    @Override
    public void onNotifyFreshListview(final List<NMsg> tempmsgList, final NMsg tempMsg, int location) {
        int tempmsgloaction;
        boolean isTempRefeshOne;
        tempmsgloaction = location;
        isTempRefeshOne = false;
        // A message the bubble tool already holds is an update to an existing item, so it is
        // refreshed alone and never marked as new.
        if (tempMsg == null || bubbleTool.hasMsgB(tempMsg)) {
            isTempRefeshOne = true;
        } else {

            if (lastMsgCount + 1 == tempmsgList.size()) {
                isTempRefeshOne = true;
            }


            // Evaluated before the logo and location exclusions, so a message can be marked new
            // even when the whole list is refreshed.
            if (GlobalUtilFactory.getGlobalUtil().initListFinish && LifecycleHandler.isApplicationInForeground() && isTempRefeshOne) {
                tempMsg.isNewMsg = true;
            }

            if (tempMsg.msgID.equals("logo")) {
                isTempRefeshOne = false;
            }

            if (tempmsgloaction == 1) {
                isTempRefeshOne = false;
            }

            if (!TextUtils.isEmpty(tempMsg.msgContent)) {
                // 快速转机器人 不刷新
                if (tempMsg.msgContent.equals(mChatActivity.getResources().getString(R.string.xn_swifttorobot))) {
                    isTempRefeshOne = false;
                }
            }
        }

        // Updated on every call, so the next call compares against this size.
        lastMsgCount = tempmsgList.size();
        boolean isHistoryTip = false;
        if (tempMsg != null) {
            isHistoryTip = (tempMsg.msgID.equals("historytip"));
        }
        boolean isshowHistory = isHistoryTip;
        IPushManager pushManager = PushManagerFactory.getInstance();
        if (pushManager != null) {
            // The non-short-circuit & always calls needPullHistroyMsg; the history tip counts as
            // shown only when no history pull is needed.
            isshowHistory = (isHistoryTip & !pushManager.needPullHistroyMsg());
        }

        if (isshowHistory) {
            isTempRefeshOne = false;
            tempmsgloaction = 3;
        }

        if (tempMsg == null) {
            isTempRefeshOne = false;
            tempmsgloaction = 3;
        }

        if (tempMsg != null && tempMsg.superMsgType != 0) {
            tempLastMsg = tempMsg;
        }
        // Any refresh cancels a pending predict removal.
        xnTimer.cancel();

        if (tempMsg != null) {
            // 无网络时标记为发送失败
            if (globalUtil.netStatus == 0) {
                tempMsg.sendStatus = 2;
            }
        }

        final boolean tempRefeshOne = isTempRefeshOne;
        final int tempLocation = tempmsgloaction;

        // tempmsgList 列表  tempMsg新消息 tempLocation 位置
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                // The message is added to the bubble tool on the UI thread, just before the
                // refresh that displays it.
                if (tempMsg != null && !bubbleTool.hasMsgB(tempMsg)) {
                    bubbleTool.addView(tempMsg);
                }
                if (tempMsg != null && tempRefeshOne) {
                    mChatActivity.vOnNotifyFreshOneItem(tempMsg);
                } else {
                    mChatActivity.vOnNotifyFreshListview(tempmsgList, tempLocation);
                }
            }
        });
    }

    //预测输入的回调
    @Override
    public void notifyPredict(final NMsg tempPredictMsg) {
        // Shows the predict item, then clears it with a null refresh after 10 seconds unless a
        // list refresh cancels the timer first.
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyFreshOneItem(tempPredictMsg);

                // 预测输入10 秒后自动删除
                xnTimer.doLastTimeEnd(10 * 1000, new XNTimer.OnTimeEndListener() {

                    @Override
                    public void onTimeEnd() {
                        mChatActivity.vOnNotifyFreshOneItem(null);
                    }
                });
            }
        });
    }

    /**
     * 记录是否可放弃排队
     */
    @Override
    public void notifyGiveUPQuene(final boolean bQuene) {
        // Maps the flag to 1 or 0, so only true later produces the give-up tip.
        final int iFlag = bQuene ? 1 : 0;
        this.isGiveUPQuene = iFlag;

    }

    /**
     * 刷新历史消息回调
     *
     * @param isShowNewMsgHint
     * @param lastMsgTime
     */
    @Override
    public void onNotifyFreshHistoryMsg(final boolean isShowNewMsgHint, final long lastMsgTime) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyFreshHistoryMsg(isShowNewMsgHint, lastMsgTime);
            }
        });
    }

    /**
     * 通知排队信息回调 type:排队情况
     */
    @Override
    public void onNotifyQueueInfo(String name, int type, int abort,
                                  int queuecount, final String queueClientTip,final String waiterName) {
        // Stores the raw abort value. Re-sends the logo 300 ms before the activity's logo time,
        // drops the offline message, and packs the queue data as
        // name@@type@@abort@@queuecount@@tip. Example: "q@@1@@1@@3@@wait". waiterName is not
        // packed and goes to the activity separately.
        this.isGiveUPQuene = abort;
        long send_logo_time = mChatActivity.getSendLogoMsgTime() - 300L;
        NSDKMsgUtils.getInstance().sendSystemMsg("logo", corporationLogo, send_logo_time);
        NSDKMsgUtils.getInstance().removeSameMsg("offline");
        NSDKMsgUtils.getInstance().sendSystemMsg("queen", name + "@@" + type
                + "@@" + abort + "@@" + queuecount + "@@" + queueClientTip);

        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyQueuingKFName(waiterName);
            }
        });

    }


    /**
     * 会话信息
     *
     * @param kfname 会话名字
     * @param status 会话状态
     * @param newcon 是否新会话
     */
    @Override
    public void onNotifyConversationInfo(final String kfname, final int status,
                                         final int newcon) {
        // Logs the time since start, which is set in onCreatView or after the login.
        end = System.currentTimeMillis();
        Log.i("性能测试", "请求会话耗时: " + (end - start) + " 毫秒");

        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyKefuStatus(kfname, status);
                mChatActivity.vOnNotifyConverStatus(newcon);
                // Reset on the UI thread, so after a conversation the back key closes the window
                // instead of showing the tip.
                isGiveUPQuene = 0;
                //waiterType为3时显示快速入口
                if (NSDKMsgUtils.getInstance().getConversationManager().waiterType == 3) {
                    mChatActivity.isShowSnap(true);
                } else {
                    mChatActivity.isShowSnap(false);
                }

            }
        });

        // 判断是否需要发送LOGO
        if (globalUtil.clientType == 2) {
            if (!TextUtils.isEmpty(corporationLogo)) {
                // The logo is sent only for a new conversation (newcon 1); clearing it afterwards
                // keeps repeated callbacks from sending it again.
                if (newcon == 1) {
                    // 发送LOGO
                    long send_logo_time = mChatActivity.getSendLogoMsgTime() - 300L;
                    NLogger.t("聊窗设置-企业logo").i("企业logo: %s; 时间戳：%s", corporationLogo, NSDKMsgUtils.getInstance().welcomeTipTime);
                    NSDKMsgUtils.getInstance().sendSystemMsg("logo", corporationLogo,
                            send_logo_time);
                    corporationLogo = "";
                }
            }
        }

        if (!TextUtils.isEmpty(goodsID)) {
            // Goods wait for the conversation only when autoconnect is non-zero; the settings
            // callback handles autoconnect 0.
            if (NSDKMsgUtils.getInstance().getConversationManager().autoconnect != 0) {
                getGoodsInfo(goodsID);
            }
        }
    }

    /**
     * 显示商品信息
     */
    @Override
    public void showGoods(String goodInfo) {
        // An empty payload is ignored, and the first non-empty payload is the only one ever sent.
        if (TextUtils.isEmpty(goodInfo)) {
            return;
        }
        if (goodIsShow) {
            return;
        }
        NSDKMsgUtils.getInstance().sendSystemMsg("goodsinfo", goodInfo,
                MsgUtils.getMsgTime());
        goodIsShow = true;
    }

    /**
     * 通知评价结果
     */
    @Override
    public void onNotifyEvaluatedResult(final int errortype, final String content,
                                        final long evtReserve) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyEvaluatedResult(errortype, content, evtReserve);
            }
        });
    }

    /**
     * 通知邀请评价
     */
    @Override
    public void onNotifyInviteEvaluate(final String invitetip) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyInviteEvaluate(invitetip);
            }
        });
    }

    @Override
    public void onShowTransferTip(final String transferTip, final int timeOut,
                                  final String excuteid) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnShowTransferTip(transferTip, timeOut, excuteid);
            }

        });

    }

    @Override
    public void sendTransferResult(final int transferTimeout,
                                   final String excuteid) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vSendTransferResult(transferTimeout, excuteid);
            }

        });
    }

    /**
     * 离线留言
     */
    @Override
    public void notifyEnterLeavmsg() {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vNotifyEnterLeavmsg();
            }
        });
    }

    /**
     * 改变访客状态
     */
    @Override
    public void onNotifyVistorStatus(final int onlineStatus) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyVistorStatus(onlineStatus);
            }
        });

    }

    /**
     * 通知跳转超媒体
     */
    @Override
    public void onNotifyOpenHyperPage(final Intent intent) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyOpenHyperPage(intent);
            }
        });
    }

    @Override
    public void openOtherPage4pop(final Intent intent) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.openPopHyper(intent);
            }
        });
    }


    /**
     * 监听消息发送成功与否
     */
    @Override
    public void notifySendStatus(boolean isSuccess) {
        // Sends 1000 for success and 1001 for failure to the chat-adapter observer.
        int sendStatus = isSuccess ? 1000 : 1001;
        ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).setMsg(sendStatus);
    }

    /**
     * 底部超媒体
     */
    @Override
    public void notifyRreshButtomHyperMedia(final String payload,
                                            final String visabliltxt) {
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.vOnNotifyRreshButtomHyperMedia(payload, visabliltxt);
            }
        });
    }

    /**
     * 刷新会话
     */
    @Override
    public void refreshListView() {

        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.refreshList();
            }
        });

    }


    public void setBubbleTool(BubbleTool bubbleTool) {
        this.bubbleTool = bubbleTool;
    }

    /**
     * 按钮状态改变
     *
     * @param result
     * @param url
     */
    @Override
    public void onChatVideoResult(int result, String url) {
        // Results 1, 3 and 4 all send code 4, result 2 sends code 1, and any other result sends
        // nothing.
        switch (result) {
            case 1:
                ObserverTools.getInstance(ObMsgBean.CHAT_VIDEO).setMsg(4, url);
                break;
            case 2:
                ObserverTools.getInstance(ObMsgBean.CHAT_VIDEO).setMsg(1, url);
                break;
            case 3:
            case 4:
                ObserverTools.getInstance(ObMsgBean.CHAT_VIDEO).setMsg(4, url);
                break;
        }
    }


    @Override
    public void onStartChatVideo(int result, String url) {
        // The result value is not used; the waiting screen opens with the current conversation ID
        // and the given URL.
        VideoWaitingActivity.startActivity(mChatActivity, 0, GlobalUtilFactory.getGlobalUtil().converId, url);

    }

    /**
     * 视频中对方离开，退出频道并提示
     *
     * @param uid
     * @param nickname
     */
    @Override
    public void onUserLeave(String uid, final String nickname) {

        // Leaves the channel first, then shows the nickname as a toast on the UI thread.
        VideoChatProxy.getInstance().levelChannel();
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().showBottomToast(GlobalUtilFactory.appContext, nickname);
            }
        });
    }

    @Override
    public void onNext(int what, final Object... args) throws Exception {
        // Receives video-time events from the subscription made in the constructor: 3 hides the
        // duration hint, and 2 shows it using args[0] as seconds. The cast runs on the UI thread,
        // and a time of zero or less shows nothing.
        if (mChatActivity == null) {
            return;
        }
        switch (what) {
            case 3:
                //隐藏视频气泡显示时长
                excuteMainRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mChatActivity.hideVideoHint();
                    }
                });
                break;
            case 2:
                //显示视频气泡显示时长
                excuteMainRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Integer time = (Integer) args[0];
                        String hint = TimeTool.getTimeStrBySecond(time) + mChatActivity.getString(R.string.xn_video_starting);
                        if (time > 0) {
                            mChatActivity.showVideoHint(hint);
                        }
                    }
                });
                break;
        }
    }

    public void destroy() {
        // Undoes the constructor's registrations: the video-time observer, the UI-core listener
        // and the call-state listener.
        ObserverTools.getInstance(ObMsgBean.CHAT_VIDEO_TIME).deleteContextObservers(mChatActivity);
        NSDKMsgUtils.getInstance().setNChatUICoreListener(null);
        removePhoneStatusListener();
    }

    /**
     * 快速转机器人时底部webview的显示
     * @param url
     * @param buttom_url
     * @param type
     */
    @Override
    public void notifySnapView(final String url, final String buttom_url, final int type) {
        // Passes both URLs and the type to the activity, which sets up the bottom web view on the
        // UI thread.
        excuteMainRunnable(new Runnable() {
            @Override
            public void run() {
                mChatActivity.initWV_botom(url, buttom_url, type);
            }
        });
    }

    /**
     * 无网络重新加载
     */
    @Override
    public void reloadHistroy() {
        // Unlike showHistoryMsg, this reload always runs, loading 10 messages plus the unread
        // count on the pool.
        excuteAnsycRunnable(new Runnable() {

            @Override
            public void run() {
                NSDKMsgUtils.getInstance().showHistoryMsg(10 + unReadMsgNum);
            }
        });
    }
}
