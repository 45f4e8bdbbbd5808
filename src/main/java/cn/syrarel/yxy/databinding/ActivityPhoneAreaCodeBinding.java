/*
 * Typed entry points and two view fields for the activity_phone_area_code layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind; the overloads without a component use DataBindingUtil's default.
 * The subclass finds the list view and the title view and passes them to the protected
 * constructor, which keeps them in public final fields.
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
 * Base type for the activity_phone_area_code layout: a title and the list of countries with their area codes.
 */
public abstract class ActivityPhoneAreaCodeBinding extends ViewDataBinding {

    // class binding
    public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view comes back unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPhoneAreaCodeBinding>inflateInternal(inflater, R.layout.activity_phone_area_code, root, attachToRoot, component);
    }
    public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPhoneAreaCodeBinding>inflateInternal(inflater, R.layout.activity_phone_area_code, null, false, component);
    }
    public static ActivityPhoneAreaCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_phone_area_code.
        return (ActivityPhoneAreaCodeBinding)bind(component, view, R.layout.activity_phone_area_code);
    }

    protected ActivityPhoneAreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        // The local field count is passed through unchanged; ActivityPhoneAreaCodeBindingImpl
        // supplies zero because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final android.widget.ListView listView;
    /**
     * The binding only exposes the views; filling listView is left to the code that holds this
     * object.
     */
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
