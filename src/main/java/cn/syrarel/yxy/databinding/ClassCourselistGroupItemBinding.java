/*
 * Declares the binding type for the class_courselist_group_item row and exposes a group ImageView,
 * a group TextView and a plain View named line as final fields. Static factories inflate
 * class_courselist_group_item or bind an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that call the library.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ClassCourselistGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupTitle;

  /**
   * line is typed as a plain View, so only View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View line;

  /**
   * Parameter order fixes which view lands in which field, so the subclass must pass image, title
   * and line in exactly this order.
   */
  protected ClassCourselistGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView groupImg, TextView groupTitle, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImg = groupImg;
    this.groupTitle = groupTitle;
    this.line = line;
  }

  @NonNull
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassCourselistGroupItemBinding>inflateInternal(inflater, R.layout.class_courselist_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ClassCourselistGroupItemBinding>inflateInternal(inflater, R.layout.class_courselist_group_item, null, false, component);
  }

  @NonNull
  public static ClassCourselistGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to class_courselist_group_item.
    return (ClassCourselistGroupItemBinding)bind(component, view, R.layout.class_courselist_group_item);
  }
}
