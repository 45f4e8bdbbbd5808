/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the signed-in user's side of an in-process message store (TIMCloud) that carries messages between the users of this machine.
 * getInstance() is the app's client; another TIMManager is another client (device) of the same store. A user holds one
 * session: signing in on another client ends it here, and the user status listener is told (onForceOffline).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private TIMUserConfig userConfig;
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Signs in; a user signature that is empty is refused (code 6206, as the SDK answers). */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        // Any non-empty signature is accepted here and never expires, so onUserSigExpired is never
        // called; the SDK checks it against the app's key.
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callBack != null) {
                callBack.onError(6206, "UserSig is empty");
            }
            return;
        }
        loginUser = identifier;
        TIMManager pushedOut = TIMCloud.signIn(identifier, this);
        if (callBack != null) {
            callBack.onSuccess();
        }
        if (pushedOut != null) {
            pushedOut.forceOffline();
        }
    }

    public void logout(TIMCallBack callBack) {
        TIMCloud.signOut(loginUser, this);
        loginUser = "";
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    /** The user signed in on another client: this one is signed out. */
    private void forceOffline() {
        loginUser = "";
        if (userConfig != null && userConfig.getUserStatusListener() != null) {
            userConfig.getUserStatusListener().onForceOffline();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The signed-in user's conversations, newest message first. */
    public List<TIMConversation> getConversationList() {
        return TIMCloud.conversations(loginUser);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return TIMCloud.conversation(loginUser, type, peer);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return TIMCloud.delete(loginUser, type, peer, false);
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return TIMCloud.delete(loginUser, type, peer, true);
    }

    /** A message for the signed-in user has arrived. */
    void deliver(TIMMessage message) {
        List<TIMMessage> list = new ArrayList<>();
        list.add(message);
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onNewMessages(list);
        }
    }
}
