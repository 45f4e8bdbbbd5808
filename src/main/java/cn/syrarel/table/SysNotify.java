/*
 * Maps one row of c_sysnotify_tab through the xutils annotations, with id as the key. type and
 * operation are nullable Integers that their getters turn into plain ints, with a missing value
 * reading as 0.
 */
package cn.syrarel.table;

import java.util.Date;

import services.table.UserDbModel;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A system notice that came as a push message, kept in the user's database until it is read.
 */
@Table(name = "c_sysnotify_tab")
public class SysNotify extends UserDbModel {
    @Id(column = "id")
    private int id;
    private String title;
    private String content;
    private String contentID;
    private String openUrl;
    /**
     * These two are boxed, so a stored row may hold no value; getType and getOperation map that
     * case to 0.
     */
    private Integer type;
    private Integer operation;
    private Date notifyDate;
    /**
     * This is a primitive long, so an unset time reads 0 rather than null.
     */
    private long createTime;
    /**
     * A new object starts with readed as false.
     */
    private boolean readed;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public int getType() {
        // Example: a notice saved with type null reads 0, the same as one saved with 0, so callers
        // cannot tell the two apart.
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getOperation() {
        return operation == null ? 0 : operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public void setNotifyDate(Date notifyDate) {
        this.notifyDate = notifyDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
