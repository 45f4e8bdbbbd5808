package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the view_search_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class ViewSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchClear;

  /**
   * The Impl passes 0 for _localFieldCount: this layout watches no observable fields.
   */
  protected ViewSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit,
      ImageView searchClear) {
    // searchEdit and searchClear are views from the same inflated layout and are kept as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.searchClear = searchClear;
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_search_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new view to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewSearchLayoutBinding>inflateInternal(inflater, R.layout.view_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_search_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes give no layout params at this point.
    return ViewDataBinding.<ViewSearchLayoutBinding>inflateInternal(inflater, R.layout.view_search_layout, null, false, component);
  }

  public static ViewSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ViewSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a view_search_layout view, since bind looks up by that
    // layout id.
    return (ViewSearchLayoutBinding)bind(component, view, R.layout.view_search_layout);
  }
}
