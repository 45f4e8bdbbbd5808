/*
 * Gives typed access to the activity_mark_layout tree through one final field, the
 * MarkActivityView, set once in the constructor. Each static inflate or bind overload passes this
 * layout id to ViewDataBinding and gets back an instance of this type. The plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones.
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
import cn.syrarel.yxy.view.MarkActivityView;

/**
 * Binding for activity_mark_layout: the views with ids, no variables.
 */
public abstract class ActivityMarkLayoutBinding extends ViewDataBinding {
  /**
   * Non-null because it is passed in from the inflated tree and never reassigned.
   */
  @NonNull
  public final MarkActivityView markView;

  /**
   * Subclasses supply the view they found. _localFieldCount is the number of observable slots the
   * base class tracks.
   */
  protected ActivityMarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MarkActivityView markView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markView = markView;
  }

  @NonNull
  public static ActivityMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityMarkLayoutBinding>inflateInternal(inflater, R.layout.activity_mark_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityMarkLayoutBinding>inflateInternal(inflater, R.layout.activity_mark_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMarkLayoutBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view's layout is activity_mark_layout.
    return (ActivityMarkLayoutBinding)bind(bindingComponent, view, R.layout.activity_mark_layout);
  }
}
