/*
 * Single-method listener that ModifyInfoTitleViewModel calls when its right title button is
 * tapped.
 */
package cn.syrarel.yxytea.viewmodel;

public interface ModifyInfoTitleViewModelCallBack {
    void onConfirm();
}
