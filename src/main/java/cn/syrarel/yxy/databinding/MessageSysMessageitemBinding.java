/*
 * Gives typed access to one system-message list item: its goto-look button, its content, name and
 * time text views, and the SystemNotifyModel it shows. The inflate overloads create the item from
 * R.layout.message_sys_messageitem, and bind wraps an existing view; the overloads without a
 * component supply DataBindingUtil's default. The item is only stored here. Setting it is left to
 * the subclass, which records the change and schedules the views to refresh.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

public abstract class MessageSysMessageitemBinding extends ViewDataBinding {
  public final Button gotoLook;
  public final TextView tvContent;
  public final TextView tvMessageName;
  public final TextView tvTime;
  @Bindable
  protected SystemNotifyModel mItem;

  protected MessageSysMessageitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button gotoLook, TextView tvContent, TextView tvMessageName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoLook = gotoLook;
    this.tvContent = tvContent;
    this.tvMessageName = tvMessageName;
    this.tvTime = tvTime;
  }

  /**
   * Accepts null; on the next rebind the subclass then clears the name and content texts and hides
   * the button.
   */
  public abstract void setItem(@Nullable SystemNotifyModel item);

  @Nullable
  public SystemNotifyModel getItem() {
    return mItem;
  }

  public static MessageSysMessageitemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysMessageitemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MessageSysMessageitemBinding>inflateInternal(inflater, R.layout.message_sys_messageitem, root, attachToRoot, component);
  }

  public static MessageSysMessageitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysMessageitemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the returned item view is not attached to any container.
    return ViewDataBinding.<MessageSysMessageitemBinding>inflateInternal(inflater, R.layout.message_sys_messageitem, null, false, component);
  }

  public static MessageSysMessageitemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysMessageitemBinding bind(View view, Object component) {
    return (MessageSysMessageitemBinding)bind(component, view, R.layout.message_sys_messageitem);
  }
}
