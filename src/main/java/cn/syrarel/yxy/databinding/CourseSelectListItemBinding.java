/*
 * Abstract binding for course_select_list_item that exposes an ImageView, a TextView and a
 * LinearLayout from that layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.course_select_list_item. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(). The runtime supplies the
 * concrete subclass, so instances come only from these factories.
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

/**
 * Binding for course_select_list_item: the views with ids, no variables.
 */
public abstract class CourseSelectListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView classCourseName;

  @NonNull
  public final LinearLayout courseSelectChild;

  /**
   * Parameter order is image, name text, then container. A subclass must pass its array slots in
   * this order, or the fields receive the wrong views.
   */
  protected CourseSelectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkView, TextView classCourseName, LinearLayout courseSelectChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.classCourseName = classCourseName;
    this.courseSelectChild = courseSelectChild;
  }

  @NonNull
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CourseSelectListItemBinding>inflateInternal(inflater, R.layout.course_select_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so container layout parameters are not applied to the root element.
    return ViewDataBinding.<CourseSelectListItemBinding>inflateInternal(inflater, R.layout.course_select_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static CourseSelectListItemBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from course_select_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CourseSelectListItemBinding)bind(bindingComponent, view, R.layout.course_select_list_item);
  }
}
