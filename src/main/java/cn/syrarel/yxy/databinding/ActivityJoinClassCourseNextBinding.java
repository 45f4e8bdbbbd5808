/*
 * Declares the binding for the second join class course screen: a join view and a title view, plus
 * factories for activity_course_join_class_course_next. Each overload without a component argument
 * fills in the default component and calls its deprecated counterpart. That counterpart gives the
 * layout id to ViewDataBinding, which creates the concrete subclass; the subclass finds both views
 * and calls the protected constructor.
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
import cn.syrarel.yxy.classes.view.JoinClassCourseNextView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_join_class_course_next: joinClassCourseView, titleView.
 */
public abstract class ActivityJoinClassCourseNextBinding extends ViewDataBinding {
  @NonNull
  public final JoinClassCourseNextView joinClassCourseView;

  @NonNull
  public final TitleView titleView;

  /**
   * The join view comes first and the title view second; a subclass must pass them in this order.
   */
  protected ActivityJoinClassCourseNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoinClassCourseNextView joinClassCourseView,
      TitleView titleView) {
    // The base class receives the root and the observable field count before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.joinClassCourseView = joinClassCourseView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only applies root's layout parameters.
    return ViewDataBinding.<ActivityJoinClassCourseNextBinding>inflateInternal(inflater, R.layout.activity_join_class_course_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is returned detached and its root layout parameters stay unresolved.
    return ViewDataBinding.<ActivityJoinClassCourseNextBinding>inflateInternal(inflater, R.layout.activity_join_class_course_next, null, false, component);
  }

  @NonNull
  public static ActivityJoinClassCourseNextBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassCourseNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding the library builds for the view before it is
    // cast.
    return (ActivityJoinClassCourseNextBinding)bind(component, view, R.layout.activity_join_class_course_next);
  }
}
