/*
 * Gives typed access to the four views of the view_my_text_book layout: a list, a loading view, a
 * refresh layout and a reminder view. Callers get an instance by inflating the layout with one of
 * the inflate overloads, or by wrapping a view that is already inflated with bind. Both paths go
 * through the data binding library, which builds the concrete subclass and passes the views it
 * found into the protected constructor. The view fields are final, so they stay fixed for the life
 * of the binding.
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

public abstract class ViewMyTextBookBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * Only the concrete subclass calls this, with views already found in the inflated tree;
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields it tracks.
   */
  protected ViewMyTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView, PageLoadingView loadingView, SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource against root, attaches it only when
    // attachToRoot is true, and returns the binding built for the new view tree.
    return ViewDataBinding.<ViewMyTextBookBinding>inflateInternal(inflater, R.layout.view_my_text_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates a detached tree, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ViewMyTextBookBinding>inflateInternal(inflater, R.layout.view_my_text_book, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMyTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTextBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library picks the binding class from the layout id passed here, so view must be the root
    // of view_my_text_book for the cast to hold.
    return (ViewMyTextBookBinding)bind(bindingComponent, view, R.layout.view_my_text_book);
  }
}
