/*
 * Exposes the views with ids in view_course_viewpager as final typed fields: the list inside its
 * refresh container, plus loading, reminder and search widgets. It also provides the static
 * factories that produce the binding. The inflate overloads load R.layout.view_course_viewpager
 * through ViewDataBinding.inflateInternal, with or without a parent, and bind wraps a tree that is
 * already inflated. In both cases a concrete subclass supplies the views to the protected
 * constructor.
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
import cn.mivatro.uilib.view.SearchView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

/**
 * Binding for view_course_viewpager: coursesListView, loadingView, refreshLayout, remindView, rlSearch.
 */
public abstract class ViewCourseViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * This is the SearchView from the mivatro UI library, not android.widget.SearchView, and it is
   * stored under the name rlSearch.
   */
  @NonNull
  public final SearchView rlSearch;

  /**
   * All five parameter types differ, so a view passed in the wrong position does not compile.
   */
  protected ViewCourseViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView,
      PageLoadingView loadingView,
      SmartRefreshLayout refreshLayout,
      RemindView remindView,
      SearchView rlSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.rlSearch = rlSearch;
  }

  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ViewCourseViewpagerBinding>inflateInternal(inflater, R.layout.view_course_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and false, so the tree is left detached.
    return ViewDataBinding.<ViewCourseViewpagerBinding>inflateInternal(inflater, R.layout.view_course_viewpager, null, false, component);
  }

  @NonNull
  public static ViewCourseViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a plain ViewDataBinding for the
    // given layout id.
    return (ViewCourseViewpagerBinding)bind(component, view, R.layout.view_course_viewpager);
  }
}
