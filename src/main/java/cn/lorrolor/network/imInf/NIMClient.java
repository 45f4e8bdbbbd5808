package cn.lorrolor.network.imInf;

import android.text.TextUtils;

import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.netcore.NIMLogicManager;

/**
 * The IM client: opens the connection for a config, publishes messages on it and closes it.
 * Opening it again for the user it is already connected as only reports the login again.
 */
public class NIMClient {
    private static final NIMClient INSTANCE = new NIMClient();
    private NIMClientConfig config;

    public static NIMClient getInstance() {
        return INSTANCE;
    }

    public void init(NIMClientConfig clientConfig, NIMCallback callback) {
        NIMLogicManager manager = NIMLogicManager.getInstance();
        boolean connected = manager.mqttConnectionSuccess || manager.httpConnectSuccess;
        // Already connected, over MQTT or HTTP, as the same user: success is reported again and
        // nothing reconnects.
        if (connected && config != null && TextUtils.equals(config.get_userId(), clientConfig.get_userId())) {
            callback.onLoginStatus(NIMLogicManager.STATUS_LOGIN_SUCCESS);
            return;
        }
        // An earlier config means an earlier connection, which is closed before the new one
        // starts.
        if (config != null) {
            manager.disconnectAll(1);
        }
        config = clientConfig;
        manager.initManager(clientConfig, callback, null);
        manager.connectNIM();
    }

    public void pulish(NIMMessage message) {
        // Messages published before init or after disconnect are dropped.
        if (config != null) {
            NIMLogicManager.getInstance().sendMessage(message);
        }
    }

    public void disconnect() {
        if (config != null) {
            // The config is cleared first, so a second disconnect does nothing.
            config = null;
            NIMLogicManager.getInstance().disconnectAll(0);
        }
    }
}
