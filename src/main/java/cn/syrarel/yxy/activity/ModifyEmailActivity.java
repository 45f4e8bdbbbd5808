/*
 * Lets the user change their e-mail address in three server round trips. First a picture code is
 * fetched and shown. Then getCodeClick sends the typed address plus the picture answer to ask for
 * a mailed code, and confirmClick commits the address with that mailed code. The key returned with
 * each image is kept in imgCodeKey and must go back with the typed picture answer, so loading a
 * new image replaces both. The resend countdown lives in the application object, so it goes on
 * across leaving and reopening this screen; on success both the logged-in user and the caller's
 * result get the new address.
 */
package cn.syrarel.yxy.activity;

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
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityPersonModifyEmailBinding;
import cn.syrarel.yxy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the account's e-mail address: picture code, a code mailed to the new address, then the
 * check of that code; the new address goes back to the caller in the "email" extra.
 */
public class ModifyEmailActivity extends BaseActivity {

    private ActivityPersonModifyEmailBinding mBinding;
    /**
     * Key the server returned with the current picture code; it is sent back with the typed
     * picture answer and replaced whenever a new image loads.
     */
    private String imgCodeKey;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ModifyEmailActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_modify_email);
        mBinding.titleView.setTitle(R.string.modify_email);
        mBinding.titleView.showBackButton(view -> finish());

        // The countdown is held by the application, so if the screen is reopened while it is still
        // running (1 to 59 seconds left), the button is disabled again and hooked back to the
        // timer.
        if (LEIApplication.getInstance().mCountDownNum < 60 && LEIApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }
        // Tapping the address field clears its error text.
        mBinding.etEmail.setOnClickListener(view -> mBinding.tvEmailMsg.setText(""));
        // The code error text is cleared whenever the code field gains or loses focus.
        mBinding.etSmsCode.setOnFocusChangeListener((view, hasFocus) -> mBinding.tvCodeMsg.setText(""));
        mBinding.imgCode.setOnClickListener(v -> getVerifyCodeImage());
        // A first picture code is loaded at once; tapping the image fetches a fresh one.
        getVerifyCodeImage();
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // Here code 0 means success, while the other calls in this class test for 1; any
                // other code leaves the old image in place without a message.
                if (code == 0) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String image = json.optString("image");
                        imgCodeKey = json.optString("verKey");
                        // The image arrives as a data URI, and the text after "base64," (seven
                        // characters) is decoded. If that marker is missing, indexOf gives -1 and
                        // decoding starts at index 6.
                        byte[] bytes = Base64.decode(image.substring(image.indexOf("base64,") + 7), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        mBinding.imgCode.setImageBitmap(bitmap);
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

    /**
     * Bound from the layout to the get-code button. It checks the address format and that a
     * picture answer was typed before asking the server to mail a code.
     */
    public void getCodeClick(View view) {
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
        showProgressDialog();
        UserApi.getEmailVerifyCode(email, imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                // Code 1 means the mail was sent, so the resend countdown starts. Otherwise the
                // picture code counts as used and a new one is fetched, so the user must type it
                // again.
                if (code == 1) {
                    startReadSecond();
                } else {
                    showErrorToast(msg);
                    getVerifyCodeImage();
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showErrorToast(msg);
            }
        });
    }

    /**
     * Disables the get-code button and shows the remaining seconds on it at each tick, then
     * restores its normal label and enables it when the application's countdown ends.
     */
    private void startReadSecond() {
        mBinding.btnGetVerifyCode.setEnabled(false);
        LEIApplication.getInstance().startCountDownTimer(new LEIApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label reads the application's own counter, not millisUntilFinished.
                mBinding.btnGetVerifyCode.setText(LEIApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                mBinding.btnGetVerifyCode.setEnabled(true);
            }
        });
    }

    /**
     * Bound to the confirm button; it needs a well-formed address and a mailed code of at least
     * four characters before committing.
     */
    public void confirmClick(View view) {
        final String email = mBinding.etEmail.getText().toString();
        if (!StringUtil.isEmail(email)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String code = mBinding.etSmsCode.getText().toString();
        if (code.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        showProgressDialog();
        UserApi.emailVerifyCodeCommit(email, code, new ApiUtils.ApiCallback() {
            @Override
            public void success(int result, String msg, String data) {
                hideProgressDialog();
                if (result == 1) {
                    // The logged-in user held in mAccount gets the new address locally as well as
                    // on the server.
                    mAccount.getUser().setEmail(email);
                    // The caller started this screen through launch and reads the address from the
                    // "email" extra of its result.
                    setResult(RESULT_OK, new Intent().putExtra("email", email));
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
