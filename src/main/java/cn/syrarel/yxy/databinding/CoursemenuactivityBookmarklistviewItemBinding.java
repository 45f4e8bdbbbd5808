/*
 * Declares the typed handle for the coursemenuactivity_bookmarklistview_item layout: two public
 * view fields, set once by the constructor, plus static factories. Every inflate overload ends in
 * inflateInternal with this layout id, and both bind overloads go through ViewDataBinding.bind.
 * The shorter overloads only add DataBindingUtil's default component before delegating. The Impl
 * subclass finds the views in the inflated tree and hands them to the protected constructor.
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
 * Binding for coursemenuactivity_bookmarklistview_item: the views with ids, no variables.
 */
public abstract class CoursemenuactivityBookmarklistviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listviewSettingHotline;

  @NonNull
  public final TextView moreCard;

  /**
   * _localFieldCount tells the parent how many observable fields it must track, and callers pass
   * the views already cast to these types.
   */
  protected CoursemenuactivityBookmarklistviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView listviewSettingHotline, TextView moreCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewSettingHotline = listviewSettingHotline;
    this.moreCard = moreCard;
  }

  @NonNull
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CoursemenuactivityBookmarklistviewItemBinding>inflateInternal(inflater, R.layout.coursemenuactivity_bookmarklistview_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This matches the four-argument inflate with a null parent and no attaching, so the returned
    // root has no parent.
    return ViewDataBinding.<CoursemenuactivityBookmarklistviewItemBinding>inflateInternal(inflater, R.layout.coursemenuactivity_bookmarklistview_item, null, false, bindingComponent);
  }

  @NonNull
  public static CoursemenuactivityBookmarklistviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from this layout, because the binding is
    // looked up by that layout id.
    return (CoursemenuactivityBookmarklistviewItemBinding)bind(bindingComponent, view, R.layout.coursemenuactivity_bookmarklistview_item);
  }
}
