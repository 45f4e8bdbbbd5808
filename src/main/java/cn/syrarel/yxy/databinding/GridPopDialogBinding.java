/*
 * Gives named access to the five views of the grid_pop_dialog layout: an image view, a grid, a
 * linear layout, a title text and a relative layout. It also supplies static factories that
 * inflate the layout or bind to a view already inflated from it. The overloads without a component
 * insert the default component and delegate to the deprecated forms. Those forms pass the
 * grid_pop_dialog layout id to the data binding library and return the typed binding.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class GridPopDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerWindowClose;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout gridViewParentLin;

  @NonNull
  public final TextView gridViewTitleView;

  @NonNull
  public final RelativeLayout mainPublishDialogRlMain;

  /**
   * Called by the concrete subclass with the views already taken from the inflated tree; each
   * argument is stored unchanged in its matching final field.
   */
  protected GridPopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerWindowClose, GridView gridView, LinearLayout gridViewParentLin,
      TextView gridViewTitleView, RelativeLayout mainPublishDialogRlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerWindowClose = centerWindowClose;
    this.gridView = gridView;
    this.gridViewParentLin = gridViewParentLin;
    this.gridViewTitleView = gridViewTitleView;
    this.mainPublishDialogRlMain = mainPublishDialogRlMain;
  }

  @NonNull
  public static GridPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installs one, and the concrete
    // binding accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call types the result. The library picks the concrete binding class from the
    // grid_pop_dialog id.
    return ViewDataBinding.<GridPopDialogBinding>inflateInternal(inflater, R.layout.grid_pop_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GridPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridPopDialogBinding>inflateInternal(inflater, R.layout.grid_pop_dialog, null, false, component);
  }

  public static GridPopDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridPopDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view should be the root of a tree inflated
    // from grid_pop_dialog.
    return (GridPopDialogBinding)bind(component, view, R.layout.grid_pop_dialog);
  }
}
