/*
 * Holds the single button of the view_class_detail_exit_class layout, with static factories that
 * inflate the layout or bind an existing instance of it. inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.view_class_detail_exit_class, and bind overloads
 * into ViewDataBinding.bind with the same id. The runtime picks the concrete subclass, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewClassDetailExitClassBinding extends ViewDataBinding {
    @NonNull
    public final Button exitButton;
    /**
     * The subclass supplies exitButton from slot 1 of its bindings array.
     */
    protected ViewClassDetailExitClassBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button exitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
    }
    @NonNull
    public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; with attachToRoot true the inflated tree is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassDetailExitClassBinding>inflateInternal(inflater, R.layout.view_class_detail_exit_class, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewClassDetailExitClassBinding>inflateInternal(inflater, R.layout.view_class_detail_exit_class, null, false, component);
    }
    public static ViewClassDetailExitClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassDetailExitClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout, so that the runtime returns a
        // matching binding.
        return (ViewClassDetailExitClassBinding)bind(component, view, R.layout.view_class_detail_exit_class);
    }
}
