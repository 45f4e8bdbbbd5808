/*
 * Connects to an IM service and manages the session: it prefers an MQTT long connection, falls
 * back to HTTP short connections, and tries to restore the long connection later. connectNIM
 * starts the attempt, and onConnectResult records which channel is live, starts the sender,
 * receiver and heartbeat, and reports a status code through NIMCallback. Outgoing messages pass
 * through NSender into sendMsg and are kept in sendingMsgMap until an acknowledgement arrives
 * through receive, or a timer gives up on them. Incoming messages are checked against a version
 * counter, and any gap triggers a pull over HTTP. GlobalTimer drives the heartbeat, the send
 * check, the recovery attempt and the periodic pull, and each of these stops itself once
 * isDisconnect is set.
 */
package cn.lorrolor.network.netcore;

import android.text.TextUtils;
import android.util.Log;

import cn.lorrolor.network.connect.http.IMHttpConnection;
import cn.lorrolor.network.connect.mqtt.NIMMqttConnection;
import cn.lorrolor.network.imInf.NClientCallback;
import cn.lorrolor.network.imInf.NIMCallback;
import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.imInf.utils.GlobalTimer;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.message.MessageCreater;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.netUtils.NetworkMonitor;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 整体管理.NReceiver>>NSender>>NConnection
 * 消息接收管理NReceiver
 * 消息发送管理NSender
 */
public class NIMLogicManager implements NetworkMonitor.OnNetworkListener {

    /**
     * Status codes passed to NIMCallback.onLoginStatus and stored in currentStatus; a
     * currentStatus of 0 means no connect attempt has finished yet.
     */
    public static final int STATUS_DISCONNECTED = 20;
    public static final int STATUS_LOGIN_FAILED = 11;
    public static final int STATUS_LOGIN_SUCCESS = 10;

    private NIMClientConfig config;


    // 长连接 连接失败重试次数
    private int longConnectCount;

    // 短连接 连接失败重试次数
    private int shortConnectionCount;

    /**
     * At most one of these two flags is set by onConnectResult; sendKalive and sendMsg read them
     * to pick the live channel.
     */
    public boolean mqttConnectionSuccess;
    public boolean httpConnectSuccess;

    /**
     * Guards connectNIM so that only one attempt runs at a time; onConnectResult clears it when an
     * attempt ends.
     */
    private boolean isConnecting;
    /**
     * Set only by disconnectAll; every timer runnable checks it first and removes itself when it
     * is true.
     */
    private boolean isDisconnect;

    // 连接重试间隔
    private int connectionInterval = 3000;
    //long connection 最长等待响应时间  8s
    private long longConnectionWaitTime;

    /**
     * Monitor for the connection attempts; its wait calls also serve as the retry delays.
     */
    private byte[] lock = new byte[0];

    NClientCallback clientCallback;
    private NIMCallback nimCallback;

    public String sessionId;

    public MessageCreater creater;
    private IMHttpConnection httpConnection;
    private NIMMqttConnection mqttConnection;
    private NSender nSender;
    private NReceiver nReceiver;
    private ConnectKaliveRun kaliveRun;
    /**
     * The heartbeat is scheduled 10 s ahead of this value, at 80 000 ms.
     */
    public long kalive_timeout = 90 * 1000;
    NetworkMonitor monitor;


    /**
     * Created on the first call to getInstance and shared by every later caller.
     */
    private static NIMLogicManager manager;

    public static NIMLogicManager getInstance() {
        if (manager == null) {
            manager = new NIMLogicManager();
        }
        return manager;
    }

    private NIMLogicManager() {

    }


    /**
     * 销毁必要链接  开启相应线程
     *
     * @param clientConfig
     */
    public void initManager(NIMClientConfig clientConfig, NIMCallback nimCallback, NClientCallback clientCallback) {
        this.config = clientConfig;
        this.nimCallback = nimCallback;
        this.clientCallback = clientCallback;
        // Built from "android", a UUID with its dashes removed (32 hex characters) and the
        // configured version, so each init gets a new session id.
        sessionId = "android" + UUID.randomUUID().toString().replace("-", "") + clientConfig.getVersion();
        // Reset to 0 so that the 8 s timeout check in longConnection can tell that no attempt has
        // finished yet.
        currentStatus = 0;
        NLogger.t("IMCC-连接").i("构造 NIMLogicManager, session = %s", sessionId);
        creater = null;

        httpConnection = null;
        mqttConnection = null;
        nSender = null;
        nReceiver = null;
        kaliveRun = null;

        // MessageCreater and both connections get this manager, so they can call back into it; the
        // components must exist before connectNIM is called.
        creater = new MessageCreater();
        creater.initCreater(this, config);

        httpConnection = new IMHttpConnection(clientConfig, this);
        mqttConnection = new NIMMqttConnection(clientConfig, this);
        nSender = new NSender("sender", this);
        nReceiver = new NReceiver("receiver", this);
        httpConnectSuccess = false;

        mqttConnectionSuccess = false;
        isConnecting = false;
        kaliveRun = new ConnectKaliveRun();
        longConnectCount = 0;
        shortConnectionCount = 0;
        NLogger.t("IMCC-连接").i("初始化NIMLogicManager  完毕");

    }

    public void startNetworkMonitor(){
        // Only one monitor is created; later calls just log, until disconnectAll clears it.
        if(monitor==null){
            monitor = new NetworkMonitor();
            monitor.start();
            monitor.setNetworkListener(this);
            new Thread(monitor,"network_monitor").start();
        }else {
            Log.i("网络测试","网络监听存在");
        }
    }

    /**
     * 连接长连接    失败2次 开启短连接
     */
    private void longConnection() {
        synchronized (lock) {
            // The handshake is given up to 8 s before the fallback check below runs.
            longConnectionWaitTime = 8 * 1000;
            if (mqttConnection != null) {
                try {
                    NLogger.t("IMCC-连接-长").i("长连接开始...");
                    mqttConnection.start();
                    mqttConnection.longHandshakeConnection(new NConnectionCallback() {
                        @Override
                        public void onSuccessed() {
                            NLogger.t("IMCC-连接-长").i("长连接连接成功...");
                            longConnectCount = 0;
                            onConnectResult(true, 0, false);
                        }

                        @Override
                        public void onFailed() {
                            NLogger.t("IMCC-连接-长").e("长连接连接失败...");
                            // Two long failures in a row lead to short connections: the first
                            // failure (count 1) retries, and the second (count 2) calls
                            // shortConnection. Each step waits connectionInterval (3 s) after
                            // tearing the MQTT side down.
                            longConnectCount++;
                            mqttConnectionSuccess = false;

                            disConnectLongConnection();
                            try {
                                lock.wait(connectionInterval);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (longConnectCount < 2) {
                                NLogger.t("IMCC-连接-长").i("长连接连接 重试 ...");

                                longConnection();
                            } else {
                                NLogger.t("IMCC-连接-长").e("长连接连接 重试失败  开始短连接 ...");
                                shortConnection();
                            }
                        }
                    });
                } catch (Exception e) {
                    // If starting MQTT throws, the code goes straight to the HTTP path with no
                    // retries.
                    shortConnection();
                }
            }
            try {
                // Waiting on the lock releases its monitor, so other threads can run in the
                // meantime; when the timeout ends, the state flags are checked.
                lock.wait(longConnectionWaitTime);
                // Falls back only if nothing has succeeded and no result has been recorded (status
                // still 0); a success or a reported failure skips this.
                if (mqttConnectionSuccess == false && currentStatus == 0 && httpConnectSuccess == false) {
                    NLogger.t("IMCC-连接-长").i("长连接 8s 无响应... 0.5s后开启短连接");
                    disConnectLongConnection();
                    lock.wait(500);
                    shortConnection();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void shortConnection() {
        synchronized (lock) {
            if (httpConnection != null) {
                // While MQTT is up, a short connection is not started.
                if (!mqttConnectionSuccess) {
                    NLogger.t("IMCC-连接-短").i("短连接开始...");
                    // A return value of 2 from shortConnectIM is the only result treated as
                    // success.
                    if (httpConnection.shortConnectIM() == 2) {
                        shortConnectionCount = 0;
                        onConnectResult(true, 1, false);
                        // Connection type 0 means the long connection is preferred, so a
                        // short-connection success schedules a later recovery of the long
                        // connection.
                        if (config.getConnectionType() == 0) {
                            // 10 ~ 15s 后 尝试恢复长连接
                            tryConnectLongConnection(6);
                        }
                        NLogger.t("IMCC-连接-短").i("短连接 连接成功...");

                    } else {
                        // Two attempts in all: the first failure sets the count to 1 and retries
                        // after 3 s; the second sets it to 2, resets it to 0 and reports a failure
                        // with connectType -1.
                        shortConnectionCount++;
                        try {
                            lock.wait(connectionInterval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (shortConnectionCount < 2) {
                            NLogger.t("IMCC-连接-短").i("短连接 连接失败... 开始重试 count = %s ", shortConnectionCount);
                            shortConnection();
                        } else {
                            shortConnectionCount = 0;
                            onConnectResult(false, -1, false);
                        }
                    }
                }
            }
        }
    }

    private int getTryLongInterval() {
        // 10 ~ 15 s 重连长连接:
        int k = (int) Math.round(Math.random() * 5 + 10);
        return k * 1000;
    }

    @Override
    public void netStatus(boolean status) {
        Log.i("网络测试","当前网络状态: "+status);
    }

    private TryLongConnectionRun tryLongConnectionRun;
    private long lastTryLongConnectionTime;

    /**
     * 尝试重连长连接
     */
    private void tryConnectLongConnection(int priority) {
        // Only one recovery runnable is pending at a time; later requests return until it is
        // cleared on success or by stopTryLongConnectionRun.
        if (tryLongConnectionRun != null) {
            return;
        } else {
            tryLongConnectionRun = new TryLongConnectionRun();
        }
        GlobalTimer.getInstance().addRunable(tryLongConnectionRun,getTryLongInterval());

    }

    /**
     * IM连接结果
     *
     * @param result
     * @param connectType
     * @param isReconnect
     */
    private void onConnectResult(boolean result, int connectType, boolean isReconnect) {
        // The client callback gets every result, including reconnects; nimCallback below is
        // filtered.
        if (clientCallback!=null){
            clientCallback.onLoginStatus(result);
        }

        NLogger.t("IMCC-连接").i("IM连接结果：%s; 连接类型：%s", result, connectType);
        if (result) {
            // connectType 0 is MQTT and 1 is HTTP; the failure path passes -1, which reaches only
            // the else branch.
            if (connectType == 0) {
                mqttConnectionSuccess = true;
                httpConnectSuccess = false;
            } else if (1 == connectType) {
                mqttConnectionSuccess = false;
                httpConnectSuccess = true;
            }
            // The sender and receiver are started on every success, including a recovery through
            // TryLongConnectionRun.
            nSender.start();
            nReceiver.start();

            //开启心跳
            startKaliveRun();
            currentStatus = STATUS_LOGIN_SUCCESS;
            // 如果不在重连机制  通知UI
            if (!isReconnect || isConnecting) {
                nimCallback.onLoginStatus(STATUS_LOGIN_SUCCESS);
            }
        } else {
            mqttConnectionSuccess = false;
            httpConnectSuccess = false;
            currentStatus = STATUS_LOGIN_FAILED;
            // A failed reconnect is not reported to the UI; only a first-time failure is.
            if (!isReconnect) {
                nimCallback.onLoginStatus(STATUS_LOGIN_FAILED);
            }
        }

        // Cleared on both outcomes, so connectNIM may be called again.
        isConnecting = false;
    }

    /**
     * 开启心跳
     */
    private void startKaliveRun() {
        if (kaliveRun == null) {
            kaliveRun = new ConnectKaliveRun();
        }
        // kalive_timeout is 90 000, so this passes 80 000 ms to GlobalTimer.
        GlobalTimer.getInstance().addRunable(kaliveRun, kalive_timeout - 10 * 1000);
    }

    /**
     * 心跳线程
     */
    private class ConnectKaliveRun implements Runnable {

        @Override
        public void run() {
            // After a disconnect, the heartbeat removes itself from the timer instead of sending.
            if (isDisconnect) {
                if (kaliveRun != null) {
                    GlobalTimer.getInstance().removeRunable(this);
                    kaliveRun = null;
                }
                return;
            }
            sendKalive();
        }
    }

    /**
     * 建立链接
     */
    public void connectNIM() {
        // Ignores a repeated call while an attempt is running; the call also clears isDisconnect,
        // so the timer tasks run again.
        if (isConnecting) {
            return;
        }
        // The configured connection type decides the first path: 0 starts with MQTT, and any other
        // value uses HTTP only.
        isDisconnect = false;
        isConnecting = true;
        NLogger.t("IMCC-连接").i("连接开始 连接优先级: %d", config.getConnectionType());
        if (config.getConnectionType() == 0) {
            longConnection();
        } else {
            shortConnection();
        }
    }




    /**
     * 断开链接与任务
     *
     * @param state
     */
    public void disconnectAll(int state) {
        // Set first, so that timer runnables firing during teardown exit instead of sending.
        isDisconnect = true;
        // State 1 tears down without notifying the UI; setShortConnectionException passes 2, so
        // the UI is told.
        if (1 != state) {
            nimCallback.onLoginStatus(STATUS_DISCONNECTED);
        }
        currentStatus = STATUS_DISCONNECTED;
        mqttConnectionSuccess = false;
        httpConnectSuccess = false;
        stopPullMsgTask();
        stopKalive();
        stopCheckMsgStatusRun();
        stopTryLongConnectionRun();
        nSender.stop();
        nReceiver.stop();
        // The network monitor is stopped as well, so startNetworkMonitor must be called again
        // after a reconnect.
        mqttConnection.initiativeDisconnect();
        NLogger.t("IMCC-连接-断开").e("用户断开连接成功... ");

        if(monitor!=null){
            monitor.stop();
            monitor = null;
        }

    }

    private void stopTryLongConnectionRun() {
        if (tryLongConnectionRun != null) {
            GlobalTimer.getInstance().removeRunable(tryLongConnectionRun);
            tryLongConnectionRun = null;
        }
    }

    private void stopCheckMsgStatusRun() {
        // The pending-message map is cleared only when a check runnable exists; unacknowledged
        // messages are then dropped without a failure callback.
        if (checkSendMsgStatusRunnable != null) {
            GlobalTimer.getInstance().removeRunable(checkSendMsgStatusRunnable);
            checkSendMsgStatusRunnable = null;
            sendingMsgMap.clear();
        }
    }

    /**
     * Tears down only the MQTT side and the tasks tied to it; httpConnectSuccess is left as it is,
     * so an HTTP session can continue.
     */
    private void disConnectLongConnection() {
        mqttConnectionSuccess = false;
        stopPullMsgTask();
        stopKalive();
        nSender.stop();
        nReceiver.stop();
        mqttConnection.initiativeDisconnect();
        // Marks the disconnect as ordered by the client, as opposed to a dropped connection.
        mqttConnection.currentConnectState = NIMMqttConnection.ORDER_DISCONNECT;
        NLogger.t("IMCC-连接-断开").e("用户断开长连接成功... ");
    }

    public void stopKalive() {
        if (kaliveRun != null) {
            GlobalTimer.getInstance().removeRunable(kaliveRun);
            kaliveRun = null;
            NLogger.t("IMCC-连接-kalive").e("用户停止kalive... ");
        }
    }

    private void sendKalive() {
        // MQTT is checked first; with neither flag set, no heartbeat is sent on this tick.
        if (mqttConnectionSuccess) {
            NLogger.t("IMCC-连接-kalive").i("长连接 发送kalive ... ");
            mqttConnection.sendKalive();
        } else if (httpConnectSuccess) {
            httpConnection.sendKeepLive();
            NLogger.t("IMCC-连接-kalive").i("短连接 发送kalive ... ");
        }
    }

    /**
     * 发送消息
     *
     * @param message
     */
    public void sendMessage(NIMMessage message) {
        NLogger.t("IMCC-连接-消息").i("发送消息, 加入缓存池, 消息内容: %s ", message.toString());
        nSender.sendMessage(message);
    }

    /**
     * 发送消息
     *
     * @param message
     */
    protected void sendMsg(NIMMessage message) {
        if (message == null) {
            return;
        }

        // The expire field holds the send time; CheckSendMsgStatusRunnable measures the message's
        // age from it.
        message.setExpire(System.currentTimeMillis());
        // With the long connection preferred, MQTT is used while it is up and HTTP otherwise;
        // other connection types always use HTTP.
        if (config.getConnectionType() == 0) {
            if (mqttConnectionSuccess) {
                NLogger.t("IMCC-连接-消息").i("......长连接发送消息......");
                mqttConnection.publish(message);
            } else {
                NLogger.t("IMCC-连接-消息").i("......短连接发送消息......");
                httpConnection.sendMessage(message.getType(), message);
            }
        } else {
            httpConnection.sendMessage(message.getType(), message);
        }
        // Tracked by message id until sendMessageResult removes it or the check task gives up
        // after 30 s.
        sendingMsgMap.put(message.getMessageid(), message);
        checkSendMsgStatusTask();
        // Sending over HTTP while logged in under the long-connection setting also schedules a
        // recovery of the long connection.
        if (config.getConnectionType() == 0 && !mqttConnectionSuccess && currentStatus == STATUS_LOGIN_SUCCESS) {
            NLogger.t("IMCC-连接-消息").i("发送消息, 此时长连接不可用, 重试恢复长连接");
            tryConnectLongConnection(1);
        }
    }

    /**
     * 发送消息回调
     */
    public void sendMessageResult(String messageId) {
        if (TextUtils.isEmpty(messageId)) return;
        // Acknowledgements for ids that are not pending, such as repeats, are ignored, so each
        // message is reported once.
        if (sendingMsgMap.containsKey(messageId)) {
            NLogger.t("IMCC-连接-消息").i("发送消息结果: %s ,  messageID: %s", true, messageId);
            try {
                NLogger.t("IMCC-连接-消息").i("发送消息结果: %s ,  messageContent: %s", true, sendingMsgMap.get(messageId).getContentString());
            } catch (Exception exception) {

            }
            sendingMsgMap.remove(messageId);
            nimCallback.onMessageSendStatus(messageId, true);
        }
    }


    private CheckSendMsgStatusRunnable checkSendMsgStatusRunnable;

    private Map<String, NIMMessage> sendingMsgMap = new ConcurrentHashMap<String, NIMMessage>();

    /**
     * The same runnable object is reused and added to GlobalTimer again on every send, with 3000
     * ms passed as its interval.
     */
    private void checkSendMsgStatusTask() {
        if (checkSendMsgStatusRunnable == null) {
            checkSendMsgStatusRunnable = new CheckSendMsgStatusRunnable();
        }
        GlobalTimer.getInstance().addRunable(checkSendMsgStatusRunnable, 3000);
    }

    private int longTimeSendCount = 0;

    private class CheckSendMsgStatusRunnable implements Runnable {
        @Override
        public void run() {
            if (isDisconnect) {
                stopCheckMsgStatusRun();
                return;
            }

            // Handles each pending message by its age t. From 5 to 10 s it is sent again over
            // HTTP. From 10 to 20 s it is sent again and counted. Past 30 s it is reported as
            // failed and removed.
            if (sendingMsgMap.size() != 0) {
                Iterator iterator = sendingMsgMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    long sendTime = ((NIMMessage) entry.getValue()).getExpire();
                    long t = System.currentTimeMillis() - sendTime;
                    // For example, a message sent 7 000 ms ago falls in the first range and goes
                    // out again over HTTP; one sent 31 000 ms ago is dropped as failed.
                    if (t < 10 * 1000 && t > 5 * 1000) {
                        // 五秒无响应  尝试短连接
                        NLogger.t("IMCC-连接-消息检查").i("发送消息, 十秒无响应, 短连接发送");
                        httpConnection.sendMessage(((NIMMessage) entry.getValue()).getType(), (NIMMessage) entry.getValue());
                    } else if (t > 10 * 1000 && t < 20 * 1000) {
                        // 十秒无响应  尝试短连接
                        NLogger.t("IMCC-连接-消息检查").i("发送消息, 二十秒无响应, 短连接发送");
                        httpConnection.sendMessage(((NIMMessage) entry.getValue()).getType(), (NIMMessage) entry.getValue());
                        longTimeSendCount++;
                    } else if (t > 30 * 1000) {
                        // A timeout is taken to mean MQTT is down, so later sends use HTTP.
                        mqttConnectionSuccess = false;
                        nimCallback.onMessageSendStatus((String) entry.getKey(), false);
                        NLogger.t("IMCC-连接-消息检查").i("发送消息结果: %s ,  messageID: %s", false, entry.getKey());
                        // Removing during iteration is allowed because sendingMsgMap is a
                        // ConcurrentHashMap.
                        sendingMsgMap.remove(entry.getKey());
                    }
                }
            } else {
                // Once nothing is pending, the runnable unregisters itself; the next sendMsg
                // creates a new one.
                GlobalTimer.getInstance().removeRunable(checkSendMsgStatusRunnable);
                checkSendMsgStatusRunnable = null;
            }
        }
    }

    /**
     * 接收消息
     *
     * @param messages
     */
    public void receiveMessage(NIMMessage messages) {
        NLogger.t("IMCC-连接-消息-接收").i("接收消息, 加入缓存池, 消息内容: %s ", messages.toString());
        nReceiver.receiveMessage(messages);
    }

    /**
     * 消息接收
     *
     * @param message
     */
    public void receive(NIMMessage message) {
        // Updating this time pushes back the periodic pull in PullMsgRunnable.
        lastMsgTime = System.currentTimeMillis();
        NLogger.t("IMCC-连接-消息-接收").i("消息内容: %s", message.toString());
        // Type 5 is an acknowledgement whose target id is the id of the sent message; type 6 is
        // delivered to the app. Every type still goes through the version check.
        if (message.getType() == 5) {
            sendMessageResult(message.getTargetid());
        } else if (message.getType() == 6) {
            nimCallback.onMessageArrived(message);
        }

        checkMessageVession(message);
    }

    public static long localMaxVersion = 0;

    /**
     * 检查接收到的消息属于哪一个序列号
     * 如果漏消息 pull 消息
     *
     * @param message
     */
    private void checkMessageVession(NIMMessage message) {
        // For example, with localMaxVersion at 5: version 6 advances it to 6, and version 9 leaves
        // a gap and pulls from 5. A version of 5 or lower changes nothing. A value of 0 means
        // unset, and the first message's version is taken.
        if (localMaxVersion == 0) {
            localMaxVersion = message.getVersionid();
        } else if (localMaxVersion + 1 < message.getVersionid()) {
            NLogger.t("IMCC-连接-拉取消息").i("接收消息 开始按版本拉取消息,版本号: %s", localMaxVersion);
            pullMessage(localMaxVersion);
        } else if (localMaxVersion + 1 == message.getVersionid()) {
            localMaxVersion = message.getVersionid();
        }
        NLogger.t("IMCC-连接-拉取消息").i("接收消息 当前版本号 : %s", localMaxVersion);
    }


    /**
     * 进行拉取消息操作
     */
    public synchronized void pullMessage(long verssion) {
        NLogger.t("IMCC-连接-拉取消息").i("执行拉取消息操作, 传入版本号 : %s", verssion);
        // Pulls start one past the given version; this does not update localMaxVersion.
        httpConnection.pullMessage(verssion + 1);
    }


    public void onLongConnectionSendMsgFailed(NIMMessage message) {
        NLogger.t("IMCC-连接-消息").e("长连接发送消息失败, 尝试短连接发送  消息内容: %s", message.toString());
        // Marks MQTT down and sends the message again over HTTP unless the client has
        // disconnected.
        mqttConnectionSuccess = false;
        if (!isDisconnect) {
            httpConnection.sendMessage(message.getType(), message);
        }
    }

    private class TryLongConnectionRun implements Runnable {
        @Override
        public void run() {
            // Stops trying after a disconnect, and does nothing if MQTT is already up.
            if (isDisconnect) {
                stopTryLongConnectionRun();
                return;
            }
            if (mqttConnectionSuccess) {
                return;
            }
            NLogger.t("IMCC-连接-恢复").i("正在尝试恢复长连接.....进行中");
            try {
                mqttConnection.start();
            } catch (Exception e) {

            }
            mqttConnection.longHandshakeConnection(new NConnectionCallback() {
                @Override
                public void onSuccessed() {
                    // On success, the result is recorded as a reconnect, and the runnable removes
                    // itself so a later drop can schedule a new one.
                    mqttConnectionSuccess = true;
                    onConnectResult(true, 0, true);
                    NLogger.t("IMCC-连接-恢复").i("恢复长连接成功!!!");
                    GlobalTimer.getInstance().removeRunable(tryLongConnectionRun);
                    tryLongConnectionRun = null;

                }

                @Override
                public void onFailed() {
                    mqttConnectionSuccess = false;
                    NLogger.t("IMCC-连接-恢复").i("恢复长连接失败!!!");
                }
            });
        }
    }

    public void startPullMessageTask(long interval) {
        if (pullMsgRun != null) {
            return;
        }
        // An interval of 0 disables polling; an existing task is kept as it is.
        if (interval == 0) {
            return;
        }
        NLogger.t("IMCC-连接-拉取消息").i("启动拉取消息线程");
        nextCheckInterval = interval;
        pullMsgRun = new PullMsgRunnable();
        GlobalTimer.getInstance().addRunable(pullMsgRun, 2000);

    }

    public void stopPullMsgTask() {
        if (pullMsgRun != null) {
            GlobalTimer.getInstance().removeRunable(pullMsgRun);
            pullMsgRun = null;
            NLogger.t("IMCC-连接-拉取消息").e("停止轮询拉取消息...");
        }
    }

    /**
     * Static, so the check above sees a task created by any instance.
     */
    private static PullMsgRunnable pullMsgRun;

    private class PullMsgRunnable implements Runnable {
        @Override
        public void run() {

            if (isDisconnect) {
                if (pullMsgRun != null) {
                    GlobalTimer.getInstance().removeRunable(this);
                    pullMsgRun = null;
                }
                return;
            }
            long currentTime = System.currentTimeMillis();
            // With an interval of 60 000 and 61 000 ms since the last message, a pull runs and
            // lastMsgTime is reset, so the next pull comes at least one interval later. Nothing is
            // pulled until a first message has set lastMsgTime.
            if (lastMsgTime != 0 && nextCheckInterval != 0 && currentTime - lastMsgTime > nextCheckInterval) {
                NLogger.t("IMCC-连接-拉取消息").i("轮序拉取消息 " + " 版本号: " + localMaxVersion + "  时间间隔: " + nextCheckInterval + "   时间差: " + (currentTime - lastMsgTime));
                lastMsgTime = System.currentTimeMillis();
                pullMessage(localMaxVersion);
            }
        }
    }

    /**
     * Volatile because the receive path writes lastMsgTime while the timer task reads it.
     */
    public static volatile long lastMsgTime = 0;
    public static volatile long nextCheckInterval = 0;


    /**
     * 长连接异常
     */
    public void longConnectionException() {
        disConnectLongConnection();
        // Starts short connections only if HTTP is not already live.
        if (!httpConnectSuccess) {
            NLogger.t("IMCC-连接-消息").e("连续三次发送消息失败, 启动重连");
            shortConnection();
        }
    }

    public void updataMqttStatus(boolean status) {
        NLogger.t("IMCC-连接-MQTT").e("MQTT 当前状态 : " + status + "  httpConnectSuccess: " + httpConnectSuccess);
        // Any status report clears the MQTT flag; a loss (false) also schedules a recovery unless
        // the client disconnected.
        mqttConnectionSuccess = false;
        if (!status && !isDisconnect) {
            tryConnectLongConnection(3);
        }
    }


    public void setShortConnectionException() {
        httpConnectSuccess = false;
        // Passes state 2, so the UI receives STATUS_DISCONNECTED.
        disconnectAll(2);
    }

    private int currentStatus;

}
