/*
 * Declares the EditText, RecyclerView and cancel TextView of the view_resource_search_pop layout,
 * each stored in a final field. Static inflate methods create a new tree from the layout and
 * return its binding; bind methods wrap a tree already in place. The overloads with no component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which do the work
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
 * The search box and result list of the resource search.
 */
public abstract class ViewResourceSearchPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView searchCancel;

    /**
     * Stores the three views a subclass found in the tree; _localFieldCount is passed on for
     * ViewDataBinding to size its observer table.
     */
    protected ViewResourceSearchPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView searchCancel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.searchCancel = searchCancel;
    }

    @NonNull
    public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree under root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ViewResourceSearchPopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_search_pop, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree with no parent, so nothing is attached and the caller places getRoot()
        // itself.
        return ViewDataBinding.<ViewResourceSearchPopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_search_pop, null, false, component);
    }
    public static ViewResourceSearchPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceSearchPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewResourceSearchPopBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_search_pop);
    }
}
