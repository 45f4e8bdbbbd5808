/*
 * Exposes the four views of the fragment_tool layout as fields and provides static factories that
 * build the binding, either by inflating that layout or by attaching to a view already inflated
 * from it. The overloads without a component argument add the default binding component and call
 * the deprecated long forms. Those long forms pass the fragment_tool layout id to the data binding
 * library. The concrete subclass constructor then fills the fields, so callers reach the loading
 * view, the list, the refresh container and the remind view without looking them up.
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
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

public abstract class FragmentToolBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once, by the constructor, from views already found in
   * the inflated tree.
   */
  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageLoadingView loadingView, RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout, RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies the layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout attributes are not turned into layout
    // parameters, so the container the caller later adds the view to decides them.
    return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, null, false, component);
  }

  public static FragmentToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a fragment_tool tree.
    return (FragmentToolBinding)bind(component, view, R.layout.fragment_tool);
  }
}
