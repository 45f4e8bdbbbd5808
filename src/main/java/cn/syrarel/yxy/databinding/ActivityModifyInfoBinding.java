/*
 * Declares the two views a modify-info screen exposes and the static ways to obtain a binding for
 * the activity_modify_info layout. Each inflate overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, which calls
 * inflateInternal with the layout id. The bind overloads do the same for a view that is already
 * inflated. The constructor only stores the views that the concrete subclass has pulled from the
 * mapped view array.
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
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ModifyInfoView;

/**
 * Binding for the screen that edits a class name or code.
 */
public abstract class ActivityModifyInfoBinding extends ViewDataBinding {
    @NonNull
    public final ModifyInfoView modifyInfoView;
    @NonNull
    public final TitleView titleView;

    protected ActivityModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ModifyInfoView modifyInfoView,
        TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyInfoView = modifyInfoView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the concrete subclass chosen for this layout id, and attachToRoot
        // decides whether the inflated tree is added to root.
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, R.layout.activity_modify_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, R.layout.activity_modify_info, null, false, component);
    }

    public static ActivityModifyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_modify_info tree, so the library
        // returns this layout's binding.
        return (ActivityModifyInfoBinding)bind(component, view, R.layout.activity_modify_info);
    }
}
