/*
 * Exposes the contact fragment layout's views as nine public final fields. They include a
 * SmartRefreshLayout, an ExpandableListView for contacts, and a search group made of an EditText,
 * a clear ImageButton, a cancel TextView, a ListView and an empty-state TextView inside
 * RelativeLayout and LinearLayout containers. The protected constructor takes them in alphabetical
 * order, and a concrete subclass must pass views cast to these exact types. The inflate overloads
 * all end in inflateInternal with R.layout.view_contact_fragment, the ones without a component use
 * DataBindingUtil's default, and bind wraps a view that is already inflated.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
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

public abstract class ViewContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * An ExpandableListView, so adapters set on it must be ExpandableListAdapters and not plain
   * ListAdapters.
   */
  @NonNull
  public final ExpandableListView lvContactList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The name searBar is used exactly as written; this field is a LinearLayout, while rlSearch is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout searBar;

  @NonNull
  public final TextView searchCancel;

  /**
   * Typed as ImageButton, unlike searchCancel, which is a TextView.
   */
  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final TextView searchEmptyTextview;

  @NonNull
  public final ListView searchListview;

  /**
   * The parameter order is alphabetical and must match the order in which a subclass forwards its
   * views, because same-typed neighbours such as the TextViews would swap without any compile
   * error.
   */
  protected ViewContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ExpandableListView lvContactList, SmartRefreshLayout refreshLayout,
      RelativeLayout rlSearch, LinearLayout searBar, TextView searchCancel, ImageButton searchClear,
      TextView searchEmptyTextview, ListView searchListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.lvContactList = lvContactList;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.searBar = searBar;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchEmptyTextview = searchEmptyTextview;
    this.searchListview = searchListview;
  }

  @NonNull
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root supplies only layout parameters and the view stays
    // unattached.
    return ViewDataBinding.<ViewContactFragmentBinding>inflateInternal(inflater, R.layout.view_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned view needs to be added to a container by the caller.
    return ViewDataBinding.<ViewContactFragmentBinding>inflateInternal(inflater, R.layout.view_contact_fragment, null, false, component);
  }

  public static ViewContactFragmentBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view has to be the root of a view_contact_fragment inflation.
    return (ViewContactFragmentBinding)bind(component, view, R.layout.view_contact_fragment);
  }
}
