/*
 * Actions that the course home title bar hands off to its host screen.
 */
package cn.syrarel.yxy.viewmodel;

public interface CourseHomeTitleViewModelCallBack {
    void modifyCourse();
    void finishCourse();
    void deleteCourse();
    void openClass();
    void exitClass();
    void service();
}
