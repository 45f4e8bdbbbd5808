package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;

/**
 * Base binding for the download_recourse_item_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class DownloadRecourseItemLayoutBinding extends ViewDataBinding {
  /**
   * This layout exposes no views with ids, so the base carries only the component, the root and
   * the field count.
   */
  protected DownloadRecourseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DownloadRecourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.download_recourse_item_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DownloadRecourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is already a child of root on
    // return.
    return ViewDataBinding.<DownloadRecourseItemLayoutBinding>inflateInternal(inflater, R.layout.download_recourse_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadRecourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not turned into LayoutParams, and
    // whoever adds the view must set them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.download_recourse_item_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DownloadRecourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadRecourseItemLayoutBinding>inflateInternal(inflater, R.layout.download_recourse_item_layout, null, false, component);
  }

  /**
   * The view must be the root of a download_recourse_item_layout inflation. A view that is already
   * bound gives back its existing binding.
   */
  public static DownloadRecourseItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static DownloadRecourseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadRecourseItemLayoutBinding)bind(component, view, R.layout.download_recourse_item_layout);
  }
}
