/*
 * Abstract binding for R.layout.class_head_item, a layout with no id-bearing views, so the class
 * has no view fields. The static inflate methods create the tree through inflateInternal, and the
 * bind methods wrap an existing tree. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The protected constructor forwards only the three base
 * parameters.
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
 * Binding for the head row of a class's course list.
 */
public abstract class ClassHeadItemBinding extends ViewDataBinding {

    protected ClassHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount sizes the base class's table of observed objects; no views are passed
        // because none have ids.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the tree only when attachToRoot is true.
        return ViewDataBinding.<ClassHeadItemBinding>inflateInternal(inflater, R.layout.class_head_item, root, attachToRoot, component);
    }

    @NonNull
    public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the top element's layout_ attributes stay unresolved until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation, written out with null and false.
        return ViewDataBinding.<ClassHeadItemBinding>inflateInternal(inflater, R.layout.class_head_item, null, false, component);
    }

    public static ClassHeadItemBinding bind(@NonNull View view) {
        // The bind methods have no @NonNull on their result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must head a class_head_item tree for the lookup by that layout id to succeed.
        return (ClassHeadItemBinding)bind(component, view, R.layout.class_head_item);
    }
}
