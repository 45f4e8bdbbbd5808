/*
 * Holds the views of the course home pop content layout: three TextViews and a plain View named
 * shadow. A subclass locates them and passes them once through the protected constructor. Callers
 * get an instance through the static inflate and bind helpers, which all pass
 * R.layout.view_course_home_pop_content to the library. Overloads without a component argument
 * supply DataBindingUtil's default component, and the deprecated forms take it as a plain Object.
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

/**
 * Binding for view_course_home_pop_content: shadow, text1, text2, text3.
 */
public abstract class ViewCourseHomePopContentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Parameters come in name order, shadow first, which differs from the order the subclass's slot
   * table assigns.
   */
  protected ViewCourseHomePopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow,
      TextView text1,
      TextView text2,
      TextView text3) {
    // Passes the component, root and observable-field count to ViewDataBinding before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @NonNull
  public static ViewCourseHomePopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomePopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding built for it.
    return ViewDataBinding.<ViewCourseHomePopContentBinding>inflateInternal(inflater, R.layout.view_course_home_pop_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseHomePopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form for the no-parent case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomePopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, with layout params not
    // resolved against a container.
    return ViewDataBinding.<ViewCourseHomePopContentBinding>inflateInternal(inflater, R.layout.view_course_home_pop_content, null, false, component);
  }

  @NonNull
  public static ViewCourseHomePopContentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomePopContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's general result for the layout id is cast to this type.
    return (ViewCourseHomePopContentBinding)bind(component, view, R.layout.view_course_home_pop_content);
  }
}
