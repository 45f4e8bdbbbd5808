/*
 * Runs an MQTT long connection for the IM client on one worker thread, which takes byte orders
 * from a queue and runs them in turn: connect, subscribe, handshake publish, disconnect publish,
 * unsubscribe and disconnect. NMqttClient reports its asynchronous results through the mqtt*
 * methods, and these queue the next order. A connect therefore moves from ORDER_CONNECT, to
 * ORDER_CONNECT_SUBSCRIBE once connectComplete fires, to ORDER_CONNECT_PUBLISH once the subscribe
 * succeeds; the server's handshake reply in messageArrived then reports success to the
 * NConnectionCallback. Clients live in a static map keyed by broker URL and are shared across
 * instances, each reuse rebinding the client to the current instance. start must be called for any
 * queued order to run.
 */
package cn.lorrolor.network.connect.mqtt;

import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.message.protocal.NetWorkMessageProbuf;
import cn.lorrolor.network.netcore.NConnectionCallback;
import cn.lorrolor.network.netcore.NIMLogicManager;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class NIMMqttConnection implements Runnable {
    private String tcpUrl;
    private String clientId;
    /**
     * Shared by every instance and keyed by tcpUrl; nimDisconnect clears the whole map, so the
     * next ORDER_CONNECT builds a fresh client.
     */
    private static Map<String, NMqttClient> nMqttClientMap = new HashMap<>();
    private NMqttClient nMqttClient;
    /**
     * receiveOrder skips an order that is still waiting here, so each order value is queued at
     * most once at a time.
     */
    private LinkedBlockingQueue<Byte> orderQueue;
    private final Object runLock = new Object();
    /**
     * Holds the last order the worker took; it starts as ORDER_DISCONNECT.
     */
    public byte currentConnectState;
    /**
     * Order codes 0 to 5, dispatched by the switch in run.
     */
    public static final byte ORDER_DISCONNECT = 3;
    private static final byte ORDER_DISCONNECT_UNSUBSCRIBE = 4;
    private static final byte ORDER_CONNECT = 0;
    private static final byte ORDER_CONNECT_SUBSCRIBE = 1;
    private static final byte ORDER_CONNECT_PUBLISH = 2;
    private static final byte ORDER_DISCONNECT_PUBLISH = 5;
    /**
     * Each topic ends with the app key, user id and session id; mqttBaseTopic is the receive topic
     * without the session id.
     */
    private String handshakeTopic, publishMessageTopic, receiveMessageTopic;
    public String mqttBaseTopic;
    private NConnectionCallback nCallback;
    /**
     * Set true on subscribe success and false on subscribe failure or unsubscribe; createMqtt
     * reads it, together with mqttStatus, to choose which step to resume from.
     */
    private boolean hasSubscribed;
    /**
     * Mirrors the client connection state reported through updataMqttStatus.
     */
    private boolean mqttStatus;
    public Thread mqttThread;
    /**
     * Start and end times used only for the duration logs of connect, handshake and subscribe.
     */
    long mqttStart, mqttEnd;
    long handStart, handEnd;
    long subStart, SubEnd;
    private NIMLogicManager imManager;
    /**
     * Builds the four topics from the config and imManager.sessionId and creates the worker thread
     * without starting it.
     */
    public NIMMqttConnection(NIMClientConfig nimClientConfig, NIMLogicManager imManager) {
        this.imManager = imManager;
        try {
            String brokerUrl = nimClientConfig.get_mqtt_brokerUrl();
            String brokerClientId = nimClientConfig.get_mqtt_clientId();
            // The exception is caught at once, so an empty URL or client id only prints a stack
            // trace and construction goes on with those values; NMqttClient.initMqttClient later
            // returns -1 for them.
            if (TextUtils.isEmpty(brokerUrl) || TextUtils.isEmpty(brokerClientId)) {
                try {
                    throw new Exception("params are null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.tcpUrl = brokerUrl;
            this.clientId = brokerClientId;
            handshakeTopic = "s/im/" + nimClientConfig.get_appkey() + "/route/"
                    + nimClientConfig.get_userId() + "/" + imManager.sessionId;
            publishMessageTopic = "s/im/" + nimClientConfig.get_appkey() + "/message/"
                    + nimClientConfig.get_userId() + "/" + imManager.sessionId;
            receiveMessageTopic = "c/im/" + nimClientConfig.get_appkey() + "/message/"
                    + nimClientConfig.get_userId() + "/" + imManager.sessionId;
            mqttBaseTopic = "c/im/" + nimClientConfig.get_appkey() + "/message/"
                    + nimClientConfig.get_userId();
            currentConnectState = ORDER_DISCONNECT;
            NLogger.t("IMCC-连接-长").i("初始化, url: %s,  clientID: %s", tcpUrl, clientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderQueue = new LinkedBlockingQueue<>();
        mqttThread = new Thread(this);
    }

    /**
     * Pending orders are dropped before the thread starts; a second call makes Thread.start throw,
     * which is swallowed, so it only clears the queue.
     */
    public void start() {
        orderQueue.clear();
        try {
            mqttThread.start();
        } catch (Exception e) {
        }
    }

    /**
     * A URL without a client gets a new one whose initMqttClient starts connecting; its subscribe
     * order is queued later by mqttConnectSuccessed. For an existing client the next step depends
     * on state: if it is not connected, reconnect and queue subscribe; if it is connected but not
     * subscribed, subscribe; if it is connected and subscribed, go straight to the handshake.
     */
    private void createMqtt() {
        mqttStart = System.currentTimeMillis();

        nMqttClient = nMqttClientMap.get(tcpUrl);
        if (nMqttClient == null) {
            NLogger.t("IMCC-连接-长").i("创建mqtt");
            nMqttClient = new NMqttClient(tcpUrl, clientId, this);
            nMqttClient.initMqttClient();
            nMqttClientMap.put(tcpUrl, nMqttClient);
        } else {
            // The shared client may have been built for another instance, so its callbacks are
            // pointed at this one.
            nMqttClient.setNIMMqttConnection(this);
            if (!mqttStatus) {
                nMqttClient.mqttConnect();
                // If this subscribe runs before the connection completes, NMqttClient.subscribe
                // sends nothing, and connectComplete queues another subscribe through
                // mqttConnectSuccessed.
                receiveOrder(ORDER_CONNECT_SUBSCRIBE);
            } else {
                if (!hasSubscribed) {
                    receiveOrder(ORDER_CONNECT_SUBSCRIBE);
                } else {
                    receiveOrder(ORDER_CONNECT_PUBLISH);
                }
            }
            NLogger.t("IMCC-连接-长").i("mqtt 已存在");
        }
    }

    @Override
    public void run() {
        synchronized (runLock) {
            // Executes queued connection orders one at a time
            while (orderQueue != null) {
                try {
                    // Blocks until an order arrives; an interrupt is swallowed and the loop waits
                    // again.
                    byte currentState = orderQueue.take();
                    NLogger.t("IMCC-连接-长").i("长连接当前状态: %s", currentState);
                    currentConnectState = currentState;
                    switch (currentState) {
                        case ORDER_CONNECT:
                            createMqtt();
                            break;
                        case ORDER_CONNECT_SUBSCRIBE:
                            nimSubscribe();
                            break;
                        case ORDER_CONNECT_PUBLISH:
                            // The sleep blocks the worker, so any other order waits 200 ms as
                            // well.
                            Thread.sleep(200);
                            nimConnectPublish();
                            break;
                        case ORDER_DISCONNECT_UNSUBSCRIBE:
                            nimDisconnectUnsubscribe();
                            break;
                        case ORDER_DISCONNECT_PUBLISH:
                            nimDisconnectPublish();
                            break;
                        case ORDER_DISCONNECT:
                            nimDisconnect();
                            break;
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Example: if ORDER_CONNECT_SUBSCRIBE from createMqtt is still waiting when
     * mqttConnectSuccessed queues it again, the second one is ignored. The queue is unbounded, so
     * put does not block.
     */
    public void receiveOrder(byte order) {
        if (null != orderQueue) {
            try {
                NLogger.t("IMCC-连接-长").i("待执行的消息池: " + orderQueue.size());
                if (!orderQueue.contains(order)) {
                    orderQueue.put(order);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the callback that the handshake result and the failure paths report to, then queues
     * the connect; the outcome arrives asynchronously.
     */
    public void longHandshakeConnection(NConnectionCallback callback) {
        nCallback = callback;
        receiveOrder(ORDER_CONNECT);
    }

    private void nimSubscribe() {
        subStart = System.currentTimeMillis();

        // Both topics are subscribed at QoS 1; the result comes back through
        // mqttSubscribeSuccessed or mqttSubscribeFailed.
        nMqttClient.subscribe(new String[]{receiveMessageTopic, mqttBaseTopic});
    }

    /**
     * Sends a type 0 message to the handshake topic at QoS 1. A delivery success is only logged;
     * the handshake result arrives later as a type 8 reply with result type 61 in messageArrived.
     */
    private void nimConnectPublish() {
        handStart = System.currentTimeMillis();

        NIMMessage msg = new NIMMessage();
        msg.setType(0);
        NetWorkMessageProbuf.NetworkMessage networkMessage = imManager.creater.messageToProbuf(msg);
        NLogger.t("IMCC-连接-长-握手").i("长连接...握手消息: %s", networkMessage.toString());
        NLogger.t("IMCC-连接-长-握手").i("长连接...握手消息 topic: %s", handshakeTopic);
        try {
            nMqttClient.publish(handshakeTopic, 1, networkMessage.toByteArray(), new NSendMessageCallback() {
                @Override
                public void onSuccessed() {
                    NLogger.t("IMCC-连接-长-握手").i("长连接...握手消息: mqtt 发送成功");
                }

                @Override
                public void onFailed() {
                    nCallback.onFailed();
                }
            });
        } catch (Exception e) {
            nCallback.onFailed();
        }
    }

    /**
     * Sends a type 1 message with the current time as its id; a type 63 reply is only logged. This
     * uses the current client directly and does not create one, unlike publish(NIMMessage).
     */
    public void sendKalive() {
        NIMMessage msg = new NIMMessage();
        msg.setType(1);
        msg.setMessageid(String.valueOf(System.currentTimeMillis()));
        NetWorkMessageProbuf.NetworkMessage networkMessage = imManager.creater.messageToProbuf(msg);
        try {
            nMqttClient.publish(publishMessageTopic, 1, networkMessage.toByteArray(), new NSendMessageCallback() {
                @Override
                public void onSuccessed() {
                }

                @Override
                public void onFailed() {
                    imManager.onLongConnectionSendMsgFailed(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures, including a client that is not yet connected, hand the message back to
     * imManager.onLongConnectionSendMsgFailed.
     */
    public void publish(NIMMessage msg) {
        NetWorkMessageProbuf.NetworkMessage nmk = imManager.creater.messageToProbuf(msg);
        publish(publishMessageTopic, 1, nmk.toByteArray(), new NSendMessageCallback() {
            @Override
            public void onSuccessed() {
                NLogger.t("IMCC-连接-消息").i("长连接...发送消息成功!");
            }

            @Override
            public void onFailed() {
                NLogger.t("IMCC-连接-消息").i("长连接...mqtt发送消息失败!");
                imManager.onLongConnectionSendMsgFailed(msg);
            }
        });
    }

    /**
     * Creates the client lazily if no connect order has run yet; while the client is not
     * connected the publish is dropped and the callback's onFailed runs.
     */
    private void publish(String topic, int qos, byte[] payload, NSendMessageCallback callback) {
        if (null == nMqttClient) {
            createMqtt();
        }
        nMqttClient.publish(topic, qos, payload, callback);
    }

    /**
     * Called from NMqttClient's subscribe listener; queues the handshake publish.
     */
    public void mqttSubscribeSuccessed() {
        hasSubscribed = true;
        receiveOrder(ORDER_CONNECT_PUBLISH);

        SubEnd = System.currentTimeMillis();
        Log.i("性能测试", "订阅耗时: " + (SubEnd - subStart));
    }

    /**
     * Reports failure; no retry order is queued here.
     */
    public void mqttSubscribeFailed(Throwable e) {
        hasSubscribed = false;
        nCallback.onFailed();
    }

    /**
     * Called from NMqttClient.connectComplete; queues the subscribe.
     */
    public void mqttConnectSuccessed() {
        receiveOrder(ORDER_CONNECT_SUBSCRIBE);

        mqttEnd = System.currentTimeMillis();
        Log.i("性能测试", "连接mqtt耗时: " + (mqttEnd - mqttStart));
    }

    /**
     * Reports failure without queuing any order.
     */
    public void mqttConnectFailed(Throwable e) {
        nCallback.onFailed();
    }

    public void mqttDisConnectSuccessed() {
    }

    public void mqttDisConnectFailed() {
        nCallback.onFailed();
    }

    /**
     * Success and failure of the unsubscribe both queue ORDER_DISCONNECT, so teardown goes ahead
     * either way.
     */
    public void mqttUnsubscribeSuccessed() {
        receiveOrder(ORDER_DISCONNECT);
    }

    public void mqttUnsubscribeFailed() {
        receiveOrder(ORDER_DISCONNECT);
    }

    /**
     * Teardown chain: ORDER_DISCONNECT_PUBLISH sends a type 2 message; the server's type 62 reply
     * queues ORDER_DISCONNECT_UNSUBSCRIBE; the unsubscribe result queues ORDER_DISCONNECT.
     */
    public void initiativeDisconnect() {
        receiveOrder(ORDER_DISCONNECT_PUBLISH);
    }

    private void nimDisconnectPublish() {
        try {
            NIMMessage msg = new NIMMessage();
            msg.setType(2);
            NetWorkMessageProbuf.NetworkMessage nmk = imManager.creater.messageToProbuf(msg);
            nMqttClient.publish(publishMessageTopic, 1, nmk.toByteArray(), new NSendMessageCallback() {
                @Override
                public void onSuccessed() {
                }

                @Override
                public void onFailed() {
                    imManager.onLongConnectionSendMsgFailed(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nimDisconnectUnsubscribe() {
        // Cleared before the unsubscribe result arrives, so a later createMqtt subscribes again.
        hasSubscribed = false;
        nMqttClient.unsubscribe(new String[]{receiveMessageTopic, mqttBaseTopic});
    }

    private void nimDisconnect() {
        // The disconnect is asynchronous, but the map is cleared at once, dropping the client of
        // every URL.
        nMqttClient.disconnect();
        nMqttClientMap.clear();
    }

    /**
     * Only messages on receiveMessageTopic are handled; those on mqttBaseTopic are ignored here,
     * and a payload that fails to parse is printed and dropped. Types 5 and 6 are converted and
     * passed to imManager. Type 8 carries a result whose type selects handshake (61), disconnect
     * acknowledgement (62) or keep-alive acknowledgement (63). Other types are ignored.
     */
    public void messageArrived(String topic, MqttMessage message) {
        if (!TextUtils.isEmpty(topic) && topic.equals(receiveMessageTopic)) {
            try {
                NetWorkMessageProbuf.NetworkMessage networkMessage;
                networkMessage = NetWorkMessageProbuf.NetworkMessage.parseFrom(message.getPayload());
                int type = networkMessage.getType();
                NIMMessage nmk;
                switch (type) {
                    case 5:
                        nmk = imManager.creater.probufToMessage(networkMessage);
                        imManager.receiveMessage(nmk);
                        break;
                    case 6:
                        nmk = imManager.creater.probufToMessage(networkMessage);
                        imManager.receiveMessage(nmk);
                        break;
                    case 8:
                        int msgType = networkMessage.getResultMessage().getType();
                        switch (msgType) {
                            case 61:
                                boolean result = networkMessage.getResultMessage().getResult();
                                if (result) {
                                    handEnd = System.currentTimeMillis();
                                    Log.i("性能测试", "握手耗时: " + (handEnd - handStart));

                                    nCallback.onSuccessed();
                                    // onSuccessed has already run, so a malformed content string
                                    // is only printed and the handshake still counts as
                                    // successful.
                                    try {
                                        String content = networkMessage.getResultMessage().getContent();
                                        NLogger.t("IMCC-连接-长-握手").i("长连接发送 握手消息成功, result: %s", content);
                                        if (!TextUtils.isEmpty(content)) {
                                            JSONObject jso = new JSONObject(content);
                                            // Defaults to 6000 ms when the server sends no
                                            // interval.
                                            long nextCheckInterval = jso.optLong("nextCheckInterval", 6 * 1000);
                                            NIMLogicManager.lastMsgTime = System.currentTimeMillis();
                                            long maxversion = jso.optLong("versionid", 0);
                                            jso.optLong("serverTime", 0);
                                            // A local version of 0 adopts the server's. Otherwise
                                            // a gap triggers a pull: local 120 and server 125 call
                                            // pullMessage(120); local 130 and server 125 pull
                                            // nothing. The pull task starts in every case.
                                            if (0 == NIMLogicManager.localMaxVersion) {
                                                NIMLogicManager.localMaxVersion = maxversion;
                                            } else {
                                                if (NIMLogicManager.localMaxVersion < maxversion) {
                                                    imManager.pullMessage(NIMLogicManager.localMaxVersion);
                                                }
                                            }
                                            imManager.startPullMessageTask(nextCheckInterval);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A rejected handshake reports failure and queues the
                                    // unsubscribe, which leads on to the disconnect.
                                    nCallback.onFailed();
                                    NLogger.t("IMCC-连接-长-握手").e("长连接发送 握手消息失败");
                                    receiveOrder(ORDER_DISCONNECT_UNSUBSCRIBE);
                                }
                                break;
                            case 62:
                                receiveOrder(ORDER_DISCONNECT_UNSUBSCRIBE);
                                NLogger.t("IMCC-连接-长-断开").e("长连接回调 断开成功");
                                break;
                            case 63:
                                NLogger.t("IMCC-连接-kalive").i("长连接发送 kalive成功");
                                break;
                        }
                        break;
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by NMqttClient on connect, loss and errors; the value is kept for createMqtt and
     * forwarded to imManager.
     */
    public void updataMqttStatus(boolean result) {
        mqttStatus = result;
        imManager.updataMqttStatus(mqttStatus);
    }
}
