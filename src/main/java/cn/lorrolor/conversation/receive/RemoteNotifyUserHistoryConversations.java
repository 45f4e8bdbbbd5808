package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * A page of the user's past conversations. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyUserHistoryConversations {
    private final JSONObject json;

    public RemoteNotifyUserHistoryConversations(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
