/*
 * Reports the result of a login bind, and passes the request error on failure.
 */
package cn.syrarel.yxy.viewmodel;

import okhttp.exception.RequestException;

public interface LoginBindViewModelCallBack {
    void onBindSucceed();
    void onBindFail(RequestException e);
}
