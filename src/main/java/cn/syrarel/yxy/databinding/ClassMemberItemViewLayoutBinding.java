/*
 * Defines the typed handle for one class-member row built from class_member_item_view_layout. It
 * holds four public views found in that layout, plus three bindable values: last, self and
 * itemData. The static inflate and bind factories hand off to the data binding library, which
 * builds the concrete subclass and passes the located views to the protected constructor. The
 * getters return the stored fields directly. The setters are abstract, so the subclass can record
 * which values changed and schedule a refresh of only the affected views.
 */
package cn.syrarel.yxy.databinding;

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

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.dto.ClassMemberDTO;

public abstract class ClassMemberItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView growthTextview;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView positionImg;

  @NonNull
  public final TextView positionText;

  /**
   * Changed through setLast, whose override also sets a dirty flag and requests a rebind; writing
   * the field directly would leave the views showing the old background.
   */
  @Bindable
  protected boolean mLast;

  @Bindable
  protected boolean mSelf;

  /**
   * May be null; the subclass then falls back to zero growth and position and null name and
   * student id when it fills the row.
   */
  @Bindable
  protected ClassMemberDTO mItemData;

  protected ClassMemberItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView growthTextview, ImageView headView, ImageView positionImg,
      TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.growthTextview = growthTextview;
    this.headView = headView;
    this.positionImg = positionImg;
    this.positionText = positionText;
  }

  public abstract void setLast(boolean last);

  public boolean getLast() {
    return mLast;
  }

  public abstract void setSelf(boolean self);

  public boolean getSelf() {
    return mSelf;
  }

  public abstract void setItemData(@Nullable ClassMemberDTO itemData);

  @Nullable
  public ClassMemberDTO getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component; pass attachToRoot false for list rows so the parent's
   * layout params apply without adding the view to root.
   */
  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassMemberItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_member_item_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root have no parent to
   * apply them.
   */
  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClassMemberItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_member_item_view_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from class_member_item_view_layout; the two-argument form casts
   * whatever binding the library returns for that layout to this type.
   */
  @NonNull
  public static ClassMemberItemViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassMemberItemViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ClassMemberItemViewLayoutBinding)bind(component, view, R.layout.class_member_item_view_layout);
  }
}
