/*
 * Lets the detail view model ask its host screen to go back.
 */
package cn.syrarel.yxy.course.viewmodel;

public interface MyCourseDetailViewModelCallBack {
    abstract void back();
}
