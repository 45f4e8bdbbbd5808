/*
 * Changes the signed-in user's password. loadData logs an analytics event and sends the old and
 * new password through AccountService. On success it stores the new password in the session
 * account, shows a toast, and one second later calls the callback through a handler. The context
 * must be a BaseActivity, since the constructor casts it.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ChangePwdBinding;
import cn.syrarel.yxy.widget.MyToast;

import services.core.Account;
import services.core.Session;
import services.course.service.AccountService;

public class ChangePwdViewModel {
    private Context context;
    private BaseActivity mActivity;
    private Account mAccount;
    private ChangePwdViewModelCallBack callBack;
    private ChangePwdBinding binding;

    public ChangePwdViewModel(Context context, ChangePwdBinding binding , ChangePwdViewModelCallBack callBack) {
        this.context = context;
        this.mActivity = (BaseActivity) context;
        this.mAccount = Session.session().getAccount();
        this.callBack = callBack;
        this.binding = binding;
    }

    public void loadData(final String pwd) {
        mActivity.Mobclick("UPDATE_USER_PWD");
        new AccountService(context).updatePassword(mAccount.getUserID(),mAccount.getPassword(), pwd, new AccountService.AccountUpdateCallback() {
            @Override
            public void onUpdateInfoSuccessed() {
            }

            // The info-update callbacks are left empty; only the password callbacks act.
            @Override
            public void onUpdateInfoFailed(String message) {
            }

            @Override
            public void onUpdatePwdSuccessed() {
                // The local account and the session are updated only after the server confirms, so
                // a failed request keeps the old password stored.
                mAccount.setPassword(pwd);
                Session.session().setAccount(mAccount);

                MyToast.show(mActivity,R.string.hint_pwd_modify_success);
                // succeed runs about one second after the toast, through the handler below, which
                // ignores the message's what.
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onUpdatePwdFailed(String message) {
                MyToast.show(mActivity,R.string.hint_pwd_modify_fail);
            }
        });
    }

    public void savePwd() {
        // Hands the account to the change-password view, which does the saving.
        this.binding.changePwdView.savePwd(mAccount);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            callBack.succeed();
        }
    };
}
