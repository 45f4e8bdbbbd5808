/*
 * Declares the binding type for the class_applylist layout and exposes its title bar and
 * ClassApplyListView as final fields. The inflate and bind overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call the
 * library with R.layout.class_applylist and return the binding it builds for that layout.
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
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassApplyListView;

public abstract class ClassApplylistBinding extends ViewDataBinding {
  @NonNull
  public final ClassApplyListView classApplyListView;

  @NonNull
  public final TitleView titleView;

  /**
   * Receives views already located by the concrete subclass; no lookup happens here.
   */
  protected ClassApplylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassApplyListView classApplyListView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classApplyListView = classApplyListView;
    this.titleView = titleView;
  }

  @NonNull
  public static ClassApplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassApplylistBinding>inflateInternal(inflater, R.layout.class_applylist, root, attachToRoot, component);
  }

  @NonNull
  public static ClassApplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // container itself.
    return ViewDataBinding.<ClassApplylistBinding>inflateInternal(inflater, R.layout.class_applylist, null, false, component);
  }

  @NonNull
  public static ClassApplylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassApplylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from class_applylist.
    return (ClassApplylistBinding)bind(component, view, R.layout.class_applylist);
  }
}
