/*
 * Exposes the title text and the resource list of the lesson_clear_page_item layout and gives
 * inflate and bind factories for it. The plain overloads fill in the default component and forward
 * to the deprecated forms, which hand the layout id to the data binding library.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.ListViewInScrollView;

public abstract class LessonClearPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ListViewInScrollView recourseList;

  @NonNull
  public final TextView title;

  /**
   * The list comes before the title here, so the subclass passes its array slots in that order.
   */
  protected LessonClearPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListViewInScrollView recourseList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recourseList = recourseList;
    this.title = title;
  }

  @NonNull
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only; the caller is then
    // responsible for adding the returned root view.
    return ViewDataBinding.<LessonClearPageItemBinding>inflateInternal(inflater, R.layout.lesson_clear_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes are not resolved against any container at
    // inflation time.
    return ViewDataBinding.<LessonClearPageItemBinding>inflateInternal(inflater, R.layout.lesson_clear_page_item, null, false, component);
  }

  public static LessonClearPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonClearPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a lesson_clear_page_item tree for the cast to this type to hold.
    return (LessonClearPageItemBinding)bind(component, view, R.layout.lesson_clear_page_item);
  }
}
