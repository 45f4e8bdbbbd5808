package cn.lorrolor.manager.io;

/**
 * Description: 登录IM回调接口
 */
public interface OnIMCallback {

    /**
     * 登录IM的回调
     *
     * @param status
     */
    void onLoginStatus(int status);
}
