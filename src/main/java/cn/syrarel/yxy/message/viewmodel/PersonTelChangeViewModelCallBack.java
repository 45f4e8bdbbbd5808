/*
 * Lets the view model report a completed change or ask the host to close.
 */
package cn.syrarel.yxy.message.viewmodel;

public interface PersonTelChangeViewModelCallBack {
    void succeed();

    void failed();

    void finish();
}
