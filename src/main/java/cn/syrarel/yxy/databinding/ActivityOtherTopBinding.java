/*
 * Typed entry points for the activity_other_top layout, with no view fields or variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload wraps a view that is already inflated. The overloads without a component argument fill
 * in DataBindingUtil's default component, and rebinding is left to the subclass.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The empty top row of the other activity lists.
 */
public abstract class ActivityOtherTopBinding extends ViewDataBinding {

    /**
     * Only passes its arguments up; ActivityOtherTopBindingImpl gives zero as the local field
     * count because it observes nothing.
     */
    protected ActivityOtherTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOtherTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOtherTopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_other_top, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOtherTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's XML layout parameters are not resolved against a
        // container and the view comes back unattached.
        return ViewDataBinding.<ActivityOtherTopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_other_top, null, false, component);
    }
    public static ActivityOtherTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOtherTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_other_top.
        return (ActivityOtherTopBinding)bind(component, view, cn.syrarel.yxy.R.layout.activity_other_top);
    }
}
