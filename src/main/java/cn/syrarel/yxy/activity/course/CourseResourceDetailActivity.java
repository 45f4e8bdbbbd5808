/*
 * Shows the course's resource list for one folder level. The title is the parent resource passed
 * in the intent, or a generic resources title at the top level. The course is read from a static
 * field of CourseHomeActivity, so that screen must have set it first. A middle title button
 * toggles multi-select on the resource view. That button is made visible for teacher course
 * models, and for admin teachers it is shown or hidden again on each list refresh, depending on
 * whose resources were requested. The activity is subscribed to EventBus from onCreate until
 * onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseResourceDetailBinding;
import cn.syrarel.yxy.fragment.recourse.view.ResourceTopItemView;
import cn.syrarel.yxy.util.WebURLConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;

public class CourseResourceDetailActivity extends BaseActivity {
    private BaseCourseModel courseModel; // 课程
    private ActivityCourseResourceDetailBinding mBinding;
    private int parentId;
    private boolean multi = false;

    public static Intent intent(Context context) {
        return new Intent(context, CourseResourceDetailActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
        // Shared static course set by CourseHomeActivity; if it is null or not a CourseModelTea,
        // none of the multi-select visibility rules below run.
        courseModel = CourseHomeActivity.courseModel;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_resource_detail);
        mBinding.titleView.showBackButton();

        // 没有传入父级资料时为顶层资料
        CourseResourceItemDto parent = ((CourseResourceItemDto) getIntent().getSerializableExtra("resource_parentid"));
        // 0 stands for the top level when no parent resource came with the intent.
        parentId = parent == null ? 0 : parent.getId();

        // 标题取父级资料的标题
        mBinding.titleView.setTitle(parent == null ? getString(R.string.course_app_resource) : parent.getTitle());

        if (WebURLConstants.isCn) {
            mBinding.titleView.setRightButtonImage(R.drawable.nav_kefu);
            mBinding.titleView.setRightButtonClickListener(v -> {
                ActivityRouter.smartService(this);
            });
        }

        // 创建多选
        mBinding.titleView.setMiddleButtonText(R.string.mult_select, R.color.text1, -1, -1);
        // Each click flips multi, swaps the label between mult_select and cancel, and pushes the
        // new mode to the resource view, so two clicks return to single select.
        mBinding.titleView.setMiddleButtonClickListener(v -> {
            multi = !multi;
            if (multi)
                mBinding.titleView.setMiddleButtonText(R.string.cancel, R.color.text1, -1, -1);
            else
                mBinding.titleView.setMiddleButtonText(R.string.mult_select, R.color.text1, -1, -1);
            mBinding.resourceView.setMulti(multi);
        });

        // Only teacher courses force the button visible; for other course types it keeps whatever
        // visibility the layout gives it.
        if (courseModel instanceof CourseModelTea) {
            //教师端显示多选按钮
            titleType(false);
        }
    }

    /**
     * hide uses INVISIBLE rather than GONE, so the button keeps its space in the title bar.
     */
    private void titleType(boolean hide) {
        if (hide) {
            mBinding.titleView.getmMiddleButton().setVisibility(View.INVISIBLE);
        } else {
            mBinding.titleView.getmMiddleButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESOURCE_LIST_ON_REFRESH is handled, and only for admin teachers. The button is shown
     * when the requested user id equals the logged-in user's id or is -1, and hidden otherwise.
     * For example, request id 57 with logged-in id 42 hides it. Non-admin teachers keep the
     * visibility set in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceTopItemView.ResourceTopItemViewEvent event) {
        switch (event.getTag()) {
            case "RESOURCE_LIST_ON_REFRESH":
                if (courseModel instanceof CourseModelTea) {
                    if (((CourseModelTea) courseModel).isAdmin()) {
                        //请求自己的，显示多选
                        if (event.getRequestModel().getUserId() == mAccount.getUserID() ||
                                event.getRequestModel().getUserId() == -1) {
                            titleType(false);
                        } else {
                            //非老师自己的隐藏多选
                            titleType(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
