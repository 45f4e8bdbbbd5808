/*
 * Declares the typed handle for the activity_login layout, whose one named view is the LoginView
 * form. Static inflate and bind overloads all end in ViewDataBinding with this layout id and cast
 * the result. The concrete subclass supplies the view, and the constructor stores it in a final
 * field that never changes.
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
 * Base type for the activity_login layout: the LoginView that holds the whole sign-in form.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // class binding
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Generic inflateInternal returns the binding for this layout id, so the cast is implicit
        // through the type argument.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached; the caller adds the root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_login, or the binding found for it is not this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }

    /**
     * loginView must already be the instance found in the inflated tree.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.LoginView loginView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginView = loginView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.view.LoginView loginView;
}
