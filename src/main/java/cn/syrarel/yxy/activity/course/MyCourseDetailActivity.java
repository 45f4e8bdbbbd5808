/*
 * Shows one course's detail screen. onCreate reads the textbook DTO and class id from the
 * launching intent, registers for EventBus events and a store-course update broadcast, then builds
 * MyCourseDetailViewModel and starts the first course-data load. Events from the header view and
 * lesson list become navigation calls or view-model requests. The broadcast's "success" flag is
 * passed to the view model. The EventBus registration and the receiver both stay live until
 * onDestroy, which also cancels the view model's package request.
 */
package cn.syrarel.yxy.activity.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.MyCourseDetailViewModel;
import cn.syrarel.yxy.activity.course.viewmodel.MyCourseDetailViewModelCallBack;
import cn.syrarel.yxy.activity.course.views.LessonListItemView;
import cn.syrarel.yxy.activity.course.views.MyCourseDetailView;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailBinding;
import cn.syrarel.yxy.widget.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBookDto;

public class MyCourseDetailActivity extends BaseActivity implements MyCourseDetailViewModelCallBack {
    private BroadcastReceiver mBroadcastReceiver;
    public static final String RECENTLY_STUDY_COURSE = "RECENTLY_STUDY_COURSE";
    public static Intent intent(Context context) {
        return new Intent(context, MyCourseDetailActivity.class);
    }
    private MyCourseDetailViewModel mViewModel;
    private TextBookDto mTextBookDto;
    /**
     * Defaults to -1 when the intent has no "classId" extra; it is only read when a lesson item is
     * opened.
     */
    private int classId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so both receiveEventBus handlers stay active for
        // the whole activity lifetime.
        EventBus.getDefault().register(this);
        ActivityMyCourseDetailBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_course_detail);
        mTextBookDto = (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        classId = getIntent().getIntExtra("classId", -1);
        // The receiver is registered before mViewModel is assigned, which is why onReceive checks
        // mViewModel for null.
        initData();
        mViewModel = new MyCourseDetailViewModel(this, mBinding, this, mTextBookDto);
        // The initial load and the reload after a permission grant pass false; only the
        // pull-to-refresh event passes true.
        mViewModel.loadCourseData(false);
    }

    /**
     * 课程列表 item 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonListItemView.LessonListItemEvent event) {
        // Only the download tag is handled; any other lesson-item tag is ignored.
        switch (event.getTag()) {
            case "lesson_list_item_view_download":
                ActivityRouter.goToLessonsClear(this, event.getChapter().getChapterid());
                break;
        }
    }

    /**
     * 课程列表 item 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyCourseDetailView.MyCourseDetailViewEvent event) {
        switch (event.getTag()) {
            case "MY_COURSE_DETAIL_VIEW_LEFT_CLICK":
                finish();
                break;
            case "MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK":
                ActivityRouter.smartService(this);
                break;
            case "MY_COURSE_DETAIL_VIEW_RIGHT_CLICK":
                //跳转菜单
                ActivityRouter.myCourseDetailToMenuItem(mViewModel.getStoreCourse(), this);
                break;
            case "MY_COURSE_DETAIL_VIEW_ONREFRESH":
                //加载最新数据
                mViewModel.loadCourseData(true);
                break;
            case "MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA":
                mViewModel.loadPlanData();
                break;
            case "MY_COURSE_DETAIL_VIEW_ITEM_CLICK":
                // Opens the lesson player for the clicked chapter, with -1 as the second argument
                // and the class id from the launching intent.
                ActivityRouter.chapterToCourseLearn(this, event.getLesson().getChapterid(), -1, classId);
                break;
            case "MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK":
                ActivityRouter.activateCourse(this, mTextBookDto);
                break;
            default:
                break;
        }
    }

    private void initData() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the "success" extra counts as false.
                boolean isJoined = intent.getBooleanExtra("success", false);
                if (mViewModel != null) {
                    mViewModel.onReceiveMessage(isJoined);
                }
            }
        };
        IntentFilter filter = new IntentFilter("cn.syrarel.yxy.action.mystorecourseupdate");
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mViewModel.onCancelPackageRequest();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Skips the first onResume, which follows onCreate where course data is already loaded; each
     * later resume, such as returning from a lesson, re-requests the study record.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            mViewModel.requestStudyRecord();
        }
        isFirst = false;

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 100 reloads course data only if the first permission was granted; an
            // empty grantResults array, as with a cancelled request, takes the toast branch.
            case 100: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限赋予之后刷新界面
                    mViewModel.loadCourseData(false);
                } else {
                    MyToast.show(this, R.string.permisstion_store_hint);
                }
            }
            break;
        }
    }

}
