package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;
import cn.mivatro.uilib.vo.TitleIconVO;

/**
 * Base binding for the apps_item_view layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class AppsItemViewBinding extends ViewDataBinding {
  /**
   * Holds the view with id app_icon from the apps_item_view layout.
   */
  @NonNull
  public final ImageView appIcon;

  @Bindable
  protected TitleIconVO mTitleIconVO;

  protected AppsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setTitleIconVO(@Nullable TitleIconVO titleIconVO);

  @Nullable
  public TitleIconVO getTitleIconVO() {
    return mTitleIconVO;
  }

  @NonNull
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.apps_item_view, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AppsItemViewBinding>inflateInternal(inflater, R.layout.apps_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.apps_item_view, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root view unattached; the caller adds it.
    return ViewDataBinding.<AppsItemViewBinding>inflateInternal(inflater, R.layout.apps_item_view, null, false, component);
  }

  public static AppsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AppsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an apps_item_view layout for this cast to hold.
    return (AppsItemViewBinding)bind(component, view, R.layout.apps_item_view);
  }
}
