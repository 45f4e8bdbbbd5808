/*
 * Binds one grid cell from resource_pop_item and exposes its image, inner LinearLayout and label
 * as final fields for callers to fill. Inflate overloads that omit the component use the default
 * one and forward to versions that name the layout. The bind overloads wrap an already inflated
 * cell root. Subclasses pass the three views in the order image, layout, label.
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
 * One cell of the resource pop-up grid.
 */
public abstract class ResourcePopItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgView;
    @NonNull
    public final android.widget.LinearLayout line;
    @NonNull
    public final android.widget.TextView text;

    protected ResourcePopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgView
        , android.widget.LinearLayout line
        , android.widget.TextView text
        ) {
        // Base state is set first, and the three view references are then fixed for the binding's
        // life.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgView = imgView;
        this.line = line;
        this.text = text;
    }

    @NonNull
    public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component. With attachToRoot true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResourcePopItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_pop_item, root, attachToRoot, component);
    }
    @NonNull
    public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the cell detached for the caller to place.
        return ViewDataBinding.<ResourcePopItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_pop_item, null, false, component);
    }
    public static ResourcePopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResourcePopItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of resource_pop_item, and casts the result to this type.
        return (ResourcePopItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.resource_pop_item);
    }
}
