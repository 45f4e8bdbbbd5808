package cn.syrarel.yxy;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.databinding.ViewResourceFragmentListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceFragmentTopItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceItemOptionBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceMoveBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceMoveListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourcePermitBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceSearchBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceSearchPopBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceTypeListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewSelectSchoolViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewSettingNotifyBindingImpl;
import cn.syrarel.yxy.databinding.ViewSystemMessageBindingImpl;
import cn.syrarel.yxy.databinding.ViewTabButtonBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookActiveItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookChapterItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookDetailMyListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookFragmentBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookInfoItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookMyListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookPcItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookTopBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookTopItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookTopSelectBindingImpl;
import cn.syrarel.yxy.databinding.ViewTextBookTopSelectItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewToolItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewToolListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewTopSelectBindingImpl;
import cn.syrarel.yxy.databinding.WebConnectFailLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 229 matches the highest internal id used by the case blocks. It maps public layout
     * ids to the internal 1-based ids that the dispatch below splits into blocks.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

    /**
     * Handles internal ids 201 to 229, the fifth block of 50. Each case accepts only the exact tag
     * "layout/<name>_0" for its layout. Any other tag throws rather than binding the view to the
     * wrong class.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        switch(internalId) {
            case  201: {
                // Calling equals on the literal keeps the comparison false instead of throwing
                // when the tag is not a String.
                if ("layout/view_resource_fragment_list_item_0".equals(tag)) {
                    // The tag check above guarantees that the view was inflated from this layout
                    // before its binding class is built.
                    return new ViewResourceFragmentListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_fragment_list_item is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/view_resource_fragment_top_item_0".equals(tag)) {
                    return new ViewResourceFragmentTopItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_fragment_top_item is invalid. Received: " + tag);
            }
            case  203: {
                if ("layout/view_resource_item_option_0".equals(tag)) {
                    return new ViewResourceItemOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_item_option is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/view_resource_move_0".equals(tag)) {
                    return new ViewResourceMoveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_move is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/view_resource_move_list_item_0".equals(tag)) {
                    return new ViewResourceMoveListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_move_list_item is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/view_resource_permit_0".equals(tag)) {
                    return new ViewResourcePermitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_permit is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/view_resource_search_0".equals(tag)) {
                    return new ViewResourceSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_search is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/view_resource_search_pop_0".equals(tag)) {
                    return new ViewResourceSearchPopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_search_pop is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/view_resource_type_list_item_0".equals(tag)) {
                    return new ViewResourceTypeListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resource_type_list_item is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/view_select_school_view_0".equals(tag)) {
                    return new ViewSelectSchoolViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_select_school_view is invalid. Received: " + tag);
            }
            case  211: {
                if ("layout/view_setting_notify_0".equals(tag)) {
                    return new ViewSettingNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_notify is invalid. Received: " + tag);
            }
            case  212: {
                if ("layout/view_system_message_0".equals(tag)) {
                    return new ViewSystemMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_system_message is invalid. Received: " + tag);
            }
            case  213: {
                if ("layout/view_tab_button_0".equals(tag)) {
                    return new ViewTabButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_tab_button is invalid. Received: " + tag);
            }
            case  214: {
                if ("layout/view_text_book_active_item_0".equals(tag)) {
                    return new ViewTextBookActiveItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_active_item is invalid. Received: " + tag);
            }
            case  215: {
                if ("layout/view_text_book_chapter_item_0".equals(tag)) {
                    return new ViewTextBookChapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_chapter_item is invalid. Received: " + tag);
            }
            case  216: {
                if ("layout/view_text_book_detail_my_list_item_0".equals(tag)) {
                    return new ViewTextBookDetailMyListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_detail_my_list_item is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/view_text_book_fragment_0".equals(tag)) {
                    return new ViewTextBookFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_fragment is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/view_text_book_info_item_0".equals(tag)) {
                    return new ViewTextBookInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_info_item is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/view_text_book_list_item_0".equals(tag)) {
                    return new ViewTextBookListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_list_item is invalid. Received: " + tag);
            }
            case  220: {
                if ("layout/view_text_book_my_list_item_0".equals(tag)) {
                    return new ViewTextBookMyListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_my_list_item is invalid. Received: " + tag);
            }
            case  221: {
                if ("layout/view_text_book_pc_item_0".equals(tag)) {
                    return new ViewTextBookPcItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_pc_item is invalid. Received: " + tag);
            }
            case  222: {
                if ("layout/view_text_book_top_0".equals(tag)) {
                    return new ViewTextBookTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_top is invalid. Received: " + tag);
            }
            case  223: {
                if ("layout/view_text_book_top_item_0".equals(tag)) {
                    return new ViewTextBookTopItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_top_item is invalid. Received: " + tag);
            }
            case  224: {
                if ("layout/view_text_book_top_select_0".equals(tag)) {
                    return new ViewTextBookTopSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_top_select is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/view_text_book_top_select_item_0".equals(tag)) {
                    return new ViewTextBookTopSelectItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_text_book_top_select_item is invalid. Received: " + tag);
            }
            case  226: {
                if ("layout/view_tool_item_0".equals(tag)) {
                    return new ViewToolItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_tool_item is invalid. Received: " + tag);
            }
            case  227: {
                if ("layout/view_tool_list_item_0".equals(tag)) {
                    return new ViewToolListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_tool_list_item is invalid. Received: " + tag);
            }
            case  228: {
                if ("layout/view_top_select_0".equals(tag)) {
                    return new ViewTopSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_top_select is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/web_connect_fail_layout_0".equals(tag)) {
                    return new WebConnectFailLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for web_connect_fail_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for an id in this block that has no case here. The caller then returns null
        // like any unknown layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this
        // mapper". That is why internal ids start at 1 and only positive values are dispatched.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tag is required because the case blocks pick the binding class by comparing this
            // tag. A missing tag fails here with a clear message instead of as a mismatch further
            // down.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are handled in blocks of 50 per lookup method
            int methodIndex = (localizedLayoutId - 1) / 50;
            switch(methodIndex) {
                case  0:{
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case  1:{
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case  2:{
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case  3:{
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case  4:{
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null covers both a layout id absent from the lookup and a block index with no matching
        // case. Callers must treat null as "not handled here".
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
        // A null tag maps to 0, the same value used for an unknown tag. Callers get one "not
        // found" result instead of a failing lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only after the null check. A tag missing from sKeys yields 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The name is returned as the lookup gives it, with no fallback for an id that has no
        // entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below. These mappers are consulted for layouts
        // this class does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.mivatro.uilib.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Sized to 229 entries, one per internal layout id. It maps a tag string to the layout id
         * that getDataBinder expects.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(229);
    }
}
