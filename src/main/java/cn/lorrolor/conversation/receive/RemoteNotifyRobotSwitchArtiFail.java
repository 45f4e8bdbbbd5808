package cn.lorrolor.conversation.receive;

import org.json.JSONObject;

/**
 * No person could take over from the robot, with a reason. The listener reads the whole message ({"m": code, "body": {...}}).
 */
public class RemoteNotifyRobotSwitchArtiFail {
    private final JSONObject json;

    public RemoteNotifyRobotSwitchArtiFail(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the whole message unchanged, not only its body.
     */
    public String parseJson() {
        return json.toString();
    }
}
