/*
 * Gives typed access to the two views of the folder-creation layout,
 * R.layout.activity_create_folder: an EditText and a title bar. The inflate overloads inflate the
 * layout and wrap it in a binding, while bind wraps an existing view tree. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * The concrete binding class for this layout finds the views and handles rebinds.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityCreateFolderBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TitleView titleView;

  /**
   * Views arrive already located; _localFieldCount is how many observable fields are tracked.
   */
  protected ActivityCreateFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout parameters, and attachToRoot true also makes the new tree its
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFolderBinding>inflateInternal(inflater, R.layout.activity_create_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityCreateFolderBinding>inflateInternal(inflater, R.layout.activity_create_folder, null, false, component);
  }

  public static ActivityCreateFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a tree inflated from this layout; the binding is looked up by layout id and cast from
    // ViewDataBinding.
    return (ActivityCreateFolderBinding)bind(component, view, R.layout.activity_create_folder);
  }
}
