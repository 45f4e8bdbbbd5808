/*
 * Declares the two view fields of the activity_select_school layout and the static ways to get a
 * binding for it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward. inflate ends in ViewDataBinding.inflateInternal with this layout id, and bind ends in
 * the library bind with the same id. The concrete subclass supplies the views through the
 * protected constructor.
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
import cn.syrarel.yxytea.view.SelectSchoolView;

/**
 * Binding for activity_select_school: selectSchoolView, titleView.
 */
public abstract class ActivitySelectSchoolBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from the view the subclass found for select_school_view.
   */
  @NonNull
  public final SelectSchoolView selectSchoolView;

  /**
   * Set once, from the subclass's title_view slot.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The school view comes before the title, the reverse of their slots in
   * ActivitySelectSchoolBindingImpl. _localFieldCount is 0 there.
   */
  protected ActivitySelectSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectSchoolView selectSchoolView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectSchoolView = selectSchoolView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and the tree is returned without a
    // parent.
    return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, R.layout.activity_select_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, and root-element layout params that need a parent are not applied.
    return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, R.layout.activity_select_school, null, false, component);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by activity_select_school, so view should be that layout's root before
    // the cast.
    return (ActivitySelectSchoolBinding)bind(component, view, R.layout.activity_select_school);
  }
}
