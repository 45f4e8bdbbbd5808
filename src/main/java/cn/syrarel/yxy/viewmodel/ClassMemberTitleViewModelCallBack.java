/*
 * Called when the detail button in the class member title bar is tapped.
 */
package cn.syrarel.yxy.viewmodel;

public interface ClassMemberTitleViewModelCallBack {
    void classDetail();
}
