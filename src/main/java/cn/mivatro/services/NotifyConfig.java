/*
 * Holds string constants used as notification names; one marks a course finishing.
 */
package cn.mivatro.services;

public class NotifyConfig {
    /** 课程结束 */
    public final static String U_NOTIFICATION_NAME_COURSE_FINISH = "UNotificationNameCourseFinish";
}
