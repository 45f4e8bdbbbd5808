/*
 * Declares the binding for a password change form: three edit text fields and a text view for rule
 * text. There are no bindable variables, so the class only exposes views. Its static inflate and
 * bind helpers resolve the view_change_pwd layout through the data binding library, and the
 * overloads without a component argument use the default component.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewChangePwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText newpass;
    @NonNull
    public final android.widget.EditText oldpass;
    @NonNull
    public final android.widget.TextView ruleTextView;
    @NonNull
    public final android.widget.EditText twopass;

    /**
     * Stores the views exactly as passed. The subclass picks each one by its slot in the mapped
     * array, so the parameter order here must match the order it passes them.
     */
    protected ViewChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText newpass
        , android.widget.EditText oldpass
        , android.widget.TextView ruleTextView
        , android.widget.EditText twopass
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newpass = newpass;
        this.oldpass = oldpass;
        this.ruleTextView = ruleTextView;
        this.twopass = twopass;
    }
    @NonNull
    public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChangePwdBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_change_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChangePwdBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_change_pwd, null, false, component);
    }
    /**
     * Wraps an existing view; in the two-argument form, the cast expects the view to belong to
     * view_change_pwd.
     */
    public static ViewChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChangePwdBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_change_pwd);
    }
}
