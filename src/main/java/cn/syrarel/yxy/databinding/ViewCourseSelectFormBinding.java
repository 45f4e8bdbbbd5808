/*
 * Gives typed access to the seven views with ids in view_course_select_form, and the static ways
 * to get them: inflate builds the tree from the layout resource, and bind wraps one already
 * inflated. Every path ends in ViewDataBinding with R.layout.view_course_select_form, which
 * selects the matching concrete subclass. That subclass passes the views into the protected
 * constructor, after which the final fields never change. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import cn.syrarel.yxy.R;

/**
 * Binding for view_course_select_form: the views with ids, no variables.
 */
public abstract class ViewCourseSelectFormBinding extends ViewDataBinding {
  @NonNull
  public final ListView classCourselistview;

  @NonNull
  public final EditText editText;

  @NonNull
  public final UmoocHeadFrameLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView searchCancel;

  /**
   * Arguments arrive in the order listed here, and the subclass must match it when it casts its
   * slots; swapping the two RelativeLayout parameters would still compile but would give rlEdit
   * and rlSearch each other's views.
   */
  protected ViewCourseSelectFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView classCourselistview, EditText editText, UmoocHeadFrameLayout pullLayout, RecyclerView recyclerview, RelativeLayout rlEdit, RelativeLayout rlSearch, TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourselistview = classCourselistview;
    this.editText = editText;
    this.pullLayout = pullLayout;
    this.recyclerview = recyclerview;
    this.rlEdit = rlEdit;
    this.rlSearch = rlSearch;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<ViewCourseSelectFormBinding>inflateInternal(inflater, R.layout.view_course_select_form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<ViewCourseSelectFormBinding>inflateInternal(inflater, R.layout.view_course_select_form, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCourseSelectFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout, casting the generic binding that
    // ViewDataBinding.bind returns.
    return (ViewCourseSelectFormBinding)bind(bindingComponent, view, R.layout.view_course_select_form);
  }
}
