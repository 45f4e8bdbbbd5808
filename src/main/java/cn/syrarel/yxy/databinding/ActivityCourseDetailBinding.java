/*
 * Declares the binding for activity_course_detail: six view fields and static ways to create it.
 * Three inflate overloads and one bind overload fill in the default component and forward to a
 * deprecated overload that takes an explicit component. Those overloads pass
 * R.layout.activity_course_detail to ViewDataBinding, which builds the concrete subclass; that
 * subclass looks up each view and hands it to the protected constructor. No variables are
 * declared, so callers fill the text and image views directly through these fields.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_course_detail: the views with ids, no variables.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTextview;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final ImageView courseCoverImageview;

  @NonNull
  public final TextView courseTitleTextview;

  @NonNull
  public final TextView introductionTextview;

  @NonNull
  public final TitleView titleView;

  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorTextview, TextView copyrightTextview, ImageView courseCoverImageview, TextView courseTitleTextview, TextView introductionTextview, TitleView titleView) {
    // Passes the local field count straight to the base class, which uses it to size its watch
    // list for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextview = authorTextview;
    this.copyrightTextview = copyrightTextview;
    this.courseCoverImageview = courseCoverImageview;
    this.courseTitleTextview = courseTitleTextview;
    this.introductionTextview = introductionTextview;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns a detached tree, which the caller must add to a container
    // or set as content.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view tree that is already inflated from this layout; the
    // layout id chooses which binding is built.
    return (ActivityCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_course_detail);
  }
}
