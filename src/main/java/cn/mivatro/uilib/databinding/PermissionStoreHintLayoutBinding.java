package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the permission_store_hint_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class PermissionStoreHintLayoutBinding extends ViewDataBinding {
  /**
   * Views found by id in permission_store_hint_layout. Each is set once in the constructor and
   * never replaced.
   */
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView lookSetting;

  /**
   * Parameter order must match the positional casts in the subclass constructor. _localFieldCount
   * is the number of observed fields.
   */
  protected PermissionStoreHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogClose,
      TextView hintText,
      TextView lookSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.hintText = hintText;
    this.lookSetting = lookSetting;
  }

  @NonNull
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none is
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.permission_store_hint_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout params
    // and the caller adds the view.
    return ViewDataBinding.<PermissionStoreHintLayoutBinding>inflateInternal(inflater, R.layout.permission_store_hint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.permission_store_hint_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout_* attributes have nothing to apply
    // them. The view is left unattached.
    return ViewDataBinding.<PermissionStoreHintLayoutBinding>inflateInternal(inflater, R.layout.permission_store_hint_layout, null, false, component);
  }

  public static PermissionStoreHintLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static PermissionStoreHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a permission_store_hint_layout view.
    return (PermissionStoreHintLayoutBinding)bind(component, view, R.layout.permission_store_hint_layout);
  }
}
