/*
 * Declares the eight views of one course-detail item row and the static inflate and bind entry
 * points for activity_my_course_detail_item. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass the layout id to
 * inflateInternal or bind and cast the result. The protected constructor takes the views in the
 * order of its parameters and stores each in a final field, while the concrete subclass decides
 * which mapped slot feeds which parameter.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.AnimationProgressView;

/**
 * Binding for activity_my_course_detail_item: the views with ids, no variables.
 */
public abstract class ActivityMyCourseDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ImageView progressImageview;

  @NonNull
  public final AnimationProgressView progressbarViewProgress;

  @NonNull
  public final TextView scoreTextview;

  @NonNull
  public final TextView sumStytime;

  /**
   * Parameters follow field name order, not slot order: the subclass passes slot 8 as downloadBtn,
   * slot 1 as lessonTitle and slot 6 as sumStytime. Swapping two arguments of the same type, such
   * as two TextViews, would still compile but would mix up the text views.
   */
  protected ActivityMyCourseDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout downloadBtn, TextView lessonTitle, TextView planText, TextView progress, ImageView progressImageview, AnimationProgressView progressbarViewProgress, TextView scoreTextview, TextView sumStytime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.lessonTitle = lessonTitle;
    this.planText = planText;
    this.progress = progress;
    this.progressImageview = progressImageview;
    this.progressbarViewProgress = progressbarViewProgress;
    this.scoreTextview = scoreTextview;
    this.sumStytime = sumStytime;
  }

  @NonNull
  public static ActivityMyCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyCourseDetailItemBinding>inflateInternal(inflater, R.layout.activity_my_course_detail_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityMyCourseDetailItemBinding>inflateInternal(inflater, R.layout.activity_my_course_detail_item, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyCourseDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must already be the root of this item layout for the cast to hold.
    return (ActivityMyCourseDetailItemBinding)bind(bindingComponent, view, R.layout.activity_my_course_detail_item);
  }
}
