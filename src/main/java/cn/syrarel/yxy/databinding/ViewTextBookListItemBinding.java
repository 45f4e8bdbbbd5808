/*
 * Declares the binding type for view_text_book_list_item, which holds eight public final view
 * fields assigned once by the constructor: an ImageView cover, two LinearLayouts and five
 * TextViews. Static inflate overloads build the layout and its binding, and bind overloads wrap a
 * view that is already inflated. Both hand the layout id to the library's inflateInternal or bind,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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

import cn.syrarel.yxy.R;

/**
 * Binding for view_text_book_list_item: the views with ids, no variables.
 */
public abstract class ViewTextBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView limit;

  @NonNull
  public final LinearLayout linStu;

  @NonNull
  public final LinearLayout linTea;

  @NonNull
  public final TextView previewTextBook;

  @NonNull
  public final TextView progressScore;

  @NonNull
  public final TextView titleStu;

  @NonNull
  public final TextView titleTea;

  /**
   * Arguments are in alphabetical field order; a subclass must pass its views in this order, since
   * linStu and linTea, or any two of the five TextViews, can be swapped without a cast failing.
   */
  protected ViewTextBookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView limit, LinearLayout linStu, LinearLayout linTea, TextView previewTextBook, TextView progressScore, TextView titleStu, TextView titleTea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.limit = limit;
    this.linStu = linStu;
    this.linTea = linTea;
    this.previewTextBook = previewTextBook;
    this.progressScore = progressScore;
    this.titleStu = titleStu;
    this.titleTea = titleTea;
  }

  @NonNull
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params only and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewTextBookListItemBinding>inflateInternal(inflater, R.layout.view_text_book_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, LayoutInflater drops the layout root's own layout params, so the caller's
    // container decides them when the view is added.
    return ViewDataBinding.<ViewTextBookListItemBinding>inflateInternal(inflater, R.layout.view_text_book_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTextBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts to this type, so view must be the root of view_text_book_list_item.
    return (ViewTextBookListItemBinding)bind(bindingComponent, view, R.layout.view_text_book_list_item);
  }
}
