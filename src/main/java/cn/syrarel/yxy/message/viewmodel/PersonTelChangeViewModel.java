/*
 * Drives the screen for binding or changing the account's phone number. It checks the typed number
 * and asks AccountTelManager whether it is taken. It then requests a verification code while a
 * 60-second countdown locks the code button, and finally submits the number and code together. On
 * success it writes the number into the session account, caches that account, and one second later
 * calls callBack.succeed(). The Handler carries both countdown ticks and that delayed success
 * message; telManager is created lazily by whichever step needs it first and dropped by cancel().
 */
package cn.syrarel.yxy.message.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.core.utils.PatternUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityPersonTelChangeBinding;
import cn.syrarel.yxy.message.manager.AccountTelManager;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.widget.TitleView;

import okhttp.utils.NetWorkUtil;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.utils.ACache;

public class PersonTelChangeViewModel implements TitleView.OnTitleClickListener {
    public Account mAccount;
    private UserInfo userInfo;
    private ActivityPersonTelChangeBinding binding;
    private Context context;
    private BaseActivity activity;
    private boolean haveTel;
    /**
     * Seconds left on the countdown; isGettingCode(true) resets it to 60 before each run.
     */
    private int time = 60;
    private TextView checkNumBtn;
    private AccountTelManager telManager;
    /**
     * Built without a Looper argument, so it runs on the thread that constructs the view model. A
     * what of 0 is a countdown tick and a what of 1 is the delayed finish after a successful
     * change.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Trace from 60: the first tick shows 59s, and ticks continue while time is at
                    // or above 0, so 0s is shown. The next tick drops time to -1 and
                    // isGettingCode(false) restores the label in the same call.
                    time--;
                    checkNumBtn.setText(time + "s");
                    if (time >= 0) {
                        timeHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        isGettingCode(false);
                    }
                    break;

                case 1:
                    // Arrives one second after checkCode succeeds, so the success hint stays on
                    // screen before the host is told.
                    activity.hideProgressDialog();
                    callBack.succeed();
                    break;
                default:
            }
        }
    };
    private PersonTelChangeViewModelCallBack callBack;

    public PersonTelChangeViewModel(ActivityPersonTelChangeBinding binding, PersonTelChangeViewModelCallBack callBack,
            Context context) {
        this.binding = binding;
        this.callBack = callBack;
        this.context = context;
        this.activity = (BaseActivity) context;
        mAccount = Session.session().getAccount();
        userInfo = mAccount.getUser();
        initView();
    }

    private void initView() {
        // haveTel only chooses the title, changing an existing number versus binding a first one.
        haveTel = StringUtil.valid(mAccount.getUser().getTelphone());
        checkNumBtn = binding.checkNumBtn;
        binding.titleView.setTitle(haveTel ? R.string.text_change_related_cell_phone : R.string.text_related_cell_phone);
        binding.titleView.setLeftButtonImage(R.drawable.title_back_selector);
        binding.titleView.setOnTitleClickListener(this);
    }

    @Override
    public void onLeftButtonClick(View view) {
        callBack.finish();
    }

    @Override
    public void onMiddleButtonClick(View view) {

    }

    @Override
    public void onRightButtonClick(View view) {

    }

    public void onClick(View v) {
        // The offline toast does not return, so the click is still dispatched below.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            showToast(R.string.networkerror);
        }
        switch (v.getId()) {
            case R.id.check_num_btn:
                checkTel();
                break;
            case R.id.changeTel:
                checkCode();
                break;
            default:
                break;
        }
    }

    /**
     * 检查手机号码
     */
    private void checkTel() {
        String telStr = binding.phoneNum.getText().toString().trim();
        // checkTel, checkCode and getCode share the same checks: non-empty, valid format, and
        // different from the current number. Any failure shows a toast and stops before a request
        // is made.
        if (!StringUtil.valid(telStr)) {
            showToast(R.string.toast_telhpone_empty1);
            return;
        }
        if (!PatternUtils.validTel(telStr)) {
            showToast(R.string.toast_telphone_format_error);
            return;
        }
        if (telStr.equals(mAccount.getUser().getTelphone())) {
            showToast(R.string.toast_same_telphone);
            return;
        }
        if (telManager == null) {
            telManager = new AccountTelManager(context);
        }
        activity.showProgressDialog();

        telManager.checkTel(telStr, new AccountTelManager.AccountCheckTelCallback() {

            @Override
            public void onCheckTelSuccessed() {
                activity.hideProgressDialog();
                // getCode re-reads the input field and repeats the validation itself rather than
                // reusing telStr.
                getCode();
            }

            @Override
            public void onCheckTelFailed(String erroInfo) {
                showToast(R.string.toast_phone_number_has_been_occupied);
                activity.hideProgressDialog();
            }
        });
    }

    public void checkCode() {
        final String telStr = binding.phoneNum.getText().toString().trim();
        final String codeStr = binding.checkNum.getText().toString().trim();
        // One shared message covers either field being blank.
        if (!StringUtil.valid(telStr) || !StringUtil.valid(codeStr)) {
            showToast(R.string.toast_telhpone_empty);
            return;
        }
        if (!PatternUtils.validTel(telStr)) {
            showToast(R.string.toast_telphone_format_error);
            return;
        }
        if (telStr.equals(mAccount.getUser().getTelphone())) {
            showToast(R.string.toast_same_telphone);
            return;
        }
        if (telManager == null) {
            telManager = new AccountTelManager(context);
        }
        activity.showProgressDialog();
        // The user id is sent as its decimal string.
        telManager.checkCode(telStr, codeStr, mAccount.getUserID() + "", new AccountTelManager.AccountCheckTelCallback() {

            @Override
            public void onCheckTelSuccessed() {
                // The in-memory session account is updated before it is cached under "user", so
                // both hold the new number.
                mAccount.getUser().setTelphone(telStr);
                ACache.get(context).put("user", mAccount);

                activity.hideProgressDialog();
                // The loading dialog is swapped for the success hint; message 1 hides it and calls
                // succeed a second later.
                activity.showProgressDialog(R.string.hint_change_success);
                timeHandler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onCheckTelFailed(String erroInfo) {
                showToast(erroInfo);

                activity.hideProgressDialog();

            }
        });
    }

    public void getCode() {
        if (telManager == null) {
            telManager = new AccountTelManager(context);
        }
        String telStr = binding.phoneNum.getText().toString().trim();
        if (!StringUtil.valid(telStr)) {
            showToast(R.string.toast_telhpone_empty1);
            return;
        }
        if (!PatternUtils.validTel(telStr)) {
            showToast(R.string.toast_telphone_format_error);
            return;
        }
        if (telStr.equals(mAccount.getUser().getTelphone())) {
            showToast(R.string.toast_same_telphone);
            return;
        }
        checkNumBtn.setClickable(false);
        // The countdown starts before the request returns; a failure stops it and re-enables the
        // button.
        isGettingCode(true);
        telManager.getCode(telStr, new AccountTelManager.AccountCheckTelCallback() {

            @Override
            public void onCheckTelSuccessed() {

            }

            @Override
            public void onCheckTelFailed(String erroInfo) {
                isGettingCode(false);
                showToast(R.string.toast_send_fail);
            }
        });
    }

    /**
     * true locks the button, shows 60s and schedules the first tick. false unlocks it, restores
     * the label and removes any pending tick, which ends the countdown.
     */
    public void isGettingCode(boolean flag) {
        if (flag) {
            time = 60;
            checkNumBtn.setClickable(false);
            checkNumBtn.setBackgroundResource(R.drawable.shape_person_get_code_btn);
            checkNumBtn.setTextColor(context.getResources().getColor(R.color.text_secon));
            checkNumBtn.setText("60s");
            timeHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            checkNumBtn.setClickable(true);
            checkNumBtn.setBackgroundResource(R.drawable.btn_oval_red_6);
            checkNumBtn.setTextColor(context.getResources().getColor(R.color.white_bg));
            checkNumBtn.setText(R.string.operation_get_verification_code);
            timeHandler.removeMessages(0);
        }
    }

    /**
     * Nulling the field makes the next action build a fresh manager.
     */
    public void cancel() {
        if (telManager != null) {
            telManager.cancel();
        }
        telManager = null;
    }

    private void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    private void showToast(int id) {
        ToastUtil.showToast(activity, id);
    }
}
