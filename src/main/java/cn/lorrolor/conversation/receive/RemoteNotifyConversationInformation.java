package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The desk opened (or goes on with) a conversation for the visitor: its id, agents and settings. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyConversationInformation {
    private final JSONObject json;

    public RemoteNotifyConversationInformation(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message, not only its body. A null json fails here.
     */
    public String parseConversationInformationJson() {
        return json.toString();
    }
}
