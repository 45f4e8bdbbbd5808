/*
 * Declares the typed view fields and two bindable values, a title and an unread count, for the
 * linearlayout_item_layout layout. It also offers static inflate and bind entry points. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which end in inflateInternal or bind with this layout id. The getters read
 * protected fields that only a subclass's setters write, so a new value can be read back as soon
 * as the setter returns, before the views rebind.
 */
package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Base binding for the linearlayout_item_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class LinearlayoutItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SwitchButton downloadWifi;

  @NonNull
  public final View bottomLine;

  /**
   * Backs getTitle; the subclass's setTitle writes it and then marks the title as dirty so the
   * title view is refreshed on the next rebind.
   */
  @Bindable
  protected String mTitle;

  /**
   * Backs getUnReadMessageNumber; the subclass shows it as text only when it is non-null and above
   * zero, so null, 0 or a negative value clears that text.
   */
  @Bindable
  protected Integer mUnReadMessageNumber;

  /**
   * The views arrive already cast, in the order of the subclass's bindings slots 1, 2, 3, 5, 6, 7
   * and 8, and each is stored once in a final field.
   */
  protected LinearlayoutItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topLine,
      ImageView icon,
      TextView title,
      TextView rightText,
      ImageView rightIcon,
      SwitchButton downloadWifi,
      View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLine = topLine;
    this.icon = icon;
    this.title = title;
    this.rightText = rightText;
    this.rightIcon = rightIcon;
    this.downloadWifi = downloadWifi;
    this.bottomLine = bottomLine;
  }

  /**
   * The implementation stores the value in mTitle before asking for a rebind, because both
   * getTitle and the rebind read that field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The implementation stores the value in mUnReadMessageNumber before asking for a rebind, for
   * the same reason as setTitle.
   */
  public abstract void setUnReadMessageNumber(@Nullable Integer unReadMessageNumber);

  @Nullable
  public Integer getUnReadMessageNumber() {
    return mUnReadMessageNumber;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.linearlayout_item_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinearlayoutItemLayoutBinding>inflateInternal(inflater, R.layout.linearlayout_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root view gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.linearlayout_item_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinearlayoutItemLayoutBinding>inflateInternal(inflater, R.layout.linearlayout_item_layout, null, false, component);
  }

  /**
   * Expects the root view of an already inflated linearlayout_item_layout and uses the default
   * component.
   */
  public static LinearlayoutItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static LinearlayoutItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinearlayoutItemLayoutBinding)bind(component, view, R.layout.linearlayout_item_layout);
  }
}
