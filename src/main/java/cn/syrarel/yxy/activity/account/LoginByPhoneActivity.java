/*
 * Lets a user sign in with a phone number and an SMS code. On creation it loads an image captcha
 * and keeps its key in imgCodeKey. getSmsClick checks the phone and captcha text, then
 * doGetSmsCode sends both with that key and, on success, starts the resend countdown. The
 * countdown value and timer live on LEIApplication, so a countdown begun earlier is picked up
 * again when the screen reopens. loginClick checks the phone and code before doLogin, which stores
 * the returned user, saves the phone as the remembered user name and returns RESULT_OK to the
 * caller.
 */
package cn.syrarel.yxy.activity.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityLoginSmsBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.viewmodel.LoginSmsViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.UserInfo;
import services.course.service.AccountService;

/**
 * 手机号登录
 */

public class LoginByPhoneActivity extends BaseActivity {
    private ActivityLoginSmsBinding mBinding;
    private LoginSmsViewModel mViewModel;
    public static final int REQUEST_CODE = 12;
    private String imgCodeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_sms);
        mViewModel = new LoginSmsViewModel();
        // Area code passed with every SMS code request.
        mViewModel.setPhoneAreaCode("+86");
        mBinding.setLoginSms(mViewModel);

        mBinding.titleView.setTitle(R.string.login_sms_code);
        mBinding.titleView.showBackButton(view -> finish());
        // The countdown runs on the application object, so a value strictly between 0 and 60 means
        // an earlier request is still cooling down. Re-attaching keeps the button disabled until
        // it ends; for example, reopening with 42 seconds left shows "42s" on the next tick.
        if (LEIApplication.getInstance().mCountDownNum < 60 && LEIApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }

        // Clicking the phone field clears its error text. The code field clears its own error text
        // on any focus change, whether focus is gained or lost.
        mBinding.etPhoneNum.setOnClickListener(view -> mBinding.tvPhoneMsg.setText(""));
        mBinding.etSmsCode.setOnFocusChangeListener((view, b) -> mBinding.tvPwdMsg.setText(""));

        // 保存的用户名是手机号时，默认填上手机号
        String userName = UserInfoSave.getUserName(this);
        // Only a saved name that StringUtil.isMobile accepts is prefilled, and focus then moves to
        // the code field.
        if (StringUtil.isMobile(userName)) {
            mViewModel.setPhone(userName);
            mBinding.etSmsCode.requestFocus();
        }

        // A fresh captcha is fetched on each creation and on each tap on the image. Each fetch
        // replaces imgCodeKey, so the key sent later matches the image last loaded.
        getVerifyCodeImage();
        mBinding.imgCode.setOnClickListener((View v) -> {
            getVerifyCodeImage();
        });

    }

    public void selectPhoneCountry(View view) {
    }

    /**
     * 获取验证码图片
     */
    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // This endpoint reports success as 0, while the SMS and login calls use 1. Any
                // other code leaves the old image and key in place.
                if (code == 0) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String base64Code = json.optString("image");
                        imgCodeKey = json.optString("verKey");
                        // base64编码转为图片
                        byte[] decodedString = Base64.decode(base64Code.substring(base64Code.indexOf("base64,") + 7), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        mBinding.imgCode.setImageBitmap(decodedByte);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                showErrorToast(msg);

            }
        });
    }

    public void getSmsClick(View view) {
        // A null phone or one shorter than 7 characters is rejected before any request is made.
        // The captcha text must also be non-empty.
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        }

        if (StringUtil.isEmpty(mViewModel.imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }

        doGetSmsCode();
    }

    /**
     * 获取短信验证码
     */
    private void doGetSmsCode() {
        UserApi.getSmsVerifyCode(mViewModel.phone, mViewModel.phoneAreaCode, imgCodeKey, mViewModel.imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // On failure the server message is shown and a new captcha is loaded, so the user
                // is not left with the one just submitted.
                if (code == 1) {
                    startReadSecond();
                } else {
                    showErrorToast(msg);
                    // 获取失败则刷新图片验证码
                    getVerifyCodeImage();
                }
            }

            @Override
            public void fail(String msg) {
                showErrorToast(msg);

            }
        });
    }

    private void startReadSecond() {
        // The button is disabled before the timer starts so it cannot be pressed again. onTick
        // shows the remaining seconds from the application counter, for example "30s", and
        // onFinish restores the label and re-enables the button.
        mBinding.btnGetVerifyCode.setEnabled(false);
        LEIApplication.getInstance().startCountDownTimer(new LEIApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.btnGetVerifyCode.setText(LEIApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                mBinding.btnGetVerifyCode.setEnabled(true);
            }
        });
    }

    public void loginClick(View view) {
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        }
        // SMS codes shorter than 4 characters are rejected locally.
        if (mViewModel.smsCode == null || mViewModel.smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }

        doLogin();

    }

    private void doLogin() {
        // The dialog is hidden in both the success and fail callbacks.
        showProgressDialog();

        UserApi.login(mViewModel.phone, mViewModel.smsCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                if (code == 1) {
                    Gson gson = new Gson();
                    // The parsed user is kept on the application. The account password is then
                    // cleared and the phone is saved with an empty password, since this sign-in
                    // uses none.
                    LEIApplication.getInstance().mUserInfo = gson.fromJson(data, UserInfo.class);
                    try {
                        mAccount.setPassword("");
                        UserInfoSave.saveUser(LoginByPhoneActivity.this, mViewModel.phone, "");
                        AccountService.accountHandler(data, mAccount, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showErrorToast(msg);
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showErrorToast(msg);
            }
        });
    }
}
