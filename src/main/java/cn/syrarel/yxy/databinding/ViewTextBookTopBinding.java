/*
 * Declares the typed fields for the five views of view_text_book_top that have ids: an ImageView,
 * two TextViews, a LinearLayout and a RecyclerView. It also declares the static ways to get a
 * binding for that layout. Overloads without a component use DataBindingUtil's default component
 * and forward to the component-taking forms. Those forms either inflate the layout with
 * inflateInternal or resolve the binding of an existing view. The fields are final and set once in
 * the constructor from views that a subclass located.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;

/**
 * Binding for view_text_book_top: the views with ids, no variables.
 */
public abstract class ViewTextBookTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView modify;

  @NonNull
  public final LinearLayout popBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView size;

  /**
   * The views are taken in the order down, modify, popBtn, recyclerView, size and stored as given;
   * a subclass must pass them in this order.
   */
  protected ViewTextBookTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView down, TextView modify, LinearLayout popBtn, RecyclerView recyclerView, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.modify = modify;
    this.popBtn = popBtn;
    this.recyclerView = recyclerView;
    this.size = size;
  }

  @NonNull
  public static ViewTextBookTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<ViewTextBookTopBinding>inflateInternal(inflater, R.layout.view_text_book_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false: the returned view is detached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<ViewTextBookTopBinding>inflateInternal(inflater, R.layout.view_text_book_top, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopBinding bind(@NonNull View view) {
    // Uses the default component so that callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for view under this layout id and casts it to this type.
    return (ViewTextBookTopBinding)bind(bindingComponent, view, R.layout.view_text_book_top);
  }
}
