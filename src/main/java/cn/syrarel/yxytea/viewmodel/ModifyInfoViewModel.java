/*
 * The constructor stores the activity, binding and callback, then reads the class's id, name and
 * code from the activity's intent. Both update methods follow one pattern. Each shows a progress
 * dialog, sends the user ID, the stored classId and the input through a new MyClassManager, and
 * hides the dialog on either outcome. Success hands the input to the callback, and failure shows a
 * toast.
 */
package cn.syrarel.yxytea.viewmodel;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityModifyInfoBinding;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.myclass.MyClassManager;

/**
 * Edits the class name or code of the class in the "classid" extra: the view checks the input,
 * this sends it to the server and reports success through the callback.
 */
public class ModifyInfoViewModel extends BaseViewModel {
    private BaseActivity mActivity;
    private ActivityModifyInfoBinding mBinding;
    private ModifyInfoViewModelCallBack callBack;
    /**
     * Read in initData from the "classid" extra and passed unchanged to both updates.
     */
    private String classId;

    public ModifyInfoViewModel(BaseActivity activity, ActivityModifyInfoBinding binding, ModifyInfoViewModelCallBack callBack) {
        this.mActivity = activity;
        this.mBinding = binding;
        this.callBack = callBack;
        // initData must run after the fields are assigned, since it reads mActivity and mBinding.
        initView();
        initData();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        classId = mActivity.getIntent().getStringExtra("classid");
        mBinding.modifyInfoView.initData(mActivity.getIntent().getStringExtra("classname"),
                mActivity.getIntent().getStringExtra("classcode"));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void cancelLoad() {
    }

    /**
     * Only forwards to the view; no request is sent here.
     */
    public void onConfirm() {
        mBinding.modifyInfoView.onConfirm();
    }

    public void updateClassName(final String input) {
        mActivity.showProgressDialog(ResourceUtils.getString(R.string.updating));
        // The user ID becomes text by concatenation with an empty string. Of the four callbacks,
        // only the two class-name ones act; the class-code callbacks do nothing in this request.
        new MyClassManager(mActivity).updateClassName("" + mAccount.getUserID(), classId, input, new MyClassManager.MyClassUpdateNameCodeCallBack() {
            @Override
            public void onUpdateClassNameSuccessed() {
                mActivity.hideProgressDialog();
                // The final parameter is captured, so the callback receives exactly the text that
                // was sent.
                callBack.onUpdateClassNameSuccessed(input);
            }

            @Override
            public void onUpdateClassNameFailed(String message) {
                mActivity.hideProgressDialog();
                showErrmsg(message, ResourceUtils.getString(R.string.toast_update_fail));
            }

            @Override
            public void onUpdateClassCodeSuccessed() {
            }

            @Override
            public void onUpdateClassCodeFailed(String message) {
            }
        });
    }

    public void updateClassCode(final String input) {
        mActivity.showProgressDialog(ResourceUtils.getString(R.string.updating));
        // Mirrors updateClassName, but only the class-code callbacks act here.
        new MyClassManager(mActivity).updateClassCode("" + mAccount.getUserID(), classId, input, new MyClassManager.MyClassUpdateNameCodeCallBack() {
            @Override
            public void onUpdateClassNameSuccessed() {
            }

            @Override
            public void onUpdateClassNameFailed(String message) {
            }

            @Override
            public void onUpdateClassCodeSuccessed() {
                mActivity.hideProgressDialog();
                callBack.onUpdateClassCodeSuccessed(input);
            }

            @Override
            public void onUpdateClassCodeFailed(String message) {
                mActivity.hideProgressDialog();
                showErrmsg(message, ResourceUtils.getString(R.string.toast_update_fail));
            }
        });
    }

    /**
     * A null or empty server message falls back to defaultMsg. For example, a failure reported
     * with "" shows the toast_update_fail text instead of a blank toast.
     */
    private void showErrmsg(String errmsg, String defaultMsg) {
        if (errmsg == null || errmsg.equals("")) {
            errmsg = defaultMsg;
        }
        ToastUtil.showToast(mActivity, "" + errmsg);
    }
}
