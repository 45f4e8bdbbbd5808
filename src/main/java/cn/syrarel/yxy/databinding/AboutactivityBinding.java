/*
 * Holds typed references to the two views of the aboutactivity layout, plus static factories that
 * either inflate that layout or wrap a view tree that already holds it. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.aboutactivity. A concrete subclass fills the final fields once, through the protected
 * constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public abstract class AboutactivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutMainLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Because the class is abstract, instances come only through a subclass, which passes in views
   * it has already looked up. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AboutactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutMainLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMainLayout = aboutMainLayout;
    this.titleView = titleView;
  }

  /**
   * With a non-null parent, the inflater resolves the inflated root's layout params against root,
   * and attachToRoot decides whether the new tree is also added to root.
   */
  @NonNull
  public static AboutactivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.aboutactivity, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AboutactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutactivityBinding>inflateInternal(inflater, R.layout.aboutactivity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached and the
   * caller must place binding.getRoot() itself.
   */
  @NonNull
  public static AboutactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.aboutactivity, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AboutactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutactivityBinding>inflateInternal(inflater, R.layout.aboutactivity, null, false, component);
  }

  /**
   * Wraps an existing hierarchy inflated from R.layout.aboutactivity instead of inflating a new
   * one; the untyped result of ViewDataBinding.bind is cast to this class.
   */
  public static AboutactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AboutactivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutactivityBinding)bind(component, view, R.layout.aboutactivity);
  }
}
