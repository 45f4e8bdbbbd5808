/*
 * Backs the activity filter view with two service calls. At construction it loads the show-list
 * options into the filter view. On demand it checks whether the user may create a live session,
 * then calls back to the fragment. The first access answer is kept in accessModel, so later checks
 * reuse it with no new request. Both calls share one ActivityServices instance, created on first
 * use and dropped by cancelLoad.
 */
package cn.syrarel.yxy.fragment.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.FragmentActivityBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import com.umeng.analytics.MobclickAgent;

import okhttp.utils.NetWorkUtil;

import services.activity.AccessModel;
import services.activity.ActivityServices;
import services.activity.ShowListModel;
import services.core.Account;
import services.core.Session;

public class ActivityFragmentViewModel extends BaseViewModel {
    private FragmentActivityBinding mDataBinding;
    private BaseActivity mActivity;
    private Account mAccount;
    private ActivityServices activityServices;
    private LoadDialog dialog;
    private AccessModel accessModel;
    private ActivityFragmentViewModelCallBack callBack;

    public ActivityFragmentViewModel(FragmentActivityBinding dataBinding,Context context,ActivityFragmentViewModelCallBack callBack) {
        this.mDataBinding = dataBinding;
        // The context must be a BaseActivity or the cast throws ClassCastException.
        this.mActivity = (BaseActivity) context;
        this.callBack = callBack;
        // Starts the show-list request at once, so the binding's filter view must already exist.
        initView();
    }

    @Override
    public void initView() {
        mAccount = Session.session().getAccount();
        getLive();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
    @Override
    public void cancelLoad() {
        // Cancels pending requests and drops the instance; getLive or getLiveAccess builds a new
        // one if called again.
        if (activityServices != null) {
            activityServices.cancelAll();
            activityServices = null;
        }
    }

    private void getLive(){
        if (activityServices == null) {
            activityServices = new ActivityServices();
        }
        activityServices.showList(mAccount.getUserID(), message -> {
            if (message == null)
                return false;
            // Code 1 with a ShowListModel payload fills the filter view, code 0 clears it with
            // null, and any other code or payload leaves it unchanged.
            switch (message.what) {
                case 1:
                    if (!(message.obj instanceof ShowListModel))
                        return false;
                    ShowListModel showListModel = (ShowListModel) message.obj;
                    this.mDataBinding.filterView.setShowListModel(showListModel);
                    break;
                case 0:
                    this.mDataBinding.filterView.setShowListModel(null);
                    break;
            }
            return false;
        });
    }

    /**
     * 直播校验
     * */
    public void getLiveAccess(){
        // A stored refusal shows its reason and a stored grant goes straight to liveCreate; both
        // close the popup and send no request.
        if (accessModel != null && !accessModel.isCanAccess()) {
            ToastUtil.showToast(mActivity, ""+accessModel.getReason());
            this.mDataBinding.filterView.hideMorePopView();
            return;
        } else if (accessModel != null) {
            callBack.liveCreate();
            this.mDataBinding.filterView.hideMorePopView();
            return;
        }
        // Reached on the first check, and again after any request that returned no AccessModel,
        // with a loading dialog until the reply.
        dialog = DialogUtil.getLoadDialog(mActivity);
        dialog.startLoading("");
        if (activityServices == null) {
            activityServices = new ActivityServices();
        }
        activityServices.access(mAccount.getUserID(), 6, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                dialog.stopLoading("");
                // Any AccessModel reply is stored, granted or refused, and that stored answer
                // settles every later check.
                if (message.obj instanceof AccessModel) {
                    accessModel = (AccessModel) message.obj;
                    if (accessModel.isCanAccess()) {
                        callBack.liveCreate();
                    } else {
                        ToastUtil.showToast(mActivity, ""+accessModel.getReason());
                    }
                    return false;
                } else if (!NetWorkUtil.isNetWorkConnected(mActivity)) {
                    ToastUtil.showToast(mActivity, R.string.networkerror);
                } else if (message.obj instanceof Exception) {
                    MobclickAgent.reportError(mActivity, (Exception) message.obj);
                }
                mDataBinding.filterView.hideMorePopView();
                return false;
            }
        });
    }

}
