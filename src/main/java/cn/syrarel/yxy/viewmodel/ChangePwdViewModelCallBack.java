/*
 * Tells the screen that a password change has succeeded.
 */
package cn.syrarel.yxy.viewmodel;

public interface ChangePwdViewModelCallBack {
    void succeed();
}
