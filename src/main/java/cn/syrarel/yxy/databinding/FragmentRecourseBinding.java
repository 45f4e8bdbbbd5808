/*
 * Declares the base binding type for fragment_recourse and the static ways to get one: inflating
 * the layout, or binding a view already inflated from it. Each plain overload adds
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls into
 * ViewDataBinding.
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
 * Host of the resource tab.
 */
public abstract class FragmentRecourseBinding extends ViewDataBinding {

    protected FragmentRecourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends its layout parameters and the returned
        // binding's root is not added to it.
        return ViewDataBinding.<FragmentRecourseBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_recourse, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the caller must place the returned root view into a
        // hierarchy.
        return ViewDataBinding.<FragmentRecourseBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_recourse, null, false, component);
    }
    public static FragmentRecourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for this view, and the cast
        // narrows that result.
        return (FragmentRecourseBinding)bind(component, view, cn.syrarel.yxy.R.layout.fragment_recourse);
    }
}
