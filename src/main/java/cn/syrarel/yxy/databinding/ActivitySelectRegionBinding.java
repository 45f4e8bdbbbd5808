package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;

/**
 * Base binding for the activity_select_region layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ActivitySelectRegionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChinaMainland;

  @NonNull
  public final Button btnAsiaPacific;

  @NonNull
  public final Button btnLatinAmericaApp;

  @NonNull
  public final Button btnSouthAfrica;

  @NonNull
  public final Button btnLatinAmericaPro;

  /**
   * The five buttons must be passed in this order. The subclass supplies them from slots 1 to 5 in
   * the same sequence.
   */
  protected ActivitySelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChinaMainland,
      Button btnAsiaPacific,
      Button btnLatinAmericaApp,
      Button btnSouthAfrica,
      Button btnLatinAmericaPro) {
    // The superclass must be set up first. Each button field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChinaMainland = btnChinaMainland;
    this.btnAsiaPacific = btnAsiaPacific;
    this.btnLatinAmericaApp = btnLatinAmericaApp;
    this.btnSouthAfrica = btnSouthAfrica;
    this.btnLatinAmericaPro = btnLatinAmericaPro;
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_region, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component arrives as Object and is passed unchanged with activity_select_region.
    return ViewDataBinding.<ActivitySelectRegionBinding>inflateInternal(inflater, R.layout.activity_select_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_region, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached, so the caller must add it to a view tree.
    return ViewDataBinding.<ActivitySelectRegionBinding>inflateInternal(inflater, R.layout.activity_select_region, null, false, component);
  }

  public static ActivitySelectRegionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivitySelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_select_region.
    return (ActivitySelectRegionBinding)bind(component, view, R.layout.activity_select_region);
  }
}
