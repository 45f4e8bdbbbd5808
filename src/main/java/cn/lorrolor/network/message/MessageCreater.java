/*
 * Converts between NIMMessage and the two outgoing forms, reading the session id from the
 * NIMLogicManager and the user id, token and app key from the NIMClientConfig each time a
 * conversion runs. initCreater must be called first, because every conversion dereferences both
 * fields. The protocol-buffer path goes both ways, while the JSON path only builds outgoing
 * objects. Only document messages (type 6) carry a body outward; incoming order (type 5) and
 * document messages are unpacked back into NIMMessage.
 */
package cn.lorrolor.network.message;

import cn.lorrolor.network.imInf.config.NIMClientConfig;
import cn.lorrolor.network.message.protocal.NetWorkMessageProbuf;
import cn.lorrolor.network.netcore.NIMLogicManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns messages into what goes over the connection and back: the protocol-buffer form for
 * MQTT, a JSON object for the HTTP connection. Every outgoing message names the user, token,
 * session and app key of the connection.
 */
public class MessageCreater {
    private NIMLogicManager manager;
    private NIMClientConfig config;

    public void initCreater(NIMLogicManager manager, NIMClientConfig config) {
        this.manager = manager;
        this.config = config;
    }

    /**
     * Other types go out with only the header fields, so an order's targetid or content set on msg
     * is not encoded here. Document strings are mapped from null to "", which matches the empty
     * defaults DocumentMessage starts with.
     */
    public NetWorkMessageProbuf.NetworkMessage messageToProbuf(NIMMessage msg) {
        NetWorkMessageProbuf.NetworkMessage.Builder builder = NetWorkMessageProbuf.NetworkMessage.newBuilder()
                .setType(msg.getType())
                .setMessageid(msg.getMessageid())
                .setUserid(config.get_userId())
                .setToken(config.get_token())
                .setSessionid(manager.sessionId)
                .setAppkey(config.get_appkey());
        if (msg.getType() == 6) {
            NetWorkMessageProbuf.DocumentMessage document = new NetWorkMessageProbuf.DocumentMessage();
            document.type = msg.getSubType();
            document.fromUser = nonNull(msg.getFromUser());
            document.toUser = nonNull(msg.getToUser());
            document.toConversation = nonNull(msg.getToConversation());
            document.contentString = nonNull(msg.getContentString());
            builder.setDocumentMessage(document);
        }
        return builder.build();
    }

    /**
     * Type, messageid and the top-level versionid (wire field 3) are always copied. The
     * OrderMessage's own versionid (field 4) is not read, and the body of a result (type 8) is not
     * copied either. Because the getters return an empty body when it is absent, a type 5 message
     * without field 9 yields subType 0 and empty strings rather than throwing.
     */
    public NIMMessage probufToMessage(NetWorkMessageProbuf.NetworkMessage networkMessage) {
        NIMMessage msg = new NIMMessage();
        msg.setType(networkMessage.getType());
        msg.setMessageid(networkMessage.getMessageid());
        msg.setVersionid(networkMessage.getVersionid());
        if (networkMessage.getType() == 5) {
            NetWorkMessageProbuf.OrderMessage order = networkMessage.getOrderMessage();
            msg.setSubType(order.type);
            msg.setTargetid(order.targetid);
            msg.setContent(order.content);
        } else if (networkMessage.getType() == 6) {
            NetWorkMessageProbuf.DocumentMessage document = networkMessage.getDocumentMessage();
            msg.setSubType(document.type);
            msg.setFromUser(document.fromUser);
            msg.setToUser(document.toUser);
            msg.setToConversation(document.toConversation);
            msg.setContentString(document.contentString);
        }
        return msg;
    }

    /** The HTTP form: method 0 handshake, 1 keep-alive, otherwise the message's own type. */
    public JSONObject messageToJson(int method, NIMMessage msg) throws JSONException {
        JSONObject json = new JSONObject();
        // "type" holds the method argument, not msg.getType(), so keep-alive (1) and handshake (0)
        // can be sent with a null msg carrying only the header.
        json.put("type", method);
        json.put("userid", config.get_userId());
        json.put("token", config.get_token());
        json.put("sessionid", manager.sessionId);
        json.put("appkey", config.get_appkey());
        if (msg != null) {
            json.put("messageid", msg.getMessageid());
            // Unlike the protocol-buffer path, these strings are not guarded against null;
            // org.json's put with a null value removes the key, so a null toUser simply leaves
            // "toUser" out.
            if (msg.getType() == 6) {
                JSONObject document = new JSONObject();
                document.put("type", msg.getSubType());
                document.put("fromUser", msg.getFromUser());
                document.put("toUser", msg.getToUser());
                document.put("toConversation", msg.getToConversation());
                document.put("contentString", msg.getContentString());
                json.put("documentMessage", document);
            }
        }
        return json;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
