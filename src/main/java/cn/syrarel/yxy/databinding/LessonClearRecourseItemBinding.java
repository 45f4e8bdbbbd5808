/*
 * Declares the seven views of the lesson_clear_recourse_item layout as fields: a download button,
 * a linear layout, a progress bar and four text views. Static factories either inflate the layout
 * or wrap a view already inflated from it. The overloads without a component pass the default
 * component to the deprecated forms, which give the lesson_clear_recourse_item layout id to the
 * data binding library and return the typed binding, so a row's views can be reached directly
 * without a lookup.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.common.view.DownloadRecourseItemButton;
import cn.syrarel.yxy.R;

public abstract class LessonClearRecourseItemBinding extends ViewDataBinding {
  @NonNull
  public final DownloadRecourseItemButton downloadBtn;

  @NonNull
  public final TextView failRemind;

  @NonNull
  public final LinearLayout loadingOrFailLinear;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * failRemind, progress, size and status are all TextViews, so the compiler cannot catch a swap
   * between them. The caller must pass the views in exactly this declared order.
   */
  protected LessonClearRecourseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadRecourseItemButton downloadBtn, TextView failRemind,
      LinearLayout loadingOrFailLinear, TextView progress, ProgressBar progressBar, TextView size,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.failRemind = failRemind;
    this.loadingOrFailLinear = loadingOrFailLinear;
    this.progress = progress;
    this.progressBar = progressBar;
    this.size = size;
    this.status = status;
  }

  @NonNull
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False only borrows root's layout parameters,
    // which suits list rows that their container attaches.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonClearRecourseItemBinding>inflateInternal(inflater, R.layout.lesson_clear_recourse_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach means the root's layout attributes are not applied until a
    // container adds the view.
    return ViewDataBinding.<LessonClearRecourseItemBinding>inflateInternal(inflater, R.layout.lesson_clear_recourse_item, null, false, component);
  }

  public static LessonClearRecourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonClearRecourseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a lesson_clear_recourse_item
    // tree.
    return (LessonClearRecourseItemBinding)bind(component, view, R.layout.lesson_clear_recourse_item);
  }
}
