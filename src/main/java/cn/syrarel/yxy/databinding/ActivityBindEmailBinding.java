/*
 * Exposes thirteen views of the activity_bind_email layout as final fields: three EditTexts, three
 * ImageViews, a Button, three plain separator Views, two TextViews and a GenericHeaderView. It
 * also offers static factories that inflate the layout or wrap an existing tree. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions. Those versions alone call ViewDataBinding with R.layout.activity_bind_email. Only a
 * subclass can supply the views, through the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.GenericHeaderView;

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgClearImgCode;

  @NonNull
  public final ImageView imgClearSmsCode;

  @NonNull
  public final ImageView imgCode;

  /**
   * line, line2 and line3 are typed as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final GenericHeaderView titleView;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * The thirteen view parameters follow the fields' alphabetical order. A subclass must match each
   * position by type; for example, the three EditTexts come in the order etEmail, etImgCode,
   * etSmsCode.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode, EditText etEmail, EditText etImgCode, EditText etSmsCode,
      ImageView imgClearImgCode, ImageView imgClearSmsCode, ImageView imgCode, View line, View line2,
      View line3, GenericHeaderView titleView, TextView tvPhoneMsg, TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etEmail = etEmail;
    this.etImgCode = etImgCode;
    this.etSmsCode = etSmsCode;
    this.imgClearImgCode = imgClearImgCode;
    this.imgClearSmsCode = imgClearSmsCode;
    this.imgCode = imgCode;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.titleView = titleView;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * The non-null parent supplies layout params for the inflated root, and attachToRoot decides
   * whether the tree is also added to it.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_email, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is @Nullable, so null may be passed in place of the default component.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false; the result is not attached anywhere until
   * the caller adds getRoot().
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_email, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  /**
   * Wraps a tree already inflated from R.layout.activity_bind_email; the ViewDataBinding result is
   * cast to this class.
   */
  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
