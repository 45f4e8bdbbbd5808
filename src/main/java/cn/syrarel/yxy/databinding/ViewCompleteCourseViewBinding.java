/*
 * Exposes 27 views of the complete-course layout as public final fields. These include a
 * SmartRefreshLayout, three ShadowAngleLayouts, a single Button, and several LinearLayout,
 * TextView and ImageView groups named for team, person, course selection, teacher and class setup.
 * The fields and the protected constructor's parameters follow alphabetical order, and a subclass
 * must pass each slot cast to the matching type. All inflate overloads end in inflateInternal with
 * R.layout.view_complete_course_view, the component-free forms use DataBindingUtil's default, and
 * bind wraps a view that is already inflated.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.view.ShadowAngleLayout;
import cn.syrarel.yxy.R;

public abstract class ViewCompleteCourseViewBinding extends ViewDataBinding {
  /**
   * Typed as TextView even though its name ends in Btn, so it has no Button-specific API.
   */
  @NonNull
  public final TextView addTeacherBtn;

  @NonNull
  public final LinearLayout addTeacherLin;

  @NonNull
  public final TextView addTeacherRemind;

  @NonNull
  public final LinearLayout completeLin;

  /**
   * The field keeps the name creatClass exactly as written, in line with the id creat_class.
   */
  @NonNull
  public final LinearLayout creatClass;

  @NonNull
  public final LinearLayout firstLin;

  /**
   * A bare View, reachable only through View methods unless it is cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView otherClassTv;

  @NonNull
  public final LinearLayout personLin;

  @NonNull
  public final ImageView personPic;

  @NonNull
  public final ImageView personUp;

  /**
   * The subclass takes this from slot 0, which makes it the layout's root, and clears its tag
   * there.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final LinearLayout selectCourse;

  @NonNull
  public final TextView selectCourseBtn;

  @NonNull
  public final TextView setClassBtn;

  @NonNull
  public final TextView setClassRemind;

  /**
   * This field and the two that follow share the ShadowAngleLayout type and differ only by suffix:
   * Class, Tea and Textbook.
   */
  @NonNull
  public final ShadowAngleLayout shadowLayoutClass;

  @NonNull
  public final ShadowAngleLayout shadowLayoutTea;

  @NonNull
  public final ShadowAngleLayout shadowLayoutTextbook;

  /**
   * The only field typed as Button, whereas the other Btn-named fields are TextViews.
   */
  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView skipSetup;

  @NonNull
  public final LinearLayout teamLin;

  @NonNull
  public final ImageView teamPic;

  @NonNull
  public final ImageView teamUp;

  @NonNull
  public final TextView textBookRemind;

  /**
   * Uses the name tv1 just as it appears in R.id.tv1, which is slot 9 in the subclass.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Takes 27 views in alphabetical order. A subclass must cast and forward each slot in exactly
   * this order, because swapping two arguments of the same type would give no compile error and
   * leave the wrong view in the field.
   */
  protected ViewCompleteCourseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addTeacherBtn, LinearLayout addTeacherLin,
      TextView addTeacherRemind, LinearLayout completeLin, LinearLayout creatClass,
      LinearLayout firstLin, View line, TextView otherClassTv, LinearLayout personLin,
      ImageView personPic, ImageView personUp, SmartRefreshLayout refreshLayout, TextView roleTv,
      LinearLayout selectCourse, TextView selectCourseBtn, TextView setClassBtn,
      TextView setClassRemind, ShadowAngleLayout shadowLayoutClass, ShadowAngleLayout shadowLayoutTea,
      ShadowAngleLayout shadowLayoutTextbook, Button skipBtn, TextView skipSetup,
      LinearLayout teamLin, ImageView teamPic, ImageView teamUp, TextView textBookRemind,
      TextView tv1) {
    // The field count passed here becomes the number of observable fields, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTeacherBtn = addTeacherBtn;
    this.addTeacherLin = addTeacherLin;
    this.addTeacherRemind = addTeacherRemind;
    this.completeLin = completeLin;
    this.creatClass = creatClass;
    this.firstLin = firstLin;
    this.line = line;
    this.otherClassTv = otherClassTv;
    this.personLin = personLin;
    this.personPic = personPic;
    this.personUp = personUp;
    this.refreshLayout = refreshLayout;
    this.roleTv = roleTv;
    this.selectCourse = selectCourse;
    this.selectCourseBtn = selectCourseBtn;
    this.setClassBtn = setClassBtn;
    this.setClassRemind = setClassRemind;
    this.shadowLayoutClass = shadowLayoutClass;
    this.shadowLayoutTea = shadowLayoutTea;
    this.shadowLayoutTextbook = shadowLayoutTextbook;
    this.skipBtn = skipBtn;
    this.skipSetup = skipSetup;
    this.teamLin = teamLin;
    this.teamPic = teamPic;
    this.teamUp = teamUp;
    this.textBookRemind = textBookRemind;
    this.tv1 = tv1;
  }

  @NonNull
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching to it only when attachToRoot is true.
    return ViewDataBinding.<ViewCompleteCourseViewBinding>inflateInternal(inflater, R.layout.view_complete_course_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout tree that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller decides where the returned refresh-layout root
    // goes.
    return ViewDataBinding.<ViewCompleteCourseViewBinding>inflateInternal(inflater, R.layout.view_complete_course_view, null, false, component);
  }

  public static ViewCompleteCourseViewBinding bind(@NonNull View view) {
    // Supplies the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompleteCourseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a view_complete_course_view inflation.
    return (ViewCompleteCourseViewBinding)bind(component, view, R.layout.view_complete_course_view);
  }
}
