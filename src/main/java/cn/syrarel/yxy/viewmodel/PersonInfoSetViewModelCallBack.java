/*
 * Outcome hooks for the field editor: saved, closed without saving, or save failed.
 */
package cn.syrarel.yxy.viewmodel;

public interface PersonInfoSetViewModelCallBack {
    void succeed();
    void finish();
    void failed();
}
