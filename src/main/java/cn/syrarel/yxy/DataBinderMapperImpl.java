/*
 * Maps the app's layouts to their binding classes for the androidx data binding library. Building
 * a binding takes two steps. getDataBinder turns a layout id into an internal number from 1 to 229
 * through INTERNAL_LAYOUT_ID_LOOKUP, then passes that number to one of five switch methods, each
 * covering a block of at most 50. The chosen method compares the root view's tag with the layout's
 * tag string and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string back to a layout id, and convertBrIdToString turns a Br id into its name. The three
 * tables are filled only in static blocks, and collectDependencies returns two more mapper
 * instances.
 */
package cn.syrarel.yxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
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

// Holds the static lookup table that maps layout resource IDs to internal binding IDs.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the R.layout values put in the static block below, and values are internal numbers
   * from 1 to 229, one per layout. getDataBinder reads it with get, which returns 0 for a key that
   * was never put, and treats any result not above 0 as a layout this mapper does not build.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup among 229
   * keys takes about eight comparisons, since 2^8 = 256 is the first power of two at or above 229.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

  static {
    // Internal number 1 opens the first block. In getDataBinder (1 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 handles it, and its case 1 accepts only the tag
    // "layout/aboutactivity_0". Three things have to agree for a layout: the number put here, the
    // case label whose test holds this layout's tag string, and the key for the same layout in
    // InnerLayoutIdLookup. If the number here pointed at another layout's case, that case's tag
    // test would fail for correctly tagged views of this layout and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.aboutactivity, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_active_text_book, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_bind_email, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_bind_phone, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_capture, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_capture_image, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_chat, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_class_all_aplist, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_class_detail_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_class_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_classes_layout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_classmemeber, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_classroom_top_view, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_clear_book_cache, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_complete_course, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_app_detail, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_class_select, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_detail, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_home, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_resource_detail, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_select, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_create_course, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_create_folder, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_crop_image, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_face_scan, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_join_class_course, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_join_class_course_next, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_lessons_clear, 28);
    // activity_login gets 29 and activity_login_bind gets 30. The case for 29 builds
    // ActivityLoginBindingImpl and the case for 30 builds ActivityLoginBindBindingImpl, two class
    // names that differ only by the extra Bind. The tag strings "layout/activity_login_0" and
    // "layout/activity_login_bind_0" keep them apart, because equals compares the whole string and
    // not a prefix, so the number put for each layout decides which class a login view receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login_bind, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login_sms, 31);
    // Worked path for one layout: inflating activity_main looks up 32 here, and getDataBinder
    // computes (32 - 1) / 50 = 0 and calls internalGetViewDataBinding0. Case 32 there returns a
    // new ActivityMainBindingImpl only when the root view's tag equals "layout/activity_main_0".
    // Any other non-null tag throws IllegalArgumentException naming activity_main, and a null tag
    // has already thrown RuntimeException in getDataBinder before the switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_main, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_mark_layout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_modify_info, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_more_language_view, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_my_course_detail, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_my_course_detail_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_my_text_book, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_my_text_book_detail, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_other_top, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_person_modify_email, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_person_tel, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_person_tel_change, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_phone_area_code, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_qr_scan, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_resource_move, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_resource_permit, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_score_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_growth, 49);
    // 50 is the last number of the first block, because integer division gives (50 - 1) / 50 = 49
    // / 50 = 0. activity_select_region is therefore still built by internalGetViewDataBinding0,
    // whose switch ends at case 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_region, 50);
    // 51 begins the second block: (51 - 1) / 50 = 1, so activity_select_school is built by
    // internalGetViewDataBinding1. The block a layout lands in follows from its number alone. A
    // layout whose number crosses 50, 100, 150 or 200 is therefore built in a different switch
    // method, and its case has to sit in that method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_school, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_setting, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_setting_notify_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_text_book_chapter_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_user_info, 55);
    // Numbers rise in the alphabetical order of the layout names, not by kind of screen.
    // change_pwd at 56 sits between activity_user_info at 55 and class_activity_select_item_layout
    // at 57, so layouts with and without an activity_ prefix share one block of 50. Only the
    // number matters for dispatch; the alphabetical order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.change_pwd, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_activity_select_item_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_applylist, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_applylist_item, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_courselist, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_courselist_group_item, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_courselist_item, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_detail_user_item_view_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_grid_item, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_head_item, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_item_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.class_member_item_view_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.classlist_item_layout, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_class_select_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_list_item_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_score_info_activity, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_search_activity, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_select_group_item, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_select_head_item, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.course_select_list_item, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.coursemenuactivity_bookmarklistview_item, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.download_recourse_item_layout, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.download_recourse_layout, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.feedbackactivity, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_activity, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_activity_item, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_chat, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_contact, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_course, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_course_item, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_home, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_mine, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_my, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_recourse, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_recourse_item, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_text_book, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.fragment_tool, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.grid_pop_dialog, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.grid_pop_item, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.layout_item_bar, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.lesson_clear_page_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.lesson_clear_recourse_item, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.lesson_clear_section_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.main_title_layout, 99);
    // message_chat_textcopy takes 100, the top of the second block. (100 - 1) / 50 = 1, so it is
    // the last case of internalGetViewDataBinding1 rather than the first of the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_chat_textcopy, 100);
    // 101 starts the third block: (101 - 1) / 50 = 2. internalGetViewDataBinding2 builds every
    // layout from message_per_info_set here up to view_course_search at 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_per_info_set, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_public_title, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_sys_activity, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_sys_messageitem, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.my_message_activity, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.pro_content_view, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.remind_view_layout, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.resource_pop_dialog, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.resource_pop_item, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.resource_search_activity, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.school_select_list_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.section_item, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.select_growth_list_item, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.splash_activity, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.title_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.video_player_controls, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.video_player_layout, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_about_content, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_active_text_book, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_active_text_book_sec, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_class_list_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_fragment_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_fragment_list_child_item, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_fragment_list_group_item, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_tea_list_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_activity_type_list_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_change_pwd, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_chat_message_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_all_apply, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_apply_list, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_courselist, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_courselist_grid_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_detail_exit_class, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_detail_info, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_detail_person_layout, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_details, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_member_recycler, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_class_member_sort, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_classes, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_clear_book, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_clear_book_cache, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_complete_course_view, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_contact_fragment, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_class_select, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_fragment, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_home_bottom_tab, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_home_fragment_content, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_home_pop_content, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_home_stu_pop_content, 149);
    // view_course_search at 150 closes the third block, since 149 / 50 = 2 with integer division.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_search, 150);
    // 151 opens the fourth block: 150 / 50 = 3. view_course_select_form through
    // view_resource_fragment_list_group_item at 200 are built in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_select_form, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_select_grid_item, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_viewpager, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_create_course, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_create_course_grid_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_crop_image, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_activity_class_content_view, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_activity_listfilter, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_activity_select_view, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_activity_tea_content_view, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_activity_type_content_view, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_message, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_recourse, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_resource_tea_content_view, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_fragment_resource_type_content_view, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_home_fragment_pop_content, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_home_pop_list_item, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_homework_pop_content, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_join_class_course, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_join_class_course_next, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_lessons_clear, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_login, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_login_bind, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_main_bottom_tab, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_main_fragment_content, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_mark_activity, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_mine_fragment, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_modify_info, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_more_langauge, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_more_language_item, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_app_pop, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_course_detail, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_course_score_info, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_course_score_info_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_app, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_banner, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_banner_item, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_grade, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_join, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_list_child, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_fragment_list_group, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_text_book, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_my_text_book_detail, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_person_info, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_person_info_set, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_pop_area_select, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_bottom_option, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment_item, 199);
    // 200 is the last number sent to internalGetViewDataBinding3, since 199 / 50 = 3; the next
    // entry crosses into the final block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item, 200);
    // 201 opens the fifth and final block: 200 / 50 = 4. From here to 229 every layout is built by
    // internalGetViewDataBinding4, which therefore has 29 cases instead of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment_list_item, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment_top_item, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_item_option, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_move, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_move_list_item, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_permit, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_search, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_search_pop, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_type_list_item, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_select_school_view, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_setting_notify, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_system_message, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_tab_button, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_active_item, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_chapter_item, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_detail_my_list_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_fragment, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_info_item, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_list_item, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_my_list_item, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_pc_item, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_top, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_top_item, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_top_select, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_text_book_top_select_item, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_tool_item, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_tool_list_item, 227);
    // view_top_select at 228 gives 227 / 50 = 4, the same method as the entry after it. Index 4 is
    // the highest case in getDataBinder's switch, so numbers up to 250 would still reach
    // internalGetViewDataBinding4. Anything above 250 would give index 5, match no case, and fall
    // through to the final return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_top_select, 228);
    // Values run contiguously up to 229. A layout not listed in this block reads back as 0 from
    // SparseIntArray.get, which is the same result as a key that was never put.
    // This is the last entry, and its value equals the capacity given on the declaration. The
    // static block runs once, when the class is first initialised. After that the table is only
    // read, so all entries have to be present here; nothing in this class adds entries later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.web_connect_fail_layout, 229);
  }

    // Picks the binding for layout ids 1 to 50, checking the layout tag before building it.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
            int internalId, Object tag) {
          // internalId arrives here already limited by getDataBinder to 1 through 50. Each case
          // either returns a newly built binding or throws, so control never falls from one case
          // into the next even though no case ends with break. A number without a case leaves the
          // switch and reaches the return null at the end.
          switch(internalId) {
                // Case 1 is reached from getDataBinder only for R.layout.aboutactivity, the single
                // key given the value 1 in INTERNAL_LAYOUT_ID_LOOKUP.
                case  1: {
                  // The expected string sits on the left of equals. A tag that is null, or not a
                  // String at all, therefore makes the test false instead of raising
                  // NullPointerException or ClassCastException. getDataBinder has already thrown
                  // on a null tag, so a false result here comes from some other value, such as a
                  // string naming a different layout or an object of another type.
                  if ("layout/aboutactivity_0".equals(tag)) {
                    // component and view are passed on as received. Nothing in this mapper keeps
                    // the result, so each call with a matching tag constructs a fresh
                    // AboutactivityBindingImpl, and two calls on the same view give two separate
                    // objects.
                    return new AboutactivityBindingImpl(component, view);
                  }
                  // A mismatched tag is reported by an exception, not by a null result. The
                  // message names the expected layout and appends the received tag through string
                  // concatenation, which uses the tag's toString. A view tagged
                  // "layout/activity_main_0" that is passed with the aboutactivity layout id gives
                  // "The tag for aboutactivity is invalid. Received: layout/activity_main_0".
                  throw new IllegalArgumentException("The tag for aboutactivity is invalid. Received: " + tag);
                }
                // Case 2 holds activity_active_text_book. view_active_text_book, a name built from
                // the same words, has number 119 and is handled in internalGetViewDataBinding2,
                // since 118 / 50 = 2. The two tags differ in full, so a view of one layout is
                // never accepted by the other layout's case.
                case  2: {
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
                // activity_class_all_aplist takes case 8 in this block. view_class_all_apply is a
                // separate layout at 129 with its own tag "layout/view_class_all_apply_0", reached
                // through (129 - 1) / 50 = 2 in the third switch method.
                case  8: {
                  if ("layout/activity_class_all_aplist_0".equals(tag)) {
                    return new ActivityClassAllAplistBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_class_all_aplist is invalid. Received: " + tag);
                }
                // Cases 9 and 10 are activity_class_detail_layout and activity_class_details.
                // Their tags share the start "layout/activity_class_detail" and then differ. Since
                // equals compares whole strings, a view of one passed with the other's layout id
                // throws here rather than getting the wrong binding.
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
                // activity_clear_book_cache at 14 is separate from view_clear_book_cache at 141
                // and view_clear_book at 140. The latter two fall in internalGetViewDataBinding2,
                // since 140 / 50 = 2 and 139 / 50 = 2, so the same words appear in two different
                // switch methods with different tags.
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
                // activity_course_select at 21 has its own case here. course_select_group_item,
                // course_select_head_item and course_select_list_item at 73 to 75 sit in the
                // second block, and view_course_select_form at 151 in the fourth; only the exact
                // tag decides which case accepts a view.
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
                // Case 29 belongs to activity_login, with tag "layout/activity_login_0". A view
                // tagged "layout/activity_login_sms_0" that is passed with the activity_login
                // layout id fails here with IllegalArgumentException, because the strings must
                // match in full; that view is accepted only through case 31.
                case  29: {
                  if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Case 30 builds ActivityLoginBindBindingImpl, not the ActivityLoginBindingImpl of
                // case 29. The class is chosen by this case label alone, so the number put for
                // activity_login_bind in INTERNAL_LAYOUT_ID_LOOKUP decides which of the two
                // classes a view receives.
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
                // End point of the activity_main path traced at its table entry: internal number
                // 32, method index 0, and tag "layout/activity_main_0".
                case  32: {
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
                // Cases 36 and 37 are activity_my_course_detail and
                // activity_my_course_detail_item. The second tag extends the first by "_item"
                // before the final part, so neither string equals the other and each view matches
                // only its own case.
                case  36: {
                  if ("layout/activity_my_course_detail_0".equals(tag)) {
                    return new ActivityMyCourseDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_course_detail is invalid. Received: " + tag);
                }
                case  37: {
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
                // activity_person_tel at 42 and activity_person_tel_change at 43 are separate
                // layouts with separate binding classes. A tag
                // "layout/activity_person_tel_change_0" reaching case 42 is rejected with
                // IllegalArgumentException rather than accepted as a prefix match.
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
                // Last case of this method. Every number from 1 to 50 has a case here, so for each
                // number getDataBinder routes to this method, either a binding is returned or an
                // exception is thrown.
                case  50: {
                  if ("layout/activity_select_region_0".equals(tag)) {
                    return new ActivitySelectRegionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
                }
        }
        // Reached only for an internalId outside 1 to 50. getDataBinder sends this method only
        // values n with (n - 1) / 50 == 0, that is n from 1 to 50, so this null does not come back
        // through that caller.
        return null;
    }

  /**
   * Second block, internal numbers 51 to 100, built on the same pattern as
   * internalGetViewDataBinding0. There is one case per number; each returns a new binding when the
   * view's tag equals that layout's tag string and throws IllegalArgumentException otherwise. Null
   * comes back only for a number with no case. The tag has already been checked for null by
   * getDataBinder before this method runs.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // getDataBinder reaches this switch when (n - 1) / 50 is 1, which holds for n from 51 through
    // 100. For example, n = 75 gives 74 / 50 = 1 and lands on case 75, course_select_list_item.
    switch(internalId) {
        // First case of the second block. activity_select_school's value in
        // INTERNAL_LAYOUT_ID_LOOKUP is 51, so 50 / 50 = 1 brings it here.
        case  51: {
          if ("layout/activity_select_school_0".equals(tag)) {
            return new ActivitySelectSchoolBindingImpl(component, view);
          }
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
        // activity_text_book_chapter_item at 54 is built here, while view_text_book_chapter_item
        // at 215 goes to internalGetViewDataBinding4, since 214 / 50 = 4. The shared ending
        // "text_book_chapter_item" does not matter, because the test compares the full tag.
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
        // change_pwd has no activity_ prefix in its layout name, and its binding class is
        // ChangePwdBindingImpl. The tag string, the class name and the R.layout field all follow
        // the layout name as it stands. view_change_pwd, a separate layout, is case 127 in the
        // third block.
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
        // Case 68 (classlist_item_layout, ClasslistItemLayoutBindingImpl) and case 66
        // (class_item_layout, ClassItemLayoutBindingImpl) have names one underscore apart. The tag
        // test tells them apart because "layout/classlist_item_layout_0" and
        // "layout/class_item_layout_0" are different strings.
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
        // fragment_activity at 80 gets FragmentActivityBindingImpl, named after the layout as it
        // stands. Its tag "layout/fragment_activity_0" differs from
        // "layout/fragment_activity_item_0" in case 81, so the two are never confused.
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
        // fragment_mine at 87 and fragment_my at 88 are adjacent cases with tags that differ after
        // "layout/fragment_m". view_mine_fragment, at 177, is a third layout built in
        // internalGetViewDataBinding3, since 176 / 50 = 3.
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
        // fragment_recourse at 89 is built here, while view_fragment_recourse at 163 goes to
        // internalGetViewDataBinding3, since 162 / 50 = 3; each checks its own full tag.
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
        // Last case of the second block: (100 - 1) / 50 = 1 keeps 100 here, and 101 starts
        // internalGetViewDataBinding2.
        case  100: {
          if ("layout/message_chat_textcopy_0".equals(tag)) {
            return new MessageChatTextcopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_chat_textcopy is invalid. Received: " + tag);
        }
    }
    // As in the first method, this is reached only for a number with no case, here anything
    // outside 51 to 100. getDataBinder sends only 51 to 100 to this method.
    return null;
  }

  /**
   * Maps layout ids 101 to 150 to their generated binding classes, checking each
   * layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The layoutId received here is the internal number from INTERNAL_LAYOUT_ID_LOOKUP, not an
    // R.layout value. getDataBinder passes only values whose (n - 1) / 50 is 2, that is 101
    // through 150. For example, message_sys_activity has internal number 103, and 102 / 50 = 2
    // sends it to case 103 below.
    switch (layoutId) {
          // Case 101 starts the third block; message_per_info_set's table value 101 gives (101 -
          // 1) / 50 = 2.
          case  101: {
            if ("layout/message_per_info_set_0".equals(tag)) {
              return new MessagePerInfoSetBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_per_info_set is invalid. Received: " + tag);
          }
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
          // Case 112 accepts only "layout/section_item_0". A view tagged
          // "layout/lesson_clear_section_item_0" that is passed with the section_item id is
          // rejected, since equals compares whole strings and ignores shared endings.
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
          // video_player_controls at 116 and video_player_layout at 117 are two layouts with two
          // binding classes. Each case accepts only its own tag, so passing one layout's view with
          // the other's id throws IllegalArgumentException.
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
          // view_change_pwd at 127 is built here with ViewChangePwdBindingImpl, distinct from
          // change_pwd at 56 in the second block. Both tags end in "change_pwd_0", but neither
          // equals the other.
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
          // view_class_details at 136 is in this block, and activity_class_details at 10 in the
          // first. (136 - 1) / 50 = 2 and (10 - 1) / 50 = 0 send them to different methods before
          // any tag is compared.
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
          // view_clear_book at 140 and view_clear_book_cache at 141 are adjacent cases. The
          // shorter tag is a prefix of the longer one apart from the final part, and equals
          // rejects it in full, so a cache view never gets the plain view_clear_book binding.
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
          // Case 150 closes the third block, since (150 - 1) / 50 = 2. view_course_select_form at
          // 151 is handled by internalGetViewDataBinding3.
          case  150: {
            if ("layout/view_course_search_0".equals(tag)) {
              return new ViewCourseSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_course_search is invalid. Received: " + tag);
          }
    }
    // Null only for a number outside 101 to 150; getDataBinder passes none of those to this
    // method.
    return null;
  }

  // Picks the binding implementation for layout IDs 151 to 200 after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // localizedLayoutId is the internal number getDataBinder computed, and this switch serves 151
    // through 200. For example, view_main_fragment_content at 175 gives (175 - 1) / 50 = 3 and
    // meets case 175 below.
    switch(localizedLayoutId) {
      // First case of the fourth block, reached from getDataBinder when INTERNAL_LAYOUT_ID_LOOKUP
      // returns 151 for view_course_select_form.
      case 151: {
        if ("layout/view_course_select_form_0".equals(tag)) {
          return new ViewCourseSelectFormBindingImpl(component, view);
        }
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
      // view_login at 172 and view_login_bind at 173 are built here, while activity_login at 29
      // and activity_login_bind at 30 are built in the first block. Four login-named layouts, four
      // distinct tags and four binding classes.
      case 172: {
        if ("layout/view_login_0".equals(tag)) {
          return new ViewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case 173: {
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
      // view_mine_fragment at 177 belongs to this block; fragment_mine at 87 belongs to the
      // second. (177 - 1) / 50 = 3 and (87 - 1) / 50 = 1.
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
      // Case 179 accepts only "layout/view_more_langauge_0", letter for letter. The tag,
      // ViewMoreLangaugeBindingImpl and R.layout.view_more_langauge use the same spelling. Case
      // 180 next to it matches "layout/view_more_language_item_0", so a tag for one never
      // satisfies the other.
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
      // view_my_text_book at 192 gives 191 / 50 = 3 and is built here. activity_my_text_book at 38
      // is built in the first block, and view_my_text_book_detail at 193 has its own case next to
      // this one.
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
      // Case 200 ends the fourth block: (200 - 1) / 50 = 3. view_resource_fragment_list_item at
      // 201 moves on to internalGetViewDataBinding4.
      case 200: {
        if ("layout/view_resource_fragment_list_group_item_0".equals(tag)) {
          return new ViewResourceFragmentListGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_list_group_item is invalid. Received: " + tag);
      }
    }
    // Same null rule as the other switch methods: only a number outside 151 to 200 reaches it, and
    // getDataBinder sends none.
    return null;
  }

    /**
     * Fifth and last block, internal numbers 201 to 229, so this switch has 29 cases rather than
     * 50. It follows the same rule as the other four methods. A matching tag builds a new binding,
     * a mismatched tag throws IllegalArgumentException naming the expected layout, and a number
     * without a case returns null. getDataBinder reaches it when (n - 1) / 50 is 4, which covers
     * 201 through 250; numbers 230 to 250 would arrive here and fall through to return null.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // For example, view_text_book_fragment has internal number 217; (217 - 1) / 50 = 216 / 50
        // = 4, and it matches case 217 here.
        switch(internalId) {
            // Case 201 opens the last block; view_resource_fragment_list_item's table value 201
            // gives 200 / 50 = 4.
            case  201: {
                if ("layout/view_resource_fragment_list_item_0".equals(tag)) {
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
            // view_text_book_chapter_item at 215 is built here, while
            // activity_text_book_chapter_item at 54 is built in internalGetViewDataBinding1. The
            // full tags differ at the start, after "layout/".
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
            // view_top_select at 228 is one of the two last layouts in INTERNAL_LAYOUT_ID_LOOKUP.
            // Its tag "layout/view_top_select_0" differs from "layout/view_text_book_top_select_0"
            // in case 224 from the second word on.
            case  228: {
                if ("layout/view_top_select_0".equals(tag)) {
                    return new ViewTopSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_top_select is invalid. Received: " + tag);
            }
            // Case 229, web_connect_fail_layout, holds the highest internal number in
            // INTERNAL_LAYOUT_ID_LOOKUP; (229 - 1) / 50 = 4 brings it here. Numbers 201 through
            // 250 all reach this switch, so a layout given one of them is built only when a case
            // for that number exists here.
            case  229: {
                if ("layout/web_connect_fail_layout_0".equals(tag)) {
                    return new WebConnectFailLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for web_connect_fail_layout is invalid. Received: " + tag);
            }
        }
        // Reached for a number in 201 to 250 that has no case, that is 230 to 250, or for one
        // outside that range. Table values stop at 229, so this null is not returned through
        // getDataBinder.
        return null;
    }

    /**
     * Builds the binding for one root view. The layout id is turned into an internal number, and a
     * null tag is rejected with RuntimeException. The number then picks one of the five switch
     * methods, which return a new binding or throw IllegalArgumentException on a tag belonging to
     * another layout. An id not in INTERNAL_LAYOUT_ID_LOOKUP gives null without reading the view
     * at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // get returns the value put in the static block, for example 32 for
        // R.layout.activity_main, or 0 for any id that was never put. There is no separate
        // contains check; 0 serves as the not-found result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The > 0 test is the only filter on unknown ids. A 0 skips to the final return null
        // before the view's tag is read, so a view with no tag that is passed with an unlisted
        // layout id gives null rather than the RuntimeException below.
        if(localizedLayoutId > 0) {
            // The tag is read once from the root view passed in and handed to the switch method,
            // which compares it with strings of the form "layout/activity_main_0" using equals.
            // Only the root view's tag takes part; child views are not looked at here.
            final Object tag = view.getTag();
            // A null tag on a listed layout is a hard error, not a null result. RuntimeException
            // is thrown before any switch method runs, so the IllegalArgumentException in those
            // methods only ever reports a non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are handled in blocks of 50 per lookup method
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked values for the block index: internal 1 and 50 give 0, 51 gives 50 / 50 = 1,
            // 100 gives 99 / 50 = 1, 150 gives 149 / 50 = 2, 151 gives 150 / 50 = 3, and 229 gives
            // 228 / 50 = 4. Subtracting 1 first puts each multiple of 50 at the end of its block.
            // Without it, 50 would give 1 and go to a method that has no case 50, which returns
            // null.
            switch(methodIndex) {
                case  0:{
                    // Index 0 covers numbers 1 to 50, aboutactivity through
                    // activity_select_region. The method's result, whether a binding, an exception
                    // or null, is returned unchanged.
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case  1:{
                    // Index 1 covers numbers 51 to 100, activity_select_school through
                    // message_chat_textcopy.
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case  2:{
                    // Index 2 covers numbers 101 to 150, message_per_info_set through
                    // view_course_search.
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case  3:{
                    // Index 3 covers numbers 151 to 200, view_course_select_form through
                    // view_resource_fragment_list_group_item.
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case  4:{
                    // Index 4 covers numbers 201 to 229, view_resource_fragment_list_item through
                    // web_connect_fail_layout. Table values stop at 229, so no index above 4
                    // occurs.
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the lookup gave 0, meaning the layout id is not listed. For numbers 1 to
        // 229 the switch above always returns or throws, since every index from 0 to 4 has a case
        // and every number has a case in its method. This line therefore answers only unlisted
        // ids.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] read below. A null array or an empty one returns null before
        // indexing, so neither NullPointerException nor ArrayIndexOutOfBoundsException comes from
        // the array access.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: the layout id becomes its internal number, or 0
        // when not listed.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; views from index 1 on are not looked at. A null
            // tag on the first view of a listed layout throws RuntimeException, as in the
            // single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout id. getLayoutId("layout/activity_main_0")
     * returns R.layout.activity_main. Passing that id to getDataBinder gives 32 from
     * INTERNAL_LAYOUT_ID_LOOKUP and case 32, which checks the same string, so a tag round-trips
     * through both tables. A null or unknown tag returns 0, the same not-found value
     * INTERNAL_LAYOUT_ID_LOOKUP gives.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before touching InnerLayoutIdLookup means a null tag does not cause that
        // nested class to be initialised and fill its 229 entries.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initialises that nested class and runs its
        // static block once. A static nested class is initialised on first use of its static
        // field, not when DataBinderMapperImpl loads. Keys match exactly: "layout/activity_main_0"
        // finds its entry, while "layout/Activity_main_0" or "layout/activity_main" gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // get returns a boxed Integer or null. Checking for null before intValue avoids the
        // NullPointerException that unboxing null would raise, and turns an unknown tag into 0.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Turns a numeric Br id into its name through InnerBrLookup: 0 gives "_all", 20 gives "item"
     * and 45 gives "userName". Ids outside 0 to 46 give null, because SparseArray.get returns null
     * for a missing key and the value is returned unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with getLayoutId, the first call initialises InnerBrLookup and runs its static block;
        // later calls only read its 47 entries.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers this one is combined with. Each call builds a new ArrayList and
     * two new mapper instances, so a caller that changes the returned list does not affect the
     * list from a later call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two add calls below, so the list does not grow while it is
        // filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Listed first: the mapper from the androidx base adapters package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second mapper comes from another library package; only its type, DataBinderMapper,
        // is relied on here.
        result.add(new cn.mivatro.uilib.DataBinderMapperImpl());
        return result;
    }

  /*
   * Lookup table, filled in a static block, that pairs each layout tag key with its
   * generated layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap takes 229 as an initial capacity, not as an expected size. It rounds up to a table
     * of 256 buckets, and with the default load factor of 0.75 it resizes after 192 entries, so
     * filling all 229 below grows the table once, to 512. Lookups hash the tag string and compare
     * keys with String.equals.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(229);

    static {
      // Inverse of the first entry in INTERNAL_LAYOUT_ID_LOOKUP. This tag gives
      // R.layout.aboutactivity, which maps to internal number 1, and case 1 tests for the same
      // string. Each tag string appears twice in this class, here and in its case test, and the
      // two must be identical for the layout to be both found by getLayoutId and accepted by
      // getDataBinder.
      sKeys.put("layout/aboutactivity_0", cn.syrarel.yxy.R.layout.aboutactivity);
      sKeys.put("layout/activity_active_text_book_0", cn.syrarel.yxy.R.layout.activity_active_text_book);
      sKeys.put("layout/activity_bind_email_0", cn.syrarel.yxy.R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_phone_0", cn.syrarel.yxy.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_capture_0", cn.syrarel.yxy.R.layout.activity_capture);
      sKeys.put("layout/activity_capture_image_0", cn.syrarel.yxy.R.layout.activity_capture_image);
      sKeys.put("layout/activity_chat_0", cn.syrarel.yxy.R.layout.activity_chat);
      sKeys.put("layout/activity_class_all_aplist_0", cn.syrarel.yxy.R.layout.activity_class_all_aplist);
      sKeys.put("layout/activity_class_detail_layout_0", cn.syrarel.yxy.R.layout.activity_class_detail_layout);
      sKeys.put("layout/activity_class_details_0", cn.syrarel.yxy.R.layout.activity_class_details);
      sKeys.put("layout/activity_classes_layout_0", cn.syrarel.yxy.R.layout.activity_classes_layout);
      sKeys.put("layout/activity_classmemeber_0", cn.syrarel.yxy.R.layout.activity_classmemeber);
      sKeys.put("layout/activity_classroom_top_view_0", cn.syrarel.yxy.R.layout.activity_classroom_top_view);
      sKeys.put("layout/activity_clear_book_cache_0", cn.syrarel.yxy.R.layout.activity_clear_book_cache);
      sKeys.put("layout/activity_complete_course_0", cn.syrarel.yxy.R.layout.activity_complete_course);
      sKeys.put("layout/activity_course_app_detail_0", cn.syrarel.yxy.R.layout.activity_course_app_detail);
      sKeys.put("layout/activity_course_class_select_0", cn.syrarel.yxy.R.layout.activity_course_class_select);
      sKeys.put("layout/activity_course_detail_0", cn.syrarel.yxy.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_home_0", cn.syrarel.yxy.R.layout.activity_course_home);
      sKeys.put("layout/activity_course_resource_detail_0", cn.syrarel.yxy.R.layout.activity_course_resource_detail);
      sKeys.put("layout/activity_course_select_0", cn.syrarel.yxy.R.layout.activity_course_select);
      sKeys.put("layout/activity_create_course_0", cn.syrarel.yxy.R.layout.activity_create_course);
      sKeys.put("layout/activity_create_folder_0", cn.syrarel.yxy.R.layout.activity_create_folder);
      sKeys.put("layout/activity_crop_image_0", cn.syrarel.yxy.R.layout.activity_crop_image);
      sKeys.put("layout/activity_face_scan_0", cn.syrarel.yxy.R.layout.activity_face_scan);
      sKeys.put("layout/activity_join_class_course_0", cn.syrarel.yxy.R.layout.activity_join_class_course);
      sKeys.put("layout/activity_join_class_course_next_0", cn.syrarel.yxy.R.layout.activity_join_class_course_next);
      sKeys.put("layout/activity_lessons_clear_0", cn.syrarel.yxy.R.layout.activity_lessons_clear);
      // getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that to 29, not to the 30 of activity_login_bind on the
      // next line.
      sKeys.put("layout/activity_login_0", cn.syrarel.yxy.R.layout.activity_login);
      sKeys.put("layout/activity_login_bind_0", cn.syrarel.yxy.R.layout.activity_login_bind);
      sKeys.put("layout/activity_login_sms_0", cn.syrarel.yxy.R.layout.activity_login_sms);
      sKeys.put("layout/activity_main_0", cn.syrarel.yxy.R.layout.activity_main);
      sKeys.put("layout/activity_mark_layout_0", cn.syrarel.yxy.R.layout.activity_mark_layout);
      sKeys.put("layout/activity_modify_info_0", cn.syrarel.yxy.R.layout.activity_modify_info);
      sKeys.put("layout/activity_more_language_view_0", cn.syrarel.yxy.R.layout.activity_more_language_view);
      sKeys.put("layout/activity_my_course_detail_0", cn.syrarel.yxy.R.layout.activity_my_course_detail);
      sKeys.put("layout/activity_my_course_detail_item_0", cn.syrarel.yxy.R.layout.activity_my_course_detail_item);
      sKeys.put("layout/activity_my_text_book_0", cn.syrarel.yxy.R.layout.activity_my_text_book);
      sKeys.put("layout/activity_my_text_book_detail_0", cn.syrarel.yxy.R.layout.activity_my_text_book_detail);
      sKeys.put("layout/activity_other_top_0", cn.syrarel.yxy.R.layout.activity_other_top);
      sKeys.put("layout/activity_person_modify_email_0", cn.syrarel.yxy.R.layout.activity_person_modify_email);
      sKeys.put("layout/activity_person_tel_0", cn.syrarel.yxy.R.layout.activity_person_tel);
      sKeys.put("layout/activity_person_tel_change_0", cn.syrarel.yxy.R.layout.activity_person_tel_change);
      sKeys.put("layout/activity_phone_area_code_0", cn.syrarel.yxy.R.layout.activity_phone_area_code);
      sKeys.put("layout/activity_qr_scan_0", cn.syrarel.yxy.R.layout.activity_qr_scan);
      sKeys.put("layout/activity_resource_move_0", cn.syrarel.yxy.R.layout.activity_resource_move);
      sKeys.put("layout/activity_resource_permit_0", cn.syrarel.yxy.R.layout.activity_resource_permit);
      sKeys.put("layout/activity_score_layout_0", cn.syrarel.yxy.R.layout.activity_score_layout);
      sKeys.put("layout/activity_select_growth_0", cn.syrarel.yxy.R.layout.activity_select_growth);
      sKeys.put("layout/activity_select_region_0", cn.syrarel.yxy.R.layout.activity_select_region);
      // activity_select_school is the 51st key here and has internal number 51 in the other table.
      // The HashMap does not use that position; it is only the order shared by both listings.
      sKeys.put("layout/activity_select_school_0", cn.syrarel.yxy.R.layout.activity_select_school);
      sKeys.put("layout/activity_setting_0", cn.syrarel.yxy.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_notify_layout_0", cn.syrarel.yxy.R.layout.activity_setting_notify_layout);
      sKeys.put("layout/activity_text_book_chapter_item_0", cn.syrarel.yxy.R.layout.activity_text_book_chapter_item);
      sKeys.put("layout/activity_user_info_0", cn.syrarel.yxy.R.layout.activity_user_info);
      // The key follows the layout name exactly, "layout/change_pwd_0", with no activity_ part,
      // matching the string tested in case 56.
      sKeys.put("layout/change_pwd_0", cn.syrarel.yxy.R.layout.change_pwd);
      sKeys.put("layout/class_activity_select_item_layout_0", cn.syrarel.yxy.R.layout.class_activity_select_item_layout);
      sKeys.put("layout/class_applylist_0", cn.syrarel.yxy.R.layout.class_applylist);
      sKeys.put("layout/class_applylist_item_0", cn.syrarel.yxy.R.layout.class_applylist_item);
      sKeys.put("layout/class_courselist_0", cn.syrarel.yxy.R.layout.class_courselist);
      sKeys.put("layout/class_courselist_group_item_0", cn.syrarel.yxy.R.layout.class_courselist_group_item);
      sKeys.put("layout/class_courselist_item_0", cn.syrarel.yxy.R.layout.class_courselist_item);
      sKeys.put("layout/class_detail_user_item_view_layout_0", cn.syrarel.yxy.R.layout.class_detail_user_item_view_layout);
      sKeys.put("layout/class_grid_item_0", cn.syrarel.yxy.R.layout.class_grid_item);
      sKeys.put("layout/class_head_item_0", cn.syrarel.yxy.R.layout.class_head_item);
      sKeys.put("layout/class_item_layout_0", cn.syrarel.yxy.R.layout.class_item_layout);
      sKeys.put("layout/class_member_item_view_layout_0", cn.syrarel.yxy.R.layout.class_member_item_view_layout);
      sKeys.put("layout/classlist_item_layout_0", cn.syrarel.yxy.R.layout.classlist_item_layout);
      sKeys.put("layout/course_class_select_item_0", cn.syrarel.yxy.R.layout.course_class_select_item);
      sKeys.put("layout/course_list_item_layout_0", cn.syrarel.yxy.R.layout.course_list_item_layout);
      sKeys.put("layout/course_score_info_activity_0", cn.syrarel.yxy.R.layout.course_score_info_activity);
      sKeys.put("layout/course_search_activity_0", cn.syrarel.yxy.R.layout.course_search_activity);
      sKeys.put("layout/course_select_group_item_0", cn.syrarel.yxy.R.layout.course_select_group_item);
      sKeys.put("layout/course_select_head_item_0", cn.syrarel.yxy.R.layout.course_select_head_item);
      sKeys.put("layout/course_select_list_item_0", cn.syrarel.yxy.R.layout.course_select_list_item);
      sKeys.put("layout/coursemenuactivity_bookmarklistview_item_0", cn.syrarel.yxy.R.layout.coursemenuactivity_bookmarklistview_item);
      sKeys.put("layout/download_recourse_item_layout_0", cn.syrarel.yxy.R.layout.download_recourse_item_layout);
      sKeys.put("layout/download_recourse_layout_0", cn.syrarel.yxy.R.layout.download_recourse_layout);
      sKeys.put("layout/feedbackactivity_0", cn.syrarel.yxy.R.layout.feedbackactivity);
      sKeys.put("layout/fragment_activity_0", cn.syrarel.yxy.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_item_0", cn.syrarel.yxy.R.layout.fragment_activity_item);
      sKeys.put("layout/fragment_chat_0", cn.syrarel.yxy.R.layout.fragment_chat);
      sKeys.put("layout/fragment_contact_0", cn.syrarel.yxy.R.layout.fragment_contact);
      sKeys.put("layout/fragment_course_0", cn.syrarel.yxy.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_item_0", cn.syrarel.yxy.R.layout.fragment_course_item);
      sKeys.put("layout/fragment_home_0", cn.syrarel.yxy.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", cn.syrarel.yxy.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_0", cn.syrarel.yxy.R.layout.fragment_my);
      sKeys.put("layout/fragment_recourse_0", cn.syrarel.yxy.R.layout.fragment_recourse);
      sKeys.put("layout/fragment_recourse_item_0", cn.syrarel.yxy.R.layout.fragment_recourse_item);
      sKeys.put("layout/fragment_text_book_0", cn.syrarel.yxy.R.layout.fragment_text_book);
      sKeys.put("layout/fragment_tool_0", cn.syrarel.yxy.R.layout.fragment_tool);
      sKeys.put("layout/grid_pop_dialog_0", cn.syrarel.yxy.R.layout.grid_pop_dialog);
      sKeys.put("layout/grid_pop_item_0", cn.syrarel.yxy.R.layout.grid_pop_item);
      sKeys.put("layout/layout_item_bar_0", cn.syrarel.yxy.R.layout.layout_item_bar);
      sKeys.put("layout/lesson_clear_page_item_0", cn.syrarel.yxy.R.layout.lesson_clear_page_item);
      sKeys.put("layout/lesson_clear_recourse_item_0", cn.syrarel.yxy.R.layout.lesson_clear_recourse_item);
      sKeys.put("layout/lesson_clear_section_item_0", cn.syrarel.yxy.R.layout.lesson_clear_section_item);
      sKeys.put("layout/main_title_layout_0", cn.syrarel.yxy.R.layout.main_title_layout);
      // message_chat_textcopy is the 100th put. Entries here follow the same order as
      // INTERNAL_LAYOUT_ID_LOOKUP, so this position matches internal number 100, although HashMap
      // lookups do not depend on put order.
      sKeys.put("layout/message_chat_textcopy_0", cn.syrarel.yxy.R.layout.message_chat_textcopy);
      sKeys.put("layout/message_per_info_set_0", cn.syrarel.yxy.R.layout.message_per_info_set);
      sKeys.put("layout/message_public_title_0", cn.syrarel.yxy.R.layout.message_public_title);
      sKeys.put("layout/message_sys_activity_0", cn.syrarel.yxy.R.layout.message_sys_activity);
      sKeys.put("layout/message_sys_messageitem_0", cn.syrarel.yxy.R.layout.message_sys_messageitem);
      sKeys.put("layout/my_message_activity_0", cn.syrarel.yxy.R.layout.my_message_activity);
      sKeys.put("layout/pro_content_view_0", cn.syrarel.yxy.R.layout.pro_content_view);
      sKeys.put("layout/remind_view_layout_0", cn.syrarel.yxy.R.layout.remind_view_layout);
      sKeys.put("layout/resource_pop_dialog_0", cn.syrarel.yxy.R.layout.resource_pop_dialog);
      sKeys.put("layout/resource_pop_item_0", cn.syrarel.yxy.R.layout.resource_pop_item);
      sKeys.put("layout/resource_search_activity_0", cn.syrarel.yxy.R.layout.resource_search_activity);
      sKeys.put("layout/school_select_list_item_0", cn.syrarel.yxy.R.layout.school_select_list_item);
      sKeys.put("layout/section_item_0", cn.syrarel.yxy.R.layout.section_item);
      sKeys.put("layout/select_growth_list_item_0", cn.syrarel.yxy.R.layout.select_growth_list_item);
      sKeys.put("layout/splash_activity_0", cn.syrarel.yxy.R.layout.splash_activity);
      sKeys.put("layout/title_layout_0", cn.syrarel.yxy.R.layout.title_layout);
      sKeys.put("layout/video_player_controls_0", cn.syrarel.yxy.R.layout.video_player_controls);
      sKeys.put("layout/video_player_layout_0", cn.syrarel.yxy.R.layout.video_player_layout);
      sKeys.put("layout/view_about_content_0", cn.syrarel.yxy.R.layout.view_about_content);
      // "layout/view_active_text_book_0" leads to R.layout.view_active_text_book, and from there
      // to internal number 119 and case 119. It is not activity_active_text_book, whose key is the
      // second entry in this block.
      sKeys.put("layout/view_active_text_book_0", cn.syrarel.yxy.R.layout.view_active_text_book);
      sKeys.put("layout/view_active_text_book_sec_0", cn.syrarel.yxy.R.layout.view_active_text_book_sec);
      sKeys.put("layout/view_activity_class_list_item_0", cn.syrarel.yxy.R.layout.view_activity_class_list_item);
      sKeys.put("layout/view_activity_fragment_item_0", cn.syrarel.yxy.R.layout.view_activity_fragment_item);
      sKeys.put("layout/view_activity_fragment_list_child_item_0", cn.syrarel.yxy.R.layout.view_activity_fragment_list_child_item);
      sKeys.put("layout/view_activity_fragment_list_group_item_0", cn.syrarel.yxy.R.layout.view_activity_fragment_list_group_item);
      sKeys.put("layout/view_activity_tea_list_item_0", cn.syrarel.yxy.R.layout.view_activity_tea_list_item);
      sKeys.put("layout/view_activity_type_list_item_0", cn.syrarel.yxy.R.layout.view_activity_type_list_item);
      sKeys.put("layout/view_change_pwd_0", cn.syrarel.yxy.R.layout.view_change_pwd);
      sKeys.put("layout/view_chat_message_list_0", cn.syrarel.yxy.R.layout.view_chat_message_list);
      sKeys.put("layout/view_class_all_apply_0", cn.syrarel.yxy.R.layout.view_class_all_apply);
      sKeys.put("layout/view_class_apply_list_0", cn.syrarel.yxy.R.layout.view_class_apply_list);
      sKeys.put("layout/view_class_courselist_0", cn.syrarel.yxy.R.layout.view_class_courselist);
      sKeys.put("layout/view_class_courselist_grid_item_0", cn.syrarel.yxy.R.layout.view_class_courselist_grid_item);
      sKeys.put("layout/view_class_detail_exit_class_0", cn.syrarel.yxy.R.layout.view_class_detail_exit_class);
      sKeys.put("layout/view_class_detail_info_0", cn.syrarel.yxy.R.layout.view_class_detail_info);
      sKeys.put("layout/view_class_detail_person_layout_0", cn.syrarel.yxy.R.layout.view_class_detail_person_layout);
      sKeys.put("layout/view_class_details_0", cn.syrarel.yxy.R.layout.view_class_details);
      sKeys.put("layout/view_class_member_recycler_0", cn.syrarel.yxy.R.layout.view_class_member_recycler);
      sKeys.put("layout/view_class_member_sort_0", cn.syrarel.yxy.R.layout.view_class_member_sort);
      sKeys.put("layout/view_classes_0", cn.syrarel.yxy.R.layout.view_classes);
      sKeys.put("layout/view_clear_book_0", cn.syrarel.yxy.R.layout.view_clear_book);
      sKeys.put("layout/view_clear_book_cache_0", cn.syrarel.yxy.R.layout.view_clear_book_cache);
      sKeys.put("layout/view_complete_course_view_0", cn.syrarel.yxy.R.layout.view_complete_course_view);
      sKeys.put("layout/view_contact_fragment_0", cn.syrarel.yxy.R.layout.view_contact_fragment);
      sKeys.put("layout/view_course_class_select_0", cn.syrarel.yxy.R.layout.view_course_class_select);
      sKeys.put("layout/view_course_fragment_0", cn.syrarel.yxy.R.layout.view_course_fragment);
      sKeys.put("layout/view_course_home_bottom_tab_0", cn.syrarel.yxy.R.layout.view_course_home_bottom_tab);
      sKeys.put("layout/view_course_home_fragment_content_0", cn.syrarel.yxy.R.layout.view_course_home_fragment_content);
      sKeys.put("layout/view_course_home_pop_content_0", cn.syrarel.yxy.R.layout.view_course_home_pop_content);
      sKeys.put("layout/view_course_home_stu_pop_content_0", cn.syrarel.yxy.R.layout.view_course_home_stu_pop_content);
      // view_course_search is the 150th key, matching internal number 150 at the end of the third
      // switch block.
      sKeys.put("layout/view_course_search_0", cn.syrarel.yxy.R.layout.view_course_search);
      sKeys.put("layout/view_course_select_form_0", cn.syrarel.yxy.R.layout.view_course_select_form);
      sKeys.put("layout/view_course_select_grid_item_0", cn.syrarel.yxy.R.layout.view_course_select_grid_item);
      sKeys.put("layout/view_course_viewpager_0", cn.syrarel.yxy.R.layout.view_course_viewpager);
      sKeys.put("layout/view_create_course_0", cn.syrarel.yxy.R.layout.view_create_course);
      sKeys.put("layout/view_create_course_grid_item_0", cn.syrarel.yxy.R.layout.view_create_course_grid_item);
      sKeys.put("layout/view_crop_image_0", cn.syrarel.yxy.R.layout.view_crop_image);
      sKeys.put("layout/view_fragment_activity_class_content_view_0", cn.syrarel.yxy.R.layout.view_fragment_activity_class_content_view);
      sKeys.put("layout/view_fragment_activity_listfilter_0", cn.syrarel.yxy.R.layout.view_fragment_activity_listfilter);
      sKeys.put("layout/view_fragment_activity_select_view_0", cn.syrarel.yxy.R.layout.view_fragment_activity_select_view);
      sKeys.put("layout/view_fragment_activity_tea_content_view_0", cn.syrarel.yxy.R.layout.view_fragment_activity_tea_content_view);
      sKeys.put("layout/view_fragment_activity_type_content_view_0", cn.syrarel.yxy.R.layout.view_fragment_activity_type_content_view);
      sKeys.put("layout/view_fragment_message_0", cn.syrarel.yxy.R.layout.view_fragment_message);
      sKeys.put("layout/view_fragment_recourse_0", cn.syrarel.yxy.R.layout.view_fragment_recourse);
      sKeys.put("layout/view_fragment_resource_tea_content_view_0", cn.syrarel.yxy.R.layout.view_fragment_resource_tea_content_view);
      sKeys.put("layout/view_fragment_resource_type_content_view_0", cn.syrarel.yxy.R.layout.view_fragment_resource_type_content_view);
      sKeys.put("layout/view_home_fragment_pop_content_0", cn.syrarel.yxy.R.layout.view_home_fragment_pop_content);
      sKeys.put("layout/view_home_pop_list_item_0", cn.syrarel.yxy.R.layout.view_home_pop_list_item);
      sKeys.put("layout/view_homework_pop_content_0", cn.syrarel.yxy.R.layout.view_homework_pop_content);
      sKeys.put("layout/view_join_class_course_0", cn.syrarel.yxy.R.layout.view_join_class_course);
      sKeys.put("layout/view_join_class_course_next_0", cn.syrarel.yxy.R.layout.view_join_class_course_next);
      sKeys.put("layout/view_lessons_clear_0", cn.syrarel.yxy.R.layout.view_lessons_clear);
      // "layout/view_login_0" leads to R.layout.view_login and internal number 172, in
      // internalGetViewDataBinding3 since 171 / 50 = 3.
      sKeys.put("layout/view_login_0", cn.syrarel.yxy.R.layout.view_login);
      sKeys.put("layout/view_login_bind_0", cn.syrarel.yxy.R.layout.view_login_bind);
      sKeys.put("layout/view_main_bottom_tab_0", cn.syrarel.yxy.R.layout.view_main_bottom_tab);
      sKeys.put("layout/view_main_fragment_content_0", cn.syrarel.yxy.R.layout.view_main_fragment_content);
      sKeys.put("layout/view_mark_activity_0", cn.syrarel.yxy.R.layout.view_mark_activity);
      sKeys.put("layout/view_mine_fragment_0", cn.syrarel.yxy.R.layout.view_mine_fragment);
      sKeys.put("layout/view_modify_info_0", cn.syrarel.yxy.R.layout.view_modify_info);
      sKeys.put("layout/view_more_langauge_0", cn.syrarel.yxy.R.layout.view_more_langauge);
      sKeys.put("layout/view_more_language_item_0", cn.syrarel.yxy.R.layout.view_more_language_item);
      sKeys.put("layout/view_my_app_pop_0", cn.syrarel.yxy.R.layout.view_my_app_pop);
      sKeys.put("layout/view_my_course_detail_0", cn.syrarel.yxy.R.layout.view_my_course_detail);
      sKeys.put("layout/view_my_course_score_info_0", cn.syrarel.yxy.R.layout.view_my_course_score_info);
      sKeys.put("layout/view_my_course_score_info_item_0", cn.syrarel.yxy.R.layout.view_my_course_score_info_item);
      sKeys.put("layout/view_my_fragment_app_0", cn.syrarel.yxy.R.layout.view_my_fragment_app);
      sKeys.put("layout/view_my_fragment_banner_0", cn.syrarel.yxy.R.layout.view_my_fragment_banner);
      sKeys.put("layout/view_my_fragment_banner_item_0", cn.syrarel.yxy.R.layout.view_my_fragment_banner_item);
      sKeys.put("layout/view_my_fragment_grade_0", cn.syrarel.yxy.R.layout.view_my_fragment_grade);
      sKeys.put("layout/view_my_fragment_join_0", cn.syrarel.yxy.R.layout.view_my_fragment_join);
      sKeys.put("layout/view_my_fragment_list_child_0", cn.syrarel.yxy.R.layout.view_my_fragment_list_child);
      sKeys.put("layout/view_my_fragment_list_group_0", cn.syrarel.yxy.R.layout.view_my_fragment_list_group);
      sKeys.put("layout/view_my_text_book_0", cn.syrarel.yxy.R.layout.view_my_text_book);
      sKeys.put("layout/view_my_text_book_detail_0", cn.syrarel.yxy.R.layout.view_my_text_book_detail);
      sKeys.put("layout/view_person_info_0", cn.syrarel.yxy.R.layout.view_person_info);
      sKeys.put("layout/view_person_info_set_0", cn.syrarel.yxy.R.layout.view_person_info_set);
      sKeys.put("layout/view_pop_area_select_0", cn.syrarel.yxy.R.layout.view_pop_area_select);
      sKeys.put("layout/view_resource_bottom_option_0", cn.syrarel.yxy.R.layout.view_resource_bottom_option);
      sKeys.put("layout/view_resource_fragment_0", cn.syrarel.yxy.R.layout.view_resource_fragment);
      sKeys.put("layout/view_resource_fragment_item_0", cn.syrarel.yxy.R.layout.view_resource_fragment_item);
      sKeys.put("layout/view_resource_fragment_list_group_item_0", cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item);
      // view_resource_fragment_list_item, the entry whose internal number 201 opens the last
      // switch block.
      sKeys.put("layout/view_resource_fragment_list_item_0", cn.syrarel.yxy.R.layout.view_resource_fragment_list_item);
      sKeys.put("layout/view_resource_fragment_top_item_0", cn.syrarel.yxy.R.layout.view_resource_fragment_top_item);
      sKeys.put("layout/view_resource_item_option_0", cn.syrarel.yxy.R.layout.view_resource_item_option);
      sKeys.put("layout/view_resource_move_0", cn.syrarel.yxy.R.layout.view_resource_move);
      sKeys.put("layout/view_resource_move_list_item_0", cn.syrarel.yxy.R.layout.view_resource_move_list_item);
      sKeys.put("layout/view_resource_permit_0", cn.syrarel.yxy.R.layout.view_resource_permit);
      sKeys.put("layout/view_resource_search_0", cn.syrarel.yxy.R.layout.view_resource_search);
      sKeys.put("layout/view_resource_search_pop_0", cn.syrarel.yxy.R.layout.view_resource_search_pop);
      sKeys.put("layout/view_resource_type_list_item_0", cn.syrarel.yxy.R.layout.view_resource_type_list_item);
      sKeys.put("layout/view_select_school_view_0", cn.syrarel.yxy.R.layout.view_select_school_view);
      sKeys.put("layout/view_setting_notify_0", cn.syrarel.yxy.R.layout.view_setting_notify);
      sKeys.put("layout/view_system_message_0", cn.syrarel.yxy.R.layout.view_system_message);
      sKeys.put("layout/view_tab_button_0", cn.syrarel.yxy.R.layout.view_tab_button);
      sKeys.put("layout/view_text_book_active_item_0", cn.syrarel.yxy.R.layout.view_text_book_active_item);
      sKeys.put("layout/view_text_book_chapter_item_0", cn.syrarel.yxy.R.layout.view_text_book_chapter_item);
      sKeys.put("layout/view_text_book_detail_my_list_item_0", cn.syrarel.yxy.R.layout.view_text_book_detail_my_list_item);
      sKeys.put("layout/view_text_book_fragment_0", cn.syrarel.yxy.R.layout.view_text_book_fragment);
      sKeys.put("layout/view_text_book_info_item_0", cn.syrarel.yxy.R.layout.view_text_book_info_item);
      sKeys.put("layout/view_text_book_list_item_0", cn.syrarel.yxy.R.layout.view_text_book_list_item);
      sKeys.put("layout/view_text_book_my_list_item_0", cn.syrarel.yxy.R.layout.view_text_book_my_list_item);
      sKeys.put("layout/view_text_book_pc_item_0", cn.syrarel.yxy.R.layout.view_text_book_pc_item);
      sKeys.put("layout/view_text_book_top_0", cn.syrarel.yxy.R.layout.view_text_book_top);
      sKeys.put("layout/view_text_book_top_item_0", cn.syrarel.yxy.R.layout.view_text_book_top_item);
      sKeys.put("layout/view_text_book_top_select_0", cn.syrarel.yxy.R.layout.view_text_book_top_select);
      sKeys.put("layout/view_text_book_top_select_item_0", cn.syrarel.yxy.R.layout.view_text_book_top_select_item);
      sKeys.put("layout/view_tool_item_0", cn.syrarel.yxy.R.layout.view_tool_item);
      sKeys.put("layout/view_tool_list_item_0", cn.syrarel.yxy.R.layout.view_tool_list_item);
      sKeys.put("layout/view_top_select_0", cn.syrarel.yxy.R.layout.view_top_select);
      // Last of 229 keys. HashMap.put replaces the value for an existing key, so a repeated tag
      // string would leave fewer than 229 entries with the later id winning; the 229 keys here are
      // all distinct.
      sKeys.put("layout/web_connect_fail_layout_0", cn.syrarel.yxy.R.layout.web_connect_fail_layout);
    }
  }

  /** Maps binding resource ids to their property names. */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 46, one name each, so the initial capacity of 47 fits all the puts below
     * without growth. SparseArray keeps keys sorted and finds them by binary search, so
     * convertBrIdToString's lookup among 47 keys takes about six comparisons, since 2^6 = 64.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Id 0 maps to "_all", the one name here that begins with an underscore;
      // convertBrIdToString(0) returns it like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "avatar");
      sKeys.put(3, "checked");
      sKeys.put(4, "chooseCourseIDs");
      sKeys.put(5, "chooseCoursesName");
      sKeys.put(6, "classInfo");
      sKeys.put(7, "className");
      sKeys.put(8, "classSize");
      sKeys.put(9, "classes");
      sKeys.put(10, "click");
      sKeys.put(11, "editText");
      sKeys.put(12, "email");
      sKeys.put(13, "exitClassFlag");
      sKeys.put(14, "gender");
      sKeys.put(15, "growth");
      sKeys.put(16, "growthTitle");
      sKeys.put(17, "headImageUrl");
      sKeys.put(18, "isLast");
      sKeys.put(19, "isStu");
      // Ids 20 ("item") and 21 ("itemData") are separate entries. convertBrIdToString looks up by
      // id, never by name, so the shared prefix has no effect.
      sKeys.put(20, "item");
      sKeys.put(21, "itemData");
      sKeys.put(22, "joinClassFlag");
      sKeys.put(23, "last");
      sKeys.put(24, "loginSms");
      sKeys.put(25, "male");
      sKeys.put(26, "me");
      sKeys.put(27, "mineModel");
      // convertBrIdToString(44) returns "unReadMessageNumber", with the capitalisation exactly as
      // stored here.
      sKeys.put(28, "name");
      sKeys.put(29, "personModel");
      sKeys.put(30, "personSetModel");
      sKeys.put(31, "progress");
      sKeys.put(32, "role");
      sKeys.put(33, "self");
      sKeys.put(34, "sex");
      sKeys.put(35, "sort");
      sKeys.put(36, "stu");
      sKeys.put(37, "student");
      sKeys.put(38, "studentID");
      sKeys.put(39, "tea");
      sKeys.put(40, "telphone");
      sKeys.put(41, "title");
      sKeys.put(42, "titleIconVO");
      sKeys.put(43, "type");
      sKeys.put(44, "unReadMessageNumber");
      sKeys.put(45, "userName");
      // Last entry, id 46 mapping to "userRole"; convertBrIdToString(47) or any larger id returns
      // null.
      sKeys.put(46, "userRole");
    }
  }
}
