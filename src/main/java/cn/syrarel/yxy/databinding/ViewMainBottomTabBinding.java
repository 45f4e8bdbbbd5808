package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.TabButton;

/**
 * Base binding for the view_main_bottom_tab layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewMainBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final TabButton tabFirst;

  @NonNull
  public final TabButton tabSecond;

  @NonNull
  public final TabButton tabThird;

  /**
   * Argument order matches the subclass, which passes slots 1, 2 and 3 as the first, second and
   * third tab.
   */
  protected ViewMainBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabButton tabFirst,
      TabButton tabSecond,
      TabButton tabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
  }

  @NonNull
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_main_bottom_tab, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewMainBottomTabBinding>inflateInternal(inflater, R.layout.view_main_bottom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_main_bottom_tab, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view comes back detached.
    return ViewDataBinding.<ViewMainBottomTabBinding>inflateInternal(inflater, R.layout.view_main_bottom_tab, null, false, component);
  }

  public static ViewMainBottomTabBinding bind(@NonNull View view) {
    // Uses the same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewMainBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_main_bottom_tab layout; the cast assumes that layout
    // builds this type.
    return (ViewMainBottomTabBinding)bind(component, view, R.layout.view_main_bottom_tab);
  }
}
