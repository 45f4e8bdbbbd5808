package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * An agent's waiting conversations. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyPendingConversation {
    private final JSONObject json;

    public RemoteNotifyPendingConversation(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
