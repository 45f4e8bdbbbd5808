package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the view_top_remind_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewTopRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView remindText;

  /**
   * The Impl passes 0 here, since nothing in this layout is observed.
   */
  protected ViewTopRemindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remindText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The one view with an id, kept as the subclass passed it.
    this.remindText = remindText;
  }

  @NonNull
  public static ViewTopRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil. It is nullable and goes on as an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_top_remind_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewTopRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: true adds the inflated view to root.
    return ViewDataBinding.<ViewTopRemindLayoutBinding>inflateInternal(inflater, R.layout.view_top_remind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_top_remind_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewTopRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout_* attributes yield no layout params yet.
    return ViewDataBinding.<ViewTopRemindLayoutBinding>inflateInternal(inflater, R.layout.view_top_remind_layout, null, false, component);
  }

  public static ViewTopRemindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewTopRemindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a view_top_remind_layout view, because bind resolves the binding
    // by that layout id.
    return (ViewTopRemindLayoutBinding)bind(component, view, R.layout.view_top_remind_layout);
  }
}
