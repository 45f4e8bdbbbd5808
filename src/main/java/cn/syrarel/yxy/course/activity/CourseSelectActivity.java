/*
 * Lets the user pick a set of courses and confirm the pick from the title bar.
 * CourseSelectViewModel loads and holds the courses. The form view sends item-click and refresh
 * events over EventBus, and the view model can also report a count through
 * CourseSelectViewModelCallBack. Both paths end in setCurrCoursesSize, which puts the current
 * count on the confirm button. Confirming closes the screen when nothing changed, saves at once
 * when there was no earlier selection, and otherwise asks in a dialog first.
 */
package cn.syrarel.yxy.course.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.viewmodel.CourseSelectViewModel;
import cn.syrarel.yxy.course.views.CourseSelectFormView;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBinding;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.viewmodel.CourseSelectViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSelectActivity extends BaseActivity implements IEventBus, View.OnClickListener, CourseSelectViewModelCallBack {
    private ActivityCourseSelectBinding mBinding;
    private TitleView titleView;
    private CourseSelectViewModel mViewModel;
    public final static String SELECTED_COURSE = "selectedCourse";
    public final static String COURSE_ID = "course_id";

    public static Intent intent(Context context) {
        return new Intent(context, CourseSelectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers directly with EventBus; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_select);
        initView();
        // The view model is created after initView, which is fine because the title click handler
        // only reads mViewModel when it is clicked.
        mViewModel = new CourseSelectViewModel(this, this,mBinding);
    }

    private void initView() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.course_select_title);
        titleView.showBackButton();
        titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the selection is unchanged, confirming just closes the screen without saving.
                if (mViewModel.courseNotChanged()) {
                    finish();
                } else {
                    // A reminder dialog appears only when there was an earlier selection. With an
                    // empty earlier list, the new selection is saved at once.
                    if (mViewModel.getmBeforeCourses().size() != 0) {
                        //弹窗提醒
                        new RemindAlertDialog(CourseSelectActivity.this)
                                .setTitleText(CourseSelectActivity.this.getResources().getString(R.string.hint))
                                .setContentText(CourseSelectActivity.this.getResources().getString(R.string.course_select_change_remind))
                                .setConfirmText(getResources().getString(R.string.comfirm))
                                .setConfirmTextColor(CourseSelectActivity.this.getResources().getColor(R.color.main_color))
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog remindAlertDialog) {
                                        remindAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog remindAlertDialog) {
                                        // Confirm saves the selection and closes only the dialog.
                                        // Cancel closes the dialog without saving, so the user
                                        // stays on this screen.
                                        mViewModel.updateCheckedCourse();
                                        remindAlertDialog.dismiss();
                                    }
                                }).show();
                    } else {
                        mViewModel.updateCheckedCourse();
                    }
                }
            }
        });
        // 标题栏获取焦点，避免进入界面时输入法弹出
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
    }

    public void setCurrCoursesSize(int i) {
        // Fills the comfirm_num format with the count as text. For example, 3 selected courses
        // puts "3" into the confirm button label.
        titleView.setRightButtonText(String.format(CourseSelectActivity.this.getResources().getString(R.string.comfirm_num), String.valueOf(i)), R.color.main_color, -1, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseSelectFormView.CourseSelectFormViewEvent event) {
        // An item click makes the event's list the view model's current selection and shows its
        // size on the button. Tags not listed here do nothing.
        switch (event.getTag()) {
            case "COURSE_SELECT_VIEW_ITEM_CLICK":
                mViewModel.setCurrCourses(event.getmCurrCourses());
                setCurrCoursesSize(event.getmCurrCourses().size());
                break;

            case "COURSE_SELECT_VIEW_ON_REFRESH":
                onRefresh();
                break;
        }
    }

    private void onRefresh() {
        // Refresh from the form view reloads the courses through the view model.
        mViewModel.loadCourse();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void currCoursesSize(int size) {
        setCurrCoursesSize(size);
    }

}
