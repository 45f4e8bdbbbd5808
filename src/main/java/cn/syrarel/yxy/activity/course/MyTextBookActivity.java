/*
 * Lists the user's textbooks through MyTextBookViewModel. The list reloads on two triggers: a
 * refresh event posted by the list view over EventBus, and a REFRESH_COURSE_TEXTBOOK notification
 * from the shared TextBookEvent observable. An item click opens either the course detail screen or
 * the textbook detail screen, depending on the item's associated flag. The title bar's right
 * button opens textbook activation. Both subscriptions are made in onCreate and removed in
 * onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.MyTextBookViewModel;
import cn.syrarel.yxy.activity.course.views.MyTextBookView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookBinding;
import cn.syrarel.yxy.event.my.TextBookEvent;
import cn.syrarel.yxy.widget.TitleView;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBookMyDto;

/**
 * 我的教材
 */
public class MyTextBookActivity extends BaseActivity implements IEventBus, Observer {


  public static Intent intent(Context context) {
    return new Intent(context, MyTextBookActivity.class);
  }

  private ActivityMyTextBookBinding mBinding;
  private MyTextBookViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with deleteObserver in onDestroy so the shared observable does not keep notifying a
    // destroyed activity.
    TextBookEvent.getInstance().addObserver(this);
    eventBusRegister();
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_text_book);
    mViewModel = new MyTextBookViewModel(mBinding, this);
    initView();
  }

  private void initView() {
    TitleView titleView = mBinding.titleView;
    titleView.showBackButton();
    titleView.setTitle(R.string.my_text_book);
    titleView.setRightButtonText(R.string.activate_textbook, R.color.main_color, -1, -1);
    titleView.setRightButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes null instead of a textbook, unlike the detail screen, which passes its own DTO to
        // the same route.
        ActivityRouter.activateCourse(MyTextBookActivity.this ,null);
      }
    });
  }

  /**
   * 我的教材 事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(MyTextBookView.MyTextBookViewEvent event) {
    switch (event.getTag()) {
      case "MY_TEXT_BOOK_LIST_ON_REFRESH":
        mViewModel.loadData();
        break;
      case "MY_TEXT_BOOK_LIST_ON_ITEMCLICK":
        TextBookMyDto dto = event.getTextBookMyDto();
        if (dto != null) {
          // Copies the course name and type into the generic name and type fields, so a receiver
          // reading name and type sees the course's values.
          dto.setName(dto.getCourseName());
          dto.setType(dto.getCourseType());
          // An associated value of 0 opens the course detail screen with -1 for both extra
          // arguments; any other value opens the textbook detail screen.
          if(dto.getAssociated() == 0){
            ActivityRouter.mainToMyCourseDetail(this, dto, -1, -1);
          }else {
            ActivityRouter.myTextBookDetail(this, event.getTextBookMyDto());
          }
        }
        break;
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    TextBookEvent.getInstance().deleteObserver(this);
    eventBusUnregister();
  }

  @Override
  public void update(Observable o, Object arg) {
    // Notifications from other observables, and other notify types, are ignored.
    if (o instanceof TextBookEvent) {
      if (arg == TextBookEvent.NotifyType.REFRESH_COURSE_TEXTBOOK) {
        mViewModel.loadData();
      }
    }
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
