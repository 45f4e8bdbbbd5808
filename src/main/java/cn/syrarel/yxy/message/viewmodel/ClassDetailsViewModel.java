/*
 * Drives the class-detail screen. It reads a class, a class id and an isFromChat flag from the
 * launching Intent, requests the class record and its member list, and fills the bound views from
 * the replies. The current user's membership status from the server sets the label of the single
 * action button. exitOrCancel uses the same status to leave the class, withdraw a leave request or
 * withdraw a join request through ClassManager, and only students see or use that button.
 * Successful changes broadcast ACTION_CLASS, and a completed leave closes the activity with
 * RESULT_OK.
 */
package cn.syrarel.yxy.message.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.classes.loader.ClassLoader;
import cn.syrarel.yxy.classes.manager.ClassManager;
import cn.syrarel.yxy.databinding.ActivityClassDetailLayoutBinding;
import cn.syrarel.yxy.user.loader.UserLoader;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxy.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

import services.core.UserInfo;

import xutils.exception.DbException;

public class ClassDetailsViewModel extends BaseViewModel {
    private ActivityClassDetailLayoutBinding mBinding;
    private BaseActivity mActivity;
    private ClassManager mClassManager;
    private Classes mClasses;
    /**
     * Intent extra key under which the launching screen passes a serialized Classes object.
     */
    private static final String GROUP_KEY = "group";
    /**
     * Last known membership status: 1 shows the quit label, -2 and 0 show the withdraw label, -1
     * shows the re-apply label; exitOrCancel acts only on 1, 0 and -2.
     */
    private int status;
    /**
     * Taken from the "classId" extra (-1 if absent), replaced by the passed class's id when one is
     * given, and written onto the class loaded from the server.
     */
    private int mClassId;
    public boolean isStu;
    /**
     * mAccount, used throughout this class, is inherited from BaseViewModel; initView already
     * starts both requests.
     */
    public ClassDetailsViewModel(BaseActivity activity,ActivityClassDetailLayoutBinding binding){
        this.mBinding = binding;
        this.mActivity = activity;
        initView();
        initData();
    }

    @Override
    public void initView() {
        Intent intent = mActivity.getIntent();
        mClasses = (Classes) intent.getSerializableExtra(GROUP_KEY);
        mClassId  = intent.getIntExtra("classId", -1);
        boolean isChat = intent.getBooleanExtra("isFromChat", false);
        // Created once and reused by exitOrCancel for every leave or withdraw call.
        if (mClassManager == null)
            mClassManager = new ClassManager(mActivity);
        // When opened from a chat, the screen keeps only the member list; the action button, class
        // info and two divider views are hidden.
        if (isChat){
            mBinding.classDetailExitClassView.setVisibility(View.GONE);
            mBinding.classDetailInfoView.setVisibility(View.GONE);
            mBinding.line1.setVisibility(View.GONE);
            mBinding.line3.setVisibility(View.GONE);
        }

        isStu = mAccount.isStu();
        // A class object passed in the Intent overrides the classId extra.
        if(mClasses != null){
            mClassId = mClasses.getClassID();
            //只有学生可以退出班级
            if (!isStu)
                mBinding.classDetailExitClassView.setVisibility(View.GONE);
        }
        // The person view shows the current account before the member list arrives.
        mBinding.classDetailPersonView.setData(mAccount);
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        ClassLoader classLoader = new ClassLoader(mActivity);
        classLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(ArrayList<Classes> list) {
                // Only the first class in the reply is used, and its id is overwritten with
                // mClassId so later leave and withdraw calls send the id the screen was opened
                // with.
                if(list.size() > 0){
                    mClasses = list.get(0);
                    mClasses.setClassID(mClassId);
                    mBinding.classDetailInfoView.setClass(mClasses);
                    // Example: a student whose leave request is pending gets status -2 and sees
                    // the withdraw label; a value outside -2..1 keeps the label already shown.
                    status = mClasses.getStatus();
                    if(status == 1){
                        mBinding.classDetailExitClassView.setText(R.string.operation_quit_class);
                    }else if(status == -2){
                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                    }else if(status == -1){
                        mBinding.classDetailExitClassView.setText(R.string.operation_re_apply);
                    }else if(status == 0){
                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                    }
                    //只有学生可以退出班级
                    if(isStu){
                        mBinding.classDetailExitClassView.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.classDetailExitClassView.setVisibility(View.GONE);
                    }
                }else{
                    // A reply with no class leaves nothing to act on, so the button is hidden.
                    mBinding.classDetailExitClassView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestSuccess(int... ints) {

            }

            @Override
            public void onRequestFail() {
                // A failed request also hides the button, since no status is known to choose its
                // label.
                mBinding.classDetailExitClassView.setVisibility(View.GONE);
            }
        });
        // The class is requested for the signed-in user and mClassId, which may still be -1 if
        // neither extra supplied an id.
        classLoader.requestClass(mAccount.getUserID(),mClassId);

        // A DbException from this block is only logged, leaving the person view with just the
        // current account.
        try {
            UserLoader userLoader = new UserLoader(mActivity);
            userLoader.setClassId(mClassId);
            userLoader.setCallback(new UserLoader.UserCallback() {

                @Override
                public void onRequestUserSuccessed(UserInfo userInfo) {

                }

                @Override
                public void onRequestUserFailed() {

                }

                @Override
                public void onRequestUsersSuccessed(List<UserInfo> users) {
                    // The whole member list reaches the person view in one call; the single-user
                    // and failure callbacks do nothing.
                    mBinding.classDetailPersonView.notifyData(users);
                }

                @Override
                public void onRequestUsersFailed() {

                }
            });

            userLoader.requestUsers();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelLoad() {

    }

    /**
     * Teachers never act here. With status -2 the pending request to leave, and with status 0 the
     * pending request to join, is withdrawn right away; with status 1 a confirm dialog is shown
     * first. For other statuses or a null class nothing happens.
     */
    public void exitOrCancel(){
        if(!isStu){
            return;
        }
        MyDialog dialog;
        TextView dialogName;
        TextView dialogCancel;
        TextView dialogConfirm;
        if(mClasses != null){
            if(status == -2){// 审核班级
                // On success the user is a full member again, so the local status and label go
                // back to the quit state.
                mClassManager.cancelExitClass(mClasses.getClassID(), mAccount.getUserID(), new ClassManager.ManagerCallback() {
                    @Override
                    public void onSuccess(int... args) {
                        mClasses.setStatus(1);
                        status = 1;
                        mBinding.classDetailExitClassView.setText(R.string.operation_quit_class);
                        MyToast.show(mActivity, R.string.hint_revocation_success);
                        mActivity.sendBroadcast(new Intent("ACTION_CLASS"));
                    }

                    @Override
                    public void onFail() {
                        MyToast.show(mActivity, R.string.hint_revocation_fail);
                    }

                    @Override
                    public void onGetClassList(ArrayList<Classes> classesList) {

                    }
                });
            }else if(status == 1){// 加入班级
                // The activity's dialog is reused: its content view is hidden and its text and
                // buttons are relabelled for the quit confirmation, and the listeners set here
                // replace any from earlier uses.
                dialog = mActivity.getDialog();
                dialog.findViewById(R.id.content).setVisibility(View.GONE);
                dialogName = dialog.findViewById(R.id.forward_name);
                dialogName.setText(R.string.hint_quit_class_info);

                dialogCancel = dialog.findViewById(R.id.forward_cancel);
                dialogCancel.setText(R.string.cancel);
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialogConfirm = dialog.findViewById(R.id.forward_confirm);
                dialogConfirm.setText(R.string.comfirm);
                dialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reply decides the outcome: a status in args means the leave waits
                        // for approval, and no args means the user has left.
                        mClassManager.exitClass(mClasses.getClassID(), mAccount.getUserID(), new ClassManager.ManagerCallback() {

                            @Override
                            public void onSuccess(int... args) {
                                // The dialog is cancelled only while the activity is not
                                // finishing, since the reply can arrive after it has started
                                // closing.
                                if (!mActivity.isFinishing()) {
                                    dialog.cancel();
                                }

                                mActivity.sendBroadcast(new Intent("ACTION_CLASS"));
                                if (args != null && args.length > 0) {
                                    // This local shadows the field, hence the explicit
                                    // ClassDetailsViewModel.this.status below; e.g. args {-2} sets
                                    // status -2, shows the waiting toast and the withdraw label,
                                    // so the next tap withdraws the request.
                                    int status = args[0];
                                    mClasses.setStatus(status);
                                    ClassDetailsViewModel.this.status = status;
                                    if (status == -2) {
                                        MyToast.show(mActivity, R.string.toast_apply_submited_wait_approve);
                                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                                    }
                                } else {
                                    // With no status returned the user has left, so
                                    // class_changed_action is broadcast besides ACTION_CLASS and
                                    // the screen closes with RESULT_OK.
                                    mActivity.sendBroadcast(new Intent("class_changed_action"));
                                    MyToast.show(mActivity, R.string.hint_quit_class_success);
                                    mActivity.setResult(Activity.RESULT_OK);
                                    mActivity.finish();
                                }
                            }

                            @Override
                            public void onFail() {
                                if (!mActivity.isFinishing()) {
                                    dialog.cancel();
                                }
                                MyToast.show(mActivity, R.string.hint_quit_class_fail);
                            }

							@Override
							public void onGetClassList(ArrayList<Classes> classesList) {
								
							}
                        });
                    }
                });
                dialog.show();
            }else if(status == 0){// 申请加入班级
                // Withdraws the pending join request; status stays 0 locally, but the button is
                // hidden on success so it cannot be tapped again.
                mClassManager.cancelJoinClass(mClasses.getClassID(), mAccount.getUserID(), new ClassManager.ManagerCallback() {
                    @Override
                    public void onSuccess(int... args) {
                        // The request is gone, so the button has nothing left to withdraw.
                        mBinding.classDetailExitClassView.setVisibility(View.GONE);
                        MyToast.show(mActivity, R.string.hint_revocation_success);
                        mActivity.sendBroadcast(new Intent("ACTION_CLASS"));
                    }

                    @Override
                    public void onFail() {
                        MyToast.show(mActivity, R.string.hint_revocation_fail);
                    }

                    @Override
                    public void onGetClassList(ArrayList<Classes> classesList) {

                    }
                });
            }
        }
    }
}
