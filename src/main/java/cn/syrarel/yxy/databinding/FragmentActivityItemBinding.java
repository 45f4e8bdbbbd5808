/*
 * Gives typed access to the fragment_activity_item layout, exposing one ActivityFragmentItemView
 * as a final field. The static inflate overloads all reach inflateInternal with
 * R.layout.fragment_activity_item. The bind overloads reach ViewDataBinding.bind with that id, and
 * overloads without a component use DataBindingUtil's default one. Instances come from the Impl
 * subclass, which finds the view and passes it to the protected constructor.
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
 * One page of the course activities tab.
 */
public abstract class FragmentActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final cn.syrarel.yxy.view.ActivityFragmentItemView activtyItemView;

    protected FragmentActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ActivityFragmentItemView activtyItemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parent is set up before the field, and the field is final, so activtyItemView never
        // changes after construction.
        this.activtyItemView = activtyItemView;
    }

    @NonNull
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has nothing to attach to, and the view gets no parent
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_activity_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the same as passing a null root and false to the four-argument form.
        return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_activity_item, null, false, component);
    }
    public static FragmentActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_activity_item.
        return (FragmentActivityItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.fragment_activity_item);
    }
}
