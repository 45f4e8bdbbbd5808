package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The answer to a request to share a conversation. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyCooperateResult {
    private final JSONObject json;

    public RemoteNotifyCooperateResult(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
