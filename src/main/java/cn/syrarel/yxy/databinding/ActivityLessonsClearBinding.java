/*
 * Declares the binding for the lessons clear screen: a lessons view and a title view, plus static
 * factories that build the binding from activity_lessons_clear. The factories without a component
 * argument fill in the default component and forward to deprecated overloads, which pass the
 * layout id to ViewDataBinding. The concrete binding then resolves both views and hands them to
 * the protected constructor, and since no variables are declared, callers use the two fields
 * directly.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.LessonsClearView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Binding for activity_lessons_clear: the views with ids, no variables.
 */
public abstract class ActivityLessonsClearBinding extends ViewDataBinding {
  @NonNull
  public final LessonsClearView lessonsClearView;

  @NonNull
  public final TitleView titleView;

  /**
   * A subclass calls this after finding both views, passing the lessons view before the title
   * view.
   */
  protected ActivityLessonsClearBinding(Object _bindingComponent, View _root, int _localFieldCount, LessonsClearView lessonsClearView, TitleView titleView) {
    // The base class receives the root and how many observable fields to watch before the fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonsClearView = lessonsClearView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLessonsClearBinding>inflateInternal(inflater, R.layout.activity_lessons_clear, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the tree comes back detached with its root layout
    // parameters unresolved.
    return ViewDataBinding.<ActivityLessonsClearBinding>inflateInternal(inflater, R.layout.activity_lessons_clear, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLessonsClearBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonsClearBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding is built for the view, and that binding is then cast to
    // this type.
    return (ActivityLessonsClearBinding)bind(bindingComponent, view, R.layout.activity_lessons_clear);
  }
}
