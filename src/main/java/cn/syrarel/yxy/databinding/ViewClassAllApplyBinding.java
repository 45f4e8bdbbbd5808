/*
 * Declares the binding for a screen listing all class applications. It exposes a ListView, a
 * loading page view and a pull-to-refresh layout, and has no bindable variables. The static
 * inflate and bind helpers resolve view_class_all_apply through the data binding library, and the
 * overloads without a component argument use the default component.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClassAllApplyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView allapplylistview;
    @NonNull
    public final cn.syrarel.yxytea.group.ui.view.LoadingPage loadingPager;
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;

    /**
     * The three views are stored in the order given; the subclass must pass them in this parameter
     * order, not in slot order.
     */
    protected ViewClassAllApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView allapplylistview
        , cn.syrarel.yxytea.group.ui.view.LoadingPage loadingPager
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allapplylistview = allapplylistview;
        this.loadingPager = loadingPager;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassAllApplyBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_class_all_apply, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewClassAllApplyBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_class_all_apply, null, false, component);
    }
    /**
     * Wraps an existing view; in the two-argument form, the cast expects the view to belong to
     * view_class_all_apply.
     */
    public static ViewClassAllApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassAllApplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewClassAllApplyBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_class_all_apply);
    }
}
