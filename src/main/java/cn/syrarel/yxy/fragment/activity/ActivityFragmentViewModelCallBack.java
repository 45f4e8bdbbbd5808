/*
 * Lets the view model hand live-session creation back to its owning fragment.
 */
package cn.syrarel.yxy.fragment.activity;

public interface ActivityFragmentViewModelCallBack {

    /**
     * 开始直播
     * */
    void liveCreate();

    /**
     * 直播结束
     * */
    void liveCreateFinish();
}
