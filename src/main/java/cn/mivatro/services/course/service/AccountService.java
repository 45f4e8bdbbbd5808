/*
 * Keeps the signed-in account. The constructor restores it from the ACache entry under "user". A
 * successful login replaces it with the server's account and shares that with Session and
 * UserInfoDao. The update methods send profile or password changes and, on success, write the
 * edited account back under the same key. Each network method runs a RequestCall through
 * syncExecute and reports through one of the two callback interfaces at the end. The latest call
 * of each kind is kept in a field so cancel() can stop any that is still executing.
 */
package cn.mivatro.services.course.service;

import android.content.Context;

import cn.ralberio.okhttp.JsonRequestParams;
import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.R;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.core.UserInfo;
import cn.mivatro.services.dao.UserInfoDao;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.EncryptUtils;
import cn.mivatro.services.utils.JsonUtil;
import cn.mivatro.services.utils.LogUtil;
import cn.mivatro.services.utils.ResourceUtils;
import cn.mivatro.services.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountService extends BaseService {

    /**
     * Latest request of each kind. Each is overwritten by the next call of its method and is read
     * only by cancel().
     */
    private RequestCall updatePwdRequestCall;
    private RequestCall updateRequestCall;
    private Context mContext;
    /**
     * Current account. Login swaps in a whole new object rather than editing it, so references
     * taken earlier through getAccount() keep the old data.
     */
    private Account mAccount;
    private RequestCall loginRequestCall;

    public AccountService(Context context) {
        mContext = context;
        // Restores the account cached by an earlier update or reset. An empty Account stands in
        // when nothing is cached, so the getters have an object to read.
        mAccount = (Account) ACache.get(mContext).getAsObject("user");
        if(mAccount == null){
            mAccount = new Account();
        }
    }

    public void performReset() {
        // The name is read before mAccount is replaced, because the new Account keeps only this
        // field.
        String loginName = mAccount.getLoginName();

        mAccount = null;
        ACache.get(mContext).remove("user");
        mAccount = new Account();
        mAccount.setLoginName(loginName);

        ACache.get(mContext).put("user", mAccount);
    }

    /**
     * Posts loginName and the password as JSON to host/login. The reply decides whether mAccount
     * is replaced and which callback method runs.
     */
    private void login(String loginName, String password,String passWordFlag, final AccountManagerCallback callback)
            throws Exception {
        String requestUrl = String.format("%s/login", GlobalConfig.host);
        JsonRequestParams params = new JsonRequestParams(requestUrl);
        // 标志为 "1" 时密码已加密，直接提交
        String pwd = "1".equals(passWordFlag)?password:EncryptUtils.md5Encrypt(password);
        // Any flag other than "1", including null, sends the MD5 of the password instead of the
        // password as given.
        params.putJsonValue("loginName", loginName).putJsonValue("password", pwd);
        loginRequestCall = postCall(params);
        loginRequestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                LogUtil.err("errorMsg====" + e);
                String errorMsg = e.message;
                if (callback != null) {
                    // 客户端错误且没有错误信息时，使用默认的提示信息
                    if (errorMsg == null && (e.code >= 400 && e.code < 500)) {
                        errorMsg = ResourceUtils.getString(mContext, R.string.server_error);
                    }
                    callback.onLoginFail(errorMsg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        Account accountDTO = Account.parseJson(result.getData());
                        // Copies the password performLogin stored just before the request onto the
                        // parsed account, so getPassWord still returns it after mAccount is
                        // replaced.
                        accountDTO.setPassword(mAccount.getPassword());

                        // When the reply has no valid login name, the typed name fills the account
                        // and also the user's login and display names. getUser() is dereferenced
                        // without a null check here.
                        if (!StringUtil.valid(accountDTO.getLoginName())) {
                            accountDTO.setLoginName(mAccount.getLoginName());
                            accountDTO.getUser().setLoginName(mAccount.getLoginName());
                            accountDTO.getUser().setUserName(mAccount.getLoginName());
                        }

                        mAccount = accountDTO;
                        // Session gets the same object, so later changes to mAccount's fields are
                        // visible through Session until the next login replaces it.
                        Session.session().setAccount(mAccount);
                        // 保存到数据库中
                        new UserInfoDao(mContext).saveUser(mAccount.getUser());

                        if (callback != null) {
                            callback.onLoginSucceed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (callback != null) {
                            callback.onLoginFail(null);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                        if (callback != null) {
                            callback.onLoginFail(null);
                        }
                    }
                } else if (callback != null) {
                    // A reply that is not successful also fails with a null message.
                    callback.onLoginFail(null);
                }
            }
        });
    }

    /**
     * The trimmed name and the password as given are stored on the current account before the
     * request, because login reads both back when building the new account.
     */
    public void performLogin(String loginName, String passWord,String passWordFlag, final AccountManagerCallback callback) {
        if (mAccount == null) {
            mAccount = new Account();
        }
        try {
            mAccount.setLoginName(loginName.trim());
            mAccount.setPassword(passWord);
            login(loginName, passWord,passWordFlag, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelRequestCall(RequestCall call) {
        // Null calls and calls that are no longer executing are skipped, so cancel() can run
        // before any request or after all have finished.
        if (call != null && call.isExecuting()) {
            call.cancel();
        }
    }

    public void cancel() {
        cancelRequestCall(loginRequestCall);
        cancelRequestCall(updateRequestCall);
        cancelRequestCall(updatePwdRequestCall);
    }

    public void updateUserInfo(final HashMap<String, String> map, final AccountUpdateCallback callback) {
        // A one-element array lets the anonymous callback store the server's detail text. onFailed
        // falls back to the generic hint only while nothing has been stored.
        final String[] mError = {null};

        String requestUrl = String.format("%s/auth/user?role=9", GlobalConfig.host);
        JsonRequestParams params = new JsonRequestParams(requestUrl);
        // Each map entry becomes one field of the posted JSON body.
        params.setData(new JSONObject(map));

        updateRequestCall = postCall(params);
        syncExecute(updateRequestCall, new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (mError[0]== null) {
                    mError[0] = ResourceUtils.getString(mContext, R.string.hint_modify_personal_info_fail);
                }

                callback.onUpdateInfoFailed(mError[0]);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    JSONObject json = new JSONObject(result.getData());
                    String status = JsonUtil.getString(json, "status");
                    String errorInfo = JsonUtil.getString(json, "detail");
                    mError[0] = errorInfo;
                    if (status.equals("success")) {
                        // The callback runs before the local user is edited, so a listener reading
                        // getAccount() inside it still sees the old values.
                        callback.onUpdateInfoSuccessed();

                        UserInfo us = mAccount.getUser();
                        if (map.containsKey("name")) {
                            us.setName(map.get("name"));
                        }
                        if (map.containsKey("email")) {
                            us.setEmail(map.get("email"));
                        }
                        if (map.containsKey("sex")) {
                            // The sex value must be a decimal string such as "1", because it is
                            // parsed to an int.
                            us.setSex(Integer.valueOf(map.get("sex")));
                        }
                        if (map.containsKey("telephone")) {
                            us.setTelphone(map.get("telephone"));
                        }
                        if (map.containsKey("studentID")) {
                            us.setStudentID(map.get("studentID"));
                        }
                        // Writes the edited account back so the next AccountService built from the
                        // cache starts with these values.
                        ACache.get(mContext).put("user", mAccount);
                    } else {
                        // Example: status "fail" with detail "name too long" passes that text on.
                        // With no detail, the generic hint is used.
                        if (mError[0] == null) {
                            mError[0] = ResourceUtils.getString(mContext, R.string.hint_modify_personal_info_fail);
                        }

                        callback.onUpdateInfoFailed(mError[0]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onUpdateInfoFailed(ResourceUtils.getString(mContext, R.string.hint_modify_personal_info_fail));
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onUpdateInfoFailed(ResourceUtils.getString(mContext, R.string.hint_modify_personal_info_fail));
                }
            }
        });
    }

    /**
     * Sends both passwords MD5-hashed as path segments of a GET to
     * host/auth/updateUserPassword/old/new/userId. On success, newPwd is stored on the cached
     * account as given, not hashed.
     */
    public void updatePassword(int userId, final String oldPwd, final String newPwd, final AccountUpdateCallback callback) {
        try {
            String requestUrl = String.format("%s/auth/updateUserPassword/%s/%s/%d",
                    GlobalConfig.host,
                    EncryptUtils.md5Encrypt(oldPwd),
                    EncryptUtils.md5Encrypt(newPwd),
                    userId
            );
            updatePwdRequestCall = getCall(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onUpdatePwdFailed(ResourceUtils.getString(mContext, R.string.modify_fail));
            return;
        }
        updatePwdRequestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                String errorMsg = e.message;
                callback.onUpdatePwdFailed(errorMsg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    JSONObject object = new JSONObject(result.getData());
                    String msg = JsonUtil.getString(object, "message");
                    if (msg.equals("success")) {
                        mAccount.setPassword(newPwd);
                        ACache.get(mContext).put("user", mAccount);
                        callback.onUpdatePwdSuccessed();
                    } else {
                        // A reply whose message is not "success" goes through the same onFailed
                        // path with code 200 and the modify_fail text, so callers get one failure
                        // callback for both network errors and refusals.
                        onFailed(new RequestException(200, ResourceUtils.getString(mContext, R.string.modify_fail)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors pass the exception's own message, which may be null.
                    onFailed(new RequestException(200, e.getMessage()));
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailed(new RequestException(200, e.getMessage()));
                }
            }
        });
    }

    public String getLoginName() {
        return mAccount.getLoginName();
    }

    public String getPassWord() {
        return mAccount.getPassword();
    }

    public int getUserId() {
        // Returns -1 only when mAccount is null. The other getters dereference it directly, and
        // getUserName, getOrgID and getSex also read through getUser() or getOrg() without a null
        // check.
        if(mAccount == null)
            return -1;
        return mAccount.getUserID();
    }

    public String getUserName() {
        return mAccount.getUser().getUserName();
    }

    public int getOrgID(){return mAccount.getOrg().getId();}

    public String getToken() {
        return mAccount.getToken();
    }

    public int getSex() {
        return mAccount.getUser().getSex();
    }

    /**
     * onLoginFail may receive null, for example after a parse failure or a reply that is not
     * successful.
     */
    public interface AccountManagerCallback {
        void onLoginSucceed();

        void onLoginFail(String errorMsg);
    }

    /**
     * Shared by updateUserInfo and updatePassword. Each uses only its own pair of methods.
     */
    public interface AccountUpdateCallback {
        void onUpdateInfoSuccessed();

        void onUpdateInfoFailed(String errorInfo);

        void onUpdatePwdSuccessed();

        void onUpdatePwdFailed(String errorInfo);
    }

    public Account getAccount() {
        return mAccount;
    }
}
