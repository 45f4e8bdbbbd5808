/*
 * Callback pair through which login success, or failure with its request exception, is reported.
 */
package cn.syrarel.yxy.viewmodel;

import okhttp.exception.RequestException;

public interface LoginViewModelCallBack {
    void onLoginSucceed();

    void onLoginFail(RequestException request);
}
