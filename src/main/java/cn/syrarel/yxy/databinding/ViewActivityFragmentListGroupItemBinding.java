/*
 * Declares the binding for the view_activity_fragment_list_group_item layout, whose only exposed
 * view is the resourceTitle TextView. The inflate and bind overloads all pass this layout's
 * resource id to the data binding runtime. When no component is given, they use DataBindingUtil's
 * default component. The runtime creates the concrete subclass, which fills the field from slot 1
 * of the found views.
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

public abstract class ViewActivityFragmentListGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView resourceTitle;

    /**
     * resourceTitle arrives already cast by the subclass constructor. _localFieldCount is the
     * number of observed fields, which is 0 in the subclass shown here.
     */
    protected ViewActivityFragmentListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resourceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceTitle = resourceTitle;
    }


    //binding
    @NonNull
    public static ViewActivityFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. attachToRoot decides
        // whether root receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentListGroupItemBinding>inflateInternal(inflater, R.layout.view_activity_fragment_list_group_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewActivityFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller places the returned view.
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentListGroupItemBinding>inflateInternal(inflater, R.layout.view_activity_fragment_list_group_item, null, false, bindingComponent);
    }

    public static ViewActivityFragmentListGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityFragmentListGroupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for an already inflated view. The cast holds only if the view came
        // from this layout.
        return (ViewActivityFragmentListGroupItemBinding)bind(bindingComponent, view, R.layout.view_activity_fragment_list_group_item);
    }


}
