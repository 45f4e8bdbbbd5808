package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * What an agent is typing. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyOnPredictMessage {
    private final JSONObject json;

    public RemoteNotifyOnPredictMessage(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parsePredictMessageJson() {
        return json.toString();
    }
}
