/*
 * Static entry points for the view_top_select layout: inflate into a given parent, inflate
 * standalone, or bind an already inflated view, each returning the binding cast to this type with
 * its img and text fields set. The overloads without a component pass DataBindingUtil's default
 * one on to the deprecated overloads, which do the work.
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
 * Binding for the view_top_select layout: the drop-down header's text and arrow; no bindable
 * variables.
 */
public abstract class ViewTopSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  protected ViewTopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.text = text;
  }

  @NonNull
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ViewTopSelectBinding>inflateInternal(inflater, R.layout.view_top_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewTopSelectBinding>inflateInternal(inflater, R.layout.view_top_select, null, false, component);
  }

  public static ViewTopSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_top_select.
    return (ViewTopSelectBinding)bind(component, view, R.layout.view_top_select);
  }
}
