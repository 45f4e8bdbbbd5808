/*
 * Authenticates users against the course server and keeps the signed-in account. It covers
 * password login, WeChat login with its bind and unbind steps, SMS code requests, profile edits
 * and password changes. Each request is built as JsonRequestParams or a GET URL and run through
 * syncExecute. Its outcome is reported through AccountManagerCallback or AccountUpdateCallback.
 * Login responses go through parseAccount and accountHandler, which build a fresh Account and
 * store it in Session. mAccount, loaded from the ACache entry "user", holds the credentials given
 * to performLogin and is the copy that profile and password updates edit and write back to that
 * cache.
 */
package services.course.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.syrarel.yxy.R;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp.JsonRequestParams;
import okhttp.RequestCall;
import okhttp.exception.RequestException;
import okhttp.utils.NetWorkUtil;

import org.json.JSONException;

import services.GlobalConfig;
import services.base.BaseService;
import services.context.ServiceContext;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.WeChatInfoDto;
import services.course.utils.AppUtils;
import services.utils.ACache;
import services.utils.ApplicationUtil;
import services.utils.EncryptUtils;
import services.utils.ResourceUtils;
import services.utils.StringUtil;

public class AccountService extends BaseService {

    /**
     * Receives the outcome of login-style requests; the WeChat bind and unbind calls also report
     * through it, with onLoginSucceed meaning the binding change went through.
     */
    public interface AccountManagerCallback {

        /**
         * 登录成功
         */
        void onLoginSucceed();

        /**
         * 登录响应错误
         */
        void onLoginFail(RequestException exception);

    }

    /**
     * Receives the outcome of updateUserInfo (the Info pair) and updatePassword (the Pwd pair);
     * failures carry a displayable message rather than an exception.
     */
    public interface AccountUpdateCallback {
        void onUpdatePwdFailed(String msg);

        void onUpdatePwdSuccessed();

        void onUpdateInfoFailed(String msg);

        void onUpdateInfoSuccessed();

    }

    /**
     * Local account copy: it supplies the password and fallback login name to accountHandler and
     * is what profile and password updates modify and cache.
     */
    private Account mAccount;
    /**
     * The login, profile and password calls are kept so cancel can stop them; WeChat, bind and SMS
     * calls are not stored and cannot be cancelled here.
     */
    private RequestCall loginRequestCall;
    private RequestCall updateRequestCall;
    private RequestCall updatePwdRequestCall;
    private Context mContext;


    /**
     * Restores the last cached Account under key "user"; without a cache entry an empty Account is
     * used, so mAccount is never null after construction.
     */
    public AccountService(Context context) {
        mContext = context;
        mAccount = (Account) ACache.get(context).getAsObject("user");
        if (mAccount == null) {
            mAccount = new Account();
        }
    }

    /**
     * Maps the current network type to the numeric webEnv value sent at login: WiFi 1, 2G 2, 3G 3,
     * 4G 4, anything else (including no network) 0; e.g. on 4G the request carries webEnv 4.
     */
    private int getNetStatus() {
        NetWorkUtil.NetworkType networkType = NetWorkUtil
                .getNetworkType(ServiceContext.getInstance());
        switch (networkType) {

            case NETWORK_WIFI:
                return 1;
            case NETWORK_2G:
                return 2;
            case NETWORK_3G:
                return 3;
            case NETWORK_4G:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 登录
     *
     * @param loginName 登录名
     * @param pwd       密码
     */
    private void login(String loginName, final String pwd, final String passwordType,
                       final AccountManagerCallback callback)
            throws Exception {

        // Concatenation with "" turns whatever AppUtils.version returns into a String for the JSON
        // body.
        String appVersion = "" + AppUtils.version(ServiceContext.getInstance());
        String url = String.format("%s/login", GlobalConfig.host);
        // 创建请求参数
        JsonRequestParams params = new JsonRequestParams(url);
        // passwordType "1" sends pwd as given, any other value sends its MD5 digest, so callers
        // holding an already hashed password pass "1".
        params.putJsonValue("loginName", loginName).putJsonValue("password",
                "1".equals(passwordType) ? pwd : EncryptUtils.md5Encrypt(pwd))
                .putJsonValue("device", android.os.Build.MODEL)
                .putJsonValue("appVersion", appVersion)
                .putJsonValue("webEnv", getNetStatus());
        loginRequestCall = postCall(params);
        // Only a successful result is parsed into an account; failures are reported to the crash
        // reporter before the callback sees them.
        loginRequestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                // 是否请求成功
                if (result.isSuccessful()) {
                    parseAccount(result, callback);
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                exception.setMessage(exception.getMessage());
                ApplicationUtil.crashReport(exception);
                if (callback != null) {
                    callback.onLoginFail(exception);
                }
            }
        });
    }
    /**
     * Turns a login response into the session account; any parse error becomes a RequestException
     * of type 2 with PARSE_ERROR code, so callers see one failure path for both network and JSON
     * problems.
     */
    private void parseAccount(RequestCall.ResponseResult result,AccountManagerCallback callback) {
        try {
            accountHandler(result.getData(), mAccount, false);
            if (callback != null) {
                callback.onLoginSucceed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                RequestException requestException = new RequestException(
                        mContext.getString(R.string.exception_parse_json_error)
                );
                requestException.setType(2);
                requestException.setCode(RequestCall.ERROR.PARSE_ERROR);
                callback.onLoginFail(requestException);
            }
        }
    }

    /**
     * Builds the session Account from a login response and carries over fields the server does not
     * send back.
     */
    public static void accountHandler(String result, Account oldAccount, boolean hasTeacher)
            throws JSONException {
        Account a = Account.parseJson(result);
        // The response never carries the password, so it is copied from the previous account,
        // which performLogin filled before the request.
        a.setPassword(oldAccount.getPassword());
        // When the response has no usable login name, the previous one is used for the account,
        // its user's login name and its user's display name alike.
        if (!StringUtil.valid(a.getLoginName())) {
            a.setLoginName(oldAccount.getLoginName());
            a.getUser().setLoginName(oldAccount.getLoginName());
            a.getUser().setUserName(oldAccount.getLoginName());
        }
        // With hasTeacher set and a student account, the previous account's user is attached as
        // that student's teacher; parseAccount always passes false, so this only happens for other
        // callers.
        if (a.getUser().isStudent() && hasTeacher) {
            a.getUser().teacher = oldAccount.getUser();
        }
        // The new Account goes only to Session; mAccount keeps the object built before the
        // request.
        Session.session().setAccount(a);
    }

    /**
     * Handles a WeChat login reply without a token. With an unionId, onLoginFail receives code -1
     * and the WeChatInfoDto as data, which signals that the WeChat account still has to be bound.
     * Any other content, or unparsable JSON, is reported as a network error.
     */
    private void parseWechatInfo(String result, AccountManagerCallback callback) {
        // An empty reply produces no callback at all.
        if (!TextUtils.isEmpty(result)) {
            try {
                WeChatInfoDto weChatInfoDto = JSONObject.parseObject(result, WeChatInfoDto.class);
                // 有 unionId 时以 code -1 把微信信息交给回调
                if (weChatInfoDto != null && !TextUtils.isEmpty(weChatInfoDto.getUnionId())) {
                    RequestException requestException = new RequestException(
                            mContext.getString(R.string.networkerror));
                    requestException.setType(0);
                    requestException.setCode(-1);
                    requestException.setData(weChatInfoDto);
                    callback.onLoginFail(requestException);
                } else {
                    RequestException requestException = new RequestException(
                            mContext.getString(R.string.networkerror));
                    requestException.setType(0);
                    requestException.setCode(RequestCall.ERROR.NETWORD_ERROR);
                    callback.onLoginFail(requestException);
                }
            } catch (Exception e) {
                RequestException requestException = new RequestException(
                        mContext.getString(R.string.networkerror));
                requestException.setType(0);
                requestException.setCode(RequestCall.ERROR.NETWORD_ERROR);
                callback.onLoginFail(requestException);
            }
        }

    }

    /**
     * Logs in with a WeChat authorization code. A reply containing a "token" key is a full login
     * and goes through parseAccount; any other reply is treated as WeChat profile data for
     * parseWechatInfo.
     */
    public void loginWeChat(String code, AccountManagerCallback callback) {
        String url = String.format("%s/wechatLogin", GlobalConfig.host);
        JsonRequestParams params = new JsonRequestParams(url);
        String appVersion = "" + AppUtils.version(ServiceContext.getInstance());
        try {
            params.putJsonValue("code", code).putJsonValue("device", android.os.Build.MODEL)
                    .putJsonValue("appVersion", appVersion)
                    .putJsonValue("webEnv", getNetStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        syncExecute(postCall(params),new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if(callback!=null){
                    callback.onLoginFail(exception);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    String  data = result.getData();
                    // Stays false for empty data, which then flows to parseWechatInfo and ends
                    // without a callback.
                    boolean token = false;
                    if(!TextUtils.isEmpty(data)) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                        token = jsonObject.has("token");

                    }
                    if(token){
                        parseAccount(result,callback);
                    }else{
                        parseWechatInfo(data,callback);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    RequestException requestException = new RequestException(
                            mContext.getString(R.string.networkerror));
                    requestException.setType(0);
                    requestException.setCode(RequestCall.ERROR.NETWORD_ERROR);
                    callback.onLoginFail(requestException);
                }

            }
        });
    }
    /**
     * Links a WeChat unionId to an existing account by sending its login name and MD5-hashed
     * password; the reply is parsed as a normal login.
     */
    public void loginBindWeChat(String account,String password , String unionId, AccountManagerCallback callback) {
        String url = String.format("%s/wechatBind", GlobalConfig.host);
        JsonRequestParams params = new JsonRequestParams(url);
        String appVersion = "" + AppUtils.version(ServiceContext.getInstance());
         try {
            // A JSON error here is only printed, and the request is still sent with whatever
            // fields were added before it.
            params.putJsonValue("loginName", account).putJsonValue("password", EncryptUtils.md5Encrypt(password)).putJsonValue("unionId", unionId)
                    .putJsonValue("device", android.os.Build.MODEL)
                    .putJsonValue("appVersion", appVersion)
                    .putJsonValue("webEnv", getNetStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        syncExecute(postCall(params), new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if(callback!=null){
                    callback.onLoginFail(exception);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    parseAccount(result, callback);
                }
            }
        });

    }
    /**
     * Removes the WeChat binding for userId by GET. The reply's "status" decides between success,
     * where the session account's unionId is cleared, and failure, which carries the server's
     * "msg".
     */
    public void unBindWeChat(int userId, AccountManagerCallback callback) {
        String url = String.format("%s/wechatUnbindForPersonal/%s", GlobalConfig.host,userId);
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if(callback!=null){
                    callback.onLoginFail(exception);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        String  data = result.getData();
                        // optBoolean gives false when "status" is missing, so a reply without it
                        // counts as a refusal.
                        boolean status = new org.json.JSONObject(data).optBoolean("status");
                        String msg = new org.json.JSONObject(data).optString("msg");
                        if(status){
                            // The session account is modified in place and set again so Session
                            // holds the updated unionId.
                            Account a = Session.session().getAccount();
                            a.setUnionId("");
                            Session.session().setAccount(a);
                            if(callback!=null){
                                callback.onLoginSucceed();
                            }
                        }else{
                            if(callback!=null){

                                // An empty "msg" falls back to the network timeout string; both
                                // cases use type 2 with PARSE_ERROR code.
                                RequestException requestException = new RequestException(
                                        TextUtils.isEmpty(msg)?mContext.getString(R.string.network_timeout):msg);
                                requestException.setType(2);
                                requestException.setCode(RequestCall.ERROR.PARSE_ERROR);
                                callback.onLoginFail(requestException);
                            }
                        }
                    } catch (Exception e) {
                        RequestException requestException = new RequestException(
                                mContext.getString(R.string.exception_parse_json_error));
                        requestException.setType(2);
                        requestException.setCode(RequestCall.ERROR.PARSE_ERROR);
                        callback.onLoginFail(requestException);
                    }

                }
            }
        });

    }

    /**
     * Binds WeChat to the account named by loginName and userId via GET; on success the server's
     * unionId is stored on the session account.
     */
    public void bindWeChat( String loginName , int userId, AccountManagerCallback callback) {
        String url = String.format("%s/wechatBindForPersonal/%s/%s", GlobalConfig.host,loginName,userId);
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if(callback!=null){
                    callback.onLoginFail(exception);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        String  data = result.getData();
                        boolean status = new org.json.JSONObject(data).optBoolean("status");
                        // optString yields "" when "unionId" is absent, so a successful reply
                        // without it stores an empty unionId.
                        String unionId = new org.json.JSONObject(data).optString("unionId");
                        String msg = new org.json.JSONObject(data).optString("msg");
                        if(status){
                            Account a = Session.session().getAccount();
                            a.setUnionId(unionId);
                            Session.session().setAccount(a);
                            if(callback!=null){
                                callback.onLoginSucceed();
                            }
                        }else{
                            if(callback!=null){

                                RequestException requestException = new RequestException(
                                        TextUtils.isEmpty(msg)?mContext.getString(R.string.network_timeout):msg);
                                requestException.setType(2);
                                requestException.setCode(RequestCall.ERROR.PARSE_ERROR);
                                callback.onLoginFail(requestException);
                            }
                        }
                    } catch (Exception e) {
                        RequestException requestException = new RequestException(
                                mContext.getString(R.string.exception_parse_json_error));
                        requestException.setType(2);
                        requestException.setCode(RequestCall.ERROR.PARSE_ERROR);
                        callback.onLoginFail(requestException);
                    }

                }
            }
        });

    }

    /**
     * 响应登录请求
     */
    public void performLogin(String loginName, String pwd, String passwordType,
                             final AccountManagerCallback callback) {
        // Guards against a null mAccount before the credentials are recorded.
        if (mAccount == null) {
            mAccount = new Account();
        }
        try {
            // The trimmed login name and raw password are stored first, because accountHandler
            // later copies the password, and possibly the login name, from this account.
            mAccount.setLoginName(loginName.trim());
            mAccount.setPassword(pwd);
            // The untrimmed loginName is what the request sends.
            login(loginName, pwd, passwordType,callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Errors thrown while building or sending the request reach the callback as a null
                // exception, so onLoginFail must accept null.
                callback.onLoginFail(null);
            }
        }
    }

    /**
     * Cancels a call only when it exists and is still running.
     */
    private void cancelRequestCall(RequestCall requestCall) {
        if (requestCall != null) {
            if (requestCall.isExecuting()) {
                requestCall.cancel();
            }
        }
    }

    /**
     * Stops any running login, profile update or password update request started by this instance.
     */
    public void cancel() {
        cancelRequestCall(loginRequestCall);
        cancelRequestCall(updateRequestCall);
        cancelRequestCall(updatePwdRequestCall);
    }

    /**
     * Posts the changed profile fields as a JSON object. When the reply's "status" is "success",
     * the same keys (name, email, sex, telephone, studentID) are copied into mAccount's user and
     * the account is cached under "user". Otherwise the reply's "detail" or a generic hint goes to
     * onUpdateInfoFailed.
     */
    public void updateUserInfo(final HashMap<String, String> params,
                               final AccountUpdateCallback callback) {
        // A one-element array so the anonymous callback can write the message read from the
        // response.
        final String[] errorMsg = {null};
        String url = String.format("%s/auth/user?role=9", GlobalConfig.host);
        JsonRequestParams jsonRequestParams = new JsonRequestParams(url);
        // Map keys become JSON field names as given, so callers must use the server's field names.
        jsonRequestParams.setData(new org.json.JSONObject(params));
        updateRequestCall = postCall(jsonRequestParams);
        syncExecute(updateRequestCall, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    org.json.JSONObject resultJson = new org.json.JSONObject(result.getData());
                    String status = resultJson.optString("status");
                    String detail = resultJson.optString("detail");
                    errorMsg[0] = detail;
                    // The success callback fires before the local copy is updated and cached.
                    if (status.equals("success")) {
                        callback.onUpdateInfoSuccessed();
                        // Keys absent from params leave the matching user fields untouched; "sex"
                        // must be a decimal integer string such as "1".
                        UserInfo info = mAccount.getUser();
                        if (params.containsKey("name")) {
                            info.setName(params.get("name"));
                        }
                        if (params.containsKey("email")) {
                            info.setEmail(params.get("email"));
                        }
                        if (params.containsKey("sex")) {
                            info.setSex(Integer.valueOf(params.get("sex")));
                        }
                        if (params.containsKey("telephone")) {
                            info.setTelphone(params.get("telephone"));
                        }
                        if (params.containsKey("studentID")) {
                            info.setStudentID(params.get("studentID"));
                        }
                        ACache.get(mContext).put("user", mAccount);
                    } else {
                        // The generic hint is used only when no detail has been recorded;
                        // optString returns "" rather than null for a missing "detail".
                        if (errorMsg[0] == null) {
                            errorMsg[0] = ResourceUtils.getString(mContext,
                                    R.string.hint_modify_personal_info_fail);
                        }
                        callback.onUpdateInfoFailed(errorMsg[0]);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    callback.onUpdateInfoFailed(ResourceUtils.getString(mContext,
                            R.string.hint_modify_personal_info_fail));
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                if (errorMsg[0] == null) {
                    errorMsg[0] = ResourceUtils
                            .getString(mContext, R.string.hint_modify_personal_info_fail);
                }
                callback.onUpdateInfoFailed(errorMsg[0]);
            }
        });
    }

    /**
     * Changes the password via GET with both passwords MD5-hashed into the path, e.g.
     * …/auth/updateUserPassword/<md5 old>/<md5 new>/42 for userID 42. A reply whose "message" is
     * "success" stores the new raw password in mAccount and the cache.
     */
    public void updatePassword(int userID, String oldPwd, final String newPwd,
                               final AccountUpdateCallback callback) {
        RequestCall call = null;
        try {
            // If hashing or building the call fails, the caller gets the generic modify-fail
            // message and nothing is sent.
            call = getCall(
                    String.format("%s/auth/updateUserPassword/%s/%s/%d", GlobalConfig.host,
                            EncryptUtils.md5Encrypt(oldPwd),
                            EncryptUtils.md5Encrypt(newPwd), userID));
            updatePwdRequestCall = call;
        } catch (Exception e) {
            e.printStackTrace();
            callback.onUpdatePwdFailed(ResourceUtils.getString(mContext, R.string.modify_fail));
            return;
        }
        call.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    org.json.JSONObject resultJson = new org.json.JSONObject(result.getData());
                    if (resultJson.optString("message").equals(
                            "success")) {
                        // The plain new password is stored, matching what performLogin keeps, so a
                        // later login can reuse it.
                        mAccount.setPassword(newPwd);
                        ACache.get(mContext).put("user", mAccount);
                        callback.onUpdatePwdSuccessed();
                    } else {
                        // Non-success replies and parse errors are routed into this callback's own
                        // onFailed, so every failure reaches the caller through onUpdatePwdFailed
                        // with a message.
                        this.onFailed(new RequestException(200,
                                ResourceUtils
                                        .getString(mContext, R.string.modify_fail)));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    this.onFailed(new RequestException(200, e.getMessage()));
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                callback.onUpdatePwdFailed(exception.getMessage());
            }
        });
    }

    /**
     * Requests an SMS verification code for phone; a successful reply is parsed through
     * parseAccount and so replaces the session account, reporting onLoginSucceed.
     */
    public void phoneSmsVerify(String phone, final AccountManagerCallback appCallBack)
            throws Exception {
        String url = String.format("%s/sms/sendcode", GlobalConfig.host);
        // 创建请求参数
        JsonRequestParams params = new JsonRequestParams(url);
        params.putJsonValue("cellphone", phone);
        postCall(params).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                // 是否请求成功
                if (result.isSuccessful()) {
                    parseAccount(result, appCallBack);
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                exception.setMessage(exception.getMessage());
                ApplicationUtil.crashReport(exception);
                if (appCallBack != null) {
                    appCallBack.onLoginFail(exception);
                }
            }
        });
    }

    /**
     * 获取用户帐号
     */
    public String getLoginName() {
        return mAccount.getLoginName();
    }

    /**
     * 获取用户密码
     */
    public String getPassWord() {
        return mAccount.getPassword();
    }

    /**
     * 获取用户id
     */
    public int getUserId() {
        // Returns -1 as the no-account marker.
        if (mAccount == null) {
            return -1;
        }
        return mAccount.getUserID();
    }

    /**
     * 获取用户名称
     */
    public String getUserName() {
        return mAccount.getUser().getUserName();
    }

    /**
     * 获取用户学校id
     */
    public int getOrgID() {
        return mAccount.getOrg().getId();
    }

    /**
     * 获取用户token
     */
    public String getToken() {
        return mAccount.getToken();
    }

    /**
     * 获取性别
     */
    public int getSex() {
        return mAccount.getUser().getSex();
    }

    /**
     * Returns the live local account, not a copy; changes made through it affect what later
     * updates cache.
     */
    public Account getAccount() {
        return mAccount;
    }


}
