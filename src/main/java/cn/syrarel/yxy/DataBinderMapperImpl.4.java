package cn.syrarel.yxy;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.databinding.MessagePerInfoSetBindingImpl;
import cn.syrarel.yxy.databinding.MessagePublicTitleBindingImpl;
import cn.syrarel.yxy.databinding.MessageSysActivityBindingImpl;
import cn.syrarel.yxy.databinding.MessageSysMessageitemBindingImpl;
import cn.syrarel.yxy.databinding.MyMessageActivityBindingImpl;
import cn.syrarel.yxy.databinding.ProContentViewBindingImpl;
import cn.syrarel.yxy.databinding.RemindViewLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ResourcePopDialogBindingImpl;
import cn.syrarel.yxy.databinding.ResourcePopItemBindingImpl;
import cn.syrarel.yxy.databinding.ResourceSearchActivityBindingImpl;
import cn.syrarel.yxy.databinding.SchoolSelectListItemBindingImpl;
import cn.syrarel.yxy.databinding.SectionItemBindingImpl;
import cn.syrarel.yxy.databinding.SelectGrowthListItemBindingImpl;
import cn.syrarel.yxy.databinding.SplashActivityBindingImpl;
import cn.syrarel.yxy.databinding.TitleLayoutBindingImpl;
import cn.syrarel.yxy.databinding.VideoPlayerControlsBindingImpl;
import cn.syrarel.yxy.databinding.VideoPlayerLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ViewAboutContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewActiveTextBookBindingImpl;
import cn.syrarel.yxy.databinding.ViewActiveTextBookSecBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityClassListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityFragmentItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityFragmentListChildItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityFragmentListGroupItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityTeaListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewActivityTypeListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewChangePwdBindingImpl;
import cn.syrarel.yxy.databinding.ViewChatMessageListBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassAllApplyBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassApplyListBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassCourselistBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassCourselistGridItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassDetailExitClassBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassDetailInfoBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassDetailPersonLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassDetailsBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassMemberRecyclerBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassMemberSortBindingImpl;
import cn.syrarel.yxy.databinding.ViewClassesBindingImpl;
import cn.syrarel.yxy.databinding.ViewClearBookBindingImpl;
import cn.syrarel.yxy.databinding.ViewClearBookCacheBindingImpl;
import cn.syrarel.yxy.databinding.ViewCompleteCourseViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewContactFragmentBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseClassSelectBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseFragmentBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseHomeBottomTabBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseHomeFragmentContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseHomePopContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseHomeStuPopContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseSearchBindingImpl;

/**
 * Maps each layout id in a fixed block to its generated binding class. The ids in the switch run
 * from 101 to 150 with no gaps, and each id has exactly one expected root tag and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 101 to 150 to their generated binding classes, checking each
   * layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Only ids 101 to 150 are handled here. Any other id skips every case and reaches the final
    // return null. An id inside the range never returns null: it either builds a binding or
    // throws.
    switch (layoutId) {
          case  101: {
            // The tag must be exactly "layout/" plus the layout name plus "_0", for example
            // "layout/message_per_info_set_0" for id 101. The comparison runs on the literal, so a
            // null tag does not throw a NullPointerException. It fails the match and reaches the
            // IllegalArgumentException with "Received: null".
            if ("layout/message_per_info_set_0".equals(tag)) {
              return new MessagePerInfoSetBindingImpl(bindingComponent, view);
            }
            // A mismatched tag is an error, not a fall-through. Returning null here would let a
            // view inflated from a different layout pass as unhandled. Throwing also stops the
            // next case from running, because every case block ends in either return or throw.
            throw new IllegalArgumentException("The tag for message_per_info_set is invalid. Received: " + tag);
          }
          // Every case below follows the same three-step pattern: check the tag, construct the
          // binding, otherwise throw. When adding a layout, take the next free id and add all
          // three parts together. The message names the layout without the "layout/" prefix or the
          // "_0" suffix.
          case  102: {
            if ("layout/message_public_title_0".equals(tag)) {
              return new MessagePublicTitleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_public_title is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/message_sys_activity_0".equals(tag)) {
              return new MessageSysActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_activity is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/message_sys_messageitem_0".equals(tag)) {
              return new MessageSysMessageitemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_sys_messageitem is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/my_message_activity_0".equals(tag)) {
              return new MyMessageActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_message_activity is invalid. Received: " + tag);
          }
          // The class name comes from the layout name in camel case, with "Impl" after "Binding".
          // So pro_content_view becomes ProContentViewBindingImpl. The matching import at the top
          // of the file must exist, or this file will not compile.
          case  106: {
            if ("layout/pro_content_view_0".equals(tag)) {
              return new ProContentViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pro_content_view is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/remind_view_layout_0".equals(tag)) {
              return new RemindViewLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for remind_view_layout is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/resource_pop_dialog_0".equals(tag)) {
              return new ResourcePopDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_dialog is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/resource_pop_item_0".equals(tag)) {
              return new ResourcePopItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for resource_pop_item is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/resource_search_activity_0".equals(tag)) {
              return new ResourceSearchActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for resource_search_activity is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/school_select_list_item_0".equals(tag)) {
              return new SchoolSelectListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for school_select_list_item is invalid. Received: " + tag);
          }
          case  112: {
            if ("layout/section_item_0".equals(tag)) {
              return new SectionItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/select_growth_list_item_0".equals(tag)) {
              return new SelectGrowthListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for select_growth_list_item is invalid. Received: " + tag);
          }
          // Ids must stay unique across the whole switch. A duplicate case label is a compile
          // error, and reusing an id elsewhere would send the view to the wrong binding.
          case  114: {
            if ("layout/splash_activity_0".equals(tag)) {
              return new SplashActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/title_layout_0".equals(tag)) {
              return new TitleLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/video_player_controls_0".equals(tag)) {
              return new VideoPlayerControlsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_player_controls is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/video_player_layout_0".equals(tag)) {
              return new VideoPlayerLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/view_about_content_0".equals(tag)) {
              return new ViewAboutContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_about_content is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/view_active_text_book_0".equals(tag)) {
              return new ViewActiveTextBookBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_active_text_book is invalid. Received: " + tag);
          }
          // Layout names that share a prefix, such as view_active_text_book and
          // view_active_text_book_sec, are told apart only by the full tag string. Matching uses
          // equals, never a prefix or contains check, so one can never be taken for the other.
          case  120: {
            if ("layout/view_active_text_book_sec_0".equals(tag)) {
              return new ViewActiveTextBookSecBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_active_text_book_sec is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/view_activity_class_list_item_0".equals(tag)) {
              return new ViewActivityClassListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_class_list_item is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/view_activity_fragment_item_0".equals(tag)) {
              return new ViewActivityFragmentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_item is invalid. Received: " + tag);
          }
          // The child and group list items (ids 123 and 124) have separate tags and binding
          // classes. Passing a group item view with the child id throws here instead of binding
          // the wrong fields.
          case  123: {
            if ("layout/view_activity_fragment_list_child_item_0".equals(tag)) {
              return new ViewActivityFragmentListChildItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_child_item is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/view_activity_fragment_list_group_item_0".equals(tag)) {
              return new ViewActivityFragmentListGroupItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_fragment_list_group_item is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/view_activity_tea_list_item_0".equals(tag)) {
              return new ViewActivityTeaListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_tea_list_item is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/view_activity_type_list_item_0".equals(tag)) {
              return new ViewActivityTypeListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_activity_type_list_item is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/view_change_pwd_0".equals(tag)) {
              return new ViewChangePwdBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_change_pwd is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/view_chat_message_list_0".equals(tag)) {
              return new ViewChatMessageListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_chat_message_list is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/view_class_all_apply_0".equals(tag)) {
              return new ViewClassAllApplyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_all_apply is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/view_class_apply_list_0".equals(tag)) {
              return new ViewClassApplyListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_apply_list is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/view_class_courselist_0".equals(tag)) {
              return new ViewClassCourselistBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/view_class_courselist_grid_item_0".equals(tag)) {
              return new ViewClassCourselistGridItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_courselist_grid_item is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/view_class_detail_exit_class_0".equals(tag)) {
              return new ViewClassDetailExitClassBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_exit_class is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/view_class_detail_info_0".equals(tag)) {
              return new ViewClassDetailInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_info is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/view_class_detail_person_layout_0".equals(tag)) {
              return new ViewClassDetailPersonLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_detail_person_layout is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/view_class_details_0".equals(tag)) {
              return new ViewClassDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_details is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/view_class_member_recycler_0".equals(tag)) {
              return new ViewClassMemberRecyclerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_member_recycler is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/view_class_member_sort_0".equals(tag)) {
              return new ViewClassMemberSortBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_class_member_sort is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/view_classes_0".equals(tag)) {
              return new ViewClassesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_classes is invalid. Received: " + tag);
          }
          // view_clear_book and view_clear_book_cache are distinct layouts with consecutive ids,
          // 140 and 141. Each expects only its own tag.
          case  140: {
            if ("layout/view_clear_book_0".equals(tag)) {
              return new ViewClearBookBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_clear_book is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/view_clear_book_cache_0".equals(tag)) {
              return new ViewClearBookCacheBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_clear_book_cache is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/view_complete_course_view_0".equals(tag)) {
              return new ViewCompleteCourseViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_complete_course_view is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/view_contact_fragment_0".equals(tag)) {
              return new ViewContactFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_contact_fragment is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/view_course_class_select_0".equals(tag)) {
              return new ViewCourseClassSelectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_class_select is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/view_course_fragment_0".equals(tag)) {
              return new ViewCourseFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_fragment is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/view_course_home_bottom_tab_0".equals(tag)) {
              return new ViewCourseHomeBottomTabBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_home_bottom_tab is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/view_course_home_fragment_content_0".equals(tag)) {
              return new ViewCourseHomeFragmentContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_home_fragment_content is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/view_course_home_pop_content_0".equals(tag)) {
              return new ViewCourseHomePopContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_home_pop_content is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/view_course_home_stu_pop_content_0".equals(tag)) {
              return new ViewCourseHomeStuPopContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_home_stu_pop_content is invalid. Received: " + tag);
          }
          // This is the last id in this block. Any layout added after it needs both a new case and
          // an id above 150.
          case  150: {
            if ("layout/view_course_search_0".equals(tag)) {
              return new ViewCourseSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_search is invalid. Received: " + tag);
          }
    }
    // Reached only when the layout id is outside 101 to 150. A null result means "not handled
    // here", not "bad tag", since a bad tag for a known id has already thrown above.
    return null;
  }

}
