/*
 * Exposes the clear-book layout's course ListView and RemindView as public final fields, set once
 * through the protected constructor by a concrete subclass. Every inflate overload ends in
 * inflateInternal with R.layout.view_clear_book. The overloads differ only in parent, attach flag
 * and component, and the ones without a component pass DataBindingUtil's default. The bind pair
 * wraps a view that is already inflated instead of creating one.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

public abstract class ViewClearBookBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final RemindView remindView;

  /**
   * The field count is the number of observable fields the subclass watches, and the subclass
   * shown passes 0.
   */
  protected ViewClearBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView, RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload, so the root and attach rules are the same for both.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewClearBookBinding>inflateInternal(inflater, R.layout.view_clear_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is detached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ViewClearBookBinding>inflateInternal(inflater, R.layout.view_clear_book, null, false, component);
  }

  public static ViewClearBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewClearBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_clear_book inflation, because the result is cast to this
    // type.
    return (ViewClearBookBinding)bind(component, view, R.layout.view_clear_book);
  }
}
