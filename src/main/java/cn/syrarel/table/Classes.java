/*
 * Maps one row of c_class_tab through the xutils annotations, with classID as the key. Each field
 * is a plain property with a matching getter and setter, and none of them is computed or checked
 * here. The class is Serializable, so a whole row can be put into an Intent extra or a Bundle and
 * read back on the other side.
 */
package cn.syrarel.table;

import java.io.Serializable;

import services.table.UserDbModel;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A class row of the per-user database (c_class_tab); the membership of a user is in ClassUser.
 */
@Table(name = "c_class_tab")
public class Classes extends UserDbModel implements Serializable {
    /**
     * This is the primary key, mapped to column classID; ClassUser carries a field of the same
     * name.
     */
    @Id(column = "classID")
    private int classID;
    private String name;
    private String className;
    private String title;
    private String code;
    /**
     * The year is kept as text, and showYear is a separate flag stored next to it.
     */
    private String year;
    /**
     * A primitive boolean has no null, so a row that never set it reads false.
     */
    private boolean showYear;
    private int status;
    private int students;
    private int life;
    private String groupID;
    private String teaname;
    private int userID;
    /**
     * This is a boxed Long, so it can be null; unboxing a null into a long, as in long t =
     * getCreateDate(), throws NullPointerException.
     */
    private Long createDate;
    private int applycount;
    private int activityid;
    private String activity;
    /**
     * This is a single String; this class does not split or parse it.
     */
    private String coursesID;
    /**
     * joinClassApproval is a String while exitClassApproval below is an int, so code reading the
     * two must treat them differently.
     */
    private String joinClassApproval;
    private int exitClassApproval;
    private String rePractice;
    private String showAnswer;
    private String inzht;
    /**
     * Without a serialVersionUID, Java derives one from the class's shape, so adding or removing a
     * field changes it and older serialized forms of this class no longer deserialize.
     */
    private String zzhxl;

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudents() {
        return students;
    }

    public void setStudents(int students) {
        this.students = students;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * Returns the stored Long as is, including null.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getApplycount() {
        return applycount;
    }

    public void setApplycount(int applycount) {
        this.applycount = applycount;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCoursesID() {
        return coursesID;
    }

    public void setCoursesID(String coursesID) {
        this.coursesID = coursesID;
    }

    public String getJoinClassApproval() {
        return joinClassApproval;
    }

    public void setJoinClassApproval(String joinClassApproval) {
        this.joinClassApproval = joinClassApproval;
    }

    public int getExitClassApproval() {
        return exitClassApproval;
    }

    public void setExitClassApproval(int exitClassApproval) {
        this.exitClassApproval = exitClassApproval;
    }

    public String getRePractice() {
        return rePractice;
    }

    public void setRePractice(String rePractice) {
        this.rePractice = rePractice;
    }

    public String getShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(String showAnswer) {
        this.showAnswer = showAnswer;
    }

    public String getInzht() {
        return inzht;
    }

    public void setInzht(String inzht) {
        this.inzht = inzht;
    }

    public String getZzhxl() {
        return zzhxl;
    }

    public void setZzhxl(String zzhxl) {
        this.zzhxl = zzhxl;
    }
}
