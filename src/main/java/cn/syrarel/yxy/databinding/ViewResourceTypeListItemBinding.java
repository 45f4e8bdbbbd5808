/*
 * Declares the typed handle for the resource-type list row: the row's typeName TextView plus two
 * bindable values, a ResourceType and a Boolean checked state, with static factories that inflate
 * view_resource_type_list_item or attach to an existing root. A caller gets an instance from
 * inflate or bind, then pushes values through setType and setChecked. The concrete subclass turns
 * those values into text and text color on typeName during the next rebind. The getters only read
 * the protected fields that the subclass's setters write, so they return null until a setter has
 * run.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the resource-type list row: one TextView plus the bindable type and checked
 * values.
 */
public abstract class ViewResourceTypeListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView typeName;
    /**
     * Only the subclass's setType writes this, together with a dirty bit and a change notice;
     * getType just reads it back.
     */
    @Bindable
    protected cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType mType;
    @Bindable
    protected java.lang.Boolean mChecked;

    /**
     * _localFieldCount is the number of observable fields the binding listens to; typeName must be
     * the TextView found in the inflated row, which the subclass takes from slot 1 of its bindings
     * array.
     */
    protected ViewResourceTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView typeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeName = typeName;
    }
    /**
     * Abstract so the subclass can store the value, flag it dirty and request a rebind in one
     * call.
     */
    public abstract void setType(@Nullable cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType Type);
    @Nullable
    public cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType getType() {
        return mType;
    }
    public abstract void setChecked(@Nullable java.lang.Boolean Checked);
    @Nullable
    public java.lang.Boolean getChecked() {
        return mChecked;
    }

    /**
     * Forwards the default DataBindingComponent; with attachToRoot true the row is added to root,
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceTypeListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_type_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the row carries no parent layout params until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewResourceTypeListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_type_list_item, null, false, component);
    }
    /**
     * The view must be the root of view_resource_type_list_item, or the cast fails.
     */
    public static ViewResourceTypeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewResourceTypeListItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_type_list_item);
    }
}
