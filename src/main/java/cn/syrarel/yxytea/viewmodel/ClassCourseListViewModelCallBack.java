/*
 * Reports the number of currently selected courses to the screen that hosts the course list.
 */
package cn.syrarel.yxytea.viewmodel;

public interface ClassCourseListViewModelCallBack {
    void currCoursesSize(int size);
}
