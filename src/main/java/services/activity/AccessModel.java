/*
 * Plain bean saying whether access is allowed and why; canAccess defaults to false and reason to
 * null.
 */
package services.activity;

public class AccessModel {
    private boolean canAccess;
    private String reason;

    public boolean isCanAccess() {
        return canAccess;
    }

    public void setCanAccess(boolean canAccess) {
        this.canAccess = canAccess;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
