/*
 * Holds typed references to six views of the activity_capture layout: a FrameLayout, a
 * RelativeLayout, a LinearLayout, a TitleView, a TextView and a ZXingView. It also offers static
 * factories that inflate that layout or wrap a tree already built from it. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads.
 * Those call ViewDataBinding with R.layout.activity_capture. A subclass supplies all six views
 * once through the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

import zxing.zxing.ZXingView;

public abstract class ActivityCaptureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final RelativeLayout errorRela;

  @NonNull
  public final LinearLayout light;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView top;

  @NonNull
  public final ZXingView zbarview;

  /**
   * The view parameters follow the fields' alphabetical order, from activitySecond to zbarview. A
   * subclass must pass each view in its matching position.
   */
  protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activitySecond, RelativeLayout errorRela, LinearLayout light, TitleView titleView,
      TextView top, ZXingView zbarview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySecond = activitySecond;
    this.errorRela = errorRela;
    this.light = light;
    this.titleView = titleView;
    this.top = top;
    this.zbarview = zbarview;
  }

  /**
   * root must be non-null; it supplies layout params for the inflated root, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_capture, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is @Nullable, so null may be passed instead of the default component.
    return ViewDataBinding.<ActivityCaptureBinding>inflateInternal(inflater, R.layout.activity_capture, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_capture, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptureBinding>inflateInternal(inflater, R.layout.activity_capture, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from R.layout.activity_capture rather than inflating a new
   * one.
   */
  public static ActivityCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns an untyped binding for the layout id, which is cast to this
    // class here.
    return (ActivityCaptureBinding)bind(component, view, R.layout.activity_capture);
  }
}
