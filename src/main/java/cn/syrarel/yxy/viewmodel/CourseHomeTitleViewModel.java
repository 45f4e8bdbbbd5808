/*
 * Sets up the course home title bar and turns its settings button into a drop-down menu whose
 * picks go to a callback. The constructor stores the context, course model, binding and callback
 * and then builds the bar, so which buttons appear is fixed at construction. Tapping settings
 * builds the menu content and popup window on first use and reuses both on later taps. Choosing an
 * item closes the popup and maps its position to a callback method, and that choice depends on
 * whether isStu() is true for the account.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.mivatro.uilib.view.CustomPopWindow;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.views.CourseHomePopContentView;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBinding;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.widget.TitleView;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class CourseHomeTitleViewModel extends BaseViewModel implements View.OnClickListener,CourseHomePopContentView.CourseHomePopItemClickListener {

    private Context mContext;
    private TitleView mTitleView;
    private ActivityCourseHomeBinding mBinding;

    private CustomPopWindow popView;

    private CourseHomePopContentView popContentView;

    private CourseHomeTitleViewModelCallBack callBack;

    private BaseCourseModel mCourseModel;

    public CourseHomeTitleViewModel(Context context, BaseCourseModel courseModel, ActivityCourseHomeBinding binding,CourseHomeTitleViewModelCallBack callBack){
        this.callBack = callBack;
        mContext = context;
        mBinding = binding;
        mCourseModel = courseModel;
        initView();
    }

    @Override
    public void initView() {
        mTitleView = mBinding.titleView;

        // When isStu() is true the title is left-aligned; the back button is shown in every case,
        // even when there is no course model.
        if(mAccount.isStu()){
            mTitleView.gravityLeft();
        }
        mTitleView.showBackButton();

        // With no model the bar keeps only the back button, with no title text and no right or
        // middle buttons.
        if(mCourseModel == null){
            return;
        }
        String courseName = mCourseModel.getName();
        mTitleView.setTitle(TextUtils.isEmpty(courseName) ? "" : courseName);

        // A CourseModelTea with publish status 3 shows the course-end view and no action buttons.
        // Otherwise admins get settings on the right and, when isCn is set, the service button in
        // the middle; non-admins get only the service button, moved to the right slot, when isCn
        // is set. Any other model type is set up the same way as an admin.
        if(mCourseModel instanceof CourseModelTea){
            boolean isFinished = ((CourseModelTea)mCourseModel).getPublishStatus() == 3;
            if(isFinished){
                mBinding.courseEndView.setVisibility(View.VISIBLE);
            }else{
                boolean isAdmin = ((CourseModelTea)mCourseModel).isAdmin();
                if (isAdmin) {
                    mTitleView.setRightButtonImage(R.drawable.nav_setup);
                    mTitleView.setRightButtonClickListener(this);
                    if(WebURLConstants.isCn){
                        mTitleView.setMiddleButtonImage(R.drawable.nav_kefu);
                        mTitleView.setMiddleButtonClickListener(view -> callBack.service());
                    }
                } else {
                    if(WebURLConstants.isCn){
                        mTitleView.setRightButtonImage(R.drawable.nav_kefu);
                        mTitleView.setRightButtonClickListener(view -> callBack.service());
                    }
                }
            }
        }else{
            mTitleView.setRightButtonImage(R.drawable.nav_setup);
            mTitleView.setRightButtonClickListener(this);
            if(WebURLConstants.isCn){
                mTitleView.setMiddleButtonImage(R.drawable.nav_kefu);
                mTitleView.setMiddleButtonClickListener(view -> callBack.service());
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if(popContentView == null){
            // The second argument is the inverse of isStu(), and it is read only on the first tap
            // because the content view is built once and then reused.
            popContentView = new CourseHomePopContentView(mContext,!mAccount.isStu(),"");
            popContentView.setItemClickListener(this);
        }
        showPopBottom();

    }

    private void showPopBottom(){
        // The popup takes the content area's width and height as measured on the first tap, and
        // later taps reuse that size.
        if (popView == null) {
            popView = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popContentView)
                    .size(mBinding.content.getWidth(), mBinding.content.getHeight())
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
        }
        // Shows the popup directly under the title line, with no offset.
        popView.showAsDropDown(mBinding.titleLine, 0, 0);
    }

    @Override
    public void itemClick(View view, int position) {
        // The popup is closed before the callback runs, so a handler that opens a screen or dialog
        // starts with the menu gone.
        if(popView!=null){
            popView.dissmiss();
        }
        // Position 0 calls openClass when isStu() is true and modifyCourse otherwise; position 1
        // calls exitClass or finishCourse the same way; position 2 calls deleteCourse in both
        // cases. Other positions do nothing, and nothing is called when the callback is null.
        switch (position){
            case 0:
                if(callBack != null){
                    if(mAccount.isStu()){
                        callBack.openClass();
                    }else{
                        callBack.modifyCourse();
                    }

                }
                break;
            case 1:
                if(callBack != null){
                    if(mAccount.isStu()){
                        callBack.exitClass();
                    }else{
                        callBack.finishCourse();
                    }

                }
                break;
            case 2:
                if(callBack != null){
                    callBack.deleteCourse();
                }
                break;
        }
    }

    @Override
    public void dissmiss(View view) {
        if(popView!=null){
            popView.dissmiss();
        }
    }

    @Override
    public void cancelLoad() {

    }
}
