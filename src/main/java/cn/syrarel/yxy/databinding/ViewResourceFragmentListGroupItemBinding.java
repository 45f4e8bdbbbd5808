/*
 * Binds view_resource_fragment_list_group_item, whose only id view is a ResourceListItemView, and
 * offers inflate and bind factories for it. The inflate paths build the layout through
 * ViewDataBinding.inflateInternal, the bind paths wrap an existing tree, and both return a
 * concrete subclass that sets itemView in its constructor.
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
 * One row of the resource folder list: the item view.
 */
public abstract class ViewResourceFragmentListGroupItemBinding extends ViewDataBinding {
    /**
     * itemView is final, so one binding always refers to the same ResourceListItemView.
     */
    @NonNull
    public final cn.syrarel.yxy.view.ResourceListItemView itemView;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because nothing is
     * observed.
     */
    protected ViewResourceFragmentListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ResourceListItemView itemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
    }

    @NonNull
    public static ViewResourceFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout params, and attachToRoot decides whether the new tree also joins
        // root.
        return ViewDataBinding.<ViewResourceFragmentListGroupItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a parentless tree that is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the caller gets a detached tree to add to a container.
        return ViewDataBinding.<ViewResourceFragmentListGroupItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item, null, false, component);
    }
    public static ViewResourceFragmentListGroupItemBinding bind(@NonNull View view) {
        // Works only on the root of a tree inflated from view_resource_fragment_list_group_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceFragmentListGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id and casts it to this type.
        return (ViewResourceFragmentListGroupItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item);
    }
}
