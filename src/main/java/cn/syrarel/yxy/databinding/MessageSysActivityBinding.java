/*
 * Gives typed access to the title view and the system message view of the system message activity
 * layout. Callers get an instance from the inflate overloads, which build the views from
 * R.layout.message_sys_activity, or from bind, which wraps an already inflated view. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.view.SystemMessageView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class MessageSysActivityBinding extends ViewDataBinding {
  public final SystemMessageView systemMessageView;
  public final TitleView titleView;

  /**
   * The fields are final, so the subclass must supply the views it has already found;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected MessageSysActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemMessageView systemMessageView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemMessageView = systemMessageView;
    this.titleView = titleView;
  }

  public static MessageSysActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MessageSysActivityBinding>inflateInternal(inflater, R.layout.message_sys_activity, root, attachToRoot, component);
  }

  public static MessageSysActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<MessageSysActivityBinding>inflateInternal(inflater, R.layout.message_sys_activity, null, false, component);
  }

  public static MessageSysActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysActivityBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from message_sys_activity, since bind looks
    // up the binding for that layout id.
    return (MessageSysActivityBinding)bind(component, view, R.layout.message_sys_activity);
  }
}
