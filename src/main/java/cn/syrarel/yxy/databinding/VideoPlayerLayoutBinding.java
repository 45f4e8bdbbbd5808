/*
 * Holds the SurfaceView, play ImageView and play RelativeLayout of video_player_layout, along with
 * the static methods that inflate or bind that layout. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.video_player_layout. The shorter overloads add the
 * default component or inflate without a parent. The views are reached only through the public
 * final fields, since the layout binds no variables.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {
  /**
   * The field is named SurfaceView, the same as its type. In the constructor a parameter of the
   * same name hides it, so the assignment needs this. to reach the field.
   */
  @NonNull
  public final SurfaceView SurfaceView;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final RelativeLayout playRela;

  /**
   * Each view is stored once, in the same order the parameters arrive.
   */
  protected VideoPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView SurfaceView, ImageView playImg, RelativeLayout playRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SurfaceView = SurfaceView;
    this.playImg = playImg;
    this.playRela = playRela;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, null, false, component);
  }

  public static VideoPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated video_player_layout for the cast to this binding
    // type to hold.
    return (VideoPlayerLayoutBinding)bind(component, view, R.layout.video_player_layout);
  }
}
