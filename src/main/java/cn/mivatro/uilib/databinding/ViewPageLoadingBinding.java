package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the view_page_loading layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewPageLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImg;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ViewPageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImg = loadingImg;
  }

  @NonNull
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. The component may be null, and it is
    // passed on as an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_page_loading, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated view is added to
    // root.
    return ViewDataBinding.<ViewPageLoadingBinding>inflateInternal(inflater, R.layout.view_page_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_page_loading, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // turned into layout params here.
    return ViewDataBinding.<ViewPageLoadingBinding>inflateInternal(inflater, R.layout.view_page_loading, null, false, component);
  }

  public static ViewPageLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewPageLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_page_loading, because bind looks the
    // binding up by that layout id.
    return (ViewPageLoadingBinding)bind(component, view, R.layout.view_page_loading);
  }
}
