/*
 * Holds three values and joins them into the query string of a frequent-questions request.
 */
package cn.lorrolor.conversation.send;

/** The query of a request for a desk's frequent questions. */
public class NFastQuestion {
    private final String siteId;
    private final String groupId;
    private final String customerId;

    public NFastQuestion(String siteId, String groupId, String customerId) {
        this.siteId = siteId;
        this.groupId = groupId;
        this.customerId = customerId;
    }

    public String getParam() {
        // A null group or customer becomes empty, while a null site id is written as "null":
        // ("s1", null, "c") gives "siteid=s1&groupid=&customerid=c".
        return "siteid=" + siteId + "&groupid=" + (groupId == null ? "" : groupId)
                + "&customerid=" + (customerId == null ? "" : customerId);
    }
}
