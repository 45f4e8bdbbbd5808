/*
 * Callbacks the host of SystemMessageViewModel implements: two id actions, a URL opener and three
 * notifications.
 */
package cn.syrarel.yxy.message.viewmodel;

public interface SystemMessageViewModelCallBack {
    void work(String id);

    void resource(String id);

    void openUnknownWeb(String url);

    void classAllAp();

    void courseChanged();

    void classesChanged();
}
