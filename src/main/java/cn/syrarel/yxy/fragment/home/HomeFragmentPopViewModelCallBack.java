/*
 * Lets the popup view model report that its popup was dismissed.
 */
package cn.syrarel.yxy.fragment.home;

public interface HomeFragmentPopViewModelCallBack {
    public void popDisMiss();
}
