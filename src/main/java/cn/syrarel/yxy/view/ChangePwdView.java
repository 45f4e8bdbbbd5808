/*
 * Runs the password-change form and checks its input. savePwd compares the old password with the
 * given account's password, then checks the new password and its repeat. On success it posts a
 * shared event tagged CHANG_PWD_VIEW_SAVE, carrying the new password, over the default EventBus. A
 * failed check shows a toast and posts nothing. Once savePwd has run, text watchers on all three
 * fields post a fresh event tagged CHANG_PWD_VIEW_CAN_SAVE after every edit, saying whether all
 * fields are non-empty.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewChangePwdBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.MyToast;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;

public class ChangePwdView extends LinearLayout {
    /**
     * These tag values let subscribers to ChangePwdViewEvent tell a completed save apart from a
     * change in whether saving is possible.
     */
    public static final String CHANG_PWD_VIEW_SAVE = "CHANG_PWD_VIEW_SAVE";
    public static final String CHANG_PWD_VIEW_CAN_SAVE = "CHANG_PWD_VIEW_CAN_SAVE";

    private ViewChangePwdBinding mBinding;
    /**
     * One instance is reused for every successful save. Only password and tag are set on it, so
     * canSave keeps its default of false.
     */
    private ChangePwdViewEvent event = new ChangePwdViewEvent();
    private EditText newpass;
    private EditText twopass;
    private EditText oldpass;


    public ChangePwdView(Context context) {
        this(context, null);
    }

    public ChangePwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout, attaches it to this view and caches the three password fields from the
     * binding, which savePwd and sendEvent read.
     */
    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_change_pwd, this, true);
        newpass = mBinding.newpass;
        twopass = mBinding.twopass;
        oldpass = mBinding.oldpass;

    }

    /**
     * Holds tag, canSave and password. Which fields matter depends on the tag: CAN_SAVE events use
     * canSave, and SAVE events use password.
     */
    public static class ChangePwdViewEvent {
        private boolean canSave;
        private String tag;
        private String password;

        public boolean isCanSave() {
            return canSave;
        }

        public void setCanSave(boolean canSave) {
            this.canSave = canSave;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


    /**
     * Checks in a fixed order and stops at the first failure with its toast: empty old password,
     * old password not equal to account.getPassword(), new and repeated passwords differ, shorter
     * than 8, longer than 16, or missing a digit or a letter. The watchers are attached before
     * these checks, so they are in place even when a check fails.
     */
    public void savePwd(Account account) {
        String oldPass = oldpass.getText().toString();
        oldpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sendEvent();
            }
        });

        newpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sendEvent();
            }
        });

        twopass.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                sendEvent();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // An empty old password gets its own message. Otherwise the old password is compared with
        // the account's stored password by plain string equality.
        if ("".equals(oldPass)) {
            MyToast.show(getContext(), R.string.warning_old_pwd_null);
            return;
        }
        if (!oldPass.equals(account.getPassword())) {
            MyToast.show(getContext(), R.string.warning_old_pwd_input_error);
            return;
        }

        String pwd = newpass.getText().toString();
        String pwd2 = twopass.getText().toString();

        if (!pwd.equals(pwd2)) {
            MyToast.show(getContext(), R.string.warning_pwd_disagree);
            return;
        }

        // Both strings are equal at this point, so checking pwd for the minimum and pwd2 for the
        // maximum covers lengths 8 to 16 inclusive.
        if (pwd.length() < 8) {
            MyToast.show(getContext(), R.string.warning_pwd_length_less_8);
            return;
        }

        if (pwd2.length() > 16) {
            MyToast.show(getContext(), R.string.warning_pwd_length_out_16);
            return;
        }

        // find() only asks whether some digit and some letter occur anywhere. "abc12345" passes,
        // "12345678" fails for lacking a letter, and a mix that also contains symbols still
        // passes.
        Pattern pwdInfoPatter_1 = Pattern.compile("[0-9]+");
        boolean isNumber = pwdInfoPatter_1.matcher(pwd).find();

        Pattern pwdInfoPatter_2 = Pattern.compile("[a-zA-Z]+");
        boolean isChar = pwdInfoPatter_2.matcher(pwd).find();

        if (!isChar || !isNumber) {
            MyToast.show(getContext(), R.string.warning_pwd_type);
            return;
        }

        event.setPassword(pwd);
        event.setTag(CHANG_PWD_VIEW_SAVE);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds a new event on each edit instead of reusing the shared one. canSave is true only when
     * none of the three fields is empty; for example, old and new filled with the repeat blank
     * gives false.
     */
    private void sendEvent() {
        ChangePwdViewEvent changePwdViewEvent = new ChangePwdViewEvent();
        changePwdViewEvent.setTag(CHANG_PWD_VIEW_CAN_SAVE);
        if (TextUtils.isEmpty(oldpass.getText()) || TextUtils.isEmpty(newpass.getText()) || TextUtils.isEmpty(twopass.getText())){
            changePwdViewEvent.setCanSave(false);
        }else {
            changePwdViewEvent.setCanSave(true);
        }
        EventBus.getDefault().post(changePwdViewEvent);
    }
}
