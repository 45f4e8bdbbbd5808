/*
 * Gives typed access to the six named views of the activity_class_detail_layout: the exit, info
 * and member views, two plain Views line1 and line3, and the title bar. Static inflate and bind
 * overloads all route to ViewDataBinding with R.layout.activity_class_detail_layout; the ones
 * without a component argument pass DataBindingUtil's default component. A subclass locates the
 * views and passes them to the constructor, which stores them in final fields.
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
import cn.syrarel.yxy.message.view.ClassDetailsExitClassView;
import cn.syrarel.yxy.message.view.ClassDetailsInfoView;
import cn.syrarel.yxy.message.view.ClassDetailsPersonView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for a student's class detail screen: info, members and the exit button.
 */
public abstract class ActivityClassDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ClassDetailsExitClassView classDetailExitClassView;
    @NonNull
    public final ClassDetailsInfoView classDetailInfoView;
    @NonNull
    public final ClassDetailsPersonView classDetailPersonView;
    /**
     * line1 and line3 are typed as plain View, so only View methods are available on them.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line3;
    @NonNull
    public final TitleView titleView;

    /**
     * Parameters are in alphabetical order of field name; a subclass must supply them in exactly
     * this order, since line1 and line3 share the type View and a swap would not be caught by the
     * compiler.
     */
    protected ActivityClassDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClassDetailsExitClassView classDetailExitClassView,
        ClassDetailsInfoView classDetailInfoView,
        ClassDetailsPersonView classDetailPersonView,
        View line1,
        View line3,
        TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classDetailExitClassView = classDetailExitClassView;
        this.classDetailInfoView = classDetailInfoView;
        this.classDetailPersonView = classDetailPersonView;
        this.line1 = line1;
        this.line3 = line3;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_class_detail_layout, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching: the caller places the returned root itself.
     */
    @NonNull
    public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to inflating with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityClassDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_class_detail_layout, null, false, component);
    }

    /**
     * Looks up the default component and defers to the overload below.
     */
    public static ActivityClassDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_class_detail_layout.
        return (ActivityClassDetailLayoutBinding)bind(component, view, R.layout.activity_class_detail_layout);
    }
}
