/*
 * Keeps the single IM login session and retries failed logins once a minute. login stores the name
 * and signature, signs in through loginIm, and notifies Observable observers on success. On
 * failure it queues message 0 on loginHandler. That message runs login again when the network is
 * up, or waits another minute. logout clears the stored credentials, so later retries or reLogin
 * calls then return early.
 */
package cn.mivatro.chatlib.business;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.mivatro.chatlib.Constant;
import cn.mivatro.chatlib.event.MessageEvent;
import cn.mivatro.chatlib.utils.NetworkUtil;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import java.util.Observable;

/**
 * 登录业务
 */
public class LoginBusiness extends Observable{
    private static final String TAG = "LoginBusiness";

    private String loginName;
    private String sign;

    private int loginCount;

    private static LoginBusiness loginBusiness;

    private LoginBusiness(){}

    /**
     * The first call builds loginHandler on the calling thread's Looper, so that thread must
     * already have one.
     */
    public static LoginBusiness getInstance(){
        if (loginBusiness == null){
            loginBusiness = new LoginBusiness();
        }
        return loginBusiness;
    }

    /**
     * Drops any queued retry, then signs in again with the stored credentials.
     */
    public void reLogin(){
        loginHandler.removeMessages(0);
        login(sign,loginName);
    }

    /**
     * 自动登录接口
     *
     * @param sign       用户的sig校验信息
     * @param loginname 用户名
     */
    public void login(String sign, final String loginname){
        if (TextUtils.isEmpty(loginname) || TextUtils.isEmpty(sign)){
            return;
        }
        // logout nulls sign and loginName, which is why they are assigned only after this call.
        logout(null);
        this.sign = sign;
        loginName = loginname;
        loginIm(loginName, sign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("登陆错误",code +desc);
                // Removing the queued retry before posting leaves at most one pending, due 60000
                // ms later.
                loginHandler.removeMessages(0);
                loginHandler.sendEmptyMessageDelayed(0,60 * 1000);
            }

            @Override
            public void onSuccess() {
                Log.e("登陆成功","loginname=" + loginname);
                notifyChange();
            }
        });
    }
    // 登录失败后重试；无网络时每分钟再检查一次
    private  Handler loginHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            // Every message posted here counts as a retry. When offline, it posts itself again for
            // another minute.
            if (NetworkUtil.isConnected(InitBusiness.mContext)){
                login(sign,loginName);
            }else{
                loginHandler.removeMessages(0);
                loginHandler.sendEmptyMessageDelayed(0,60 * 1000);
            }
        }
    };


    public void notifyChange() {
        // Observable notifies only after setChanged, so without this line observers never hear of
        // a successful login.
        setChanged();
        notifyObservers();
    }

    public void loginIm(String identify,String sign,TIMCallBack callBack) {
        // Null arguments return without calling the callback, so neither success nor a retry
        // follows.
        if (identify == null || sign == null) {
            return;
        }
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(Constant.ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(Constant.SDK_APPID));

        Log.e("SDK_APPID", user.getAppIdAt3rd());
        user.setIdentifier(identify);

        TIMManager.getInstance().login(Constant.SDK_APPID, user, sign, callBack);
    }

    public static boolean isLogged() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * A retry still queued after this passes nulls into login, which then returns at once.
     */
    public void logout(TIMCallBack callBack) {
        loginName = null;
        sign = null;
        loginCount = 0;
        TIMManager.getInstance().logout(callBack);
        MessageEvent.getInstance().clear();
    }
}
