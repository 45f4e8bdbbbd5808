/*
 * Gives callers typed access to the twelve views of the view_login layout, and the standard ways
 * to get a binding for that layout. Every static factory ends in one of two base-class calls.
 * inflateInternal inflates R.layout.view_login, and the protected bind wraps a view that already
 * exists. The plain overloads only add DataBindingUtil's default component. A subclass passes the
 * views it has looked up to the constructor once, and the final fields keep them for the binding's
 * life. No variable fields are declared, so the binding holds view references and nothing else.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Base type for the view_login layout: the user name and password fields, the sign-in button and the other ways in.
 */
public abstract class ViewLoginBinding extends ViewDataBinding {

    // class binding
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the result matches calling the four-argument overload
        // with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal's generic result come back typed. With
        // attachToRoot true the new tree is added to root; with false, root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ViewLoginBinding>inflateInternal(inflater, R.layout.view_login, root, attachToRoot, component);
    }
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view that has no parent layout
        // parameters until it is added somewhere.
        return androidx.databinding.ViewDataBinding.<ViewLoginBinding>inflateInternal(inflater, R.layout.view_login, null, false, component);
    }
    public static ViewLoginBinding bind(@NonNull View view) {
        // The view must have been inflated from view_login, because the base bind is keyed by that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base class's ViewDataBinding result; a null result passes through
        // the cast as null.
        return (ViewLoginBinding)bind(component, view, R.layout.view_login);
    }

    /**
     * _localFieldCount is the number of observed-object slots the subclass tracks;
     * ViewLoginBindingImpl passes 0. The views arrive in alphabetical parameter order, not layout
     * order, so callers must match each argument to the right view.
     */
    protected ViewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeView
        , android.widget.TextView forgetPassword
        , android.widget.Button login
        , android.widget.TextView loginProtocol
        , android.widget.TextView loginSms
        , android.widget.TextView loginWechat
        , android.widget.LinearLayout otherLogin1Layout
        , android.widget.LinearLayout otherLoginLayout
        , cn.syrarel.yxy.widget.InputView passwordInput
        , android.widget.TextView registerButton
        , android.widget.TextView selectedArea
        , cn.syrarel.yxy.widget.InputView userNameInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.forgetPassword = forgetPassword;
        this.login = login;
        this.loginProtocol = loginProtocol;
        this.loginSms = loginSms;
        this.loginWechat = loginWechat;
        this.otherLogin1Layout = otherLogin1Layout;
        this.otherLoginLayout = otherLoginLayout;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
        this.selectedArea = selectedArea;
        this.userNameInput = userNameInput;
    }
    // fields
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView forgetPassword;
    @NonNull
    public final android.widget.Button login;
    @NonNull
    public final android.widget.TextView loginProtocol;
    @NonNull
    public final android.widget.TextView loginSms;
    @NonNull
    public final android.widget.TextView loginWechat;
    /**
     * otherLogin1Layout and otherLoginLayout are two separate containers, taken from different ids
     * by the subclass.
     */
    @NonNull
    public final android.widget.LinearLayout otherLogin1Layout;
    @NonNull
    public final android.widget.LinearLayout otherLoginLayout;
    @NonNull
    public final cn.syrarel.yxy.widget.InputView passwordInput;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.TextView selectedArea;
    @NonNull
    public final cn.syrarel.yxy.widget.InputView userNameInput;
}
