/*
 * Declares the binding for the view_activity_fragment_item layout, with direct references to its
 * loading view, list, refresh layout and reminder view. Each inflate or bind overload passes this
 * layout's resource id to the data binding runtime. When no binding component is given, it uses
 * the default one. The runtime then creates the concrete subclass, which fills these four fields.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.syrarel.yxy.view.RemindView;

public abstract class ViewActivityFragmentItemBinding extends ViewDataBinding {
    @NonNull
    public final PageLoadingView loadingView;
    @NonNull
    public final RecyclerViewEmptySupport recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RemindView remindView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * arrive already found and cast by the subclass constructor.
     */
    protected ViewActivityFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PageLoadingView loadingView
            , RecyclerViewEmptySupport recyclerView
            , SmartRefreshLayout refreshLayout
            , RemindView remindView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    //binding
    @NonNull
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so the result matches the
        // four-argument form called with that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. A null root inflates the view
        // without a parent.
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_fragment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a view hierarchy.
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_fragment_item, null, false, bindingComponent);
    }

    public static ViewActivityFragmentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityFragmentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view already inflated from this layout. The cast depends on
        // that view really coming from view_activity_fragment_item.
        return (ViewActivityFragmentItemBinding)bind(bindingComponent, view, cn.syrarel.yxy.R.layout.view_activity_fragment_item);
    }


}
