/*
 * Callbacks a chapter detail screen gets for downloading all resources and clicking the resource
 * area.
 */
package cn.syrarel.yxy.course.viewmodel;

public interface ChapterDetailAllResourceViewModelCallBack {

    /**
     * 下载所有资源
     */
    void downloadAllResource();

    void allResourceRelaClick();
}
