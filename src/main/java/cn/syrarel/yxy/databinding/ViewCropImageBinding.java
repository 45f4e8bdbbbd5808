/*
 * Declares the views of the view_crop_image layout: a RelativeLayout container, a TitleView and an
 * ImageView. The protected constructor stores each once. The static inflate and bind methods all
 * work on R.layout.view_crop_image, with the plain overloads supplying DataBindingUtil's default
 * component to the deprecated ones.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ViewCropImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigImg;

  /**
   * In ViewCropImageBindingImpl, this field is the layout's root view itself, not a child.
   */
  @NonNull
  public final RelativeLayout cropRela;

  @NonNull
  public final TitleView topTitle;

  protected ViewCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigImg, RelativeLayout cropRela, TitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImg = bigImg;
    this.cropRela = cropRela;
    this.topTitle = topTitle;
  }

  @NonNull
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_crop_image and returns the binding attached to it. component is the
   * DataBindingComponent the binding may use, typed here as Object.
   */
  @NonNull
  @Deprecated
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCropImageBinding>inflateInternal(inflater, R.layout.view_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCropImageBinding>inflateInternal(inflater, R.layout.view_crop_image, null, false, component);
  }

  @NonNull
  public static ViewCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the shared bind call yields for view_crop_image.
   */
  @NonNull
  @Deprecated
  public static ViewCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCropImageBinding)bind(component, view, R.layout.view_crop_image);
  }
}
