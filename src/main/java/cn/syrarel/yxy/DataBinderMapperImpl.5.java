package cn.syrarel.yxy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.databinding.ViewCourseSelectFormBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseSelectGridItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewCourseViewpagerBindingImpl;
import cn.syrarel.yxy.databinding.ViewCreateCourseBindingImpl;
import cn.syrarel.yxy.databinding.ViewCreateCourseGridItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewCropImageBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentActivityClassContentViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentActivityListfilterBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentActivitySelectViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentActivityTeaContentViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentActivityTypeContentViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentMessageBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentRecourseBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentResourceTeaContentViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewFragmentResourceTypeContentViewBindingImpl;
import cn.syrarel.yxy.databinding.ViewHomeFragmentPopContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewHomePopListItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewHomeworkPopContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseBindingImpl;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseNextBindingImpl;
import cn.syrarel.yxy.databinding.ViewLessonsClearBindingImpl;
import cn.syrarel.yxy.databinding.ViewLoginBindBindingImpl;
import cn.syrarel.yxy.databinding.ViewLoginBindingImpl;
import cn.syrarel.yxy.databinding.ViewMainBottomTabBindingImpl;
import cn.syrarel.yxy.databinding.ViewMainFragmentContentBindingImpl;
import cn.syrarel.yxy.databinding.ViewMarkActivityBindingImpl;
import cn.syrarel.yxy.databinding.ViewMineFragmentBindingImpl;
import cn.syrarel.yxy.databinding.ViewModifyInfoBindingImpl;
import cn.syrarel.yxy.databinding.ViewMoreLangaugeBindingImpl;
import cn.syrarel.yxy.databinding.ViewMoreLanguageItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyAppPopBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyCourseDetailBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentAppBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentBannerBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentBannerItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentGradeBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentJoinBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentListChildBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyFragmentListGroupBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyTextBookBindingImpl;
import cn.syrarel.yxy.databinding.ViewMyTextBookDetailBindingImpl;
import cn.syrarel.yxy.databinding.ViewPersonInfoBindingImpl;
import cn.syrarel.yxy.databinding.ViewPersonInfoSetBindingImpl;
import cn.syrarel.yxy.databinding.ViewPopAreaSelectBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceBottomOptionBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceFragmentBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceFragmentItemBindingImpl;
import cn.syrarel.yxy.databinding.ViewResourceFragmentListGroupItemBindingImpl;

/**
 * Maps a layout ID plus the tag on the inflated root view to the binding class for that layout.
 * The method shown only serves IDs 151 to 200, and every binding class it creates is imported
 * above. A layout removed here also needs its import removed, and a layout added needs both an
 * import and a case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks the binding implementation for layout IDs 151 to 200 after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each case pairs one numeric ID with exactly one tag string and one binding class. The ID,
    // the tag text and the class must all refer to the same layout. If the ID is renumbered
    // without the tag, or the tag is changed without the class, the match fails at runtime with
    // the exception below, not at compile time.
    switch(localizedLayoutId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag cannot cause a NullPointerException
        // here; it just fails the match. The expected tag is "layout/" plus the layout name plus
        // "_0". This case accepts only that exact string, so the same layout tagged with any other
        // suffix is rejected by the throw below.
        if ("layout/view_course_select_form_0".equals(tag)) {
          // The component and the view are passed on unchanged. This method only chooses which
          // class to build and does not keep a reference to the binding it returns.
          return new ViewCourseSelectFormBindingImpl(component, view);
        }
        // A tag that does not match is treated as a hard error rather than as a null result. If
        // the method returned null here, a caller could not tell a wrong view from an ID outside
        // this range. A null tag also ends up here, and the message then reads "Received: null".
        throw new IllegalArgumentException("The tag for view_course_select_form is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_course_select_grid_item_0".equals(tag)) {
          return new ViewCourseSelectGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_grid_item is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_course_viewpager_0".equals(tag)) {
          return new ViewCourseViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_viewpager is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/view_create_course_0".equals(tag)) {
          return new ViewCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/view_create_course_grid_item_0".equals(tag)) {
          return new ViewCreateCourseGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course_grid_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/view_crop_image_0".equals(tag)) {
          return new ViewCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_crop_image is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/view_fragment_activity_class_content_view_0".equals(tag)) {
          return new ViewFragmentActivityClassContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_class_content_view is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/view_fragment_activity_listfilter_0".equals(tag)) {
          return new ViewFragmentActivityListfilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_listfilter is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/view_fragment_activity_select_view_0".equals(tag)) {
          return new ViewFragmentActivitySelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_select_view is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/view_fragment_activity_tea_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_tea_content_view is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/view_fragment_activity_type_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_type_content_view is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/view_fragment_message_0".equals(tag)) {
          return new ViewFragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_message is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/view_fragment_recourse_0".equals(tag)) {
          return new ViewFragmentRecourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_recourse is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/view_fragment_resource_tea_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTeaContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_tea_content_view is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/view_fragment_resource_type_content_view_0".equals(tag)) {
          return new ViewFragmentResourceTypeContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_resource_type_content_view is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/view_home_fragment_pop_content_0".equals(tag)) {
          return new ViewHomeFragmentPopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_fragment_pop_content is invalid. Received: " + tag);
      }
      case 167: {
        // The name here uses "recourse", while cases 164 and 165 use "resource". The tag string
        // has to stay exactly as the layout is named, or this case will throw.
        if ("layout/view_home_pop_list_item_0".equals(tag)) {
          return new ViewHomePopListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_pop_list_item is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/view_homework_pop_content_0".equals(tag)) {
          return new ViewHomeworkPopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_homework_pop_content is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/view_join_class_course_0".equals(tag)) {
          return new ViewJoinClassCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/view_join_class_course_next_0".equals(tag)) {
          return new ViewJoinClassCourseNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course_next is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/view_lessons_clear_0".equals(tag)) {
          return new ViewLessonsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lessons_clear is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/view_login_0".equals(tag)) {
          return new ViewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case 173: {
        // Cases 198, 199 and 200 share the prefix "view_resource_fragment". Only the full tag
        // string decides which binding is built, so the longer names never match the shorter case
        // by prefix.
        if ("layout/view_login_bind_0".equals(tag)) {
          return new ViewLoginBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_bind is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/view_main_bottom_tab_0".equals(tag)) {
          return new ViewMainBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_bottom_tab is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/view_main_fragment_content_0".equals(tag)) {
          return new ViewMainFragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_fragment_content is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_mark_activity_0".equals(tag)) {
          return new ViewMarkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_activity is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_mine_fragment_0".equals(tag)) {
          return new ViewMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mine_fragment is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_modify_info_0".equals(tag)) {
          return new ViewModifyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_info is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_more_langauge_0".equals(tag)) {
          return new ViewMoreLangaugeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_langauge is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_more_language_item_0".equals(tag)) {
          return new ViewMoreLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_language_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_my_app_pop_0".equals(tag)) {
          return new ViewMyAppPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_app_pop is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_my_course_detail_0".equals(tag)) {
          return new ViewMyCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_detail is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_my_course_score_info_0".equals(tag)) {
          return new ViewMyCourseScoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/view_my_course_score_info_item_0".equals(tag)) {
          return new ViewMyCourseScoreInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info_item is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/view_my_fragment_app_0".equals(tag)) {
          return new ViewMyFragmentAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_app is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/view_my_fragment_banner_0".equals(tag)) {
          return new ViewMyFragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/view_my_fragment_banner_item_0".equals(tag)) {
          return new ViewMyFragmentBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner_item is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/view_my_fragment_grade_0".equals(tag)) {
          return new ViewMyFragmentGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_grade is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/view_my_fragment_join_0".equals(tag)) {
          return new ViewMyFragmentJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_join is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/view_my_fragment_list_child_0".equals(tag)) {
          return new ViewMyFragmentListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_child is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/view_my_fragment_list_group_0".equals(tag)) {
          return new ViewMyFragmentListGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_group is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/view_my_text_book_0".equals(tag)) {
          return new ViewMyTextBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/view_my_text_book_detail_0".equals(tag)) {
          return new ViewMyTextBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book_detail is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/view_person_info_0".equals(tag)) {
          return new ViewPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_person_info is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/view_person_info_set_0".equals(tag)) {
          return new ViewPersonInfoSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_person_info_set is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/view_pop_area_select_0".equals(tag)) {
          return new ViewPopAreaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_area_select is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_resource_bottom_option_0".equals(tag)) {
          return new ViewResourceBottomOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_bottom_option is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/view_resource_fragment_0".equals(tag)) {
          return new ViewResourceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_resource_fragment_item_0".equals(tag)) {
          return new ViewResourceFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_item is invalid. Received: " + tag);
      }
      case 200: {
        // This is the top of the range this method covers. ID 201 and above reach the null return
        // at the end, as does any ID below 151.
        if ("layout/view_resource_fragment_list_group_item_0".equals(tag)) {
          return new ViewResourceFragmentListGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_list_group_item is invalid. Received: " + tag);
      }
    }
    // Any ID outside 151 to 200 falls through to here and yields null rather than an exception. A
    // caller can therefore tell "not handled by this method" apart from "handled but the view is
    // wrong", and can try another range or report an unknown layout. Adding a new layout to this
    // range needs a new case above, or it silently returns null.
    return null;
  }

}
