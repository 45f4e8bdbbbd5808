/*
 * Base binding type for view_active_text_book_sec, exposing ten views as public final fields, one
 * of them a TopRemindView from the uilib package. A concrete subclass passes the views through the
 * protected constructor. Callers obtain instances through the static inflate and bind methods,
 * which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_active_text_book_sec. Where no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;

/**
 * Binding for view_active_text_book_sec: the views with ids, no variables.
 */
public abstract class ViewActiveTextBookSecBinding extends ViewDataBinding {
  @NonNull
  public final Button activeBtn;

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
  public final TextView errorCourse;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopRemindView topRemind;

  /**
   * Arguments land in the fields of the same name; the four EditTexts share a type, as do the
   * three TextViews, so the compiler would not catch a reordering among them.
   */
  protected ViewActiveTextBookSecBinding(Object _bindingComponent, View _root, int _localFieldCount, Button activeBtn, ImageView cover, EditText edit1, EditText edit2, EditText edit3, EditText edit4, TextView errorCourse, TextView errorTv, TextView title, TopRemindView topRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.cover = cover;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.errorCourse = errorCourse;
    this.errorTv = errorTv;
    this.title = title;
    this.topRemind = topRemind;
  }

  @NonNull
  public static ViewActiveTextBookSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewActiveTextBookSecBinding>inflateInternal(inflater, R.layout.view_active_text_book_sec, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewActiveTextBookSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<ViewActiveTextBookSecBinding>inflateInternal(inflater, R.layout.view_active_text_book_sec, null, false, bindingComponent);
  }

  @NonNull
  public static ViewActiveTextBookSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActiveTextBookSecBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of this layout; the binding the library returns for that layout id
    // is cast to this type.
    return (ViewActiveTextBookSecBinding)bind(bindingComponent, view, R.layout.view_active_text_book_sec);
  }
}
