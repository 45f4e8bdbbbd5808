package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The visitor waits in the queue for an agent: the place and the queue's settings. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyQueueInformation {
    private final JSONObject json;

    public RemoteNotifyQueueInformation(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, with "m" and the body.
     */
    public String parseQueueInformationJson() {
        return json.toString();
    }
}
