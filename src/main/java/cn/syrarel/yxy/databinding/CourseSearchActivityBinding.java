/*
 * Abstract binding for course_search_activity whose only public field is the CourseSearchView from
 * that layout. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind
 * with R.layout.course_search_activity. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the constructor is protected, instances come only
 * from these factories.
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
import cn.syrarel.yxy.activity.course.views.CourseSearchView;

/**
 * Binding for course_search_activity: courseSearchView.
 */
public abstract class CourseSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final CourseSearchView courseSearchView;

  /**
   * Receives the view already cast by the subclass from its bindings array.
   */
  protected CourseSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseSearchView courseSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSearchView = courseSearchView;
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseSearchActivityBinding>inflateInternal(inflater, R.layout.course_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied to the root element.
    return ViewDataBinding.<CourseSearchActivityBinding>inflateInternal(inflater, R.layout.course_search_activity, null, false, component);
  }

  @NonNull
  public static CourseSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding class registered for
    // course_search_activity.
    return (CourseSearchActivityBinding)bind(component, view, R.layout.course_search_activity);
  }
}
