/*
 * Exposes the three views of activity_my_text_book_detail (a detail view, a TextView named remind
 * and a title) together with the static inflate and bind entry points for that layout. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those give the layout id to inflateInternal or bind and cast the result. The
 * protected constructor stores the views that its subclass has mapped.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.views.MyTextBookDetailView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_my_text_book_detail: the views with ids, no variables.
 */
public abstract class ActivityMyTextBookDetailBinding extends ViewDataBinding {
  /**
   * The field name matches the one in ActivityMyTextBookBinding, but its type is the detail view.
   */
  @NonNull
  public final MyTextBookDetailView myTextBookView;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TitleView titleView;

  /**
   * The subclass passes slot 3, slot 2 and slot 1 in this order, the reverse of their put order.
   */
  protected ActivityMyTextBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MyTextBookDetailView myTextBookView, TextView remind, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTextBookView = myTextBookView;
    this.remind = remind;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyTextBookDetailBinding>inflateInternal(inflater, R.layout.activity_my_text_book_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflate is detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMyTextBookDetailBinding>inflateInternal(inflater, R.layout.activity_my_text_book_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyTextBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of activity_my_text_book_detail for the cast to hold.
    return (ActivityMyTextBookDetailBinding)bind(bindingComponent, view, R.layout.activity_my_text_book_detail);
  }
}
