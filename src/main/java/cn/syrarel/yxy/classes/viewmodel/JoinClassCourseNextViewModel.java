/*
 * Drives the screen that confirms joining a class found by code. initView reads a ClassListBean
 * from the launching intent and shows it. loadData then either shows a teacher account a notice
 * dialog or, for a student, asks JoinClassCourseService whether the class can be joined. The check
 * result leads to a different-organisation prompt, a toast, a direct join, or a dialog whose
 * confirm button joins, opens the course, or opens the class details. A successful join notifies
 * course observers and returns to MainActivity, and both requests share one lazily created
 * LoadDialog and one service instance.
 */
package cn.syrarel.yxy.classes.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.classes.activity.JoinClassCourseNextActivity;
import cn.syrarel.yxy.classes.model.JoinClassCourseWrongOrgDto;
import cn.syrarel.yxy.classes.view.JoinClassCourseNextView;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseNextBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyToast;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import services.ResponseResult;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.ClassListBean;
import services.course.service.JoinClassCourseService;

public class JoinClassCourseNextViewModel extends BaseViewModel {

    /**
     * Set from the intent in initView and replaced by the server's copy after a successful join;
     * both requests read its class and course ids.
     */
    private ClassListBean classListBean = null;
    private Context context;
    private BaseActivity mActivity;
    /**
     * The account role is captured once at construction; a later role change is not seen here.
     */
    private boolean stu;
    private LoadDialog dialog;
    /**
     * Created on first request and reused; cancelLoad cancels it and clears the field so the next
     * request builds a fresh one.
     */
    private JoinClassCourseService joinClassCourseService;

    /**
     * Posted after a successful join with the tag "course_click".
     */
    public class JoinClassCourseNextViewModelEvent extends BaseEvent {}

    public JoinClassCourseNextViewModel(Context context, ActivityJoinClassCourseNextBinding binding) {
        // The context must be a BaseActivity; any other context fails this cast with a
        // ClassCastException.
        mActivity = (BaseActivity)context;
        stu = Session.session().getAccount().isStu();
        this.context = context;
        mBinding = binding;
        initView();
    }

    /**
     * Assigned in the constructor before initView, which reads it.
     */
    private ActivityJoinClassCourseNextBinding mBinding;

    @Override
    public void initView() {
        Activity activity = (Activity)context;
        // The bean is expected under JoinClassCourseNextActivity.RESPONSE_RESULT; if it is absent
        // the value is null and setClass fails on it.
        classListBean = (ClassListBean)activity.getIntent().getSerializableExtra(JoinClassCourseNextActivity.RESPONSE_RESULT);
        JoinClassCourseNextView joinClassCourseNextView = mBinding.joinClassCourseView;
        joinClassCourseNextView.setClass(classListBean);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        if(!stu) {
            // A code of -1 selects no confirm action, and because stu is false the dialog shows
            // only the single acknowledge button.
            showDoubleDialog(R.string.remind_join_class_course_tea,-1);
        }else {
            checkClassCourse();
        }
    }

    @Override
    public void cancelLoad() {
        hideDialog();
        if(joinClassCourseService!=null) {
            joinClassCourseService.cancel();
            // Clearing the reference makes the next check or join create a new service instead of
            // reusing the cancelled one.
            joinClassCourseService = null;
        }
    }

    private void checkClassCourse() {
        // The loading dialog goes up before the request and comes down at the top of the callback,
        // whatever the outcome.
        showDialog(ResourceUtils.getString(R.string.saving));
        if(joinClassCourseService==null) {
            joinClassCourseService = new JoinClassCourseService();
        }
        joinClassCourseService.checkClassCourse(classListBean.getClassId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                hideDialog();
                // what 0 carries an error message string; what 1 carries a ResponseResult whose
                // code decides the next step. Other values are ignored.
                switch (msg.what) {
                    case 0:
                        if(msg.obj!=null) {
                            String message = (String) msg.obj;
                            MyToast.show((Activity) context, message);
                        }
                        break;
                    case 1:
                        if(msg.obj!=null) {
                            ResponseResult responseResult = (ResponseResult) msg.obj;
                            // A different-organisation result carries JSON with the class's
                            // school. The prompt names the account's organisation and that school,
                            // and only its confirm button goes on to join.
                            if(responseResult.getCode() == ClassListBean.CLASS_DIFFERENT_ORG){
                                String result = responseResult.getResult();
                                if(!TextUtils.isEmpty(result)) {
                                    // parseObject maps the JSON fields onto
                                    // JoinClassCourseWrongOrgDto; a null result skips the prompt.
                                    JoinClassCourseWrongOrgDto jsonObject =  JSONObject.parseObject(responseResult.getResult(),JoinClassCourseWrongOrgDto.class);
                                    if(jsonObject != null) {
                                        String content = String.format(mActivity.getResources().getString(R.string.remind_join_class_course_different_org),
                                                mAccount.getOrg().getName()==null?"":mAccount.getOrg().getName(),
                                                jsonObject.getSchool()==null?"":jsonObject.getSchool());
                                        RemindAlertDialog dialog = new RemindAlertDialog(mActivity);
                                        dialog.setTitleText(mActivity.getResources().getString(R.string.hint))
                                                .setContentText(content)
                                                .setConfirmText(mActivity.getResources().getString(R.string.comfirm))
                                                .setCancelText(mActivity.getResources().getString(R.string.cancel))
                                                .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                                    @Override
                                                    public void onClick(RemindAlertDialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                                    @Override
                                                    public void onClick(RemindAlertDialog dialog) {
                                                        joinClassCourse();
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                }
                            } else {
                                // All other codes, including wait-for-review and can-join, are
                                // handled by checkCode.
                                checkCode(responseResult.getCode());
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    //加入班课
    private void joinClassCourse() {
        // Reached from a can-join check result, the different-organisation confirm button, or the
        // code 3 confirm button. It sends the class id, the course id from getOcId and the session
        // user id.
        showDialog(ResourceUtils.getString(R.string.saving));
        if(joinClassCourseService==null) {
            joinClassCourseService = new JoinClassCourseService();
        }
        joinClassCourseService.joinClassCourse(classListBean.getClassId(),classListBean.getOcId(), Session.session().getAccount().getUserID(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                hideDialog();
                switch (msg.what) {
                    case 0:
                        // Failure and success are each recorded through UmengRecordUtil, as
                        // JOIN_CLASS_FAIL or JOIN_CLASS_SUCCESS, before anything is shown.
                        UmengRecordUtil.getInstance().startRecord("JOIN_CLASS_FAIL");
                        if(msg.obj!=null) {
                            String message = (String) msg.obj;
                            TopToast.makeText(mActivity,message,Toast.LENGTH_LONG,TopToast.TYPE_ERROR).show();
                        }
                        break;
                    case 1:
                        UmengRecordUtil.getInstance().startRecord("JOIN_CLASS_SUCCESS");
                        // A success with no ResponseResult does nothing beyond the recording, so
                        // the screen stays open.
                        if(msg.obj!=null) {
                            // CourseEvent observers are notified before the event is posted and
                            // the screen is left.
                            CourseEvent.getInstance().notifyObserverUpdate();
                            ResponseResult responseResult = (ResponseResult) msg.obj;
                            String result = responseResult.getResult();
                            if(!TextUtils.isEmpty(result)){
                                // The server's returned class replaces the one from the intent; an
                                // empty result keeps the old bean.
                                classListBean = JSONObject.parseObject(result,ClassListBean.class);
                            }
                            if(!TextUtils.isEmpty(responseResult.getMessage())) {
                                TopToast.makeText(mActivity,responseResult.getMessage(),Toast.LENGTH_LONG,TopToast.TYPE_SUCCESS).show();
                            }
                            JoinClassCourseNextViewModelEvent event = new JoinClassCourseNextViewModelEvent();
                            event.setTag("course_click");
                            EventBus.getDefault().post(event);
                            Intent i = new Intent(mActivity, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity
                            // instance and finishes every activity above it. The instance gets
                            // this intent through onNewIntent instead of being recreated.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(i);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void checkCode(int code) {

        // Maps the server code to the string resource id that the toast or dialog shows.
        int message = ClassListBean.getMessage(code);
        switch (code) {
            case ClassListBean.CLASS_WAIT_FOR_REVIEW:
            case ClassListBean.CLASS_WAIT_FOR_REVIEW_TO_ANOTHER:
                // Pending-review codes only show an error toast; nothing else happens.
                TopToast.makeText(mActivity,mActivity.getResources().getString(message),Toast.LENGTH_LONG,TopToast.TYPE_ERROR).show();
                break;
            case ClassListBean.CLASS_CAN_JOIN:
                joinClassCourse();
                break;
            // Any remaining code goes to the dialog, which chooses its buttons and confirm action
            // from the code.
            default:
                showDoubleDialog(message, code);
                break;
        }
    }

    private void showDoubleDialog(int message,final int code) {

        // Skips the dialog if the activity is already finishing, for example when a response
        // arrives after the user has left.
        if(mActivity.isFinishing()){
            return;
        }

        // The dialog is built on the application's last activity rather than on mActivity, while
        // the isFinishing guards below check mActivity.
        final Dialog dialog = CommonUtils.getDialog(LEIApplication.getInstance().getLastActivity(), R.layout.forward_normal_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 android.view.KeyEvent event) {
                // Back dismisses the dialog, and returning false leaves the key event unconsumed
                // so default handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        TextView comfirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.forward_cancel);
        TextView iKnown = (TextView) dialog.findViewById(R.id.ikonwn);
        LinearLayout doubleBut = (LinearLayout) dialog.findViewById(R.id.double_but);//双按钮
        comfirm.setTextColor(mActivity.getResources().getColor(R.color.text_main));
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mActivity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mActivity.isFinishing()) {
                    dialog.dismiss();
                }
                // Confirm actions by code: 3 joins the class; 4 opens the course home for the
                // class's course and finishes this screen; 6 opens the class detail page with the
                // user id, course id, class id and role, then finishes. Other codes only dismiss.
                switch (code) {
                    case 3:
                        joinClassCourse();
                        break;
                    case 4:
                        BaseCourseModel course = new BaseCourseModel();
                        course.setId(classListBean.getOcId());
                        course.setName(classListBean.getCourseName());
                        ActivityRouter.courseHome(mActivity, course);
                        mActivity.finish();
                        break;
                    case 6:
                        H5Router.classDetail(mActivity,Session.session().getAccount().getUserID(),classListBean.getOcId(),classListBean.getClassId(), Session.session().getAccount().getUser().getRole());
                        mActivity.finish();
                        break;
                }
            }
        });
        iKnown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mActivity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView content = (TextView) dialog.findViewById(R.id.content);
        content.setText(message);
        content.setVisibility(View.VISIBLE);
        // Only a student sees two buttons, and only for codes 3, 4 and 6, each with its own
        // confirm label; every other code, and every teacher, gets the single acknowledge button.
        if(stu) {
            switch (code) {
                case 3:
                    doubleBut.setVisibility(View.VISIBLE);
                    iKnown.setVisibility(View.GONE);
                    comfirm.setText(R.string.comfirm);
                    break;
                case 4:
                    doubleBut.setVisibility(View.VISIBLE);
                    iKnown.setVisibility(View.GONE);
                    comfirm.setText(R.string.text_goto_study);
                    break;
                case 6:
                    doubleBut.setVisibility(View.VISIBLE);
                    iKnown.setVisibility(View.GONE);
                    comfirm.setText(R.string.text_goto_look);
                    break;
                default:
                    doubleBut.setVisibility(View.GONE);
                    iKnown.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            doubleBut.setVisibility(View.GONE);
            iKnown.setVisibility(View.VISIBLE);
        }
    }

    private void showDialog(String msg) {
        // Created once on first use and reused for both the check and the join.
        if(dialog==null) {
            dialog = DialogUtil.getLoadDialog((Activity) context);
        }
        dialog.startLoading(msg);
    }

    private void hideDialog() {
        // The dialog is still null if no request has shown it yet, as when cancelLoad runs first.
        if(dialog!=null) {
            dialog.dismiss();
        }
    }
}
