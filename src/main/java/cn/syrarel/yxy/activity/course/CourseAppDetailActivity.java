/*
 * Shows one section of a course, chosen by the ACTION_DEFAULT extra, which selects the tab in the
 * fragment view and sets the title. The course comes from CourseHomeActivity's static model, so
 * that value must be set before this screen opens. For the resource tab of a teacher's course, the
 * title gets a multi-select toggle that posts a CourseAppDetailActivityEvent through EventBus. It
 * also gets a customer-service button when WebURLConstants.isCn holds, while other tabs hide those
 * buttons. The activity also listens to a drop-down menu whose items open web pages for adding
 * common or group homework.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.view.CustomPopWindow;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.views.CourseHomePopContentView;
import cn.syrarel.yxy.databinding.ActivityCourseAppDetailBinding;
import cn.syrarel.yxy.fragment.recourse.view.ResourceTopItemView;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

/**
 * 课程app详情
 */

public class CourseAppDetailActivity extends BaseActivity implements CourseHomePopContentView.CourseHomePopItemClickListener {

    private ActivityCourseAppDetailBinding mBinding;
    private CustomPopWindow popView;
    private BaseCourseModel courseModel;
    public static final String ACTION_DEFAULT_SEC = "ACTION_DEFAULT_SEC";
    /**
     * Secondary selection read from the ACTION_DEFAULT_SEC extra in onCreate and reset to "" in
     * onDestroy. It is public and static, so other classes can read it; it is null when the extra
     * is absent.
     */
    public static String actionDefaultSec = "";
    public static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    public static final String ACTION_MULTIPLE_CHOICE = "action_multiple_choice";
    private CourseHomePopContentView popContentView;
    /**
     * Multi-select state, flipped by the right title button.
     */
    private boolean multi = false;

    /**
     * Returns a bare explicit intent; callers add the ACTION_DEFAULT and ACTION_DEFAULT_SEC extras
     * themselves.
     */
    public static Intent intent(Context context) {
        Intent intent = new Intent(context, CourseAppDetailActivity.class);
        return intent;
    }

    @Override
    public void itemClick(View v, int position) {
        // The menu is dismissed first. Position 0 opens common homework, 1 opens group homework,
        // and any other position only dismisses. The account is taken from the session, not from
        // the inherited field.
        if (popView != null) popView.dissmiss();
        Account mAccount = Session.session().getAccount();
        switch (position) {
            case 0:
                //添加公共作业
                H5Router.publicWork(getBaseContext(), mAccount.getUserID(), courseModel.getId());
                break;
            case 1:
                //添加分组作业
                H5Router.publicGroupWork(getBaseContext(), mAccount.getUserID(), courseModel.getId());
                break;
        }
    }

    @Override
    public void dissmiss(View v) {
        if (popView != null) popView.dissmiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.actionDefaultSec = "";
        unregisterEventBus(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
        // The course is read from CourseHomeActivity before the layout is set, so titleType and
        // the event handler see it.
        this.courseModel = CourseHomeActivity.courseModel;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_app_detail);

        String selectTab = getIntent().getStringExtra(ACTION_DEFAULT);
        actionDefaultSec = getIntent().getStringExtra(ACTION_DEFAULT_SEC);
        // The tab is only switched when the extra is non-empty. The title follows the same tag,
        // and an unlisted tag leaves the title unset.
        if (!TextUtils.isEmpty(selectTab)) {
            mBinding.fragmentContentView.setTabSelection(selectTab);
        }
        TitleView titleView = mBinding.titleView;
        titleView.showBackButton();
        boolean isResource = false;
        switch (selectTab) {
            case "textbook_click":
                mBinding.titleView.setTitle(R.string.course_app_textbook);
                break;
            case "recource_click":
                mBinding.titleView.setTitle(R.string.course_app_resource);
                isResource = true;
                break;
            case "homework_click":
                mBinding.titleView.setTitle(R.string.course_app_work);
                break;
            case "live_click":
                mBinding.titleView.setTitle(R.string.course_app_live);
                break;
            case "discuss_click":
                mBinding.titleView.setTitle(R.string.course_app_discuss);
                break;
            case "activity_click":
                mBinding.titleView.setTitle(R.string.course_app_class);
                break;
        }

        // On the resource tab, the styled title is only applied for a teacher's course
        // (CourseModelTea). For other course types titleType is skipped and the buttons stay as
        // the layout defines them. Every other tab goes through titleType, which hides them.
        if (isResource) {
            if (courseModel instanceof CourseModelTea)
                titleType("recource_click");
        } else {
            titleType(selectTab);
        }
    }


    /**
     * 类型标题样式
     *
     * @param tag
     */
    private void titleType(String tag) {
        // Only the "recource_click" tag, spelled as the tag values are, gets the resource title.
        if (tag.equals("recource_click")) {
            //打开资源类型title
            if (WebURLConstants.isCn) {
                mBinding.titleView.getmMiddleButton().setVisibility(View.VISIBLE);
                mBinding.titleView.setMiddleButtonImage(R.drawable.nav_kefu);
                mBinding.titleView.setMiddleButtonClickListener(v -> ActivityRouter.smartService(this));
            }
            mBinding.titleView.setRightButtonText(R.string.mult_select, R.color.text1, -1, -1);
            mBinding.titleView.setRightButtonImage(0);
            // Each tap flips multi and the label. The first tap sets true and shows cancel; the
            // next sets false and shows the multi-select label. The new state is posted with the
            // ACTION_MULTIPLE_CHOICE tag.
            mBinding.titleView.setRightButtonClickListener(v -> {
                multi = !multi;
                if (multi) {
                    mBinding.titleView.setRightButtonText(R.string.cancel, R.color.text1, -1, -1);
                } else {
                    mBinding.titleView.setRightButtonText(R.string.mult_select, R.color.text1, -1, -1);
                }
                CourseAppDetailActivityEvent event = new CourseAppDetailActivityEvent();
                event.setTag(ACTION_MULTIPLE_CHOICE);
                event.setMulti(multi);
                EventBus.getDefault().post(event);
            });
        } else {
            //非资源类型title清空样式
            mBinding.titleView.getmMiddleButton().setVisibility(View.GONE);
            mBinding.titleView.getmRightButton().setVisibility(View.GONE);
        }
    }

    /**
     * 展示下拉pop
     */
    private void showPopBottom() {
        // The window is built once, sized to the fragment area as measured at that moment, and
        // reused on later calls. It drops down from titleLine.
        if (popView == null) {
            popView = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popContentView)
                    .size(mBinding.fragmentContentView.getWidth(), mBinding.fragmentContentView.getHeight())
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
        }
        popView.showAsDropDown(mBinding.titleLine, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceTopItemView.ResourceTopItemViewEvent event) {
        switch (event.getTag()) {
            case "RESOURCE_LIST_ON_REFRESH":
                //教师端
                if (courseModel instanceof CourseModelTea) {
                    if (((CourseModelTea) courseModel).isAdmin()) {
                        event.getRequestModel().getUserId();
                        mAccount.getUserID();
                    }
                }
                break;
        }
    }

    /**
     * Inner event carrying the multi-select flag; its tag is set through BaseEvent's setTag.
     */
    public class CourseAppDetailActivityEvent extends BaseEvent {
        private boolean multi;

        public boolean isMulti() {
            return multi;
        }

        public void setMulti(boolean multi) {
            this.multi = multi;
        }
    }

}
