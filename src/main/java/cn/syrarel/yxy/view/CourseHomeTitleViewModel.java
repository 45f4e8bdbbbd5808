/*
 * Sets up the course home title bar from a course model when the object is built. It shows a back
 * button and the course name, then either shows the end overlay or adds a right-hand action
 * button. The constructor stores the context, binding, model and listener before calling initView,
 * which reads them, so they must be assigned first. The loading hooks inherited from the base view
 * model are empty here.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.mivatro.services.course.dto.BaseCourseModel;
import cn.mivatro.services.course.dto.CourseModelTea;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.TitleView;

public class CourseHomeTitleViewModel extends BaseViewModel {

    private Context mContext;
    private ActivityCourseHomeBinding mBinding;
    private BaseCourseModel mCourseModel;
    private TitleView mTitleView;
    private View.OnClickListener callBack;

    public CourseHomeTitleViewModel(Context mContext, BaseCourseModel mCourseModel, ActivityCourseHomeBinding mBinding, View.OnClickListener callBack) {
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.callBack = callBack;
        this.mCourseModel = mCourseModel;
        initView();
    }

    @Override
    public void initView() {
        mTitleView = mBinding.titleView;
        mTitleView.showBackButton();
        // With no model, the bar keeps only its back button: no title, no right button and no
        // listener.
        if (mCourseModel == null) {
            return;
        }
        String title = mCourseModel.getName();
        mTitleView.setTitle(TextUtils.isEmpty(title) ? "" : title);
        // Only a CourseModelTea whose publish status is 3 shows the end view, and it then gets no
        // right button or listener. Every other model, including one of any other subtype, takes
        // the else branch.
        if (mCourseModel instanceof CourseModelTea && ((CourseModelTea) mCourseModel).getPublishStatus() == 3) {
            mBinding.courseEndView.setVisibility(View.VISIBLE);
        } else {
            // The inherited account decides the label. Both labels use the same click listener set
            // below.
            if (mAccount.isStu()) {
                mTitleView.setRightButtonText(R.string.classs, R.color.main_color, -1, -1);
            } else {
                mTitleView.setRightButtonText(R.string.course_home_manage, R.color.main_color, -1, -1);
            }
            mTitleView.setRightButtonClickListener(callBack);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }
}
