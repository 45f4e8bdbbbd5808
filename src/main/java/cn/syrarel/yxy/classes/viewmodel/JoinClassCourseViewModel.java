/*
 * Looks up a class by the code typed into the join view and, when the returned record has a
 * positive class ID, routes to the next join screen with that record; otherwise it shows an error
 * toast. loadData creates the service if needed, shows a loading dialog, and handles the service's
 * callback, where results 1 and 0 both hide the dialog. cancelLoad hides the dialog, cancels the
 * service and drops it, so the next loadData builds a fresh one.
 */
package cn.syrarel.yxy.classes.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.classes.view.JoinClassCourseView;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import services.course.dto.ClassListBean;
import services.course.service.JoinClassCourseService;

public class JoinClassCourseViewModel extends BaseViewModel {

    /**
     * Used for routing, toasts and string lookups, and cast to Activity when the loading dialog is
     * first built, so it must be an Activity.
     */
    private Context context;
    private ActivityJoinClassCourseBinding mBinding;
    private JoinClassCourseView joinClassCourseView;

    private JoinClassCourseService joinClassCourseService;
    private LoadDialog dialog;

    public JoinClassCourseViewModel(Context context, ActivityJoinClassCourseBinding mBinding){
        this.context=context;
        this.mBinding=mBinding;
        // Called here so joinClassCourseView is bound before any loadData call reads the code from
        // it.
        initView();
    }

    @Override
    public void initView() {
        joinClassCourseView=mBinding.joinClassCourseView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // cancelLoad nulls the service, so a load after a cancel builds a new instance here.
        if(joinClassCourseService == null){
            joinClassCourseService = new JoinClassCourseService();
        }
        final String code=joinClassCourseView.getCode();

        // A null or empty code returns before the dialog is shown, so the user sees no feedback
        // and no request is sent.
        if(TextUtils.isEmpty(code)){
            return;
        }

        showDialog(ResourceUtils.getString(R.string.loading));
        joinClassCourseService.getClassCourseDetail(code, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // 1: class details loaded, 0: request failed with an error text
                switch (message.what){
                    case 1:
                        hideDialog();
                        if(message.obj != null){
                            ClassListBean classListBean = (ClassListBean) message.obj;
                            // The entered code is stored on the returned record so the next screen
                            // receives it together with the class details.
                            classListBean.setClassCode(code);
                            checkCode(classListBean);
                        }
                        break;
                    case 0:
                        hideDialog();
                        if(message.obj != null){
                            String msg = (String) message.obj;
                            showRemind(msg);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void checkCode(ClassListBean classListBean){
        // A null record, or a class ID of zero or below, is treated as an unknown code.
        if(classListBean != null && classListBean.getClassId()>0){
            ActivityRouter.joinClassCourseNext(context,classListBean);
        }else{
            showRemind(context.getResources().getString(R.string.remind_join_class_course_code_wrong));
        }
    }

    private void showRemind(String remind){
        TopToast.makeText(context,remind, Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
    }
    private void showDialog(String msg) {
        // The dialog is built once and reused by later loads.
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) context);
        }

        dialog.startLoading(msg);
    }

    private void hideDialog() {
        // Does nothing if no load has ever shown a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void cancelLoad() {
        hideDialog();
        if(joinClassCourseService != null){
            joinClassCourseService.cancel();
            joinClassCourseService = null;
        }
    }

}
