/*
 * Abstract binding for course_score_info_activity that exposes a MyCourseScoreInfoView and a
 * TitleView from that layout. Every factory funnels into ViewDataBinding.inflateInternal or bind
 * with R.layout.course_score_info_activity. The runtime then supplies the concrete subclass, so
 * callers get instances only through these factories. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import cn.syrarel.yxy.activity.course.views.MyCourseScoreInfoView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for course_score_info_activity: the views with ids, no variables.
 */
public abstract class CourseScoreInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final MyCourseScoreInfoView scoreInfoView;

  @NonNull
  public final TitleView titleView;

  /**
   * Both views arrive already cast from the subclass's bindings array.
   * CourseScoreInfoActivityBindingImpl passes 0 for _localFieldCount because it observes no
   * fields.
   */
  protected CourseScoreInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MyCourseScoreInfoView scoreInfoView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreInfoView = scoreInfoView;
    this.titleView = titleView;
  }

  @NonNull
  public static CourseScoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseScoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CourseScoreInfoActivityBinding>inflateInternal(inflater, R.layout.course_score_info_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseScoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseScoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so container layout parameters are not applied to the layout's root
    // element.
    return ViewDataBinding.<CourseScoreInfoActivityBinding>inflateInternal(inflater, R.layout.course_score_info_activity, null, false, bindingComponent);
  }

  @NonNull
  public static CourseScoreInfoActivityBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from course_score_info_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseScoreInfoActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CourseScoreInfoActivityBinding)bind(bindingComponent, view, R.layout.course_score_info_activity);
  }
}
