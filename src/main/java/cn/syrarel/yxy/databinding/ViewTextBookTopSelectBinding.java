/*
 * Declares the typed fields for the RecyclerView and the plain View called shadow in
 * view_text_book_top_select. It also declares the static ways to obtain a binding for that layout.
 * Each overload without a component substitutes DataBindingUtil's default component and forwards
 * to a component-taking form. That form inflates through inflateInternal or resolves the binding
 * already attached to a view. Both fields are final and assigned once in the constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;

/**
 * Binding for view_text_book_top_select: the views with ids, no variables.
 */
public abstract class ViewTextBookTopSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View shadow;

  /**
   * The views come in the order recyclerView then shadow; a subclass must pass them this way
   * round.
   */
  protected ViewTextBookTopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated view to root. With false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewTextBookTopSelectBinding>inflateInternal(inflater, R.layout.view_text_book_top_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the XML root's layout parameters are not applied.
    return ViewDataBinding.<ViewTextBookTopSelectBinding>inflateInternal(inflater, R.layout.view_text_book_top_select, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookTopSelectBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for view under this layout id and casts it to this type.
    return (ViewTextBookTopSelectBinding)bind(bindingComponent, view, R.layout.view_text_book_top_select);
  }
}
