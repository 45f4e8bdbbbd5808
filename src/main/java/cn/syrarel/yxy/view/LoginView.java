/*
 * Inflates the login layout into this RelativeLayout and wires up its buttons, the two text fields
 * and the protocol text. Button clicks and the keyboard Done action become string events posted on
 * the default EventBus (LOGIN, LOGIN_SMS, REGISTER, FORGET_PASSWORD, LOGIN_WECHAT), so sign-in,
 * registration and the other flows run in whatever subscribes to those strings. The close button
 * instead finishes the hosting Activity. Two text watchers keep the login button's colour and
 * clickability in step with whether both fields hold text, and login() checks both fields again
 * before posting LOGIN. Links in the protocol text open in WebActivity.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewLoginBinding;
import cn.syrarel.yxy.util.LinkClickableSpan;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import org.greenrobot.eventbus.EventBus;

public class LoginView extends RelativeLayout implements View.OnClickListener {
    /**
     * Event payloads posted on the default EventBus. Subscribers compare against these exact
     * strings, so changing a value breaks any subscriber that matches on it.
     */
    public static final String LOGIN_SMS = "login_sms";
    public static final String REGISTER = "register";
    public static final String LOGIN = "login";
    public static final String FORGET_PASSWORD = "forget_password";
    public static final String LOGIN_WECHAT = "login_wechat";
    /**
     * Assigned once in setupView(), which the constructor calls. Every other method reaches the
     * child views through it.
     */
    private ViewLoginBinding binding;
    private LoginSelectAreaPopView mPopView;
    private LoginSelectAreaView mAreaContentView;
    /**
     * The close button casts this to Activity, so the view must be created with an Activity
     * context or that click throws ClassCastException.
     */
    private Context mContext;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    private void setupView() {
        LayoutInflater layoutInflater = ViewUtil.getInflater(getContext());
        // attachToRoot is true, so the inflated views become children of this LoginView itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_login, this, true);
        binding.login.setOnClickListener(this);
        // This has to come after setOnClickListener, because View.setOnClickListener makes a view
        // clickable again. Only the text watchers below turn it back on, once both fields hold
        // text.
        binding.login.setClickable(false);
        binding.closeView.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.loginWechat.setOnClickListener(this);
        binding.loginSms.setOnClickListener(this);
        binding.selectedArea.setOnClickListener(this);
        // The password field's clear icon is reused as a show/hide toggle. It never clears the
        // text. It flips the field between masked and plain text, and the show field tracks the
        // current state.
        binding.passwordInput.setClearImg(R.drawable.password_show);
        binding.passwordInput.mClearImg.setOnClickListener(v -> {
            // show true means the password is currently plain text, so this branch masks it with
            // the dot transformation and swaps the icon.
            if (show) {
                binding.passwordInput.mClearImg.setImageResource(R.drawable.password_hide);
                binding.passwordInput.mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                show = false;
            } else {
                binding.passwordInput.mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.passwordInput.mClearImg.setImageResource(R.drawable.password_show);
                show = true;
            }
        });
        // Unlike the password icon, this icon really clears the field. Setting empty text fires
        // the watcher below, which hides the icon and disables login.
        binding.userNameInput.mClearImg.setOnClickListener(v -> {
            binding.userNameInput.mEditText.setText("");
        });
        binding.userNameInput.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only when both fields are non-empty. The password is re-checked
                // here because either watcher may be the last one to fire. Emptying the user name
                // hides its clear icon and disables login, whatever the password holds.
                if (!TextUtils.isEmpty(binding.userNameInput.mEditText.getText())) {
                    if (!TextUtils.isEmpty(binding.passwordInput.mEditText.getText())) {
                        // Non-empty state uses the btn_alpha_white_text colour state list. The
                        // empty state falls back to the flat white_bg_alpha_70 colour.
                        ColorStateList btnAlphaText = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        binding.login.setTextColor(btnAlphaText);
                        binding.login.setClickable(true);
                    }
                    binding.userNameInput.mClearImg.setVisibility(View.VISIBLE);
                } else {
                    binding.userNameInput.mClearImg.setVisibility(View.GONE);
                    binding.login.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    binding.login.setClickable(false);
                }
            }
        });
        binding.passwordInput.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the user name watcher with the two fields swapped, so whichever field
                // changed last decides the button state.
                if (!TextUtils.isEmpty(binding.passwordInput.mEditText.getText())) {
                    if (!TextUtils.isEmpty(binding.userNameInput.mEditText.getText())) {
                        ColorStateList btnAlphaText = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        binding.login.setTextColor(btnAlphaText);
                        binding.login.setClickable(true);
                    }
                    binding.passwordInput.mClearImg.setVisibility(View.VISIBLE);
                } else {
                    binding.passwordInput.mClearImg.setVisibility(View.GONE);
                    binding.login.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    binding.login.setClickable(false);
                }
            }
        });
        // Done on the password keyboard runs the same validation as the login button. Returning
        // false does not mark the action as consumed.
        binding.passwordInput.mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
            }
            return false;
        });

        // When WebURLConstants.isCn is true, the loginWechat and register buttons are shown.
        // Otherwise both other-login layouts and the register button are removed with GONE.
        if (WebURLConstants.isCn) {
            binding.loginWechat.setVisibility(VISIBLE);
            binding.registerButton.setVisibility(VISIBLE);
        } else {
            binding.otherLoginLayout.setVisibility(GONE);
            binding.otherLogin1Layout.setVisibility(GONE);
            binding.registerButton.setVisibility(GONE);
        }
        binding.loginProtocol.setVisibility(View.VISIBLE);
        binding.loginProtocol.setAutoLinkMask(Linkify.WEB_URLS);//设置可点击文本的匹配规则为所有url地址
        binding.loginProtocol.setLinksClickable(true);//设置可点击
        binding.loginProtocol.setTextColor(getResources().getColor(R.color.text_gray1));
        binding.loginProtocol.setHighlightColor(getResources().getColor(R.color.white));
        binding.loginProtocol.setLinkTextColor(getResources().getColor(R.color.main_color));
        // The string resource is parsed as HTML, and each of its URL spans gets an extra span that
        // opens the link in WebActivity (see getClickableHtml).
        binding.loginProtocol.setText(getClickableHtml(getResources().getString(R.string.login_protocol)));
        Linkify.addLinks(binding.loginProtocol, Linkify.WEB_URLS);
        // LinkMovementMethod is what lets taps on the text reach the clickable spans' onClick.
        binding.loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showAreaSelectView() {
    }

    /**
     * True while the password shows as plain text. It starts false, and only the clear-icon toggle
     * changes it.
     */
    private boolean show;

    @Override
    public void onClick(View v) {
        Activity activity;
        switch (v.getId()) {
            case R.id.loginWechat:
                //微信登陆
                EventBus.getDefault().post(LOGIN_WECHAT);
                break;
            case R.id.login:
                login();
                break;
            case R.id.loginSms:
                //其他登陆方式
                EventBus.getDefault().post(LOGIN_SMS);
                break;
            case R.id.close_view:
                activity = (Activity) mContext;
                activity.finish();
                break;
            case R.id.forgetPassword:
                EventBus.getDefault().post(FORGET_PASSWORD);
                break;
            case R.id.registerButton:
                EventBus.getDefault().post(REGISTER);
                break;
            case R.id.selected_area:
                showAreaSelectView();
                break;
        }
    }

    private void showOrHideType() {
        if (mPopView.isShowing()) {
            mPopView.dismiss();
        } else {
            mPopView.show();
        }
    }

    /**
     * Runs the checks in order, so an invalid user name stops before the password is examined and
     * at most one error message appears per attempt. LOGIN is posted only when both values pass
     * StringUtil.valid. The event carries no credentials; getUserName() and getPassword() are how
     * they are read.
     */
    private void login() {
        // Applies ViewUtil.setViewFocus(…, false) to both fields before validating. setFocus()
        // reverses it with true when a check fails.
        ViewUtil.setViewFocus(binding.userNameInput.mEditText, false);
        ViewUtil.setViewFocus(binding.passwordInput.mEditText, false);

        String userName = binding.userNameInput.getContent();
        String password = binding.passwordInput.getContent();

        //如果没有输入用户名/邮箱,弹出登录失败提示.
        if (!StringUtil.valid(userName)) {
            setFocus();
            binding.userNameInput.setErrorMsg(R.string.hint_input_username);
            return;
        }

        //没输入密码,弹出登录失败提示.
        if (!StringUtil.valid(password)) {
            setFocus();
            binding.passwordInput.setErrorMsg(R.string.hint_input_pwd_please);
            return;
        }
        EventBus.getDefault().post(LOGIN);
    }

    /**
     * Re-enables focus on both fields and requests focus on the password field, even when it was
     * the user name that failed.
     */
    public void setFocus() {
        ViewUtil.setViewFocus(binding.passwordInput.mEditText, true);
        ViewUtil.setViewFocus(binding.userNameInput.mEditText, true);
        binding.passwordInput.mEditText.requestFocus();
    }

    public void setUserName(String userName) {
        binding.userNameInput.mEditText.setText(userName);
    }

    public String getUserName() {
        return binding.userNameInput.getContent();
    }

    public void setPassword(String password) {
        binding.passwordInput.mEditText.setText(password);
    }

    public String getPassword() {
        return binding.passwordInput.getContent();
    }

    /**
     * Copies the Html.fromHtml result into a mutable builder and, for each URLSpan over its full
     * length, adds a LinkClickableSpan on the same range. The URLSpans are not removed. For
     * example, text with two anchors yields two URLSpans and two added click spans.
     */
    public CharSequence getClickableHtml(String html) {

        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Copies the URL span's start, end and flags so the click span covers exactly the same
     * characters. The URL is read when tapped and opened in WebActivity with the extra "header"
     * set to false.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        LinkClickableSpan clickableSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent webIntent = WebActivity.intentWeb(getContext(), urlSpan.getURL());
                webIntent.putExtra("header", false);
                getContext().startActivity(webIntent);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
