/*
 * Gives typed access to a cover image and two text views in the view_text_book_detail_my_list_item
 * layout, built by inflating that layout or by wrapping a view already inflated from it. Overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * overload that takes one. Each path then passes the layout resource id to ViewDataBinding, which
 * returns the concrete binding for this layout.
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

public abstract class ViewTextBookDetailMyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView teaName;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is coverImg, teaName, title, so the subclass must pass the views in that
   * order, whatever their order in the layout.
   */
  protected ViewTextBookDetailMyListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImg, TextView teaName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.teaName = teaName;
    this.title = title;
  }

  @NonNull
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree
    // becomes its child.
    return ViewDataBinding.<ViewTextBookDetailMyListItemBinding>inflateInternal(inflater, R.layout.view_text_book_detail_my_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree is detached and its root gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewTextBookDetailMyListItemBinding>inflateInternal(inflater, R.layout.view_text_book_detail_my_list_item, null, false, component);
  }

  public static ViewTextBookDetailMyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBookDetailMyListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses any binding already stored on the view; otherwise a new binding is created for this
    // layout id.
    return (ViewTextBookDetailMyListItemBinding)bind(component, view, R.layout.view_text_book_detail_my_list_item);
  }
}
