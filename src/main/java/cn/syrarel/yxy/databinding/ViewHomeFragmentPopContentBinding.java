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

/**
 * Base binding for the view_home_fragment_pop_content layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewHomeFragmentPopContentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final View blankView;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
   * The views arrive in parameter order, not in slot order.
   */
  protected ViewHomeFragmentPopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView,
      View blankView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.blankView = blankView;
  }

  @NonNull
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_home_fragment_pop_content, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned view is left
    // unattached.
    return ViewDataBinding.<ViewHomeFragmentPopContentBinding>inflateInternal(inflater, R.layout.view_home_fragment_pop_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_home_fragment_pop_content, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the layout's root element are not resolved against
    // any container.
    return ViewDataBinding.<ViewHomeFragmentPopContentBinding>inflateInternal(inflater, R.layout.view_home_fragment_pop_content, null, false, component);
  }

  public static ViewHomeFragmentPopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewHomeFragmentPopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_home_fragment_pop_content inflation. The cast relies on
    // that layout id mapping to this type.
    return (ViewHomeFragmentPopContentBinding)bind(component, view, R.layout.view_home_fragment_pop_content);
  }
}
