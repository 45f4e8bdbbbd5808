/*
 * Runs the native chat screen. It inflates the layout stubs, binds the views, creates a
 * ChatPresenter and shows the messages in a pull-to-refresh RecyclerView through a
 * ChatRecyclerAdapter. The presenter and the NSDKMsgUtils singleton drive the screen by calling
 * the public vOnNotify... and related methods, while ObserverTools messages for the adapter and
 * avatar channels arrive in onNext. onCreate must run stub inflation, view lookup, presenter
 * creation and data setup in that order, because each step uses what the one before it built.
 * State is shared through the global GlobalUtil and the conversation manager, whose chatWindowOpen
 * flag follows the activity lifecycle.
 */
package cn.lorrolor.newchatwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.api.inf.outer.OnCustomButtonListener;
import cn.lorrolor.base.NBaseActivity;
import cn.lorrolor.chatoperator.ChatOperator;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.chatuicore.NotifyCloseChatActivity;
import cn.lorrolor.chatvideo.ChatVideoActivity;
import cn.lorrolor.cockroach.Cockroach;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.emoji.XNEmotion;
import cn.lorrolor.evaluation.EvaluationActivity;
import cn.lorrolor.imfsm.NBusinessConditionQuerier;
import cn.lorrolor.leavemsg.LeaveMsgActivity;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.newchatwindow.adapter.ChatRecyclerAdapter;
import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.bubble.BubbleTool;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.newchatwindow.mvp.ChatBuilder;
import cn.lorrolor.newchatwindow.mvp.ChatPresenter;
import cn.lorrolor.picture.ShowPictureActivity;
import cn.lorrolor.uiview.CustomInsetsFrameLayout;
import cn.lorrolor.uiview.recyclerview.ImplOnPullShowViewListener;
import cn.lorrolor.uiview.recyclerview.XNLinearLayoutManager;
import cn.lorrolor.uiview.recyclerview.XNPullRecyclerView;
import cn.lorrolor.utils.HyperJavascript;
import cn.lorrolor.utils.MD5Util;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.common.ObserverTools;
import cn.lorrolor.utils.common.XNExplorerActivity;
import cn.lorrolor.utils.common.XNGeneralDialog;
import cn.lorrolor.utils.common.XNThemeManager;
import cn.lorrolor.utils.common.XNUIUtils;
import cn.lorrolor.utils.entity.NMsg;
import cn.lorrolor.utils.entity.ObMsgBean;
import cn.lorrolor.utils.imageutil.ImageShow;
import cn.lorrolor.videochat.VideoChatProxy;

import com.baidu.security.api.webview.SafeWebView;
import com.lorrolor.xnchatui.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生聊天页面
 */

public class ChatActivity extends NBaseActivity
        implements NBaseActivity.OnNetWorkListener, View.OnClickListener
        , Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, ObserverTools.OnObserverToolListener
        , CustomInsetsFrameLayout.ViewChangeListener, XNPullRecyclerView.OnPullListener, ChatOperator.OnEditClickListener, NotifyCloseChatActivity {
    /**
     * Bundle keys. initSDKData reads KEY_GOODIDS_ID and KEY_TEMPLETE_ID from the saved instance
     * state, and a non-empty saved value there overrides the value taken from the launching
     * intent.
     */
    public static final String KEY_GOODIDS_ID = "KEY_GOODIDS";
    public static final String KEY_TEMPLETE_ID = "KEY_TEMPLETE_ID";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    public static final String KEY_GLOBALUTIL = "KEY_GLOBALUTIL";

    /**
     * Used in vOnNotifyFreshListview: counting type-15 messages from the end of the list
     * backwards, every one past the 20th is rewritten as an out-of-date notice.
     */
    private static final int HYPERCOUNT = 20;//最多展示20条超链消息
    /**
     * Used in vOnNotifyFreshOneItem to decide between auto-scrolling and showing the new-message
     * bar. With 30 rows, a last visible position of 25 gives 30-8=22<25, so the list scrolls. A
     * last visible position of 20 fails the test, so the bar is shown instead.
     */
    private static final int NEW_MSG_HINT_COUNT = 8;//新消息提示条数

    //presenter层
    public ChatBuilder builder;
    /**
     * Created in initPresenter. initData recreates it if it is null, and onPause returns early
     * while it is null.
     */
    private ChatPresenter mPresenter;
    /**
     * Process-wide state taken from GlobalUtilFactory. It carries clientType, converId, the
     * snapshot data and the initListFinish flag that this screen reads and writes.
     */
    private GlobalUtil globalUtil;

    /*
     * 防止历史消息多次拉取作了标识，多次重新进入im,又连接socket成功以后，就不再去拉历史消息了
     */
    private boolean firstLoadHisMsg = true;

    private String goodsId;// 商品goodsId
    private String templateId;// 会话目标templateId
    /**
     * Incremented after every pull-to-refresh and passed to showChatContent, which only logs it.
     */
    private int showMsgNumCount = 1;//回退消息第一次显示一条
    /**
     * Item count captured just before a history pull. showChatContent subtracts it from the new
     * count to learn how many rows were prepended.
     */
    private int lastDisplayNum = 0;//第一次进入页面显示到底部
    private String kf_name = "";//客服名字
    /**
     * Visitor online status. It comes from the waiter bundle or vOnNotifyVistorStatus and is
     * reported in getCloseChatWindowJson.
     */
    int chatstatus = 1;// 此客的状态是否在线
    private LeftTextView left_bubble;
    private RightTextView right_bubble;
    private BubbleTool bubbleTool;
    private RelativeLayout snap_container;

    /**
     * Every animator built in this class is added here, so onDestroy can cancel all of them in one
     * loop.
     */
    private Set<ValueAnimator> animationList = new HashSet<>();
    private ImplOnPullShowViewListener mOnPullShowViewListener;
    private boolean hasConnected = true;//当前网络状态，刚打开默认是可靠的

    private ImageButton custom_button; // 自定义按钮

    private ChatOperator chatOperator;

    private RelativeLayout nt_rl_newchatwindow_nettip;//没网提示
    private ImageView msg_loading;//加载图
    private View nt_tv_newchatwindow_empty;//头像下部点击隐藏
    private ImageView nt_iv_newchatwindow_kficon, nt_iv_newchatwindow_kficon_detail;// 客服头像
    private ImageView nt_iv_newchatwindow_kfsex_detail;//头像性别
    private TextView nt_tv_newchatwindow_kfname_detail, nt_tv_newchatwindow_kfsign_detail;// 客服昵称、签名（头像下部）
    private TextView nt_tv_corporation_name_big;// 公司名称（头像上部）
    private TextView nt_tv_corporation_name_small;// 公司名称（头像上部）
    private TextView nt_tv_chat_new_msg_hint;//新消息提示条
    private TextView msg_refresh_top_hint;//拉取历史提示
    private TextView nt_tv_chat_close;//关闭按钮
    private TextView nt_tv_chat_video_hint;//视频进行中提示
    private ImageView nt_iv_chat_keyback;//返回按钮
    /**
     * Inflated lazily by initStubResume, so this field and the other detail views stay null until
     * the first onResume.
     */
    private RelativeLayout nt_chat_kef_detail;//客服信息界面

    /**
     * 转移相关View
     */
    private RelativeLayout rl_transfer;
    private TextView tv_transfer_msg;
    private TextView tv_transfer_time;
    private TextView tv_transfer_cancel;

    /**
     * Shared by both text bubble holders. Its menuWindow is dismissed in onDestroy.
     */
    private MsgTools maptool = null;

    private String source;
    /**
     * Button labels loaded in initData and used by the queue give-up dialog.
     */
    private String cancel, confirm;//弹框取消和确定

    /**
     * Set from the custom button listener. While true, showtKeFuInfo keeps the close button hidden
     * in both panel states.
     */
    private boolean isHideExitButton = false;//默认不隐藏退出

    /**
     * Cached frame animation, built once by createLoadingConfigAnim and reused by start and stop.
     */
    private AnimationDrawable mLoadingConfigAnim; //转圈动画

    /**
     * updateNetStatus refetches config on reconnect only when this is 1. Repeated "connected"
     * callbacks therefore do nothing until the network has been lost again.
     */
    private int netFlag = -1;//-1是未初始化，1是无网后等待恢复

    public void vSendTransferResult(int num, String taskid) {
    }


    /**
     * 关闭会话弹窗的监听
     */
    private XNGeneralDialog.OnCustomDialogListener closeThisConversation = new XNGeneralDialog.OnCustomDialogListener() {
        @Override
        public void confirm(String data) {
            chatOperator.hide();
            mPresenter.finishConversationAndCloseWindow();
        }

        @Override
        public void back(String data) {
        }
    };

    /**
     * Supplies the root layout. The ViewStubs looked up in initStub and initStubResume live inside
     * it.
     */
    @Override
    protected int initLayout() {
        return R.layout.nt_activity_newchatwindow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnNetWorkListener(this);
        initStub();
        initView();
        initStatusBarHeight();
        setNavigationBarShow();
        initPresenter();
        initData(savedInstanceState);
    }

    /**
     * 加载layout文件
     */
    private void initStub() {
        // Inflates the always-present stubs. The agent-detail stub waits for onResume and the
        // transfer stub is inflated only for clientType 1 in initView.
        ViewStub bubbleHead = $(R.id.stub_all_bubble);
        ViewStub contentHead = $(R.id.stub_chat_area);
        ViewStub stub_chathead = $(R.id.stub_chathead);
        ViewStub msg_head = $(R.id.stub_msg_head);

        // A ViewStub can be inflated only once because it removes itself from its parent. This
        // method must therefore run exactly once per activity instance.
        bubbleHead.inflate();
        stub_chathead.inflate();
        msg_head.inflate();
        contentHead.inflate();
        ViewStub nettip = $(R.id.stub_newchatwindow_network_tip);
        nettip.inflate();

    }

    /**
     * 加载layout文件
     */
    private void initStubResume() {
        // The null check keeps repeated onResume calls from inflating the stub a second time.
        // After the first call, the detail panel and its avatar click handlers are wired.
        if (nt_chat_kef_detail == null) {

            ViewStub newchatwindow = $(R.id.stub_chat_kef_detail);
            newchatwindow.inflate();
            nt_chat_kef_detail = $(R.id.nt_chat_kef_detail);
            nt_chat_kef_detail.setOnClickListener(this);
            nt_iv_newchatwindow_kficon_detail = $(R.id.nt_iv_newchatwindow_kficon_detail);
            nt_tv_newchatwindow_kfname_detail = $(R.id.nt_tv_newchatwindow_kfname_detail);
            nt_iv_newchatwindow_kfsex_detail = $(R.id.nt_iv_newchatwindow_kfsex_detail);
            nt_tv_newchatwindow_kfsign_detail = $(R.id.nt_tv_newchatwindow_kfsign_detail);
            nt_iv_newchatwindow_kficon_detail.setOnClickListener(this);
        }
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        // converId is cleared on every creation. showVideoHint treats an empty id as "current
        // conversation", and initAppData may fill it from the waiter bundle.
        globalUtil = GlobalUtilFactory.getGlobalUtil();
        mPresenter = new ChatPresenter(this);
        globalUtil.converId = "";
        builder = new ChatBuilder();
        mPresenter.onCreatView();
    }

    /**
     * 初始化xnsdk
     */
    private void reStartChatAct() {
        // Reads site, user, template and goods values from the stored "sdkParamData" config and
        // reinitialises the SDK with the site id. On success it starts a new chat with the stored
        // goods and template ids and finishes this screen. On failure it only finishes.
        String sitId = (String) NSDKMsgUtils
                .getInstance().getConfig(
                        "SITE_ID", "",
                        "sdkParamData");
        String userId = NSDKMsgUtils.getInstance().getUserId();
        String userName = (String) NSDKMsgUtils
                .getInstance().getConfig(
                        "USER_NAME", "",
                        "sdkParamData");

        final String templeteId = (String) NSDKMsgUtils
                .getInstance().getConfig(
                        "TEMPLETE_ID", "",
                        "sdkParamData");
        final String goodsId = (String) NSDKMsgUtils
                .getInstance().getConfig(
                        "GOODS_ID", "",
                        "sdkParamData");
        NLogger.t("重启应用")
                .i("userId :%s userName :%s siteID: %s templeteId: %s goodsId %s",
                        userId, userName, sitId, templeteId,
                        goodsId);
        // The callback may arrive on any thread. Both branches hop to the UI thread before
        // touching the activity.
        XNSDKUICore.getInstance().initSDK(getApplicationContext(), sitId,
                new LorrolorCoreCallback() {
                    @Override
                    public void successed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NLogger
                                        .t("重启应用")
                                        .i("\u91cd\u542f\u5e94\u7528\u6210\u529f");
                                XNSDKUICore
                                        .getInstance().startChat(
                                        ChatActivity.this,
                                        goodsId,
                                        templeteId);

                                finish();
                            }
                        });

                    }

                    @Override
                    public void failed(final int errorcode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                finish();
                                NLogger.t("重启应用").i("初始化失败" + errorcode);
                            }
                        });

                    }
                });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Registers this activity as the layout's ViewChangeListener.
        CustomInsetsFrameLayout customInsetsFrameLayout = $(R.id.nt_base_layout);
        customInsetsFrameLayout.setViewChaneListener(this);

        left_bubble = $(R.id.left_bubble);
        right_bubble = $(R.id.right_bubble);
        maptool = new MsgTools(context);
        // The holders are built around the floating bubble views and the shared MsgTools. No
        // reference to them is kept here.
        new LeftTextHolder(left_bubble, maptool);
        new RightTextHolder(right_bubble, maptool);

        RelativeLayout view = $(R.id.all_bubble);
        bubbleTool = new BubbleTool();
        bubbleTool.setContent(context, view);
        /*没网提示*/
        nt_rl_newchatwindow_nettip = $(R.id.nt_rl_newchatwindow_nettip);
        msg_loading = $(R.id.msg_loading);
        // 客服头像（聊天窗口）
        nt_iv_newchatwindow_kficon = $(R.id.nt_iv_newchatwindow_kficon);
        nt_iv_newchatwindow_kficon.setOnClickListener(this);
        nt_tv_chat_close = $(R.id.nt_tv_chat_close);
        custom_button = $(R.id.custom_button);
        // 新消息提示
        nt_tv_chat_new_msg_hint = $(R.id.nt_tv_chat_new_msg_hint);
        nt_tv_chat_new_msg_hint.setOnClickListener(this);
        nt_iv_chat_keyback = $(R.id.nt_iv_chat_keyback);
        nt_tv_newchatwindow_empty = $(R.id.nt_tv_newchatwindow_empty);
        nt_tv_newchatwindow_empty.setOnClickListener(this);

        nt_tv_corporation_name_big = $(R.id.nt_tv_corporation_name_big);
        nt_tv_corporation_name_small = $(R.id.nt_tv_corporation_name_small);
        msg_refresh_top_hint = $(R.id.msg_refresh_top_hint);
        chatOperator = $(R.id.nt_chat_operator);
        View content = $(R.id.chat_area);
        chatOperator.init(this, content);
        chatOperator.setOnEditClickListener(this);
        nt_tv_chat_video_hint = $(R.id.nt_tv_chat_video_hint);
        mXNPullRecyclerView = $(R.id.pull_recyclerview);
        // A dedicated pool that holds up to 20 recycled views of view type 0, attached before the
        // layout manager and adapter are set.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        mXNPullRecyclerView.getRecyclerView().setRecycledViewPool(recycledViewPool);
        mXNPullRecyclerView.setLayoutManager(new XNLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The transfer bar exists only for clientType 1. For other clients rl_transfer and its
        // text views stay null, and vOnShowTransferTip checks the same clientType before using
        // them.
        if (GlobalUtilFactory.getGlobalUtil() != null && GlobalUtilFactory.getGlobalUtil().clientType == 1) {
            //开启应用的转接信息
            ViewStub viewStub = $(R.id.stub_newchatwindow_transfer);
            viewStub.inflate();
            rl_transfer = $(R.id.rl_transfer);
            tv_transfer_msg = $(R.id.tv_transfer_msg);
            tv_transfer_time = $(R.id.tv_transfer_time);
            tv_transfer_cancel = $(R.id.tv_transfer_cancel);
        }

        nt_tv_chat_close.setOnClickListener(this);

        nt_iv_chat_keyback.setOnClickListener(this);

        nt_tv_chat_video_hint.setOnClickListener(this);

        snap_container = ($(R.id.snap_container));
        // Runs before any snapshot load. If the host listener asks for it, the close button is
        // hidden.
        setCustomButton();
        try {
            // Restores a snapshot kept in GlobalUtil by an earlier initWV_botom call with type 10.
            // Any exception is printed and ignored so the screen still opens.
            if (!TextUtils.isEmpty(GlobalUtilFactory.getGlobalUtil().snapHtml)) {
                initWV_botom(GlobalUtilFactory.getGlobalUtil().snapUrl, GlobalUtilFactory.getGlobalUtil().snapHtml, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否展示底部的快照链接
     *
     * @param isShow 是否展示
     */
    public void isShowSnap(boolean isShow) {

        // Toggles the snapshot area between VISIBLE and GONE without touching the WebViews inside
        // it.
        if (isShow) {
            snap_container.setVisibility(View.VISIBLE);
        } else {
            snap_container.setVisibility(View.GONE);
        }
    }


    /**
     * 加载快照页面
     *
     * @param url  快照链接
     * @param html 快照页面内容
     * @param type 为10时保存快照信息
     */

    public void initWV_botom(String url, String html, int type) {
        // An empty URL skips both loading and saving, even when html is present. With type 10 the
        // pair is written to GlobalUtil, so the next ChatActivity reloads it in initView.
        if (!TextUtils.isEmpty(url)) {
            setWebView(url, html);
            if (type == 10) {
                GlobalUtilFactory.getGlobalUtil().snapUrl = url;
                GlobalUtilFactory.getGlobalUtil().snapHtml = html;
            }
        }

    }

    /**
     * Builds a new WebView on every call and appends it to snap_container. The WebView renders the
     * snapshot HTML inline rather than fetching the URL.
     */
    private void setWebView(String url, final String html) {

        final SafeWebView mWebView;
        // Uses the application context, so the WebView does not hold a reference to this activity.
        mWebView = new SafeWebView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.weight = LinearLayout.LayoutParams.WRAP_CONTENT;

        mWebView.setLayoutParams(layoutParams);
        snap_container.addView(mWebView);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript is on so the snapshot page can run scripts and reach the bridge registered
        // below.
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(false);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mixed-content mode lets an https base page load some
            // http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //其他细节操作
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置背景颜色 透明
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));

        webSettings.setDomStorageEnabled(true);
        //去掉滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Exposes a HyperJavascript instance to page scripts under the bridge name that
        // shouldOverrideUrlLoading later removes.
        mWebView.addJavascriptInterface(new HyperJavascript(), "lorrolor");

        // Keeps the WebView's children from taking focus, so focus can stay with the chat input.
        mWebView.setDescendantFocusability(WebView.FOCUS_BLOCK_DESCENDANTS);
        webSettings.setBlockNetworkImage(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns automatic image loading on once a page finishes if it was off, so images
                // still appear after the first load.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转后的页面不再提供 lorrolor 接口，仅快照页面可用
                view.removeJavascriptInterface("lorrolor");
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // For a debuggable build the handler is cancelled directly. Otherwise, or when the
                // package lookup fails, the default WebViewClient handling runs, which also
                // cancels. Every path ends with the request refused.
                String packageName = view.getContext().getPackageName();
                PackageManager pm = view.getContext().getPackageManager();
                ApplicationInfo appInfo;
                try {
                    appInfo = pm.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA);

                    if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        handler.cancel();

                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    super.onReceivedSslError(view, handler, error);

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Removes the accessibility bridge objects that some older system WebViews inject,
                // on every page start, so page scripts cannot reach them.
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }
        });

        try {
            // The URL is used as the base URL for the inline HTML. A failure skips the load
            // entirely.
            mWebView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 沉浸式处理-适配刘海屏
     */
    private void initStatusBarHeight() {
        // Looks up the platform status_bar_height dimension. On API 19 and above, when the
        // resource exists, both placeholder views are sized to it. Otherwise they keep their
        // layout heights.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            View statusBar = $(R.id.status_bar);
            View statusHead = $(R.id.status_head);
            statusBar.getLayoutParams().height = statusBarHeight;
            statusHead.getLayoutParams().height = statusBarHeight;
        }
    }

    /**
     * 开始转圈动画
     */

    private void loadingConfigAnimStart() {
        // The input panel is hidden while the frame animation runs.
        chatOperator.setVisibility(View.GONE);
        mLoadingConfigAnim = createLoadingConfigAnim();
        mLoadingConfigAnim.start();
    }

    /**
     * 结束转圈动画
     */

    private void loadingConfigAnimStop(boolean flag) {
        // The input panel comes back only when flag is true. The cached drawable is stopped, or
        // one is built and stopped if none exists yet.
        chatOperator.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLoadingConfigAnim = createLoadingConfigAnim();
        mLoadingConfigAnim.stop();
    }

    /**
     * Built once and cached in mLoadingConfigAnim. It has seven frames of 100 ms each, so one loop
     * lasts 700 ms and repeats because oneShot is false. A missing drawable makes requireNonNull
     * throw; that exception is caught and the frames added so far are kept.
     */
    private AnimationDrawable createLoadingConfigAnim() {
        if (mLoadingConfigAnim != null) {
            return mLoadingConfigAnim;
        }

        final AnimationDrawable anim = new AnimationDrawable();
        try {
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_1)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_2)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_3)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_4)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_5)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_6)), 100);
            anim.addFrame(Objects.requireNonNull(XNThemeManager.getDrawable(R.drawable.nt_config_loading_7)), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        anim.setOneShot(false);

        return anim;
    }

    /**
     * 更新按钮名称和链接
     *
     * @param title
     * @param url
     */

    public void vOnNotifyRreshButtomHyperMedia(String title, String url) {
        // Forwards the button title and link to the input panel. The call is skipped when the
        // panel is null.
        if (chatOperator != null) {
            chatOperator.setNavigationbar(title, url);
        }
    }

    /**
     * 数据初始化
     *
     * @param bundle
     */
    protected void initData(Bundle bundle) {
        // Fetches the conversation manager first and recreates the presenter if needed. Only after
        // that does it hand the bubble tool to the presenter and build the list.
        NSDKMsgUtils.getInstance()
                .getConversationManager();
        kf_name = getResources().getString(R.string.xn_sdk_kefuname);
        if (mPresenter == null) {
            initPresenter();
        }
        mPresenter.setBubbleTool(bubbleTool);
        confirm = getResources().getString(R.string.xn_btn_yes);
        cancel = getResources().getString(R.string.xn_btn_no);
        XNEmotion.getInstance().initEmotionFunction(context);
        //滑动时收起 输入键盘
        mXNPullRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    chatOperator.onOutClick();

                    ObserverTools.getInstance(ObMsgBean.CHAT_VOICE_RECO).setMsg(ObMsgBean.CHAT_VOICE_RECO);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mXNPullRecyclerView.getRecyclerView().getLayoutManager();
                // Until the first touch sets initListFinish in dispatchTouchEvent, every scroll
                // snaps back to the bottom. This keeps the newest messages in view while the list
                // is still filling.
                if (!globalUtil.initListFinish) {
                    pullListBottom();
                }
                //判断 如果有新消息位置提示，如果当前列表滑到了新消息位置，将新消息提示置为隐藏
                String newMsgid = NSDKMsgUtils.getInstance().getConversationManager().newMsgId;
                // Once the last visible row reaches the row of the recorded new message, the
                // new-message bar is hidden and the unread marker is cleared.
                if (newMsgid != null && manager.findLastVisibleItemPosition() >= mAdapter.getItemPosition(newMsgid)) {
                    nt_tv_chat_new_msg_hint.setVisibility(View.GONE);
                    NSDKMsgUtils.getInstance().getConversationManager().setUnReadNewMsg(null, null);
                }
            }
        });


        // The adapter is given the pull view and both bubble views before being attached. It
        // scrolls to the bottom right away only if it already holds rows.
        mAdapter = new ChatRecyclerAdapter(this);
        mAdapter.setXNPullRecyclerView(mXNPullRecyclerView);
        mAdapter.setLeftBubble(left_bubble);
        mAdapter.setRightBubble(right_bubble);
        mXNPullRecyclerView.setAdapter(mAdapter);
        mAdapter.setBubbleTool(bubbleTool);
        if (mAdapter.getItemCount() != 0) {
            pullListBottom();
        }
        mXNPullRecyclerView.setOnPullListener(this);
        mOnPullShowViewListener = new ImplOnPullShowViewListener(mXNPullRecyclerView);
        mXNPullRecyclerView.setOnPullShowViewListener(mOnPullShowViewListener);
        mXNPullRecyclerView.setOnTouchRecycleListener(new XNPullRecyclerView.OnTouchRecycleListener() {
            @Override
            public void onTouchRecycleDown() {
                chatOperator.onOutClick();
            }
        });
        // clientType 2 reads the SDK intent extras and clientType 1 reads the waiter bundle. Any
        // other value runs neither.
        if (globalUtil.clientType == 2) {
            //SDK接入
            initSDKData(bundle);
        } else if (globalUtil.clientType == 1) {
            initAppData();
        }
        // Drops leftover "evaluate" system messages before new ones can arrive.
        NSDKMsgUtils.getInstance().removeSameMsg(
                "evaluate");
        // Subscribes to the adapter and avatar channels, whose codes are handled in onNext.
        // onDestroy deletes these observers.
        ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).addXNObserver(this, this);
        ObserverTools.getInstance(ObMsgBean.CHAT_AVATAR).addXNObserver(this, this);
    }


    /**
     * 初始化应用接入的信息
     */
    private void initAppData() {
        // Reads agent name, id, visitor status, conversation id, icon and source from the "waiter"
        // bundle into fields and GlobalUtil. kfRequestConversation is called even when the bundle
        // is absent.
        if (globalUtil.clientType == 1) {
            //应用接入
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("waiter");
            if (bundle != null) {
                kf_name = bundle.getString("USER_NAME");
                String userId = bundle.getString("USER_ID");
                chatstatus = bundle.getInt("chatstatus");
                globalUtil.converId = bundle
                        .getString("converId");
                int userIcon = bundle.getInt("userIcon");
                source = bundle.getString("source");
                globalUtil.toUser = userId;
                globalUtil.vistorIcon = userIcon;
                mPresenter.setNameView(chatstatus, kf_name);
            }
            mPresenter.kfRequestConversation();
        }
    }

    /**
     * 初始化intent的数据
     *
     * @param bundle saveInstance
     */
    private void initSDKData(Bundle bundle) {
        // The intent supplies goods and template ids, and an empty goods id becomes "". The
        // conversation manager gets the intent goods id before the saved bundle is checked. With
        // intent "A" and saved "B", the manager keeps "A" while the builder gets "B".
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("GOODS_ID");
        final String templateIdFromOut = intent.getStringExtra("templateId");
        templateId = templateIdFromOut;
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "";
        }
        try {
            NSDKMsgUtils
                    .getInstance()
                    .getConversationManager()
                    .goodsId = goodsId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this activity for close requests. onDestroy unregisters it.
        NSDKMsgUtils.getInstance().setOnNotifyCloseChatActivity(this);
        if (bundle != null) {
            String saveGoodsId = bundle.getString(KEY_GOODIDS_ID);
            String saveTempLeteID = bundle.getString(KEY_TEMPLETE_ID);
            if (!TextUtils.isEmpty(saveGoodsId)) {
                goodsId = saveGoodsId;
            }
            if (!TextUtils.isEmpty(saveTempLeteID)) {
                templateId = saveTempLeteID;
            }
        }
        NLogger.t("sdk初始化").i(
                "创建会话 templateId = " + templateId
                        + ";  GOODS_ID = " + goodsId);
        builder.setGoodsID(goodsId);
        builder.setTemplateID(templateId);
        mPresenter.setBuilder(builder);
    }

    /**
     * 网络监听
     *
     * @param type 网络类型
     */
    public void updateNetStatus(int type) {
        // Type 0 means offline: the tip is shown, netFlag becomes 1 and the time is recorded. Any
        // other type acts only after a loss. For example, ERROR then MOBILE hides the tip, calls
        // getConfig and resets the flag. WIFI at startup, with the flag still -1, does nothing.
        if (type == 0) {
            netFlag = 1;
            nt_rl_newchatwindow_nettip.setVisibility(View.VISIBLE);
            NBusinessConditionQuerier.setNetInvalidTime(System.currentTimeMillis());
        } else if (1 == netFlag) {
            nt_rl_newchatwindow_nettip.setVisibility(View.GONE);
            mPresenter.getConfig();
            netFlag = -1;//重置状态
        }
    }

    /**
     * 刷新Listview
     */
    public void refreshList() {
        // The item animator is removed for good before the full refresh, so notifyDataSetChanged
        // and later updates do not animate.
        mXNPullRecyclerView.getRecyclerView().setItemAnimator(null);
        mAdapter.notifyDataSetChanged();
    }

    public void setPlantView() {
    }

    public void vOnNotifySetWebView(final int webviewheight,
                                    final String status) {
    }


    /**
     * 关闭会话,彻底退出聊天窗口
     */
    public void closeWindow() {
        closeChatWindow();
    }

    /**
     * 跳转到评价页面
     */
    public void goValuation() {
        // Opens evaluation with evatype 2 and request code 1000. onActivityResult only delegates
        // to the superclass.
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("evatype",
                2);
        startActivityForResult(intent, 1000);
    }

    /**
     * 关闭聊天界面发送关闭标识
     */
    public void closeChatWindow() {
        // Stops voice playback, marks the window closed and, for clientType 1, sends a close
        // message with the current list before finishing. An exception skips the remaining steps.
        if (mAdapter != null) {
            mAdapter.stopVoice();
        }

        NSDKMsgUtils.getInstance().getConversationManager()
                .chatWindowOpen = false;
        try {
            if (1 == globalUtil.clientType) {
                // 应用接入时发送关闭消息
                mPresenter.sendCloseMsg(NSDKMsgUtils.getInstance().getCurrentMsgList());
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置客服信息（保存客服名字）
    public void setKeFuInfo(String kefuInfo) {
        // "more" switches to the multi-agent label and sets isMoreTalk. A different name clears
        // isMoreTalk, and the same name leaves it unchanged. An empty name sets the default label
        // and skips setHeadColor. The result is written back to the manager's waitername.
        if (!TextUtils.isEmpty(kefuInfo)) {
            if ("more".equals(kefuInfo)) {
                isMoreTalk = true;
                kefuInfo = getResources().getString(
                        R.string.xn_chatpage_kfname_more);
                kf_name = kefuInfo;
                nt_tv_newchatwindow_kfname_detail.setText(kefuInfo);
            } else {
                if (!kf_name.equals(kefuInfo)) {
                    isMoreTalk = false;
                    kf_name = kefuInfo;
                }
            }
            setHeadColor();
        } else {
            kefuInfo = getResources().getString(R.string.xn_chatpage_kfname);
            kf_name = kefuInfo;
        }
        nt_tv_newchatwindow_kfname_detail.setText(kf_name);
        // The signature comes from the conversation manager. It is set only when GlobalUtilFactory
        // returns a non-null GlobalUtil.
        if (GlobalUtilFactory.getGlobalUtil() != null)
            nt_tv_newchatwindow_kfsign_detail.setText(NSDKMsgUtils.getInstance().getConversationManager().waiterSignature);
        NSDKMsgUtils
                .getInstance()
                .getConversationManager().
                        waitername = kf_name;
    }

    /**
     * 是否是机器人转人工切换标识
     */
    private boolean isMoreTalk;

    /**
     * 根据不同情况，设置头像页面的头像和颜色
     */
    private void setHeadColor() {
        // Branches in order. Multi-agent shows the group icon. An empty URL with waiterType 3
        // shows the default agent icon. A non-empty URL with any other waiterType loads the
        // portrait. Every other case, including a null URL or type 3 with a URL, uses
        // nt_cust_serv.
        NConversationManager converManager = NSDKMsgUtils
                .getInstance()
                .getConversationManager();
        if (isMoreTalk) {
            nt_iv_newchatwindow_kficon.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_newchatwindow_waiters_icon));
            nt_iv_newchatwindow_kficon_detail.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_newchatwindow_waiters_icon));
        } else if (converManager.waiterIconUrl != null
                && converManager.waiterIconUrl.length() == 0
                && converManager.waiterType == 3) {
            nt_iv_newchatwindow_kficon.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_icon_defualt_kef));
            nt_iv_newchatwindow_kficon_detail.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_icon_defualt_kef));
        } else if (converManager.waiterIconUrl != null
                && converManager.waiterIconUrl.length() != 0
                && converManager.waiterType != 3) {
            loadWaiterportrait(nt_iv_newchatwindow_kficon);
            loadWaiterportrait(nt_iv_newchatwindow_kficon_detail);
        } else {
            nt_iv_newchatwindow_kficon.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_cust_serv));
            nt_iv_newchatwindow_kficon_detail.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_cust_serv));
        }
    }

    /**
     * 加载客服的头像
     */
    private void loadWaiterportrait(ImageView view) {
        // The local cache file is picthumbdir plus the MD5 of the icon URL plus ".jpg". Both the
        // path and the URL go to ImageShow, with nt_cust_serv as placeholder and error image.
        NConversationManager converManager = NSDKMsgUtils
                .getInstance()
                .getConversationManager();
        // url
        String path = globalUtil.picthumbdir
                + MD5Util
                .encode(converManager.waiterIconUrl)
                + ".jpg";
        String url = converManager.waiterIconUrl;
        ImageShow.getInstance(this).DisplayImage(
                1, path, url, view, null,
                R.drawable.nt_cust_serv, R.drawable.nt_cust_serv,
                true, null);
    }

    // 关闭会话界面时跟新渠道未读信息
    public JSONObject getCloseChatWindowJson() {
        // Builds the summary used to update the channel's unread state. org.json's put drops a key
        // whose value is null, and a JSONException leaves the object only partly filled.
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("userid", globalUtil.toUser);
            result.put("source", source);
            result.put("username", kf_name);
            result.put("converid", globalUtil.converId);
            result.put("chatstatus", chatstatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //客服信息显示时间，如有小于200ms的显示请求，说明是重复的无效显示或多次点击，不用响应
    private long kfInfoTime;
    private boolean isShowtKeFuInfo;
    /**
     * Show and hide animators are created lazily and kept, so the same instances are reused on
     * every toggle.
     */
    private ValueAnimator animatorTYS, animatorTYH;
    private ObjectAnimator animatorAS, animatorAH, animatorAS2, animatorAH2, animatorAS3, animatorAH3;

    /**
     * Calls within 200 ms of the last accepted call are ignored entirely, whichever state they ask
     * for. A show at t=1000 followed by a hide at t=1150 is dropped, while a hide at t=1250 runs.
     */
    public void showtKeFuInfo(final boolean isShowtKeFuInfo) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - kfInfoTime <= 200) {
            return;
        } else {
            this.isShowtKeFuInfo = isShowtKeFuInfo;
            kfInfoTime = nowTime;
        }
        // Showing makes the panel and overlay visible at once. Hiding leaves them visible until
        // onAnimationEnd runs after the fade-out.
        if (isShowtKeFuInfo) {
            nt_iv_newchatwindow_kficon.setVisibility(View.GONE);
            nt_chat_kef_detail.setVisibility(View.VISIBLE);
            nt_tv_newchatwindow_empty.setVisibility(View.VISIBLE);
            msg_loading.setVisibility(View.GONE);
        } else {
            nt_iv_newchatwindow_kficon.setVisibility(View.VISIBLE);
        }

        if (isHideExitButton) {
            nt_tv_chat_close.setVisibility(View.GONE);
        } else {
            nt_tv_chat_close.setVisibility(isShowtKeFuInfo ? View.GONE : View.VISIBLE);
        }
        custom_button.setVisibility(isShowtKeFuInfo ? View.GONE : View.VISIBLE);
        // Picks whichever company label holds text, big when non-empty and small otherwise,
        // matching how notifySettingsInfo fills only one of them.
        TextView view = nt_tv_corporation_name_big.getText().toString().isEmpty() ? nt_tv_corporation_name_small : nt_tv_corporation_name_big;
        view.setVisibility(isShowtKeFuInfo ? View.VISIBLE : View.GONE);
        // Starts four animations together: panel height, overlay alpha, panel alpha and avatar
        // alpha. Each getter picks the show or hide variant from isShowtKeFuInfo.
        getTranslationYA().start();
        getAlphaA().start();
        getAlphaA2().start();
        getAlphaA3().start();
    }

    private boolean isShowLoadingAnim;
    private ObjectAnimator loadingAimator;

    /**
     * Built once as a linear 0 to 360 degree spin of 700 ms, repeated 45 times, so 46 runs take
     * about 32.2 s. When it ends naturally while still wanted, the spinner is hidden and
     * changeMsgStatus is called. A cancel also ends it, but isShowLoadingAnim is already false by
     * then.
     */
    public void msgLoadingAnimation(boolean start) {
        isShowLoadingAnim = start;
        if (loadingAimator == null) {
            loadingAimator = ObjectAnimator.ofFloat(msg_loading, "rotation", 0f, 360f);
            loadingAimator.setInterpolator(new LinearInterpolator());
            loadingAimator.setRepeatMode(ValueAnimator.RESTART);
            loadingAimator.setRepeatCount(45);
            loadingAimator.setDuration(700);
            animationList.add(loadingAimator);
            loadingAimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    msg_loading.setVisibility(View.GONE);
                    if (isShowLoadingAnim) {
                        NSDKMsgUtils.getInstance().changeMsgStatus();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // An animation that is already running is not restarted, so repeated start requests do not
        // extend the 32 s window.
        if (start && !loadingAimator.isRunning()) {
            loadingAimator.start();
        } else if (!start) {
            loadingAimator.cancel();
        }
    }

    /**
     * Only the fade-out variant has this activity as listener. onAnimationEnd therefore hides the
     * overlay and panel after a hide, not after a show.
     */
    private ObjectAnimator getAlphaA() {
        if (animatorAS == null) {
            animatorAS = ObjectAnimator.ofFloat(nt_tv_newchatwindow_empty, "alpha", 0, 1).setDuration(200);
            animationList.add(animatorAS);
        }
        if (animatorAH == null) {
            animatorAH = ObjectAnimator.ofFloat(nt_tv_newchatwindow_empty, "alpha", 1, 0).setDuration(200);
            animatorAH.addListener(this);
            animationList.add(animatorAH);
        }
        return isShowtKeFuInfo ? animatorAS : animatorAH;
    }

    private ObjectAnimator getAlphaA2() {
        if (animatorAS2 == null) {
            animatorAS2 = ObjectAnimator.ofFloat(nt_chat_kef_detail, "alpha", 0, 1).setDuration(200);
            animationList.add(animatorAS2);
        }
        if (animatorAH2 == null) {
            animatorAH2 = ObjectAnimator.ofFloat(nt_chat_kef_detail, "alpha", 1, 0).setDuration(200);
            animatorAH2.addListener(this);
            animationList.add(animatorAH2);
        }
        return isShowtKeFuInfo ? animatorAS2 : animatorAH2;
    }

    private ObjectAnimator getAlphaA3() {
        if (animatorAS3 == null) {
            animatorAS3 = ObjectAnimator.ofFloat(nt_iv_newchatwindow_kficon, "alpha", 0, 1).setDuration(200);
            animationList.add(animatorAS3);
        }
        if (animatorAH3 == null) {
            animatorAH3 = ObjectAnimator.ofFloat(nt_iv_newchatwindow_kficon, "alpha", 1, 0).setDuration(200);
            animatorAH3.addListener(this);
            animationList.add(animatorAH3);
        }
        // The avatar's variants are swapped relative to the panel. It fades out while the panel
        // opens and back in when the panel closes. AH3 carries the listener, but onAnimationEnd
        // does nothing while the panel is shown.
        return isShowtKeFuInfo ? animatorAH3 : animatorAS3;
    }

    /**
     * The panel height is read once, when the animators are first built, so later size changes are
     * not reflected. Both animators feed onAnimationUpdate, which writes the height into the
     * layout params.
     */
    private ValueAnimator getTranslationYA() {
        if (animatorTYS == null) {
            animatorTYS = ValueAnimator.ofInt(0, nt_chat_kef_detail.getHeight()).setDuration(200);
            animatorTYS.addUpdateListener(this);
            animationList.add(animatorTYS);
        }
        if (animatorTYH == null) {
            animatorTYH = ValueAnimator.ofInt(nt_chat_kef_detail.getHeight(), 0).setDuration(200);
            animatorTYH.addUpdateListener(this);
            animatorTYH.addListener(this);
            animationList.add(animatorTYH);
        }
        return isShowtKeFuInfo ? animatorTYS : animatorTYH;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nt_tv_chat_close) {
            //手动关闭会话
            String closetips = getResources().getString(
                    R.string.xn_sdk_closeconver);
            String btnOk = getResources().getString(
                    R.string.xn_confirm);
            String btnCancel = getResources().getString(
                    R.string.xn_cancel);
            XNGeneralDialog dialog = new XNGeneralDialog(context, R.style.XNDialog);
            dialog.builder(dialog, closetips, btnOk, btnCancel, closeThisConversation).show();
            // The host's close-button listener is told as soon as the dialog opens, before the
            // user confirms or cancels.
            if (NSDKMsgUtils.getInstance()._closeBtnClickListener != null) {
                NSDKMsgUtils.getInstance()._closeBtnClickListener.OnCloseBtnClick();
            }
        } else if (id == R.id.iv_chat_keyback) {
            backFunction();
        } else if (id == R.id.nt_iv_newchatwindow_kficon) {
            showtKeFuInfo(true);
        } else if (id == R.id.nt_iv_chat_keyback) {
            // Back first collapses an open agent panel. Only when the panel is not shown does the
            // normal back handling run.
            if (nt_chat_kef_detail.isShown()) {
                showtKeFuInfo(false);//back 时，如果客服详细信息展开着，则先收起客户详细信息
            } else {
                backFunction();
            }
        } else if (id == R.id.nt_tv_newchatwindow_empty) {
            showtKeFuInfo(false);
        } else if (id == R.id.nt_iv_newchatwindow_kficon_detail) {
            //启动新界面查看大头像
            String headViewUrl = NSDKMsgUtils.getInstance().getConversationManager().waiterIconUrl;
            // With an icon URL, opens the picture viewer with the remote URL and a local cache
            // path of picthumbdir, the URL's MD5 and ".png".
            if (!TextUtils.isEmpty(headViewUrl)) {
                Intent intent1 = new Intent(context,
                        ShowPictureActivity.class);
                intent1.putExtra("pictureextension",
                        "png");
                intent1.putExtra("picName",
                        MD5Util.encode(headViewUrl));
                intent1.putExtra(
                        "picturesource",
                        headViewUrl);
                intent1.putExtra(
                        "picturelocal",
                        globalUtil.picthumbdir
                                + MD5Util.encode(headViewUrl)
                                + "." + "png");
                context.startActivity(intent1);
            }
        } else if (id == R.id.nt_tv_chat_new_msg_hint) {
            nt_tv_chat_new_msg_hint.setVisibility(View.GONE);
            // Hides the bar, then scrolls to the row holding the recorded new message id.
            pullListBottom(NSDKMsgUtils.getInstance().getConversationManager().newMsgId);
        } else if (id == R.id.nt_tv_chat_video_hint) {
            ChatVideoActivity.startActivity(this);
        }
    }

    /**
     * 重新加载AnimationDrawable
     */

    private void reloadAnim() {
        // Only restarts the config loading animation, which also hides the input panel.
        loadingConfigAnimStart();

    }

    @Override
    public void onWIFI() {
        // GlobalUtil.netStatus uses 1 for Wi-Fi, 2 for mobile and 0 for no network. Both connected
        // callbacks pass a non-zero type, so they only matter after a loss.
        updateNetStatus(1);
        globalUtil.netStatus = 1;
    }

    @Override
    public void onMOBILE() {
        updateNetStatus(2);
        globalUtil.netStatus = 2;
    }

    @Override
    public void onERROR() {
        hasConnected = false;
        updateNetStatus(0);
        globalUtil.netStatus = 0;
        // Losing the network also sends CHAT_VOICE_RECO to that channel's observers.
        ObserverTools.getInstance(ObMsgBean.CHAT_VOICE_RECO).setMsg(ObMsgBean.CHAT_VOICE_RECO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        // When the activity comes back to the foreground and an icon URL is set, both avatar
        // images are reloaded from it.
        super.onRestart();
        if (!TextUtils
                .isEmpty(NSDKMsgUtils.getInstance()
                        .getConversationManager()
                        .waiterIconUrl)) {
            loadWaiterportrait(nt_iv_newchatwindow_kficon);
            loadWaiterportrait(nt_iv_newchatwindow_kficon_detail);
        }
    }


    /**
     * 返回键，如果键盘处于呼出状态，返回就先隐藏输入键盘
     */

    private void backFunction() {

        // The first back press only closes the keyboard or panel. The next one passes the agent
        // name and the unsent draft to the presenter.
        if (!chatOperator.isHide()) {
            //如果输入法已显示，则需要先关闭输入法
            chatOperator.hide();
            return;
        }

        mPresenter.backKeyFunc(kf_name, chatOperator.getEditContent());

    }

    /*******************************
     * 排队提示
     **************************************/
    private XNGeneralDialog.OnCustomDialogListener queueDialogListener = new XNGeneralDialog.OnCustomDialogListener() {
        // Confirming the give-up leaves the video channel before asking the presenter to close the
        // window.
        @Override
        public void confirm(String data) {
            VideoChatProxy.getInstance().levelChannel();
            mPresenter.closeWindow();
        }
        @Override
        public void back(String data) {
        }
    };

    /**
     * ******************************
     * 结束排队
     *
     */

    public void showGiveUpQueneTip() {
        // Asks whether to stop queuing, using the yes and no labels loaded in initData.
        XNGeneralDialog dialog = new XNGeneralDialog(context, R.style.XNDialog);
        dialog.builder(dialog, getResources().getString(R.string.xn_cancel_queue), confirm, cancel, queueDialogListener).show();
    }


    private ChatRecyclerAdapter mAdapter;
    private XNPullRecyclerView mXNPullRecyclerView;

    /**
     * loadHistoryHitAnimation
     *
     * @param isEnough 是否有更多历史消息
     */
    private void loadHistoryHitAnimation(final boolean isEnough) {
        // Runs on the UI thread and returns if GlobalUtil is gone. With no more history it also
        // tells the pull header there is nothing left. The hint slides down 40 dp in 500 ms and is
        // hidden 2 s after the slide ends.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String hint;
                if (GlobalUtilFactory.getGlobalUtil() == null) {
                    return;
                }
                if (isEnough) {
                    hint = getResources().getString(R.string.xn_down_more_history);
                    int img_resource = R.drawable.nt_img_down_history;
                } else {
                    hint = getResources().getString(R.string.xn_no_more_history);
                    int img_resource = R.drawable.nt_img_message_history;
                    mOnPullShowViewListener.setHasMoreStatus(true, false);
                }
                msg_refresh_top_hint.setText(hint);
                msg_refresh_top_hint.setVisibility(View.VISIBLE);
                ObjectAnimator showAinmator = ObjectAnimator.ofFloat(msg_refresh_top_hint, "translationY", 0f,
                        XNUIUtils.dip2px(getApplicationContext(), 40));
                showAinmator.setDuration(500);
                showAinmator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Runnable hideRunnable = new Runnable() {
                            @Override
                            public void run() {
                                msg_refresh_top_hint.setVisibility(View.GONE);
                            }
                        };
                        msg_refresh_top_hint.postDelayed(hideRunnable, 2000);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                showAinmator.start();
                animationList.add(showAinmator);
            }
        });

    }


    /**
     * isManualLoading is set once in loadHistoryMsg. isFirstRefresh makes only the first manual
     * pull use showHistoryMsg; every other pull reads showHistoryMsgForDb. Both ask for 20
     * messages.
     */
    private boolean isManualLoading;
    private boolean isFirstRefresh = true;
    /**
     * Running count of type-15 messages in vOnNotifyFreshListview. It is reset after each pass and
     * in onDestroy.
     */
    private int hypernum = 0;

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Before loading, it records the row count and the visible span so showChatContent can
        // keep the view steady. The finally block always bumps the counter, repositions and ends
        // the refresh, even after an exception.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mXNPullRecyclerView != null) {
                        chatOperator.onOutClick();
                        lastDisplayNum = mAdapter.getItemCount();
                        int firstItem = mXNPullRecyclerView.getmLayoutManager().findFirstVisibleItemPosition();
                        int lastItem = mXNPullRecyclerView.getmLayoutManager().findLastVisibleItemPosition();
                        lastDisplayNumDiff = lastItem - firstItem;
                        boolean moreInfo;
                        if (isFirstRefresh && isManualLoading) {
                            moreInfo = NSDKMsgUtils.getInstance().showHistoryMsg(
                                    20);
                            isFirstRefresh = false;
                        } else {
                            moreInfo = NSDKMsgUtils.getInstance().showHistoryMsgForDb(
                                    20);
                        }
                        // The loader's result tells the pull header whether more history exists.
                        // When none is left, the no-more hint is animated in.
                        mOnPullShowViewListener.setHasMoreStatus(true, moreInfo);
                        if (!moreInfo) {
                            loadHistoryHitAnimation(false);
                        }
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                } finally {
                    showMsgNumCount++;
                    ChatActivity.this.showChatContent(showMsgNumCount, false);
                    mXNPullRecyclerView.refreshFinish();
                }
            }
        });
    }

    private int lastDisplayNumDiff;


    /**
     * 刷新消息列表
     *
     * @param scrollToBottom 是否将数据定位到底部,false则定位到中间某个位置
     */
    private void showChatContent(final int selectMsgNum, Boolean scrollToBottom) {
        // With scrollToBottom false it keeps the rows that were on screen in place. If 30 rows
        // showing positions 0 to 9 become 50, then 50-30=20 new rows and the list scrolls to
        // 20+9-1=28. When no rows were added it does not scroll.
        try {
            if (mAdapter == null || mXNPullRecyclerView == null) {
                return;
            }
            if (scrollToBottom) {
                pullListBottom();
            } else {
                NLogger.i("recyclerView刷新" +
                        " mAdapter.getItemCount(): " + mAdapter.getItemCount() + ";lastDisplayNum=" + lastDisplayNum + ";" +
                        "selectmsgnum=" + selectMsgNum);
                int selectRealMsgNum = mAdapter.getItemCount() - lastDisplayNum;
                if (selectRealMsgNum > 0) {
                    //滑动到与当前屏幕最后一条消息相近的位置
                    mXNPullRecyclerView.getRecyclerView().scrollToPosition(selectRealMsgNum + lastDisplayNumDiff - 1);
                }
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Hides the new-message bar and jumps to the last row of the adapter.
     */
    private void pullListBottom() {
        nt_tv_chat_new_msg_hint.setVisibility(View.GONE);
        mXNPullRecyclerView.getRecyclerView().scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Scrolls only when the message sits above position 0. At position 0 or below, the unread
     * marker is kept and the list does not move.
     */
    private void pullListBottom(String msgid) {
        int msgNum = mAdapter.getItemPosition(msgid);
        NLogger.t("recyclerView刷新").i("刷新的角标是" + msgNum);
        if (msgNum > 0) {
            mXNPullRecyclerView.getRecyclerView().scrollToPosition(msgNum);
            NSDKMsgUtils.getInstance().getConversationManager().setUnReadNewMsg(null, null);
        }
    }

    private long sendLastTime;

    /**
     * When autoconnect is 0, returns the time recorded through onNext code 1004. Otherwise returns
     * the SDK's welcome tip time.
     */
    public long getSendLogoMsgTime() {
        if (NSDKMsgUtils.getInstance().getConversationManager()
                .autoconnect == 0) {
            return sendLastTime;
        }
        return NSDKMsgUtils.getInstance().welcomeTipTime;

    }

    /*******************
     * Activity生命周期部分
     **********************/

    @Override
    protected void onResume() {
        // The detail stub is inflated and chatWindowOpen is set before super.onResume. After that,
        // push is paused, unread counts are cleared and the unread listener is told zero for
        // templateId or waiterId, depending on hasBeenListType. Any exception skips the remaining
        // steps.
        initStubResume();
        final NConversationManager converManager = NSDKMsgUtils
                .getInstance()
                .getConversationManager();
        if (converManager != null) {
            converManager.chatWindowOpen = true;
        }
        super.onResume();
        try {
            if (NSDKMsgUtils.getInstance().getPushManager() != null) {
                NSDKMsgUtils.getInstance().getPushManager()
                        .stopPush(this);
            }
            converManager.unReadMsgNum = 0;
            if (NSDKMsgUtils.getInstance()._OnUnreadmsgListener != null) {
                NSDKMsgUtils.getInstance().clearUnreadMsgMap();
                NSDKMsgUtils
                        .getInstance()._OnUnreadmsgListener
                        .onUnReadMsg(
                                globalUtil
                                        .hasBeenListType == 0 ? globalUtil
                                        .templateId : converManager
                                        .waiterId, "", "", 0L, 0);
            }
            resumeNetStatus();
            setRootColor();
            clearNotifyMsg();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * 如果Notification消息已经来过，则清除通知栏消息。
     */
    private void clearNotifyMsg() {
        // NotificationManager.cancelAll removes every notification this app has posted, not only
        // chat ones.
        NotificationManager notificationManager = (NotificationManager) GlobalUtilFactory.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 切换到当前activity时处理网络状态的可用性
     */
    private void resumeNetStatus() {
        // Sets the offline tip from the current active network. It does not change netFlag, so a
        // later reconnect callback does not refetch config.
        ConnectivityManager manager = (ConnectivityManager) getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            nt_rl_newchatwindow_nettip
                    .setVisibility(info != null && info.isConnected() ? View.GONE
                            : View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // Saves the last message, sends CHAT_VOICE_RECO, and clears chatWindowOpen and isQueuing.
        // Nothing runs when the presenter was never created.
        super.onPause();
        if (mPresenter == null) {
            return;
        }
        mPresenter.saveLastMsg();
        NConversationManager converManager = NSDKMsgUtils
                .getInstance().getConversationManager();
        ObserverTools.getInstance(ObMsgBean.CHAT_VOICE_RECO).setMsg(ObMsgBean.CHAT_VOICE_RECO);
        converManager.chatWindowOpen = false;
        converManager.isQueuing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Marks the window closed and resumes push delivery. Exceptions are ignored.
        super.onStop();
        try {
            NConversationManager converManager = NSDKMsgUtils
                    .getInstance().getConversationManager();
            converManager.chatWindowOpen = false;
            if (NSDKMsgUtils.getInstance().getPushManager() != null) {
                NSDKMsgUtils.getInstance().getPushManager().resumePush(this);
            }
        } catch (Exception er) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (maptool != null && maptool.menuWindow != null) maptool.menuWindow.dismiss();
            // Reset so the next chat screen again keeps the list pinned to the bottom until the
            // first touch.
            globalUtil.initListFinish = false;
            hypernum = 0;
            chatOperator.destroy();
            NSDKMsgUtils.getInstance().setOnChatVideoMsgListener(null);
            // Removes the transient queue, offline and server-failure system messages before the
            // conversation is left.
            NSDKMsgUtils
                    .getInstance()
                    .removeSameMsg(
                            "queen",
                            "offline",
                            "serverfailed");
            ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).deleteObservers();
            ObserverTools.getInstance(ObMsgBean.CHAT_AVATAR).deleteObservers();
            NSDKMsgUtils.getInstance().setNChatUICoreListener(null);
            mPresenter.destroy();
            bubbleTool.clean();
            //取消所有动画
            if (animationList != null) {
                // Cancels every animator recorded in animationList, including spinner, panel and
                // history-hint animators.
                for (ValueAnimator animator : animationList) {
                    if (animator != null) {
                        animator.cancel();
                    }
                }
            }
            // Leaves the conversation by its converId, refreshes message status and clears the
            // message queue.
            NSDKMsgUtils.getInstance().leaveConversation(
                    globalUtil.converId);
            NSDKMsgUtils.getInstance().changeMsgStatus();
            NSDKMsgUtils.getInstance().clearMsgquene();
            Cockroach.uninstall();
            NSDKMsgUtils.getInstance().setOnNotifyCloseChatActivity(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * 刷新整个消息列表
     *
     * @param msgList  ui显示消息体
     * @param location 消息位置
     */
    public void vOnNotifyFreshListview(List<NMsg> msgList, int location) {
        // Mutates the given list in place before handing it to the adapter. Walking from the last
        // element back, the 21st and later type-15 messages become type 11 with the out-of-date
        // text. With 25 of them, the five nearest the start of the list are converted.
        if (mXNPullRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new ChatRecyclerAdapter(context);
        }
        NLogger.t("UI刷新").i("loaction：%s；msglistsize：%s",
                location, msgList.size());
        //在这里对历史消息做有限展示，超过20条以后转变为“消息过期”
        if (msgList.size() != 0) {
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(msgList.size() - i - 1).msgType == 15) {
                    hypernum++;
                    if (hypernum > HYPERCOUNT) {
                        msgList.get(msgList.size() - i - 1).msgType = 11;
                        msgList.get(msgList.size() - i - 1).msgContent = getResources().getString(R.string.xn_sdk_msgoutdate);
                    }
                }
            }
            hypernum = 0;
        }
        mAdapter.setData(msgList);
        // Every location except 3 scrolls to the bottom 100 ms later, after the adapter has taken
        // the new data.
        if (location != 3) {
            mXNPullRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullListBottom();
                }
            }, 100);
        }

    }


    /**
     * 刷新单条消息
     *
     * @param msg ui显示消息体
     */
    public void vOnNotifyFreshOneItem(NMsg msg) {
        // A null msg removes the adapter's last row. Otherwise the message is appended, and the
        // list scrolls to the bottom when the message has superMsgType 1 or the user is within
        // NEW_MSG_HINT_COUNT rows of the end.
        if (mXNPullRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new ChatRecyclerAdapter(context);
        }
        if (msg != null) {
            mAdapter.addData(msg);
            LinearLayoutManager manager = (LinearLayoutManager) mXNPullRecyclerView.getRecyclerView().getLayoutManager();
            // 当有图片时，直接到底部，否则会出现偏移量较大置底不完全的情况
            if (msg.superMsgType == 1) {
                pullListBottom();
            } else if (mAdapter.getItemCount() - NEW_MSG_HINT_COUNT < manager.findLastVisibleItemPosition()) {
                pullListBottom();
            } else if (msg.msgContent != null) {
                //在展示界面，而且又收到新消息，则把提示条显示出来
                NConversationManager converManager = NSDKMsgUtils.getInstance().getConversationManager();
                // While the window is open, every new message out of view adds to the unread
                // count.
                if (converManager.chatWindowOpen) {
                    converManager.unReadMsgNum++;
                }
                // Only the first unseen message sets the marker and shows the bar. A history tip
                // is also inserted 1 ms before it so the tip sorts just above it, unless the id is
                // logo, goodsinfo or historytip.
                if (nt_tv_chat_new_msg_hint.getVisibility() == View.GONE) {
                    nt_tv_chat_new_msg_hint.setVisibility(View.VISIBLE);
                    converManager.setUnReadNewMsg(msg.msgID, msg.msgTime);
                    if (!msg.msgID.equals("logo") &&
                            !msg.msgID.equals("goodsinfo")
                            && !msg.msgID.equals("historytip")) {
                        NLogger.t("UI刷新").i("新消息定位item：%s", msg.toString());
                        NSDKMsgUtils.getInstance().sendSystemMsg("historytip", this.getString(R.string.xn_historyinfo), msg.msgTime - 1);
                    }
                }
            }
        } else {
            //msg为空时移除最后一条
            mAdapter.removeData(mAdapter.getItemCount() - 1);
        }
    }


    /**
     * 通知刷新聊天页面数据库的历史消息
     *
     * @param isExist 消息是否存在
     * @param msgTime 消息时间
     */
    public void vOnNotifyFreshHistoryMsg(boolean isExist, long msgTime) {
        // Once per instance, and only when history exists, a history tip is sent. A msgTime of 0
        // is replaced by MsgUtils.getMsgTime().
        if (firstLoadHisMsg && isExist) {
            // 对发送一条历史提示的消息进行时间计算
            long tempTime;
            if (msgTime == 0) {
                tempTime = MsgUtils.getMsgTime();
            } else {
                tempTime = msgTime;
            }
            NSDKMsgUtils.getInstance().sendSystemMsg("historytip",
                    getResources().getString(R.string.xn_historyinfo), tempTime);
            NSDKMsgUtils.getInstance().getConversationManager().comeToChatWindowNum++;
            firstLoadHisMsg = false;
        }
    }


    /**
     * 排队时更新客服名称
     *
     * @param name 客服名称
     */
    public void vOnNotifyQueuingKFName(String name) {
        // Queue updates never rename an agent whose waiterType is 3, and an empty name is ignored.
        if (NSDKMsgUtils.getInstance().getConversationManager()
                .waiterType == 3) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            setKeFuInfo(name);
        }
    }

    /**
     * 客服上下线推送事件
     *
     * @param name   客服名字
     * @param status 当前在线状态
     */
    public void vOnNotifyKefuStatus(String name, int status) {
        // Updates the name and refreshes robot and evaluation state first. Status 0 or 5 replaces
        // the queue message with an offline tip, using the leave-message variant when leaveuseable
        // is 1. Status -1 and 1 post codes 1000 and 1001 to the adapter channel, which onNext
        // turns into starting and stopping the spinner.
        NLogger.t("客服状态").i("" + status);
        setKeFuInfo(name);
        NConversationManager converManager = NSDKMsgUtils.getInstance().getConversationManager();
        if (chatOperator != null) {
            chatOperator.refreshRobotStatus();
            chatOperator.refreshEvaluateFunction(false);
        }
        switch (status) {
            case 0:
            case 5:
                String leaveTip;
                if (converManager != null && converManager.leaveuseable == 1) {
                    leaveTip = getApplicationContext().getResources().getString(R.string.xn_kefu_offlinetoleave);
                } else {
                    leaveTip = getApplicationContext().getResources().getString(R.string.xn_kefu_offline);
                }
                NSDKMsgUtils.getInstance().removeSameMsg(
                        "queen");
                NSDKMsgUtils.getInstance().sendSystemMsg(
                        "offline", leaveTip);
                break;
            case -1:
                ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).setMsg(1000);
                break;
            case 1:
                ObserverTools.getInstance(ObMsgBean.CHAT_ADAPTER).setMsg(1001);
                // On status 1, the switching, queue, offline and failure messages are removed
                // before the list is redrawn.
                NSDKMsgUtils.getInstance().removeSameMsg(
                        "swiftToRobot",
                        "swiftTRobotFailed",
                        "queen", "offline",
                        "serverfailed");
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Stores the new visitor status and has the presenter redraw the name view with the current
     * agent name.
     */
    public void vOnNotifyVistorStatus(int chatstatus) {
        this.chatstatus = chatstatus;
        mPresenter.setNameView(this.chatstatus, kf_name);
    }


    /**
     * 对历史记录进行一次加载，选择历史记录和冷启动进行一个判断
     *
     * @param listtype 展示的列表数量
     */
    public void vOnNotifyConverStatus(int listtype) {
        loadHistoryMsg(listtype);
    }

    private boolean isFirstCheckMode = true;

    /**
     * 加载历史消息
     */
    private void loadHistoryMsg(int listtype) {
        // Runs once per instance. isManualLoading is true only when autoconnect is on, the history
        // mode is 0 and listtype is 1. The more-history hint is shown only when stored history
        // also exists.
        if (isFirstCheckMode) {
            mPresenter.showHistoryMsg(listtype);
            boolean autoConnect = NSDKMsgUtils.getInstance().getConversationManager().autoconnect != 0;
            int historyMode = globalUtil.getHistoryDataMode();
            boolean loadHistoryMsg = listtype == 1;
            isManualLoading = (autoConnect && historyMode == 0 && loadHistoryMsg);
            if (NSDKMsgUtils.getInstance().hashHistoryMsg() && isManualLoading) {
                loadHistoryHitAnimation(true);
            }
            isFirstCheckMode = false;
        }
    }

    /**
     * Posts the evaluation message. A status of 0 turns the evaluate function on and any other
     * status turns it off.
     */
    public void vOnNotifyEvaluatedResult(int status, String message, long sendTime) {
        NSDKMsgUtils.getInstance().sendSystemMsg(
                "evaluate", message, sendTime);
        if (chatOperator != null) {
            chatOperator.refreshEvaluateFunction(status == 0);
        }
    }

    /**
     * Opens evaluation with evatype 1, the new-task and clear-top flags, and request code 1000.
     * The invite key is not passed on.
     */
    public void vOnNotifyInviteEvaluate(String inviteKey) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("evatype",
                1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1000);
    }

    /**
     * @param name 显示机器人的信息
     */
    public void notifySettingsInfo(String name) {
        // Both company labels are cleared first, so showtKeFuInfo's emptiness test picks the right
        // one. Names shorter than 10 characters go to the big label and longer ones to the small
        // label. An empty name shows the default company name at size 27.
        if (chatOperator != null) {
            chatOperator.updateConfig();
            chatOperator.refreshRobotStatus();
        }
        nt_tv_newchatwindow_kfname_detail.setText(TextUtils.isEmpty(name) ? "" : name);

        nt_tv_corporation_name_big.setText("");
        nt_tv_corporation_name_small.setText("");
        if (!TextUtils.isEmpty(name)) {
            TextView view = name.length() < 10 ? nt_tv_corporation_name_big : nt_tv_corporation_name_small;
            view.setText(name);
            view.setVisibility(isShowtKeFuInfo ? View.VISIBLE : View.GONE);
        } else {
            nt_tv_corporation_name_big.setTextSize(27);
            nt_tv_corporation_name_big.setText(getResources().getString(R.string.xn_company_name));
            nt_tv_newchatwindow_kfname_detail.setText(getResources().getString(R.string.xn_customer_name));
        }
    }

    /**
     * Counts characters in the U+4E00 to U+9FA5 range as 2 and every other char as 1. "ab中" gives
     * 1+1+2=4. Characters outside the BMP are split into two chars and count 1 each.
     */
    private int String_length(String name) {
        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            String s = name.substring(i, i + 1);
            if (s.matches("[\u4e00-\u9fa5]")) {   // 中文的正则
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * For clientType 1 only. Every "xx" in the message is replaced with the app name, and every
     * "0" in the time text with the seconds left. The Timer ticks every second after a 1 s delay
     * on its own thread and posts its UI updates.
     */
    public void vOnShowTransferTip(final String appName,
                                   final int timeout, final String taskid) {
        if (globalUtil.clientType == 1) {
            rl_transfer.setVisibility(View.VISIBLE);
            String transfer_msg = tv_transfer_msg.getText().toString().replace("xx", appName);
            tv_transfer_msg.setText(transfer_msg);
            final String time = tv_transfer_time.getText().toString();

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    count++;
                    // With timeout 30, the first tick gives count 1 and 29 seconds left. When
                    // leftTime reaches 0 the timer is cancelled, the bar is hidden, result code 3
                    // is sent and a timeout system message is added.
                    final int leftTime = (timeout - count);
                    final String msg = time.replace("0", String.valueOf(leftTime));
                    if (leftTime <= 0) {
                        timer.cancel();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_transfer_time.setText(msg);
                            if (leftTime == 0) {
                                rl_transfer.setVisibility(View.GONE);
                                SDKCoreManager.getInstance().sendConversationCooperateResult(globalUtil.converId, 1, taskid, 3, "");
                                NSDKMsgUtils.getInstance().sendSystemMsg("conversationsumcance", getResources().getString(R.string.xn_app_undefine));
                            }
                        }
                    });
                }
            }, 1000, 1000);
            tv_transfer_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling stops the countdown and sends the same result code 3, but with
                    // the cancel message instead of the timeout one.
                    timer.cancel();
                    rl_transfer.setVisibility(View.GONE);
                    SDKCoreManager.getInstance().sendConversationCooperateResult(globalUtil.converId, 1, taskid, 3, "");
                    NSDKMsgUtils.getInstance().sendSystemMsg("conversationsumcance", getResources().getString(R.string.xn_app_cancelswift));
                }
            });
        }
    }

    /**
     * Ticks elapsed in the transfer countdown. It is shared by every countdown this instance
     * starts.
     */
    int count = 0;

    /**
     * With leaveMsgPlan 2, a non-empty URL and leave messages available, the URL opens in the
     * in-app browser. Otherwise the native leave-message screen opens. Either way the chat window
     * then closes.
     */
    public void vNotifyEnterLeavmsg() {
        NConversationManager converManager = NSDKMsgUtils.getInstance()
                .getConversationManager();
        if (converManager.leaveMsgPlan == 2 && !TextUtils.isEmpty(converManager.leaveMsgURL)
                && converManager.isAvailableLeavemsg) {
            final Intent intent = new Intent(this, XNExplorerActivity.class);
            intent.putExtra("urlintextmsg", converManager.leaveMsgURL);
            startActivity(intent);


        } else {
            final Intent intent = new Intent(this, LeaveMsgActivity.class);
            startActivity(intent);
        }
        closeChatWindow();
    }

    public void getConfigResult(final boolean flag) {
    }

    public void vOnNotifyOpenHyperPage(Intent intent) {
        startActivity(intent);
    }

    /**
     * Starts the page with a slide-in from the bottom and no exit animation for this screen.
     */
    public void openPopHyper(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Only hide animators, and AH3, call this. After a hide it shows the spinner again if it is
     * still running, removes the overlay and leaves the panel INVISIBLE.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!isShowtKeFuInfo) {
            if (loadingAimator != null && loadingAimator.isRunning()) {
                msg_loading.setVisibility(View.VISIBLE);
            }
            nt_tv_newchatwindow_empty.setVisibility(View.GONE);
            nt_chat_kef_detail.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Applies each animated height to the panel and requests layout, which produces the slide
        // open and closed.
        int value = (int) animation.getAnimatedValue();
        nt_chat_kef_detail.getLayoutParams().height = value;
        nt_chat_kef_detail.requestLayout();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onNext(int code, Object... addto) {
        // Codes: 1000 shows the spinner unless the panel is open, 1001 stops it, and 1002 re-pins
        // the list only when the last row is visible. 1003 reloads avatars, 1004 stores the send
        // time from addto[0], and 1006 removes the bubble for the id in addto[0].
        switch (code) {
            case 1000:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowtKeFuInfo) {
                            msgLoadingAnimation(true);
                            msg_loading.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case 1001:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgLoadingAnimation(false);
                        msg_loading.setVisibility(View.GONE);
                    }
                });
                break;
            case 1002:
                LinearLayoutManager manager = (LinearLayoutManager) mXNPullRecyclerView.getRecyclerView().getLayoutManager();
                if (mAdapter.getItemCount() > 0
                        && (mAdapter.getItemCount() - 1) == manager.findLastVisibleItemPosition()) {
                    pullListBottom();
                }
                break;
            case 1003:
                loadWaiterportrait(nt_iv_newchatwindow_kficon);
                loadWaiterportrait(nt_iv_newchatwindow_kficon_detail);
                break;
            case 1004:
                sendLastTime = (long) addto[0];
                break;
            case 1006:
                String msgId = (String) addto[0];
                bubbleTool.removeMsg(msgId);
                break;
            default:
                break;
        }
    }

    /**
     * chatOperator的回调接口
     */
    @Override
    public void onEditClick() {
        if (mAdapter == null) {
            return;
        }

        // 避免展示情况与加载相抵牾
        if ((mAdapter.getItemCount() - 2) <= mXNPullRecyclerView.getmLayoutManager().findLastVisibleItemPosition()) {
            mXNPullRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullListBottom();
                }
            }, 300);
        }
    }

    @Override
    public void inputShow(boolean isShow) {
        // 展示输入框的回调接口
    }


    /**
     * 通知关闭聊天窗口
     */
    @Override
    public void onNotifyCloseChatActivity() {
        // Close requests registered in initSDKData go through the presenter, the same path the
        // queue dialog uses.
        mPresenter.closeWindow();
    }


    /**
     * 触屏事件分发
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The first touch anywhere marks the list as initialised, which stops onScrolled from
        // forcing the list to the bottom.
        if (globalUtil != null && !globalUtil.initListFinish) {
            globalUtil.initListFinish = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setRootColor() {
    }

    /**
     * 关于弹窗设置全屏深色态的处理
     */

    private boolean setNavigationBarShow() {
        // Makes the navigation bar translucent and always returns false.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return false;
    }

    /**
     * 自定义按钮设置
     */
    private void setCustomButton() {
        // Without a host listener the layout defaults stay. A source id of 0 keeps the layout's
        // image, and the host's click listener and hide-exit choice are applied.
        if (NSDKMsgUtils.getInstance().getOnCustomButtonListener() != null) {
            OnCustomButtonListener listener = NSDKMsgUtils.getInstance().getOnCustomButtonListener();
            isHideExitButton = listener.isHideExitButton();
            if (listener.setButtonSrc() != 0) {
                custom_button.setImageResource(listener.setButtonSrc());
            }
            custom_button.setOnClickListener(listener.setOnButtonClickListener());
            if (isHideExitButton) {
                nt_tv_chat_close.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏顶部视频提示
     */
    public void hideVideoHint() {
        if (nt_tv_chat_video_hint != null)
            nt_tv_chat_video_hint.setVisibility(View.GONE);
    }

    /**
     * 设置顶部提示的显示与否
     */
    public void showVideoHint(String name) {
        // An empty converId counts as the current conversation. Otherwise the video task id must
        // start with it: converId "c1" matches task "c1_x".
        String currentConverid = GlobalUtilFactory.getGlobalUtil().converId; // 当前会话id为空，视为当前会话
        boolean isCurrentConver = true; // 是否为当前会话
        if (!TextUtils.isEmpty(currentConverid)) {
            isCurrentConver = GlobalUtilFactory.getGlobalUtil().videoTaskId.startsWith(currentConverid);
        }
        if (nt_tv_chat_video_hint != null && isCurrentConver) {
            if (nt_tv_chat_video_hint.getVisibility() == View.GONE) {
                nt_tv_chat_video_hint.setVisibility(View.VISIBLE);
            }
            nt_tv_chat_video_hint.setText(name);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a push notification, the new templateId is copied into the original intent, which is
        // then started again. Other new intents only reach the superclass.
        boolean isPushNotify = intent.getBooleanExtra("isNotifi", false);
        if (isPushNotify) {
            String templateId = intent.getStringExtra("templateId");
            Intent oldIntent = getIntent();
            oldIntent.putExtra("templateId", templateId);
            startActivity(oldIntent);
        }
    }

}
