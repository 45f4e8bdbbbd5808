/*
 * Declares the base binding for lesson_clear_section_item, exposing seven views as final fields: a
 * DownloadRecourseButton, two ImageViews and four TextViews. The constructor assigns them once
 * from the views the subclass mapped. The static inflate and bind overloads reach ViewDataBinding
 * with the lesson_clear_section_item layout id; the plain ones first supply DataBindingUtil's
 * default component.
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

import cn.syrarel.common.view.DownloadRecourseButton;
import cn.syrarel.yxy.R;

/**
 * Binding for lesson_clear_section_item: the views with ids, no variables.
 */
public abstract class LessonClearSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final DownloadRecourseButton downLoadBtn;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final TextView greyText;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView redText;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in field order, which is not the slot order of the ids, so the subclass must
   * pass each view to its matching parameter.
   */
  protected LessonClearSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadRecourseButton downLoadBtn, ImageView errorImg, ImageView foldImg, TextView greyText, TextView line, TextView redText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downLoadBtn = downLoadBtn;
    this.errorImg = errorImg;
    this.foldImg = foldImg;
    this.greyText = greyText;
    this.line = line;
    this.redText = redText;
    this.title = title;
  }

  @NonNull
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and the new root view stays
    // unattached.
    return ViewDataBinding.<LessonClearSectionItemBinding>inflateInternal(inflater, R.layout.lesson_clear_section_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller adds the returned root view to a hierarchy itself.
    return ViewDataBinding.<LessonClearSectionItemBinding>inflateInternal(inflater, R.layout.lesson_clear_section_item, null, false, bindingComponent);
  }

  @NonNull
  public static LessonClearSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearSectionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id decides which binding class the library builds for the view; the cast narrows
    // that result.
    return (LessonClearSectionItemBinding)bind(bindingComponent, view, R.layout.lesson_clear_section_item);
  }
}
