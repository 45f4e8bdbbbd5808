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
 * Base binding for the web_connect_fail_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class WebConnectFailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView refreshPageButton;

  /**
   * One view only. The 0 local fields means nothing observable is tracked.
   */
  protected WebConnectFailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshPageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshPageButton = refreshPageButton;
  }

  @NonNull
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.web_connect_fail_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root there is no parent, and attachToRoot is ignored.
    return ViewDataBinding.<WebConnectFailLayoutBinding>inflateInternal(inflater, R.layout.web_connect_fail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.web_connect_fail_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached, and its root layout_ attributes have no parent to resolve against.
    return ViewDataBinding.<WebConnectFailLayoutBinding>inflateInternal(inflater, R.layout.web_connect_fail_layout, null, false, component);
  }

  /**
   * Unlike the inflate overloads, this has no NonNull annotation on its result.
   */
  public static WebConnectFailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static WebConnectFailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of web_connect_fail_layout, or the cast fails.
    return (WebConnectFailLayoutBinding)bind(component, view, R.layout.web_connect_fail_layout);
  }
}
