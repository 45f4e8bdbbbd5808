/*
 * Guides a teacher through completing a course by adding textbooks, teachers and classes to a
 * CompleteCourseView backed by CompleteCourseViewModel. The view posts tagged EventBus events, and
 * this activity turns them into a textbook picker or web pages. Those web pages report back
 * through local broadcasts, whose "notify" value is added to the view as a class or a teacher. The
 * course model sits in a static field that outlives the instance until onDestroy nulls it, and
 * onDestroy also releases the EventBus subscription and the broadcast receiver.
 */
package cn.syrarel.yxy.activity.course;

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

    private ActivityCompleteCourseBinding mBinding;
    /**
     * Broadcast actions sent by the web pages. Each one must appear both in the filter and in the
     * switch of onReceive.
     */
    private static final String U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5 = "UNotificationNameCourseClassModifyH5";
    private static final String U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5 = "UNotificationNameCourseTeamModifyH5";
    private static final String U_NOTIFICATION_NAME_COURSE_GOTO_H5 = "UNotificationNameCourseGotoH5";

    /**
     * Request code for the textbook picker, checked again in onActivityResult.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * These fields are static, so every instance reads and writes the same values. onDestroy
     * resets both to null.
     */
    public static CourseRoleDto courseRoleDto;
    public static BaseCourseModel courseModel;
    private static String COURSE_MODEL = "courseModel";
    private static String FIRST_IN = "firstIn";

    private BroadcastReceiver receiver;
    private CompleteCourseViewModel mViewModel;

    /**
     * A null context is ignored. The model travels as a serializable extra, and enter becomes the
     * firstIn flag handed to the view model.
     */
    public static void navSelf(Context context, BaseCourseModel courseModel, boolean enter) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CompleteCourseActivity.class);
        intent.putExtra(COURSE_MODEL, courseModel);
        intent.putExtra(FIRST_IN, enter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription and the receiver are registered before the layout is set. The receiver
        // only touches mBinding when a local broadcast is delivered on the main thread, after
        // onCreate has assigned it.
        registerEventBus(this);
        initData();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_course);
        // Written to the static field, which onDestroy clears.
        this.courseModel = (BaseCourseModel) getIntent().getSerializableExtra(COURSE_MODEL);
        boolean firstIn = getIntent().getBooleanExtra(FIRST_IN, false);
        mViewModel = new CompleteCourseViewModel(this, mBinding, courseModel,firstIn);

        mViewModel.saveEnterData();

        TitleView titleView = mBinding.titleView;
        titleView.setTitle(R.string.complete_your_course);

        // Leaving has to be confirmed. Cancel only closes the dialog; confirming closes it and
        // finishes the activity.
        titleView.showBackButton((View v) -> {
            RemindAlertDialog dialog = new RemindAlertDialog(CompleteCourseActivity.this);
            dialog.setTitleText(getResources().getString(R.string.hint));
            dialog.setContentText(getResources().getString(R.string.course_not_complete_remind));
            dialog.setConfirmText(getResources().getString(R.string.leave));
            dialog.setCancelText(getResources().getString(R.string.cancel));
            dialog.setCancelClickListener(view -> dialog.dismiss());
            dialog.setConfirmClickListener(view -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        });
    }

    private void initData() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents without an action are ignored.
                if (intent.getAction() == null) {
                    return;
                }
                Bundle extras = intent.getExtras();
                // notify stays null when there are no extras, no "userdata" entry or unparsable
                // JSON. It becomes "" when the JSON lacks "notify". In every case the value is
                // still passed to the view.
                String notify = null;
                if (extras != null) {
                    String data = extras.getString("userdata");
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(data);
                            notify = json.optString("notify");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                switch (intent.getAction()) {
                    case U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5:
                        mBinding.completeCourseView.addClass(notify,true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5:
                        mBinding.completeCourseView.addTeacher(notify,true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_GOTO_H5:
                        // Closes the activity the application reports as last, then this one, then
                        // opens the course home. courseModel is still set at this point because
                        // finish() does not run onDestroy until later.
                        LEIApplication.getInstance().getLastActivity().finish();
                        finish();
                        ActivityRouter.courseHome(CompleteCourseActivity.this, courseModel);
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5);
        filter.addAction(U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5);
        filter.addAction(U_NOTIFICATION_NAME_COURSE_GOTO_H5);

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CompleteCourseView.CompleteCourseViewEvent event) {
        // Tags come from CompleteCourseView. Refresh reloads through the view model, and the
        // add-course tag opens the picker for a result. The other three tags open web pages with
        // the user ID and course ID, and unknown tags are ignored.
        switch (event.getTag()) {
            case "COMPLETE_COURSE_VIEW_ON_REFRESH":
                mViewModel.loadData();
                break;
            case "COMPLETE_COURSE_VIEW_ON_ADD_COURSE":
                ActivityRouter.selectTeachCourse(this, courseModel.getId(), REQUEST_CODE);
                break;
            case "COMPLETE_COURSE_VIEW_ON_ADD_TEACHER":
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result from the picker is handled, and the "selectedCourses" string is
        // passed to the view as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (intent.getExtras() != null) {
                String textBooksId = intent.getExtras().getString("selectedCourses");
                mBinding.completeCourseView.addTextBook(textBooksId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any load still running is cancelled and the shared statics are cleared so no stale
        // course remains. The receiver and subscription are then removed so no further events
        // reach the finished screen.
        mViewModel.cancelLoad();
        courseRoleDto = null;
        courseModel = null;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        unregisterEventBus(this);
    }
}
