/*
 * Exposes the course-detail view of activity_my_course_detail and the static ways to get a binding
 * for that layout. The three-argument inflate overload and the one-argument inflate and bind
 * overloads fetch DataBindingUtil's default component. They forward it to the deprecated
 * overloads, which pass the layout id to inflateInternal or bind and cast the result to this type.
 * The single field is filled once, by the protected constructor that the concrete subclass calls.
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
import cn.syrarel.yxy.activity.course.views.MyCourseDetailView;

/**
 * Binding for activity_my_course_detail: the views with ids, no variables.
 */
public abstract class ActivityMyCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final MyCourseDetailView myCourseDetailView;

  protected ActivityMyCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MyCourseDetailView myCourseDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCourseDetailView = myCourseDetailView;
  }

  @NonNull
  public static ActivityMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyCourseDetailBinding>inflateInternal(inflater, R.layout.activity_my_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyCourseDetailBinding>inflateInternal(inflater, R.layout.activity_my_course_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Works on a view that is already inflated, which must be the root of
    // activity_my_course_detail for the cast to hold.
    return (ActivityMyCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_my_course_detail);
  }
}
