/*
 * Static entry points for the Tencent IM SDK. initIMSdk configures and starts TUIKit, then
 * registers a user status listener that turns forced-offline and expired-signature events into
 * broadcasts built by ChatBroadcastReceiver's intent factories. The other methods pass login,
 * logout, login-state checks and group join requests straight to the SDK's TIMManager and
 * TIMGroupManager singletons, so all session state lives in the SDK rather than here.
 */
package com.tencent.im.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.im.receiver.ChatBroadcastReceiver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * 腾讯TencentIM_SDK的工具类
 */
public class IMSDKUtil {

    // SDKAppID of the IM service
    private static final int SDK_APP_ID = 0;

    /**
     * Private so the class is used only through its static members.
     */
    private IMSDKUtil(){

    }

    /**
     * Sets up the TUIKit configs before TUIKit.init, which receives them; the same SDK_APP_ID goes
     * to both the SDK config and init. The SDK's user status changes (signed in elsewhere, signature
     * expired) go out as the broadcasts that ChatReceiver answers.
     */
    public static void initIMSdk(Context context) {
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new TIMSdkConfig(SDK_APP_ID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(context, SDK_APP_ID, configs);

        // The listener keeps the application context rather than the caller's, so a shorter-lived
        // context such as an Activity does not stay reachable through it.
        final Context app = context.getApplicationContext();
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                app.sendBroadcast(ChatBroadcastReceiver.forceOfflineIntent());
            }

            @Override
            public void onUserSigExpired() {
                app.sendBroadcast(ChatBroadcastReceiver.userSigExpiredIntent());
            }
        }));
    }

    /**
     * Not assigned anywhere in this class; it stays null until other code sets it.
     */
    public static ProfileInterface contactProxy;

    public static void login(String userSig, String identify, TIMCallBack callBack) {
        // When either value is null or empty the SDK is not called, so the callback is never
        // invoked.
        if (!TextUtils.isEmpty(identify) && !TextUtils.isEmpty(userSig)){
            TIMManager.getInstance().login(identify, userSig, callBack);
        }
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    public static boolean isLogged(){
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    public static void joinGroup(String id, TIMCallBack callBack) {
        TIMGroupManager.getInstance().applyJoinGroup(
                id,
                "join",
                callBack
        );
    }



}
