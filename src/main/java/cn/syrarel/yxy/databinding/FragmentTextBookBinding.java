/*
 * Declares the base binding for fragment_text_book, holding its TextBookFragmentView in a final
 * field set by the constructor. The inflate overloads inflate the layout, optionally under a
 * parent, and bind attaches to a view that is already inflated. The plain overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.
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
import cn.syrarel.yxy.view.TextBookFragmentView;

/**
 * Binding for fragment_text_book: the views with ids, no variables.
 */
public abstract class FragmentTextBookBinding extends ViewDataBinding {
  @NonNull
  public final TextBookFragmentView textBookFragmentView;

  protected FragmentTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount, TextBookFragmentView textBookFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view it mapped from text_book_fragment_view; the field never changes
    // afterwards.
    this.textBookFragmentView = textBookFragmentView;
  }

  @NonNull
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the new root view is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentTextBookBinding>inflateInternal(inflater, R.layout.fragment_text_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTextBookBinding>inflateInternal(inflater, R.layout.fragment_text_book, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view, which the cast
    // then narrows.
    return (FragmentTextBookBinding)bind(bindingComponent, view, R.layout.fragment_text_book);
  }
}
