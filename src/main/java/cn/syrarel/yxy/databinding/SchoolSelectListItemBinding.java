/*
 * Binds school_select_list_item and exposes its check image and name label as final fields.
 * Overloads without a component fill in the default one. Those with a component name the layout
 * resource and call the base class to inflate or wrap the view tree, and bind casts the result to
 * this type. A subclass passes both views through the protected constructor, check image first.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for school_select_list_item: checkView, name.
 */
public abstract class SchoolSelectListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView name;

  protected SchoolSelectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView,
      TextView name) {
    // Base state is set first, then the two view references, which stay fixed for the binding's
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.name = name;
  }

  @NonNull
  public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SchoolSelectListItemBinding>inflateInternal(inflater, R.layout.school_select_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row detached for the caller to place.
    return ViewDataBinding.<SchoolSelectListItemBinding>inflateInternal(inflater, R.layout.school_select_list_item, null, false, component);
  }

  @NonNull
  public static SchoolSelectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSelectListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SchoolSelectListItemBinding)bind(component, view, R.layout.school_select_list_item);
  }
}
