package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the view_load_course_player layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewLoadCoursePlayerBinding extends ViewDataBinding {
  /**
   * Views found by id in view_load_course_player, each assigned once in the constructor.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remindText;

  /**
   * Views are passed positionally, so this order must match whatever casts supply them.
   * _localFieldCount is the number of observed fields.
   */
  protected ViewLoadCoursePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn,
      LinearLayout linear,
      ImageView animView,
      ProgressBar progressBar,
      TextView remindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.linear = linear;
    this.animView = animView;
    this.progressBar = progressBar;
    this.remindText = remindText;
  }

  @NonNull
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_load_course_player, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout params
    // and the caller adds the view.
    return ViewDataBinding.<ViewLoadCoursePlayerBinding>inflateInternal(inflater, R.layout.view_load_course_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_load_course_player, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The root element's layout_* attributes have nothing to apply
    // them, and the view is not attached anywhere.
    return ViewDataBinding.<ViewLoadCoursePlayerBinding>inflateInternal(inflater, R.layout.view_load_course_player, null, false, component);
  }

  public static ViewLoadCoursePlayerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewLoadCoursePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of a view_load_course_player layout.
    return (ViewLoadCoursePlayerBinding)bind(component, view, R.layout.view_load_course_player);
  }
}
