/*
 * Single callback a chapter detail title bar uses to go back.
 */
package cn.syrarel.yxy.course.viewmodel;

public interface ChapterDetailTitleViewModelCallBack {

    /**
     * 返回
     */
    void back();
}
