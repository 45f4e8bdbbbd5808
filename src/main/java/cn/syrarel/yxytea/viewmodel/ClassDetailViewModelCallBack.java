/*
 * Single-method listener whose onDeleteClassSuccessed takes no arguments and returns nothing.
 */
package cn.syrarel.yxytea.viewmodel;

public interface ClassDetailViewModelCallBack {
    void onDeleteClassSuccessed();
}
