/*
 * Holds typed references to three views of the activity_active_text_book layout: a TitleView, an
 * ActiveTextBookView and an ActiveTextBookSecView. It also offers static factories that inflate
 * that layout or bind to a tree that already contains it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins are the only ones
 * that call ViewDataBinding with R.layout.activity_active_text_book. The subclass supplies all
 * three views once through the protected constructor.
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
import cn.syrarel.yxy.view.ActiveTextBookSecView;
import cn.syrarel.yxy.view.ActiveTextBookView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityActiveTextBookBinding extends ViewDataBinding {
  @NonNull
  public final ActiveTextBookSecView activeTextBookSecView;

  @NonNull
  public final ActiveTextBookView activeTextBookView;

  @NonNull
  public final TitleView titleView;

  /**
   * The view parameters follow the fields' alphabetical order, not their order in the layout. A
   * subclass must therefore hand each view to the parameter of its own type.
   */
  protected ActivityActiveTextBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActiveTextBookSecView activeTextBookSecView,
      ActiveTextBookView activeTextBookView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTextBookSecView = activeTextBookSecView;
    this.activeTextBookView = activeTextBookView;
    this.titleView = titleView;
  }

  /**
   * root must be non-null here; it gives the inflated root its layout params, and attachToRoot
   * says whether the tree is also added to it.
   */
  @NonNull
  public static ActivityActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_active_text_book, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is @Nullable, so a caller may pass null instead of the default component.
    return ViewDataBinding.<ActivityActiveTextBookBinding>inflateInternal(inflater, R.layout.activity_active_text_book, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false; the caller adds getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static ActivityActiveTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_active_text_book, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveTextBookBinding>inflateInternal(inflater, R.layout.activity_active_text_book, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated from R.layout.activity_active_text_book,
   * casting the untyped result of ViewDataBinding.bind to this class.
   */
  public static ActivityActiveTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityActiveTextBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActiveTextBookBinding)bind(component, view, R.layout.activity_active_text_book);
  }
}
