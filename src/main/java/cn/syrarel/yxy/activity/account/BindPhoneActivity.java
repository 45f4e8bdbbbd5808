/*
 * Binds a phone number to the logged-in user. The user passes an image captcha, receives an SMS
 * code for the number and its area code, and then commits the number, code and area code together.
 * getVerifyCodeImage supplies the captcha image and the key that goes with it. The resend
 * countdown is kept in the application object, so it continues across openings of this screen. The
 * area code starts at "+86" and can be replaced by one picked in PhoneAreaCodeActivity, which
 * returns it through onActivityResult. A rejected SMS request also reloads the captcha, so the
 * next try uses a fresh image and key.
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
import cn.syrarel.yxy.activity.PhoneAreaCodeActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityBindPhoneBinding;
import cn.syrarel.yxy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Request code passed to the area-code picker.
     */
    public static final int REQUEST_CODE=12;
    private ActivityBindPhoneBinding mBinding;

    /**
     * Key returned with the captcha currently displayed, sent along with the typed captcha text
     * when the SMS code is requested.
     */
    private String imgCodeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // Default area code. It is sent with both the SMS request and the commit until the user
        // picks another.
        mBinding.tvPhoneLocation.setText("+86");
        mBinding.titleView.setTitle(R.string.bind_phone);
        mBinding.titleView.showBackButton(v -> finish());
        // When the shared count is below 60, the button is disabled and the countdown display
        // resumes.
        if (LEIApplication.getInstance().mCountDownNum < 60) {
            startReadSecond();
        }
        // Tapping the number field clears its error text; the code field clears its error text on
        // any focus change.
        mBinding.etPhoneNum.setOnClickListener(view -> mBinding.tvPhoneMsg.setText(""));
        mBinding.etSmsCode.setOnFocusChangeListener((view, hasFocus) -> mBinding.tvPwdMsg.setText(""));

        mBinding.imgCode.setOnClickListener(v ->
                getVerifyCodeImage());

        getVerifyCodeImage();
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                // A result of 0 means success for the captcha call, and the JSON comes in the
                // third callback argument.
                if (result == 0) {
                    try {
                        JSONObject resultObj = new JSONObject(cookies);
                        String datas = resultObj.optString("image");
                        imgCodeKey = resultObj.optString("verKey");
                        // Data-URI split: the payload starts 7 characters after the index of
                        // "base64,". For "data:image/png;base64,AAAA" that is 15 + 7 = 22.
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

    public void getSmsClick(View view) {
        // Numbers shorter than 7 characters are rejected; no other format check is done here.
        if (mBinding.etPhoneNum.getText().toString().length() < 7) {
            showErrorToast(R.string.input_phone_error);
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
        // Sends the number, the area code, the captcha key and the typed captcha text together.
        UserApi.getSmsCodeByChangePhone(mBinding.etPhoneNum.getText().toString(), mBinding.tvPhoneLocation.getText().toString(), imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                hideProgressDialog();
                // Here 1 means success, so the countdown starts only after the SMS request is
                // accepted.
                if (result == 1) {
                    startReadSecond();
                } else {
                    showErrorToast(message);
                    // After a rejection a new captcha image and key are fetched, so the old pair
                    // is not reused.
                    getVerifyCodeImage();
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
     * Disables the button while the shared timer runs, shows the shared count on each tick such as
     * "30s", and enables the button again with its original label when the timer ends.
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
        // Declared final so the success callback can store it on the user.
        final String phone = mBinding.etPhoneNum.getText().toString();
        if (phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        }
        String smsCode = mBinding.etSmsCode.getText().toString();
        // Only a minimum length of 4 characters is checked for the SMS code.
        if (smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }

        bindRequest(phone, smsCode);
    }

    private void bindRequest(final String phone, String smsCode) {
        showProgressDialog();
        // The commit repeats the area code shown now, which should match the one used to request
        // the SMS code.
        UserApi.changePhone(phone, smsCode, mBinding.tvPhoneLocation.getText().toString(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String message, String cookies) {
                hideProgressDialog();
                if (result == 1) {
                    // Writes the new number into both phone fields of the cached user before
                    // returning RESULT_OK.
                    mAccount.getUser().setCellphone(phone);
                    mAccount.getUser().setTelphone(phone);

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
     * Opens the area-code picker for a result under REQUEST_CODE.
     */
    public void selectPhoneCountry(View view) {
        PhoneAreaCodeActivity.launch(this, REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying a non-empty "code" extra replaces the displayed area code; the
        // request code is not compared.
        if (resultCode == Activity.RESULT_OK) {
            String phoneAreaCode = data.getStringExtra("code");
            if (!StringUtil.isEmpty(phoneAreaCode)) {
                mBinding.tvPhoneLocation.setText(phoneAreaCode);
            }
        }
    }

    /**
     * Launched for a result so the caller learns of a successful bind through RESULT_OK.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
