package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The conversations of a user. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyConversationList {
    private final JSONObject json;

    public RemoteNotifyConversationList(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, with "m" included, not just the body.
     */
    public String parseConversationListJson() {
        return json.toString();
    }
}
