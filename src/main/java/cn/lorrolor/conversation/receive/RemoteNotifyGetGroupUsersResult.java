package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The agents of a group. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyGetGroupUsersResult {
    private final JSONObject json;

    public RemoteNotifyGetGroupUsersResult(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
