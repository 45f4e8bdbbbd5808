/*
 * Gives typed access to the five views of the view_resource_fragment layout and offers the ways to
 * get such a binding. The inflate overloads build the layout from its resource through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree that already exists.
 * Because this type is abstract, both paths hand back an instance of a concrete subclass, whose
 * constructor fills the final view fields. Callers then reach the bottom option bar, the loading
 * page, the list, the refresh wrapper and the remind view directly through those fields.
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
 * The resource folder list.
 */
public abstract class ViewResourceFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps pointing
     * at the same views for its whole life; a new tree needs a new binding.
     */
    @NonNull
    public final cn.syrarel.yxy.fragment.recourse.view.ResourceBottomOptionView bottomView;
    @NonNull
    public final cn.mivatro.uilib.view.PageLoadingView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sets how many observable fields
     * can be tracked; the subclass passes 0. The views are stored as given, and their order here
     * must match the order in which the subclass casts its slots.
     */
    protected ViewResourceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.fragment.recourse.view.ResourceBottomOptionView bottomView
        , cn.mivatro.uilib.view.PageLoadingView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , cn.syrarel.yxy.view.RemindView remindView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which stays null unless one was
        // installed with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies the layout params for the new root view, and
        // attachToRoot decides whether the tree is also added to root.
        return ViewDataBinding.<ViewResourceFragmentBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached; the caller must
        // add it to a container before it can be shown.
        return ViewDataBinding.<ViewResourceFragmentBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_fragment, null, false, component);
    }
    public static ViewResourceFragmentBinding bind(@NonNull View view) {
        // Wraps a tree whose root was inflated from view_resource_fragment; nothing is inflated
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the view_resource_fragment layout id and casts the result to
        // this type.
        return (ViewResourceFragmentBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_fragment);
    }
}
