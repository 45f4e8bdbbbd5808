/*
 * Declares the view references of the view_create_course layout: an EditText, a cover image and a
 * TextView, a dotted divider, an image grid, a loading view, and a LinearLayout row with two
 * labels and an icon. Subclasses pass each view in through the protected constructor, which stores
 * it in a final field. The static inflate and bind methods all resolve to
 * R.layout.view_create_course. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.RatioImageView;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.NoScrollGridView;

public abstract class ViewCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView academyLeft;

  @NonNull
  public final TextView academyName;

  @NonNull
  public final RatioImageView bigImg;

  @NonNull
  public final EditText courseName;

  @NonNull
  public final TextView coverTv;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final LinearLayout selectSchool;

  @NonNull
  public final TopRemindView topRemind;

  /**
   * _localFieldCount is handed to ViewDataBinding. The view arguments arrive in alphabetical field
   * order, and the implementation must cast its slots to match that order.
   */
  protected ViewCreateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView academyLeft, TextView academyName, RatioImageView bigImg, EditText courseName,
      TextView coverTv, View dottedLine, NoScrollGridView gridView, ImageView img,
      PageLoadingView loadingView, LinearLayout selectSchool, TopRemindView topRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.academyLeft = academyLeft;
    this.academyName = academyName;
    this.bigImg = bigImg;
    this.courseName = courseName;
    this.coverTv = coverTv;
    this.dottedLine = dottedLine;
    this.gridView = gridView;
    this.img = img;
    this.loadingView = loadingView;
    this.selectSchool = selectSchool;
    this.topRemind = topRemind;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreateCourseBinding>inflateInternal(inflater, R.layout.view_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated view has no parent and takes no
   * layout parameters from one.
   */
  @NonNull
  @Deprecated
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCreateCourseBinding>inflateInternal(inflater, R.layout.view_create_course, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_create_course. The result of the shared bind call is
   * cast to this type.
   */
  @NonNull
  public static ViewCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCreateCourseBinding)bind(component, view, R.layout.view_create_course);
  }
}
