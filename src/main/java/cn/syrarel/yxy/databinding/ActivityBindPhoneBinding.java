/*
 * Exposes sixteen views of the activity_bind_phone layout as final fields, and offers static
 * factories that inflate the layout or wrap an existing tree. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those deprecated
 * overloads pass R.layout.activity_bind_phone to ViewDataBinding. The fields are filled once by a
 * subclass through the protected constructor, which takes the views in the fields' alphabetical
 * order.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgClearImgCode;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearSmsCode;

  @NonNull
  public final ImageView imgCode;

  /**
   * line, line2 and line3 are plain View references, so View methods are the only ones available
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final GenericHeaderView titleView;

  /**
   * Typed as plain View, not TextView, so setText and other TextView methods need a cast.
   */
  @NonNull
  public final View tvPhoneLine;

  @NonNull
  public final TextView tvPhoneLocation;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * The sixteen view parameters run in the fields' alphabetical order, which a subclass must
   * follow by type. For example, the four ImageViews come in the order imgClearImgCode,
   * imgClearPhone, imgClearSmsCode, imgCode.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode, EditText etImgCode, EditText etPhoneNum, EditText etSmsCode,
      ImageView imgClearImgCode, ImageView imgClearPhone, ImageView imgClearSmsCode,
      ImageView imgCode, View line, View line2, View line3, GenericHeaderView titleView,
      View tvPhoneLine, TextView tvPhoneLocation, TextView tvPhoneMsg, TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.imgClearImgCode = imgClearImgCode;
    this.imgClearPhone = imgClearPhone;
    this.imgClearSmsCode = imgClearSmsCode;
    this.imgCode = imgCode;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.titleView = titleView;
    this.tvPhoneLine = tvPhoneLine;
    this.tvPhoneLocation = tvPhoneLocation;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * root is non-null here; it supplies layout params for the inflated root, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is @Nullable, so a caller may pass null rather than the default component.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Uses a null parent with attachToRoot false, leaving the returned tree detached until the
   * caller adds getRoot().
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * For a hierarchy already inflated from R.layout.activity_bind_phone; the result of
   * ViewDataBinding.bind is cast to this class.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
