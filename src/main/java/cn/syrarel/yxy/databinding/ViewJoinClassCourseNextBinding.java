/*
 * Exposes five text views and a join button from view_join_class_course_next, with static
 * factories to inflate that layout or bind a view already built from it. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads, which
 * call inflateInternal or bind with this layout id. The fields are final and set once in the
 * protected constructor, in the argument order the concrete subclass uses.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_join_class_course_next: classCode, classCourse, className, classSch, classTea, joinBtn.
 */
public abstract class ViewJoinClassCourseNextBinding extends ViewDataBinding {
  @NonNull
  public final TextView classCode;

  @NonNull
  public final TextView classCourse;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classSch;

  @NonNull
  public final TextView classTea;

  @NonNull
  public final Button joinBtn;

  protected ViewJoinClassCourseNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCode,
      TextView classCourse,
      TextView className,
      TextView classSch,
      TextView classTea,
      Button joinBtn) {
    // The concrete subclass passes 0 here, so no observable fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classCourse = classCourse;
    this.className = className;
    this.classSch = classSch;
    this.classTea = classTea;
    this.joinBtn = joinBtn;
  }

  @NonNull
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; attachToRoot true adds the tree to it, while false uses it only for layout
    // parameters.
    return ViewDataBinding.<ViewJoinClassCourseNextBinding>inflateInternal(inflater, R.layout.view_join_class_course_next, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's own layout parameters are dropped and the
    // view is returned detached.
    return ViewDataBinding.<ViewJoinClassCourseNextBinding>inflateInternal(inflater, R.layout.view_join_class_course_next, null, false, component);
  }

  @NonNull
  public static ViewJoinClassCourseNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding created for the view is of another class.
    return (ViewJoinClassCourseNextBinding)bind(component, view, R.layout.view_join_class_course_next);
  }
}
