package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The agent invites the visitor to evaluate the conversation. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyInviteConversationEvaluation {
    private final JSONObject json;

    public RemoteNotifyInviteConversationEvaluation(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, even though the name speaks of the queue.
     */
    public String parseQueueInformationJson() {
        return json.toString();
    }
}
