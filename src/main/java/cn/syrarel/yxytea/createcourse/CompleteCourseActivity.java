/*
 * Screen where a teacher finishes setting up a course: adding textbooks, teachers and classes. The
 * course arrives as a serializable intent extra, is kept in the static courseModel and is handed
 * with the binding to CompleteCourseViewModel, which loads the data. Events from
 * CompleteCourseView come through EventBus and open the textbook picker or H5 pages. The H5 pages
 * report back through local broadcasts, which update the view or close this screen and open the
 * course home. onDestroy undoes what onCreate set up: it cancels the load, clears the static
 * fields and unregisters the receiver and the EventBus subscription.
 */
package cn.syrarel.yxytea.createcourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCompleteCourseBinding;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.CompleteCourseView;
import cn.syrarel.yxytea.viewmodel.CompleteCourseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseRoleDto;

public class CompleteCourseActivity extends BaseActivity {
    private static final String U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5 = "UNotificationNameCourseClassModifyH5";
    private static final String U_NOTIFICATION_NAME_COURSE_GOTO_H5 = "UNotificationNameCourseGotoH5";
    private static final String U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5 = "UNotificationNameCourseTeamModifyH5";
    /**
     * Static, so other code can read the current course while this screen is open; both fields are
     * set to null in onDestroy.
     */
    public static CourseRoleDto courseRoleDto;
    public static BaseCourseModel courseModel;
    private ActivityCompleteCourseBinding mBinding;
    private CompleteCourseViewModel mViewModel;
    /**
     * Request code for the textbook picker; onActivityResult only handles results that carry it.
     */
    private final int REQUEST_CODE = 1000;
    private static String COURSE_MODEL = "courseModel";
    private static String FIRST_IN = "firstIn";
    private BroadcastReceiver receiver;

    /**
     * A null context is ignored without error. The model travels as a Serializable extra and is
     * read back with getSerializableExtra.
     */
    public static void navSelf(Context ctx, BaseCourseModel model, boolean isCompleteInfo) {
        if (ctx == null)
            return;
        Intent intent = new Intent(ctx, CompleteCourseActivity.class);
        intent.putExtra(COURSE_MODEL, model);
        intent.putExtra(FIRST_IN, isCompleteInfo);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
        initData();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_course);
        courseModel = (BaseCourseModel) getIntent().getSerializableExtra(COURSE_MODEL);
        boolean firstIn = getIntent().getBooleanExtra(FIRST_IN, false);
        mViewModel = new CompleteCourseViewModel(this, mBinding, courseModel, firstIn);
        mViewModel.saveEnterData();
        TitleView titleView = mBinding.titleView;
        titleView.setTitle(R.string.complete_your_course);
        // Leaving goes through a confirm dialog: cancel only closes the dialog, and confirm closes
        // it and then finishes the activity.
        titleView.showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RemindAlertDialog(CompleteCourseActivity.this)
                        .setTitleText(getResources().getString(cn.mivatro.uilib.R.string.hint))
                        .setContentText(getResources().getString(R.string.course_not_complete_remind))
                        .setConfirmText(getResources().getString(R.string.leave))
                        .setCancelText(getResources().getString(cn.mivatro.uilib.R.string.cancel))
                        .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                            @Override
                            public void onClick(RemindAlertDialog remindAlertDialog) {
                                remindAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                            @Override
                            public void onClick(RemindAlertDialog remindAlertDialog) {
                                remindAlertDialog.dismiss();
                                CompleteCourseActivity.this.finish();
                            }
                        }).show();
            }
        });
    }

    //添加班级和添加老师刷新UI
    private void initData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without an action is dropped here, because switching on a null
                // string would throw.
                if (intent.getAction() == null)
                    return;
                Bundle bundle = intent.getExtras();
                // notify stays null when there are no extras, no "userdata" string, or the string
                // is not valid JSON. Given userdata {"notify":"abc"}, notify becomes "abc"; with
                // no "notify" key, optString gives an empty string.
                String notify = null;
                if (bundle != null) {
                    String extras = bundle.getString("userdata");
                    if (extras != null) {
                        try {
                            JSONObject json = new JSONObject(extras);
                            notify = json.optString("notify");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                switch (intent.getAction()) {
                    case U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5:
                        mBinding.completeCourseView.addTeacher(notify, true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5:
                        mBinding.completeCourseView.addClass(notify, true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_GOTO_H5:
                        // Finishes the activity the application last tracked as well as this one,
                        // then opens the course home with courseModel, which is still set because
                        // onDestroy has not yet run.
                        LEIApplication.getInstance().getLastActivity().finish();
                        CompleteCourseActivity.this.finish();
                        ActivityRouter.courseHome(CompleteCourseActivity.this, courseModel);
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5);
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5);
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_GOTO_H5);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Runs on the main thread so the handlers can touch views. A null tag would make the switch
     * throw, and unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CompleteCourseView.CompleteCourseViewEvent event) {
        String key = event.getTag();
        switch (key) {
            case "COMPLETE_COURSE_VIEW_ON_REFRESH":
                mViewModel.loadData();
                break;
            case "COMPLETE_COURSE_VIEW_ON_ADD_COURSE":
                // The selected textbooks come back in onActivityResult under this REQUEST_CODE.
                ActivityRouter.selectTeachCourse(this, courseModel.getId(), REQUEST_CODE);
                break;
            case "COMPLETE_COURSE_VIEW_ON_ADD_TEACHER":
                // The add-teacher, create-class and class-list H5 pages all get the user ID and
                // course id; add-teacher and create-class answer through the team and class
                // broadcasts handled in initData.
                H5Router.addTeacher(this, mAccount.getUserID(), courseModel.getId());
                break;
            case "COMPLETE_COURSE_VIEW_ON_ADD_CLASS":
                H5Router.creatClass(this, mAccount.getUserID(), courseModel.getId());
                break;
            case "COMPLETE_COURSE_VIEW_ON_SKIP":
                H5Router.classList(this, mAccount.getUserID(), courseModel.getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is used only when the result is OK, the request code matches and there are
        // extras; the "selectedCourses" string is then passed to addTextBook.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data.getExtras() != null) {
            String selectedCourses = data.getExtras().getString("selectedCourses");
            mBinding.completeCourseView.addTextBook(selectedCourses);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load the view model still has running, so it does not update a destroyed
        // screen.
        mViewModel.cancelLoad();
        courseRoleDto = null;
        courseModel = null;
        // The receiver is unregistered here; unregistering EventBus pairs with registerEventBus in
        // onCreate.
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        unregisterEventBus(this);
    }
}
