/*
 * Binds an email address to the logged-in user in three steps: an image captcha, an emailed
 * verification code, and a commit. getVerifyCodeImage fetches a base64 captcha together with its
 * key. getSmsClick checks the email and the captcha text, then requests the email code using that
 * key. bindClick checks the input again and commits it. The resend countdown lives in the
 * application object, so a timer started earlier keeps running and is picked up again in onCreate.
 * On success the cached user's email is updated and RESULT_OK goes back to the caller.
 */
package cn.syrarel.yxy.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityBindEmailBinding;
import cn.syrarel.yxy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailActivity extends BaseActivity {

    private ActivityBindEmailBinding mBinding;

    /**
     * Server key that pairs with the captcha image currently shown. It is sent with the typed
     * captcha text when the email code is requested, and it is replaced on every captcha refresh.
     */
    private String imgCodeKey;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        mBinding.titleView.setTitle(R.string.bind_email);
        mBinding.titleView.showBackButton(v -> finish());

        // If the shared count is strictly between 0 and 60 (for example 45), a countdown is
        // already running. The button is disabled and shows the ticks again; at 0 or 60 it stays
        // enabled.
        if (LEIApplication.getInstance().mCountDownNum < 60 && LEIApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }
        // Tapping the email field clears its error text; the code field clears its error text on
        // any focus change.
        mBinding.etEmail.setOnClickListener(view -> mBinding.tvPhoneMsg.setText(""));
        mBinding.etSmsCode.setOnFocusChangeListener((view, hasFocus) -> mBinding.tvPwdMsg.setText(""));

        mBinding.imgCode.setOnClickListener(v ->
                getVerifyCodeImage());

        // Loads the first captcha as soon as the screen opens.
        getVerifyCodeImage();
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                // For this call a result of 0 means success, while the other calls here check for
                // 1. The JSON comes in the third callback argument.
                if (result == 0) {
                    try {
                        JSONObject resultObj = new JSONObject(cookies);
                        String datas = resultObj.optString("image");
                        imgCodeKey = resultObj.optString("verKey");
                        // Skips past a data-URI prefix. For "data:image/png;base64,AAAA", indexOf
                        // gives 15, and adding the 7 characters of "base64," gives 22, where
                        // "AAAA" starts.
                        int SplitIndex = datas.indexOf("base64,") + 7;
                        String base64_imgs = datas.substring(SplitIndex);
                        byte[] bytes = Base64.decode(base64_imgs, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        mBinding.imgCode.setImageBitmap(bitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                showErrorToast(errorMessage);
            }
        });
    }

    /**
     * Checks the email format and that captcha text was entered before sending any request. Each
     * failed check shows a toast and stops.
     */
    public void getSmsClick(View view) {
        String email = mBinding.etEmail.getText().toString();
        if (!StringUtil.isEmail(email)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }

        String imgCode = mBinding.etImgCode.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }

        doGetSmsCode(imgCode);
    }

    private void doGetSmsCode(String imgCode) {
        showProgressDialog();
        // Reads the email from the field again and sends it with the current captcha key and the
        // typed captcha text.
        UserApi.getEmailVerifyCode(mBinding.etEmail.getText().toString(), imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                hideProgressDialog();
                // Here 1 is success. The countdown starts only once the server accepts the
                // request, so a rejected request leaves the button usable.
                if (result == 1) {
                    startReadSecond();
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showErrorToast(errorMessage);
            }
        });
    }

    /**
     * Disables the button while the shared timer runs. Each tick shows the shared count, such as
     * "42s", and onFinish restores the label and enables the button again.
     */
    private void startReadSecond() {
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

    public void bindClick(View view) {
        String email = mBinding.etEmail.getText().toString();
        if (!StringUtil.isEmail(email)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String smsCode = mBinding.etSmsCode.getText().toString();
        // Only a minimum length of 4 characters is checked.
        if (smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }

        bindRequest(email, smsCode);
    }

    private void bindRequest(String email, String smsCode) {
        showProgressDialog();
        UserApi.emailVerifyCodeCommit(email, smsCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                hideProgressDialog();
                if (result == 1) {
                    // Puts the new email on the inherited account's user object before returning.
                    mAccount.getUser().setEmail(email);

                    // Tells the caller, which launched this screen for a result, that the bind
                    // succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String errorMessage) {
                hideProgressDialog();
                showErrorToast(errorMessage);
            }
        });
    }


    /**
     * Uses startActivityForResult so the caller receives the RESULT_OK set after a successful
     * bind.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
