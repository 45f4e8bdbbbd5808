package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The desk's groups of agents. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyGetGroupListResult {
    private final JSONObject json;

    public RemoteNotifyGetGroupListResult(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
