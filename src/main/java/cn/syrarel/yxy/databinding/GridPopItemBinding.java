/*
 * Binds the three views of the grid_pop_item layout: an image, a linear layout and a text. Static
 * inflate and bind factories either create that layout or wrap an existing view of it, and the
 * non-deprecated overloads forward to the deprecated ones with the default component.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class GridPopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView text;

  /**
   * The order here is image, layout, text. The subclass must pass its array slots in exactly this
   * order.
   */
  protected GridPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView, LinearLayout line, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.line = line;
    this.text = text;
  }

  @NonNull
  public static GridPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root. False only uses root for layout
    // parameters, which suits adapter rows that the list attaches itself.
    return ViewDataBinding.<GridPopItemBinding>inflateInternal(inflater, R.layout.grid_pop_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root's layout attributes are not applied until a
    // container adds the view.
    return ViewDataBinding.<GridPopItemBinding>inflateInternal(inflater, R.layout.grid_pop_item, null, false, component);
  }

  public static GridPopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridPopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a grid_pop_item tree, because the result is cast to
    // this type.
    return (GridPopItemBinding)bind(component, view, R.layout.grid_pop_item);
  }
}
