/*
 * Provides static entry points that produce a binding for the activity_select_growth layout and
 * holds its two view fields. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent() and forwards. inflate ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in the library bind with the
 * same id. The subclass passes the two views in through the protected constructor.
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
 * Base type for the activity_select_growth layout: a title and the list of growth values.
 */
public abstract class ActivitySelectGrowthBinding extends ViewDataBinding {

    // class binding
    public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot is ignored and the tree comes back without a parent.
        return androidx.databinding.ViewDataBinding.<ActivitySelectGrowthBinding>inflateInternal(inflater, R.layout.activity_select_growth, root, attachToRoot, component);
    }
    public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and root-element layout params that need a
        // parent are not applied.
        return androidx.databinding.ViewDataBinding.<ActivitySelectGrowthBinding>inflateInternal(inflater, R.layout.activity_select_growth, null, false, component);
    }
    public static ActivitySelectGrowthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectGrowthBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_select_growth, the layout id used for the
        // lookup.
        return (ActivitySelectGrowthBinding)bind(component, view, R.layout.activity_select_growth);
    }

    /**
     * The list view comes first and the title second, which is the reverse of the slot order in
     * ActivitySelectGrowthBindingImpl.
     */
    protected ActivitySelectGrowthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are set once and never reassigned; _localFieldCount is 0 from the subclass.
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Annotated non-null, so callers may use it without a check.
     */
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
