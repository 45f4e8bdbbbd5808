/*
 * Gives typed access to three views of the layout for joining a class course,
 * R.layout.activity_join_class_course: a LinearLayout, a JoinClassCourseView and a title bar. The
 * inflate overloads inflate the layout and create its binding in one call, while bind wraps an
 * existing view tree inflated from the same layout. Every overload without a component argument
 * forwards to the overload that takes one, passing DataBindingUtil's default component. The view
 * lookup that fills these fields and any rebind work belong to the concrete subclass the library
 * creates for this layout.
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
import cn.syrarel.yxy.classes.view.JoinClassCourseView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityJoinClassCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutMainLayout;

  @NonNull
  public final JoinClassCourseView joinClassCourseView;

  @NonNull
  public final TitleView titleView;

  /**
   * Views are handed in already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityJoinClassCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutMainLayout, JoinClassCourseView joinClassCourseView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMainLayout = aboutMainLayout;
    this.joinClassCourseView = joinClassCourseView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater apply its layout parameters, and attachToRoot true also
    // adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinClassCourseBinding>inflateInternal(inflater, R.layout.activity_join_class_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root has no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<ActivityJoinClassCourseBinding>inflateInternal(inflater, R.layout.activity_join_class_course, null, false, component);
  }

  public static ActivityJoinClassCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinClassCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree without inflating again; the library resolves the binding by layout
    // id and returns a ViewDataBinding, which this cast narrows.
    return (ActivityJoinClassCourseBinding)bind(component, view, R.layout.activity_join_class_course);
  }
}
