/*
 * Gives typed access to six views of the face-scan layout, R.layout.activity_face_scan. These are
 * a RelativeLayout container and a crop layout, a SurfaceView preview, an ImageView, a message
 * TextView, and a title bar. The inflate overloads build the layout and its binding together,
 * while bind wraps a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to the one that takes it. The subclass built for this layout
 * supplies the located views and handles rebinding.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityFaceScanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView faceScanImg;

  @NonNull
  public final TextView scanMsgTextView;

  @NonNull
  public final TitleView titleView;

  /**
   * Every view is passed in already found in the tree; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected ActivityFaceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout captureContainter, RelativeLayout captureCropLayout,
      SurfaceView capturePreview, ImageView faceScanImg, TextView scanMsgTextView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.faceScanImg = faceScanImg;
    this.scanMsgTextView = scanMsgTextView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters, and attachToRoot true also adds the tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceScanBinding>inflateInternal(inflater, R.layout.activity_face_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and left unattached, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<ActivityFaceScanBinding>inflateInternal(inflater, R.layout.activity_face_scan, null, false, component);
  }

  public static ActivityFaceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from this layout; the library finds the binding
    // by layout id and returns a ViewDataBinding, hence the cast.
    return (ActivityFaceScanBinding)bind(component, view, R.layout.activity_face_scan);
  }
}
