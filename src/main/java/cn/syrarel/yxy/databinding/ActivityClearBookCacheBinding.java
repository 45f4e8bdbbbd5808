/*
 * Declares the typed handle for activity_clear_book_cache. It exposes a ClearBookCacheView and a
 * TitleView as final fields that the constructor sets once. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_clear_book_cache. When no
 * component is passed, DataBindingUtil's default component is used.
 * ActivityClearBookCacheBindingImpl finds the views and hands them to the constructor.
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
import cn.syrarel.yxy.activity.course.views.ClearBookCacheView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityClearBookCacheBinding extends ViewDataBinding {
    @NonNull
    public final ClearBookCacheView clearBooCacheView;
    @NonNull
    public final TitleView titleView;
    /**
     * ActivityClearBookCacheBindingImpl passes 0 for _localFieldCount, so no observable fields are
     * registered.
     */
    protected ActivityClearBookCacheBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearBookCacheView clearBooCacheView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearBooCacheView = clearBooCacheView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and honours attachToRoot against the given root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClearBookCacheBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clear_book_cache, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached view: the parent is null and attachToRoot is false.
        return (ActivityClearBookCacheBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clear_book_cache, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityClearBookCacheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClearBookCacheBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from
        // R.layout.activity_clear_book_cache.
        return (ActivityClearBookCacheBinding)bind(bindingComponent, view, R.layout.activity_clear_book_cache);
    }
}
