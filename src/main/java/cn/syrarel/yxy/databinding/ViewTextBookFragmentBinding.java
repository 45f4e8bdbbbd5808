/*
 * Gives typed access to the six views of the view_text_book_fragment layout: a top view, a top
 * remind view, a refresh layout, a recycler view, a remind view and a page loading view. It builds
 * that access by inflating the layout or by wrapping a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to the overload that takes
 * one. The component-taking overloads give the layout id to ViewDataBinding, which creates the
 * concrete binding.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopView;
import cn.syrarel.yxy.view.RemindView;

public abstract class ViewTextBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TopRemindView topRemind;

  @NonNull
  public final TextBookTopView topView;

  /**
   * The parameters follow the alphabetical field order from loadingView to topView, not the order
   * of the views in the layout, so a subclass must map each view to its matching parameter.
   */
  protected ViewTextBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageLoadingView loadingView, RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout, RemindView remindView, TopRemindView topRemind,
      TextBookTopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.topRemind = topRemind;
    this.topView = topView;
  }

  @NonNull
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which requires the caller to supply a parent group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the inflated tree a child of root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewTextBookFragmentBinding>inflateInternal(inflater, R.layout.view_text_book_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree whose root has no parent layout parameters.
    return ViewDataBinding.<ViewTextBookFragmentBinding>inflateInternal(inflater, R.layout.view_text_book_fragment, null, false, component);
  }

  public static ViewTextBookFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what the two-argument bind gives for that
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBookFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already holds a binding, that instance comes back instead of a new one.
    return (ViewTextBookFragmentBinding)bind(component, view, R.layout.view_text_book_fragment);
  }
}
