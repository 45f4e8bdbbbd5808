/*
 * Exposes a bind button, login name and password fields, two image views and two text views from
 * view_login_bind, with static factories to inflate that layout or bind an existing view.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, which call inflateInternal or bind with this layout id. The seven fields are
 * final and set only in the protected constructor.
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
 * Base type for the view_login_bind layout: account name and password to bind the WeChat identity to.
 */
public abstract class ViewLoginBindBinding extends ViewDataBinding {

    // class binding
    public static ViewLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root may be null; attachToRoot true adds the tree to it, while false uses it only for
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewLoginBindBinding>inflateInternal(inflater, R.layout.view_login_bind, root, attachToRoot, component);
    }
    public static ViewLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and the layout root's XML layout
        // parameters are dropped.
        return androidx.databinding.ViewDataBinding.<ViewLoginBindBinding>inflateInternal(inflater, R.layout.view_login_bind, null, false, component);
    }
    public static ViewLoginBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for this view belongs to another
        // class.
        return (ViewLoginBindBinding)bind(component, view, R.layout.view_login_bind);
    }

    /**
     * Two EditText and two ImageView parameters share types, so the subclass must pass them in
     * this exact order; a swap would still compile and mix up loginname with password.
     */
    protected ViewLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button bind
        , android.widget.ImageView clearBtnName
        , android.widget.TextView forgetPassword
        , android.widget.ImageView hideBtn
        , android.widget.EditText loginname
        , android.widget.TextView noAccount
        , android.widget.EditText password
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bind = bind;
        this.clearBtnName = clearBtnName;
        this.forgetPassword = forgetPassword;
        this.hideBtn = hideBtn;
        this.loginname = loginname;
        this.noAccount = noAccount;
        this.password = password;
    }
    // fields
    @NonNull
    public final android.widget.Button bind;
    @NonNull
    public final android.widget.ImageView clearBtnName;
    @NonNull
    public final android.widget.TextView forgetPassword;
    @NonNull
    public final android.widget.ImageView hideBtn;
    @NonNull
    public final android.widget.EditText loginname;
    @NonNull
    public final android.widget.TextView noAccount;
    @NonNull
    public final android.widget.EditText password;
}
