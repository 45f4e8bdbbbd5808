/*
 * Gives typed access to seven TextViews from view_resource_item_option, named for the actions
 * cancel, delete, edit, modify, move, permit and rename. Callers get a binding either by inflating
 * the layout through ViewDataBinding.inflateInternal or by wrapping an existing tree. Because this
 * class is abstract, both paths return a concrete subclass whose constructor stores the seven
 * views, and the calling code then reaches each action view directly, for instance to attach a
 * click listener or hide it.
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
 * The options of one resource.
 */
public abstract class ViewResourceItemOptionBinding extends ViewDataBinding {
    /**
     * Every action field is final and set once in the constructor, so the binding always refers to
     * the views of one inflated tree.
     */
    @NonNull
    public final android.widget.TextView itemCancel;
    @NonNull
    public final android.widget.TextView itemDelete;
    @NonNull
    public final android.widget.TextView itemEdit;
    @NonNull
    public final android.widget.TextView itemModify;
    @NonNull
    public final android.widget.TextView itemMove;
    @NonNull
    public final android.widget.TextView itemPermit;
    @NonNull
    public final android.widget.TextView itemRename;

    /**
     * The seven TextViews must be passed in the declared order, from itemCancel to itemRename, or
     * each one lands in the wrong field. _localFieldCount goes to ViewDataBinding to size its
     * table of observed fields.
     */
    protected ViewResourceItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemCancel
        , android.widget.TextView itemDelete
        , android.widget.TextView itemEdit
        , android.widget.TextView itemModify
        , android.widget.TextView itemMove
        , android.widget.TextView itemPermit
        , android.widget.TextView itemRename
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCancel = itemCancel;
        this.itemDelete = itemDelete;
        this.itemEdit = itemEdit;
        this.itemModify = itemModify;
        this.itemMove = itemMove;
        this.itemPermit = itemPermit;
        this.itemRename = itemRename;
    }

    @NonNull
    public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component
        // was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params, and attachToRoot decides whether the new tree is also
        // added to root.
        return ViewDataBinding.<ViewResourceItemOptionBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_item_option, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree; the caller must place it,
        // for example as the content of a popup.
        return ViewDataBinding.<ViewResourceItemOptionBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_item_option, null, false, component);
    }
    public static ViewResourceItemOptionBinding bind(@NonNull View view) {
        // Wraps the root of a tree already inflated from view_resource_item_option without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the view_resource_item_option layout id and casts the result to
        // this type.
        return (ViewResourceItemOptionBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_item_option);
    }
}
