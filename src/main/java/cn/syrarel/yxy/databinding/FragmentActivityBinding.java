/*
 * Gives typed access to the fragment_activity layout, whose one exposed view is an
 * ActivityListFilterView, and static factories for inflating or binding it. Each inflate overload
 * ends in inflateInternal with R.layout.fragment_activity. The bind overloads end in
 * ViewDataBinding.bind with the same id, and the shorter forms add DataBindingUtil's default
 * component.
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
 * The course activities tab.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final cn.syrarel.yxy.fragment.activity.widget.ActivityListFilterView filterView;

    protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.fragment.activity.widget.ActivityListFilterView filterView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // filterView is final and set only here, so it keeps pointing at the view passed in by the
        // subclass.
        this.filterView = filterView;
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_activity, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_activity, null, false, component);
    }
    public static FragmentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_activity for the returned binding to be this type.
        return (FragmentActivityBinding)bind(component, view, cn.syrarel.yxy.R.layout.fragment_activity);
    }
}
