/*
 * Shows the bookmark list of a course through MarkViewModel and handles the list's events from the
 * event bus. A row tap routes to the course page that the bookmark marks, and a delete tap asks
 * the view model to remove that bookmark. The activity registers itself with the default EventBus
 * before the layout is built and unregisters in onDestroy, implementing IEventBus for that.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityMarkLayoutBinding;
import cn.syrarel.yxy.view.MarkActivityView;
import cn.syrarel.yxy.viewmodel.MarkViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程菜单: the bookmarks of the textbook opened from its detail page (IntentKeyStoreCourse).
 */
public class MyStoreCourseMenuItemActivity extends BaseActivity implements IEventBus {

  public static Intent intent(Context context) {
    return new Intent(context, MyStoreCourseMenuItemActivity.class);
  }

  private ActivityMarkLayoutBinding mBinding;
  private MarkViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    eventBusRegister();
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mark_layout);
    // The view model gets the binding and this activity; it is kept in a field so that delete
    // events can reach it.
    mViewModel = new MarkViewModel(mBinding, this);
  }

  /**
   * 书签列表事件: open the marked page, or delete a bookmark
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(MarkActivityView.MarkModel event) {
    // Tags other than these two are ignored.
    switch (event.getTag()) {
      case MarkActivityView.MARK_LIST_ITEM_CLICK:
        // The event carries the page position map the router needs to open the marked page.
        ActivityRouter.markToCourseLearn(event.getPageIndexMap(), this);
        break;
      case MarkActivityView.MARK_DELETE_MARK_CLICK:
        // The event supplies the list position of the bookmark to delete.
        mViewModel.deleteBookMark(event.getDeleteMarkPosition());
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    eventBusUnregister();
  }

  @Override
  public void eventBusRegister() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void eventBusUnregister() {
    EventBus.getDefault().unregister(this);
  }
}
