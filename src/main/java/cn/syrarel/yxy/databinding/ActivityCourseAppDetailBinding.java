/*
 * Gives typed access to the activity_course_app_detail layout's content view, a plain View
 * titleLine and the title bar. The static factories route to ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_course_app_detail, filling in DataBindingUtil's default component
 * where the caller gives none; the three views come from a subclass through the constructor and
 * stay fixed.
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
import cn.syrarel.yxy.view.CourseHomeFragmentContentView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_course_app_detail: fragmentContentView, titleLine, titleView.
 */
public abstract class ActivityCourseAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final CourseHomeFragmentContentView fragmentContentView;

  /**
   * titleLine is typed as a plain View, so callers only get View methods on it.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TitleView titleView;

  /**
   * Arguments follow field-name order: content view, title line, title bar.
   */
  protected ActivityCourseAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseHomeFragmentContentView fragmentContentView,
      View titleLine,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContentView = fragmentContentView;
    this.titleLine = titleLine;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseAppDetailBinding>inflateInternal(inflater, R.layout.activity_course_app_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller attaches the root.
   */
  @NonNull
  public static ActivityCourseAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseAppDetailBinding>inflateInternal(inflater, R.layout.activity_course_app_detail, null, false, component);
  }

  /**
   * Fetches the default component and defers to the two-argument bind.
   */
  @NonNull
  public static ActivityCourseAppDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAppDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_course_app_detail.
    return (ActivityCourseAppDetailBinding)bind(component, view, R.layout.activity_course_app_detail);
  }
}
