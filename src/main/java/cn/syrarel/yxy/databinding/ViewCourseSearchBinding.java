/*
 * Declares typed handles for the views with ids in R.layout.view_course_search, and the static
 * factories that create or attach them. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.inflateInternal with this
 * layout id, while bind wraps a view tree that already exists. A concrete subclass such as
 * ViewCourseSearchBindingImpl finds the four views and passes them to the protected constructor,
 * after which the final fields do not change.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;

/**
 * Binding for view_course_search: coursesListView, editText, refreshLayout, searchCancel.
 */
public abstract class ViewCourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchCancel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ViewCourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView,
      EditText editText,
      SmartRefreshLayout refreshLayout,
      TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.editText = editText;
    this.refreshLayout = refreshLayout;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it; with true it is added.
    return ViewDataBinding.<ViewCourseSearchBinding>inflateInternal(inflater, R.layout.view_course_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<ViewCourseSearchBinding>inflateInternal(inflater, R.layout.view_course_search, null, false, component);
  }

  @NonNull
  public static ViewCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a plain ViewDataBinding for the
    // layout id.
    return (ViewCourseSearchBinding)bind(component, view, R.layout.view_course_search);
  }
}
