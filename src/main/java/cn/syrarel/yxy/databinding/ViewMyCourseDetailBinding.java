/*
 * Holds typed references to four views of view_my_course_detail: an expiry notice, a
 * pull-to-refresh scroll container, a list view and a title bar. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from it, and both return a concrete subclass that supplies the views to the
 * protected constructor. The TopRemindView and pull-to-refresh types come from a UI library, and
 * TitleView comes from this app's widget package.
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

import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshScrollView;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for view_my_course_detail: the textbook detail with its chapter list, under a title bar and an expiry notice.
 */
public abstract class ViewMyCourseDetailBinding extends ViewDataBinding {
  /**
   * The fields are final and are assigned once in the constructor, in declaration order.
   */
  @NonNull
  public final TopRemindView courseDateEndLayout;

  /**
   * The pull-to-refresh scroll container; the list view is a separate field.
   */
  @NonNull
  public final PullToRefreshScrollView courseDetailScollview;

  @NonNull
  public final ListView coursedetailListview;

  @NonNull
  public final TitleView titleView;

  /**
   * The subclass must pass the views in this parameter order. super runs before any field
   * assignment.
   */
  protected ViewMyCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TopRemindView courseDateEndLayout, PullToRefreshScrollView courseDetailScollview, ListView coursedetailListview, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDateEndLayout = courseDateEndLayout;
    this.courseDetailScollview = courseDetailScollview;
    this.coursedetailListview = coursedetailListview;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the new view to root, and false keeps it detached while using root
    // for layout parameters. The binding is returned in both cases.
    return ViewDataBinding.<ViewMyCourseDetailBinding>inflateInternal(inflater, R.layout.view_my_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means layout attributes that need one are not applied until the caller adds
    // the view.
    return ViewDataBinding.<ViewMyCourseDetailBinding>inflateInternal(inflater, R.layout.view_my_course_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMyCourseDetailBinding bind(@NonNull View view) {
    // This is the only bind(View) here marked NonNull; the result comes from the overload below
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyCourseDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts to this type; a view inflated from some other layout fails here.
    return (ViewMyCourseDetailBinding)bind(bindingComponent, view, R.layout.view_my_course_detail);
  }
}
