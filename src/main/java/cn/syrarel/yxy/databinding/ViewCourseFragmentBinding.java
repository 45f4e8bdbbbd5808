/*
 * Holds the binding for the course fragment layout, which has no views with ids, so the class
 * exposes no view fields at all. Instances come from the static inflate and bind helpers, which
 * pass R.layout.view_course_fragment to the library. Overloads without a component argument fill
 * in DataBindingUtil's default component, and the deprecated forms take it as a plain Object.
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

/**
 * Binding for view_course_fragment: no views with ids.
 */
public abstract class ViewCourseFragmentBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and observable-field count on to ViewDataBinding.
   */
  protected ViewCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true, returning the
    // binding built for it.
    return ViewDataBinding.<ViewCourseFragmentBinding>inflateInternal(inflater, R.layout.view_course_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, with layout params not
    // resolved against a container.
    return ViewDataBinding.<ViewCourseFragmentBinding>inflateInternal(inflater, R.layout.view_course_fragment, null, false, component);
  }

  @NonNull
  public static ViewCourseFragmentBinding bind(@NonNull View view) {
    // Default-component form of the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the library's result to
    // this type.
    return (ViewCourseFragmentBinding)bind(component, view, R.layout.view_course_fragment);
  }
}
