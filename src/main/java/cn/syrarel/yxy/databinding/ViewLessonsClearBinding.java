/*
 * Exposes an ExpandableListInScrollView and five text views from view_lessons_clear, with static
 * factories to inflate that layout or bind an existing view. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with this layout id. The fields are final and set only in the protected
 * constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.views.ExpandableListInScrollView;

/**
 * Binding for view_lessons_clear: the views with ids, no variables.
 */
public abstract class ViewLessonsClearBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListInScrollView listview;

  @NonNull
  public final TextView loadedNum;

  @NonNull
  public final TextView loadedSize;

  @NonNull
  public final TextView loadedUnit;

  @NonNull
  public final TextView phoneSpace;

  @NonNull
  public final TextView phoneSpaceUnit;

  /**
   * Argument order matters: the subclass passes the list first and then the five text views in
   * this order, and a swapped pair of text views would still compile since they share a type.
   */
  protected ViewLessonsClearBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListInScrollView listview, TextView loadedNum, TextView loadedSize, TextView loadedUnit, TextView phoneSpace, TextView phoneSpaceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loadedNum = loadedNum;
    this.loadedSize = loadedSize;
    this.loadedUnit = loadedUnit;
    this.phoneSpace = phoneSpace;
    this.phoneSpaceUnit = phoneSpaceUnit;
  }

  @NonNull
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and a
    // null root is allowed.
    return ViewDataBinding.<ViewLessonsClearBinding>inflateInternal(inflater, R.layout.view_lessons_clear, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout root's XML layout parameters are not applied and the
    // result is detached.
    return ViewDataBinding.<ViewLessonsClearBinding>inflateInternal(inflater, R.layout.view_lessons_clear, null, false, bindingComponent);
  }

  @NonNull
  public static ViewLessonsClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLessonsClearBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding created for this view is of another class.
    return (ViewLessonsClearBinding)bind(bindingComponent, view, R.layout.view_lessons_clear);
  }
}
