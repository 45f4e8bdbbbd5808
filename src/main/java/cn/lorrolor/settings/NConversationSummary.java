package cn.lorrolor.settings;

/** A summary category an agent can give a conversation (children: its sub-categories as JSON). */
public class NConversationSummary {
    public String summaryid;
    public String parentid;
    public String siteid;
    public String content;
    /**
     * Sub-categories stay JSON text here; nothing in this class parses them.
     */
    public String children;
    public boolean isCommon;
    public int rank;
    public int type;
    public String creater;
    public String updater;
    public long createdTime;
    public long updatedTime;
    public long startTime;
    public long stopTime;
}
