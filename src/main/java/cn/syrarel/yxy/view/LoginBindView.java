/*
 * Builds a login form with name and password fields, a password visibility toggle, and a clear
 * button for the name. Its three actions reach the rest of the app as LoginBindViewEvent posts on
 * the default EventBus. The two TextWatchers keep the bind button enabled only while both fields
 * have text, and each field controls the visibility of its own helper button. Tapping bind and
 * pressing the keyboard's done action on the password both go through login(). login() either
 * posts the trimmed credentials or shows a prompt dialog and restores focus. Forget-password and
 * no-account taps only post an event tagged with the matching constant.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewLoginBindBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginBindView extends RelativeLayout implements View.OnClickListener{

    private ViewLoginBindBinding binding;
    /**
     * These tag values let subscribers tell the three LoginBindViewEvent kinds apart.
     */
    public static final String FORGET_PASSWORD="forget_password";
    public static final String NO_ACCOUNT="no_account";
    public static final String BIND="bind";
    /**
     * True while the password is shown as plain text; it starts false and is flipped only by the
     * hideBtn handler.
     */
    private boolean show;
    private Context mContext;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public LoginBindView(Context context) {
        this(context, null);
    }

    public LoginBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    private void setupView() {
        // With attachToRoot set to true the inflated layout becomes a child of this
        // RelativeLayout, and the binding gives typed access to its views.
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_login_bind, this, true);
        binding.bind.setOnClickListener(this);
        // Registering a click listener makes a view clickable, so bind is made unclickable after
        // that call; it stays disabled until both fields have text.
        binding.bind.setClickable(false);
        binding.noAccount.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        // Each tap flips show and swaps both the icon and the transformation method, so the icon
        // always matches the masking state.
        binding.hideBtn.setOnClickListener(v->{
            if(show){
                binding.hideBtn.setImageResource(R.drawable.password_hide);
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());   //隐藏密码
                show = false;
            }else{
                //显示密码
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.hideBtn.setImageResource(R.drawable.password_show);
                show = true;
            }
        });
        // Clearing the text fires the name watcher, which then hides this button and disables
        // bind.
        binding.clearBtnName.setOnClickListener(v -> binding.loginname.setText(""));
        binding.loginname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Bind is enabled only if the password also has text. A non-empty name with an
                // empty password changes nothing here, because bind was disabled when the password
                // last became empty.
                if(!TextUtils.isEmpty(binding.loginname.getText())){
                    if(!TextUtils.isEmpty(binding.password.getText())){
                        // The enabled look uses a colour state list so the text colour can vary by
                        // state; the disabled look uses the single colour white_bg_alpha_70.
                        ColorStateList csl = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        binding.bind.setTextColor(csl);
                        binding.bind.setClickable(true);
                    }
                    binding.clearBtnName.setVisibility(VISIBLE);
                }else{
                    binding.clearBtnName.setVisibility(GONE);
                    binding.bind.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    binding.bind.setClickable(false);
                }
            }
        });
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the name watcher, so whichever field changes last decides the state
                // of bind.
                if(!TextUtils.isEmpty(binding.password.getText())){

                    if(!TextUtils.isEmpty(binding.loginname.getText())){
                        ColorStateList csl = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        binding.bind.setTextColor(csl);
                        binding.bind.setClickable(true);
                    }
                    // The visibility toggle appears only while there is password text to mask or
                    // reveal.
                    binding.hideBtn.setVisibility(VISIBLE);
                }else{
                    binding.hideBtn.setVisibility(GONE);
                    binding.bind.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    binding.bind.setClickable(false);
                }
            }
        });
        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the action unconsumed, so the framework's default handling of
            // done still runs after login().
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               login();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.forgetPassword:
                LoginBindViewEvent forgetPassword = new LoginBindViewEvent();
                forgetPassword.setTag(FORGET_PASSWORD);
                EventBus.getDefault().post(forgetPassword);
                break;
            case R.id.noAccount:
                LoginBindViewEvent noAccount = new LoginBindViewEvent();
                noAccount.setTag(NO_ACCOUNT);
                EventBus.getDefault().post(noAccount);
                break;
            case R.id.bind:
                login();
                break;
        }
    }

    private void login() {
        // Focus is switched off on both fields before validating; setFocus switches it back on
        // when input is missing.
        ViewUtil.setViewFocus(binding.loginname,false);
        ViewUtil.setViewFocus(binding.password,false);
        // Validation checks the raw text, but the event carries trimmed values, so spaces around
        // the name or password never reach subscribers.
        if (StringUtil.valid(binding.loginname.getText().toString()) && StringUtil.valid(binding.password.getText().toString())) {

            LoginBindViewEvent login = new LoginBindViewEvent();
            login.setTag(BIND);
            login.setLoginName(binding.loginname.getText().toString().trim());
            login.setPassWord(binding.password.getText().toString().trim());
            EventBus.getDefault().post(login);
        }else {
            // This cast requires the view to live in an Activity context; the dialog shows the
            // hint_input_username_pwd text.
            DialogUtil.showSingleDialog((Activity) getContext(),
                    getContext().getResources().getString(R.string.hint_input_username_pwd));
            setFocus();
        }
    }

    public void setFocus() {
        // The password's focus request comes last, so the cursor lands in the password field.
        ViewUtil.setViewFocus(binding.password,true);
        ViewUtil.setViewFocus(binding.loginname,true);
        binding.password.requestFocus();
    }

    /**
     * This is a non-static inner class, so each event holds a reference to the LoginBindView that
     * created it and needs one to be built.
     */
    public class LoginBindViewEvent extends BaseEvent {
        /**
         * Set only on BIND events; for forget-password and no-account events both credential
         * fields stay null.
         */
        private String loginName;
        private String passWord;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getPassWord() {
            return passWord;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }
    }
}
