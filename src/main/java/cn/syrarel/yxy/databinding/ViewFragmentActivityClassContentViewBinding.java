/*
 * Declares the two child views of view_fragment_activity_class_content_view, a ListView and a
 * plain View, kept in final fields set by the protected constructor. All inflate and bind
 * overloads resolve to that layout. Those without a component use DataBindingUtil's default and
 * forward to the deprecated ones.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewFragmentActivityClassContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ListView classList;

  @NonNull
  public final View shadow;

  /**
   * _localFieldCount goes to ViewDataBinding; ViewFragmentActivityClassContentViewBindingImpl
   * passes 0.
   */
  protected ViewFragmentActivityClassContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView classList, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classList = classList;
    this.shadow = shadow;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, only root's layout
   * parameters are used.
   */
  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentActivityClassContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityClassContentViewBinding>inflateInternal(inflater, R.layout.view_fragment_activity_class_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityClassContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityClassContentViewBinding>inflateInternal(inflater, R.layout.view_fragment_activity_class_content_view, null, false, component);
  }

  @NonNull
  public static ViewFragmentActivityClassContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from this layout.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityClassContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFragmentActivityClassContentViewBinding)bind(component, view, R.layout.view_fragment_activity_class_content_view);
  }
}
