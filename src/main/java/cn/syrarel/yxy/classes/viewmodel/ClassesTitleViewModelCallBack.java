/*
 * Callback fired when the class title bar's right button is clicked.
 */
package cn.syrarel.yxy.classes.viewmodel;

public interface ClassesTitleViewModelCallBack {

    void joinOrCreate();
}
