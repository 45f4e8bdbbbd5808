/*
 * Holds the two views with ids in view_course_select_grid_item, an ImageView and a TextView, and
 * offers static factories that inflate the layout or bind an existing tree. Each overload resolves
 * to ViewDataBinding.inflateInternal or bind with this layout id, and uses DataBindingUtil's
 * default component when none is given. The concrete subclass passes the views it finds to the
 * protected constructor.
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

/**
 * Binding for view_course_select_grid_item: the views with ids, no variables.
 */
public abstract class ViewCourseSelectGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clickSpace;

  @NonNull
  public final TextView text;

  /**
   * The subclass passes clickSpace first and text second, which follows this parameter order
   * rather than their slot numbers 2 and 1.
   */
  protected ViewCourseSelectGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clickSpace, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSpace = clickSpace;
    this.text = text;
  }

  @NonNull
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the item is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewCourseSelectGridItemBinding>inflateInternal(inflater, R.layout.view_course_select_grid_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the item gets no layout params from a container and stays detached.
    return ViewDataBinding.<ViewCourseSelectGridItemBinding>inflateInternal(inflater, R.layout.view_course_select_grid_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCourseSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectGridItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast turns the generic binding returned by ViewDataBinding.bind into this type.
    return (ViewCourseSelectGridItemBinding)bind(bindingComponent, view, R.layout.view_course_select_grid_item);
  }
}
