/*
 * Exposes the single ImageView of view_text_book_top_item and the static ways to create or find a
 * binding for that layout. Overloads without a component pass DataBindingUtil's default component
 * on to the component-taking forms. Those forms inflate through inflateInternal, or in bind
 * resolve the binding attached to an existing view. imageView is final and set only by the
 * constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_text_book_top_item: the views with ids, no variables.
 */
public abstract class ViewTextBookTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Stores the one view handed in by a subclass after it has mapped the tree.
   */
  protected ViewTextBookTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ViewTextBookTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, a non-null root only provides layout parameters and the view is
    // not added to it.
    return ViewDataBinding.<ViewTextBookTopItemBinding>inflateInternal(inflater, R.layout.view_text_book_top_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ViewTextBookTopItemBinding>inflateInternal(inflater, R.layout.view_text_book_top_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopItemBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for view under this layout id and narrows it to this type.
    return (ViewTextBookTopItemBinding)bind(bindingComponent, view, R.layout.view_text_book_top_item);
  }
}
