package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * Another agent asks to share a conversation. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyCooperate {
    private final JSONObject json;

    public RemoteNotifyCooperate(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
