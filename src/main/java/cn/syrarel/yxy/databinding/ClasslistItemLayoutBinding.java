/*
 * Defines the typed handle for one class-list row built from classlist_item_layout. It exposes six
 * views of the row as public final fields and a single bindable Classes value. The static inflate
 * and bind factories pass the layout id to the data binding library, which creates the concrete
 * subclass and hands it the located views. getClasses returns the stored field as is. setClasses
 * is abstract, so the subclass can flag the change and refresh the views that depend on it.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;

public abstract class ClasslistItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classCode;

  @NonNull
  public final TextView classNameTextview;

  @NonNull
  public final TextView classStatusTextview;

  @NonNull
  public final TextView stuNum;

  @NonNull
  public final LinearLayout yearRela;

  @NonNull
  public final TextView yearTv;

  /**
   * Null is allowed; the subclass then clears the texts, shows "0" students and hides the year
   * row.
   */
  @Bindable
  protected Classes mClasses;

  protected ClasslistItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCode, TextView classNameTextview, TextView classStatusTextview,
      TextView stuNum, LinearLayout yearRela, TextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classNameTextview = classNameTextview;
    this.classStatusTextview = classStatusTextview;
    this.stuNum = stuNum;
    this.yearRela = yearRela;
    this.yearTv = yearTv;
  }

  @Nullable
  public Classes getClasses() {
    return mClasses;
  }

  /**
   * Overridden to store the value, set a dirty bit and schedule a rebind; assigning mClasses
   * directly skips that refresh.
   */
  public abstract void setClasses(@Nullable Classes classes);

  /**
   * Default-component form; attachToRoot false lets root supply layout params without adding the
   * row to it.
   */
  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClasslistItemLayoutBinding>inflateInternal(inflater, R.layout.classlist_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated without root layout params.
   */
  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClasslistItemLayoutBinding>inflateInternal(inflater, R.layout.classlist_item_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from classlist_item_layout; the two-argument form casts
   * the library's result to this type.
   */
  @NonNull
  public static ClasslistItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClasslistItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClasslistItemLayoutBinding)bind(component, view, R.layout.classlist_item_layout);
  }
}
