/*
 * Exposes a code EditText, a code TextView and a join Button from view_join_class_course, with
 * static factories to inflate the layout or bind an existing view. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. The concrete subclass hands the
 * three views to the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_join_class_course: codeEdit, codeTv, joinBtn.
 */
public abstract class ViewJoinClassCourseBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final Button joinBtn;

  protected ViewJoinClassCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit,
      TextView codeTv,
      Button joinBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeTv = codeTv;
    this.joinBtn = joinBtn;
  }

  @NonNull
  public static ViewJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewJoinClassCourseBinding>inflateInternal(inflater, R.layout.view_join_class_course, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is expected to be a DataBindingComponent or null; it is only passed on here as
    // an Object.
    return ViewDataBinding.<ViewJoinClassCourseBinding>inflateInternal(inflater, R.layout.view_join_class_course, null, false, component);
  }

  @NonNull
  public static ViewJoinClassCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJoinClassCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast fails with ClassCastException if
    // the resulting binding has another class.
    return (ViewJoinClassCourseBinding)bind(component, view, R.layout.view_join_class_course);
  }
}
