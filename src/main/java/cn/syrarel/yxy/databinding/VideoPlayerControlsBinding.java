/*
 * Exposes four views of the video_player_controls layout, a full-screen ImageView, a SeekBar and
 * two time TextViews, along with the static methods that inflate or bind that layout. Every
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.video_player_controls. The
 * shorter overloads fill in the default component or inflate without a parent. Callers reach the
 * controls only through the public final fields, since no bound variables exist.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class VideoPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fullScreenImg;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Takes the views in alphabetical field order; VideoPlayerControlsBindingImpl passes them from
   * slots 4, 2, 1 and 3.
   */
  protected VideoPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fullScreenImg, SeekBar seekbar, TextView tvPlayTime, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenImg = fullScreenImg;
    this.seekbar = seekbar;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<VideoPlayerControlsBinding>inflateInternal(inflater, R.layout.video_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerControlsBinding>inflateInternal(inflater, R.layout.video_player_controls, null, false, component);
  }

  public static VideoPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from video_player_controls for the cast to this binding type to hold.
    return (VideoPlayerControlsBinding)bind(component, view, R.layout.video_player_controls);
  }
}
