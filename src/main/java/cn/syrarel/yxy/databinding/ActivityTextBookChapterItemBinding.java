/*
 * Abstract binding for R.layout.activity_text_book_chapter_item that holds fourteen views as
 * @NonNull final fields: text views, image views, linear and relative layouts, a plain View and an
 * AnimationProgressView. A subclass passes every view to the protected constructor, which assigns
 * each field once. The static inflate methods create the tree through inflateInternal, while bind
 * wraps a tree that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.AnimationProgressView;

/**
 * Binding for activity_text_book_chapter_item: one chapter row of the textbook tab (title, plan, progress, download).
 */
public abstract class ActivityTextBookChapterItemBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a button type, so only ViewGroup and View methods are available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final TextView planText;

  /**
   * progress is a TextView, separate from progressImageview and from the AnimationProgressView in
   * progressbarViewProgress.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final ImageView progressImageview;

  /**
   * The app's own widget type; the layout must declare this class under that id, or the cast in
   * the filling subclass fails.
   */
  @NonNull
  public final AnimationProgressView progressbarViewProgress;

  @NonNull
  public final RelativeLayout relativelayoutthis1;

  @NonNull
  public final TextView scoreTextview;

  @NonNull
  public final TextView sumStytime;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewthis1;

  /**
   * After the three base parameters, the views come in alphabetical order of field name. Several
   * share a type, so a swap such as planText and progress still compiles but wires the wrong view.
   */
  protected ActivityTextBookChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout downloadBtn, ImageView downloadImg, TextView downloadTv, TextView lessonTitle, LinearLayout linearOne, LinearLayout linearTwo, TextView planText, TextView progress, ImageView progressImageview, AnimationProgressView progressbarViewProgress, RelativeLayout relativelayoutthis1, TextView scoreTextview, TextView sumStytime, View viewthis1) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.downloadImg = downloadImg;
    this.downloadTv = downloadTv;
    this.lessonTitle = lessonTitle;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.planText = planText;
    this.progress = progress;
    this.progressImageview = progressImageview;
    this.progressbarViewProgress = progressbarViewProgress;
    this.relativelayoutthis1 = relativelayoutthis1;
    this.scoreTextview = scoreTextview;
    this.sumStytime = sumStytime;
    this.viewthis1 = viewthis1;
  }

  @NonNull
  public static ActivityTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not carry one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root receives the new tree only when attachToRoot is true; otherwise it just shapes the
    // layout parameters.
    return ViewDataBinding.<ActivityTextBookChapterItemBinding>inflateInternal(inflater, R.layout.activity_text_book_chapter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top element's layout_ attributes wait until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The explicit null and false match the detached three-argument case.
    return ViewDataBinding.<ActivityTextBookChapterItemBinding>inflateInternal(inflater, R.layout.activity_text_book_chapter_item, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTextBookChapterItemBinding bind(@NonNull View view) {
    // Expects the top view of a tree inflated from activity_text_book_chapter_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextBookChapterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (ActivityTextBookChapterItemBinding)bind(bindingComponent, view, R.layout.activity_text_book_chapter_item);
  }
}
