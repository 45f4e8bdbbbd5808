package cn.syrarel.table;

import java.util.Date;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A system notice received by push and kept in the user's database (s_sysnotify_tab): its
 * content id, type, text, the page or operation it opens, when it came and whether it was read.
 */
@Table(name = "s_sysnotify_tab")
public class SysNotify {
    @Id(column = "id")
    private int id;
    private String contentID;
    private Integer type;
    private String title;
    private String content;
    private String openUrl;
    private Integer operation;
    private long createTime;
    private Date notifyDate;
    private boolean readed;

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public Integer getOperation() {
        return operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNotifyDate(Date notifyDate) {
        this.notifyDate = notifyDate;
    }
}
