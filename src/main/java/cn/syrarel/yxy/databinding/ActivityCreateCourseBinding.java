/*
 * Gives typed access to the views of the course-creation layout, R.layout.activity_create_course:
 * a CreateCourseView and a title bar. The inflate overloads create a new view tree and its binding
 * in one step, while bind wraps a tree that was inflated earlier. Each overload that has no
 * component argument calls the one that takes it, passing DataBindingUtil's default component.
 * Finding the views and running rebinds are left to the subclass built for this layout.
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
import cn.syrarel.yxytea.view.CreateCourseView;

public abstract class ActivityCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final CreateCourseView creatCourseView;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores views the subclass has already found; _localFieldCount is the number of observable
   * fields it watches.
   */
  protected ActivityCreateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreateCourseView creatCourseView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatCourseView = creatCourseView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCourseBinding>inflateInternal(inflater, R.layout.activity_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityCreateCourseBinding>inflateInternal(inflater, R.layout.activity_create_course, null, false, component);
  }

  public static ActivityCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for this layout id and returns it as a ViewDataBinding, hence
    // the cast; view should be the root of this layout.
    return (ActivityCreateCourseBinding)bind(component, view, R.layout.activity_create_course);
  }
}
