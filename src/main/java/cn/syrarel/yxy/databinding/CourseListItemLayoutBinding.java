/*
 * Defines the typed handle for course_list_item_layout. It exposes eight views as public final
 * fields: a cover image, title, status, teacher name, class and student counts, and the two
 * LinearLayout groups that contain them. No bindable variables are declared, so the binding only
 * gives direct access to views. The static inflate and bind overloads all pass this layout id to
 * the data binding library, which constructs the concrete subclass with the views it located.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class CourseListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classSize;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout stuLinear;

  @NonNull
  public final TextView studentSize;

  @NonNull
  public final LinearLayout teaLinear;

  @NonNull
  public final TextView teaName;

  @NonNull
  public final TextView title;

  /**
   * Receives the views in the order the library supplies them and keeps them as final references
   * for the binding's lifetime.
   */
  protected CourseListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classSize, ImageView coverImg, TextView status, LinearLayout stuLinear,
      TextView studentSize, LinearLayout teaLinear, TextView teaName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classSize = classSize;
    this.coverImg = coverImg;
    this.status = status;
    this.stuLinear = stuLinear;
    this.studentSize = studentSize;
    this.teaLinear = teaLinear;
    this.teaName = teaName;
    this.title = title;
  }

  /**
   * Default-component form; attachToRoot false lets root supply layout params without adding the
   * row to it.
   */
  @NonNull
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListItemLayoutBinding>inflateInternal(inflater, R.layout.course_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root have no parent to apply them.
   */
  @NonNull
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseListItemLayoutBinding>inflateInternal(inflater, R.layout.course_list_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from course_list_item_layout; the two-argument form casts the
   * library's result to this type.
   */
  @NonNull
  public static CourseListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseListItemLayoutBinding)bind(component, view, R.layout.course_list_item_layout);
  }
}
