/*
 * Models one activity as parsed from the list service and as stored in the c_activity_tab table by
 * the loader, with helpers that classify it by its status and draft fields.
 */
package cn.syrarel.yxy.fragment.activity.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * The loader writes rows with saveOrUpdate and reads them sorted on create_time; the classes list
 * lives in a separate table and is reattached on read.
 */
@Table(name = "c_activity_tab")
public class ActivityItem implements Serializable {

    /**
     * Status codes overlap: "1" marks both a signed attendance and a writing task, so status is
     * only meaningful together with type.
     */
    public static final String STATUS_ATTENDANCE_NOT_SIGN = "0";//考勤未签到
    public static final String STATUS_ATTENDANCE_SIGN = "1";//考勤已签到
    public static final String STATUS_WRITE_WORK = "1";//书写作业
    public static final String STATUS_UPLOAD_WORK = "2";//上传作业
    public static final String STATUS_TEST_WORK = "3";//测试作业
    public static final String STATUS_SPOKEN_WORK = "4";//口语作业
    public static final String STATE_REFORM = "5";
    public static final String STATUS_FRONT_WORK = "6";//课前作业
    public static final String STATUS_AFTER_WORK = "7";//课后作业
    public static final String STATUS_GROUP_WORK = "8";//小组作业
    public static final String STATUS_NEW_PERSONAL_WORK = "9";//新建个人作业
    public static final String STATE_ATTENDANCE_ING = "1";//考勤进行中
    public static final String STATE_ATTENDANCE_END = "0";//考勤已结束
    /**
     * type is also copied into each class row, so class lookups can tell apart activities of
     * different types that share an id.
     */
    public static final int TYPE_ATTENDANCE = 1;
    public static final int TYPE_VOTE = 2;
    public static final int TYPE_WORK = 3;
    public static final int TYPE_INTERLOCUTION = 5;
    public static final int TYPE_LIVE = 6;

    /**
     * Local row key for the database; the server's activity id is kept in id.
     */
    @Id(column = "_id")
    private int _id;

    private int id;
    private long create_time;
    private String state;
    private String title;
    private int type;
    private int growth; // 活动积分
    private String gainState; // 获得状态
    /**
     * The loader stores these in their own table linked by activeId and type and restores them
     * with queryClassList.
     */
    private ArrayList<ClassesBean> classes;
    private boolean isView;
    /**
     * Copied from the enclosing group of the list response, not read from the activity itself.
     */
    private String publishDate;
    /**
     * Set only on the first activity of each publishDate group by the loader.
     */
    private boolean showMonth;
    private String status;
    private int allowDraft;//是否存草稿


    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsView() {
        return isView;
    }

    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    /**
     * Parses a single JSON object with Gson; the loader itself uses fastjson's parseArray for
     * lists.
     */
    public static ActivityItem objectFromData(String str) {

        return new Gson().fromJson(str, ActivityItem.class);
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getGainState() {
        return gainState;
    }

    public void setGainState(String gainState) {
        this.gainState = gainState;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one and kept, so later callers
     * share that same list.
     */
    public ArrayList<ClassesBean> getClasses() {
        if (null == classes)
            classes = new ArrayList<ClassesBean>();
        return classes;
    }

    public void setClasses(ArrayList<ClassesBean> classes) {
        this.classes = classes;
    }

    /**
     * An empty status also counts as personal work; a null status gives false.
     */
    public boolean isPersonalWork() {
        return STATUS_NEW_PERSONAL_WORK.equals(status) || "".equals(status);
    }

    /**
     * These checks read status alone, so a code such as "1" matches whatever the type.
     */
    public boolean isWriteWork() {
        return STATUS_WRITE_WORK.equals(status);
    }

    public boolean isUploadWork() {
        return STATUS_UPLOAD_WORK.equals(status);
    }

    public boolean isTestWork() {
        return STATUS_TEST_WORK.equals(status);
    }

    public boolean isSpokenWork() {
        return STATUS_SPOKEN_WORK.equals(status);
    }

    public boolean isGroupWork() {
        return STATUS_GROUP_WORK.equals(status);
    }

    public int getAllowDraft() {
        return allowDraft;
    }

    public void setAllowDraft(int allowDraft) {
        this.allowDraft = allowDraft;
    }

    /**
     * Only the value 1 enables drafts; 0 or any other number does not.
     */
    public boolean isDraft() {
        return 1 == allowDraft;
    }
}
