/*
 * Gives typed access to the activity_class_all_aplist layout's ClassAllApplyView and TitleView.
 * The static factories inflate or bind that layout through ViewDataBinding, the short overloads
 * adding DataBindingUtil's default component, and the constructor stores the two views that
 * subclasses pass in.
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
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassAllApplyView;

/**
 * Binding for the screen that lists all join and quit applications of a teacher's classes.
 */
public abstract class ActivityClassAllAplistBinding extends ViewDataBinding {
    /**
     * Final, non-null and set only in the constructor.
     */
    @NonNull
    public final ClassAllApplyView classAllApplyView;
    @NonNull
    public final TitleView titleView;

    /**
     * Subclasses pass the views already found in the layout; they are kept in final fields, so
     * they are fixed for the binding's life.
     */
    protected ActivityClassAllAplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClassAllApplyView classAllApplyView,
        TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classAllApplyView = classAllApplyView;
        this.titleView = titleView;
    }

    /**
     * Passing attachToRoot true requires a non-null root to attach to.
     */
    @NonNull
    public static ActivityClassAllAplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassAllAplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassAllAplistBinding>inflateInternal(inflater, R.layout.activity_class_all_aplist, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityClassAllAplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassAllAplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityClassAllAplistBinding>inflateInternal(inflater, R.layout.activity_class_all_aplist, null, false, component);
    }

    /**
     * Uses the default component, then defers to the two-argument overload.
     */
    public static ActivityClassAllAplistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassAllAplistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_class_all_aplist.
        return (ActivityClassAllAplistBinding)bind(component, view, R.layout.activity_class_all_aplist);
    }
}
