/*
 * Wraps the view_tab_button layout with final fields for its image, text and redPoint views and
 * with static methods that inflate the layout or bind an existing root. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * call the library's inflateInternal or bind with this layout's id.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for the view_tab_button layout: a bottom tab: its icon, label and red point; no bindable
 * variables.
 */
public abstract class ViewTabButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so without a cast only View methods such as visibility are available on
   * it.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView text;

  /**
   * The subclass supplies image, redPoint and text from bindings slots 1, 3 and 2.
   */
  protected ViewTabButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View redPoint, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.redPoint = redPoint;
    this.text = text;
  }

  @NonNull
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabButtonBinding>inflateInternal(inflater, R.layout.view_tab_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returned detached, with no parent layout params, until the caller adds it.
    return ViewDataBinding.<ViewTabButtonBinding>inflateInternal(inflater, R.layout.view_tab_button, null, false, component);
  }

  public static ViewTabButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of view_tab_button, or the cast fails.
    return (ViewTabButtonBinding)bind(component, view, R.layout.view_tab_button);
  }
}
