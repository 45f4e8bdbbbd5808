/*
 * Callbacks reporting whether a study record succeeded and that overall progress changed.
 */
package cn.syrarel.yxy.course.viewmodel;

public interface ChapterDetailListViewModelCallBack {

    /**
     * 学习记录是否成功
     */
    void studyRecordSuccess(boolean isSuccess);

    /**
     * 进度改变
     */
    void progressAllChanged();
}
