/*
 * Declares no callbacks, so an implementer has no methods to provide.
 */
package cn.syrarel.yxy.viewmodel;

public interface MainBottomViewModelCallBack {

}
