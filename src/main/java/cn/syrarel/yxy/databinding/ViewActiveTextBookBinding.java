/*
 * Base binding type for view_active_text_book, exposing eleven views as public final fields: a
 * button, two LinearLayouts, an image, four EditTexts and three TextViews. A concrete subclass
 * finds those views and passes them through the protected constructor, and callers get an instance
 * from the static inflate or bind methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_active_text_book, and every bind overload
 * ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for view_active_text_book: the views with ids, no variables.
 */
public abstract class ViewActiveTextBookBinding extends ViewDataBinding {
  @NonNull
  public final Button activeBtn;

  @NonNull
  public final LinearLayout courseLin;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final LinearLayout editLin;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored as is in the field of the same name; the four EditTexts share one
   * type, so passing them out of order would compile and run but leave the fields swapped.
   */
  protected ViewActiveTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount, Button activeBtn, LinearLayout courseLin, ImageView cover, EditText edit1, EditText edit2, EditText edit3, EditText edit4, LinearLayout editLin, TextView errorTv, TextView remindTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.courseLin = courseLin;
    this.cover = cover;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.editLin = editLin;
    this.errorTv = errorTv;
    this.remindTv = remindTv;
    this.title = title;
  }

  @NonNull
  public static ViewActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewActiveTextBookBinding>inflateInternal(inflater, R.layout.view_active_text_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewActiveTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach; the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ViewActiveTextBookBinding>inflateInternal(inflater, R.layout.view_active_text_book, null, false, bindingComponent);
  }

  @NonNull
  public static ViewActiveTextBookBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the binding the library returns for it is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewActiveTextBookBinding)bind(bindingComponent, view, R.layout.view_active_text_book);
  }
}
