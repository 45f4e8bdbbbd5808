/*
 * Lets the feedback screen's host close the screen or react to sent feedback.
 */
package cn.syrarel.yxy.viewmodel;

public interface FeedBackViewModelCallBack {
    void finish();
    void succeed();
}
