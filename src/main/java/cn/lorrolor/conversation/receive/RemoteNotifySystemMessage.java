package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * A notice of the desk (summary, evaluation result). The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifySystemMessage {
    private final JSONObject json;

    public RemoteNotifySystemMessage(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseSystemInformationJson() {
        return json.toString();
    }
}
