/*
 * Exposes the root view and two bindable values, checked and growth, of the
 * select_growth_list_item layout, and provides static entry points that inflate or attach to that
 * layout. Every inflate and bind call reaches ViewDataBinding with
 * R.layout.select_growth_list_item. The library then returns the concrete subclass that fills
 * these fields. Callers push data through setChecked and setGrowth, which a subclass implements to
 * store the value and schedule a rebind of the views.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class SelectGrowthListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * getChecked returns the last value given to the setter, which can run ahead of what the views
   * show until the scheduled rebind has run.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected int mGrowth;

  /**
   * The subclass looks up the root LinearLayout and hands it in; it is stored once and cannot be
   * replaced.
   */
  protected SelectGrowthListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return this.mChecked;
  }

  public abstract void setGrowth(int growth);

  public int getGrowth() {
    return this.mGrowth;
  }

  @NonNull
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless the app has
    // installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectGrowthListItemBinding>inflateInternal(inflater, R.layout.select_growth_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and carries no
    // layout params from a parent.
    return ViewDataBinding.<SelectGrowthListItemBinding>inflateInternal(inflater, R.layout.select_growth_list_item, null, false, component);
  }

  public static SelectGrowthListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectGrowthListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflation of select_growth_list_item for the cast to this binding
    // type to hold.
    return (SelectGrowthListItemBinding)bind(component, view, R.layout.select_growth_list_item);
  }
}
