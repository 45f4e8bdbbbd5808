/*
 * Gives typed access to the seven views of view_resource_fragment_list_item: three ImageViews
 * (checkView, optionImg, resourceImg) and four TextViews (create time, source, size and title).
 * The inflate overloads build the layout through ViewDataBinding.inflateInternal, while the bind
 * overloads attach to a tree that already exists. Either way, because this type is abstract, the
 * caller gets a concrete subclass whose constructor stores all seven views, and code that fills a
 * row reads and writes those views directly.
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
 * One row of the resource folder list.
 */
public abstract class ViewResourceFragmentListItemBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor, so each binding stays tied to one
     * row's views.
     */
    @NonNull
    public final android.widget.ImageView checkView;
    @NonNull
    public final android.widget.ImageView optionImg;
    @NonNull
    public final android.widget.TextView resourceCreateTime;
    @NonNull
    public final android.widget.TextView resourceFrom;
    @NonNull
    public final android.widget.ImageView resourceImg;
    @NonNull
    public final android.widget.TextView resourceSize;
    @NonNull
    public final android.widget.TextView resourceTitle;

    /**
     * The seven views arrive in the order of the subclass's slots 1 to 7, and the order of the
     * arguments must match that order. _localFieldCount goes to ViewDataBinding to size its table
     * of observed fields.
     */
    protected ViewResourceFragmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkView
        , android.widget.ImageView optionImg
        , android.widget.TextView resourceCreateTime
        , android.widget.TextView resourceFrom
        , android.widget.ImageView resourceImg
        , android.widget.TextView resourceSize
        , android.widget.TextView resourceTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.optionImg = optionImg;
        this.resourceCreateTime = resourceCreateTime;
        this.resourceFrom = resourceFrom;
        this.resourceImg = resourceImg;
        this.resourceSize = resourceSize;
        this.resourceTitle = resourceTitle;
    }

    @NonNull
    public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout params, and attachToRoot decides whether the new row is also
        // added to root; adapters commonly pass false and let the list attach the row.
        return ViewDataBinding.<ViewResourceFragmentListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row without a parent, so nothing is attached and no parent layout params
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns a detached tree that the caller must place.
        return ViewDataBinding.<ViewResourceFragmentListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_list_item, null, false, component);
    }
    public static ViewResourceFragmentListItemBinding bind(@NonNull View view) {
        // Wraps the root of a tree inflated from view_resource_fragment_list_item without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceFragmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the view_resource_fragment_list_item layout id and casts it to
        // this type.
        return (ViewResourceFragmentListItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_fragment_list_item);
    }
}
