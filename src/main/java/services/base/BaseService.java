/*
 * Base class for request services: it creates HTTP calls through OldHttpUtils, records their URLs
 * so they can be cancelled later, and runs them with syncExecute, which swaps error codes for
 * localized messages. A token error leads to one re-login with the session's saved account and a
 * single retry of the call. The maxTry field, shared by every call made on the same instance,
 * limits this to one attempt. Login failures are broadcast as LoginFailEvent on the default
 * EventBus, and the accountService created for a re-login is cancelled and cleared by
 * cancelRequestCall and cancelAll.
 */
package services.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.syrarel.yxy.R;

import java.util.ArrayList;
import java.util.Map;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;

import services.context.ServiceContext;
import services.core.Account;
import services.core.Session;
import services.course.service.AccountService;
import services.utils.ApplicationUtil;

public class BaseService {
    /**
     * Tag put on every LoginFailEvent posted here, so subscribers can tell token and re-login
     * failures from other events.
     */
    public static final String TOKEN_OUT_OF_DATE = "TOKEN_OUT_OF_DATE";

    public static abstract class RequestCallback {

        Handler mHandler;
        public RequestCallback() {
            mHandler = new Handler(Looper.getMainLooper());
        }
        public abstract void onSuccessed(RequestCall.ResponseResult response);
        public abstract void onFailed(RequestException error);

        /**
         * Progress hook with an empty default; syncExecute passes count and current through
         * unchanged.
         */
        public void onLoading(long count, long current) {}
    }


    /**
     * Only tag and msg are set by this class, so code stays 0 on the events it posts.
     */
    public static class LoginFailEvent {
        private String tag;
        private String msg;
        private int code;

        public void setTag(String tag){this.tag = tag;}
        public String getTag(){return tag;}
        public void setMsg(String msg){this.msg = msg;}
        public String getMsg(){return msg;}
        public void setCode(int code){this.code = code;}
        public int getCode(){return code;}
    }

    private AccountService accountService;
    /**
     * Token retry counter shared by all requests on this instance. 0 means no re-login has been
     * tried yet; 1 means the failure being handled came from the retried call.
     */
    private int maxTry = 0;
    /**
     * Filled by getCall, putCall, deleteCall and downloadCall but not postCall, and walked by
     * cancelAll.
     */
    public ArrayList<String> urlList = new ArrayList<String>();

    public BaseService() {
    }

    /**
     * Returns the call that was passed in, not the one built by call.again() for a retry.
     */
    public RequestCall syncExecute(final RequestCall call, final RequestCallback callback) {

        call.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSucceeded(RequestCall.ResponseResult response) {
                // Reset on success so the next token error gets its own retry.
                maxTry = 0;
                callback.onSuccessed(response);
            }

            @Override
            public void onFailed(final RequestException error) {
                //自定义错误信息
                switch (error.getCode()){
                    // Codes not listed here keep the message the error arrived with; the token
                    // codes are handled after the switch.
                    case RequestCall.ERROR.UNKNOWN:
                    case RequestCall.ERROR.NETWORD_ERROR:
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.networkerror));
                        break;
                    case RequestCall.ERROR.TIMEOUT_ERROR:
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.network_timeout));
                        break;
                    case RequestCall.ERROR.URL_ERROR:
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.network_error_url));
                        break;
                    case RequestCall.ERROR.SSL_ERROR:
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.networkerror));
                        break;
                    case RequestCall.ERROR.SERVER_ERROR_502:
                    case RequestCall.ERROR.SERVER_ERROR_500:
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.network_error_server));
                        break;
                    case RequestCall.ERROR.PARSE_ERROR:
                        //解析对象异常
                        error.setMessage(ServiceContext.getInstance().getResources().getString(R.string.network_error_json));
                        break;
                }
                // First token failure: maxTry goes from 0 to 1, the account logs in again, and
                // call.again() is sent back through syncExecute with the same callback. After any
                // of these branches, every failure is also passed to crashReport, including one
                // about to be retried.
                if ((error.getCode() == RequestCall.ERROR.TOKEN_OUT_OF_DATE_ERROR || error.getCode() == RequestCall.ERROR.TOKEN_INVALID_ERROR || error.getCode() == RequestCall.ERROR.TOKEN_REQUIRED_ERROR) && maxTry < 1) {
                    maxTry++;

                    // Without a saved account there are no credentials to log in with, so the
                    // error goes straight to the caller.
                    if (Session.session().getAccount() != null) {
                        reLogin(new AccountService.AccountManagerCallback() {
                            @Override
                            public void onLoginSucceed() {
                                // If the retry fails with a token code again, maxTry is still 1,
                                // so the next branch ends the loop.
                                syncExecute(call.again(), callback);
                            }

                            @Override
                            public void onLoginFail(RequestException e) {
                                maxTry = 0;
                                // Passes the original request error, not the login error; reLogin
                                // has already posted a LoginFailEvent.
                                callback.onFailed(error);
                            }
                        });
                    } else {
                        maxTry = 0;
                        callback.onFailed(error);
                    }
                }else if ((error.getCode() == RequestCall.ERROR.TOKEN_OUT_OF_DATE_ERROR || error.getCode() == RequestCall.ERROR.TOKEN_INVALID_ERROR || error.getCode() == RequestCall.ERROR.TOKEN_REQUIRED_ERROR) && maxTry > 0) {
                    maxTry = 0;

                    LoginFailEvent loginFailEvent = new LoginFailEvent();
                    loginFailEvent.setTag(TOKEN_OUT_OF_DATE);
                    loginFailEvent.setMsg(ServiceContext.getInstance().getResources().getString(R.string.token_out_of_date));
                    EventBus.getDefault().post(loginFailEvent);

                    callback.onFailed(error);
                } else {
                    maxTry = 0;
                    callback.onFailed(error);
                }

                // 异常上报
                ApplicationUtil.crashReport(error);
            }

            @Override
            public void onLoading(long count, long current) {
                callback.onLoading(count, current);
            }
        });

        // Returns right after starting the call; results come only through the callback.
        return call;
    }

    /**
     * Reads the login name and password from the session account, which syncExecute has already
     * checked for null. The service is kept in a field so cancelRequestCall and cancelAll can
     * abort the login.
     */
    private void reLogin(final AccountService.AccountManagerCallback callback) {
        Account lastAccount = Session.session().getAccount();
        accountService = new AccountService(ServiceContext.getInstance());
        accountService.performLogin(lastAccount.getLoginName(), lastAccount.getPassword(), "0"
                , new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        callback.onLoginSucceed();
                    }

                    @Override
                    public void onLoginFail(RequestException error) {
                        LoginFailEvent loginFailEvent = new LoginFailEvent();
                        loginFailEvent.setTag(TOKEN_OUT_OF_DATE);
                        // Falls back to the request_failed string when there is no error or no
                        // message.
                        if (error != null && error.getMessage() != null) {
                            loginFailEvent.setMsg(error.getMessage());
                        } else {
                            loginFailEvent.setMsg(ServiceContext.getInstance().getResources().getString(R.string.request_failed));
                        }
                        EventBus.getDefault().post(loginFailEvent);
                        callback.onLoginFail(error);
                    }
                });
    }

    /**
     * Any pending call for the same URL is cancelled first. The URL is appended every time, so
     * urlList can hold duplicates.
     */
    public RequestCall getCall(String url) {
        cancelRequestCall(url);
        urlList.add(url);
        return OldHttpUtils.getCall(url);
    }

    /**
     * Unlike getCall, this does not cancel an earlier call for the same URL.
     */
    public RequestCall downloadCall(String url, long readFrom, String savePath) {
        urlList.add(url);
        return OldHttpUtils.downloadCall(url, readFrom, savePath);
    }

    public RequestCall downloadCall(String url, String savePath, boolean isAddHeader) {
        urlList.add(url);
        return OldHttpUtils.downloadCall(url, savePath, isAddHeader);
    }

    public RequestCall getCall(RequestParams params) {
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return OldHttpUtils.getCall(params);
    }

    public RequestCall putCall(RequestParams params) {
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return OldHttpUtils.putCall(params);
    }

    public RequestCall deleteCall(RequestParams params) {
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return OldHttpUtils.deleteCall(params);
    }

    /**
     * Not recorded in urlList, so cancelAll skips post calls, though cancelRequestCall with the
     * same URL still reaches them.
     */
    public RequestCall postCall(RequestParams params) {
        return OldHttpUtils.postCall(params);
    }

    /**
     * Also aborts any re-login in progress, whichever request started it.
     */
    public void cancelRequestCall(String url) {
        OldHttpUtils.cancelRequestCall(url);

        if (accountService != null) {
            accountService.cancel();
            accountService = null;
        }
    }

    /**
     * Each tracked URL is cancelled, then the list is emptied.
     */
    public void cancelAll() {
        if (urlList != null && urlList.size() > 0) {
            for (String url : urlList) {
                cancelRequestCall(url);
            }
            urlList.clear();
        }

        if (accountService != null) {
            accountService.cancel();
            accountService = null;
        }
    }

    /**
     * Joins entries in the map's key order. For example, {a="1", b="2"} gives "a=1&b=2", and
     * {a="", b="2"} gives "a=&b=2".
     */
    public String buildMap(Map<String, String> submitData) {
        StringBuilder paramsBuilder = new StringBuilder();
        if (submitData.size() > 0) {
            int i = 0;
            for (String key : submitData.keySet()) {
                i++;
                paramsBuilder.append(key).append("=");
                // A null or empty value always writes "key=&", even for the last key, so {a="1",
                // b=""} gives "a=1&b=&".
                if (TextUtils.isEmpty(submitData.get(key))) {
                    paramsBuilder.append("&");
                } else {
                    String value = submitData.get(key);
                    paramsBuilder.append(value);
                    if (i != submitData.size()){
                        paramsBuilder.append("&");
                    }
                }
            }
        }
        return paramsBuilder.toString();
    }

    /**
     * 根据url获取APICall
     */
    public RequestCall getRequestCall(String url) throws NullPointerException{
        // Looks up a call already known to OldHttpUtils by URL rather than creating one.
        return OldHttpUtils.getRequestCall(url);
    }
}
