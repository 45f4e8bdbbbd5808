/*
 * Lets the signed-in user bind a new phone number in three steps: fetch a picture captcha and its
 * key, request an SMS code with the number, area code and captcha answer, then submit the number
 * with the SMS code. The captcha key arrives with each image and is kept in a field, so the SMS
 * request depends on an image having loaded first. The resend countdown is held by the application
 * object, not the activity, so a timer started here keeps running if the screen is closed and
 * reopened. A confirmed change updates the cached user and returns RESULT_OK to the caller.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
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
import cn.syrarel.yxy.databinding.ActivityPersonTelChangeBinding;
import cn.syrarel.yxy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonTelChangeActivity extends BaseActivity {

    private ActivityPersonTelChangeBinding mBinding;

    /**
     * Key the server sends with the current captcha image. It is sent back with the typed answer
     * and replaced each time a new image loads.
     */
    private String imgCodeKey;

    /**
     * Builds the launch intent. No extras are needed.
     */
    public static Intent intent(Context context) {
        Intent in = new Intent(context, PersonTelChangeActivity.class);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_tel_change);
        mBinding.titleView.setTitle(R.string.text_related_cell_phone);
        mBinding.titleView.showBackButton(v -> finish());
        // Resumes the button countdown only while the shared count is between 1 and 59, so
        // reopening the screen mid-wait keeps the SMS button disabled. At 0 or 60 the button stays
        // enabled.
        if (LEIApplication.getInstance().mCountDownNum < 60 && LEIApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }
        getVerifyCodeImage();
        // Tapping the image loads a new captcha and key.
        mBinding.imageCode.setOnClickListener(view -> getVerifyCodeImage());
    }

    private void getVerifyCodeImage() {

        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String msg, String data) {
                // Only result code 0 counts as success here, while the SMS and change requests
                // below check for 1.
                if (resultCode == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String imgStr = jsonObject.optString("image");
                        imgCodeKey = jsonObject.optString("verKey");
                        // Keeps the part after the "base64," marker of a data URI, which is 7
                        // characters long. If the marker is absent, indexOf returns -1 and the cut
                        // starts at index 6.
                        String base64 = imgStr.substring(imgStr.indexOf("base64,") + 7);
                        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, which
                        // leaves the view blank.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        mBinding.imageCode.setImageBitmap(decodedByte);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void fail(String message) {
                showErrorToast(message);
            }
        });
    }

    public void phoneAreaClick(View view) {
        // Opens the area code picker. Its answer comes back through onActivityResult.
        PhoneAreaCodeActivity.launch(this, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is read as an area code, whatever the request code.
        if (resultCode == RESULT_OK) {
            String phoneArea = data.getStringExtra("code");
            mBinding.tvPhoneLocation.setText(phoneArea);
        }
    }

    public void smsCodeClick(View view) {
        String phone = mBinding.phoneNum.getText().toString();
        // Only an 11-character number is accepted. The text is not checked further, and the area
        // code label is sent as it stands.
        if (phone.length() == 11) {
            String imgCode = mBinding.etImgCode.getText().toString();
            if (StringUtil.isEmpty(imgCode)) {
                showErrorToast(R.string.input_img_verify_code);
                return;
            }
            showProgressDialog();
            UserApi.getSmsCodeByChangePhone(phone, mBinding.tvPhoneLocation.getText().toString(), imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
                @Override
                public void success(int i, String message, String data) {
                    hideProgressDialog();
                    if (i == 1) {
                        showToastSuccess(message);
                        // Starts the shared countdown, which keeps the button disabled until it
                        // finishes.
                        startReadSecond();
                    } else {
                        showErrorToast(message);
                        // A refused request loads a new image and key, so the next try is made
                        // against a fresh captcha.
                        getVerifyCodeImage();
                    }
                }

                @Override
                public void fail(String message) {
                    hideProgressDialog();
                    showErrorToast(message);
                }
            });
        } else {
            showErrorToast(R.string.input_phone_error);
        }
    }

    private void startReadSecond() {
        // The button is disabled here and enabled again only in onFinish.
        mBinding.checkNumBtn.setEnabled(false);
        LEIApplication.getInstance().startCountDownTimer(new LEIApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the shared count, for example "42s", rather than a value derived from
                // millisUntilFinished.
                mBinding.checkNumBtn.setText(LEIApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.checkNumBtn.setText(R.string.operation_get_verification_code);
                mBinding.checkNumBtn.setEnabled(true);
            }
        });
    }

    public void confirmClick(View view) {
        final String mobile = mBinding.phoneNum.getText().toString();
        // Uses the same 11-character rule as the SMS request. The SMS code only has to be
        // non-empty.
        if (mobile.length() != 11) {
            showErrorToast(R.string.hint_input_new_telphone);
            return;
        }
        String code = mBinding.checkNum.getText().toString();
        if (code.length() == 0) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }

        showProgressDialog();
        UserApi.changePhone(mobile, code, mBinding.tvPhoneLocation.getText().toString(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int i, String message, String data) {
                hideProgressDialog();
                if (i == 1) {
                    showToastSuccess(message);
                    // Both phone fields of the cached user get the new number, so later screens
                    // can read it without a reload.
                    mAccount.getUser().setTelphone(mobile);
                    mAccount.getUser().setCellphone(mobile);

                    // Tells the caller that the number changed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

}
