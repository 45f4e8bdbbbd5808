/*
 * Exposes the list view and the RemindView of the view_more_langauge layout as typed final fields.
 * All six static overloads end in ViewDataBinding's inflateInternal or bind with that layout id.
 * The deprecated ones take an explicit component, and the others pass DataBindingUtil's default. A
 * concrete subclass finds the two views and hands them to the protected constructor.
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

/**
 * Base type for the view_more_langauge layout: the list of languages and the view shown while it is empty.
 */
public abstract class ViewMoreLangaugeBinding extends ViewDataBinding {

    // class binding
    public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the application has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view joins root; a null root with false gives a
        // detached view.
        return androidx.databinding.ViewDataBinding.<ViewMoreLangaugeBinding>inflateInternal(inflater, R.layout.view_more_langauge, root, attachToRoot, component);
    }
    public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so attributes that need one stay unresolved until the caller adds the view.
        return androidx.databinding.ViewDataBinding.<ViewMoreLangaugeBinding>inflateInternal(inflater, R.layout.view_more_langauge, null, false, component);
    }
    public static ViewMoreLangaugeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLangaugeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_more_langauge; a view from any other
        // layout fails here.
        return (ViewMoreLangaugeBinding)bind(component, view, R.layout.view_more_langauge);
    }

    protected ViewMoreLangaugeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView languageListView
        , cn.syrarel.yxy.view.RemindView remindView
        ) {
        // ViewDataBinding must be built before the two final fields are set; _localFieldCount
        // tells it how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.languageListView = languageListView;
        this.remindView = remindView;
    }
    // fields
    @NonNull
    public final android.widget.ListView languageListView;
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;
}
