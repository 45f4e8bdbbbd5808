/*
 * Declares the single resourceTitle TextView of the view_resource_move_list_item layout and offers
 * static ways to get a binding for it. inflate builds a fresh view tree from the layout, either
 * attached to a parent or standalone; bind wraps a tree that already exists. Calls without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads that
 * do the work.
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
 * One folder row of the move screen.
 */
public abstract class ViewResourceMoveListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView resourceTitle;

    /**
     * resourceTitle comes already found by the subclass; the constructor only stores it.
     */
    protected ViewResourceMoveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView resourceTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceTitle = resourceTitle;
    }

    @NonNull
    public static ViewResourceMoveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceMoveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the caller adds
        // the view itself, as list adapters need.
        return ViewDataBinding.<ViewResourceMoveListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_move_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceMoveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceMoveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceMoveListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_move_list_item, null, false, component);
    }
    public static ViewResourceMoveListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceMoveListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated view_resource_move_list_item tree; the layout id
        // lets the library pick the binding class for it.
        return (ViewResourceMoveListItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_move_list_item);
    }
}
