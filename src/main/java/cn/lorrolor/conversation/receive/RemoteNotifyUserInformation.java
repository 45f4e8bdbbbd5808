package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * The visitor's own state with the desk. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyUserInformation {
    private final JSONObject json;

    public RemoteNotifyUserInformation(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseUserInformationJson() {
        return json.toString();
    }
}
