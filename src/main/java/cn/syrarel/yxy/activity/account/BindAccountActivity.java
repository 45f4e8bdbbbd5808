/*
 * Links an existing account to a WeChat identity whose details arrive in the launching Intent
 * under WECHAT_DTO. The bound login view posts LoginBindViewEvent objects over the default
 * EventBus. receiveEventBus turns the "bind" tag into a LoginBindViewModel.loginBind call, and the
 * view model reports back through onBindSucceed or onBindFail. On success the screen posts
 * LoginActivity.LOGIN_WECHAT_SUCCESS so the login screen can finish its own flow, then closes.
 * Registration with EventBus in onCreate is paired with unregistering in onDestroy.
 */
package cn.syrarel.yxy.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityLoginBindBinding;
import cn.syrarel.yxy.view.LoginBindView;
import cn.syrarel.yxy.viewmodel.LoginBindViewModel;
import cn.syrarel.yxy.viewmodel.LoginBindViewModelCallBack;
import cn.syrarel.yxy.widget.TitleView;

import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.course.dto.WeChatInfoDto;

public class BindAccountActivity extends BaseActivity implements LoginBindViewModelCallBack {


    /**
     * Created in initViews and then used by the event handler, onKeyDown and onDestroy.
     */
    private LoginBindViewModel mViewModel;
    /**
     * Null when the Intent has no WECHAT_DTO extra; the bind then sends an empty union id.
     */
    private WeChatInfoDto weChatInfoDto;
    /**
     * Extra key for the Serializable WeChatInfoDto read in onCreate.
     */
    public static String WECHAT_DTO = "wechat_dto";

    /**
     * The returned Intent carries no WECHAT_DTO extra, so a caller must add one or the bind sends
     * an empty id.
     */
    public static Intent intent(Context context) {
        return new Intent(context, BindAccountActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and initViews sets it
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        weChatInfoDto= (WeChatInfoDto) getIntent().getSerializableExtra(WECHAT_DTO);

        initViews();
    }

    public void initViews(){
        ActivityLoginBindBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_bind);
        // The activity serves as both the context and the callback that receives onBindSucceed and
        // onBindFail.
        mViewModel = new LoginBindViewModel(binding.loginView, this, this);

        TitleView titleView = binding.titleView;

        binding.remind.setText(R.string.login_bind_remind);
        titleView.setTitle(R.string.login_bind_title);
        titleView.showBackButton();


    }

    /**
     * Delivered on the main thread. Any tag other than the three below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LoginBindView.LoginBindViewEvent event) {
        switch (event.getTag()) {
            case "bind":
                String userName = event.getLoginName();
                String password = event.getPassWord();
                // A missing DTO gives "" as the union id rather than null.
                mViewModel.loginBind(userName, password, weChatInfoDto == null ? "" : weChatInfoDto.getUnionId());
                break;
            case "no_account":
                ActivityRouter.register(this);
                break;
            case "forget_password":
                ActivityRouter.forgetPassword(this);
                break;

        }
    }

    @Override
    public void onBindSucceed() {
        hideProgressDialog();
        // Copies the account from the global Session into the inherited field before leaving.
        mAccount = Session.session().getAccount();
        // LoginActivity handles this string tag as a login success, which opens the main screen.
        EventBus.getDefault().post(LoginActivity.LOGIN_WECHAT_SUCCESS);//微信登录绑定成功
        finish();

    }

    @Override
    public void onBindFail(RequestException e) {
        mAccount = null;
        hideProgressDialog();

        String msg;
        // An empty or null message falls back to the generic network-error text.
        if (TextUtils.isEmpty(e.getMessage())) {
            msg = getResources().getString(R.string.networkerror);
        } else {
            msg = e.getMessage();
        }

        // Nothing is shown if the activity is already finishing.
        if (isFinishing()) return;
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.cancelLoad();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back while a progress dialog exists aborts the request instead of leaving. The
        // dialog is hidden, focus is restored, the load is cancelled and the key is consumed.
        if (getProgressDialog() != null && keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgressDialog();
            mViewModel.setFocus();
            mViewModel.cancelLoad();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds an int "type" extra and no WECHAT_DTO extra.
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
