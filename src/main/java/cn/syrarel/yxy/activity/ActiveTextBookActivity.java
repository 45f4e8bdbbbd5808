/*
 * Screen for entering a textbook's code. It listens on the default EventBus for events from the
 * two input views, ActiveTextBookView and ActiveTextBookSecView, and forwards each code to
 * ActiveTextBookViewModel to search or to activate. The view model receives the optional
 * TextBookDto from the intent and is cancelled when the screen is destroyed.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityActiveTextBookBinding;
import cn.syrarel.yxy.view.ActiveTextBookSecView;
import cn.syrarel.yxy.view.ActiveTextBookView;
import cn.syrarel.yxy.viewmodel.ActiveTextBookViewModel;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBookDto;

/**
 * 激活课本: enter a textbook's code, look it up, then activate it. Opened with a textbook
 * (IntentKeyTextBook) from a course, the code must be that textbook's.
 */
public class ActiveTextBookActivity extends BaseActivity implements IEventBus {

  public static Intent intent(Context context) {
    return new Intent(context, ActiveTextBookActivity.class);
  }

  private ActivityActiveTextBookBinding mBinding;
  private ActiveTextBookViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration happens here in onCreate and is undone in onDestroy through eventBusUnregister.
    eventBusRegister();
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_active_text_book);
    // This is null when the screen is opened through intent(), which puts no extra; the view model
    // receives it as it is.
    TextBookDto textBookDto = (TextBookDto) getIntent().getSerializableExtra(IntentKeyTextBook);
    mViewModel = new ActiveTextBookViewModel(this, mBinding, textBookDto);
    initView();
  }

  private void initView() {
    TitleView titleView = mBinding.titleView;
    titleView.showBackButton();
    titleView.setTitle(R.string.active_text_book_title);
  }

  /**
   * 输入激活码页: search the code, then activate the textbook found
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(ActiveTextBookView.ActiveTextBookViewEvent event) {
    // The search tag only looks the code up, and the active tag activates it; any other tag is
    // ignored.
    switch (event.getTag()) {
      case ActiveTextBookView.ACTIVE_TEXT_BOOK_VIEW_SEARCH:
        mViewModel.search(event.getCode());
        break;
      case ActiveTextBookView.ACTIVE_TEXT_BOOK_VIEW_ACTIVE:
        mViewModel.active(event.getCode());
        break;
    }
  }

  /**
   * 课程内激活页: the search activates when the code is the course's textbook
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(ActiveTextBookSecView.ActiveTextBookSecViewEvent event) {
    // Only the search tag is handled for this view, and any other tag is ignored.
    switch (event.getTag()) {
      case ActiveTextBookSecView.ACTIVE_TEXT_BOOK_SEC_VIEW_SEARCH:
        mViewModel.search(event.getCode());
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the view model's pending loads so their results do not reach a screen that is gone.
    mViewModel.cancelLoad();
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
