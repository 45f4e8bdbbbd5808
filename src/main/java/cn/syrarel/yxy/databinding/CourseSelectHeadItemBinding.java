/*
 * Abstract binding for course_select_head_item that exposes the head LinearLayout and a GridView
 * from that layout. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * bind with R.layout.course_select_head_item. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come from
 * these factories.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for course_select_head_item: the views with ids, no variables.
 */
public abstract class CourseSelectHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseSelectHead;

  @NonNull
  public final GridView gridView;

  /**
   * CourseSelectHeadItemBindingImpl passes slot 1 as the layout and slot 2 as the grid.
   */
  protected CourseSelectHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout courseSelectHead, GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSelectHead = courseSelectHead;
    this.gridView = gridView;
  }

  @NonNull
  public static CourseSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view becomes a child of root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CourseSelectHeadItemBinding>inflateInternal(inflater, R.layout.course_select_head_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, container layout parameters on the root element are not applied.
    return ViewDataBinding.<CourseSelectHeadItemBinding>inflateInternal(inflater, R.layout.course_select_head_item, null, false, bindingComponent);
  }

  @NonNull
  public static CourseSelectHeadItemBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from course_select_head_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectHeadItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CourseSelectHeadItemBinding)bind(bindingComponent, view, R.layout.course_select_head_item);
  }
}
