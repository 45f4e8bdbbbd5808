/*
 * Abstract binding for course_select_group_item that exposes a LinearLayout container, an
 * ImageView and a TextView from that layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.course_select_group_item. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The runtime supplies the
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
 * Binding for course_select_group_item: the views with ids, no variables.
 */
public abstract class CourseSelectGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseSelectGroup;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupTitle;

  /**
   * Parameter order is container, image, then title. CourseSelectGroupItemBindingImpl passes slots
   * 1, 3 and 2 to match that order.
   */
  protected CourseSelectGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout courseSelectGroup, ImageView groupImg, TextView groupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSelectGroup = courseSelectGroup;
    this.groupImg = groupImg;
    this.groupTitle = groupTitle;
  }

  @NonNull
  public static CourseSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CourseSelectGroupItemBinding>inflateInternal(inflater, R.layout.course_select_group_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so container layout parameters are not applied.
    return ViewDataBinding.<CourseSelectGroupItemBinding>inflateInternal(inflater, R.layout.course_select_group_item, null, false, bindingComponent);
  }

  @NonNull
  public static CourseSelectGroupItemBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from course_select_group_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectGroupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CourseSelectGroupItemBinding)bind(bindingComponent, view, R.layout.course_select_group_item);
  }
}
