package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.NoScrollGridView;
import cn.mivatro.uilib.R;

/**
 * Base binding for the apps_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class AppsLayoutBinding extends ViewDataBinding {
  /**
   * Holds the view with id title in the apps_layout layout; setTitle writes its text.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds the view with id apps_gridview. No binding expression writes to it.
   */
  @NonNull
  public final NoScrollGridView appsGridview;

  @Bindable
  protected String mTitle;

  protected AppsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      NoScrollGridView appsGridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.appsGridview = appsGridview;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.apps_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AppsLayoutBinding>inflateInternal(inflater, R.layout.apps_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.apps_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root view unattached; the caller adds it.
    return ViewDataBinding.<AppsLayoutBinding>inflateInternal(inflater, R.layout.apps_layout, null, false, component);
  }

  public static AppsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AppsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an apps_layout layout for this cast to hold.
    return (AppsLayoutBinding)bind(component, view, R.layout.apps_layout);
  }
}
