package cn.lorrolor.api;

import android.content.Context;
import android.text.TextUtils;

import cn.lorrolor.api.inf.outer.OnUnreadMsgListener;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;

/**
 * Entry point of the customer-service chat module: who is signed in to it, opening a chat on a
 * setting (a service desk), and the listener for unread service messages. The chat window and its
 * connection (cn.lorrolor.newchatwindow, network, imcloud) are not in this build, so a chat cannot
 * be opened and no service messages arrive.
 */
public class Lorrolor {
    /** startChat: the chat was opened. */
    public static final int RESULT_OK = 0;
    /** startChat: no user is signed in to the module. */
    public static final int RESULT_NOT_LOGGED_IN = 201;
    /** startChat: the setting id is empty. */
    public static final int RESULT_NO_SETTING = 301;
    /** startChat: the chat window is not part of this build. */
    public static final int RESULT_NO_WINDOW = 401;

    private static final Lorrolor INSTANCE = new Lorrolor();

    private String userId;
    private String userName;
    private OnUnreadMsgListener unreadMsgListener;

    public static Lorrolor getInstance() {
        return INSTANCE;
    }

    /** Signs the app's user in to the module; an empty user id fails with RESULT_NOT_LOGGED_IN. */
    public int login(String userId, String userName, LorrolorCoreCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.failed(RESULT_NOT_LOGGED_IN);
            return RESULT_NOT_LOGGED_IN;
        }
        this.userId = userId;
        this.userName = userName;
        callback.successed();
        return RESULT_OK;
    }

    public int logout() {
        userId = null;
        userName = null;
        return RESULT_OK;
    }

    public int startChat(Context context, ChatParamsBody chatParamsBody) {
        if (userId == null) {
            return RESULT_NOT_LOGGED_IN;
        }
        if (chatParamsBody == null || TextUtils.isEmpty(chatParamsBody.settingId)) {
            return RESULT_NO_SETTING;
        }
        return RESULT_NO_WINDOW;
    }

    public void setOnUnreadMsgListener(OnUnreadMsgListener listener) {
        unreadMsgListener = listener;
    }
}
