package cn.lorrolor.settings;

/** One ready answer of an agent. */
public class NFastResponseChildren {
    public String itemId;
    public String groupId;
    public String siteid;
    public String title;
    /**
     * Plain fields with no defaults: strings start null and numbers start at 0.
     */
    public String response;
    public int type;
    public int level;
    public int rank;
    public long createrTime;
}
