/*
 * Gives typed access to the one view of the image-cropping layout, R.layout.activity_crop_image: a
 * CropImageView. The inflate overloads build the layout and its binding together, while bind wraps
 * a view tree that already exists. Every overload that has no component argument forwards
 * DataBindingUtil's default component to the overload that takes one. The concrete subclass for
 * this layout handles view lookup and rebinding.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  /**
   * The cropping view comes in already found; _localFieldCount is the number of observed fields.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree; the cast is needed because the library returns a general
    // ViewDataBinding.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
