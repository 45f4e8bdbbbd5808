/*
 * Declares the binding type for the class_courselist layout and exposes its title bar and
 * ClassCourseListView as final fields. The overloads without a component argument hand
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call the library with
 * R.layout.class_courselist and cast the result to this type.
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
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassCourseListView;

public abstract class ClassCourselistBinding extends ViewDataBinding {
  @NonNull
  public final ClassCourseListView classCourseListView;

  @NonNull
  public final TitleView titleView;

  /**
   * Receives views that the concrete subclass has already looked up; this constructor only stores
   * them.
   */
  protected ClassCourselistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassCourseListView classCourseListView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourseListView = classCourseListView;
    this.titleView = titleView;
  }

  @NonNull
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, while false only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassCourselistBinding>inflateInternal(inflater, R.layout.class_courselist, root, attachToRoot, component);
  }

  @NonNull
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to place the root view into a container itself.
    return ViewDataBinding.<ClassCourselistBinding>inflateInternal(inflater, R.layout.class_courselist, null, false, component);
  }

  @NonNull
  public static ClassCourselistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from the class_courselist layout.
    return (ClassCourselistBinding)bind(component, view, R.layout.class_courselist);
  }
}
