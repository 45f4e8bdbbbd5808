/*
 * Base binding type for the section_item layout: it exposes nine views as public final fields,
 * filled once through the protected constructor by a concrete subclass. Static factories either
 * inflate the layout or wrap an already inflated view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.section_item, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for section_item: the views with ids, no variables.
 */
public abstract class SectionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlBackgroundLayout;

  @NonNull
  public final ImageView finishImg;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lockedLinear;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView sectionScore;

  @NonNull
  public final TextView sectionStudyTime;

  @NonNull
  public final TextView studyProgress;

  /**
   * The views arrive already cast and are stored in the fields of the same name; this parameter
   * order differs from the slot order in the subclass's id map, so a subclass must line each
   * argument up with its own slot.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout controlBackgroundLayout, ImageView finishImg, ImageView foldImg, View line, LinearLayout lockedLinear, TextView sectionName, TextView sectionScore, TextView sectionStudyTime, TextView studyProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlBackgroundLayout = controlBackgroundLayout;
    this.finishImg = finishImg;
    this.foldImg = foldImg;
    this.line = line;
    this.lockedLinear = lockedLinear;
    this.sectionName = sectionName;
    this.sectionScore = sectionScore;
    this.sectionStudyTime = sectionStudyTime;
    this.studyProgress = studyProgress;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.section_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.section_item, null, false, bindingComponent);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated section_item layout; the binding the library
    // creates for that layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SectionItemBinding)bind(bindingComponent, view, R.layout.section_item);
  }
}
