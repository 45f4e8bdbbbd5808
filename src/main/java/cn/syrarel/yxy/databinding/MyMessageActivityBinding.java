/*
 * Gives typed access to the eleven views of the my-message activity layout: a left button area and
 * its image, a title text, a divider line, chat and contact areas with their texts, a right button
 * area with its text, and a FrameLayout for fragment content. Instances come from the inflate
 * overloads, which build R.layout.my_message_activity, or from bind on an existing view; overloads
 * without a component pass DataBindingUtil's default. No bindable variable is declared, so the
 * class only holds view references.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class MyMessageActivityBinding extends ViewDataBinding {
  public final RelativeLayout chatRela;
  public final TextView chatText;
  public final RelativeLayout contactRela;
  public final TextView contactText;
  public final FrameLayout fragmentContent;
  public final RelativeLayout leftButtonRela;
  public final ImageView leftImage;
  public final View line;
  public final RelativeLayout rightButtonRela;
  public final TextView rightText;
  public final TextView titleText;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass must pass each view
   * in the matching position, because several parameters share the types RelativeLayout and
   * TextView, and a swap would compile but put the wrong view in a field.
   */
  protected MyMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatRela, TextView chatText, RelativeLayout contactRela, TextView contactText,
      FrameLayout fragmentContent, RelativeLayout leftButtonRela, ImageView leftImage, View line,
      RelativeLayout rightButtonRela, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRela = chatRela;
    this.chatText = chatText;
    this.contactRela = contactRela;
    this.contactText = contactText;
    this.fragmentContent = fragmentContent;
    this.leftButtonRela = leftButtonRela;
    this.leftImage = leftImage;
    this.line = line;
    this.rightButtonRela = rightButtonRela;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  public static MyMessageActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new views are added to root, but the binding is still what comes
    // back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMessageActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MyMessageActivityBinding>inflateInternal(inflater, R.layout.my_message_activity, root, attachToRoot, component);
  }

  public static MyMessageActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMessageActivityBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MyMessageActivityBinding>inflateInternal(inflater, R.layout.my_message_activity, null, false, component);
  }

  public static MyMessageActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMessageActivityBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from my_message_activity.
    return (MyMessageActivityBinding)bind(component, view, R.layout.my_message_activity);
  }
}
