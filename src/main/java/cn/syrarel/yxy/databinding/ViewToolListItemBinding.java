package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.ToolsItemView;

/**
 * Base binding for the view_tool_list_item layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewToolListItemBinding extends ViewDataBinding {
  /**
   * A custom ToolsItemView. The layout must declare this exact class at item_view for the Impl's
   * cast to hold.
   */
  @NonNull
  public final ToolsItemView itemView;

  /**
   * One view field only. The 0 local fields passed on means nothing observable is tracked.
   */
  protected ViewToolListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolsItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewToolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_tool_list_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewToolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root to attach to.
    return ViewDataBinding.<ViewToolListItemBinding>inflateInternal(inflater, R.layout.view_tool_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_tool_list_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewToolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false: the result has no parent and is not attached.
    return ViewDataBinding.<ViewToolListItemBinding>inflateInternal(inflater, R.layout.view_tool_list_item, null, false, component);
  }

  /**
   * This overload carries no NonNull annotation on its result.
   */
  public static ViewToolListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewToolListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from view_tool_list_item. The cast assumes that layout.
    return (ViewToolListItemBinding)bind(component, view, R.layout.view_tool_list_item);
  }
}
