/*
 * Holds the three view references of the view_create_course_grid_item layout: an ImageView, a
 * RatioImageView and a plain View. The protected constructor stores each once. All inflate and
 * bind overloads target that layout, and the ones without a component pass DataBindingUtil's
 * default component on to the deprecated ones.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.RatioImageView;
import cn.syrarel.yxy.R;

public abstract class ViewCreateCourseGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final RatioImageView itemImg;

  @NonNull
  public final View shadow;

  /**
   * The views are assigned only here, once, and the final fields cannot be repointed afterwards.
   */
  protected ViewCreateCourseGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraImg, RatioImageView itemImg, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImg = cameraImg;
    this.itemImg = itemImg;
    this.shadow = shadow;
  }

  /**
   * root is nullable. Without a parent, no layout parameters are taken from it.
   */
  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreateCourseGridItemBinding>inflateInternal(inflater, R.layout.view_create_course_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCreateCourseGridItemBinding>inflateInternal(inflater, R.layout.view_create_course_grid_item, null, false, component);
  }

  /**
   * Expects a view inflated from view_create_course_grid_item and returns its binding cast to this
   * type.
   */
  @NonNull
  public static ViewCreateCourseGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateCourseGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCreateCourseGridItemBinding)bind(component, view, R.layout.view_create_course_grid_item);
  }
}
