// Part of the backend stand-in (see StubServer): the chat module's service desk, which can't be had here.
package stubserver;

import cn.lorrolor.network.message.protocal.NetWorkMessageProbuf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.moquette.broker.Server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The customer-service desk of the chat module (cn.lorrolor), which can't be had here: its HTTP
 * routes under /lorrolor (the server map, guest ids and tokens, the window settings, the stored
 * conversations) and its end of the IM connection, through the MQTT broker Moquette (one per
 * process, started when a site first asks for its server map).
 *
 * <p>On the broker the visitor's client publishes to s/im/{site}/route|message/{user}/{session}
 * and listens on c/im/{site}/message/{user}/{session}; messages are NetWorkMessageProbuf. The desk
 * answers the handshake (type 0) and keep-alives, confirms each document (an order of type 5
 * naming it), opens a conversation of the setting for a chat request ({"m":3001}), and answers
 * each text ({"m":3003}) with its agent's reply quoting it ({"m":5003}). Messages of a
 * conversation are kept for its history.
 */
public final class ServiceDeskHandler implements StubServer.Handler, AutoCloseable {
    /** The desk's agent. */
    public static final String AGENT_ID = "agent_1";
    public static final String AGENT_NAME = "Agent Zhou";

    private static Server broker;
    private static int brokerPort;

    private StubServer server;
    private MqttClient desk;
    private final ExecutorService inbox = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "service-desk");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> ntids = new HashMap<>();
    /** user -> the topic of the user's current session */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> versions = new HashMap<>();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private Conversation latest;
    private int nextConversation = 1;

    /** A conversation of a visitor with a setting (service desk). */
    public static final class Conversation {
        public final String id;
        public final String guest;
        public final List<JSONObject> messages = new ArrayList<>();

        Conversation(String id, String guest) {
            this.id = id;
            this.guest = guest;
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/lorrolor/serverlist", this::serverList);
        server.route("POST", "/lorrolor/account/guest/ntid", this::ntid);
        server.route("GET", "/lorrolor/account/guest/token", this::token);
        server.route("GET", "/lorrolor/settings/webChat/{siteId}/sdk", this::settings);
        server.route("GET", "/lorrolor/desk/evs/{siteId}/storage/conversationstorage", this::storage);
    }

    /** The conversations the desk has had, by id. */
    public synchronized Map<String, Conversation> conversations() {
        return new HashMap<>(conversations);
    }

    /** The desk's agent writes a text to the visitor of the latest conversation. */
    public void agentWrites(String text) throws MqttException {
        Conversation conversation;
        synchronized (this) {
            conversation = latest;
        }
        if (conversation == null) {
            throw new IllegalStateException("no conversation yet");
        }
        sendText(conversation, text);
    }

    private StubServer.Response serverList(StubServer.Request r) throws Exception {
        connectDesk();
        String base = server.url() + "/lorrolor";
        JSONObject map = new JSONObject();
        map.put("httpServer_acount", base + "/account");
        map.put("setting_server", base + "/settings");
        map.put("waiterServer", base + "/desk");
        map.put("im_http", base + "/im");
        map.put("trail_server", base + "/trail");
        map.put("magicServer", base + "/magic");
        map.put("im_server", "tcp://127.0.0.1:" + brokerPort);
        return StubServer.Response.json(map);
    }

    /** A visitor's id with the desk: one per login id (a signed-in user or a device's guest). */
    private synchronized StubServer.Response ntid(StubServer.Request r) {
        JSONObject body = r.json();
        String loginId = body.getString("loginid");
        if (loginId == null || loginId.isEmpty()) {
            return StubServer.Response.json(new JSONObject().fluentPut("success", false));
        }
        String ntid = ntids.computeIfAbsent(loginId, k -> body.getString("siteid") + "_guest_" + (ntids.size() + 1));
        String name = body.getString("username");
        JSONObject data = new JSONObject().fluentPut("ntid", ntid).fluentPut("username", name == null ? loginId : name);
        return StubServer.Response.json(new JSONObject().fluentPut("success", true).fluentPut("data", data));
    }

    private StubServer.Response token(StubServer.Request r) {
        String token = UUID.randomUUID().toString();
        long expire = System.currentTimeMillis() + 60 * 60 * 1000;
        JSONObject data = new JSONObject().fluentPut("token", token).fluentPut("expiretime", expire);
        return StubServer.Response.json(new JSONObject().fluentPut("success", true).fluentPut("data", data));
    }

    /** The window's settings: a person answers at once; pictures, voice, video and evaluation are off. */
    private StubServer.Response settings(StubServer.Request r) {
        JSONObject leaveMsg = new JSONObject().fluentPut("useable", 0).fluentPut("plan", 1).fluentPut("params", new JSONArray());
        JSONObject sdk = new JSONObject()
                .fluentPut("enable_picture", 0).fluentPut("enable_smallVideo", 0).fluentPut("enable_voiceInfo", 0)
                .fluentPut("enable_face", 0).fluentPut("enable_evaluate", 0).fluentPut("enable_voice_recognition", 0)
                .fluentPut("enable_staffservice", 1).fluentPut("enable_input_guide", 0).fluentPut("common_problems", 0);
        JSONObject data = new JSONObject().fluentPut("leaveMsg", leaveMsg).fluentPut("name", "YXY Service")
                .fluentPut("logo", "").fluentPut("autoconnect", 1).fluentPut("sdk", sdk);
        return StubServer.Response.json(new JSONObject().fluentPut("code", 200).fluentPut("success", true).fluentPut("data", data));
    }

    /** a=gcc: a visitor's conversations (customerid); a=gcm: a page of a conversation's messages. */
    private synchronized StubServer.Response storage(StubServer.Request r) {
        if ("gcc".equals(r.param("a"))) {
            JSONArray ids = new JSONArray();
            for (Conversation c : conversations.values()) {
                if (c.guest.equals(r.param("customerid"))) {
                    ids.add(c.id);
                }
            }
            return StubServer.Response.json(new JSONObject().fluentPut("converids", ids));
        }
        Conversation c = conversations.get(r.param("converid"));
        JSONArray page = new JSONArray();
        if (c != null) {
            int perPage = Integer.parseInt(r.param("per_page"));
            int from = (Integer.parseInt(r.param("page")) - 1) * perPage;
            for (int i = from; i < Math.min(from + perPage, c.messages.size()); i++) {
                page.add(c.messages.get(i));
            }
        }
        return StubServer.Response.json(page);
    }

    private static synchronized void startBroker() throws IOException {
        if (broker != null) {
            return;
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            brokerPort = socket.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(brokerPort));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("use_metrics", "false");
        props.setProperty("use_bugsnag", "false");
        props.setProperty("netty.epoll", "false");
        Server started = new Server();
        started.startServer(props);
        broker = started;
    }

    private synchronized void connectDesk() throws Exception {
        if (desk != null) {
            return;
        }
        startBroker();
        desk = new MqttClient("tcp://127.0.0.1:" + brokerPort, "desk-" + UUID.randomUUID(), new MemoryPersistence());
        desk.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                byte[] payload = message.getPayload();
                inbox.execute(() -> handle(topic, payload));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        desk.connect(options);
        desk.subscribe("s/im/#", 1);
    }

    /** One message of a visitor's client: s/im/{site}/{route|message}/{user}/{session}. */
    private void handle(String topic, byte[] payload) {
        try {
            String[] parts = topic.split("/");
            String site = parts[2];
            String user = parts[4];
            String reply = "c/im/" + site + "/message/" + user + "/" + parts[5];
            NetWorkMessageProbuf.NetworkMessage in = NetWorkMessageProbuf.NetworkMessage.parseFrom(payload);
            switch (in.getType()) {
                case 0:
                    boolean signedIn = !in.getToken().isEmpty();
                    synchronized (this) {
                        sessions.put(user, reply);
                    }
                    publish(reply, result(61, signedIn, new JSONObject().fluentPut("nextCheckInterval", 0)
                            .fluentPut("versionid", version(user, false)).toJSONString()));
                    break;
                case 1:
                    publish(reply, result(63, true, ""));
                    break;
                case 2:
                    publish(reply, result(62, true, ""));
                    break;
                case 6:
                    NetWorkMessageProbuf.OrderMessage ack = new NetWorkMessageProbuf.OrderMessage();
                    ack.type = 41;
                    ack.targetid = in.getMessageid();
                    publish(reply, NetWorkMessageProbuf.NetworkMessage.newBuilder().setType(5)
                            .setVersionid(version(user, true)).setOrderMessage(ack).build());
                    document(site, user, JSON.parseObject(in.getDocumentMessage().getContentString()));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void document(String site, String user, JSONObject content) throws MqttException {
        JSONObject body = content.getJSONObject("body");
        int m = content.getIntValue("m");
        if (m == 3001) {
            Conversation conversation;
            synchronized (this) {
                conversation = new Conversation(body.getString("templateid") + "_" + nextConversation++, user);
                conversations.put(conversation.id, conversation);
                latest = conversation;
            }
            JSONArray members = new JSONArray();
            members.add(new JSONObject().fluentPut("type", 1).fluentPut("userid", AGENT_ID)
                    .fluentPut("showname", AGENT_NAME).fluentPut("chatstatus", 1));
            members.add(new JSONObject().fluentPut("type", 2).fluentPut("userid", user).fluentPut("chatstatus", 1));
            JSONObject info = new JSONObject().fluentPut("requestid", body.getString("requestid"))
                    .fluentPut("templateid", body.getString("templateid")).fluentPut("templatename", "YXY Service")
                    .fluentPut("customerid", user).fluentPut("convertype", 0).fluentPut("evaluated", 1)
                    .fluentPut("newconver", 1).fluentPut("evaluatemethod", "{}").fluentPut("members", members);
            push(user, new JSONObject().fluentPut("m", 5001).fluentPut("body",
                    new JSONObject().fluentPut("converid", conversation.id).fluentPut("conversationInfo", info)));
        } else if (m == 3003) {
            Conversation conversation;
            synchronized (this) {
                conversation = conversations.get(body.getString("converid"));
                if (conversation != null) {
                    conversation.messages.add(body);
                }
            }
            if (conversation != null && body.getIntValue("msgtype") == 11) {
                sendText(conversation, "We got your message: \u201c" + body.getString("message") + "\u201d");
            }
        }
    }

    private void sendText(Conversation conversation, String text) throws MqttException {
        JSONObject body = new JSONObject().fluentPut("converid", conversation.id)
                .fluentPut("messageid", UUID.randomUUID().toString().replace("-", ""))
                .fluentPut("createat", System.currentTimeMillis()).fluentPut("msgtype", 11)
                .fluentPut("message", text).fluentPut("sys", 0).fluentPut("usertype", 1)
                .fluentPut("fromuser", new JSONObject().fluentPut("userid", AGENT_ID).fluentPut("showname", AGENT_NAME));
        synchronized (this) {
            conversation.messages.add(body);
        }
        push(conversation.guest, new JSONObject().fluentPut("m", 5003).fluentPut("body", body));
    }

    /** A document to the user's current session. */
    private void push(String user, JSONObject content) throws MqttException {
        String topic;
        synchronized (this) {
            topic = sessions.get(user);
        }
        if (topic == null) {
            return;
        }
        NetWorkMessageProbuf.DocumentMessage document = new NetWorkMessageProbuf.DocumentMessage();
        document.type = 11;
        document.fromUser = AGENT_ID;
        document.toUser = user;
        document.toConversation = content.getJSONObject("body").getString("converid");
        document.contentString = content.toJSONString();
        publish(topic, NetWorkMessageProbuf.NetworkMessage.newBuilder().setType(6)
                .setMessageid(UUID.randomUUID().toString()).setVersionid(version(user, true))
                .setDocumentMessage(document).build());
    }

    private synchronized long version(String user, boolean next) {
        long v = versions.getOrDefault(user, 0L);
        if (next) {
            versions.put(user, ++v);
        }
        return v;
    }

    private static NetWorkMessageProbuf.NetworkMessage result(int type, boolean ok, String content) {
        NetWorkMessageProbuf.ResultMessage result = new NetWorkMessageProbuf.ResultMessage();
        result.type = type;
        result.result = ok;
        result.content = content;
        return NetWorkMessageProbuf.NetworkMessage.newBuilder().setType(8).setResultMessage(result).build();
    }

    private void publish(String topic, NetWorkMessageProbuf.NetworkMessage message) throws MqttException {
        MqttMessage out = new MqttMessage(message.toByteArray());
        out.setQos(1);
        desk.publish(topic, out);
    }

    /** Leaves the broker (which goes on for the next desk of this process). */
    @Override
    public synchronized void close() {
        inbox.shutdownNow();
        if (desk != null) {
            try {
                desk.disconnect();
                desk.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            desk = null;
        }
    }
}
