/*
 * Typed handle for the change_pwd layout that holds its two child views as public final fields and
 * offers static inflate and bind factories. The factories without a component argument forward to
 * the deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding
 * to build the concrete subclass, and that subclass supplies the views to the protected
 * constructor.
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

public abstract class ChangePwdBinding extends ViewDataBinding {

    // class binding
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; the inflated view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd, root, attachToRoot, component);
    }
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd, null, false, component);
    }
    public static ChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from change_pwd.
        return (ChangePwdBinding)bind(component, view, R.layout.change_pwd);
    }

    /**
     * Order matters: the subclass passes slot 2 first as changePwdView, then slot 1 as titleView.
     */
    protected ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ChangePwdView changePwdView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePwdView = changePwdView;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.view.ChangePwdView changePwdView;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
