/*
 * Declares the typed handle for the activity_login_sms layout. It has final fields for the ten
 * named views, the static inflate and bind entry points, and one bindable variable, the
 * LoginSmsViewModel. Values move between the views and the model through the subclass. The
 * subclass pushes the model's strings into the text fields and, for phone, picture code and SMS
 * code, copies typed text back into the model. Callers give the model to setLoginSms and read it
 * back with getLoginSms.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Base type for the activity_login_sms layout: phone number with its area code, picture code, SMS code; the loginSms model keeps their values.
 */
public abstract class ActivityLoginSmsBinding extends ViewDataBinding {

    // class binding
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any non-deprecated overload ends here with the default component and this layout id.
        return androidx.databinding.ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, root, attachToRoot, component);
    }
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent without attachment leaves placing the root view to the caller.
        return androidx.databinding.ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, null, false, component);
    }
    public static ActivityLoginSmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_login_sms for the cast to hold.
        return (ActivityLoginSmsBinding)bind(component, view, R.layout.activity_login_sms);
    }

    /**
     * Views are passed in field-name order, not layout order, so a subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnGetVerifyCode
        , android.widget.Button btnLogin
        , android.widget.EditText etImgCode
        , android.widget.EditText etPhoneNum
        , android.widget.EditText etSmsCode
        , android.widget.ImageView imgCode
        , cn.syrarel.yxy.widget.TitleView titleView
        , android.widget.TextView tvAreaCode
        , android.widget.TextView tvPhoneMsg
        , android.widget.TextView tvPwdMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.btnLogin = btnLogin;
        this.etImgCode = etImgCode;
        this.etPhoneNum = etPhoneNum;
        this.etSmsCode = etSmsCode;
        this.imgCode = imgCode;
        this.titleView = titleView;
        this.tvAreaCode = tvAreaCode;
        this.tvPhoneMsg = tvPhoneMsg;
        this.tvPwdMsg = tvPwdMsg;
    }
    // fields
    @NonNull
    public final android.widget.Button btnGetVerifyCode;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etImgCode;
    /**
     * Two-way with the model's phone field: the subclass fills it from the model and writes typed
     * text back.
     */
    @NonNull
    public final android.widget.EditText etPhoneNum;
    @NonNull
    public final android.widget.EditText etSmsCode;
    @NonNull
    public final android.widget.ImageView imgCode;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
    /**
     * Shows the model's area code in one direction only; no text is read back from it.
     */
    @NonNull
    public final android.widget.TextView tvAreaCode;
    @NonNull
    public final android.widget.TextView tvPhoneMsg;
    @NonNull
    public final android.widget.TextView tvPwdMsg;
    // variables
    @Bindable
    protected cn.syrarel.yxy.viewmodel.LoginSmsViewModel mLoginSms;
    /**
     * Implementations must store the model, track its changes and schedule a rebind. Null is
     * allowed and clears the bound texts on the next pass.
     */
    public abstract void setLoginSms(@Nullable cn.syrarel.yxy.viewmodel.LoginSmsViewModel loginSms);
    @Nullable
    public cn.syrarel.yxy.viewmodel.LoginSmsViewModel getLoginSms() {
        return mLoginSms;
    }
}
