/*
 * Gives typed access to a text view and a button in the view_text_book_active_item layout, built
 * either by inflating that layout or by wrapping a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. Those overloads, and the component-taking bind, hand the layout
 * resource id to ViewDataBinding, which produces the concrete binding object.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewTextBookActiveItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  /**
   * The subclass passes in both widgets already found in the inflated tree, so the fields need no
   * lookup after construction.
   */
  protected ViewTextBookActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }

  @NonNull
  public static ViewTextBookActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated tree is added under it.
    return ViewDataBinding.<ViewTextBookActiveItemBinding>inflateInternal(inflater, R.layout.view_text_book_active_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree that gets no layout parameters from any
    // parent.
    return ViewDataBinding.<ViewTextBookActiveItemBinding>inflateInternal(inflater, R.layout.view_text_book_active_item, null, false, component);
  }

  public static ViewTextBookActiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBookActiveItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already carries a binding, DataBindingUtil returns that same instance rather
    // than building a second one.
    return (ViewTextBookActiveItemBinding)bind(component, view, R.layout.view_text_book_active_item);
  }
}
