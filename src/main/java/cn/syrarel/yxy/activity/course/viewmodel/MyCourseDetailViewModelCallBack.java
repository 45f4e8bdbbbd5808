/*
 * Callback the course detail view model uses when back is pressed during course loading.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

public interface MyCourseDetailViewModelCallBack {
    void  back();
}
