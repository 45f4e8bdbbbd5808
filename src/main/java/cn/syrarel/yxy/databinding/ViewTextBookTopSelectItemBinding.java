/*
 * Declares the typed fields for the LinearLayout and the TextView of
 * view_text_book_top_select_item. It also declares the static entry points that yield a binding
 * for that layout. The overloads without a component insert DataBindingUtil's default component
 * and forward to the component-taking forms. Those forms inflate through inflateInternal or, in
 * bind, resolve the binding of a view that is already inflated. linear and name are final and set
 * once by the constructor from views a subclass located.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_text_book_top_select_item: the views with ids, no variables.
 */
public abstract class ViewTextBookTopSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  /**
   * The views are taken in the order linear, name and stored unchanged; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ViewTextBookTopSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linear, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.name = name;
  }

  @NonNull
  public static ViewTextBookTopSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root. Otherwise a non-null root only gives it
    // layout parameters.
    return ViewDataBinding.<ViewTextBookTopSelectItemBinding>inflateInternal(inflater, R.layout.view_text_book_top_select_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, so the caller must add the returned view itself.
    return ViewDataBinding.<ViewTextBookTopSelectItemBinding>inflateInternal(inflater, R.layout.view_text_book_top_select_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopSelectItemBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for view under this layout id and narrows it to this type.
    return (ViewTextBookTopSelectItemBinding)bind(bindingComponent, view, R.layout.view_text_book_top_select_item);
  }
}
