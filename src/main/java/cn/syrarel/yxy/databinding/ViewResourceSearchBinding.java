/*
 * Declares the views of the view_resource_search layout: an EditText, a refresh layout, a ListView
 * and a cancel TextView, each held in a final field set once by the constructor. Static inflate
 * methods build the tree from that layout and return its binding; bind methods attach a binding to
 * a tree already built. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones that call ViewDataBinding.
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
 * The search box and result list of the older resource search view.
 */
public abstract class ViewResourceSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ListView resourceListView;
    @NonNull
    public final android.widget.TextView searchCancel;

    /**
     * The four views arrive already found and cast by the subclass, in the order editText,
     * refreshLayout, resourceListView, searchCancel.
     */
    protected ViewResourceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , android.widget.ListView resourceListView
        , android.widget.TextView searchCancel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.refreshLayout = refreshLayout;
        this.resourceListView = resourceListView;
        this.searchCancel = searchCancel;
    }

    @NonNull
    public static ViewResourceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then attachToRoot has no parent to attach to and the tree comes back
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceSearchBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_search, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceSearchBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_search, null, false, component);
    }
    public static ViewResourceSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id names which layout view came from, so the library can build the matching
        // binding; the result is cast to this type.
        return (ViewResourceSearchBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_search);
    }
}
