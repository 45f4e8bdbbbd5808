/*
 * Holds the binding for a layout whose single exposed view is a FrameLayout, fragmentContent. A
 * subclass passes that view once through the protected constructor. Callers get an instance
 * through the static inflate and bind helpers, which all pass
 * R.layout.view_course_home_fragment_content to the library. Overloads without a component
 * argument supply DataBindingUtil's default component, and the deprecated forms take it as a plain
 * Object.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_course_home_fragment_content: fragmentContent.
 */
public abstract class ViewCourseHomeFragmentContentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it is ready as soon as inflate or bind returns.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  protected ViewCourseHomeFragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent) {
    // Passes the component, root and observable-field count on to ViewDataBinding before storing
    // the view.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
  }

  @NonNull
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding built for it.
    return ViewDataBinding.<ViewCourseHomeFragmentContentBinding>inflateInternal(inflater, R.layout.view_course_home_fragment_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form for the no-parent case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, with layout params not
    // resolved against a container.
    return ViewDataBinding.<ViewCourseHomeFragmentContentBinding>inflateInternal(inflater, R.layout.view_course_home_fragment_content, null, false, component);
  }

  @NonNull
  public static ViewCourseHomeFragmentContentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeFragmentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's general result for the layout id is cast to this type.
    return (ViewCourseHomeFragmentContentBinding)bind(component, view, R.layout.view_course_home_fragment_content);
  }
}
