/*
 * Gives typed access to the views of view_resource_fragment_top_item: two LinearLayout and View
 * containers, a RelativeLayout named search and two TopSelectView instances. Its factory methods
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap a tree already built
 * from it. Since the type is abstract, each path returns a concrete subclass that stores the five
 * views in its constructor, and the caller then works with them through the fields.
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
 * The top row of the resource list: search box and teacher and type filters.
 */
public abstract class ViewResourceFragmentTopItemBinding extends ViewDataBinding {
    /**
     * The fields are final and set only once, so they stay bound to a single inflated header.
     */
    @NonNull
    public final android.widget.LinearLayout lin1;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.RelativeLayout search;
    @NonNull
    public final cn.syrarel.yxy.view.TopSelectView teaLin;
    @NonNull
    public final cn.syrarel.yxy.view.TopSelectView typeLin;

    /**
     * The arguments follow the subclass's slots 1 to 5: lin1, line, search, teaLin, typeLin.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ViewResourceFragmentTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lin1
        , android.view.View line
        , android.widget.RelativeLayout search
        , cn.syrarel.yxy.view.TopSelectView teaLin
        , cn.syrarel.yxy.view.TopSelectView typeLin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lin1 = lin1;
        this.line = line;
        this.search = search;
        this.teaLin = teaLin;
        this.typeLin = typeLin;
    }

    @NonNull
    public static ViewResourceFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends its layout params, and attachToRoot decides whether the inflated tree is also
        // added to root.
        return ViewDataBinding.<ViewResourceFragmentTopItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_top_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached tree that the caller must add to a container.
        return ViewDataBinding.<ViewResourceFragmentTopItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment_top_item, null, false, component);
    }
    public static ViewResourceFragmentTopItemBinding bind(@NonNull View view) {
        // Expects the root of a tree already inflated from view_resource_fragment_top_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceFragmentTopItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id and casts it to this type.
        return (ViewResourceFragmentTopItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_fragment_top_item);
    }
}
