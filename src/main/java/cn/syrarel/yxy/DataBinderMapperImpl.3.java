package cn.syrarel.yxy;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.databinding.ActivitySelectSchoolBindingImpl;
import cn.syrarel.yxy.databinding.ActivitySettingBindingImpl;
import cn.syrarel.yxy.databinding.ActivitySettingNotifyLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ActivityTextBookChapterItemBindingImpl;
import cn.syrarel.yxy.databinding.ActivityUserInfoBindingImpl;
import cn.syrarel.yxy.databinding.ChangePwdBindingImpl;
import cn.syrarel.yxy.databinding.ClassActivitySelectItemLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ClassApplylistBindingImpl;
import cn.syrarel.yxy.databinding.ClassApplylistItemBindingImpl;
import cn.syrarel.yxy.databinding.ClassCourselistBindingImpl;
import cn.syrarel.yxy.databinding.ClassCourselistGroupItemBindingImpl;
import cn.syrarel.yxy.databinding.ClassCourselistItemBindingImpl;
import cn.syrarel.yxy.databinding.ClassDetailUserItemViewLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ClassGridItemBindingImpl;
import cn.syrarel.yxy.databinding.ClassHeadItemBindingImpl;
import cn.syrarel.yxy.databinding.ClassItemLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ClassMemberItemViewLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ClasslistItemLayoutBindingImpl;
import cn.syrarel.yxy.databinding.CourseClassSelectItemBindingImpl;
import cn.syrarel.yxy.databinding.CourseListItemLayoutBindingImpl;
import cn.syrarel.yxy.databinding.CourseScoreInfoActivityBindingImpl;
import cn.syrarel.yxy.databinding.CourseSearchActivityBindingImpl;
import cn.syrarel.yxy.databinding.CourseSelectGroupItemBindingImpl;
import cn.syrarel.yxy.databinding.CourseSelectHeadItemBindingImpl;
import cn.syrarel.yxy.databinding.CourseSelectListItemBindingImpl;
import cn.syrarel.yxy.databinding.CoursemenuactivityBookmarklistviewItemBindingImpl;
import cn.syrarel.yxy.databinding.DownloadRecourseItemLayoutBindingImpl;
import cn.syrarel.yxy.databinding.DownloadRecourseLayoutBindingImpl;
import cn.syrarel.yxy.databinding.FeedbackactivityBindingImpl;
import cn.syrarel.yxy.databinding.FragmentActivityBindingImpl;
import cn.syrarel.yxy.databinding.FragmentActivityItemBindingImpl;
import cn.syrarel.yxy.databinding.FragmentChatBindingImpl;
import cn.syrarel.yxy.databinding.FragmentContactBindingImpl;
import cn.syrarel.yxy.databinding.FragmentCourseBindingImpl;
import cn.syrarel.yxy.databinding.FragmentCourseItemBindingImpl;
import cn.syrarel.yxy.databinding.FragmentHomeBindingImpl;
import cn.syrarel.yxy.databinding.FragmentMineBindingImpl;
import cn.syrarel.yxy.databinding.FragmentMyBindingImpl;
import cn.syrarel.yxy.databinding.FragmentRecourseBindingImpl;
import cn.syrarel.yxy.databinding.FragmentRecourseItemBindingImpl;
import cn.syrarel.yxy.databinding.FragmentTextBookBindingImpl;
import cn.syrarel.yxy.databinding.FragmentToolBindingImpl;
import cn.syrarel.yxy.databinding.GridPopDialogBindingImpl;
import cn.syrarel.yxy.databinding.GridPopItemBindingImpl;
import cn.syrarel.yxy.databinding.LayoutItemBarBindingImpl;
import cn.syrarel.yxy.databinding.LessonClearPageItemBindingImpl;
import cn.syrarel.yxy.databinding.LessonClearRecourseItemBindingImpl;
import cn.syrarel.yxy.databinding.LessonClearSectionItemBindingImpl;
import cn.syrarel.yxy.databinding.MainTitleLayoutBindingImpl;
import cn.syrarel.yxy.databinding.MessageChatTextcopyBindingImpl;

/**
 * Chooses the binding implementation for a given layout id and checks the layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Second dispatch block of the mapper. It handles only internal ids 51 through 100, and each id
   * maps to exactly one layout and one binding class. Any other id falls through the switch and
   * returns null. The caller must therefore route ids outside this range to another block, and it
   * must treat null as "not handled here" rather than as an error.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case follows the same rule. The view's tag must equal "layout/<name>_0" exactly, and
    // only then is the binding built. Any other tag throws, and so does a null tag: the literal is
    // the receiver of equals, so a null tag compares false instead of raising a
    // NullPointerException. Renaming a layout means changing both the tag literal and the layout
    // name in the message, or valid views will be rejected.
    switch(internalId) {
        case  51: {
          // The trailing "_0" is part of the literal, so only that one tag variant is accepted for
          // this layout. A view tagged with any other suffix is refused here.
          if ("layout/activity_select_school_0".equals(tag)) {
            return new ActivitySelectSchoolBindingImpl(component, view);
          }
          // An exception is thrown here instead of returning null. That keeps a mismatched view
          // from being paired with the wrong binding class. The received tag is put in the message
          // so the offending view can be traced.
          throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_setting_notify_layout_0".equals(tag)) {
            return new ActivitySettingNotifyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_notify_layout is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/activity_text_book_chapter_item_0".equals(tag)) {
            return new ActivityTextBookChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_book_chapter_item is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Layout names that do not start with activity_ or fragment_ (change_pwd onward) are
        // checked the same way. The binding class name is the layout name in camel case with
        // BindingImpl added.
        case  56: {
          if ("layout/change_pwd_0".equals(tag)) {
            return new ChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pwd is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/class_activity_select_item_layout_0".equals(tag)) {
            return new ClassActivitySelectItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_activity_select_item_layout is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/class_applylist_0".equals(tag)) {
            return new ClassApplylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_applylist is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/class_applylist_item_0".equals(tag)) {
            return new ClassApplylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_applylist_item is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/class_courselist_0".equals(tag)) {
            return new ClassCourselistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_courselist is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/class_courselist_group_item_0".equals(tag)) {
            return new ClassCourselistGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_courselist_group_item is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/class_courselist_item_0".equals(tag)) {
            return new ClassCourselistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_courselist_item is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/class_detail_user_item_view_layout_0".equals(tag)) {
            return new ClassDetailUserItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_detail_user_item_view_layout is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/class_grid_item_0".equals(tag)) {
            return new ClassGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_grid_item is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/class_head_item_0".equals(tag)) {
            return new ClassHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_head_item is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/class_item_layout_0".equals(tag)) {
            return new ClassItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_item_layout is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/class_member_item_view_layout_0".equals(tag)) {
            return new ClassMemberItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_member_item_view_layout is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/classlist_item_layout_0".equals(tag)) {
            return new ClasslistItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classlist_item_layout is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/course_class_select_item_0".equals(tag)) {
            return new CourseClassSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_class_select_item is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/course_list_item_layout_0".equals(tag)) {
            return new CourseListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_list_item_layout is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/course_score_info_activity_0".equals(tag)) {
            return new CourseScoreInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_score_info_activity is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/course_search_activity_0".equals(tag)) {
            return new CourseSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_search_activity is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/course_select_group_item_0".equals(tag)) {
            return new CourseSelectGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_select_group_item is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/course_select_head_item_0".equals(tag)) {
            return new CourseSelectHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_select_head_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/course_select_list_item_0".equals(tag)) {
            return new CourseSelectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_select_list_item is invalid. Received: " + tag);
        }
        // The camel-case class name keeps the layout's run-together words as they are. For
        // example, coursemenuactivity_bookmarklistview_item becomes
        // CoursemenuactivityBookmarklistviewItemBindingImpl, so the tag literal and the class name
        // must be kept in step by hand.
        case  76: {
          if ("layout/coursemenuactivity_bookmarklistview_item_0".equals(tag)) {
            return new CoursemenuactivityBookmarklistviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coursemenuactivity_bookmarklistview_item is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/download_recourse_item_layout_0".equals(tag)) {
            return new DownloadRecourseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_recourse_item_layout is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/download_recourse_layout_0".equals(tag)) {
            return new DownloadRecourseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_recourse_layout is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/feedbackactivity_0".equals(tag)) {
            return new FeedbackactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedbackactivity is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_activity_item_0".equals(tag)) {
            return new FragmentActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_course_item_0".equals(tag)) {
            return new FragmentCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_item is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_mine (87) and fragment_my (88) are separate layouts with separate ids. A view
        // tagged for one is rejected under the other's id.
        case  87: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_recourse_0".equals(tag)) {
            return new FragmentRecourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recourse is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_recourse_item_0".equals(tag)) {
            return new FragmentRecourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recourse_item is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_text_book_0".equals(tag)) {
            return new FragmentTextBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_book is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/grid_pop_dialog_0".equals(tag)) {
            return new GridPopDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_pop_dialog is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/grid_pop_item_0".equals(tag)) {
            return new GridPopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_pop_item is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/layout_item_bar_0".equals(tag)) {
            return new LayoutItemBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_bar is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/lesson_clear_page_item_0".equals(tag)) {
            return new LessonClearPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_clear_page_item is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/lesson_clear_recourse_item_0".equals(tag)) {
            return new LessonClearRecourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_clear_recourse_item is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/lesson_clear_section_item_0".equals(tag)) {
            return new LessonClearSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_clear_section_item is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/main_title_layout_0".equals(tag)) {
            return new MainTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_title_layout is invalid. Received: " + tag);
        }
        // Highest id in this block. A layout added after message_chat_textcopy needs its own case;
        // otherwise its id reaches the final return and yields null.
        case  100: {
          if ("layout/message_chat_textcopy_0".equals(tag)) {
            return new MessageChatTextcopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_chat_textcopy is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId matched no case. An id that matched a case but carried the
    // wrong tag never gets here, because it has already thrown.
    return null;
  }

}
