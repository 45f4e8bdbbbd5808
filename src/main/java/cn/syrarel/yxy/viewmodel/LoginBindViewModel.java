/*
 * Binds a login to an account with the given name, password and code through loginBindWeChat,
 * using an AccountService built from the activity during construction. loginBind shows a progress
 * dialog and hides the keyboard before the request. The result goes to the callback when one was
 * given, and cancelLoad cancels pending requests.
 */
package cn.syrarel.yxy.viewmodel;

import cn.jpush.android.api.JPushInterface;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.LoginBindView;

import java.util.HashSet;

import okhttp.exception.RequestException;

import services.core.Account;
import services.course.service.AccountService;

public class LoginBindViewModel extends BaseViewModel{

    private LoginBindView loginView;
    private BaseActivity activity;
    private AccountService accountService;
    private LoginBindViewModelCallBack callBack;
    public LoginBindViewModel(LoginBindView loginView,LoginBindViewModelCallBack callBack,BaseActivity activity){
        this.callBack = callBack;
        this.loginView = loginView;
        this.activity = activity;
        initView();
    }

    @Override
    public void initView() {
        accountService = new AccountService(activity);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    public void loginBind(final String loginName, String password, String code){
        activity.showProgressDialog(activity.getResources().getString(R.string.logining));
        ViewUtil.hideKeyBoard(activity);
        // The activity gets an empty Account when it has none, before the request starts.
        if (activity.mAccount == null) {
            activity.mAccount = new Account();
        }
        accountService.loginBindWeChat(loginName, password, code, new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                // Success records a LOGIN_SUCCESS event before telling the callback.
                UmengRecordUtil.getInstance().startRecord("LOGIN_SUCCESS");

                if(callBack != null){
                    callBack.onBindSucceed();
                }
            }

            @Override
            public void onLoginFail(RequestException e) {
                // On failure the view gets focus back, push tags are set to an empty set with
                // sequence 1, and the failure is recorded with the error message or, when that is
                // null, the network-broken string.
                setFocus();
                JPushInterface.setTags(activity,1,new HashSet<>());
                UmengRecordUtil.getInstance().loginfail(loginName, e.getMessage() == null ? activity.getString(R.string.net_is_broken) : e.getMessage());
                if(callBack != null){
                    callBack.onBindFail(e);
                }
            }
        });
    }

    @Override
    public void cancelLoad() {
        if(accountService != null){
            accountService.cancelAll();
        }
    }

    public void setFocus() {
        loginView.setFocus();
    }
}
