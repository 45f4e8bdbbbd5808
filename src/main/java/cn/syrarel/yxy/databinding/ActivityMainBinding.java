package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.MianTitleView;

/**
 * Base binding for the activity_main layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MianTitleView title;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabCourse;

  @NonNull
  public final RadioButton tabApp;

  @NonNull
  public final RadioButton tabMine;

  @NonNull
  public final View shadow;

  /**
   * Arguments go straight into final fields, so the concrete class must pass views in this exact
   * order. The four tabs are all RadioButton, so swapping two would compile and point a field at
   * the wrong tab.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MianTitleView title,
      FrameLayout fragmentContent,
      RadioButton tabHome,
      RadioButton tabCourse,
      RadioButton tabApp,
      RadioButton tabMine,
      View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fragmentContent = fragmentContent;
    this.tabHome = tabHome;
    this.tabCourse = tabCourse;
    this.tabApp = tabApp;
    this.tabMine = tabMine;
    this.shadow = shadow;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; callers should prefer this over the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root. The XML root's layout
    // params are not applied until the root has a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Fetches the binding for a view inflated from activity_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
