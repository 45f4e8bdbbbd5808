package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the tab_view_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class TabViewLayoutBinding extends ViewDataBinding {
  /**
   * Only resource_img is exposed by id. The title text view is reached through the binding, not a
   * field.
   */
  @NonNull
  public final ImageView resourceImg;

  /**
   * Last value given to setTitle, null until then. Only the subclass setter writes it.
   */
  @Bindable
  protected String mTitle;

  /**
   * resourceImg arrives already cast from the subclass. _localFieldCount is the number of observed
   * fields.
   */
  protected TabViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView resourceImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceImg = resourceImg;
  }

  /**
   * Abstract so the subclass can store the title, set its dirty bit and request a rebind together.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_view_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. Otherwise root only provides layout params.
    return ViewDataBinding.<TabViewLayoutBinding>inflateInternal(inflater, R.layout.tab_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_view_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_* attributes have nothing to apply them.
    return ViewDataBinding.<TabViewLayoutBinding>inflateInternal(inflater, R.layout.tab_view_layout, null, false, component);
  }

  public static TabViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static TabViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from tab_view_layout.
    return (TabViewLayoutBinding)bind(component, view, R.layout.tab_view_layout);
  }
}
