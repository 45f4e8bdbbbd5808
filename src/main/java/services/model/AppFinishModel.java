/*
 * Carries the details of one app exit as a serializable bean with plain getters and setters and no
 * validation, so unset numbers stay 0 and unset strings stay null.
 */
package services.model;

import java.io.Serializable;

public class AppFinishModel implements Serializable {

    /**
     * userID and exitId are int primitives, so an unset one reads back as 0 rather than null.
     */
    private int userID;

    private String device;

    /**
     * A long, so large values such as epoch milliseconds fit, though nothing here fixes the unit.
     */
    private long exitTimestamp;

    private String version;

    private String network;

    private int exitId;

    private String message;

    private String onActivity;


    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public long getExitTimestamp() {
        return exitTimestamp;
    }

    public void setExitTimestamp(long exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getExitId() {
        return exitId;
    }

    public void setExitId(int exitId) {
        this.exitId = exitId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOnActivity() {
        return onActivity;
    }

    public void setOnActivity(String onActivity) {
        this.onActivity = onActivity;
    }

    /**
     * Lists every field in declaration order and quotes the string fields; a null string prints as
     * 'null' inside the quotes, for example device='null' when setDevice was never called.
     */
    @Override
    public String toString() {
        return "AppFinishModel{" +
                "userID=" + userID +
                ", device='" + device + '\'' +
                ", exitTimestamp=" + exitTimestamp +
                ", version='" + version + '\'' +
                ", network='" + network + '\'' +
                ", exitId=" + exitId +
                ", message='" + message + '\'' +
                ", onActivity='" + onActivity + '\'' +
                '}';
    }
}
