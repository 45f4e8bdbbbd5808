/*
 * Declares the binding type for the class_applylist_item row and exposes seven views as final
 * fields: an ImageView, a RelativeLayout, two Buttons and three TextViews. Static factories either
 * inflate class_applylist_item or bind an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call the
 * library.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ClassApplylistItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout applyBt;

  @NonNull
  public final TextView applyEnd;

  @NonNull
  public final TextView applyPcon;

  @NonNull
  public final TextView applyPname;

  @NonNull
  public final Button itemNoBt;

  @NonNull
  public final Button itemOkBt;

  @NonNull
  public final ImageView personIcon;

  /**
   * Parameters follow field-name order, so callers must pass views in exactly this order; swapping
   * two of the TextViews still compiles but binds them to the wrong fields.
   */
  protected ClassApplylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout applyBt, TextView applyEnd, TextView applyPcon, TextView applyPname,
      Button itemNoBt, Button itemOkBt, ImageView personIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBt = applyBt;
    this.applyEnd = applyEnd;
    this.applyPcon = applyPcon;
    this.applyPname = applyPname;
    this.itemNoBt = itemNoBt;
    this.itemOkBt = itemOkBt;
    this.personIcon = personIcon;
  }

  @NonNull
  public static ClassApplylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassApplylistItemBinding>inflateInternal(inflater, R.layout.class_applylist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassApplylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout parameters are not resolved against any container.
    return ViewDataBinding.<ClassApplylistItemBinding>inflateInternal(inflater, R.layout.class_applylist_item, null, false, component);
  }

  @NonNull
  public static ClassApplylistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for view belongs to class_applylist_item.
    return (ClassApplylistItemBinding)bind(component, view, R.layout.class_applylist_item);
  }
}
