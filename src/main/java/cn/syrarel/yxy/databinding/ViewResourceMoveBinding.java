/*
 * Declares the views of the view_resource_move layout: cancel and confirm TextViews, a loading
 * view, a recycler view, a refresh layout and a remind view, each stored once in a final field by
 * the constructor. Static inflate methods build a new view tree from that layout and return its
 * binding; bind methods wrap a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding.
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
 * The folder list of the move screen.
 */
public abstract class ViewResourceMoveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final cn.mivatro.uilib.view.PageLoadingView loadingView;
    @NonNull
    public final cn.mivatro.uilib.view.RecyclerViewEmptySupport recyclerView;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;

    /**
     * Takes the views already located by a subclass; _localFieldCount is the number of observable
     * fields the subclass watches and goes straight to ViewDataBinding.
     */
    protected ViewResourceMoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancel
        , android.widget.TextView confirm
        , cn.mivatro.uilib.view.PageLoadingView loadingView
        , cn.mivatro.uilib.view.RecyclerViewEmptySupport recyclerView
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , cn.syrarel.yxy.view.RemindView remindView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceMoveBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_move, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the tree is never attached and the caller adds getRoot()
        // to a container.
        return ViewDataBinding.<ViewResourceMoveBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_move, null, false, component);
    }
    public static ViewResourceMoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceMoveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view is expected to come from; the
        // result is cast to this type.
        return (ViewResourceMoveBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_move);
    }
}
