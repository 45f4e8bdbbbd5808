/*
 * Gives typed access to the views of the view_my_text_book_detail layout: a list, a loading view,
 * a refresh layout and a reminder view. It has the same fields and entry points as the list
 * binding but is tied to a different layout resource. The inflate overloads create the view tree,
 * while bind wraps an existing root. Both go through the data binding library, which builds the
 * concrete subclass and fills the final fields through the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

public abstract class ViewMyTextBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * Called only by the concrete subclass; the views must arrive in this parameter order, since the
   * field types alone do not catch a swap between same-typed arguments.
   */
  protected ViewMyTextBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView, PageLoadingView loadingView, SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_my_text_book_detail against root, attaches it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ViewMyTextBookDetailBinding>inflateInternal(inflater, R.layout.view_my_text_book_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the tree stays detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<ViewMyTextBookDetailBinding>inflateInternal(inflater, R.layout.view_my_text_book_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMyTextBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class the library builds, so view must be
    // the root of view_my_text_book_detail.
    return (ViewMyTextBookDetailBinding)bind(bindingComponent, view, R.layout.view_my_text_book_detail);
  }
}
