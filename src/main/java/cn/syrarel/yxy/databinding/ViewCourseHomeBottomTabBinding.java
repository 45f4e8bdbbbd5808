/*
 * Holds the four tab containers of the course home bottom bar as public RelativeLayout fields. A
 * subclass locates them and passes them once through the protected constructor. Callers get an
 * instance through the static inflate and bind helpers, which all pass
 * R.layout.view_course_home_bottom_tab to the library. Overloads without a component argument
 * supply DataBindingUtil's default component, and the deprecated forms take it as a plain Object.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_course_home_bottom_tab: tabFirst, tabFourth, tabSecond, tabThird.
 */
public abstract class ViewCourseHomeBottomTabBinding extends ViewDataBinding {
  /**
   * Each tab field is final and set once in the constructor, so it can be read as soon as inflate
   * or bind returns.
   */
  @NonNull
  public final RelativeLayout tabFirst;

  @NonNull
  public final RelativeLayout tabFourth;

  @NonNull
  public final RelativeLayout tabSecond;

  @NonNull
  public final RelativeLayout tabThird;

  /**
   * Parameters run first, fourth, second, third, which is alphabetical by name, not tab position;
   * a subclass must match each argument to its name, not its place in the bar.
   */
  protected ViewCourseHomeBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tabFirst,
      RelativeLayout tabFourth,
      RelativeLayout tabSecond,
      RelativeLayout tabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFirst = tabFirst;
    this.tabFourth = tabFourth;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
  }

  @NonNull
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding built for it.
    return ViewDataBinding.<ViewCourseHomeBottomTabBinding>inflateInternal(inflater, R.layout.view_course_home_bottom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form for the no-parent case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ViewCourseHomeBottomTabBinding>inflateInternal(inflater, R.layout.view_course_home_bottom_tab, null, false, component);
  }

  @NonNull
  public static ViewCourseHomeBottomTabBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeBottomTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's general result for the layout id is cast to this type.
    return (ViewCourseHomeBottomTabBinding)bind(component, view, R.layout.view_course_home_bottom_tab);
  }
}
