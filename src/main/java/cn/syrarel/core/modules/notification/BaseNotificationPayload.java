package cn.syrarel.core.modules.notification;

/**
 * The title and text of a notification, as the push extras carry them.
 */
public class BaseNotificationPayload {
    private String title;
    private String content;

    /**
     * There are no setters, so either getter returns null when the field was never filled.
     */
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
