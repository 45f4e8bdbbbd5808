/*
 * Holds typed references to the two text views, the start date and the title, of one banner list
 * item. It also provides static factories for R.layout.view_my_fragment_banner_item. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the ones that
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete binding
 * cast to this type.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewMyFragmentBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView startDate;
    @NonNull
    public final TextView title;
    /**
     * The subclass passes both text views, and this class stores them in the final fields.
     */
    protected ViewMyFragmentBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startDate, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startDate = startDate;
        this.title = title;
    }
    @NonNull
    public static ViewMyFragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the item only takes root's layout parameters and stays
        // detached.
        return (ViewMyFragmentBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_banner_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false produce a detached item.
        return (ViewMyFragmentBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_banner_item, null, false, component);
    }
    public static ViewMyFragmentBannerItemBinding bind(@NonNull View view) {
        // Rebinds an item view inflated earlier, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects this binding type inside ViewDataBinding.
        return (ViewMyFragmentBannerItemBinding)bind(component, view, R.layout.view_my_fragment_banner_item);
    }
}
