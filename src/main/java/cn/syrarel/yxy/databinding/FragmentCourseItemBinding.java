/*
 * Exposes the single CourseViewPagerItemView of the fragment_course_item layout and offers static
 * factories that inflate that layout or bind a root that already exists. All paths pass
 * R.layout.fragment_course_item to the data binding library. The library creates the concrete
 * subclass and feeds the view it found to the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.CourseViewPagerItemView;

/**
 * Binding for fragment_course_item: courseItemView.
 */
public abstract class FragmentCourseItemBinding extends ViewDataBinding {
  /**
   * Fixed at construction; the generated subclass takes it from bindings slot 1.
   */
  @NonNull
  public final CourseViewPagerItemView courseItemView;

  protected FragmentCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseViewPagerItemView courseItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseItemView = courseItemView;
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies the layout params; attachToRoot decides whether the tree
    // is added to it.
    return ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, R.layout.fragment_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached until the caller places it.
    return ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, R.layout.fragment_course_item, null, false, component);
  }

  @NonNull
  public static FragmentCourseItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_course_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseItemBinding)bind(component, view, R.layout.fragment_course_item);
  }
}
