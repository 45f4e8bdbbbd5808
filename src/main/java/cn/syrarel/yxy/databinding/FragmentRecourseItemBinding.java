/*
 * Declares the base binding for fragment_recourse_item, which exposes its ResourceFragmentItemView
 * as a final field set once by the constructor. Every inflate and bind overload ends in
 * ViewDataBinding with the fragment_recourse_item layout id; the plain ones first fill in
 * DataBindingUtil's default component.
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
 * One page of the resource tab.
 */
public abstract class FragmentRecourseItemBinding extends ViewDataBinding {
    /**
     * Assigned only in the constructor from the view the subclass mapped, so it refers to the same
     * view for the binding's whole life.
     */
    @NonNull
    public final cn.syrarel.yxy.view.ResourceFragmentItemView resourceItemView;

    protected FragmentRecourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ResourceFragmentItemView resourceItemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceItemView = resourceItemView;
    }

    @NonNull
    public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the new root
        // view is added to it.
        return ViewDataBinding.<FragmentRecourseItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_recourse_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not yet in any hierarchy.
        return ViewDataBinding.<FragmentRecourseItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_recourse_item, null, false, component);
    }
    public static FragmentRecourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecourseItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecourseItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.fragment_recourse_item);
    }
}
