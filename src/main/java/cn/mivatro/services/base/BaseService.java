/*
 * Shared base for services that build HTTP calls through HttpUtils, record each URL they start so
 * all can be cancelled together, and wrap call callbacks. The get, put, delete and post builders
 * first cancel any call on the same URL, then record it; the download builders only record.
 * syncExecute forwards results to the caller and, on error code 2101, starts a re-login with the
 * session account, at most twice until a cancel resets the counter. A failed re-login whose
 * message mentions a password posts an EventBus event.
 */
package cn.mivatro.services.base;

import android.os.Handler;
import android.os.Looper;

import cn.ralberio.okhttp.HttpUtils;
import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.context.ServiceContext;
import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.service.AccountService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BaseService {

    /**
     * Each URL passed to a builder is appended, duplicates included; only cancelAll empties it.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    //请求失败后重试次数
    private int maxTry = 0;

    /**
     * Starts the call through call.syncExecute and returns that same call; the wrapper places the
     * 2101 handling between the call and the caller's callback.
     */
    public RequestCall syncExecute(final RequestCall call, final RequestCallback callback) {

        call.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                callback.onSuccessed(result);
            }

            @Override
            public void onFailed(RequestException e) {
                callback.onFailed(e);
                // maxTry counts up even when no account is stored, so after two such errors a
                // later 2101 starts nothing until a cancel resets it.
                if (e.code == 2101 && maxTry < 2) {
                    maxTry ++;
                    if (Session.session().getAccount() != null) {
                        reLogin();
                    }
                }
            }

            @Override
            public void onLoading(long total, long current) {
                callback.onLoading(total, current);
            }
        });
        return call;
    }

    private AccountService accountService;

    public static final String TOKEN_OUT_OF_DATE_AND_PASSWORD_CHANGE = "TOKEN_OUT_OF_DATE_AND_PASSWORD_CHANGE";

    /**
     * Replaces accountService with a new instance each time, so only the latest login attempt can
     * be cancelled; it reuses the stored login name and password, and a successful login does
     * nothing here.
     */
    private void reLogin() {
        Account account = Session.session().getAccount();
        accountService = new AccountService(ServiceContext.getInstance());
        accountService.performLogin(account.getLoginName(), account.getPassword(), "0", new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {}

            @Override
            public void onLoginFail(String tips) {
                // Matches either the Chinese word for password or "password" in any letter case;
                // only then is the TOKEN_OUT_OF_DATE_AND_PASSWORD_CHANGE string posted to EventBus
                // subscribers.
                if (tips != null && (tips.contains("密码") || tips.toLowerCase().contains("password"))) {
                    EventBus.getDefault().post(TOKEN_OUT_OF_DATE_AND_PASSWORD_CHANGE);
                }
            }
        });
    }

    /**
     * Cancelling first means two requests to the same URL never run at once from this instance;
     * the cancel also resets maxTry and drops any running re-login.
     */
    public RequestCall getCall(String url){
        cancelRequestCall(url);
        urlList.add(url);
        return HttpUtils.getCall(url);
    }


    /**
     * Download builders skip the cancel step, so a second download of the same URL does not stop
     * the first.
     */
    public RequestCall downloadCall(String url, long position, String filePath){
        urlList.add(url);
        return HttpUtils.downloadCall(url, position, filePath);
    }

    public RequestCall downloadCall(String url, String filePath, boolean isAppend){
        urlList.add(url);
        return HttpUtils.downloadCall(url, filePath, isAppend);
    }

    public RequestCall getCall(final RequestParams params){
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return HttpUtils.getCall(params);
    }

    public RequestCall putCall(final RequestParams params){
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return HttpUtils.putCall(params);
    }

    public RequestCall deleteCall(final RequestParams params){
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return HttpUtils.deleteCall(params);
    }

    public RequestCall postCall(final RequestParams params){
        cancelRequestCall(params.getUrl());
        urlList.add(params.getUrl());
        return HttpUtils.postCall(params);
    }

    /**
     * Cancels by URL through HttpUtils whether or not this instance started the call; it always
     * resets maxTry and stops a pending re-login, so each get, put, delete or post builder does
     * the same.
     */
    public void cancelRequestCall(String url){
        maxTry = 0;
        HttpUtils.cancelRequestCall(url);
        if (accountService != null) {
            accountService.cancel();
            accountService = null;
        }
    }

    /**
     * Cancels each recorded URL and then clears the list; the accountService check below still
     * runs when the list is empty and the loop is skipped.
     */
    public void cancelAll(){
        maxTry = 0;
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

    public RequestCall getRequestCall(String url) throws NullPointerException {
        return HttpUtils.getRequestCall(url);
    }

    /**
     * onLoading has an empty default, so only callers that track progress, such as downloads, need
     * to override it.
     */
    public static abstract class RequestCallback {
        Handler mHandler = new Handler(Looper.getMainLooper());
        public abstract void onSuccessed(RequestCall.ResponseResult result);

        public abstract void onFailed(RequestException e);
        public void onLoading(long total, long current) {

        }
    }

}
