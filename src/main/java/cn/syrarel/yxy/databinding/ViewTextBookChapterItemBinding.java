/*
 * Gives typed access to the single TextBookChapterItemView in the view_text_book_chapter_item
 * layout, either by inflating that layout or by wrapping a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component to the overload
 * that takes one. The component-taking overloads give the layout id to ViewDataBinding, which
 * builds the concrete binding.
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
import cn.syrarel.yxy.fragment.textbook.view.TextBookChapterItemView;

public abstract class ViewTextBookChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextBookChapterItemView itemView;

  /**
   * itemView arrives already resolved from the inflated tree, so callers read it directly without
   * searching for it by id.
   */
  protected ViewTextBookChapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextBookChapterItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result under root; false uses root, when given, only for layout
    // parameters.
    return ViewDataBinding.<ViewTextBookChapterItemBinding>inflateInternal(inflater, R.layout.view_text_book_chapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a tree that is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ViewTextBookChapterItemBinding>inflateInternal(inflater, R.layout.view_text_book_chapter_item, null, false, component);
  }

  public static ViewTextBookChapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBookChapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view that already holds a binding gets that same binding back rather than a new one.
    return (ViewTextBookChapterItemBinding)bind(component, view, R.layout.view_text_book_chapter_item);
  }
}
