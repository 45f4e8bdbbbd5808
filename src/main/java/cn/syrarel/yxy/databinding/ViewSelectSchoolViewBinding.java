/*
 * Exposes the six id-bearing views of view_select_school_view as public final fields and offers
 * static inflate and bind factories that return a binding for that layout. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * That twin calls the library's inflateInternal or bind with the layout id. The fields are filled
 * once by the constructor from what the subclass found in the inflated tree, and there are no
 * bindable variables, so all later work on these views is done by the caller.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;

/**
 * Binding for view_select_school_view: editText, listView, refreshLayout, rlEdit, rlSearch, searchCancel.
 */
public abstract class ViewSelectSchoolViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView searchCancel;

  /**
   * Argument order is alphabetical by field name, not layout order; the subclass's bindings
   * indices must line up with it, for example editText comes from slot 3 and rlSearch from slot 1.
   */
  protected ViewSelectSchoolViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      ListView listView,
      SmartRefreshLayout refreshLayout,
      LinearLayout rlEdit,
      RelativeLayout rlSearch,
      TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rlEdit = rlEdit;
    this.rlSearch = rlSearch;
    this.searchCancel = searchCancel;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller adds the view itself.
   */
  @NonNull
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectSchoolViewBinding>inflateInternal(inflater, R.layout.view_select_school_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is returned detached, with no layout params from
    // a parent.
    return ViewDataBinding.<ViewSelectSchoolViewBinding>inflateInternal(inflater, R.layout.view_select_school_view, null, false, component);
  }

  @NonNull
  public static ViewSelectSchoolViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectSchoolViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of view_select_school_view; the layout id is what
    // bind uses to find the binding class.
    return (ViewSelectSchoolViewBinding)bind(component, view, R.layout.view_select_school_view);
  }
}
