/*
 * Maps an inflated view's layout resource id to the matching generated binding class for eleven
 * binding layouts. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected tag string
 * before the binding is built. getLayoutId works in the other direction, from tag to resource id,
 * and collectDependencies supplies the base-adapters mapper so that its bindings resolve as well.
 */
package cn.mivatro.uilib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.databinding.AppsItemViewBindingImpl;
import cn.mivatro.uilib.databinding.AppsLayoutBindingImpl;
import cn.mivatro.uilib.databinding.DialogAppUpdateBindingImpl;
import cn.mivatro.uilib.databinding.DialogNewVersionBindingImpl;
import cn.mivatro.uilib.databinding.LinearlayoutItemLayoutBindingImpl;
import cn.mivatro.uilib.databinding.PermissionStoreHintLayoutBindingImpl;
import cn.mivatro.uilib.databinding.TabViewLayoutBindingImpl;
import cn.mivatro.uilib.databinding.ViewLoadCoursePlayerBindingImpl;
import cn.mivatro.uilib.databinding.ViewPageLoadingBindingImpl;
import cn.mivatro.uilib.databinding.ViewSearchLayoutBindingImpl;
import cn.mivatro.uilib.databinding.ViewTopRemindLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0 to
   * mean a layout not handled here.
   */
  private static final int LAYOUT_APPSITEMVIEW = 1;

  private static final int LAYOUT_APPSLAYOUT = 2;

  private static final int LAYOUT_DIALOGAPPUPDATE = 3;

  private static final int LAYOUT_DIALOGNEWVERSION = 4;

  private static final int LAYOUT_LINEARLAYOUTITEMLAYOUT = 5;

  private static final int LAYOUT_PERMISSIONSTOREHINTLAYOUT = 6;

  private static final int LAYOUT_TABVIEWLAYOUT = 7;

  private static final int LAYOUT_VIEWLOADCOURSEPLAYER = 8;

  private static final int LAYOUT_VIEWPAGELOADING = 9;

  private static final int LAYOUT_VIEWSEARCHLAYOUT = 10;

  private static final int LAYOUT_VIEWTOPREMINDLAYOUT = 11;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The array is sized
   * for the eleven entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_item_view, LAYOUT_APPSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_layout, LAYOUT_APPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linearlayout_item_layout, LAYOUT_LINEARLAYOUTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_store_hint_layout, LAYOUT_PERMISSIONSTOREHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view_layout, LAYOUT_TABVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_load_course_player, LAYOUT_VIEWLOADCOURSEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_loading, LAYOUT_VIEWPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_layout, LAYOUT_VIEWSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_remind_layout, LAYOUT_VIEWTOPREMINDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this gives 0, which skips the switch and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag, of the form layout/name_0, identifies which layout was inflated. A view
      // inflated without data binding has no tag, so the method throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case builds its binding only when the tag matches exactly. A different tag means
        // the view tree came from another layout, so the method throws rather than bind the wrong
        // views.
        case  LAYOUT_APPSITEMVIEW: {
          if("layout/apps_item_view_0".equals(tag)) {
            return new AppsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSLAYOUT: {
          if("layout/apps_layout_0".equals(tag)) {
            return new AppsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSION: {
          if("layout/dialog_new_version_0".equals(tag)) {
            return new DialogNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEARLAYOUTITEMLAYOUT: {
          if("layout/linearlayout_item_layout_0".equals(tag)) {
            return new LinearlayoutItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for linearlayout_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSTOREHINTLAYOUT: {
          if("layout/permission_store_hint_layout_0".equals(tag)) {
            return new PermissionStoreHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_store_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABVIEWLAYOUT: {
          if("layout/tab_view_layout_0".equals(tag)) {
            return new TabViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADCOURSEPLAYER: {
          if("layout/view_load_course_player_0".equals(tag)) {
            return new ViewLoadCoursePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_course_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGELOADING: {
          if("layout/view_page_loading_0".equals(tag)) {
            return new ViewPageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHLAYOUT: {
          if("layout/view_search_layout_0".equals(tag)) {
            return new ViewSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOPREMINDLAYOUT: {
          if("layout/view_top_remind_layout_0".equals(tag)) {
            return new ViewTopRemindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_remind_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant is for bindings with several root views. A null or empty array returns null at
    // once. Otherwise it only checks that the first view has a tag when the layout is known, and
    // it never returns a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Local ids 0 to 4 have names here, and SparseArray.get returns null for any other id. These
    // ids are numbered apart from the BR constants: for example, 2 maps to title here, while
    // BR.title is 41.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is a single dependency, the androidx base-adapters mapper, so the list is sized 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder's static block runs the first time sKeys is used, not when the mapper class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "progress");
      sKeys.put(2, "title");
      sKeys.put(3, "titleIconVO");
      sKeys.put(4, "unReadMessageNumber");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its layout resource id, the reverse of the tag checks in getDataBinder.
     * Each tag is the layout file name with a layout/ prefix and a _0 suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/apps_item_view_0", R.layout.apps_item_view);
      sKeys.put("layout/apps_layout_0", R.layout.apps_layout);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/linearlayout_item_layout_0", R.layout.linearlayout_item_layout);
      sKeys.put("layout/permission_store_hint_layout_0", R.layout.permission_store_hint_layout);
      sKeys.put("layout/tab_view_layout_0", R.layout.tab_view_layout);
      sKeys.put("layout/view_load_course_player_0", R.layout.view_load_course_player);
      sKeys.put("layout/view_page_loading_0", R.layout.view_page_loading);
      sKeys.put("layout/view_search_layout_0", R.layout.view_search_layout);
      sKeys.put("layout/view_top_remind_layout_0", R.layout.view_top_remind_layout);
    }
  }
}
