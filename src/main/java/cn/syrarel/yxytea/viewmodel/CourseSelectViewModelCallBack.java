/*
 * Single-method listener that receives one int through currCoursesSize.
 */
package cn.syrarel.yxytea.viewmodel;

public interface CourseSelectViewModelCallBack {
    void currCoursesSize(int size);
}
