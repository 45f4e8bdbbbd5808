/*
 * Plain data holder with public fields and no logic; fastResponses holds the answers that belong
 * to the group.
 */
package cn.lorrolor.settings;

import java.util.List;

/** A group of an agent's ready answers. */
public class NFastResponseBean {
    public String groupId;
    public String groupName;
    public String templateid;
    public String userid;
    public String remark;
    public String updater;
    public int level;
    public long createrTime;
    public long updateTime;
    public List<NFastResponseChildren> fastResponses;
}
