/*
 * Login screen offering password login, WeChat authorization login, SMS login in a separate
 * activity, and links to registration and password reset. The login view posts plain String tags
 * over the default EventBus, and receiveEventBus(String) dispatches them. The WeChat SDK reply
 * comes back as a WeiXinLogin event, and its code is handed to LoginViewModel. The view model
 * reports through onLoginSucceed or onLoginFail. A failure that carries a WeChatInfoDto opens the
 * binding screen, which later posts LOGIN_WECHAT_SUCCESS back here. Every success path ends in
 * toMain, which opens MainActivity and finishes this screen.
 */
package cn.syrarel.yxy.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.core.interfaces.IActivityInit;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.databinding.ActivityLoginBinding;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.viewmodel.LoginViewModel;
import cn.syrarel.yxy.viewmodel.LoginViewModelCallBack;
import cn.syrarel.yxy.wxapi.WeiXinLogin;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.course.dto.WeChatInfoDto;

public class LoginActivity extends BaseActivity implements IActivityInit, LoginViewModelCallBack {
    private LoginViewModel loginViewModel;
    /**
     * String tag posted by the binding screen after a successful bind; receiveEventBus(String)
     * treats it as a login success.
     */
    public static final String LOGIN_WECHAT_SUCCESS = "login_wechat_success";//微信账号绑定成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, which happens in initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews(savedInstanceState);
        // Runs after initViews. wxapi is only used once the WeChat login tag arrives.
        initVariables(savedInstanceState);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The third argument is the SDK's signature-check flag, switched off here.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityLoginBinding login = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The activity serves as both the context and the LoginViewModelCallBack.
        loginViewModel = new LoginViewModel(login.loginView, this, this);
    }

    private IWXAPI wxapi;

    /**
     * Handles tags from the login view and from the binding screen on the main thread. Unknown
     * tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String tag) {
        switch (tag) {
            case "login":
                loginViewModel.loadData();
                break;
            case "register":
                onRegister();
                break;
            case "forget_password":
                onForgetPassword();
                break;
            case "login_wechat":
                try {
                    // Asks the WeChat app for user-info authorization; the reply arrives later as
                    // a WeiXinLogin event. Any exception thrown here is reported as the app not
                    // being installed.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "umooc_wechat_login";
                    wxapi.sendReq(req);
                } catch (Exception e) {
                    TopToast.makeText(this, getString(R.string.login_wechat_app_not_installed), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                    e.printStackTrace();
                }
                break;
            case "login_sms":
                // Request code 12 is matched in onActivityResult.
                startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 12);
                break;
            case LOGIN_WECHAT_SUCCESS:
                onLoginSucceed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the SMS login screen goes straight to the main screen, without passing
        // through onLoginSucceed.
        if (resultCode == RESULT_OK && requestCode == 12) {
            toMain();
        }
    }

    private boolean isLoginSuccess;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(WeiXinLogin weiXinLogin) {
        LogUtil.debug("onResp");
        // ERR_AUTH_DENIED is treated as an authorization failure: a non-empty error string is
        // shown as given, and an empty one as a network timeout. Other codes are ignored.
        switch (weiXinLogin.getErrCode()) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (!TextUtils.isEmpty(weiXinLogin.getErrStr())) {  //拒绝授权
                    TopToast.makeText(this, weiXinLogin.getErrStr(), Toast.LENGTH_SHORT, TopToast.TYPE_ERROR).show();
                } else {    //网络超时
                    TopToast.makeText(this, getString(R.string.network_timeout), Toast.LENGTH_SHORT, TopToast.TYPE_ERROR).show();
                }
                break;
            // The view model exchanges the authorization code, and the result comes back through
            // onLoginSucceed or onLoginFail.
            case BaseResp.ErrCode.ERR_OK:
                //登录成功
                loginViewModel.loginWeChat(weiXinLogin.getCode());
                break;
        }

    }

    @Override
    public void onLoginSucceed() {
        hideProgressDialog();
        isLoginSuccess = true;
        // Copies the account from the global Session into the inherited field before navigating.
        mAccount = Session.session().getAccount();
        toMain();
    }

    private void toMain() {
        // Opens MainActivity and finishes this screen, so back does not return to login.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFail(RequestException e) {
        mAccount = null;
        hideProgressDialog();
        // A failure carrying WeChatInfoDto data opens the account-binding screen instead of an
        // error, and this screen stays open.
        if (e.getData() instanceof WeChatInfoDto) {
            ActivityRouter.loginBind(this, (WeChatInfoDto) e.getData());
            return;
        }

        String msg;
        if (TextUtils.isEmpty(e.getMessage())) {
            msg = getResources().getString(R.string.networkerror);
        } else {
            msg = e.getMessage();
        }

        // Nothing is shown once the activity is finishing.
        if (isFinishing()) return;
        // map known server messages to localized strings
        if ("用户名不存在".equals(msg)) {
            msg = getResources().getString(R.string.server_msg_username_inexit);
        } else if ("密码错误".equals(msg)) {
            msg = getResources().getString(R.string.server_msg_pwd_error);
        }
        // The exception decides how the error is shown: a normal dialog, a toast, or by default an
        // error popup.
        if (e.isPopNormal()) {
            RemindAlertNormalDialog dialog = getNormalPop(msg);
            dialog.setConfirmText(getResources().getString(R.string.iknow));
            dialog.show();
        } else if (e.isPopToast()) {
            showErrorToast(e.getMessage());
        } else {
            getErrorPop(msg).show();
        }
    }



    public void onRegister() {
        ActivityRouter.register(this);
    }

    public void onForgetPassword() {
        ActivityRouter.forgetPassword(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginViewModel.cancelLoad();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back while a progress dialog exists cancels the login instead of leaving. The
        // dialog is hidden, focus is restored and the key is consumed.
        if (getProgressDialog() != null && keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgressDialog();
            loginViewModel.setFocus();
            loginViewModel.cancelLoad();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean mInitilized;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mInitilized) {
            mInitilized = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the login slide pair replaces the default exit transition
        // on every finish path.
        this.overridePendingTransition(R.anim.login_slide_in, R.anim.login_slide_out);
    }
}
