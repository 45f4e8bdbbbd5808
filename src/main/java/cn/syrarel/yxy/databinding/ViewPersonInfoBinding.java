/*
 * Gives typed access to the views of the view_person_info layout and holds one bindable model of
 * type PersonInfoView.PersonModel. The views are mostly text views, image views and linear layouts
 * for name, sex, number, phone and email rows, plus a title view. Instances come from the inflate
 * overloads or bind, which go through the data binding library to build the concrete subclass.
 * That subclass fills the final view fields through the protected constructor and supplies
 * setPersonModel. getPersonModel returns the field as it stands, so a read before any model is
 * supplied gives null.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.PersonInfoView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ViewPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final TextView headTv1;

  @NonNull
  public final TextView headTv2;

  @NonNull
  public final ImageView ibCourses;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView ivInimage;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNum;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearSex;

  @NonNull
  public final ImageView rep1;

  @NonNull
  public final ImageView rep2;

  @NonNull
  public final ImageView rep3;

  @NonNull
  public final ImageView rep4;

  @NonNull
  public final RelativeLayout rlOpencourse;

  /**
   * Typed as LinearLayout, unlike rlOpencourse, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlOutside;

  @NonNull
  public final TextView sex1;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stuNumLine;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCourselist;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmail1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpencourse;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvPhonenum1;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRealname1;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStunum;

  @NonNull
  public final TextView tvStunum1;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View viewLine;

  @Bindable
  protected PersonInfoView.PersonModel mPersonModel;

  /**
   * The argument order must match the subclass's call exactly, because many parameters share a
   * type (for example the TextViews), so a swap would compile and put the wrong view in a field.
   */
  protected ViewPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headLinear, TextView headTv1, TextView headTv2, ImageView ibCourses,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5,
      ImageView ivInimage, LinearLayout linearEmail, LinearLayout linearName, LinearLayout linearNum,
      LinearLayout linearPhone, LinearLayout linearSex, ImageView rep1, ImageView rep2,
      ImageView rep3, ImageView rep4, RelativeLayout rlOpencourse, LinearLayout rlOutside,
      TextView sex1, View stuNumLine, TitleView titleView, TextView tvCourselist, TextView tvEmail,
      TextView tvEmail1, TextView tvName, TextView tvOpencourse, TextView tvPhonenum,
      TextView tvPhonenum1, TextView tvRealname, TextView tvRealname1, TextView tvSex,
      TextView tvStunum, TextView tvStunum1, TextView tvUsername, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLinear = headLinear;
    this.headTv1 = headTv1;
    this.headTv2 = headTv2;
    this.ibCourses = ibCourses;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.ivInimage = ivInimage;
    this.linearEmail = linearEmail;
    this.linearName = linearName;
    this.linearNum = linearNum;
    this.linearPhone = linearPhone;
    this.linearSex = linearSex;
    this.rep1 = rep1;
    this.rep2 = rep2;
    this.rep3 = rep3;
    this.rep4 = rep4;
    this.rlOpencourse = rlOpencourse;
    this.rlOutside = rlOutside;
    this.sex1 = sex1;
    this.stuNumLine = stuNumLine;
    this.titleView = titleView;
    this.tvCourselist = tvCourselist;
    this.tvEmail = tvEmail;
    this.tvEmail1 = tvEmail1;
    this.tvName = tvName;
    this.tvOpencourse = tvOpencourse;
    this.tvPhonenum = tvPhonenum;
    this.tvPhonenum1 = tvPhonenum1;
    this.tvRealname = tvRealname;
    this.tvRealname1 = tvRealname1;
    this.tvSex = tvSex;
    this.tvStunum = tvStunum;
    this.tvStunum1 = tvStunum1;
    this.tvUsername = tvUsername;
    this.viewLine = viewLine;
  }

  /**
   * Abstract here, so the concrete subclass decides how the model is stored and which views it
   * refreshes.
   */
  public abstract void setPersonModel(@Nullable PersonInfoView.PersonModel personModel);

  @Nullable
  public PersonInfoView.PersonModel getPersonModel() {
    // Returns null when no model has been set.
    return mPersonModel;
  }

  @NonNull
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_person_info against root, attaches it only if attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<ViewPersonInfoBinding>inflateInternal(inflater, R.layout.view_person_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Produces a detached tree that the caller must add to a parent through getRoot().
    return ViewDataBinding.<ViewPersonInfoBinding>inflateInternal(inflater, R.layout.view_person_info, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPersonInfoBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class the library builds, so view must be
    // the root of view_person_info for the cast to hold.
    return (ViewPersonInfoBinding)bind(bindingComponent, view, R.layout.view_person_info);
  }
}
