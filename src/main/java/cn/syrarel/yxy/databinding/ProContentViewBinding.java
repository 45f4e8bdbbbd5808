/*
 * Gives typed access to the loading image and the message text of the pro content view layout. The
 * inflate overloads create the views from R.layout.pro_content_view, and bind wraps a view already
 * built from it. The overloads without a component supply DataBindingUtil's default and delegate
 * to the deprecated ones that take a component. Both fields are set once in the constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ProContentViewBinding extends ViewDataBinding {
  public final ImageView loadingImgView;
  public final TextView proContentViewMessage;

  protected ProContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImgView, TextView proContentViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImgView = loadingImgView;
    this.proContentViewMessage = proContentViewMessage;
  }

  public static ProContentViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProContentViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProContentViewBinding>inflateInternal(inflater, R.layout.pro_content_view, root, attachToRoot, component);
  }

  public static ProContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProContentViewBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the root comes back unattached, and the caller places it.
    return ViewDataBinding.<ProContentViewBinding>inflateInternal(inflater, R.layout.pro_content_view, null, false, component);
  }

  public static ProContentViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProContentViewBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from pro_content_view.
    return (ProContentViewBinding)bind(component, view, R.layout.pro_content_view);
  }
}
