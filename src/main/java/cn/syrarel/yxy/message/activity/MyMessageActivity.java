/*
 * Opens the message screen on its chat tab, then logs the current account into the IM SDK and asks
 * the server to clear the unread count. Login takes two steps: UserApi fetches a user signature,
 * then IMSDKUtil.login uses it with the account's login name. A progress dialog stays up until one
 * of the callbacks hides it. The unread-count request runs alongside login, and its result is only
 * logged.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.MyMessageActivityBinding;
import cn.syrarel.yxy.message.viewmodel.MessageFormViewModel;
import cn.syrarel.yxy.widget.MyToast;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {

    public static Intent intent(Context context, String identify, String chatDetailActivityPath) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("identify", identify);
        // The second argument is stored under the msgId key.
        intent.putExtra("msgId", chatDetailActivityPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyMessageActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.my_message_activity);
        MessageFormViewModel viewModel = new MessageFormViewModel(this, binding);
        viewModel.setTabSelection("chat");
        // The SDK is initialised here, before loginIM calls IMSDKUtil.login.
        initIM();
        clearNotReadCount();
    }

    private void initIM() {
        IMSDKUtil.initIMSdk(this);
        showProgressDialog();
        loginIM();
    }

    private void loginIM() {
        UserApi.getIMUserSign(new ApiUtils.ApiCallback() {
            @Override
            public void success(int datatype, String message, String data) {
                // Only datatype 0 goes on to login; any other value hides the dialog without
                // showing a message.
                if (datatype == 0) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // A missing sign field gives an empty signature, which is still passed to
                        // login.
                        String usersig = object.optString("sign", "");
                        IMSDKUtil.login(usersig, mAccount.getLoginName(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                hideProgressDialog();
                                // Only the SDK's error text is shown; the int code is dropped.
                                MyToast.show(MyMessageActivity.this, "error " + s);
                            }

                            @Override
                            public void onSuccess() {
                                hideProgressDialog();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

    private void clearNotReadCount() {
        UserApi.clearIMReadCount(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int datatype, String message, String data) {
                // Success is only logged and failure is ignored, so this request never changes the
                // screen.
                Log.d("zzy2", "source=" + data);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest extras when the activity is brought back with a new
        // intent.
        setIntent(intent);
    }
}
