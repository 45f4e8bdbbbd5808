/*
 * Declares the typed handle for the activity_login_bind layout: static inflate and bind entry
 * points that return it, and final fields for the title view, the remind text and the login-bind
 * form, each filled once by the constructor. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the concrete subclass does the
 * view lookup. The non-deprecated overloads only add DataBindingUtil's default component.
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
 * Base type for the activity_login_bind layout: a title, the reminder text and the LoginBindView form.
 */
public abstract class ActivityLoginBindBinding extends ViewDataBinding {

    // class binding
    public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new view comes back unattached even when root is given; root
        // then only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, R.layout.activity_login_bind, root, attachToRoot, component);
    }
    public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach means the root view is inflated without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, R.layout.activity_login_bind, null, false, component);
    }
    public static ActivityLoginBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_login_bind, since bind
        // picks the concrete class by that layout id.
        return (ActivityLoginBindBinding)bind(component, view, R.layout.activity_login_bind);
    }

    /**
     * Subclasses pass views they have already looked up. _localFieldCount is the number of
     * observable slots the base class tracks for this binding.
     */
    protected ActivityLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.LoginBindView loginView
        , android.widget.TextView remind
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginView = loginView;
        this.remind = remind;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.view.LoginBindView loginView;
    @NonNull
    public final android.widget.TextView remind;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
