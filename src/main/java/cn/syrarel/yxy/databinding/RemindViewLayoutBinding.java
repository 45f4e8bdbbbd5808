/*
 * Gives typed access to the remind view layout: the remindBtn and remindText text views, an image
 * view, and a ShadowAngleLayout. Instances are built by the inflate overloads from
 * R.layout.remind_view_layout, or by bind on an existing view. Overloads without a component pass
 * DataBindingUtil's default on to the deprecated ones that take it. The constructor stores the
 * four views once, so the subclass must supply them in parameter order.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.ShadowAngleLayout;
import cn.syrarel.yxy.R;

public abstract class RemindViewLayoutBinding extends ViewDataBinding {
  public final TextView remindBtn;
  public final ImageView remindImageview;
  public final TextView remindText;
  public final ShadowAngleLayout shadowLayout;

  /**
   * remindBtn and remindText are both TextViews, so swapping them in the call would compile but
   * bind the wrong views.
   */
  protected RemindViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remindBtn, ImageView remindImageview, TextView remindText,
      ShadowAngleLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindBtn = remindBtn;
    this.remindImageview = remindImageview;
    this.remindText = remindText;
    this.shadowLayout = shadowLayout;
  }

  public static RemindViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemindViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RemindViewLayoutBinding>inflateInternal(inflater, R.layout.remind_view_layout, root, attachToRoot, component);
  }

  public static RemindViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemindViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<RemindViewLayoutBinding>inflateInternal(inflater, R.layout.remind_view_layout, null, false, component);
  }

  public static RemindViewLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemindViewLayoutBinding bind(View view, Object component) {
    // The cast assumes the view came from remind_view_layout, since bind looks up the binding by
    // that layout id.
    return (RemindViewLayoutBinding)bind(component, view, R.layout.remind_view_layout);
  }
}
