/*
 * Declares, without bodies, the calls an app makes on the customer-service module: setting the
 * module up and tearing it down, logging a visitor in and out, opening a chat window, and
 * registering callbacks that are told of messages, taps and window buttons. Many callbacks come as
 * a set call paired with a remove call, and the remove call is how to stop being told. The int
 * results have no meaning declared in this interface.
 */
package cn.lorrolor.api.inf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.lorrolor.api.inf.inner.OnRefreshCurrentMsgListener;
import cn.lorrolor.api.inf.outer.CustomGoodsUICallback;
import cn.lorrolor.api.inf.outer.CustomVideoProfileCallback;
import cn.lorrolor.api.inf.outer.OnBackBtnClickListener;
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
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.manager.inf.outer.LorrolorGetTemplateIdsCallbak;
import cn.lorrolor.push.PushType;
import cn.lorrolor.trailcollector.TrailCollector;

import java.util.Map;

/** What an app can do with the customer-service module (XNSDKUICore does it). */
public interface LorrolorAPI4User {
    int setPermissions(android.app.Activity activity, int requestcode, String... permissions);

    int destroySDK();

    int enableDebug(boolean isDebug);

    void statusBarDarkMode(boolean darkMode);

    int login(String userid, String uname, LorrolorCoreCallback coreCallback);

    int logout();

    int startTrail(TrailCollector... trailCollectors);

    /**
     * The listener gets a message's id, title, content, time and an unread count; unlike many
     * listeners here, no remove call is declared for it.
     */
    void setOnUnreadMsgListener(OnUnreadMsgListener onUnreadMsgListener);

    void requestPermissions(Activity activity, String... permissions);

    /**
     * The four startChat overloads open a chat by goods id with template id and name, by goods id
     * with a setting id, from a ChatParamsBody, or with the context alone.
     */
    int startChat(Context context, String goodsId, String templateId, String templateName);

    int startChat(Context context, String goodsId, String settingId);

    void getTemplateIdInfo(LorrolorGetTemplateIdsCallbak lorrolorGetTemplateIdInfos);

    /**
     * Each message from the desk arrives as one String; removeReceiveNmsgListener stops the
     * delivery.
     */
    void setOnReceiveNMsgListener(OnReceiveNMsgListener listener);

    void removeReceiveNmsgListener();

    void sendNMsg(String nmsg);

    /**
     * The listener gets a success flag and a message text; removeSendNmsgResultListener undoes
     * this.
     */
    void setOnSendNmsgResultListener(OnSendMsgResultListener listener);

    void removeSendNmsgResultListener();

    void setOnUrlClickListener(OnUrlClickListener listener);

    void removeUrlClickListener();

    void setOnMsgLongClickListener(OnMsgLongClickListener listener);

    void removeMsgLongClickListener();

    void setOnHyperUrlListener(OnHyperUrlListener listener);

    void setOnHyperPageListener(OnHyperPageListener listener);

    int startChat(Context context, ChatParamsBody chatParamsBody);

    int startChat(Context context);

    /**
     * Of the four initSDK overloads, only this one returns an int; the overloads adding a core
     * callback, a server header or both return nothing.
     */
    int initSDK(Context context, String companyId);

    void initSDK(Context context, String companyId, LorrolorCoreCallback coreCallback);

    void initSDK(Context context, String companyId, String serverHeader);

    void initSDK(Context context, String companyId, String serverHeader, LorrolorCoreCallback lorrolorCoreCallback);

    /**
     * The hyper URL and hyper page listeners have this single remove call between them.
     */
    void removeHyperMsgListener();

    int addPlusFunction(String functionName, int drawableId);

    void setOnPlusFunctionClickListener(OnPlusFunctionClickListener onPlusFunctionClickListener);

    void removePlusFunctionClickListener();

    /**
     * Back and close listeners are set and removed separately, each with its own remove call.
     */
    void setOnBackBtnListener(OnBackBtnClickListener listener);

    void setOnCloseBtnListener(OnCloseBtnClickListener listener);

    void removeBackBtnClickListener();

    void removeCloseBtnClickListener();

    void setCustomGoodsUICallback(CustomGoodsUICallback customGoodsUICallback);

    void setCustomVideoProfile(CustomVideoProfileCallback customVideoProfileCallback);

    void removeCustomVideoProfile();

    CustomVideoProfileCallback getCustomVideoProfile();

    void removeCustomGoodsUICallback();

    void setUsersHeadIcon(Bitmap vistorPortrait);

    void setHyperMediaData(Map<String, String> data);

    void initNtPush(Context context, PushType type);

    void setPushEnable(boolean enable);

    void onReceivePushMessage(Bundle bundle);

    void setTrailSignId(String signId);

    void settLoadHistoryMsgMode(int loadMode);

    void setXNGoodsListenerCallback(XNGoodsListener xnGoodsListener);

    void removeXNGoodsListenerCallback();

    void setTemplateID(String templateId);

    /**
     * The listener supplies the title button's picture, its click handler and whether the close
     * button is hidden; removeCustomButton undoes it.
     */
    void setCustomButton(OnCustomButtonListener customButtonListener);

    void removeCustomButton();

    void setEncryption(int encryption);

    void changeSiteId();

    void setSttAppid(String xfyunAppKey);

    /**
     * The result is not a return value: the listener gets the visitor's conversations, newest
     * first.
     */
    void getConversationList(OnRefreshCurrentMsgListener listener);
}
