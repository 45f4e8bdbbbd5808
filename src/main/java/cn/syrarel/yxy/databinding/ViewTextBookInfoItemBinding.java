/*
 * Gives typed access to eight views of the view_text_book_info_item layout: two covers, three text
 * views and three relative layouts. It builds that access by inflating the layout or by wrapping a
 * view already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component to the overload that takes one. Those overloads, and the component-taking
 * bind, give the layout id to ViewDataBinding, which produces the concrete binding.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewTextBookInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverTea;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTea;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final RelativeLayout stuRela;

  @NonNull
  public final RelativeLayout teaRela;

  /**
   * The parameters follow alphabetical field order (cover, coverTea, name, nameTea, progress,
   * rela, stuRela, teaRela), so a subclass must pass each view to the parameter with its own name.
   */
  protected ViewTextBookInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, ImageView coverTea, TextView name, TextView nameTea, TextView progress,
      RelativeLayout rela, RelativeLayout stuRela, RelativeLayout teaRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.coverTea = coverTea;
    this.name = name;
    this.nameTea = nameTea;
    this.progress = progress;
    this.rela = rela;
    this.stuRela = stuRela;
    this.teaRela = teaRela;
  }

  @NonNull
  public static ViewTextBookInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload always attaches according to
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false uses a non-null root only for layout
    // parameters.
    return ViewDataBinding.<ViewTextBookInfoItemBinding>inflateInternal(inflater, R.layout.view_text_book_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ViewTextBookInfoItemBinding>inflateInternal(inflater, R.layout.view_text_book_info_item, null, false, component);
  }

  public static ViewTextBookInfoItemBinding bind(@NonNull View view) {
    // Uses the default component and returns the same result as the two-argument bind called with
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBookInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view that already holds a binding returns that instance; otherwise a binding is built for
    // this layout id.
    return (ViewTextBookInfoItemBinding)bind(component, view, R.layout.view_text_book_info_item);
  }
}
