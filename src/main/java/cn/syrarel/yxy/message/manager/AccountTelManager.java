/*
 * Sends phone-verification requests to the backend and reports each outcome through an
 * AccountCheckTelCallback. checkTel asks the server to send a binding code to a phone number, and
 * checkCode checks an SMS code for a given user ID. Both build a GET URL from the backend host,
 * keep the RequestCall in a field and run it through syncExecute. Responses are parsed as JSON,
 * and parse or read errors are routed into the same onFailed path as network errors, so the
 * callback sees a failure for those too. cancel stops any stored call that is still running.
 */
package cn.syrarel.yxy.message.manager;

import android.content.Context;

import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import java.io.IOException;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountTelManager {
    private Context mContext;
    private RequestCall getCodeRequestCall;
    private RequestCall checkCodeRequestCall;
    /**
     * Each field holds only the latest call of its kind; a second checkTel replaces the first, so
     * cancel can reach only the newest one.
     */
    private RequestCall checkTelRequestCall;

    public AccountTelManager(Context mContext) {
        this.mContext = mContext;
    }

    public void checkCode(String cellphone, String code, String userId, AccountCheckTelCallback callback) {
        String url = null;
        // The arguments are placed into the query string exactly as given, with no URL encoding.
        url = String.format("%s/auth/checkSMSVerificationCode?cellphone=%s&code=%s&userId=%s", WebURLConstants.BACKEND_SERVICE_HOST, cellphone, code, userId);
        checkCodeRequestCall = OldHttpUtils.getCall(url);
        checkCodeRequestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                callback.onCheckTelFailed(exception.getMessage());
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult resultText) {
                JSONObject json = null;
                try {
                    json = new JSONObject(resultText.getData());
                    String effective = JsonUtil.getString(json, "effective");
                    // The server answers with an "effective" string; only the exact text "OK"
                    // counts as success, and any other value is passed to the callback as the
                    // error message.
                    if (effective.equals("OK")) {
                        callback.onCheckTelSuccessed();
                    } else {
                        callback.onCheckTelFailed(effective);
                    }

                } catch (JSONException e) {
                    // Malformed JSON is wrapped in a RequestException with code 200 and sent
                    // through onFailed, so the caller receives onCheckTelFailed with the parser's
                    // message.
                    onFailed(new RequestException(200, e.getMessage()));
                    e.printStackTrace();
                } catch (IOException e) {
                    onFailed(new RequestException(200, e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
    }

    public void getCode(String cellphone, AccountCheckTelCallback callback) {
    }

    public void checkTel(String cellphone, AccountCheckTelCallback callback) {
        String url = null;
        url = String.format("%s/user/sendbindingcode?cellphone=%s", WebURLConstants.BACKEND_SERVICE_HOST, cellphone);
        checkTelRequestCall = OldHttpUtils.getCall(url);
        checkTelRequestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                callback.onCheckTelFailed(exception.getMessage());
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult resultText) {
                JSONObject json = null;
                try {
                    json = new JSONObject(resultText.getData());
                    // Here "effective" is read as a boolean; false sends the whole raw response
                    // body to the callback as the error message.
                    boolean effective = JsonUtil.getBoolean(json, "effective");
                    if (effective) {
                        callback.onCheckTelSuccessed();
                    } else {
                        onFailed(new RequestException(200, resultText.getData()));
                    }

                } catch (JSONException e) {
                    onFailed(new RequestException(200, e.getMessage()));
                    e.printStackTrace();
                } catch (IOException e) {
                    onFailed(new RequestException(200, e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
    }

    private void cancelRequestCall(RequestCall call) {
        // The null check covers a call that was never made, and only calls still executing are
        // cancelled.
        if (call != null && call.isExecuting()) {
            call.cancel();
        }
    }

    public void cancel() {
        cancelRequestCall(checkCodeRequestCall);
        cancelRequestCall(checkTelRequestCall);
        cancelRequestCall(getCodeRequestCall);
    }

    /**
     * onCheckTelFailed receives a message that is either the exception text, the server's
     * effective value or the raw body, depending on which path failed.
     */
    public interface AccountCheckTelCallback {
        public void onCheckTelSuccessed();

        public void onCheckTelFailed(String errorMsg);
    }
}
