/*
 * Encodes and decodes the connection's message field by field with the protobuf CodedOutputStream
 * and CodedInputStream, rather than through generated message classes. Each nested body (document,
 * order, result) is encoded to its own byte array and written as a length-delimited field 8, 9 or
 * 10 of the outer message, and decoding reverses this by parsing those bytes with the body's own
 * parseFrom. Empty or null strings are never written, while integers and booleans always are, so
 * on the wire an empty string and an absent one look alike. Unknown field numbers are skipped
 * while reading, and any field not present keeps its default of 0, false or "".
 */
package cn.lorrolor.network.message.protocal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The IM connection's wire message, in protocol-buffer encoding. Fields: 1 type (0 handshake,
 * 1 keep-alive, 2 disconnect, 5 order, 6 document, 8 result), 2 messageid, 3 versionid,
 * 4 userid, 5 token, 6 sessionid, 7 appkey, 8 documentMessage, 9 orderMessage, 10 resultMessage.
 */
public final class NetWorkMessageProbuf {
    private NetWorkMessageProbuf() {
    }

    /** One message of the connection. */
    public static final class NetworkMessage {
        /**
         * These defaults match what a missing field decodes to, so a message parsed from empty
         * bytes equals a freshly constructed one.
         */
        private int type;
        private String messageid = "";
        private long versionid;
        private String userid = "";
        private String token = "";
        private String sessionid = "";
        private String appkey = "";
        /**
         * Null means the body is absent; toByteArray encodes only the bodies that are set.
         */
        private DocumentMessage documentMessage;
        private OrderMessage orderMessage;
        private ResultMessage resultMessage;

        public int getType() {
            return type;
        }

        public String getMessageid() {
            return messageid;
        }

        public long getVersionid() {
            return versionid;
        }

        public String getToken() {
            return token;
        }

        public DocumentMessage getDocumentMessage() {
            // An absent body yields a new empty object on every call that is not stored, so
            // changing it leaves this message unchanged.
            return documentMessage != null ? documentMessage : new DocumentMessage();
        }

        public OrderMessage getOrderMessage() {
            return orderMessage != null ? orderMessage : new OrderMessage();
        }

        public ResultMessage getResultMessage() {
            return resultMessage != null ? resultMessage : new ResultMessage();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fields are written in ascending number. Writing into a ByteArrayOutputStream does not
         * raise IOException, so the checked exception is wrapped as unchecked instead of declared.
         */
        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                // type and versionid are written even when 0, so a handshake (type 0) still sends
                // field 1 explicitly.
                out.writeInt32(1, type);
                writeString(out, 2, messageid);
                out.writeInt64(3, versionid);
                writeString(out, 4, userid);
                writeString(out, 5, token);
                writeString(out, 6, sessionid);
                writeString(out, 7, appkey);
                if (documentMessage != null) {
                    out.writeByteArray(8, documentMessage.toByteArray());
                }
                if (orderMessage != null) {
                    out.writeByteArray(9, orderMessage.toByteArray());
                }
                if (resultMessage != null) {
                    out.writeByteArray(10, resultMessage.toByteArray());
                }
                // CodedOutputStream buffers internally, so without this flush bytes.toByteArray()
                // could return a truncated or empty result.
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * readTag returns 0 at the end of input, which ends the loop. A tag packs the field number
         * above three wire-type bits; for example, tag 18 is (2 << 3) | 2, so 18 >>> 3 picks field
         * 2, read as a string. A field that appears twice keeps its last value, and a repeated
         * nested body replaces the earlier one whole rather than merging with it.
         */
        public static NetworkMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            NetworkMessage message = new NetworkMessage();
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                for (int tag; (tag = in.readTag()) != 0; ) {
                    switch (tag >>> 3) {
                        case 1: message.type = in.readInt32(); break;
                        case 2: message.messageid = in.readString(); break;
                        case 3: message.versionid = in.readInt64(); break;
                        case 4: message.userid = in.readString(); break;
                        case 5: message.token = in.readString(); break;
                        case 6: message.sessionid = in.readString(); break;
                        case 7: message.appkey = in.readString(); break;
                        case 8: message.documentMessage = DocumentMessage.parseFrom(in.readByteArray()); break;
                        case 9: message.orderMessage = OrderMessage.parseFrom(in.readByteArray()); break;
                        case 10: message.resultMessage = ResultMessage.parseFrom(in.readByteArray()); break;
                        // skipField uses the wire type in the tag's low bits to step over an
                        // unknown field, so an added field number does not stop parsing.
                        default: in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return message;
        }

        @Override
        public String toString() {
            // The token, session id and app key are not printed.
            return "type=" + type + " messageid=" + messageid + " versionid=" + versionid + " userid=" + userid
                    + (documentMessage != null ? " document{" + documentMessage + "}" : "")
                    + (orderMessage != null ? " order{" + orderMessage + "}" : "")
                    + (resultMessage != null ? " result{" + resultMessage + "}" : "");
        }

        /** Builds a message. */
        public static final class Builder {
            /**
             * Every setter changes this one instance, and build() returns that same object, so
             * setters called after build() change the message already handed out.
             */
            private final NetworkMessage message = new NetworkMessage();

            public Builder setType(int type) {
                message.type = type;
                return this;
            }

            public Builder setMessageid(String messageid) {
                // Mapping null to "" keeps the string getters from ever returning null.
                message.messageid = nonNull(messageid);
                return this;
            }

            public Builder setVersionid(long versionid) {
                message.versionid = versionid;
                return this;
            }

            public Builder setUserid(String userid) {
                message.userid = nonNull(userid);
                return this;
            }

            public Builder setToken(String token) {
                message.token = nonNull(token);
                return this;
            }

            public Builder setSessionid(String sessionid) {
                message.sessionid = nonNull(sessionid);
                return this;
            }

            public Builder setAppkey(String appkey) {
                message.appkey = nonNull(appkey);
                return this;
            }

            public Builder setDocumentMessage(DocumentMessage documentMessage) {
                // The body is stored by reference, not copied, so changes to its public fields
                // made before toByteArray appear in the encoded bytes; null marks the body absent.
                message.documentMessage = documentMessage;
                return this;
            }

            public Builder setOrderMessage(OrderMessage orderMessage) {
                message.orderMessage = orderMessage;
                return this;
            }

            public Builder setResultMessage(ResultMessage resultMessage) {
                message.resultMessage = resultMessage;
                return this;
            }

            public NetworkMessage build() {
                return message;
            }
        }
    }

    /** A message for a user: 1 type, 2 fromUser, 3 toUser, 4 toConversation, 5 contentString. */
    public static final class DocumentMessage {
        /**
         * The fields are public and have no setters; MessageCreater assigns them directly when
         * building a document.
         */
        public int type;
        public String fromUser = "";
        public String toUser = "";
        public String toConversation = "";
        public String contentString = "";

        public String getContentString() {
            return contentString;
        }

        /**
         * This method is package-private and is reached through NetworkMessage.toByteArray, which
         * wraps the IOException it declares.
         */
        byte[] toByteArray() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt32(1, type);
            writeString(out, 2, fromUser);
            writeString(out, 3, toUser);
            writeString(out, 4, toConversation);
            writeString(out, 5, contentString);
            out.flush();
            return bytes.toByteArray();
        }

        /**
         * This throws plain IOException; NetworkMessage.parseFrom turns it into
         * InvalidProtocolBufferException.
         */
        static DocumentMessage parseFrom(byte[] data) throws IOException {
            DocumentMessage message = new DocumentMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: message.type = in.readInt32(); break;
                    case 2: message.fromUser = in.readString(); break;
                    case 3: message.toUser = in.readString(); break;
                    case 4: message.toConversation = in.readString(); break;
                    case 5: message.contentString = in.readString(); break;
                    default: in.skipField(tag);
                }
            }
            return message;
        }

        @Override
        public String toString() {
            return "type=" + type + " to=" + toUser + " conversation=" + toConversation + " content=" + contentString;
        }
    }

    /** A notice about another message: 1 type, 2 targetid, 3 content, 4 versionid. */
    public static final class OrderMessage {
        public int type;
        public String targetid = "";
        public String content = "";
        /**
         * This is the order's own field 4, separate from the outer message's versionid (field 3).
         */
        public long versionid;

        byte[] toByteArray() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt32(1, type);
            writeString(out, 2, targetid);
            writeString(out, 3, content);
            out.writeInt64(4, versionid);
            out.flush();
            return bytes.toByteArray();
        }

        static OrderMessage parseFrom(byte[] data) throws IOException {
            OrderMessage message = new OrderMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: message.type = in.readInt32(); break;
                    case 2: message.targetid = in.readString(); break;
                    case 3: message.content = in.readString(); break;
                    case 4: message.versionid = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
            return message;
        }

        @Override
        public String toString() {
            // Only type and target are printed; content and versionid are left out.
            return "type=" + type + " target=" + targetid;
        }
    }

    /** The answer to a handshake (61), a disconnect (62) or a keep-alive (63): 1 type, 2 result, 3 content. */
    public static final class ResultMessage {
        public int type;
        /**
         * This field is written even when false, unlike an empty content string, which is skipped.
         */
        public boolean result;
        public String content = "";

        public int getType() {
            return type;
        }

        public boolean getResult() {
            return result;
        }

        public String getContent() {
            return content;
        }

        byte[] toByteArray() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt32(1, type);
            out.writeBool(2, result);
            writeString(out, 3, content);
            out.flush();
            return bytes.toByteArray();
        }

        static ResultMessage parseFrom(byte[] data) throws IOException {
            ResultMessage message = new ResultMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: message.type = in.readInt32(); break;
                    case 2: message.result = in.readBool(); break;
                    case 3: message.content = in.readString(); break;
                    default: in.skipField(tag);
                }
            }
            return message;
        }

        @Override
        public String toString() {
            return "type=" + type + " result=" + result + " content=" + content;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Skipping both null and "" means a reader cannot tell an empty string from a missing one;
     * both decode to "".
     */
    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            out.writeString(field, value);
        }
    }
}
