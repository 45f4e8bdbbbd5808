/*
 * Hosts one course's home screen: reads the course from the launching intent, builds a title view
 * model and a home view model, and chooses the initial tab or screen from the intent's action
 * extra. Students get a bottom tab bar whose selection events come back over EventBus and switch
 * content through the home view model; teachers stay on the "my" tab and are routed to other
 * screens. Title menu actions (service, modify, finish, delete, exit, open) reach it through the
 * CourseHomeTitleViewModelCallBack callback and open confirmation dialogs before calling the home
 * view model. It listens on three channels: EventBus, the CourseEvent observable, and a local
 * broadcast for course deletion. All three are registered in onCreate and released in onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.CourseHomeBottomTabView;
import cn.syrarel.yxy.view.MyFragmentListGroupView;
import cn.syrarel.yxy.viewmodel.CourseHomeTitleViewModel;
import cn.syrarel.yxy.viewmodel.CourseHomeTitleViewModelCallBack;
import cn.syrarel.yxy.viewmodel.CourseHomeViewModel;
import cn.syrarel.yxy.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.CourseActivityDTOListBean;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

public class CourseHomeActivity extends BaseActivity
    implements IEventBus, Observer, CourseHomeTitleViewModelCallBack {
  /**
   * Used as the intent extra key whose value names the tab or screen to open first, one of the
   * *_CLICK tags below.
   */
  public static final String ACTION_DEFAULT = "ACTION_DEFAULT";
  /**
   * Posted as a plain String on EventBus to ask this screen to open course editing.
   */
  public static final String ACTION_COURSE_MODEIFY = "ACTION_COURSE_MODEIFY";

  public static final String TEXTBOOK_CLICK = "textbook_click";
  public static final String RESOURCE_CLICK = "recource_click";
  public static final String HOMEWORK_CLICK = "homework_click";
  public static final String DISCUSS_CLICK = "discuss_click";
  public static final String LIVE_CLICK = "live_click";
  public static final String ACTIVTY_CLICK = "activity_click";
  public static final String MY_CLICK = "my_click";

  /**
   * Static so that other screens can read the course currently open. Each onCreate and onResume
   * sets it, so the most recently shown home screen wins.
   */
  public static BaseCourseModel courseModel;
  /**
   * Per-instance copy of the course, used by onResume to restore the shared static field.
   */
  private BaseCourseModel mCourseModel;
  public static String COURSE_MODEL = "course_model";
  /**
   * Local broadcast action that makes this screen close when its course is deleted elsewhere.
   */
  private final String COURSE_DELETE = "UNotificationNameCourseDelete";
  private BroadcastReceiver receiver;
  private CourseHomeTitleViewModel mViewModel;
  private CourseHomeViewModel mHomeViewModel;
  /**
   * Tag of the tab currently shown, updated by setTabSelection and by bottom tab events.
   */
  private String currFragTag;
  private ActivityCourseHomeBinding mBinding;
  private List<Integer> reminderImageNames = new ArrayList<>();
  /**
   * Index into getReminderImageNames of the image currently shown, from 0 to the list size minus
   * one.
   */
  private int curReminderImgVIndex = 0;

  public List<Integer> getReminderImageNames() {
    // Filled on first call with four images; later calls return the same list unchanged.
    if (reminderImageNames.size() == 0) {
      reminderImageNames.add(R.drawable.weike_info1);
      reminderImageNames.add(R.drawable.weike_info2);
      reminderImageNames.add(R.drawable.weike_info3);
      reminderImageNames.add(R.drawable.weike_info4);
      return reminderImageNames;
    } else {
      return reminderImageNames;
    }
  }

  public static Intent intent(Context context) {
    return new Intent(context, CourseHomeActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers the deletion broadcast receiver before anything else so a deletion arriving during
    // setup still closes the screen.
    initData();
    eventBusRegister();
    CourseHomeActivity.courseModel =
        (BaseCourseModel) getIntent().getSerializableExtra(CourseHomeActivity.COURSE_MODEL);
    mCourseModel = CourseHomeActivity.courseModel;
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_home);
    mHomeViewModel = new CourseHomeViewModel(this, mBinding);
    mViewModel = new CourseHomeTitleViewModel(this, CourseHomeActivity.courseModel, mBinding, this);
    // The extra read here is keyed by ACTION_DEFAULT, and its value is one of the *_CLICK tags.
    String action = getIntent().getStringExtra(CourseHomeActivity.ACTION_DEFAULT);
    mBinding.bottomTableLayout.setVisibility(mAccount.isStu() ? View.VISIBLE : View.GONE);
    boolean isStu = mAccount.isStu();
    mBinding.lin1.setVisibility(isStu ? View.VISIBLE : View.GONE);
    // Case choice: with no action every user starts on the "my" tab; a student with an action
    // opens that bottom tab; a teacher with an action stays on "my" and is sent to the matching
    // detail screen, or to nothing for other tags.
    if (TextUtils.isEmpty(action)) {
      setTabSelection(MY_CLICK);
    } else if (isStu) {
      mBinding.bottomTableLayout.setDefault(action);
    } else {
      setTabSelection(MY_CLICK);
      switch (action) {
        case TEXTBOOK_CLICK:
          ActivityRouter.courseAppDetail(this, CourseHomeActivity.TEXTBOOK_CLICK);
          break;
        case RESOURCE_CLICK:
          ActivityRouter.courseResourceDetail(this, null, -1);
          break;
        case ACTIVTY_CLICK:
          ActivityRouter.courseAppDetail(this, CourseHomeActivity.ACTIVTY_CLICK);
          break;
        default:
          break;
      }
    }
    // Subscribes to CourseEvent so a REFRESH notification redraws the title area; removed again in
    // onDestroy.
    CourseEvent.getInstance().addObserver(this);
    // Only teacher-side courses record the entry and may show the invitation welcome dialog.
    if (this.courseModel instanceof CourseModelTea) {
      mHomeViewModel.saveEnterData(this.courseModel.getId());
      // The welcome dialog appears only when all three conditions on registration mode, entered
      // flag and publish status hold.
      if (mAccount.getUser().registerMode != 1 && !(
          (CourseModelTea) courseModel).isEntered() && ((CourseModelTea) courseModel).getPublishStatus() != 3) {
        //这是被邀进的课程
        showPop((CourseModelTea) this.courseModel);
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Puts this instance's course back into the static field, since another home screen opened on
    // top may have replaced it.
    CourseHomeActivity.courseModel = mCourseModel;
  }

  private void initData() {
    receiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // A deletion notice records an analytics event, tells CourseEvent observers to update, and
        // closes this screen.
        if (COURSE_DELETE.equals(intent.getAction())) {
          UmengRecordUtil.getInstance().startRecord("course_delete");
          CourseEvent.getInstance().notifyObserverUpdate();
          CourseHomeActivity.this.finish();
        }
      }
    };
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(COURSE_DELETE);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
  }

  /**
   * Builds the welcome dialog, choosing the role name and text in order admin, then assistant,
   * then teacher as the fallback.
   */
  private void showPop(CourseModelTea courseModelTea) {
    MyDialog dialog = (MyDialog) CommonUtils.getDialog(this, R.layout.view_course_home_pop);
    dialog.setWidthPercent(80);
    TextView roleTv = dialog.findViewById(R.id.role_tv);
    TextView title = dialog.findViewById(R.id.title);
    title.getPaint().setFakeBoldText(true);
    roleTv.getPaint().setFakeBoldText(true);
    TextView contentTv = dialog.findViewById(R.id.content);
    TextView confirm = dialog.findViewById(R.id.confirm);
    TextView cancel = dialog.findViewById(R.id.cancel);
    if (courseModelTea.isAdmin()) {
      roleTv.setText(
          String.format(getResources().getString(R.string.remind_welcome_join_course_role),
              getResources().getString(R.string.course_manager)));
      contentTv.setText(getResources().getString(R.string.remind_welcome_join_course_admin));
    } else if (courseModelTea.isAssistant()) {
      roleTv.setText(
          String.format(getResources().getString(R.string.remind_welcome_join_course_role),
              getResources().getString(R.string.assistant)));
      contentTv.setText(getResources().getString(R.string.remind_welcome_join_course_assistant));
    } else {
      roleTv.setText(
          String.format(getResources().getString(R.string.remind_welcome_join_course_role),
              getResources().getString(R.string.teacher)));

      contentTv.setText(getResources().getString(R.string.remind_welcome_join_course_tea));
    }
    confirm.setOnClickListener(v -> {
      // Confirm opens the course's "more" web page with the current user id, course id and role,
      // then closes the dialog.
      H5Router.courseHomeMore(this, mAccount.getUserID(), courseModel.getId(),
          mAccount.getUser().getRole());
      // Dismisses through the dialog held by CommonUtils rather than the local variable.
      CommonUtils.dialog.dismiss();
    });
    cancel.setOnClickListener(v -> {
      CommonUtils.dialog.dismiss();
    });
  }

  /**
   * Bottom tab clicks arrive here; the tag both switches the content and is remembered as the
   * current tab.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(CourseHomeBottomTabView.CourseHomeBottomTabViewEvent event) {
    String tag = event.getTag();
    setTabSelection(tag);
    currFragTag = tag;
  }

  /**
   * Every String posted on the default EventBus reaches this method; only ACTION_COURSE_MODEIFY
   * acts, and only when the course is a CourseModel.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void receiveEventBus(String actionName) {
    if (actionName.equals(ACTION_COURSE_MODEIFY)) {
      if (courseModel instanceof CourseModel) {
        ActivityRouter.createCourse(CourseHomeActivity.this, (CourseModel) courseModel);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
    // When the item picked in a list group is an activity entry, the bottom bar jumps to the
    // textbook tab.
    if (event.getData() instanceof CourseActivityDTOListBean) {
      mBinding.bottomTableLayout.setDefault(CourseHomeActivity.TEXTBOOK_CLICK);
    }
  }

  /**
   * The home view model swaps the visible content for the tag, and the tag is kept so the current
   * tab is known.
   */
  private void setTabSelection(String tabTag) {
    mHomeViewModel.setTabSelection(tabTag);
    this.currFragTag = tabTag;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check covers teardown before onCreate has created the view model; pending loads are
    // cancelled so they don't report to a destroyed screen.
    if (mHomeViewModel != null) {
      mHomeViewModel.cancelLoad();
    }
    eventBusUnregister();
    if (receiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    CourseEvent.getInstance().deleteObserver(this);
  }

  @Override public void eventBusRegister() {
    EventBus.getDefault().register(this);
  }

  @Override public void eventBusUnregister() {
    EventBus.getDefault().unregister(this);
  }

  @Override public void update(Observable o, Object arg) {
    if (o instanceof CourseEvent) {
      // Only REFRESH notifications redraw the title; other notification types are ignored.
      if (arg == CourseEvent.NotifyType.REFRESH) {
        mViewModel.initView();
      }
    }
  }

  @Override public void service() {
    // smart
    ActivityRouter.smartService(this);
  }

  /**
   * Editing opens only for CourseModel courses; other course types leave this as a no-op.
   */
  @Override public void modifyCourse() {
    if (this.courseModel instanceof CourseModel) {
      ActivityRouter.createCourse(CourseHomeActivity.this, (CourseModel) courseModel);
    } else {
      return;
    }
  }

  @Override public void finishCourse() {
    showFinishPop();
  }

  /**
   * Asks for confirmation first; only the confirm button sends the delete request for the current
   * course id.
   */
  @Override public void deleteCourse() {
    // delete course
    new RemindAlertDialog(this).setTitleText(getResources().getString(R.string.hint))
        .setContentText(getResources().getString(R.string.remind_delete_course))
        .setConfirmText(getResources().getString(R.string.comfirm))
        .setConfirmTextColor(getResources().getColor(R.color.main_color))
        .setCancelText(getResources().getString(R.string.cancel)).setCancelClickListener(
        RemindAlertDialog::dismiss).setConfirmClickListener(mDialog -> {
      mDialog.dismiss();
      mHomeViewModel.deleteCourse(courseModel.getId());
    }).show();
  }

  /**
   * Asks for confirmation, then asks the home view model to remove the student from the course's
   * class, using the course's class id.
   */
  @Override public void exitClass() {
    // exit course
    new RemindAlertDialog(this).setTitleText(getResources().getString(R.string.hint))
        .setContentText(getResources().getString(R.string.remind_exit_course))
        .setConfirmText(getResources().getString(R.string.comfirm))
        .setConfirmTextColor(getResources().getColor(R.color.main_color))
        .setCancelText(getResources().getString(R.string.cancel))
        .setCancelClickListener(RemindAlertDialog::dismiss).setConfirmClickListener(mDialog -> {
      mDialog.dismiss();
      mHomeViewModel.exitClass(((CourseModelStu) this.courseModel).getClassId(),
          new Handler.Callback() {
            @Override public boolean handleMessage(Message msg) {
              // A result code of 4 picks the success message; any other code picks the "waiting
              // for review" message.
              final int what = msg.what;
              final RemindAlertDialog remindAlertDialog =
                  new RemindAlertDialog(CourseHomeActivity.this).setTitleText(
                      getResources().getString(R.string.hint)).setContentText(getResources()
                      .getString(what == 4 ? R.string.remind_exit_course_success
                          : R.string.remind_exit_course_wait_for_review))
                      .setConfirmTextColor(getResources().getColor(R.color.main_color))
                      .setConfirmText(getResources().getString(R.string.ok))
                      .showCancelButton(false)
                      .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                        @Override public void onClick(RemindAlertDialog mRemindAlertDialog) {
                          mRemindAlertDialog.dismiss();
                          // Only on code 4 are observers told to update and the screen closed;
                          // otherwise the dialog just closes.
                          if (what == 4) {
                            CourseEvent.getInstance().notifyObserverUpdate();
                            CourseHomeActivity.this.finish();
                          }
                        }
                      });
              remindAlertDialog.changeAlertType(RemindAlertDialog.WARNING_TYPE);
              remindAlertDialog.show();
              // Returns false, so the message is not reported as handled.
              return false;
            }
          });
    }).show();
  }

  @Override public void openClass() {
    //open course
    H5Router.courseHomeMore(this, mAccount.getUserID(), courseModel.getId(),
        mAccount.getUser().getRole());
  }

  /**
   * Confirmation dialog for ending the course; confirm sends the end request for the current
   * course id and then dismisses.
   */
  private void showFinishPop() {
    MyDialog dialog = (MyDialog) CommonUtils.getDialog(this, R.layout.view_course_home_finish);
    dialog.setWidthPercent(80);
    TextView confirm = dialog.findViewById(R.id.confirm);
    TextView cancel = dialog.findViewById(R.id.cancel);
    confirm.setOnClickListener(v -> {
      mHomeViewModel.endCourse(courseModel.getId());
      CommonUtils.dialog.dismiss();
    });
    cancel.setOnClickListener(v -> {
      CommonUtils.dialog.dismiss();
    });
  }

  private void showReminderPop() {
    MyDialog dialog = (MyDialog) CommonUtils.getDialog(this, R.layout.view_weike_first_remind);
    ImageView reminder_imageView = dialog.findViewById(R.id.reminder_imageView);
    ImageView close_img = dialog.findViewById(R.id.close_img);
    close_img.setOnClickListener(v -> {
      dialog.dismiss();
    });
    Button left_btn = dialog.findViewById(R.id.left_btn);
    left_btn.setOnClickListener(v -> {
      changeDialogImage(reminder_imageView, -1);
    });
    Button right_btn = dialog.findViewById(R.id.right_btn);
    right_btn.setOnClickListener(v -> {
      changeDialogImage(reminder_imageView, 1);
    });
  }

  /**
   * Steps the reminder image by one in the given direction and ignores steps past either end; with
   * four images, forward at index 3 checks 4 > 3 and returns, and backward at index 0 returns.
   */
  private void changeDialogImage(ImageView reminder_imageView, int forward) {
    if (forward < 0) {
      if (curReminderImgVIndex < 1) {
        return;
      } else {
        // The image is set to the neighbouring entry before the index moves, so the index always
        // names the image being shown.
        reminder_imageView.setImageResource(getReminderImageNames().get(curReminderImgVIndex - 1));
        curReminderImgVIndex--;
      }
    } else {
      if ((curReminderImgVIndex + 1) > (getReminderImageNames().size() - 1)) {
        return;
      } else {
        reminder_imageView.setImageResource(getReminderImageNames().get(curReminderImgVIndex + 1));
        curReminderImgVIndex++;
      }
    }
  }
}
