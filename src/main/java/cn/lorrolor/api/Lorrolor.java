package cn.lorrolor.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.api.inf.outer.OnUnreadMsgListener;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.utils.LifecycleHandler;

import java.util.function.Supplier;

/**
 * Entry point of the customer-service chat module as the app uses it: who is signed in to it,
 * opening the chat window on a setting (a service desk), and the listener for service messages
 * that come while the window is closed. The module itself is {@link XNSDKUICore}; it is started
 * for the app's site on the first sign-in, with the server address the app gives at that moment.
 */
public class Lorrolor {
    /** startChat: the chat window was opened. */
    public static final int RESULT_OK = 0;
    /** startChat: no user is signed in to the module. */
    public static final int RESULT_NOT_LOGGED_IN = 201;
    /** startChat: the setting id is empty. */
    public static final int RESULT_NO_SETTING = 301;

    /**
     * One instance per process, so the site, the server supplier and the signed-in user are shared
     * by every caller.
     */
    private static final Lorrolor INSTANCE = new Lorrolor();

    private Context context;
    private String siteId;
    private Supplier<String> serverHeader;
    private String userId;

    public static Lorrolor getInstance() {
        return INSTANCE;
    }

    /**
     * The app's site with the desk and where its server is (asked again at each sign-in); from
     * now on the module follows the app's screens (whether the app or the chat window is in front).
     */
    public void init(Context context, String siteId, Supplier<String> serverHeader) {
        // Keeps the application context so holding it for the process's life holds no activity;
        // the cast to Application below needs this.
        this.context = context.getApplicationContext();
        LifecycleHandler.init((Application) this.context, ChatActivity.class);
        this.siteId = siteId;
        this.serverHeader = serverHeader;
    }

    /**
     * Signs the app's user in to the module; an empty user id fails with RESULT_NOT_LOGGED_IN.
     * The module answers the callback when it has the user's id and token from the desk.
     */
    public int login(String userId, String userName, LorrolorCoreCallback callback) {
        // The previous userId is left as it was, and the callback is told before the code is
        // returned.
        if (TextUtils.isEmpty(userId)) {
            callback.failed(RESULT_NOT_LOGGED_IN);
            return RESULT_NOT_LOGGED_IN;
        }
        this.userId = userId;
        // Before init() there is no context, so the module is not started here, yet the login
        // still goes to it.
        if (context != null) {
            XNSDKUICore.getInstance().initSDK(context, siteId, serverHeader.get());
        }
        XNSDKUICore.getInstance().login(userId, userName, callback);
        return RESULT_OK;
    }

    public int logout() {
        // The module is told only after a login that followed init(); userId is cleared either
        // way, so a second logout changes nothing.
        if (userId != null && context != null) {
            XNSDKUICore.getInstance().logout();
        }
        userId = null;
        return RESULT_OK;
    }

    /** Opens the module's chat window on the desk of the setting. */
    public int startChat(Context context, ChatParamsBody chatParamsBody) {
        // Checked before the setting, so a call with neither a user nor a setting gets 201, not
        // 301.
        if (userId == null) {
            return RESULT_NOT_LOGGED_IN;
        }
        if (chatParamsBody == null || TextUtils.isEmpty(chatParamsBody.settingId)) {
            return RESULT_NO_SETTING;
        }
        XNSDKUICore.getInstance().startChat(context, chatParamsBody);
        return RESULT_OK;
    }

    /**
     * Not tied to sign-in: forwarded whatever the state of this class.
     */
    public void setOnUnreadMsgListener(OnUnreadMsgListener listener) {
        XNSDKUICore.getInstance().setOnUnreadMsgListener(listener);
    }
}
