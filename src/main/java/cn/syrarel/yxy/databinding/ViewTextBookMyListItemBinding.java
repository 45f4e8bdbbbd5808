/*
 * Declares the typed view fields of view_text_book_my_list_item and the static entry points that
 * produce a binding for it. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to a component-taking form. That form either inflates the layout through
 * inflateInternal or, in bind, resolves a binding for a view that is already inflated. The three
 * final view fields are set only by the constructor, which a subclass calls with the views it
 * located.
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
 * Binding for view_text_book_my_list_item: the views with ids, no variables.
 */
public abstract class ViewTextBookMyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments arrive in the order
   * cover, limit, title and are stored unchanged.
   */
  protected ViewTextBookMyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView limit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.limit = limit;
    this.title = title;
  }

  @NonNull
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new row is added to root. With false, root only supplies layout
    // parameters, if it is non-null.
    return ViewDataBinding.<ViewTextBookMyListItemBinding>inflateInternal(inflater, R.layout.view_text_book_my_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned row is detached and its root's layout
    // parameters from the XML are not applied.
    return ViewDataBinding.<ViewTextBookMyListItemBinding>inflateInternal(inflater, R.layout.view_text_book_my_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookMyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookMyListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for view under this layout id and narrows it to this type.
    return (ViewTextBookMyListItemBinding)bind(bindingComponent, view, R.layout.view_text_book_my_list_item);
  }
}
