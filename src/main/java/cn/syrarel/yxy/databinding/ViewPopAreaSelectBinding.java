/*
 * Declares typed, final references to the five identified ImageViews of the view_pop_area_select
 * layout, with static factories that inflate that layout or wrap an existing tree of it. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. Those reach ViewDataBinding and, through it, the concrete subclass's
 * constructor. That constructor is the only place the five fields are set.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Base type for the view_pop_area_select layout: the service regions to choose from.
 */
public abstract class ViewPopAreaSelectBinding extends ViewDataBinding {

    // class binding
    public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root may be null; when attachToRoot is true, the inflated tree is added to root.
        return androidx.databinding.ViewDataBinding.<ViewPopAreaSelectBinding>inflateInternal(inflater, R.layout.view_pop_area_select, root, attachToRoot, component);
    }
    public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller places the returned root.
        return androidx.databinding.ViewDataBinding.<ViewPopAreaSelectBinding>inflateInternal(inflater, R.layout.view_pop_area_select, null, false, component);
    }
    public static ViewPopAreaSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPopAreaSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view to this type, so the view should be the root of a
        // view_pop_area_select tree.
        return (ViewPopAreaSelectBinding)bind(component, view, R.layout.view_pop_area_select);
    }

    /**
     * Parameters follow field-name order, not the id table's order. For example,
     * imagevAsiaPacificSelect is second here even though asia_pacific holds slot 3, so the
     * subclass passes slots 1, 3, 2, 4, 5.
     */
    protected ViewPopAreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewRight1
        , android.widget.ImageView imagevAsiaPacificSelect
        , android.widget.ImageView imagevChineseSelect
        , android.widget.ImageView imagevLatinAmericaSelect
        , android.widget.ImageView imagevSaSelect
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These five assignments are the only writes to the final fields, which Java lets the
        // class declare below the constructor.
        this.imageViewRight1 = imageViewRight1;
        this.imagevAsiaPacificSelect = imagevAsiaPacificSelect;
        this.imagevChineseSelect = imagevChineseSelect;
        this.imagevLatinAmericaSelect = imagevLatinAmericaSelect;
        this.imagevSaSelect = imagevSaSelect;
    }
    // fields
    @NonNull
    public final android.widget.ImageView imageViewRight1;
    @NonNull
    public final android.widget.ImageView imagevAsiaPacificSelect;
    @NonNull
    public final android.widget.ImageView imagevChineseSelect;
    @NonNull
    public final android.widget.ImageView imagevLatinAmericaSelect;
    @NonNull
    public final android.widget.ImageView imagevSaSelect;
}
