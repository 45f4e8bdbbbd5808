/*
 * Binds resource_search_activity and exposes two of its views as final fields: a
 * ResouceSearchPopView and a plain View called shadow. The static inflate and bind overloads
 * either fill in the default binding component or name the layout resource. They then call the
 * base class to inflate or wrap the view tree. A subclass provides both views through the
 * protected constructor, search view first.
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
 * The resource search screen.
 */
public abstract class ResourceSearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final cn.syrarel.yxy.fragment.recourse.view.ResouceSearchPopView resourceSearchView;
    /**
     * This field is typed only as View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final android.view.View shadow;

    protected ResourceSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.fragment.recourse.view.ResouceSearchPopView resourceSearchView
        , android.view.View shadow
        ) {
        // The references are assigned once, after the base constructor, and cannot change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceSearchView = resourceSearchView;
        this.shadow = shadow;
    }

    @NonNull
    public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here or in the parent-less variant below, and both name
        // the same layout.
        return ViewDataBinding.<ResourceSearchActivityBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_search_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root comes back detached.
        return ViewDataBinding.<ResourceSearchActivityBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_search_activity, null, false, component);
    }
    public static ResourceSearchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResourceSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of resource_search_activity for this cast to hold.
        return (ResourceSearchActivityBinding)bind(component, view, cn.syrarel.yxy.R.layout.resource_search_activity);
    }
}
