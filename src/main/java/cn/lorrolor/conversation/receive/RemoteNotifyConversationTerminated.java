package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The desk ended the conversation, with a reason. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyConversationTerminated {
    private final JSONObject json;

    public RemoteNotifyConversationTerminated(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged. The reason stays inside its body.
     */
    public String parseConversationTerminatedParse() {
        return json.toString();
    }
}
