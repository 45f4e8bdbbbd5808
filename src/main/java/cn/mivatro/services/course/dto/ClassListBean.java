/*
 * Serializable description of a class a user may join (code, school, class and oc ids, class and
 * course names, and teaches), together with the response codes a join attempt can return.
 * getMessage turns such a code into an Android string resource id for the reminder text, so the
 * code-to-text mapping sits in one place.
 */
package cn.mivatro.services.course.dto;

import cn.mivatro.services.R;

import java.io.Serializable;

public class ClassListBean implements Serializable {

    /**
     * Codes run from 0 to 8 and getMessage matches them by value; a new code needs its own case
     * there, or it maps to no message.
     */
    public static final int CLASS_FAIL = 0;///失败
    public static final int CLASS_CAN_JOIN = 1;///可以 加入
    public static final int CLASS_CODE_WRONG = 2;///班级不存在或者班级码错误
    public static final int CLASS_DIFFERENT_ORG = 3;///班级所属机构与当前客户端实例所属机构不一致，不能添加
    public static final int CLASS_HAS_JOINED = 4;///已加入,开始学习
    public static final int CLASS_COURSE_FINISHED = 5;// 课程的使用期限已过，不能学习。
    public static final int CLASS_ALREADY_EXISTED = 6;  //  学习方案和课程一致的记录已经存在。
    public static final int CLASS_WAIT_FOR_REVIEW = 7;///审核中，尚未批准加入该班级。
    public static final int CLASS_WAIT_FOR_REVIEW_TO_ANOTHER = 8;///审核中，尚未批准加入其他班级。
    private String classCode;
    private String school;
    private int classId;
    private int ocId;
    private String className;
    private String courseName;
    private String teaches;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeaches() {
        return teaches;
    }

    public void setTeaches(String teaches) {
        this.teaches = teaches;
    }

    /**
     * Starts from 0 and assigns a resource id only for codes 2 through 8; CLASS_FAIL,
     * CLASS_CAN_JOIN and any value outside 0 to 8 fall through with 0, so 0 means no reminder text
     * was chosen. For example, response 4 returns R.string.remind_join_class_course_has_joined,
     * while response 9 returns 0.
     */
    public static int getMessage(int response) {
        int message = 0;
        switch (response) {
            case CLASS_FAIL:///失败
                break;
            case CLASS_CAN_JOIN:///可以 加入
                break;
            case CLASS_CODE_WRONG:///班级不存在或者班级码错误
                message = R.string.remind_join_class_course_code_wrong;
                break;
            case CLASS_DIFFERENT_ORG:///班级所属机构与当前客户端实例所属机构不一致，不能添加
                message =R.string.remind_join_class_course_different_org;
                break;
            case CLASS_HAS_JOINED:///已加入,开始学习
                message = R.string.remind_join_class_course_has_joined;
                break;
            case CLASS_COURSE_FINISHED:// 课程的使用期限已过，不能学习。
                message = R.string.remind_join_class_course_finished;
                break;
            case CLASS_ALREADY_EXISTED:/// 学习方案和课程一致的记录已经存在。
                message = R.string.remind_join_class_course_already_existed;
                break;
            case CLASS_WAIT_FOR_REVIEW:///审核中，尚未批准加入该班级。
                message = R.string.remind_join_class_course_wait_for_preview;
                break;
            case CLASS_WAIT_FOR_REVIEW_TO_ANOTHER:///审核中，尚未批准加入其他班级。
                message = R.string.remind_join_class_course_wait_for_preview_to_another;
                break;
        }
        return message;
    }
}
