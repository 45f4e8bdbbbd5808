/*
 * Holds the five views of the layout_item_bar layout: a title, a right-side icon, two right-side
 * texts and a line view. Static factories inflate that layout or bind an existing instance, and
 * the overloads without a component add the default component before the deprecated forms pass the
 * layout id to the data binding library.
 */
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

public abstract class LayoutItemBarBinding extends ViewDataBinding {
  /**
   * Typed only as View, so the layout may use any view class for it; only View methods are
   * available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightNumber;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * Three parameters are TextViews, so swapping rightNumber, rightText and title would still
   * compile yet wire the wrong views.
   */
  protected LayoutItemBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ImageView rightIcon, TextView rightNumber, TextView rightText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rightIcon = rightIcon;
    this.rightNumber = rightNumber;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static LayoutItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding with all five fields set from the newly inflated tree.
    return ViewDataBinding.<LayoutItemBarBinding>inflateInternal(inflater, R.layout.layout_item_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBarBinding>inflateInternal(inflater, R.layout.layout_item_bar, null, false, component);
  }

  public static LayoutItemBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a layout_item_bar tree.
    return (LayoutItemBarBinding)bind(component, view, R.layout.layout_item_bar);
  }
}
