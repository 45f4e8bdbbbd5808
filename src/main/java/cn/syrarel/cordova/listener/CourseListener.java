package cn.syrarel.cordova.listener;

/**
 * The course, class, lesson and year that the next course web page opened from a class list
 * works on.
 */
public class CourseListener {
    private static String courseId;
    private static int classId;
    private static int lessonId;
    private static int year;

    /**
     * Each call replaces all four values at once. Being static, they are shared across the app and
     * last only as long as the process.
     */
    public static void setClassCourseLesson(String courseId, int classId, int lessonId, int year) {
        CourseListener.courseId = courseId;
        CourseListener.classId = classId;
        CourseListener.lessonId = lessonId;
        CourseListener.year = year;
    }
}
