package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;

/**
 * Base binding for the view_home_pop_list_item layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewHomePopListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView check;

  /**
   * Both views are required by the layout. The subclass casts slot 1 to TextView and slot 2 to
   * ImageView before passing them here.
   */
  protected ViewHomePopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      ImageView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.check = check;
  }

  @NonNull
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_home_pop_list_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params, so the item
    // keeps the width and height resolved against that parent.
    return ViewDataBinding.<ViewHomePopListItemBinding>inflateInternal(inflater, R.layout.view_home_pop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_home_pop_list_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves layout_* attributes on the item's root element unresolved, and the view
    // is returned unattached.
    return ViewDataBinding.<ViewHomePopListItemBinding>inflateInternal(inflater, R.layout.view_home_pop_list_item, null, false, component);
  }

  public static ViewHomePopListItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_home_pop_list_item. Any other view does not
    // match this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewHomePopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomePopListItemBinding)bind(component, view, R.layout.view_home_pop_list_item);
  }
}
