package cn.syrarel.yxy;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.databinding.AboutactivityBindingImpl;
import cn.syrarel.yxy.databinding.ActivityActiveTextBookBindingImpl;
import cn.syrarel.yxy.databinding.ActivityBindEmailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityBindPhoneBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCaptureBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCaptureImageBindingImpl;
import cn.syrarel.yxy.databinding.ActivityChatBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassAllAplistBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassDetailLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassDetailsBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassesLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassmemeberBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClassroomTopViewBindingImpl;
import cn.syrarel.yxy.databinding.ActivityClearBookCacheBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCompleteCourseBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseAppDetailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseClassSelectBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseDetailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseResourceDetailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCreateCourseBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCreateFolderBindingImpl;
import cn.syrarel.yxy.databinding.ActivityCropImageBindingImpl;
import cn.syrarel.yxy.databinding.ActivityFaceScanBindingImpl;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseBindingImpl;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseNextBindingImpl;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBindingImpl;
import cn.syrarel.yxy.databinding.ActivityLoginBindBindingImpl;
import cn.syrarel.yxy.databinding.ActivityLoginBindingImpl;
import cn.syrarel.yxy.databinding.ActivityLoginSmsBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMainBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMarkLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ActivityModifyInfoBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMoreLanguageViewBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailItemBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMyTextBookBindingImpl;
import cn.syrarel.yxy.databinding.ActivityMyTextBookDetailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityOtherTopBindingImpl;
import cn.syrarel.yxy.databinding.ActivityPersonModifyEmailBindingImpl;
import cn.syrarel.yxy.databinding.ActivityPersonTelBindingImpl;
import cn.syrarel.yxy.databinding.ActivityPersonTelChangeBindingImpl;
import cn.syrarel.yxy.databinding.ActivityPhoneAreaCodeBindingImpl;
import cn.syrarel.yxy.databinding.ActivityQrScanBindingImpl;
import cn.syrarel.yxy.databinding.ActivityResourceMoveBindingImpl;
import cn.syrarel.yxy.databinding.ActivityResourcePermitBindingImpl;
import cn.syrarel.yxy.databinding.ActivityScoreLayoutBindingImpl;
import cn.syrarel.yxy.databinding.ActivitySelectGrowthBindingImpl;
import cn.syrarel.yxy.databinding.ActivitySelectRegionBindingImpl;

/**
 * Maps a layout id and the tag found on the root view to the binding class for that layout. Each
 * layout id must pair with exactly one tag string and one binding class, or a view gets bound with
 * the wrong field layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Picks the binding for layout ids 1 to 50, checking the layout tag before building it.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
            int internalId, Object tag) {
          // Any id not listed here skips every case and reaches the null return at the end, so the
          // caller has to treat null as "not handled here" rather than as a failure. Ids are
          // expected to be unique within this switch, because Java rejects duplicate case labels
          // at build time.
          switch(internalId) {
                // Each case has its own braces and always ends in a return or a throw, so control
                // never falls through into the next case. A new case should keep that shape: a
                // missing throw would let a bad tag run on into the following layout's check.
                case  1: {
                  // The string literal calls equals, not the tag. A null tag therefore gives false
                  // instead of a NullPointerException, and lands on the descriptive exception
                  // below. Because the tag is an Object, a non-String tag (for example an Integer
                  // or a View) can never equal the literal and is rejected the same way. The
                  // trailing "_0" is part of the exact text expected on the root view, so a tag
                  // with any other suffix is refused even when the layout name matches.
                  if ("layout/aboutactivity_0".equals(tag)) {
                    // The binding is built only after the tag check passes. The constructor
                    // receives the same component and view that were passed in; no other state is
                    // read here.
                    return new AboutactivityBindingImpl(component, view);
                  }
                  // Reached when the id matched but the tag did not, which means the view was not
                  // inflated from the layout this id stands for. The message embeds the received
                  // tag through string concatenation, so a null tag prints as "null" and shows
                  // that the view carried no tag at all. Throwing here stops a binding from being
                  // attached to a view tree whose ids it does not know.
                  throw new IllegalArgumentException("The tag for aboutactivity is invalid. Received: " + tag);
                }
                case  2: {
                  // The text between "layout/" and "_0" is the layout name, and it also appears in
                  // this case's exception message. When a layout is renamed, the tag literal, the
                  // binding class and the message must change together, or the tag on the view
                  // will no longer match the literal.
                  if ("layout/activity_active_text_book_0".equals(tag)) {
                    return new ActivityActiveTextBookBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_active_text_book is invalid. Received: " + tag);
                }
                case  3: {
                  if ("layout/activity_bind_email_0".equals(tag)) {
                    return new ActivityBindEmailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
                }
                case  4: {
                  if ("layout/activity_bind_phone_0".equals(tag)) {
                    return new ActivityBindPhoneBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  5: {
                  if ("layout/activity_capture_0".equals(tag)) {
                    return new ActivityCaptureBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
                }
                case  6: {
                  if ("layout/activity_capture_image_0".equals(tag)) {
                    return new ActivityCaptureImageBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_capture_image is invalid. Received: " + tag);
                }
                case  7: {
                  if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                }
                case  8: {
                  // Matching is exact and case sensitive, because String.equals compares every
                  // character. A tag that differs in any letter, underscore or case from
                  // "layout/activity_class_all_aplist_0" falls through to the exception, even when
                  // it looks nearly the same.
                  if ("layout/activity_class_all_aplist_0".equals(tag)) {
                    return new ActivityClassAllAplistBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_class_all_aplist is invalid. Received: " + tag);
                }
                case  9: {
                  if ("layout/activity_class_detail_layout_0".equals(tag)) {
                    return new ActivityClassDetailLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_class_detail_layout is invalid. Received: " + tag);
                }
                case  10: {
                  if ("layout/activity_class_details_0".equals(tag)) {
                    return new ActivityClassDetailsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_class_details is invalid. Received: " + tag);
                }
                case  11: {
                  if ("layout/activity_classes_layout_0".equals(tag)) {
                    return new ActivityClassesLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_classes_layout is invalid. Received: " + tag);
                }
                case  12: {
                  // The layout name is used exactly as it is spelled in the tag. Changing the
                  // spelling in only one of the tag, the class name or the message breaks the
                  // match for views already inflated with the current tag.
                  if ("layout/activity_classmemeber_0".equals(tag)) {
                    return new ActivityClassmemeberBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_classmemeber is invalid. Received: " + tag);
                }
                case  13: {
                  if ("layout/activity_classroom_top_view_0".equals(tag)) {
                    return new ActivityClassroomTopViewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_classroom_top_view is invalid. Received: " + tag);
                }
                case  14: {
                  if ("layout/activity_clear_book_cache_0".equals(tag)) {
                    return new ActivityClearBookCacheBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_clear_book_cache is invalid. Received: " + tag);
                }
                case  15: {
                  if ("layout/activity_complete_course_0".equals(tag)) {
                    return new ActivityCompleteCourseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_complete_course is invalid. Received: " + tag);
                }
                case  16: {
                  if ("layout/activity_course_app_detail_0".equals(tag)) {
                    return new ActivityCourseAppDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_app_detail is invalid. Received: " + tag);
                }
                case  17: {
                  if ("layout/activity_course_class_select_0".equals(tag)) {
                    return new ActivityCourseClassSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_class_select is invalid. Received: " + tag);
                }
                case  18: {
                  if ("layout/activity_course_detail_0".equals(tag)) {
                    return new ActivityCourseDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
                }
                case  19: {
                  if ("layout/activity_course_home_0".equals(tag)) {
                    return new ActivityCourseHomeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
                }
                case  20: {
                  if ("layout/activity_course_resource_detail_0".equals(tag)) {
                    return new ActivityCourseResourceDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_resource_detail is invalid. Received: " + tag);
                }
                case  21: {
                  if ("layout/activity_course_select_0".equals(tag)) {
                    return new ActivityCourseSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
                }
                case  22: {
                  if ("layout/activity_create_course_0".equals(tag)) {
                    return new ActivityCreateCourseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_create_course is invalid. Received: " + tag);
                }
                case  23: {
                  if ("layout/activity_create_folder_0".equals(tag)) {
                    return new ActivityCreateFolderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_create_folder is invalid. Received: " + tag);
                }
                case  24: {
                  if ("layout/activity_crop_image_0".equals(tag)) {
                    return new ActivityCropImageBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
                }
                case  25: {
                  if ("layout/activity_face_scan_0".equals(tag)) {
                    return new ActivityFaceScanBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_face_scan is invalid. Received: " + tag);
                }
                case  26: {
                  if ("layout/activity_join_class_course_0".equals(tag)) {
                    return new ActivityJoinClassCourseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_join_class_course is invalid. Received: " + tag);
                }
                case  27: {
                  if ("layout/activity_join_class_course_next_0".equals(tag)) {
                    return new ActivityJoinClassCourseNextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_join_class_course_next is invalid. Received: " + tag);
                }
                case  28: {
                  if ("layout/activity_lessons_clear_0".equals(tag)) {
                    return new ActivityLessonsClearBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_lessons_clear is invalid. Received: " + tag);
                }
                case  29: {
                  // Ids 29, 30 and 31 have names that share the "activity_login" prefix. Each tag
                  // is compared as a whole string, not by prefix, so
                  // "layout/activity_login_bind_0" can never satisfy this case and each view
                  // reaches only its own binding.
                  if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  30: {
                  if ("layout/activity_login_bind_0".equals(tag)) {
                    return new ActivityLoginBindBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
                }
                case  31: {
                  if ("layout/activity_login_sms_0".equals(tag)) {
                    return new ActivityLoginSmsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
                }
                case  32: {
                  // The case numbers have no gaps from 1 to 50, and each one selects a single
                  // layout. Renumbering a case without updating whatever supplies internalId would
                  // build the wrong binding, or throw on a valid view because its tag belongs to
                  // another case.
                  if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  33: {
                  if ("layout/activity_mark_layout_0".equals(tag)) {
                    return new ActivityMarkLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_mark_layout is invalid. Received: " + tag);
                }
                case  34: {
                  if ("layout/activity_modify_info_0".equals(tag)) {
                    return new ActivityModifyInfoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
                }
                case  35: {
                  if ("layout/activity_more_language_view_0".equals(tag)) {
                    return new ActivityMoreLanguageViewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_more_language_view is invalid. Received: " + tag);
                }
                case  36: {
                  if ("layout/activity_my_course_detail_0".equals(tag)) {
                    return new ActivityMyCourseDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_course_detail is invalid. Received: " + tag);
                }
                case  37: {
                  // Ids 36 and 37 follow the same rule. "activity_my_course_detail_item" begins
                  // with "activity_my_course_detail", but the full literals differ, so neither
                  // case accepts the other's view.
                  if ("layout/activity_my_course_detail_item_0".equals(tag)) {
                    return new ActivityMyCourseDetailItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_course_detail_item is invalid. Received: " + tag);
                }
                case  38: {
                  if ("layout/activity_my_text_book_0".equals(tag)) {
                    return new ActivityMyTextBookBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_text_book is invalid. Received: " + tag);
                }
                case  39: {
                  if ("layout/activity_my_text_book_detail_0".equals(tag)) {
                    return new ActivityMyTextBookDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_text_book_detail is invalid. Received: " + tag);
                }
                case  40: {
                  if ("layout/activity_other_top_0".equals(tag)) {
                    return new ActivityOtherTopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_other_top is invalid. Received: " + tag);
                }
                case  41: {
                  if ("layout/activity_person_modify_email_0".equals(tag)) {
                    return new ActivityPersonModifyEmailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_person_modify_email is invalid. Received: " + tag);
                }
                case  42: {
                  if ("layout/activity_person_tel_0".equals(tag)) {
                    return new ActivityPersonTelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_person_tel is invalid. Received: " + tag);
                }
                case  43: {
                  if ("layout/activity_person_tel_change_0".equals(tag)) {
                    return new ActivityPersonTelChangeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_person_tel_change is invalid. Received: " + tag);
                }
                case  44: {
                  if ("layout/activity_phone_area_code_0".equals(tag)) {
                    return new ActivityPhoneAreaCodeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_phone_area_code is invalid. Received: " + tag);
                }
                case  45: {
                  if ("layout/activity_qr_scan_0".equals(tag)) {
                    return new ActivityQrScanBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
                }
                case  46: {
                  if ("layout/activity_resource_move_0".equals(tag)) {
                    return new ActivityResourceMoveBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_resource_move is invalid. Received: " + tag);
                }
                case  47: {
                  if ("layout/activity_resource_permit_0".equals(tag)) {
                    return new ActivityResourcePermitBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_resource_permit is invalid. Received: " + tag);
                }
                case  48: {
                  if ("layout/activity_score_layout_0".equals(tag)) {
                    return new ActivityScoreLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
                }
                case  49: {
                  if ("layout/activity_select_growth_0".equals(tag)) {
                    return new ActivitySelectGrowthBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_select_growth is invalid. Received: " + tag);
                }
                case  50: {
                  if ("layout/activity_select_region_0".equals(tag)) {
                    return new ActivitySelectRegionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
                }
        }
        // Reached only when internalId is not one of 1 to 50. The tag is not looked at on this
        // path, so an unknown id returns null even when the tag is well formed.
        return null;
    }

}
