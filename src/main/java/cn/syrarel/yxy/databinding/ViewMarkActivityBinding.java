/*
 * Declares the typed view references of view_mark_activity, namely a list, a remind view and a
 * title view, plus the factories that produce a binding for that layout. Each inflate or bind
 * overload does one of two things: it adds DataBindingUtil's default component, or it hands
 * R.layout.view_mark_activity to inflateInternal or to the base bind. The subclass passes the
 * looked-up views to the constructor once, and the public final fields keep them for the binding's
 * life.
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
import cn.syrarel.yxy.view.RemindView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for view_mark_activity: the views with ids, no variables.
 */
public abstract class ViewMarkActivityBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final RemindView markRemindLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * The parameter order is list, remind view, title view, which is the reverse of the subclass's
   * slot order, so the subclass must pass its slots to match.
   */
  protected ViewMarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView, RemindView markRemindLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.markRemindLayout = markRemindLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewMarkActivityBinding>inflateInternal(inflater, R.layout.view_mark_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the next overload inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewMarkActivityBinding>inflateInternal(inflater, R.layout.view_mark_activity, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMarkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMarkActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base bind which layout the view must come from; the result is then
    // narrowed to this type.
    return (ViewMarkActivityBinding)bind(bindingComponent, view, R.layout.view_mark_activity);
  }
}
