/*
 * Sets up the IM SDK for a process and turns its connection events into app broadcasts. Both start
 * overloads end in initImsdk. That method stores the context in the static mContext, which
 * LoginBusiness later reads for its network check. It then initialises TIMManager, turns off auto
 * reporting and registers a status listener. That listener turns forced-offline and
 * expired-signature events into broadcasts built by ChatBroadcastReceiver.
 */
package cn.mivatro.chatlib.business;

import android.content.Context;
import android.util.Log;

import cn.mivatro.chatlib.receiver.ChatBroadcastReceiver;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.TIMUserStatusListener;
import com.tencent.qalsdk.sdk.MsfSdkUtils;

/**
 * 初始化云通信SDK，多进程相关配置
 */
public class InitBusiness{

    private static final String TAG = "InitBusiness";

    /**
     * Shared profile lookup, null until setContactProxy or a direct assignment fills it.
     */
    public static ProfileInterface contactProxy;

    public static Context mContext;

    private InitBusiness(){

    }

    public static void start(Context context){
        initImsdk(context);
    }

    /**
     * @param context  应用上下文
     * @param level sdk log等级，TIMLogLevel的序号
     */
    public static void start(Context context, int level){
        // level is an ordinal into TIMLogLevel.values(), so a number out of range throws
        // ArrayIndexOutOfBoundsException. It is applied before init runs.
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[level]);
        initImsdk(context);
    }

    private static void initImsdk(final Context context){
        mContext = context;
        // SDK初始化
        TIMManager.getInstance().init(context);

        // disable日志上传
        TIMManager.getInstance().disableAutoReport();

        //设置监听
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                context.sendBroadcast(ChatBroadcastReceiver.forceOfflineIntent());
            }

            @Override
            public void onUserSigExpired() {
                context.sendBroadcast(ChatBroadcastReceiver.userSigExpiredIntent());
            }
        });

        //仅在主进程中设置离线推送监听
        if (MsfSdkUtils.isMainProcess(mContext)) {
            Log.e("MyApplication", "main process");
            // The offline push handler only logs. It is registered only in the main process.
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    Log.e("MyApplication", "recv offline push");
                }
            });
        }
    }

    public static void setContactProxy(ProfileInterface proxy) {
        contactProxy = proxy;
    }
}
