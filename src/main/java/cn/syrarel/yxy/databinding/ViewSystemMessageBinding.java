/*
 * Provides typed access to the three id-bearing views of view_system_message, a ListView, a
 * SmartRefreshLayout and a RemindView, through public final fields set once in the constructor.
 * Static inflate overloads create the layout and its binding, and bind overloads wrap an already
 * inflated root. The forms without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

/**
 * Binding for the list of system notices.
 */
public abstract class ViewSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvSysMessagelist;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RemindView remindView;

    /**
     * Order matters: the subclass passes bindings[2], bindings[1] and bindings[3] for
     * lvSysMessagelist, refreshLayout and remindView.
     */
    protected ViewSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView lvSysMessagelist,
        SmartRefreshLayout refreshLayout,
        RemindView remindView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvSysMessagelist = lvSysMessagelist;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSystemMessageBinding>inflateInternal(inflater, R.layout.view_system_message, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false: the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<ViewSystemMessageBinding>inflateInternal(inflater, R.layout.view_system_message, null, false, component);
    }

    public static ViewSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of view_system_message.
        return (ViewSystemMessageBinding)bind(component, view, R.layout.view_system_message);
    }
}
