/*
 * Wraps the single NIMClient instance. init gathers the site id, the IM server addresses from
 * SDKCoreManager and the machine id into an NIMClientConfig, then starts the client with this
 * object as its callback. Login status reports fan out to every registered OnIMCallback. Arrived
 * messages and send results go straight to SDKCoreManager. publishMessage and disconnectXNIMCC act
 * on the same client object.
 */
package cn.lorrolor.imcloud;

import android.text.TextUtils;

import cn.lorrolor.imfsm.NImLifecycleManager;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.io.OnIMCallback;
import cn.lorrolor.network.imInf.NIMCallback;
import cn.lorrolor.network.imInf.NIMClient;
import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NIMManager implements NIMCallback {
    /**
     * Static, so registrations are shared by every caller of the singleton; a HashSet ignores a
     * second add of the same callback, so each listener is notified at most once per status
     * report.
     */
    private static final Set<OnIMCallback> imCallbackSet = new HashSet<>();

    private static NIMManager imManager = null;
    private NIMClient nimClient = null;

    private NIMManager() {
        nimClient = NIMClient.getInstance();
    }

    /**
     * Lazily creates the singleton under a class lock, checking for null again inside the lock so
     * two racing threads do not both build it. Only the creating thread registers the lifecycle
     * dispatcher, so it is added once; after removeIMCallback clears the set, later calls here do
     * not put it back.
     */
    public static NIMManager getInstance() {
        if (imManager == null) {
            synchronized (NIMManager.class) {
                if (imManager == null) {
                    imManager = new NIMManager();
                    ///初始化的时候,就添加 NImLifecycleManager 的IMCallback
                    imCallbackSet.add(NImLifecycleManager.IM_CALLBACK_DISPATCHER);
                }
            }
        }
        return imManager;
    }

    public void addIMCallback(OnIMCallback callback) {
        imCallbackSet.add(callback);
    }

    /**
     * Clears the whole set rather than one listener, including the lifecycle dispatcher registered
     * in getInstance.
     */
    public void removeIMCallback() {
        imCallbackSet.clear();
    }

    public void init() {
        initXNIMCC();
    }

    /**
     * Returns quietly and leaves the client unstarted when the site id is empty, no server map is
     * found, either server address is empty, or the machine id is empty; any exception is only
     * printed.
     */
    private void initXNIMCC() {
        try {
            //初始化
            if (TextUtils.isEmpty(GlobalUtilFactory.siteId)) {
                return;
            }
            Map<String, String> servers = SDKCoreManager.getInstance().getServer("IM连接");
            if (servers != null) {
                String im_http = servers.get("im_http");
                if (TextUtils.isEmpty(im_http)) {
                    return;
                }
                String im_server = servers.get("im_server");
                if (TextUtils.isEmpty(im_server)) {
                    return;
                }
                NLogger.t("IM连接").i("IM连接地址im_http：%s；im_server: %s", im_http, im_server);
                GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
                if (globalUtil != null && !TextUtils.isEmpty(globalUtil.getMachineId())) {
                    // For a machine id of abc the client id becomes AD_abcV_3_1_4; the same
                    // version text is passed to setVersion below.
                    String clientid = "AD_" + globalUtil.getMachineId() + "V_3_1_4";

                    NIMClientConfig config = new NIMClientConfig();
                    //商家账号
                    config.set_userId(SDKCoreManager.getInstance().getNtid());
                    //商家账号对应的昵称
                    config.set_userName(SDKCoreManager.getInstance().getUserName());
                    //接入的app
                    config.set_appkey(GlobalUtilFactory.siteId);
                    config.set_token(SDKCoreManager.getInstance().getToken());
                    config.set_portraitUri("");//头像地址(用户相关)
                    config.set_http_serverUrl(im_http);//http地址
                    //发送/接收消息就靠这串地址
                    config.set_mqtt_brokerUrl(im_server);//mqtt地址

                    config.set_mqtt_clientId(clientid);//mqtt clientid 格式：AD_ + machineId + 版本号

                    config.setConnectionType(0);//连接模式 0 完全长连接，1 心跳连接
                    config.setVersion("V_3_1_4");
                    config._device.id = globalUtil.getMachineId();
                    // Passes this manager as the NIMCallback, so the client's login, message and
                    // send-status reports come back through the overrides below.
                    nimClient.init(config, this);
                    NLogger.t("IM连接").i("IM连接 clientid = " + clientid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectXNIMCC() {
        try {
            if (nimClient != null) {
                nimClient.disconnect();
                // Only the SDKCoreManager instance is dropped from the callback set; other
                // listeners, including the lifecycle dispatcher, stay registered.
                imCallbackSet.remove(SDKCoreManager.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginStatus(int loginstatus) {
        // Skips null entries, which addIMCallback does not reject; the log line runs only after
        // every listener has returned.
        for (OnIMCallback ch : imCallbackSet) {
            if (ch != null) {
                ch.onLoginStatus(loginstatus);
            }
        }
        NLogger.t("IM连接").i("im连接结果i=" + loginstatus);
    }

    @Override
    public void onMessageArrived(NIMMessage message) {
        //拿json串处理
        String msgjson = message.getContentString();
        SDKCoreManager.getInstance().receiveMessage(msgjson);
    }

    @Override
    public void onMessageSendStatus(String serviceid, boolean flag) {
        SDKCoreManager.getInstance().onSendMsgStatus(serviceid, flag);

    }

    public void publishMessage(NIMMessage message) {

        try {
            // Exceptions from the client are printed and swallowed, so the caller gets no sign
            // that publishing failed.
            nimClient.pulish(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
