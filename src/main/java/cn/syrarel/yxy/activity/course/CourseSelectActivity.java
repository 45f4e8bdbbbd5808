/*
 * Lets the user pick a set of courses. CourseSelectViewModel holds the earlier and current
 * selections and loads the course list; it calls currCoursesSize so the right title button shows
 * the count. Form view events on EventBus update the selection and count, or trigger a reload. The
 * right button confirms: an unchanged selection just closes the screen, a change with an earlier
 * non-empty selection asks for confirmation before updateCheckedCourse, and a change with no
 * earlier selection saves directly. The activity registers on the bus in onCreate and unregisters
 * in onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.CourseSelectViewModel;
import cn.syrarel.yxy.activity.course.views.CourseSelectFormView;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBinding;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.viewmodel.CourseSelectViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSelectActivity extends BaseActivity implements IEventBus, CourseSelectViewModelCallBack {

    public static final String COURSE_ID = "course_id"; //课程id
    public static final String SELECTED_COURSE = "selectedCourse";
    private ActivityCourseSelectBinding mBinding;
    private TitleView titleView;
    private CourseSelectViewModel mViewModel;

    public static Intent intent(Context context) {
        return new Intent(context, CourseSelectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_select);
        initView();
        // Created after initView, but the right-button listener set there reads mViewModel only at
        // click time.
        mViewModel = new CourseSelectViewModel(this, this, mBinding);
    }

    private void initView() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.course_select_title);
        titleView.showBackButton();
        titleView.setRightButtonClickListener(v -> {
            // Nothing to save, so the screen closes without calling the view model.
            if (mViewModel.courseNotChanged()) {
                finish();
                return;
            } else {
                // A non-empty earlier selection means saving replaces existing courses, so the
                // user confirms first. Cancel only dismisses the dialog, keeping the pending
                // choice on screen. With an empty earlier list the change is saved at once without
                // a prompt.
                if (mViewModel.getmBeforeCourses().size() != 0) {
                    new RemindAlertDialog(this).setTitleText(getResources().getString(R.string.hint))
                            .setContentText(getResources().getString(R.string.course_select_change_remind))
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .setConfirmTextColor(getResources().getColor(R.color.main_color))
                            .setCancelText(getResources().getString(R.string.cancel))
                            .setCancelClickListener(
                                    dialog -> {
                                        dialog.dismiss();
                                    })
                            .setConfirmClickListener(
                                    dialog -> {
                                        mViewModel.updateCheckedCourse();
                                        dialog.dismiss();
                                    })
                            .show();
                } else {
                    mViewModel.updateCheckedCourse();
                }
            }

        });
        // Pulls initial focus onto the title bar rather than any focusable view below it.
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
    }

    /**
     * Fills the comfirm_num format string with the count, so a size of 3 puts "3" into the button
     * label. It is reached both from bus events and from the view model callback.
     */
    public void setCurrCoursesSize(int size) {
        titleView.setRightButtonText(String.format(getResources().getString(R.string.comfirm_num), String.valueOf(size)),
                R.color.main_color, -1, -1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseSelectFormView.CourseSelectFormViewEvent event) {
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

    /**
     * View model callback path for the same button label update as the item-click event.
     */
    @Override
    public void currCoursesSize(int size) {
        setCurrCoursesSize(size);
    }
}
