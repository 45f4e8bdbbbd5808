/*
 * Lets the title bar's confirm button ask its owner to save the current course selection.
 */
package cn.syrarel.yxytea.viewmodel;

public interface ClassCourseListTitleViewModelCallBack {
    void updateCheckedCourse();
}
