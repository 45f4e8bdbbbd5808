/*
 * Shows the classes under one textbook, which is taken from the intent under TEXT_BOOK_DTO and
 * handed to MyTextBookDetailViewModel to load. A refresh event reloads the list. An item click
 * records a CLICK_COURSE analytics event, caches the textbook's course id with the clicked class
 * id, and opens CourseHomeActivity with that class model and ACTION_DEFAULT set to textbook_click.
 * EventBus registration is made in onCreate and removed in onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.MyTextBookDetailViewModel;
import cn.syrarel.yxy.activity.course.views.MyTextBookDetailView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookDetailBinding;
import cn.syrarel.yxy.fragment.textbook.TextBookCacheUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBookMyDto;

public class MyTextBookDetailActivity extends BaseActivity implements IEventBus {


  public static Intent intent(Context context) {
    return new Intent(context, MyTextBookDetailActivity.class);
  }

  public static final String TEXT_BOOK_DTO = "textBookMyDto";
  private ActivityMyTextBookDetailBinding mBinding;
  private MyTextBookDetailViewModel mViewModel;
  private TextBookMyDto textBookDto;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    eventBusRegister();
    textBookDto = (TextBookMyDto) getIntent().getSerializableExtra(TEXT_BOOK_DTO);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_text_book_detail);
    mViewModel = new MyTextBookDetailViewModel(textBookDto, mBinding, this);
    initView();
  }

  private void initView() {
    TitleView titleView = mBinding.titleView;
    mBinding.remind.setText(R.string.textbook_my_textbook_course);
    titleView.showBackButton();
    // The title is set only when a DTO arrived with a non-empty course name; otherwise the
    // layout's default title stays.
    if (textBookDto != null && !TextUtils.isEmpty(textBookDto.getCourseName()))
      titleView.setTitle(textBookDto.getCourseName());
  }

  /**
   * 我的课程教材详情 item 事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(MyTextBookDetailView.MyTextBookDetailViewEvent event) {
    switch (event.getTag()) {
      case "MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH":
        mViewModel.loadData();
        break;
      case "MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK":
        UmengRecordUtil.getInstance().startRecord("CLICK_COURSE");
        // Written before the course home screen starts, so the cached last textbook already points
        // at this course and class. This line reads textBookDto without the null check used in
        // initView.
        TextBookCacheUtil.saveLastTextBook(this, textBookDto.getCourseId(), event.getClassModel().getId());
        Intent intent = CourseHomeActivity.intent(this);
        intent.putExtra(CourseHomeActivity.COURSE_MODEL, event.getClassModel());
        intent.putExtra("ACTION_DEFAULT", "textbook_click");
        startActivity(intent);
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
