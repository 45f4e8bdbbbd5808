/*
 * Declares the resource folder screen's binding: a resource view and a title view, plus factories
 * that build it from activity_course_resource_detail. The overloads without a component argument
 * fill in the default component and forward to deprecated overloads. Those overloads pass the
 * layout id to ViewDataBinding, which creates the concrete subclass that resolves both views and
 * calls the protected constructor.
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
 * Screen of one resource folder.
 */
public abstract class ActivityCourseResourceDetailBinding extends ViewDataBinding {
    @NonNull
    public final cn.syrarel.yxy.fragment.recourse.view.ResourceView resourceView;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;

    /**
     * Only a subclass that has already found both views in the tree calls this; _localFieldCount
     * tells the base class how many observable fields to watch.
     */
    protected ActivityCourseResourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.fragment.recourse.view.ResourceView resourceView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        // The base class must be set up with the root first; the two fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceView = resourceView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which the deprecated overload needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ActivityCourseResourceDetailBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_course_resource_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached tree whose root layout parameters are not
        // resolved.
        return ViewDataBinding.<ActivityCourseResourceDetailBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_course_resource_detail, null, false, component);
    }
    public static ActivityCourseResourceDetailBinding bind(@NonNull View view) {
        // Binds a tree that is already inflated, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseResourceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_course_resource_detail; its layout id decides which
        // binding is built and cast here.
        return (ActivityCourseResourceDetailBinding)bind(component, view, cn.syrarel.yxy.R.layout.activity_course_resource_detail);
    }
}
