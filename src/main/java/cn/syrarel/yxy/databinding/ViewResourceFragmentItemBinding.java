/*
 * Exposes the five views of view_resource_fragment_item as final fields: a PageLoadingView, a
 * SmartRefreshLayout, a RemindView, a ListView and a RelativeLayout. It also provides factory
 * methods that either inflate that layout or wrap a tree already built from it. Every factory ends
 * in ViewDataBinding, and since this type is abstract, callers always receive a concrete subclass
 * that filled the fields in its constructor.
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
 * One page of the resource list.
 */
public abstract class ViewResourceFragmentItemBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor, so they keep pointing at the views of
     * one inflated tree.
     */
    @NonNull
    public final cn.mivatro.uilib.view.PageLoadingView loadingView;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;
    @NonNull
    public final android.widget.ListView resourceListView;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;

    /**
     * The views arrive in the same order as the subclass's slots 1 to 5. _localFieldCount goes to
     * ViewDataBinding to size its table of observed fields.
     */
    protected ViewResourceFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.mivatro.uilib.view.PageLoadingView loadingView
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , cn.syrarel.yxy.view.RemindView remindView
        , android.widget.ListView resourceListView
        , android.widget.RelativeLayout rlSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
        this.resourceListView = resourceListView;
        this.rlSearch = rlSearch;
    }

    @NonNull
    public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout params, and with attachToRoot true the new tree is also added
        // to root.
        return ViewDataBinding.<ViewResourceFragmentItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the new root is neither attached nor given parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns a detached tree that the caller must place in a
        // container.
        return ViewDataBinding.<ViewResourceFragmentItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_item, null, false, component);
    }
    public static ViewResourceFragmentItemBinding bind(@NonNull View view) {
        // Expects a view that is the root of an already inflated view_resource_fragment_item tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the view_resource_fragment_item layout id and casts it to this
        // type.
        return (ViewResourceFragmentItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_fragment_item);
    }
}
