/*
 * Exposes seven views of the fragment_my layout as final fields: five views from
 * cn.syrarel.yxy.view, an ImageView and a SmartRefreshLayout. Static factories either inflate that
 * layout or bind a root that already exists. Every factory resolves through the data binding
 * library with R.layout.fragment_my. The library builds the concrete binding and passes the views
 * it found to the protected constructor in the order that constructor declares.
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
 * The course overview tab.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    /**
     * The field keeps its name as it stands, but it is typed MyFragmentListGroupView, so callers
     * get that view's API.
     */
    @NonNull
    public final cn.syrarel.yxy.view.MyFragmentListGroupView myFragmentActivity;
    @NonNull
    public final cn.syrarel.yxy.view.MyFragmentAppView myFragmentApp;
    @NonNull
    public final cn.syrarel.yxy.view.MyFragmentBannerView myFragmentBanner;
    @NonNull
    public final cn.syrarel.yxy.view.MyFragmentGradeView myFragmentGrade;
    @NonNull
    public final cn.syrarel.yxy.view.MyFragmentJoinView myFragmentJoin;
    /**
     * The only plain platform view among the fields.
     */
    @NonNull
    public final android.widget.ImageView popImg;
    /**
     * The refresh container that callers reach through this field.
     */
    @NonNull
    public final cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout;

    /**
     * Each parameter has a distinct type, so passing the views in the wrong order fails to compile
     * instead of silently swapping fields.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.MyFragmentListGroupView myFragmentActivity
        , cn.syrarel.yxy.view.MyFragmentAppView myFragmentApp
        , cn.syrarel.yxy.view.MyFragmentBannerView myFragmentBanner
        , cn.syrarel.yxy.view.MyFragmentGradeView myFragmentGrade
        , cn.syrarel.yxy.view.MyFragmentJoinView myFragmentJoin
        , android.widget.ImageView popImg
        , cn.mivatro.uilib.smartrefresh.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myFragmentActivity = myFragmentActivity;
        this.myFragmentApp = myFragmentApp;
        this.myFragmentBanner = myFragmentBanner;
        this.myFragmentGrade = myFragmentGrade;
        this.myFragmentJoin = myFragmentJoin;
        this.popImg = popImg;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the layout params; attachToRoot alone decides whether the tree
        // is added to it.
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_my, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root returns detached for the caller to place.
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.fragment_my, null, false, component);
    }
    public static FragmentMyBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_my layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // This deprecated form takes the component as Object, and the library treats it as a
        // DataBindingComponent.
        return (FragmentMyBinding)bind(component, view, cn.syrarel.yxy.R.layout.fragment_my);
    }
}
