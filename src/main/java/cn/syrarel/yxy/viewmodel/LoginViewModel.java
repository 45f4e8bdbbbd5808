/*
 * Drives the password and WeChat login flows for a login screen. The constructor runs initView,
 * which creates the AccountService and fills in the view's fields; loadData and loginWeChat then
 * start requests through that service and report back through LoginViewModelCallBack. A successful
 * password login stores the entered credentials for the next prefill. Any failed login sends an
 * empty JPush tag set, logs the failure with the event recorder and returns focus to the view.
 * cancelLoad aborts whatever the service has in flight.
 */
package cn.syrarel.yxy.viewmodel;

import cn.jpush.android.api.JPushInterface;
import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.LoginView;

import java.util.HashSet;
import java.util.Set;

import okhttp.exception.RequestException;

import services.core.Account;
import services.course.service.AccountService;

public class LoginViewModel extends BaseViewModel {
    private LoginViewModelCallBack callBack;
    private LoginView loginView;
    private BaseActivity activity;
    private AccountService accountService;

    /**
     * The constructor calls initView, so accountService exists before loadData, loginWeChat or
     * cancelLoad can be used.
     */
    public LoginViewModel(LoginView loginView, LoginViewModelCallBack callBack, BaseActivity activity) {
        this.callBack = callBack;
        this.loginView = loginView;
        this.activity = activity;
        initView();
    }

    @Override
    public void initView() {
        accountService = new AccountService(activity);

        // 获取登录的帐号和密码
        String userName = UserInfoSave.getUserName(activity);
        String password = UserInfoSave.getPassword(activity);
        // Saved credentials are used only when both the name and the password were stored; if
        // either is null, both fields come from the service's account instead.
        if (userName != null && password != null) {
            loginView.setUserName(userName);
            loginView.setPassword(password);
        } else {
            Account account = accountService.getAccount();
            loginView.setUserName(account.getLoginName());
            loginView.setPassword(account.getPassword());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        activity.showProgressDialog(activity.getResources().getString(R.string.logining));
        ViewUtil.hideKeyBoard(activity);
        // Makes sure activity.mAccount is non-null before the request starts; an existing account
        // is kept as it is.
        if (activity.mAccount == null)
            activity.mAccount = new Account();

        // Name and password are read from the view when the call is made, so whatever the user has
        // typed is what gets sent.
        accountService.performLogin(loginView.getUserName(), loginView.getPassword(), "0",
                new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        UmengRecordUtil.getInstance().startRecord("LOGIN_SUCCESS");

                        // 保存用户名和密码
                        UserInfoSave.saveUser(activity, loginView.getUserName(), loginView.getPassword());

                        callBack.onLoginSucceed();
                    }

                    @Override
                    public void onLoginFail(RequestException request) {
                        setFocus();
                        // An empty tag set is passed with sequence 1, replacing the device's push
                        // tags after a failed login.
                        Set<String> tagSet = new HashSet<>();
                        JPushInterface.setTags(activity, 1, tagSet);
                        // The failure is logged only when a user name is present; a null exception
                        // message is replaced by the net_is_broken string.
                        if (loginView.getUserName() != null) {
                            UmengRecordUtil.getInstance().loginfail(loginView.getUserName(),
                                    (request.getMessage() == null ? activity.getString(R.string.net_is_broken) : request.getMessage()));
                        }
                        callBack.onLoginFail(request);
                    }
                });
    }

    public void loginWeChat(final String code) {
        if (activity.mAccount == null)
            activity.mAccount = new Account();

        activity.showProgressDialog(activity.getResources().getString(R.string.logining));
        // Unlike password login, success here stores no credentials, and a failure is logged under
        // the code with a "wechatCode:" prefix in place of a user name.
        accountService.loginWeChat(code, new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                UmengRecordUtil.getInstance().startRecord("LOGIN_SUCCESS");
                callBack.onLoginSucceed();
            }

            @Override
            public void onLoginFail(RequestException request) {
                setFocus();
                Set<String> tagSet = new HashSet<>();
                JPushInterface.setTags(activity, 1, tagSet);
                UmengRecordUtil.getInstance().loginfail("wechatCode:" + code,
                        (request.getMessage() == null ? activity.getString(R.string.net_is_broken) :
                        request.getMessage()));
                callBack.onLoginFail(request);
            }
        });
    }

    @Override
    public void cancelLoad() {
        if (accountService != null)
            accountService.cancel();
    }

    /**
     * Returns input focus to the login view; both failure paths call this first.
     */
    public void setFocus() {
        loginView.setFocus();
    }
}
