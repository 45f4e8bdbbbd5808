/*
 * Shows the signed-in user's profile from the cached account user and lets each row start an
 * editor, a dialog or an account action. Editors are started with PERSON_INFO_REAUEST, or 11 for
 * email, and onActivityResult copies any OK result into the cached user before bindData redraws
 * every field. An avatar change takes two server calls, upload and then update, before the cache
 * and the screen change. WeChat binding sends an auth request through the app-wide WeChat API and
 * handles WeiXinLogin events from the default EventBus, which the activity joins in onCreate and
 * leaves in onDestroy.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.ModifyEmailActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityUserInfoBinding;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.JNIUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.wxapi.WeiXinLogin;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;

import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.UserInfo;
import services.course.service.AccountService;

public class PersonInfoActivity extends BaseActivity {

    public static Intent intent(Context context) {
        return new Intent(context, PersonInfoActivity.class);
    }

    /**
     * Type codes for ActivityRouter.setNormal; they have the same values as the constants in
     * PersonInfoSetActivity.
     */
    public static final int NAME = 1;
    public static final int STUDENTNO = 2;
    public static final int EMAIL = 3;
    public static final int GENDER = 4;
    /**
     * The name, gender, student number and phone editors all share this request code;
     * onActivityResult never compares request codes.
     */
    private int PERSON_INFO_REAUEST = 0X58;
    private ActivityUserInfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        mBinding.titleView.setTitle(R.string.personal_info);
        mBinding.titleView.showBackButton(view -> finish());
        EventBus.getDefault().register(this);
        // In international mode the phone row and the account-binding row are hidden; every other
        // row stays.
        if (WebURLConstants.isInternational(this)) {
            mBinding.linearPhone.setVisibility(View.GONE);
            mBinding.bindAccountLayout.setVisibility(View.GONE);
        }
        bindData();
    }


    /**
     * Copies the cached user into every field and shows "--" for each empty text value. With no
     * cached user it returns and leaves all fields as they were. It runs again after each change,
     * so the screen follows the cache.
     */
    private void bindData() {
        UserInfo userInfo = mAccount.getUser();
        if (userInfo == null) return;
        // A student who has a teacher record gets that record's avatar; everyone else gets their
        // own, including a student without a teacher record.
        if (userInfo.isStudent() && userInfo.teacher != null) {
            UserUtils.setUserAvatar(this, userInfo.role, userInfo.getSex(), mBinding.imgUserAvatar, userInfo.teacher.getAvatar());
        } else {
            UserUtils.setUserAvatar(this, userInfo.role, userInfo.getSex(), mBinding.imgUserAvatar, userInfo.getAvatar());
        }
        mBinding.tvUserName.setText(StringUtil.isEmpty(userInfo.getUserName()) ? "--" : userInfo.getUserName());
        //姓名
        mBinding.tvRealName.setText(StringUtil.isEmpty(userInfo.getName()) ? "--" : userInfo.getName());

        //性别
        mBinding.tvGender.setText(userInfo.getSex() == 0 ? R.string.sex_madam : R.string.sex_male);

        //电话
        String telephone = userInfo.getTelphone();
        mBinding.tvPhoneNum.setText(StringUtil.isEmpty(telephone) ? "--" : telephone);

        //邮箱
        mBinding.tvEmail.setText(StringUtil.isEmpty(userInfo.getEmail()) ? "--" : userInfo.getEmail());

        // 院校
        mBinding.tvSchoolName.setText(StringUtil.isEmpty(userInfo.orgName) ? "--" : userInfo.orgName);

        // 学号
        mBinding.tvSchoolNum.setText(StringUtil.isEmpty(userInfo.getStudentID()) ? "--" : userInfo.getStudentID());

        // The label offers the opposite action: a bound account shows to_unbind and an unbound one
        // shows to_bind.
        mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);

        // Visible only when registerMode equals 1; this line reads getUser() again instead of
        // using the local userInfo.
        mBinding.tvSingleRegister.setVisibility(mAccount.getUser().registerMode == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * 头像点击
     */
    public void headImgClick(View v) {
        ActivityRouter.cropImage(this);
    }

    /**
     * 修改密码
     */
    public void changePwdClick(View v) {
        ActivityRouter.changePwd(this);
    }

    /**
     * Clicking the user name does nothing.
     */
    public void userNameClick(View v) {
    }

    /**
     * 修改姓名
     */
    public void nameClick(View v) {
        ActivityRouter.setNormal(this, NAME, PERSON_INFO_REAUEST);
    }

    /**
     * 修改性别
     */
    public void genderClick(View v) {
        ActivityRouter.setNormal(this, GENDER, PERSON_INFO_REAUEST);
    }

    /**
     * 修改手机号码
     */
    public void phoneClick(View v) {
        ActivityRouter.changeTell(this, PERSON_INFO_REAUEST);
    }

    /**
     * 修改邮箱
     */
    public void emailClick(View v) {
        // Email uses request code 11 instead of PERSON_INFO_REAUEST; onActivityResult handles both
        // the same way.
        ModifyEmailActivity.launch(this, 11);
    }

    /**
     * 修改学号
     */
    public void schoolNumClick(View v) {
        ActivityRouter.setNormal(this, STUDENTNO, PERSON_INFO_REAUEST);


    }

    public void logoutClick(View v) {
        // Confirming closes the dialog and opens the USER_LOGOUT web page; this class makes no
        // logout call of its own.
        RemindAlertDialog remindAlertDialog = new RemindAlertDialog(this);
        remindAlertDialog.setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.logout_message))
                .setConfirmText(getResources().getString(R.string.confirm_logout))
                .setCancelText(getResources().getString(R.string.cancel_logout))
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(dialog -> {
                    remindAlertDialog.dismiss();
                    startActivity(WebActivity.intentWeb(PersonInfoActivity.this, WebURLConstants.USER_LOGOUT));
                }).show();
    }


    public void bindWechatClick(View v) {
        // A bound account must confirm before unBindWechat runs; an unbound account sends a WeChat
        // auth request instead.
        if (mAccount.isBindWechat()) {
            RemindAlertDialog remindAlertDialogun = new RemindAlertDialog(this);
            remindAlertDialogun.setTitleText(getResources().getString(R.string.hint))
                    .setContentText(getResources().getString(R.string.logout_bind_wechat_remind))
                    .setConfirmTextColor(getResources().getColor(R.color.main_color))
                    .setConfirmText(getResources().getString(R.string.comfirm))
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener((dialog) -> {
                        dialog.dismiss();
                    })
                    .setConfirmClickListener((dialog) -> {
                        unBindWechat();
                        remindAlertDialogun.dismiss();
                    })
                    .show();
        } else {
            try {
                /**发送请求到微信终端**/
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "umooc_wechat_login";
                LEIApplication.getInstance().getWxapi().sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
                // Every exception from building or sending the request is shown as the WeChat app
                // not being installed, whatever its cause.
                showErrorToast(R.string.login_wechat_app_not_installed);
            }
        }
    }


    /**
     * Unbinds through a new AccountService. On success it redraws only the binding label, from
     * mAccount.isBindWechat(), so the label shows whatever account state the service leaves
     * behind.
     */
    private void unBindWechat() {
        showProgressDialog();
        AccountService loadPresenter = new AccountService(this);
        loadPresenter.unBindWeChat(mAccount.getUserID(), new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                hideProgressDialog();
                showToastSuccess(R.string.logout_unbind_success_remind);
                mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);
            }

            @Override
            public void onLoginFail(RequestException exception) {
                hideProgressDialog();
                showErrorToast(exception.getMessage());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for any later reads.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Leaves the bus before super.onDestroy, so WeiXinLogin events stop reaching this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled here, whatever its request code; a cancelled result leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // A url extra is treated as a local image path to upload. The upload is
                // asynchronous, so the bindData call below still shows the old avatar until
                // updateUserAvatar rebinds.
                String path = data.getStringExtra("url");
                if (path != null) {
                    uploadAvatar(path);
                }

                String changedEmail = data.getStringExtra("email");
                if (changedEmail != null) {
                    // The new email goes into the cached user, so the bindData call below shows it
                    // at once.
                    mAccount.getUser().setEmail(changedEmail);
                }
            }
            // This also runs when data is null, as when an editor sets RESULT_OK with no extras.
            bindData();
        }
    }


    /**
     * First step of an avatar change. The progress dialog stays up until updateUserAvatar finishes
     * or the upload fails.
     */
    private void uploadAvatar(String path) {
        showProgressDialog();
        UserApi.uploadHeadImg(new File(path), new ApiUtils.ApiCallback() {
            @Override
            public void success(int datatype, String message, String data) {
                // The response data is appended to the domain as is, with no separator added, and
                // datatype is not checked before use.
                String imgUrl = JNIUtil.getQiNiuDomain() + data;
                updateUserAvatar(imgUrl);
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

    /**
     * Saves the new URL on the server for this user. Only after success is the URL copied into the
     * cached user and the screen redrawn; a failure just hides the dialog, with no message.
     */
    private void updateUserAvatar(final String imgUrl) {
        UserApi.updateUserAvatar(mAccount.getUserID(), imgUrl, new ApiUtils.ApiCallback() {
            @Override
            public void success(int datatype, String message, String data) {
                hideProgressDialog();
                mAccount.getUser().setAvatar(imgUrl);
                bindData();
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(WeiXinLogin event) {
        // Code 0 binds with the returned code. Code -4 shows the event's error text, or a network
        // timeout message when that text is empty. Every other code is ignored.
        switch (event.getErrCode()) {
            case 0://成功
                String wxcode = event.getCode();
                bindWechat(wxcode, mAccount.getUserID());
                break;
            case -4:
                if (!TextUtils.isEmpty(event.getErrStr())) {
                    showErrorToast(event.getErrStr());
                } else {
                    showErrorToast(R.string.network_timeout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the code with the user id to bind the account; on success only the binding label is
     * redrawn, from the account state.
     */
    public void bindWechat(String code, int uid) {
        showProgressDialog();
        AccountService loadPresenter = new AccountService(this);
        loadPresenter.bindWeChat(code, uid, new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                hideProgressDialog();
                showToastSuccess(R.string.logout_bind_success_remind);
                mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);
            }

            @Override
            public void onLoginFail(RequestException exception) {
                hideProgressDialog();
                String message;
                // An empty exception message falls back to the network error string for the two
                // dialog cases.
                if (TextUtils.isEmpty(exception.getMessage())) {
                    message = getString(R.string.networkerror);
                } else {
                    message = exception.getMessage();
                }

                // The exception chooses the display: a plain dialog with an I-know button, a
                // toast, or else an error dialog. The toast uses the raw exception message, not
                // the fallback text.
                if (exception.isPopNormal()) {
                    RemindAlertNormalDialog dialog = getNormalPop(0, message);
                    dialog.setConfirmText(getString(R.string.iknow));
                    dialog.show();
                } else if (exception.isPopToast()) {
                    showErrorToast(exception.getMessage());
                } else {
                    getErrorPop(3, message).show();
                }
            }
        });
    }
}
