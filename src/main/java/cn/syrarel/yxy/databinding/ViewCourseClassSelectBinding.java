/*
 * Holds the typed views of the class-select list layout: a loading view, a recycler view that
 * supports an empty state, a refresh layout and a remind view. A subclass locates the views and
 * passes them once through the protected constructor. Callers get an instance from the static
 * inflate and bind helpers, which all go into two library calls keyed by
 * R.layout.view_course_class_select. Overloads without a component argument supply
 * DataBindingUtil's default component, and the deprecated ones accept it as a plain Object.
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
 * The class list of the class picker.
 */
public abstract class ViewCourseClassSelectBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it can be read straight
     * after inflate or bind returns.
     */
    @NonNull
    public final cn.mivatro.uilib.view.PageLoadingView loadingView;
    @NonNull
    public final cn.mivatro.uilib.view.RecyclerViewEmptySupport recyclerView;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
     * ViewDataBinding along with the component and root.
     */
    protected ViewCourseClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.mivatro.uilib.view.PageLoadingView loadingView
        , cn.mivatro.uilib.view.RecyclerViewEmptySupport recyclerView
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , cn.syrarel.yxy.view.RemindView remindView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding built for that layout.
        return ViewDataBinding.<ViewCourseClassSelectBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_course_class_select, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience for the no-parent case, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false the inflated view stays detached, and its
        // layout params are not resolved against any container.
        return ViewDataBinding.<ViewCourseClassSelectBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_course_class_select, null, false, component);
    }
    public static ViewCourseClassSelectBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as one from a plain LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCourseClassSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general ViewDataBinding for the layout id, which is cast to this
        // type.
        return (ViewCourseClassSelectBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_course_class_select);
    }
}
