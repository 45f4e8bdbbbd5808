/*
 * Exposes the text-book view and title view of activity_my_text_book and the static inflate and
 * bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand the layout id to
 * inflateInternal or bind and cast the result. The protected constructor stores the two views
 * passed in by the concrete subclass.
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
import cn.syrarel.yxy.activity.course.views.MyTextBookView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_my_text_book: the views with ids, no variables.
 */
public abstract class ActivityMyTextBookBinding extends ViewDataBinding {
  @NonNull
  public final MyTextBookView myTextBookView;

  @NonNull
  public final TitleView titleView;

  /**
   * The text-book view comes first here, though the subclass maps it to slot 2 and the title to
   * slot 1.
   */
  protected ActivityMyTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount, MyTextBookView myTextBookView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTextBookView = myTextBookView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyTextBookBinding>inflateInternal(inflater, R.layout.activity_my_text_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attachment, so the caller adds the returned root.
    return ViewDataBinding.<ActivityMyTextBookBinding>inflateInternal(inflater, R.layout.activity_my_text_book, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTextBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an activity_my_text_book tree.
    return (ActivityMyTextBookBinding)bind(bindingComponent, view, R.layout.activity_my_text_book);
  }
}
