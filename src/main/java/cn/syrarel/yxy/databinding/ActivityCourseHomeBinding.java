/*
 * Declares the course home screen's binding: seven view fields and the static factories that build
 * it from activity_course_home. The factories without a component argument pass the library's
 * default component to their deprecated counterparts. Those counterparts call ViewDataBinding with
 * the layout id, and the concrete subclass maps the tree and calls the protected constructor with
 * each view. The fields are final and assigned once, so a binding always refers to the views of
 * the tree it was made from.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.CourseHomeBottomTabView;
import cn.syrarel.yxy.view.CourseHomeFragmentContentView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_course_home: bottomTableLayout, content, courseEndView, fragmentContentView, lin1, titleLine, titleView.
 */
public abstract class ActivityCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final CourseHomeBottomTabView bottomTableLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView courseEndView;

  @NonNull
  public final CourseHomeFragmentContentView fragmentContentView;

  @NonNull
  public final View lin1;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TitleView titleView;

  /**
   * Parameters are in field name order, not in the order the views appear in the layout; a
   * subclass has to pass each view in the matching position.
   */
  protected ActivityCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseHomeBottomTabView bottomTableLayout,
      FrameLayout content,
      TextView courseEndView,
      CourseHomeFragmentContentView fragmentContentView,
      View lin1,
      View titleLine,
      TitleView titleView) {
    // The base class receives the root and the number of observable fields to watch before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTableLayout = bottomTableLayout;
    this.content = content;
    this.courseEndView = courseEndView;
    this.fragmentContentView = fragmentContentView;
    this.lin1 = lin1;
    this.titleLine = titleLine;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root and root supplies layout parameters; with
    // false only the layout parameters are taken.
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout parameters from XML cannot be resolved and the tree
    // comes back detached.
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, null, false, component);
  }

  @NonNull
  public static ActivityCourseHomeBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_course_home using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; that binding is then
    // cast to this type.
    return (ActivityCourseHomeBinding)bind(component, view, R.layout.activity_course_home);
  }
}
