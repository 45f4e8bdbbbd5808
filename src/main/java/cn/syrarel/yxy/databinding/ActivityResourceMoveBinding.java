/*
 * Declares the typed view fields of the activity_resource_move layout and the static ways to
 * obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind passes the same id to the library, which picks the concrete subclass.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(), which is null
 * unless the app has set one.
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
 * Screen that moves resources to another folder.
 */
public abstract class ActivityResourceMoveBinding extends ViewDataBinding {
    /**
     * Set once by the constructor to the view the subclass collected for it.
     */
    @NonNull
    public final cn.syrarel.yxy.view.ResourceMoveView resourceMoveView;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;

    /**
     * _localFieldCount is the number of observable objects the subclass watches;
     * ActivityResourceMoveBindingImpl passes 0.
     */
    protected ActivityResourceMoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.ResourceMoveView resourceMoveView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceMoveView = resourceMoveView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, LayoutInflater ignores attachToRoot and the returned tree has no
        // parent.
        return ViewDataBinding.<ActivityResourceMoveBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_resource_move, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent means nothing is attached and root-element layout params that
        // need a parent are not applied.
        return ViewDataBinding.<ActivityResourceMoveBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_resource_move, null, false, component);
    }
    public static ActivityResourceMoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResourceMoveBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_resource_move tree, because the lookup
        // is keyed by that layout id and the result is cast to this type.
        return (ActivityResourceMoveBinding)bind(component, view, cn.syrarel.yxy.R.layout.activity_resource_move);
    }
}
