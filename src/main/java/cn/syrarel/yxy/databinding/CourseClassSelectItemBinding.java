/*
 * Defines the typed handle for one course class selection row built from course_class_select_item.
 * It exposes four views as public final fields: a check box, a class name text view, a divider
 * view and the root RelativeLayout as courseSelectChild. There are no bindable variables, so the
 * binding only locates views. The static inflate and bind factories pass the layout id to the data
 * binding library, which constructs the concrete subclass with those views.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class CourseClassSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView className;

  @NonNull
  public final RelativeLayout courseSelectChild;

  @NonNull
  public final View line;

  /**
   * Stores the views the library located; nothing here reads or writes their content.
   */
  protected CourseClassSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check, TextView className, RelativeLayout courseSelectChild,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.className = className;
    this.courseSelectChild = courseSelectChild;
    this.line = line;
  }

  /**
   * Default-component form; with attachToRoot false, root only supplies layout params for the row.
   */
  @NonNull
  public static CourseClassSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseClassSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseClassSelectItemBinding>inflateInternal(inflater, R.layout.course_class_select_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root have no parent to apply them.
   */
  @NonNull
  public static CourseClassSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseClassSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseClassSelectItemBinding>inflateInternal(inflater, R.layout.course_class_select_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from course_class_select_item; the two-argument form casts the
   * library's result to this type.
   */
  @NonNull
  public static CourseClassSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseClassSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseClassSelectItemBinding)bind(component, view, R.layout.course_class_select_item);
  }
}
