/*
 * Typed entry points, view fields and one bindable variable for the activity_person_tel layout.
 * The inflate and bind overloads resolve to ViewDataBinding calls with that layout id, and
 * DataBindingUtil supplies the default component. The constructor stores the three views that the
 * subclass passes in. The Account value is kept here as mAccount and read through getAccount,
 * while the subclass's setAccount stores it and schedules the pass that writes the phone text.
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
 * Base type for the activity_person_tel layout: the bound phone number of the account and a button to change it.
 */
public abstract class ActivityPersonTelBinding extends ViewDataBinding {

    // class binding
    public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view comes back unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPersonTelBinding>inflateInternal(inflater, R.layout.activity_person_tel, root, attachToRoot, component);
    }
    public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPersonTelBinding>inflateInternal(inflater, R.layout.activity_person_tel, null, false, component);
    }
    public static ActivityPersonTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes it came from
        // activity_person_tel.
        return (ActivityPersonTelBinding)bind(component, view, R.layout.activity_person_tel);
    }

    protected ActivityPersonTelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnChangeTel
        , cn.syrarel.yxy.widget.TitleView titleView
        , android.widget.TextView tvPhone
        ) {
        // The three views are final and set once, after the superclass has been set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeTel = btnChangeTel;
        this.titleView = titleView;
        this.tvPhone = tvPhone;
    }
    // fields
    @NonNull
    public final android.widget.Button btnChangeTel;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvPhone;
    // variables
    @Bindable
    protected services.core.Account mAccount;
    /**
     * Abstract so the implementation can both store the value and mark the binding dirty; null is
     * allowed.
     */
    public abstract void setAccount(@Nullable services.core.Account account);
    /**
     * Returns whatever was last set, or null before any call.
     */
    @Nullable
    public services.core.Account getAccount() {
        return mAccount;
    }
}
