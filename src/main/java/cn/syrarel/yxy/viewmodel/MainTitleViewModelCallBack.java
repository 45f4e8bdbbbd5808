/*
 * Receives click events forwarded from the main title bar, including the title-text toggle that
 * carries the current portal's id.
 */
package cn.syrarel.yxy.viewmodel;

import android.view.View;

public interface MainTitleViewModelCallBack {
    void onLeftButtonClick(View v);

    void onMiddleButtonClick(View v);

    void onRightButtonClick(View v);

    /**
     * 点击标题文字来控制popwindow的显示隐藏
     *
     * @param isShowing    是否显示popwindow
     * @param portalNameId 当前门户的id
     */
    void onTitleTextClick(boolean isShowing, int portalNameId);
}
