/*
 * Declares the typed handle for activity_complete_course. It exposes a CompleteCourseView and a
 * TitleView as final fields assigned once in the constructor. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.activity_complete_course.
 * DataBindingUtil's default component is substituted when the caller gives none.
 * ActivityCompleteCourseBindingImpl supplies the actual views.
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
import cn.syrarel.yxytea.view.CompleteCourseView;

public abstract class ActivityCompleteCourseBinding extends ViewDataBinding {
    @NonNull
    public final CompleteCourseView completeCourseView;
    @NonNull
    public final TitleView titleView;
    /**
     * The view arguments are stored in the order given. ActivityCompleteCourseBindingImpl passes 0
     * local fields.
     */
    protected ActivityCompleteCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CompleteCourseView completeCourseView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeCourseView = completeCourseView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCompleteCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied.
        return (ActivityCompleteCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_course, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCompleteCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCompleteCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view came from R.layout.activity_complete_course and casts the binding to
        // this type.
        return (ActivityCompleteCourseBinding)bind(bindingComponent, view, R.layout.activity_complete_course);
    }
}
