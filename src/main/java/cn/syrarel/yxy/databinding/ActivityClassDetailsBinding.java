/*
 * Gives typed access to the activity_class_details layout: a LinearLayout, the ClassDetailView and
 * the title bar. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_class_details, adding DataBindingUtil's default component when none is given,
 * and the constructor keeps the three views that subclasses pass.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassDetailView;

/**
 * Binding for the teacher class details screen: title bar and the ClassDetailView.
 */
public abstract class ActivityClassDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout classDetail;
    @NonNull
    public final ClassDetailView classDetailView;
    @NonNull
    public final TitleView titleView;

    /**
     * The three views arrive in field-name order; each is stored once and never reassigned.
     */
    protected ActivityClassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout classDetail,
        ClassDetailView classDetailView,
        TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classDetail = classDetail;
        this.classDetailView = classDetailView;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot true, root must not be null, as LayoutInflater needs a parent to attach
     * to.
     */
    @NonNull
    public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassDetailsBinding>inflateInternal(inflater, R.layout.activity_class_details, root, attachToRoot, component);
    }

    /**
     * Delegates with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityClassDetailsBinding>inflateInternal(inflater, R.layout.activity_class_details, null, false, component);
    }

    /**
     * Uses the default component and defers to the overload below.
     */
    public static ActivityClassDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_class_details.
        return (ActivityClassDetailsBinding)bind(component, view, R.layout.activity_class_details);
    }
}
