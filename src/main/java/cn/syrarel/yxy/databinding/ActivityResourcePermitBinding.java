/*
 * Declares the three typed view fields of the activity_resource_permit layout and the static ways
 * to obtain a binding for it. Each inflate overload funnels into ViewDataBinding.inflateInternal
 * with that layout id. Each bind overload funnels into the library bind with the same id, which
 * selects the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Screen that sets who may see resources.
 */
public abstract class ActivityResourcePermitBinding extends ViewDataBinding {
    /**
     * Each of the three fields is assigned once in the constructor from the views the subclass
     * collected.
     */
    @NonNull
    public final cn.syrarel.yxy.view.ResourcePermitView resourcePermitView;
    /**
     * A plain TextView, unlike the custom views beside it.
     */
    @NonNull
    public final android.widget.TextView selectTv;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;

    /**
     * The parameter order here is the order the subclass must pass its cast views in;
     * _localFieldCount is 0 from ActivityResourcePermitBindingImpl.
     */
    protected ActivityResourcePermitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ResourcePermitView resourcePermitView
        , android.widget.TextView selectTv
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourcePermitView = resourcePermitView;
        this.selectTv = selectTv;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the tree is returned unparented.
        return ViewDataBinding.<ActivityResourcePermitBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_resource_permit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so root-element layout params that need a parent are
        // dropped.
        return ViewDataBinding.<ActivityResourcePermitBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_resource_permit, null, false, component);
    }
    public static ActivityResourcePermitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResourcePermitBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by activity_resource_permit, so view should be the root of that
        // layout before the cast to this type.
        return (ActivityResourcePermitBinding)bind(component, view, cn.syrarel.yxy.R.layout.activity_resource_permit);
    }
}
