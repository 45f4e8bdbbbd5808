/*
 * Exposes four views of the book-cache row, a size TextView, a cover ImageView, a plain View named
 * line and a name TextView, as public final fields. The protected constructor takes them in
 * alphabetical order, which need not match the slot order the subclass reads from. The inflate
 * overloads all end in inflateInternal with R.layout.view_clear_book_cache, and those without a
 * component use DataBindingUtil's default. bind wraps a view that is already inflated.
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

public abstract class ViewClearBookCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView cachedSize;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * The parameters are alphabetical, so a subclass has to pass its slots in that order, not in
   * layout order.
   */
  protected ViewClearBookCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cachedSize, ImageView cover, View line, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cachedSize = cachedSize;
    this.cover = cover;
    this.line = line;
    this.name = name;
  }

  @NonNull
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds nothing of its own and just supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used for layout parameters, but the row is not
    // added to it.
    return ViewDataBinding.<ViewClearBookCacheBinding>inflateInternal(inflater, R.layout.view_clear_book_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the row has no parent-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ViewClearBookCacheBinding>inflateInternal(inflater, R.layout.view_clear_book_cache, null, false, component);
  }

  public static ViewClearBookCacheBinding bind(@NonNull View view) {
    // Uses the default component, just as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewClearBookCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view has to come from view_clear_book_cache.
    return (ViewClearBookCacheBinding)bind(component, view, R.layout.view_clear_book_cache);
  }
}
