package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * A member of the conversation changed (an agent came, left or changed state). The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyConversationMemberInfo {
    private final JSONObject json;

    public RemoteNotifyConversationMemberInfo(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message, not only its body. A null json fails here.
     */
    public String parseConversationMemberInfoJson() {
        return json.toString();
    }
}
