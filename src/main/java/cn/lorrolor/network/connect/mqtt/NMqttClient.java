/*
 * Wraps a Paho MqttAsyncClient for one broker URL and client id, and turns its asynchronous action
 * results and connection events into calls on the bound NIMMqttConnection. initMqttClient builds
 * the options and client and starts connecting. connectComplete sets the connected flag that gates
 * publish and subscribe, and connectionLost clears it. Instances are shared through
 * NIMMqttConnection's static map, so setNIMMqttConnection can rebind the receiver of these calls.
 */
package cn.lorrolor.network.connect.mqtt;

import android.text.TextUtils;

import cn.lorrolor.network.imInf.utils.NLogger.NLogger;

import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class NMqttClient implements MqttCallbackExtended {
    private String tcpUrl, clientId;
    private MqttConnectOptions conOpt;
    private NIMMqttConnection connection;
    /**
     * Set in connectComplete and cleared in connectionLost; publish and subscribe send only while
     * it is true.
     */
    private boolean isMqttConnected;
    /**
     * Set while a connect is in flight; mqttConnect uses it to refuse a second attempt.
     */
    boolean isMqttConnecting;
    private MqttAsyncClient client;
    private String sendTopic;

    public NMqttClient(String tcpUrl, String clientId, NIMMqttConnection connection) {
        this.connection = connection;
        this.clientId = clientId;
        this.tcpUrl = tcpUrl;
    }

    public void setNIMMqttConnection(NIMMqttConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns 0 once a connect has been started, or -1 when the URL or client id is empty or
     * building the client throws; on an early return client stays null. The options set a clean
     * session, a 10 s connect timeout and a 60 s keep-alive, and they enable an offline buffer of
     * up to 5000 messages.
     */
    public int initMqttClient() {
        try {
            if (TextUtils.isEmpty(tcpUrl) || TextUtils.isEmpty(clientId)) {
                return -1;
            }
            NLogger.t("IMCC-连接-MQTT").i("tcp : " + tcpUrl + "  clientId : " + clientId);
            conOpt = new MqttConnectOptions();
            conOpt.setUserName("YOUR_MQTT_USERNAME");
            conOpt.setPassword("YOUR_MQTT_PASSWORD".toCharArray());
            conOpt.setCleanSession(true);
            conOpt.setConnectionTimeout(10);
            // With automatic reconnect off, a reconnect after connectionLost has to come through
            // mqttConnect, for example from createMqtt when mqttStatus is false.
            conOpt.setAutomaticReconnect(false);
            conOpt.setKeepAliveInterval(60);
            String tmpDir = System.getProperty("java.io.tmpdir");
            MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(
                    tmpDir);
            client = new MqttAsyncClient(tcpUrl, clientId,
                    dataStore);
            // Routes connectionLost, messageArrived, connectComplete and deliveryComplete to this
            // object.
            client.setCallback(this);
            DisconnectedBufferOptions disconnectedOpts = new DisconnectedBufferOptions();
            disconnectedOpts.setBufferEnabled(true);
            disconnectedOpts.setBufferSize(5000);
            client.setBufferOpts(disconnectedOpts);
            mqttConnect();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        isMqttConnected = false;
        updataMqttStatus(false);
        NLogger.t("IMCC-连接-MQTT").i("mqtt失去连接");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        NLogger.t("IMCC-连接-MQTT").i("mqtt 发送完成");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Forwarded before logging.
        connection.messageArrived(topic, message);
        NLogger.t("IMCC-连接-MQTT").i("mqtt接收到消息");
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        NLogger.t("IMCC-连接-MQTT").i("mqtt连接完成end end end");
        isMqttConnected = true;
        connection.mqttConnectSuccessed();
        updataMqttStatus(isMqttConnected);
    }

    public void mqttConnect() {
        // Guards against a second connect while one is in progress. If client.connect throws, the
        // flag is cleared so a later call can connect again.
        if (isMqttConnecting) {
            return;
        }
        isMqttConnecting = true;
        IMqttActionListener conListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                isMqttConnecting = false;
                NLogger.t("IMCC-连接-MQTT").i("mqtt连接成功");
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt连接失败");
                isMqttConnecting = false;
                connection.mqttConnectFailed(e);
            }
        };
        try {
            client.connect(conOpt, null, conListener);
        } catch (Exception e) {
            isMqttConnecting = false;
            connection.updataMqttStatus(false);
            e.printStackTrace();
        }
    }

    /**
     * Sends the payload at the given QoS without the retained flag; the callback fires when Paho
     * completes or fails the action.
     */
    public void publish(String topic, int qos, byte[] payload, final NSendMessageCallback callback) {
        NLogger.t("IMCC-连接-MQTT").i("长连接...发送消息 topic: %s", topic);
        this.sendTopic = topic;
        NLogger.t("IMCC-连接-MQTT").i("mqtt连接发送消息");
        MqttMessage message = new MqttMessage(payload);
        message.setQos(qos);
        message.setRetained(false);
        IMqttActionListener pubListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt连接发送消息  成功");
                callback.onSuccessed();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt连接发送消息  失败");
                callback.onFailed();
            }
        };
        // While disconnected the message is dropped and the failure callback is called.
        if (isMqttConnected) {
            try {
                client.publish(topic, message, null, pubListener);
            } catch (MqttException e) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt连接发送消息  失败" + e.getMessage());
                connection.updataMqttStatus(false);
            }
        } else {
            callback.onFailed();
        }
    }

    /**
     * Each topic gets QoS 1, so the QoS array has two entries to match the two topics nimSubscribe
     * passes. While not connected, nothing is sent and neither listener method runs.
     */
    public void subscribe(final String[] topics) {
        NLogger.t("IMCC-连接-MQTT").i("mqtt 订阅");
        try {
            IMqttActionListener subListener = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    NLogger.t("IMCC-连接-MQTT").i("mqtt 订阅  成功");
                    NLogger.t("IMCC-连接-MQTT").i("订阅topics: %s", Arrays.asList(topics).toString());

                    connection.mqttSubscribeSuccessed();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    NLogger.t("IMCC-连接-MQTT").i("mqtt 订阅  失败");
                    connection.mqttSubscribeFailed(e);
                }
            };
            try {
                if (isMqttConnected) {
                    client.subscribe(topics, new int[]{1, 1}, "Subscribe context", subListener);
                }
            } catch (Exception e) {
                connection.updataMqttStatus(false);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no client was built; otherwise the result goes to mqttDisConnectSuccessed
     * or mqttDisConnectFailed. The connected flag is not changed here.
     */
    public void disconnect() {
        NLogger.t("IMCC-连接-MQTT").i("mqtt 发送断开");
        IMqttActionListener disconListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt 断开成功");
                connection.mqttDisConnectSuccessed();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt 断开失败");
                connection.mqttDisConnectFailed();
            }
        };
        try {
            if (client == null) {
                return;
            }
            client.disconnect("Disconnect context", disconListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result goes to mqttUnsubscribeSuccessed or mqttUnsubscribeFailed, and both of them queue
     * ORDER_DISCONNECT.
     */
    public void unsubscribe(final String[] topics) {
        NLogger.t("IMCC-连接-MQTT").i("mqtt 反订阅");
        IMqttActionListener subListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt 反订阅 成功");
                connection.mqttUnsubscribeSuccessed();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
                NLogger.t("IMCC-连接-MQTT").i("mqtt 反订阅 失败");
                connection.mqttUnsubscribeFailed();
            }
        };
        try {
            // A client that was never built, for example after initMqttClient returned -1 early,
            // is skipped.
            if (client == null) {
                return;
            }
            client.unsubscribe(topics, "unSubscrib context", subListener);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void updataMqttStatus(boolean result) {

        // Status is forwarded only while a connection is bound.
        if (connection != null) {
            connection.updataMqttStatus(result);
        }
    }
}
