/*
 * Declares the typed handle for activity_classes_layout. It exposes the layout's ClassesView and
 * TitleView as final fields that the constructor sets once. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind, called with R.layout.activity_classes_layout. When
 * the caller supplies no component, DataBindingUtil's default component is used.
 * ActivityClassesLayoutBindingImpl does the actual view lookup and passes the views into this
 * constructor.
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
import cn.syrarel.yxy.classes.view.ClassesView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityClassesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ClassesView classesView;
    @NonNull
    public final TitleView titleView;
    /**
     * _localFieldCount goes straight to ViewDataBinding. ActivityClassesLayoutBindingImpl passes
     * 0, so no observable fields are tracked.
     */
    protected ActivityClassesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassesView classesView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classesView = classesView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. When attachToRoot is
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClassesLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classes_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null root and false returns the view detached, and no parent layout params are
        // applied to it.
        return (ActivityClassesLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classes_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityClassesLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassesLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes the view came from
        // R.layout.activity_classes_layout.
        return (ActivityClassesLayoutBinding)bind(bindingComponent, view, R.layout.activity_classes_layout);
    }
}
