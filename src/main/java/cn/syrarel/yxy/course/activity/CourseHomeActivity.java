/*
 * Hosts the home screen of one course, given as a BaseCourseModel in the Intent under
 * COURSE_MODEL. onCreate wires three update channels: a local broadcast that closes the screen
 * when the course is deleted; EventBus subscriptions for bottom-tab clicks, a modify action and
 * list-item events; and a CourseEvent observer that rebuilds the title on REFRESH.
 * CourseHomeViewModel handles tab switching and CourseHomeTitleViewModel handles the title bar. A
 * teacher entering a course that is not yet marked entered sees a welcome dialog for their role.
 * onDestroy removes each of the three registrations made in onCreate.
 */
package cn.syrarel.yxy.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mivatro.services.activity.model.CourseActivityDTOListBean;
import cn.mivatro.services.course.dto.BaseCourseModel;
import cn.mivatro.services.course.dto.CourseModel;
import cn.mivatro.services.course.dto.CourseModelTea;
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
import cn.syrarel.yxy.view.CourseHomeTitleViewModel;
import cn.syrarel.yxy.view.MyFragmentListGroupView;
import cn.syrarel.yxy.viewmodel.CourseHomeViewModel;
import cn.syrarel.yxy.widget.MyDialog;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseHomeActivity extends BaseActivity implements IEventBus, Observer {

    /**
     * Intent extra key for the course to show; read once in onCreate.
     */
    public static String COURSE_MODEL = "course_model";
    /**
     * Intent extra key naming the tab to open first. When it is missing or empty, MY_CLICK is
     * selected.
     */
    public final static String ACTION_DEFAULT = "ACTION_DEFAULT";
    /**
     * EventBus string that asks for the course edit screen; handled in receiveEventBus(String).
     */
    public final static String ACTION_COURSE_MODEIFY = "ACTION_COURSE_MODEIFY";
    /**
     * Local broadcast action that makes this screen record an analytics event, notify CourseEvent
     * observers and finish.
     */
    private final String COURSE_DELETE = "UNotificationNameCourseDelete";

    /**
     * Static, so other screens can read the course that was shown last; each
     * CourseHomeActivity sets it in onCreate and onResume.
     */
    public static BaseCourseModel courseModel;
    /**
     * Per-instance copy of the course. onResume uses it to put the static field back after another
     * instance has overwritten it.
     */
    private BaseCourseModel mCourseModel;

    private CourseHomeViewModel mHomeViewModel;
    private CourseHomeTitleViewModel mViewModel;

    /**
     * Tab tags passed to setTabSelection and to the bottom tab layout. TEXTBOOK_CLICK is also
     * chosen when an activity entry is picked in the list view.
     */
    public final static String TEXTBOOK_CLICK = "textbook_click";
    public final static String MY_CLICK = "my_click";
    public final static String ACTIVTY_CLICK = "activity_click";
    public final static String RESOURCE_CLICK = "recource_click";

    /**
     * Tag of the tab selected last; both the tab-event path and setTabSelection update it.
     */
    private String currFragTag;
    private BroadcastReceiver receiver;

    private ActivityCourseHomeBinding mBinding;

    public static Intent intent(Context context) {
        return new Intent(context, CourseHomeActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delete receiver and the EventBus subscription are registered before the layout is
        // bound. onDestroy releases both.
        initData();
        eventBusRegister();
        courseModel = (BaseCourseModel) this.getIntent().getSerializableExtra(COURSE_MODEL);
        // The course is captured in a final local so the More click handler keeps this course even
        // after the static field is replaced.
        final BaseCourseModel course = courseModel;
        mCourseModel = course;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_home);
        mHomeViewModel = new CourseHomeViewModel(this, mBinding);
        // The title view model gets the course and a More listener. That listener opens the
        // course-more H5 page with the user ID, the course ID and the user's role.
        mViewModel = new CourseHomeTitleViewModel(this, courseModel, mBinding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Router.courseHomeMore(CourseHomeActivity.this,
                        mAccount.getUserID(),
                        course.getId(),
                        mAccount.getUser().getRole());               /*课程更多*/

            }
        });
        String action_default = getIntent().getStringExtra(ACTION_DEFAULT);
        // An empty or missing tab extra falls back to setTabSelection(MY_CLICK). Otherwise the tag
        // goes to the bottom tab layout's setDefault.
        if (TextUtils.isEmpty(action_default)) {
            setTabSelection(MY_CLICK);
        } else {
            mBinding.bottomTableLayout.setDefault(action_default);
        }
        //监听课程信息的变化
        CourseEvent.getInstance().addObserver(this);
        //显示教师进入弹窗
        if (courseModel instanceof CourseModelTea && !((CourseModelTea) courseModel).isEntered()) {
            // The enter state for this course ID is saved before the dialog appears. isEntered()
            // is what decides whether the dialog shows at all.
            mHomeViewModel.saveEnterData(courseModel.getId());
            showPop((CourseModelTea) courseModel);
        }
    }

    /**
     * 显示教师进入弹窗
     */
    private void showPop(CourseModelTea courseModelTea) {
        // Fills the welcome dialog by role. Admin is checked first, then assistant, then plain
        // teacher. A course flagged both admin and assistant therefore gets the admin wording.
        MyDialog dialog = (MyDialog) CommonUtils.getDialog(this, R.layout.view_course_home_pop);
        dialog.setWidthPercent(80);
        TextView roleView = dialog.findViewById(R.id.role_tv);
        TextView contentView = dialog.findViewById(R.id.content);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView confrimVeiw = dialog.findViewById(R.id.confirm);
        TextView cancel = dialog.findViewById(R.id.cancel);
        titleView.getPaint().setFakeBoldText(true);
        roleView.getPaint().setFakeBoldText(true);
        if (courseModelTea.isAdmin()) {
            // remind_welcome_join_course_role is a format string; the localized role name is
            // passed in as its argument.
            roleView.setText(String.format(getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.course_manager)));
            contentView.setText(getResources().getString(R.string.remind_welcome_join_course_admin));
        } else if (courseModelTea.isAssistant()) {
            roleView.setText(String.format(getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.assistant)));
            contentView.setText(getResources().getString(R.string.remind_welcome_join_course_assistant));
        } else {
            roleView.setText(String.format(getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.teacher)));
            contentView.setText(getResources().getString(R.string.remind_welcome_join_course_tea));
        }
        confrimVeiw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*课程更多*/
                H5Router.courseHomeMore(CourseHomeActivity.this,
                        mAccount.getUserID(),
                        courseModelTea.getId(),
                        mAccount.getUser().getRole());
                // Closes through the static CommonUtils.dialog rather than the local dialog, so
                // that shared reference must point to this dialog when the button is pressed.
                CommonUtils.dialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the static courseModel back to this screen's course. Another CourseHomeActivity
        // opened on top replaces it in its own onCreate, and later reads of the static field need
        // the visible course.
        courseModel = mCourseModel;
    }

    private void initData() {
        // On the delete action, records "course_delete", notifies the CourseEvent observers and
        // then finishes this screen.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (COURSE_DELETE.equals(intent.getAction())) {
                    UmengRecordUtil.getInstance().startRecord("course_delete");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    finish();
                }
            }
        };
        IntentFilter oFilter = new IntentFilter();
        oFilter.addAction(COURSE_DELETE);
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, oFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseHomeBottomTabView.CourseHomeBottomTabViewEvent event) {
        // The tag reported by the bottom tab view becomes the selected tab.
        currFragTag = event.getTag();
        setTabSelection(currFragTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String action) {
        // The action is ignored unless the static course is a CourseModel. It reads the static
        // field, which onResume resets to this screen's course.
        if (action.equals(ACTION_COURSE_MODEIFY)) {
            if (courseModel instanceof CourseModel) {
                ActivityRouter.createCourse(this, (CourseModel) courseModel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
        // Only list events that carry CourseActivityDTOListBean data do anything here; any other
        // data is ignored.
        Object data = event.getData();
        if (data instanceof CourseActivityDTOListBean) { //CourseActivityDTOListBean 活动数据
            mBinding.bottomTableLayout.setDefault(TEXTBOOK_CLICK);
        }

    }

    private void setTabSelection(String tag) {
        // The view model switches the visible tab, and currFragTag follows so both stay in step.
        mHomeViewModel.setTabSelection(tag);
        currFragTag = tag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations from onCreate, so a finished screen gets no more events,
        // broadcasts or CourseEvent updates.
        eventBusUnregister();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        CourseEvent.getInstance().deleteObserver(this);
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
    public void update(Observable o, Object arg) {
        // Only a CourseEvent REFRESH rebuilds the title view; other observables and other notify
        // types are ignored.
        if (o instanceof CourseEvent) {
            if (arg == CourseEvent.NotifyType.REFRESH) {
                mViewModel.initView();
            }
        }
    }
}
