/*
 * Gives typed access to the two views of the course-selection layout,
 * R.layout.activity_course_select: a course list form and a title bar. The inflate overloads build
 * a new view tree together with its binding, while bind wraps a tree that already exists. Every
 * overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil's default component. View lookup and rebinding are done by the concrete subclass
 * the library creates for this layout.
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
import cn.syrarel.yxy.activity.course.views.CourseSelectFormView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityCourseSelectBinding extends ViewDataBinding {
  @NonNull
  public final CourseSelectFormView classCourseListView;

  @NonNull
  public final TitleView titleView;

  /**
   * Receives views already located in the inflated tree, and _localFieldCount is how many
   * observable fields the subclass tracks.
   */
  protected ActivityCourseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseSelectFormView classCourseListView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourseListView = classCourseListView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply that parent's layout parameters, and attachToRoot
    // true also adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is built detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, null, false, component);
  }

  public static ActivityCourseSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree without inflating it again; the library looks up the binding
    // by layout id and returns a general ViewDataBinding, which is why the cast is needed.
    return (ActivityCourseSelectBinding)bind(component, view, R.layout.activity_course_select);
  }
}
