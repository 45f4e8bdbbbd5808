/*
 * Serializable bean for a class a user can join: code, school, ids, class and course names, and
 * teachers. It also defines the status codes returned when trying to join a class. The static
 * getMessage turns such a status code into the string resource id of the reminder to show.
 */
package services.course.dto;

import cn.syrarel.yxy.R;

import java.io.Serializable;

public class ClassListBean implements Serializable {
    /**
     * Join status codes 0 to 8. getMessage maps codes 2 through 8 to reminder texts, while
     * CLASS_FAIL (0) and CLASS_CAN_JOIN (1) get no text.
     */
    public static final int CLASS_FAIL = 0;
    public static final int CLASS_CAN_JOIN = 1;
    public static final int CLASS_CODE_WRONG = 2;
    public static final int CLASS_DIFFERENT_ORG = 3;
    public static final int CLASS_HAS_JOINED = 4;
    public static final int CLASS_COURSE_FINISHED = 5;
    public static final int CLASS_ALREADY_EXISTED = 6;

    public static final int CLASS_WAIT_FOR_REVIEW = 7;
    public static final int CLASS_WAIT_FOR_REVIEW_TO_ANOTHER = 8;

    private String classCode;
    private String school;
    private int classId;
    private int ocId;
    private String className;
    private String courseName;
    private String teaches;

    public ClassListBean() {
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getSchool() {
        return this.school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getClassId() {
        return this.classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getOcId() {
        return this.ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeaches() {
        return this.teaches;
    }

    public void setTeaches(String teaches) {
        this.teaches = teaches;
    }

    /**
     * Returns the R.string id for the given join state, or 0 when the state has no reminder.
     * CLASS_FAIL, CLASS_CAN_JOIN and any value outside 0 to 8 all fall through to default. For
     * example, getMessage(4) returns the has-joined reminder while getMessage(1) returns 0, so
     * callers should check for 0 before using the result as a resource id.
     */
    public static int getMessage(int state) {
        int message = 0;

        switch (state) {
            case ClassListBean.CLASS_DIFFERENT_ORG:
                message = R.string.remind_join_class_course_different_org;
                break;
            case ClassListBean.CLASS_CODE_WRONG:
                message = R.string.remind_join_class_course_code_wrong;
                break;
            case ClassListBean.CLASS_HAS_JOINED:
                message = R.string.remind_join_class_course_has_joined;
                break;
            case ClassListBean.CLASS_COURSE_FINISHED:
                message = R.string.remind_join_class_course_finished;
                break;
            case ClassListBean.CLASS_ALREADY_EXISTED:
                message = R.string.remind_join_class_course_already_existed;
                break;
            case ClassListBean.CLASS_WAIT_FOR_REVIEW:
                message = R.string.remind_join_class_course_wait_for_preview;
                break;
            case ClassListBean.CLASS_WAIT_FOR_REVIEW_TO_ANOTHER:
                message = R.string.remind_join_class_course_wait_for_preview_to_another;
                break;
            default:
                break;
        }
        return message;
    }
}
