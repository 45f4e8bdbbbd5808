/*
 * Offers static inflate and bind entry points for view_text_book_pc_item. The type exposes no view
 * fields, so callers reach the layout only through getRoot. Overloads without a component supply
 * DataBindingUtil's default component and forward to the component-taking forms. Those forms
 * inflate through inflateInternal or look up the binding of an existing view.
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

/**
 * Binding for view_text_book_pc_item: the views with ids, no variables.
 */
public abstract class ViewTextBookPcItemBinding extends ViewDataBinding {
  /**
   * Takes only the root and the field count, since no child view is exposed.
   */
  protected ViewTextBookPcItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTextBookPcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookPcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates with the given parent; attachToRoot decides whether the new view is added to it or
    // only gets its layout parameters.
    return ViewDataBinding.<ViewTextBookPcItemBinding>inflateInternal(inflater, R.layout.view_text_book_pc_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookPcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookPcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ViewTextBookPcItemBinding>inflateInternal(inflater, R.layout.view_text_book_pc_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookPcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookPcItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for view under this layout id and narrows it to this type.
    return (ViewTextBookPcItemBinding)bind(bindingComponent, view, R.layout.view_text_book_pc_item);
  }
}
