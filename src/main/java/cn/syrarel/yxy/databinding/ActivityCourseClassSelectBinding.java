/*
 * Declares the class-selection screen's binding: two view references fixed at construction, plus
 * static factories that either inflate activity_course_class_select or attach to a view tree that
 * is already inflated. Each factory without a component argument fills in the library's default
 * component and forwards to its deprecated sibling. That sibling calls ViewDataBinding with the
 * layout id, and the concrete subclass then resolves the views and passes them up through the
 * protected constructor.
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
 * Screen that picks the classes a resource is shown to.
 */
public abstract class ActivityCourseClassSelectBinding extends ViewDataBinding {
    @NonNull
    public final cn.syrarel.yxy.view.CourseClassSelectView selectView;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;

    /**
     * Called only from a subclass that has already looked up both views; _localFieldCount is the
     * number of observable fields the base class should watch.
     */
    protected ActivityCourseClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.CourseClassSelectView selectView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectView = selectView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityCourseClassSelectBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_course_class_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the new tree unattached, and the root element's XML
        // layout parameters have no parent to be resolved against.
        return ViewDataBinding.<ActivityCourseClassSelectBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.activity_course_class_select, null, false, component);
    }
    public static ActivityCourseClassSelectBinding bind(@NonNull View view) {
        // Uses the default component, the same one the non-deprecated inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseClassSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_course_class_select, because the layout id is what
        // selects the binding that is then cast to this type.
        return (ActivityCourseClassSelectBinding)bind(component, view, cn.syrarel.yxy.R.layout.activity_course_class_select);
    }
}
