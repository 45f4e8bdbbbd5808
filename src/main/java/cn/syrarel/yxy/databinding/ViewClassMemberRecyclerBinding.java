/*
 * Exposes the single RecyclerViewWithEmpty of the class-member list layout as a typed field. The
 * inflate overloads create a tree from view_class_member_recycler, and bind wraps one that already
 * exists. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards, so every path ends in inflateInternal or the base class bind with this layout's
 * resource id.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.RecyclerViewWithEmpty;
import cn.syrarel.yxy.R;

public abstract class ViewClassMemberRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerViewWithEmpty recyclerView;

    /**
     * The recycler view is found and cast by the concrete subclass. The field is final, so it
     * always points at that one instance.
     */
    protected ViewClassMemberRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerViewWithEmpty recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the inflated view takes the parent's layout params
        // but is not added to it.
        return ViewDataBinding.<ViewClassMemberRecyclerBinding>inflateInternal(inflater, R.layout.view_class_member_recycler, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false return a detached root that the caller must attach.
        return ViewDataBinding.<ViewClassMemberRecyclerBinding>inflateInternal(inflater, R.layout.view_class_member_recycler, null, false, component);
    }

    public static ViewClassMemberRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClassMemberRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view is the root of a view_class_member_recycler tree.
        return (ViewClassMemberRecyclerBinding)bind(component, view, R.layout.view_class_member_recycler);
    }
}
