/*
 * Turns a layout resource id plus the root view built for that layout into the matching binding
 * object, and turns a root view's tag string back into its layout id. getDataBinder(View) switches
 * on the id, reads the view's tag and builds the binding only when the tag is the exact
 * "layout/<name>_0" string for that id. getLayoutId does the reverse lookup from that same string,
 * and convertBrIdToString maps an integer binding-variable id to its name through the
 * InnerBrLookup array. No instance state is kept: every answer comes from constants and arguments,
 * so the methods need no call order.
 */
package android.databinding;

import android.view.View;

import cn.mivatro.uilib.databinding.AppsItemViewBinding;
import cn.mivatro.uilib.databinding.AppsLayoutBinding;
import cn.mivatro.uilib.databinding.DialogAppUpdateBinding;
import cn.mivatro.uilib.databinding.DialogNewVersionBinding;
import cn.mivatro.uilib.databinding.LinearlayoutItemLayoutBinding;
import cn.mivatro.uilib.databinding.PermissionStoreHintLayoutBinding;
import cn.mivatro.uilib.databinding.TabViewLayoutBinding;
import cn.mivatro.uilib.databinding.ViewLoadCoursePlayerBinding;
import cn.mivatro.uilib.databinding.ViewPageLoadingBinding;
import cn.mivatro.uilib.databinding.ViewSearchLayoutBinding;
import cn.mivatro.uilib.databinding.ViewTopRemindLayoutBinding;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.AboutactivityBinding;
import cn.syrarel.yxy.databinding.ActivityActiveTextBookBinding;
import cn.syrarel.yxy.databinding.ActivityCaptureBinding;
import cn.syrarel.yxy.databinding.ActivityCaptureImageBinding;
import cn.syrarel.yxy.databinding.ActivityChatBinding;
import cn.syrarel.yxy.databinding.ActivityClassAllAplistBinding;
import cn.syrarel.yxy.databinding.ActivityClassDetailLayoutBinding;
import cn.syrarel.yxy.databinding.ActivityClassDetailsBinding;
import cn.syrarel.yxy.databinding.ActivityClassesLayoutBinding;
import cn.syrarel.yxy.databinding.ActivityClassmemeberBinding;
import cn.syrarel.yxy.databinding.ActivityCompleteCourseBinding;
import cn.syrarel.yxy.databinding.ActivityCourseDetailBinding;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBinding;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBinding;
import cn.syrarel.yxy.databinding.ActivityCreateCourseBinding;
import cn.syrarel.yxy.databinding.ActivityCropImageBinding;
import cn.syrarel.yxy.databinding.ActivityDownloadClearBinding;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseBinding;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseNextBinding;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBinding;
import cn.syrarel.yxy.databinding.ActivityLoginBinding;
import cn.syrarel.yxy.databinding.ActivityMainBinding;
import cn.syrarel.yxy.databinding.ActivityMarkLayoutBinding;
import cn.syrarel.yxy.databinding.ActivityModifyInfoBinding;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailBinding;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailItemBinding;
import cn.syrarel.yxy.databinding.ActivityMyTextBookBinding;
import cn.syrarel.yxy.databinding.ActivityMyTextBookDetailBinding;
import cn.syrarel.yxy.databinding.ActivityPersonTelBinding;
import cn.syrarel.yxy.databinding.ActivityPersonTelChangeBinding;
import cn.syrarel.yxy.databinding.ActivityScoreLayoutBinding;
import cn.syrarel.yxy.databinding.ActivitySelectGrowthBinding;
import cn.syrarel.yxy.databinding.ActivitySelectSchoolBinding;
import cn.syrarel.yxy.databinding.ActivitySettingNotifyLayoutBinding;
import cn.syrarel.yxy.databinding.ChangePwdBinding;
import cn.syrarel.yxy.databinding.ChapterDetailProgressViewBinding;
import cn.syrarel.yxy.databinding.ClassActivitySelectItemLayoutBinding;
import cn.syrarel.yxy.databinding.ClassApplylistBinding;
import cn.syrarel.yxy.databinding.ClassApplylistItemBinding;
import cn.syrarel.yxy.databinding.ClassCourselistBinding;
import cn.syrarel.yxy.databinding.ClassCourselistGroupItemBinding;
import cn.syrarel.yxy.databinding.ClassCourselistItemBinding;
import cn.syrarel.yxy.databinding.ClassDetailUserItemViewLayoutBinding;
import cn.syrarel.yxy.databinding.ClassHeadItemBinding;
import cn.syrarel.yxy.databinding.ClassItemLayoutBinding;
import cn.syrarel.yxy.databinding.ClassMemberItemViewLayoutBinding;
import cn.syrarel.yxy.databinding.ClasslistItemLayoutBinding;
import cn.syrarel.yxy.databinding.CourseListItemLayoutBinding;
import cn.syrarel.yxy.databinding.CourseScoreInfoActivityBinding;
import cn.syrarel.yxy.databinding.CourseSearchActivityBinding;
import cn.syrarel.yxy.databinding.CourseSelectGroupItemBinding;
import cn.syrarel.yxy.databinding.CourseSelectHeadItemBinding;
import cn.syrarel.yxy.databinding.CourseSelectListItemBinding;
import cn.syrarel.yxy.databinding.CoursemenuactivityBookmarklistviewItemBinding;
import cn.syrarel.yxy.databinding.DownloadRecourseItemLayoutBinding;
import cn.syrarel.yxy.databinding.DownloadRecourseLayoutBinding;
import cn.syrarel.yxy.databinding.FeedbackactivityBinding;
import cn.syrarel.yxy.databinding.FragmentActivityBinding;
import cn.syrarel.yxy.databinding.FragmentActivityItemBinding;
import cn.syrarel.yxy.databinding.FragmentChatBinding;
import cn.syrarel.yxy.databinding.FragmentContactBinding;
import cn.syrarel.yxy.databinding.FragmentCourseBinding;
import cn.syrarel.yxy.databinding.FragmentCourseItemBinding;
import cn.syrarel.yxy.databinding.FragmentHomeBinding;
import cn.syrarel.yxy.databinding.FragmentMineBinding;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.databinding.FragmentRecourseBinding;
import cn.syrarel.yxy.databinding.FragmentRecourseItemBinding;
import cn.syrarel.yxy.databinding.FragmentTextBookBinding;
import cn.syrarel.yxy.databinding.GridPopDialogBinding;
import cn.syrarel.yxy.databinding.GridPopItemBinding;
import cn.syrarel.yxy.databinding.LessonClearPageItemBinding;
import cn.syrarel.yxy.databinding.LessonClearRecourseItemBinding;
import cn.syrarel.yxy.databinding.LessonClearSectionItemBinding;
import cn.syrarel.yxy.databinding.MainTitleLayoutBinding;
import cn.syrarel.yxy.databinding.MessageChatTextcopyBinding;
import cn.syrarel.yxy.databinding.MessageFormViewBinding;
import cn.syrarel.yxy.databinding.MessagePerInfoBinding;
import cn.syrarel.yxy.databinding.MessagePerInfoSetBinding;
import cn.syrarel.yxy.databinding.MessagePublicTitleBinding;
import cn.syrarel.yxy.databinding.MessageSysActivityBinding;
import cn.syrarel.yxy.databinding.MessageSysMessageitemBinding;
import cn.syrarel.yxy.databinding.MyMessageActivityBinding;
import cn.syrarel.yxy.databinding.RemindViewLayoutBinding;
import cn.syrarel.yxy.databinding.ResourcePopDialogBinding;
import cn.syrarel.yxy.databinding.ResourceSearchActivityBinding;
import cn.syrarel.yxy.databinding.SchoolSelectListItemBinding;
import cn.syrarel.yxy.databinding.SectionItemBinding;
import cn.syrarel.yxy.databinding.SelectGrowthListItemBinding;
import cn.syrarel.yxy.databinding.SplashActivityBinding;
import cn.syrarel.yxy.databinding.TitleLayoutBinding;
import cn.syrarel.yxy.databinding.VideoPlayerControlsBinding;
import cn.syrarel.yxy.databinding.VideoPlayerLayoutBinding;
import cn.syrarel.yxy.databinding.ViewAboutContentBinding;
import cn.syrarel.yxy.databinding.ViewActiveTextBookBinding;
import cn.syrarel.yxy.databinding.ViewActiveTextBookSecBinding;
import cn.syrarel.yxy.databinding.ViewActivityClassListItemBinding;
import cn.syrarel.yxy.databinding.ViewActivityFragmentItemBinding;
import cn.syrarel.yxy.databinding.ViewActivityFragmentListChildItemBinding;
import cn.syrarel.yxy.databinding.ViewActivityFragmentListGroupItemBinding;
import cn.syrarel.yxy.databinding.ViewActivityTeaListItemBinding;
import cn.syrarel.yxy.databinding.ViewActivityTypeListItemBinding;
import cn.syrarel.yxy.databinding.ViewChangePwdBinding;
import cn.syrarel.yxy.databinding.ViewChapterDetailAllResourceBinding;
import cn.syrarel.yxy.databinding.ViewChapterDetailListRelaBinding;
import cn.syrarel.yxy.databinding.ViewChatMessageListBinding;
import cn.syrarel.yxy.databinding.ViewClassAllApplyBinding;
import cn.syrarel.yxy.databinding.ViewClassApplyListBinding;
import cn.syrarel.yxy.databinding.ViewClassCourselistBinding;
import cn.syrarel.yxy.databinding.ViewClassCourselistGridItemBinding;
import cn.syrarel.yxy.databinding.ViewClassDetailExitClassBinding;
import cn.syrarel.yxy.databinding.ViewClassDetailInfoBinding;
import cn.syrarel.yxy.databinding.ViewClassDetailPersonLayoutBinding;
import cn.syrarel.yxy.databinding.ViewClassDetailsBinding;
import cn.syrarel.yxy.databinding.ViewClassMemberRecyclerBinding;
import cn.syrarel.yxy.databinding.ViewClassMemberSortBinding;
import cn.syrarel.yxy.databinding.ViewClassesBinding;
import cn.syrarel.yxy.databinding.ViewCompleteCourseViewBinding;
import cn.syrarel.yxy.databinding.ViewContactFragmentBinding;
import cn.syrarel.yxy.databinding.ViewCourseFragmentBinding;
import cn.syrarel.yxy.databinding.ViewCourseHomeBottomTabBinding;
import cn.syrarel.yxy.databinding.ViewCourseHomeEmptyBinding;
import cn.syrarel.yxy.databinding.ViewCourseHomeFragmentContentBinding;
import cn.syrarel.yxy.databinding.ViewCourseSearchBinding;
import cn.syrarel.yxy.databinding.ViewCourseSelectFormBinding;
import cn.syrarel.yxy.databinding.ViewCourseSelectGridItemBinding;
import cn.syrarel.yxy.databinding.ViewCourseViewpagerBinding;
import cn.syrarel.yxy.databinding.ViewCreateCourseBinding;
import cn.syrarel.yxy.databinding.ViewCreateCourseGridItemBinding;
import cn.syrarel.yxy.databinding.ViewCropImageBinding;
import cn.syrarel.yxy.databinding.ViewDownloadClearBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivityClassContentViewBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivityListfilterBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivitySelectViewBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivityTeaContentViewBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivityTypeContentViewBinding;
import cn.syrarel.yxy.databinding.ViewFragmentMessageBinding;
import cn.syrarel.yxy.databinding.ViewHomeFragmentPopContentBinding;
import cn.syrarel.yxy.databinding.ViewHomePopListItemBinding;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseBinding;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseNextBinding;
import cn.syrarel.yxy.databinding.ViewLessonsClearBinding;
import cn.syrarel.yxy.databinding.ViewLoginBinding;
import cn.syrarel.yxy.databinding.ViewMainBottomTabBinding;
import cn.syrarel.yxy.databinding.ViewMainFragmentContentBinding;
import cn.syrarel.yxy.databinding.ViewMarkActivityBinding;
import cn.syrarel.yxy.databinding.ViewMineFragmentBinding;
import cn.syrarel.yxy.databinding.ViewModifyInfoBinding;
import cn.syrarel.yxy.databinding.ViewMyCourseDetailBinding;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoBinding;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoItemBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentBannerBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentBannerItemBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentGradeBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentJoinBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentListChildBinding;
import cn.syrarel.yxy.databinding.ViewMyFragmentListGroupBinding;
import cn.syrarel.yxy.databinding.ViewMyTextBookBinding;
import cn.syrarel.yxy.databinding.ViewMyTextBookDetailBinding;
import cn.syrarel.yxy.databinding.ViewPersonInfoBinding;
import cn.syrarel.yxy.databinding.ViewPersonInfoSetBinding;
import cn.syrarel.yxy.databinding.ViewResourceFragmentBinding;
import cn.syrarel.yxy.databinding.ViewResourceFragmentItemBinding;
import cn.syrarel.yxy.databinding.ViewResourceFragmentListItemBinding;
import cn.syrarel.yxy.databinding.ViewResourceSearchBinding;
import cn.syrarel.yxy.databinding.ViewSelectSchoolViewBinding;
import cn.syrarel.yxy.databinding.ViewSettingNotifyBinding;
import cn.syrarel.yxy.databinding.ViewSystemMessageBinding;
import cn.syrarel.yxy.databinding.ViewTabButtonBinding;
import cn.syrarel.yxy.databinding.ViewTextBookDetailMyListItemBinding;
import cn.syrarel.yxy.databinding.ViewTextBookFragmentBinding;
import cn.syrarel.yxy.databinding.ViewTextBookListItemBinding;
import cn.syrarel.yxy.databinding.ViewTextBookMyListItemBinding;
import cn.syrarel.yxy.databinding.WebConnectFailLayoutBinding;

/**
 * Maps layout resource ids and root-view tags to generated binding classes for every data-bound
 * layout in this app, including the layouts whose bindings live in cn.mivatro.uilib. Each layout
 * appears in three places that must stay in step: the imports, a case in getDataBinder(View), and
 * a case in getLayoutId. A layout added to only one of them either cannot be inflated as a binding
 * or cannot be found again from its tag.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds no fields, so construction does nothing; each lookup method works only from its
   * arguments and constants.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Each case follows one pattern. A null tag throws RuntimeException. The exact tag
   * "layout/<name>_0" builds that layout's binding, with bindingComponent and view passed straight
   * through. Any other tag throws IllegalArgumentException naming the layout and echoing the tag.
   * A new binding object is built on every matching call and nothing is cached here, so a caller
   * that wants one binding per view must keep it itself. An id with no case falls to default and
   * yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Dispatch is by integer id, so the order of the cases below does not change which one runs.
    // Java requires the R.layout values to be distinct compile-time constants for this switch to
    // compile at all, which also rules out two cases sharing an id.
    switch(layoutId) {
      // Example: layoutId R.layout.aboutactivity with a root view whose tag is
      // "layout/aboutactivity_0" lands here and returns an AboutactivityBinding; the same id with
      // tag "layout/aboutactivity_1" throws instead.
      case R.layout.aboutactivity: {
        // The tag is read from the view the caller passed, so that view must be the one carrying
        // this layout's tag string; a view holding any other tag, or none, fails one of the two
        // checks below.
        final Object tag = view.getTag();
        // Null is tested on its own, so a missing tag surfaces as RuntimeException with a fixed
        // message, separate from the IllegalArgumentException used for a tag that is present but
        // wrong.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The constant string is the receiver of equals, so a tag of any type can be compared. An
        // Integer tag of 7, or the String "layout/aboutactivity_0 " with a trailing space, both
        // compare false and fall to the throw.
        if ("layout/aboutactivity_0".equals(tag)) {
          // Both arguments go to the binding constructor unchanged; this method does no checking
          // of bindingComponent.
          return new AboutactivityBinding(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so a tag of "layout/about_0" produces the
        // message "The tag for aboutactivity is invalid. Received: layout/about_0".
        throw new IllegalArgumentException("The tag for aboutactivity is invalid. Received: " + tag);
      }
      // activity_active_text_book and view_active_text_book each have their own case and tag; the
      // equals test is exact, so a root tagged for one and passed with the other's id throws
      // IllegalArgumentException instead of building the wrong binding.
      case R.layout.activity_active_text_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_active_text_book_0".equals(tag)) {
          return new ActivityActiveTextBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_text_book is invalid. Received: " + tag);
      }
      // activity_capture and activity_capture_image share a prefix, but
      // "layout/activity_capture_0" is not equal to "layout/activity_capture_image_0", so each
      // case accepts only its own tag.
      case R.layout.activity_capture: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_capture_0".equals(tag)) {
          return new ActivityCaptureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case R.layout.activity_capture_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The _0 suffix is part of the exact string, so a tag of "layout/activity_capture_image"
        // without it is rejected here.
        if ("layout/activity_capture_image_0".equals(tag)) {
          return new ActivityCaptureImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_image is invalid. Received: " + tag);
      }
      // ActivityChatBinding is built only for activity_chat; fragment_chat further down is a
      // separate id with a separate tag and binding class, so the two are never interchangeable
      // through this method.
      case R.layout.activity_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // The name activity_class_all_aplist is used exactly as it appears in R.layout, in the tag
      // literal and in the message; a tag that differs by even one letter is rejected.
      case R.layout.activity_class_all_aplist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_class_all_aplist_0".equals(tag)) {
          return new ActivityClassAllAplistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_all_aplist is invalid. Received: " + tag);
      }
      // activity_class_detail_layout and activity_class_details are separate ids. A caller holding
      // the wrong one for a given root view reaches the wrong case, and the
      // IllegalArgumentException message names the layout of the id, not of the view.
      case R.layout.activity_class_detail_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_class_detail_layout_0".equals(tag)) {
          return new ActivityClassDetailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_detail_layout is invalid. Received: " + tag);
      }
      // Example: id R.layout.activity_class_details with tag
      // "layout/activity_class_detail_layout_0" throws with a message starting "The tag for
      // activity_class_details is invalid", because the message text is fixed per case.
      case R.layout.activity_class_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_class_details_0".equals(tag)) {
          return new ActivityClassDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_details is invalid. Received: " + tag);
      }
      // activity_classes_layout is paired with ActivityClassesLayoutBinding; view_classes later
      // has its own case, so each binding can only be reached through its own id.
      case R.layout.activity_classes_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_classes_layout_0".equals(tag)) {
          return new ActivityClassesLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_classes_layout is invalid. Received: " + tag);
      }
      // The name activity_classmemeber appears in the R field, the tag and the message exactly as
      // written. Renaming the layout means changing all three here plus the matching tag case in
      // getLayoutId.
      case R.layout.activity_classmemeber: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_classmemeber_0".equals(tag)) {
          return new ActivityClassmemeberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_classmemeber is invalid. Received: " + tag);
      }
      // Removing the activity_complete_course layout from the resources removes
      // R.layout.activity_complete_course, so this case stops compiling until it, its import and
      // its getLayoutId entry are deleted together.
      case R.layout.activity_complete_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complete_course_0".equals(tag)) {
          return new ActivityCompleteCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_course is invalid. Received: " + tag);
      }
      // equals compares whole strings, not substrings, so a tag such as
      // "layout/activity_my_course_detail_0" does not satisfy this case even though both names end
      // in course_detail.
      case R.layout.activity_course_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      // ActivityCourseHomeBinding is returned only for the activity_course_home id;
      // view_course_home_bottom_tab, view_course_home_empty and view_course_home_fragment_content
      // each need their own id and tag.
      case R.layout.activity_course_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_home_0".equals(tag)) {
          return new ActivityCourseHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
      }
      // Error path example: id R.layout.activity_course_select with a view tagged
      // "layout/view_course_select_form_0" throws IllegalArgumentException reading "The tag for
      // activity_course_select is invalid. Received: layout/view_course_select_form_0".
      case R.layout.activity_course_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_select_0".equals(tag)) {
          return new ActivityCourseSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
      }
      // The binding class name follows the pattern seen across these cases, the layout name in
      // camel case plus Binding: activity_create_course becomes ActivityCreateCourseBinding, and
      // view_create_course becomes ViewCreateCourseBinding.
      case R.layout.activity_create_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_create_course_0".equals(tag)) {
          return new ActivityCreateCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_course is invalid. Received: " + tag);
      }
      // The tag compare is case-sensitive; "layout/Activity_Crop_Image_0" fails here and throws.
      case R.layout.activity_crop_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      // The lookup depends on the tag still holding "layout/activity_download_clear_0" at the time
      // of the call; a view whose tag was later set to some other object throws here.
      case R.layout.activity_download_clear: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_download_clear_0".equals(tag)) {
          return new ActivityDownloadClearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_clear is invalid. Received: " + tag);
      }
      // activity_join_class_course_next is a longer name with its own case below; since the tag
      // must match exactly, this case never accepts "layout/activity_join_class_course_next_0".
      case R.layout.activity_join_class_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_join_class_course_0".equals(tag)) {
          return new ActivityJoinClassCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course is invalid. Received: " + tag);
      }
      // activity_join_class_course and activity_join_class_course_next have distinct ids, tags and
      // binding classes, and view_join_class_course_next further down is a third, separate entry.
      case R.layout.activity_join_class_course_next: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_join_class_course_next_0".equals(tag)) {
          return new ActivityJoinClassCourseNextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class_course_next is invalid. Received: " + tag);
      }
      // activity_lessons_clear returns ActivityLessonsClearBinding; lesson_clear_page_item,
      // lesson_clear_recourse_item and lesson_clear_section_item below use the singular "lesson"
      // and are matched only by their own strings.
      case R.layout.activity_lessons_clear: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lessons_clear_0".equals(tag)) {
          return new ActivityLessonsClearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lessons_clear is invalid. Received: " + tag);
      }
      // Worked path: getLayoutId("layout/activity_login_0") returns R.layout.activity_login, and
      // passing that id with the same view back into this method reaches this case and returns
      // ActivityLoginBinding.
      case R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // A null tag on the view passed with R.layout.activity_main throws RuntimeException("view
      // must have a tag") before any comparison; nothing is returned on that path, not even null.
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_mark_layout and view_mark_activity are distinct ids; this case only builds
      // ActivityMarkLayoutBinding and throws for the other layout's tag.
      case R.layout.activity_mark_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_mark_layout_0".equals(tag)) {
          return new ActivityMarkLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_layout is invalid. Received: " + tag);
      }
      // Non-String tags reach the equals test and fail it, so a view whose tag is a Long of 3
      // throws IllegalArgumentException with "Received: 3" at the end of the message.
      case R.layout.activity_modify_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_modify_info_0".equals(tag)) {
          return new ActivityModifyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
      }
      // activity_my_course_detail and activity_my_course_detail_item below are different ids; the
      // shorter tag does not equal the longer one, and each case throws for the other's view.
      case R.layout.activity_my_course_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_course_detail_0".equals(tag)) {
          return new ActivityMyCourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail is invalid. Received: " + tag);
      }
      // Each call builds a new ActivityMyCourseDetailItemBinding; calling this twice for the same
      // view yields two separate objects, because this method keeps no record of earlier results.
      case R.layout.activity_my_course_detail_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_course_detail_item_0".equals(tag)) {
          return new ActivityMyCourseDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_detail_item is invalid. Received: " + tag);
      }
      // activity_my_text_book is matched by its whole tag; "layout/activity_my_text_book_detail_0"
      // is longer, differs, and belongs to the case below.
      case R.layout.activity_my_text_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_text_book_0".equals(tag)) {
          return new ActivityMyTextBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book is invalid. Received: " + tag);
      }
      // Deleting this case while keeping its getLayoutId entry would make the tag resolve to an id
      // that then falls to default and returns null, with no exception to point at the cause.
      case R.layout.activity_my_text_book_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_text_book_detail_0".equals(tag)) {
          return new ActivityMyTextBookDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_text_book_detail is invalid. Received: " + tag);
      }
      // activity_person_tel and activity_person_tel_change are separate; a view tagged for _change
      // that is passed with this id throws, and the message names activity_person_tel.
      case R.layout.activity_person_tel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_person_tel_0".equals(tag)) {
          return new ActivityPersonTelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_tel is invalid. Received: " + tag);
      }
      // Renaming this layout means editing four things here: the R field, the binding class, the
      // tag literal and the message literal. A missed message only changes wording, but a missed
      // tag makes every lookup for this layout throw.
      case R.layout.activity_person_tel_change: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_person_tel_change_0".equals(tag)) {
          return new ActivityPersonTelChangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_tel_change is invalid. Received: " + tag);
      }
      // activity_score_layout builds ActivityScoreLayoutBinding; course_score_info_activity and
      // view_my_course_score_info are other ids and cannot be reached from this one.
      case R.layout.activity_score_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_score_layout_0".equals(tag)) {
          return new ActivityScoreLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
      }
      // activity_select_growth pairs with ActivitySelectGrowthBinding; select_growth_list_item
      // near the end of the switch is a separate case with its own binding.
      case R.layout.activity_select_growth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_growth_0".equals(tag)) {
          return new ActivitySelectGrowthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_growth is invalid. Received: " + tag);
      }
      // activity_select_school and view_select_school_view are separate, and
      // school_select_list_item, with the words in another order, is a third id and tag.
      case R.layout.activity_select_school: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_school_0".equals(tag)) {
          return new ActivitySelectSchoolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
      }
      // activity_setting_notify_layout and view_setting_notify are distinct ids; this case accepts
      // only "layout/activity_setting_notify_layout_0".
      case R.layout.activity_setting_notify_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setting_notify_layout_0".equals(tag)) {
          return new ActivitySettingNotifyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_notify_layout is invalid. Received: " + tag);
      }
      // apps_item_view and the other layouts whose bindings come from cn.mivatro.uilib are still
      // looked up through cn.syrarel.yxy.R. The id and the tag here must match that R class, not
      // one in the library package.
      case R.layout.apps_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/apps_item_view_0".equals(tag)) {
          // AppsItemViewBinding is imported from cn.mivatro.uilib; if that class is removed or
          // renamed there, this line stops compiling, so the mismatch shows at build time rather
          // than when the view is bound.
          return new AppsItemViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for apps_item_view is invalid. Received: " + tag);
      }
      // apps_layout and apps_item_view are separate ids, so a root tagged
      // "layout/apps_item_view_0" that reaches this case with R.layout.apps_layout throws
      // IllegalArgumentException.
      case R.layout.apps_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/apps_layout_0".equals(tag)) {
          return new AppsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for apps_layout is invalid. Received: " + tag);
      }
      // change_pwd and view_change_pwd are different layouts; ChangePwdBinding is produced only
      // from this id with the tag "layout/change_pwd_0".
      case R.layout.change_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/change_pwd_0".equals(tag)) {
          return new ChangePwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for change_pwd is invalid. Received: " + tag);
      }
      // Example of all three outcomes: with this id, a null tag throws RuntimeException, the tag
      // "layout/chapter_detail_progress_view_0" returns ChapterDetailProgressViewBinding, and any
      // other tag throws IllegalArgumentException.
      case R.layout.chapter_detail_progress_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/chapter_detail_progress_view_0".equals(tag)) {
          return new ChapterDetailProgressViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chapter_detail_progress_view is invalid. Received: " + tag);
      }
      // The tag must carry the full name "class_activity_select_item_layout"; a shortened form
      // such as "layout/class_activity_select_item_0" fails.
      case R.layout.class_activity_select_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_activity_select_item_layout_0".equals(tag)) {
          return new ClassActivitySelectItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_activity_select_item_layout is invalid. Received: " + tag);
      }
      // class_applylist and class_applylist_item are distinct, and view_class_apply_list and
      // view_class_all_apply, with "apply" as a separate word, are further cases again.
      case R.layout.class_applylist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_applylist_0".equals(tag)) {
          return new ClassApplylistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_applylist is invalid. Received: " + tag);
      }
      // A view tagged "layout/class_applylist_item_0" passed with R.layout.class_applylist reaches
      // the case above and throws; the id and the tag have to name the same layout.
      case R.layout.class_applylist_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_applylist_item_0".equals(tag)) {
          return new ClassApplylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_applylist_item is invalid. Received: " + tag);
      }
      // class_courselist, class_courselist_group_item and class_courselist_item are three ids with
      // three tags; view_class_courselist and view_class_courselist_grid_item add two more, each
      // checked only against its own string.
      case R.layout.class_courselist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_courselist_0".equals(tag)) {
          return new ClassCourselistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist is invalid. Received: " + tag);
      }
      // ClassCourselistGroupItemBinding is built only when the tag carries "_group_item_0"; the
      // bare "layout/class_courselist_0" tag belongs to the case above.
      case R.layout.class_courselist_group_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_courselist_group_item_0".equals(tag)) {
          return new ClassCourselistGroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_group_item is invalid. Received: " + tag);
      }
      // A view whose tag string differs from "layout/class_courselist_item_0" raises no build
      // error anywhere; the mismatch shows only as the IllegalArgumentException thrown here.
      case R.layout.class_courselist_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_courselist_item_0".equals(tag)) {
          return new ClassCourselistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_courselist_item is invalid. Received: " + tag);
      }
      // class_detail_user_item_view_layout and view_class_detail_person_layout are different ids;
      // each returns its own binding class and rejects the other's tag.
      case R.layout.class_detail_user_item_view_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_detail_user_item_view_layout_0".equals(tag)) {
          return new ClassDetailUserItemViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_detail_user_item_view_layout is invalid. Received: " + tag);
      }
      // class_head_item and course_select_head_item share the "head_item" ending, but equals
      // compares whole strings, so neither case accepts the other's tag.
      case R.layout.class_head_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_head_item_0".equals(tag)) {
          return new ClassHeadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_head_item is invalid. Received: " + tag);
      }
      // class_item_layout and classlist_item_layout, near the end of the switch, differ only by
      // "list"; "layout/classlist_item_layout_0" fails this equals test and throws here.
      case R.layout.class_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_item_layout_0".equals(tag)) {
          return new ClassItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_item_layout is invalid. Received: " + tag);
      }
      // class_member_item_view_layout is not view_class_member_recycler or view_class_member_sort;
      // this case builds ClassMemberItemViewLayoutBinding only.
      case R.layout.class_member_item_view_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/class_member_item_view_layout_0".equals(tag)) {
          return new ClassMemberItemViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for class_member_item_view_layout is invalid. Received: " + tag);
      }
      // course_list_item_layout and class_item_layout are unrelated cases despite the similar
      // ending; which one runs is decided by layoutId alone, before the tag is read.
      case R.layout.course_list_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_list_item_layout_0".equals(tag)) {
          return new CourseListItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_list_item_layout is invalid. Received: " + tag);
      }
      // The switch picks this case from the id before the tag is looked at, so a view tagged
      // "layout/course_score_info_activity_0" passed with another id never reaches here and fails
      // in that id's case instead.
      case R.layout.course_score_info_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_score_info_activity_0".equals(tag)) {
          return new CourseScoreInfoActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_score_info_activity is invalid. Received: " + tag);
      }
      // course_search_activity and view_course_search are separate ids, and
      // resource_search_activity and view_resource_search form another such pair, each case
      // checking only its own tag.
      case R.layout.course_search_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_search_activity_0".equals(tag)) {
          return new CourseSearchActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_search_activity is invalid. Received: " + tag);
      }
      // course_select_group_item, course_select_head_item and course_select_list_item share a
      // prefix; the exact equals test keeps each binding class tied to its one tag.
      case R.layout.course_select_group_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_select_group_item_0".equals(tag)) {
          return new CourseSelectGroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_select_group_item is invalid. Received: " + tag);
      }
      // Example: tag "layout/course_select_head_item_0" with this id returns
      // CourseSelectHeadItemBinding; the same tag passed with R.layout.course_select_group_item
      // throws in the case above.
      case R.layout.course_select_head_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_select_head_item_0".equals(tag)) {
          return new CourseSelectHeadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_select_head_item is invalid. Received: " + tag);
      }
      // CourseSelectListItemBinding is built for course_select_list_item only;
      // school_select_list_item has the same "_select_list_item" ending and its own case.
      case R.layout.course_select_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/course_select_list_item_0".equals(tag)) {
          return new CourseSelectListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_select_list_item is invalid. Received: " + tag);
      }
      // DialogAppUpdateBinding is imported from cn.mivatro.uilib, but the id switched on is
      // cn.syrarel.yxy's R.layout.dialog_app_update, so the app's R class must contain that field
      // for this case to compile.
      case R.layout.dialog_app_update: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      // DialogNewVersionBinding also comes from cn.mivatro.uilib; dialog_app_update and
      // dialog_new_version are separate ids and reject each other's tags.
      case R.layout.dialog_new_version: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      // download_recourse_item_layout and download_recourse_layout are distinct; the item tag
      // contains "_item_layout_0", so it never equals the tag the next case accepts.
      case R.layout.download_recourse_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/download_recourse_item_layout_0".equals(tag)) {
          return new DownloadRecourseItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_item_layout is invalid. Received: " + tag);
      }
      // DownloadRecourseLayoutBinding is built for download_recourse_layout only;
      // activity_download_clear and view_download_clear are other ids with their own cases.
      case R.layout.download_recourse_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/download_recourse_layout_0".equals(tag)) {
          return new DownloadRecourseLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_recourse_layout is invalid. Received: " + tag);
      }
      // feedbackactivity, like aboutactivity, has no underscore, so its tag is
      // "layout/feedbackactivity_0" and its binding class FeedbackactivityBinding, with only the
      // first letter capitalized.
      case R.layout.feedbackactivity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/feedbackactivity_0".equals(tag)) {
          return new FeedbackactivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feedbackactivity is invalid. Received: " + tag);
      }
      // fragment_activity and fragment_activity_item are separate; the five
      // view_fragment_activity_ layouts further down have tags starting
      // "layout/view_fragment_activity_", none equal to this one.
      case R.layout.fragment_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      // FragmentActivityItemBinding is built for fragment_activity_item;
      // view_activity_fragment_item, with the two words swapped, is a different id and tag.
      case R.layout.fragment_activity_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_activity_item_0".equals(tag)) {
          return new FragmentActivityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
      }
      // fragment_chat and activity_chat return different bindings; the layoutId decides which case
      // runs, and the tag must then name that same layout.
      case R.layout.fragment_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // fragment_contact and view_contact_fragment are distinct; this case rejects
      // "layout/view_contact_fragment_0" with IllegalArgumentException.
      case R.layout.fragment_contact: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      // fragment_course, fragment_course_item and view_course_fragment are three ids; only
      // "layout/fragment_course_0" passes here.
      case R.layout.fragment_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      // A null tag here throws before any binding is built, so no FragmentCourseItemBinding is
      // created on that path.
      case R.layout.fragment_course_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_course_item_0".equals(tag)) {
          return new FragmentCourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_item is invalid. Received: " + tag);
      }
      // fragment_home builds FragmentHomeBinding; view_home_fragment_pop_content and
      // view_home_pop_list_item are other ids whose tags start with "layout/view_home_".
      case R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // fragment_mine and view_mine_fragment are separate ids, and fragment_my below is a third;
      // all three differ in their tag strings.
      case R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // "layout/fragment_mine_0" is not equal to "layout/fragment_my_0", so fragment_my and
      // fragment_mine each throw for the other's view.
      case R.layout.fragment_my: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      // fragment_recourse uses "recourse", as does download_recourse_layout, while
      // view_resource_fragment uses "resource" and is a separate case, so a tag spelled the other
      // way fails here.
      case R.layout.fragment_recourse: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_recourse_0".equals(tag)) {
          return new FragmentRecourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recourse is invalid. Received: " + tag);
      }
      // FragmentRecourseItemBinding is built only for "layout/fragment_recourse_item_0"; the tag
      // of view_resource_fragment_item is not accepted.
      case R.layout.fragment_recourse_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_recourse_item_0".equals(tag)) {
          return new FragmentRecourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recourse_item is invalid. Received: " + tag);
      }
      // fragment_text_book and view_text_book_fragment are distinct ids; this case returns
      // FragmentTextBookBinding only.
      case R.layout.fragment_text_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_text_book_0".equals(tag)) {
          return new FragmentTextBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_book is invalid. Received: " + tag);
      }
      // grid_pop_dialog and grid_pop_item are separate, and resource_pop_dialog further down is a
      // third id ending in _pop_dialog, with its own binding.
      case R.layout.grid_pop_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/grid_pop_dialog_0".equals(tag)) {
          return new GridPopDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_pop_dialog is invalid. Received: " + tag);
      }
      // Example: id R.layout.grid_pop_item with tag "layout/grid_pop_dialog_0" throws "The tag for
      // grid_pop_item is invalid. Received: layout/grid_pop_dialog_0".
      case R.layout.grid_pop_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/grid_pop_item_0".equals(tag)) {
          return new GridPopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_pop_item is invalid. Received: " + tag);
      }
      // lesson_clear_page_item, lesson_clear_recourse_item and lesson_clear_section_item share a
      // prefix; each is accepted only by its own case.
      case R.layout.lesson_clear_page_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lesson_clear_page_item_0".equals(tag)) {
          return new LessonClearPageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_clear_page_item is invalid. Received: " + tag);
      }
      // "recourse" is part of the exact tag for lesson_clear_recourse_item, so a tag spelled with
      // "resource" fails here.
      case R.layout.lesson_clear_recourse_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lesson_clear_recourse_item_0".equals(tag)) {
          return new LessonClearRecourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_clear_recourse_item is invalid. Received: " + tag);
      }
      // lesson_clear_section_item and section_item are distinct; "layout/section_item_0" does not
      // equal this case's tag.
      case R.layout.lesson_clear_section_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lesson_clear_section_item_0".equals(tag)) {
          return new LessonClearSectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_clear_section_item is invalid. Received: " + tag);
      }
      // LinearlayoutItemLayoutBinding is imported from cn.mivatro.uilib; the tag it needs follows
      // the same "layout/<name>_0" form as the app's own layouts.
      case R.layout.linearlayout_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/linearlayout_item_layout_0".equals(tag)) {
          return new LinearlayoutItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for linearlayout_item_layout is invalid. Received: " + tag);
      }
      // message_per_info and message_per_info_set are separate ids; view_person_info and
      // view_person_info_set are a similar but distinct pair.
      case R.layout.message_per_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_per_info_0".equals(tag)) {
          return new MessagePerInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_per_info is invalid. Received: " + tag);
      }
      // The _set ending makes this tag differ from message_per_info's, so the two cases never
      // accept each other's views.
      case R.layout.message_per_info_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_per_info_set_0".equals(tag)) {
          return new MessagePerInfoSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_per_info_set is invalid. Received: " + tag);
      }
      // message_public_title, title_layout and main_title_layout are three separate ids; each case
      // checks only its own tag.
      case R.layout.message_public_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_public_title_0".equals(tag)) {
          return new MessagePublicTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_public_title is invalid. Received: " + tag);
      }
      // message_sys_activity and message_sys_messageitem are distinct, and view_system_message,
      // with the full word, is another case.
      case R.layout.message_sys_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_sys_activity_0".equals(tag)) {
          return new MessageSysActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_sys_activity is invalid. Received: " + tag);
      }
      // MessageSysMessageitemBinding keeps "messageitem" as one token, capitalizing only its first
      // letter, because the name has no underscore between the two words.
      case R.layout.message_sys_messageitem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_sys_messageitem_0".equals(tag)) {
          return new MessageSysMessageitemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_sys_messageitem is invalid. Received: " + tag);
      }
      // remind_view_layout and view_top_remind_layout are separate ids; the latter's binding comes
      // from cn.mivatro.uilib, this one's from the app package.
      case R.layout.remind_view_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/remind_view_layout_0".equals(tag)) {
          return new RemindViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_view_layout is invalid. Received: " + tag);
      }
      // ResourcePopDialogBinding is built for resource_pop_dialog only; grid_pop_dialog shares the
      // suffix but has its own id and tag.
      case R.layout.resource_pop_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/resource_pop_dialog_0".equals(tag)) {
          return new ResourcePopDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for resource_pop_dialog is invalid. Received: " + tag);
      }
      // resource_search_activity and view_resource_search are distinct ids, and
      // course_search_activity is another.
      case R.layout.resource_search_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/resource_search_activity_0".equals(tag)) {
          return new ResourceSearchActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for resource_search_activity is invalid. Received: " + tag);
      }
      // school_select_list_item builds SchoolSelectListItemBinding; course_select_list_item shares
      // the ending but not the full tag.
      case R.layout.school_select_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/school_select_list_item_0".equals(tag)) {
          return new SchoolSelectListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for school_select_list_item is invalid. Received: " + tag);
      }
      // "layout/section_item_0" is the shortest tag of its kind; longer tags ending in
      // section_item_0, such as lesson_clear_section_item's, fail this equals test.
      case R.layout.section_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/section_item_0".equals(tag)) {
          return new SectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
      }
      // TabViewLayoutBinding is imported from cn.mivatro.uilib; view_tab_button is a separate
      // app-package layout with its own binding.
      case R.layout.tab_view_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/tab_view_layout_0".equals(tag)) {
          return new TabViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_view_layout is invalid. Received: " + tag);
      }
      // title_layout builds TitleLayoutBinding; main_title_layout's tag ends the same way but is
      // not equal, so it throws here.
      case R.layout.title_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/title_layout_0".equals(tag)) {
          return new TitleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
      // video_player_controls and video_player_layout are two ids; a view tagged for one and
      // passed with the other's id throws IllegalArgumentException.
      case R.layout.video_player_controls: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/video_player_controls_0".equals(tag)) {
          return new VideoPlayerControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_controls is invalid. Received: " + tag);
      }
      // VideoPlayerLayoutBinding is built only for "layout/video_player_layout_0";
      // view_load_course_player is a different, library-backed id.
      case R.layout.video_player_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/video_player_layout_0".equals(tag)) {
          return new VideoPlayerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
      }
      // view_about_content and aboutactivity are separate ids; this case rejects
      // "layout/aboutactivity_0".
      case R.layout.view_about_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_about_content_0".equals(tag)) {
          return new ViewAboutContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_about_content is invalid. Received: " + tag);
      }
      // view_active_text_book and view_active_text_book_sec are distinct; the shorter tag never
      // matches the longer one, in either direction.
      case R.layout.view_active_text_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_active_text_book_0".equals(tag)) {
          return new ViewActiveTextBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_active_text_book is invalid. Received: " + tag);
      }
      // ViewActiveTextBookSecBinding requires "_sec_0" at the end of the tag;
      // "layout/view_active_text_book_0" belongs to the case above.
      case R.layout.view_active_text_book_sec: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_active_text_book_sec_0".equals(tag)) {
          return new ViewActiveTextBookSecBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_active_text_book_sec is invalid. Received: " + tag);
      }
      // view_activity_class_list_item, view_activity_tea_list_item and
      // view_activity_type_list_item have the same shape; the exact tag compare keeps them apart.
      case R.layout.view_activity_class_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_class_list_item_0".equals(tag)) {
          return new ViewActivityClassListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_class_list_item is invalid. Received: " + tag);
      }
      // view_activity_fragment_item and fragment_activity_item swap two words; they are different
      // ids with different bindings, and neither case accepts the other's tag.
      case R.layout.view_activity_fragment_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_fragment_item_0".equals(tag)) {
          return new ViewActivityFragmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_fragment_item is invalid. Received: " + tag);
      }
      // view_activity_fragment_list_child_item and view_activity_fragment_list_group_item are a
      // pair; a child-tagged view passed with the group id throws in the group case.
      case R.layout.view_activity_fragment_list_child_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_fragment_list_child_item_0".equals(tag)) {
          return new ViewActivityFragmentListChildItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_fragment_list_child_item is invalid. Received: " + tag);
      }
      // Example: id R.layout.view_activity_fragment_list_group_item with tag
      // "layout/view_activity_fragment_list_child_item_0" throws, and the message names the group
      // layout because the text comes from this case, not from the view.
      case R.layout.view_activity_fragment_list_group_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_fragment_list_group_item_0".equals(tag)) {
          return new ViewActivityFragmentListGroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_fragment_list_group_item is invalid. Received: " + tag);
      }
      // ViewActivityTeaListItemBinding is built only for its own tag;
      // view_fragment_activity_tea_content_view is a different id.
      case R.layout.view_activity_tea_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_tea_list_item_0".equals(tag)) {
          return new ViewActivityTeaListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_tea_list_item is invalid. Received: " + tag);
      }
      // view_activity_type_list_item and view_fragment_activity_type_content_view are separate;
      // each is matched by its whole tag string.
      case R.layout.view_activity_type_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_activity_type_list_item_0".equals(tag)) {
          return new ViewActivityTypeListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_type_list_item is invalid. Received: " + tag);
      }
      // view_change_pwd and change_pwd are distinct ids with distinct bindings;
      // "layout/change_pwd_0" fails here.
      case R.layout.view_change_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_change_pwd_0".equals(tag)) {
          return new ViewChangePwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_change_pwd is invalid. Received: " + tag);
      }
      // view_chapter_detail_all_resource, chapter_detail_progress_view and
      // view_chapter_detail_list_rela are three ids; each case accepts one tag.
      case R.layout.view_chapter_detail_all_resource: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chapter_detail_all_resource_0".equals(tag)) {
          return new ViewChapterDetailAllResourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chapter_detail_all_resource is invalid. Received: " + tag);
      }
      // The name view_chapter_detail_list_rela is used as it stands in the id, the tag and the
      // message, so all three change together on a rename.
      case R.layout.view_chapter_detail_list_rela: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chapter_detail_list_rela_0".equals(tag)) {
          return new ViewChapterDetailListRelaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chapter_detail_list_rela is invalid. Received: " + tag);
      }
      // view_chat_message_list, activity_chat and fragment_chat are three separate ids; the
      // layoutId picks the case, and the tag must then agree with it.
      case R.layout.view_chat_message_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chat_message_list_0".equals(tag)) {
          return new ViewChatMessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_message_list is invalid. Received: " + tag);
      }
      // view_class_all_apply and activity_class_all_aplist are different spellings and different
      // ids; a tag with "aplist" fails here and one with "apply" fails there.
      case R.layout.view_class_all_apply: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_all_apply_0".equals(tag)) {
          return new ViewClassAllApplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_all_apply is invalid. Received: " + tag);
      }
      // view_class_apply_list and class_applylist differ by the underscore and the "view_" prefix;
      // the tags are unequal, so each case rejects the other.
      case R.layout.view_class_apply_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_apply_list_0".equals(tag)) {
          return new ViewClassApplyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_apply_list is invalid. Received: " + tag);
      }
      // view_class_courselist and view_class_courselist_grid_item are a pair; the grid item tag is
      // longer and belongs to the next case.
      case R.layout.view_class_courselist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_courselist_0".equals(tag)) {
          return new ViewClassCourselistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_courselist is invalid. Received: " + tag);
      }
      // view_course_select_grid_item and view_create_course_grid_item are other grid item ids with
      // their own tags, so only this exact string builds ViewClassCourselistGridItemBinding.
      case R.layout.view_class_courselist_grid_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_courselist_grid_item_0".equals(tag)) {
          return new ViewClassCourselistGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_courselist_grid_item is invalid. Received: " + tag);
      }
      // view_class_detail_exit_class, view_class_detail_info and view_class_detail_person_layout
      // share "view_class_detail_"; each case takes one full tag.
      case R.layout.view_class_detail_exit_class: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_detail_exit_class_0".equals(tag)) {
          return new ViewClassDetailExitClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_detail_exit_class is invalid. Received: " + tag);
      }
      // ViewClassDetailInfoBinding is built only for "layout/view_class_detail_info_0"; a view
      // tagged for view_class_details throws here.
      case R.layout.view_class_detail_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_detail_info_0".equals(tag)) {
          return new ViewClassDetailInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_detail_info is invalid. Received: " + tag);
      }
      // view_class_detail_person_layout and class_detail_user_item_view_layout are different ids;
      // this case returns only ViewClassDetailPersonLayoutBinding.
      case R.layout.view_class_detail_person_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_detail_person_layout_0".equals(tag)) {
          return new ViewClassDetailPersonLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_detail_person_layout is invalid. Received: " + tag);
      }
      // view_class_details and activity_class_details are separate ids; the "view_" prefix is part
      // of the tag, so "layout/activity_class_details_0" fails here.
      case R.layout.view_class_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_details_0".equals(tag)) {
          return new ViewClassDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_details is invalid. Received: " + tag);
      }
      // view_class_member_recycler and view_class_member_sort are distinct, and
      // class_member_item_view_layout is a third, separate tag.
      case R.layout.view_class_member_recycler: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_member_recycler_0".equals(tag)) {
          return new ViewClassMemberRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_recycler is invalid. Received: " + tag);
      }
      // The recycler layout's tag differs from "layout/view_class_member_sort_0" only after
      // "member_" and is rejected here.
      case R.layout.view_class_member_sort: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_class_member_sort_0".equals(tag)) {
          return new ViewClassMemberSortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_class_member_sort is invalid. Received: " + tag);
      }
      // view_classes and activity_classes_layout are separate ids with separate bindings; this
      // case accepts only "layout/view_classes_0".
      case R.layout.view_classes: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_classes_0".equals(tag)) {
          return new ViewClassesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_classes is invalid. Received: " + tag);
      }
      // view_complete_course_view ends in "_view", so its tag is
      // "layout/view_complete_course_view_0"; the activity_complete_course tag fails here.
      case R.layout.view_complete_course_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_complete_course_view_0".equals(tag)) {
          return new ViewCompleteCourseViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_complete_course_view is invalid. Received: " + tag);
      }
      // ViewContactFragmentBinding is built only for its own tag; fragment_contact's tag throws
      // here, and this one throws there.
      case R.layout.view_contact_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_contact_fragment_0".equals(tag)) {
          return new ViewContactFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_fragment is invalid. Received: " + tag);
      }
      // view_course_fragment and fragment_course are different ids; the word order in the tag
      // decides which case can accept a view.
      case R.layout.view_course_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_fragment_0".equals(tag)) {
          return new ViewCourseFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_fragment is invalid. Received: " + tag);
      }
      // view_course_home_bottom_tab and view_main_bottom_tab share "bottom_tab"; each case accepts
      // one tag.
      case R.layout.view_course_home_bottom_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_home_bottom_tab_0".equals(tag)) {
          return new ViewCourseHomeBottomTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_bottom_tab is invalid. Received: " + tag);
      }
      // A null tag here still throws RuntimeException rather than returning null or an empty
      // binding.
      case R.layout.view_course_home_empty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_home_empty_0".equals(tag)) {
          return new ViewCourseHomeEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_empty is invalid. Received: " + tag);
      }
      // view_course_home_fragment_content and view_main_fragment_content are separate ids with the
      // same ending; only the full tag picks one.
      case R.layout.view_course_home_fragment_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_home_fragment_content_0".equals(tag)) {
          return new ViewCourseHomeFragmentContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_home_fragment_content is invalid. Received: " + tag);
      }
      // view_course_search and course_search_activity are distinct ids; this case rejects
      // "layout/course_search_activity_0".
      case R.layout.view_course_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_search_0".equals(tag)) {
          return new ViewCourseSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_search is invalid. Received: " + tag);
      }
      // view_course_select_form builds ViewCourseSelectFormBinding; activity_course_select is a
      // separate id whose tag fails here.
      case R.layout.view_course_select_form: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_select_form_0".equals(tag)) {
          return new ViewCourseSelectFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_form is invalid. Received: " + tag);
      }
      // The course_select_ item layouts have no "view_" prefix and different tags, so only
      // "layout/view_course_select_grid_item_0" builds ViewCourseSelectGridItemBinding.
      case R.layout.view_course_select_grid_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_select_grid_item_0".equals(tag)) {
          return new ViewCourseSelectGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_select_grid_item is invalid. Received: " + tag);
      }
      // "viewpager" is one token in both the tag and the class name ViewCourseViewpagerBinding, so
      // "layout/view_course_view_pager_0" would fail here.
      case R.layout.view_course_viewpager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_course_viewpager_0".equals(tag)) {
          return new ViewCourseViewpagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_course_viewpager is invalid. Received: " + tag);
      }
      // view_create_course and activity_create_course are separate ids; their binding classes
      // differ only by the first word.
      case R.layout.view_create_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_create_course_0".equals(tag)) {
          return new ViewCreateCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course is invalid. Received: " + tag);
      }
      // ViewCreateCourseGridItemBinding needs the full "_grid_item_0" ending;
      // "layout/view_create_course_0" belongs to the case above.
      case R.layout.view_create_course_grid_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_create_course_grid_item_0".equals(tag)) {
          return new ViewCreateCourseGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_create_course_grid_item is invalid. Received: " + tag);
      }
      // view_crop_image and activity_crop_image are distinct; a view passed with this id must
      // carry the "view_" tag or the call throws.
      case R.layout.view_crop_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_crop_image_0".equals(tag)) {
          return new ViewCropImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_crop_image is invalid. Received: " + tag);
      }
      // view_download_clear, activity_download_clear and download_recourse_layout are three
      // separate ids; this case accepts only its own tag.
      case R.layout.view_download_clear: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_download_clear_0".equals(tag)) {
          return new ViewDownloadClearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_download_clear is invalid. Received: " + tag);
      }
      // First of five view_fragment_activity_ cases; they share the prefix
      // "layout/view_fragment_activity_" and differ after it, so the equals test tells them apart.
      case R.layout.view_fragment_activity_class_content_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_activity_class_content_view_0".equals(tag)) {
          return new ViewFragmentActivityClassContentViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_class_content_view is invalid. Received: " + tag);
      }
      // "listfilter" is a single token in the tag and in ViewFragmentActivityListfilterBinding, so
      // "layout/view_fragment_activity_list_filter_0" would fail here.
      case R.layout.view_fragment_activity_listfilter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_activity_listfilter_0".equals(tag)) {
          return new ViewFragmentActivityListfilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_listfilter is invalid. Received: " + tag);
      }
      // view_fragment_activity_select_view builds ViewFragmentActivitySelectViewBinding;
      // class_activity_select_item_layout is a different id.
      case R.layout.view_fragment_activity_select_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_activity_select_view_0".equals(tag)) {
          return new ViewFragmentActivitySelectViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_select_view is invalid. Received: " + tag);
      }
      // Example: this id with tag "layout/view_fragment_activity_type_content_view_0" throws,
      // since "tea" and "type" differ in the middle of the string.
      case R.layout.view_fragment_activity_tea_content_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_activity_tea_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTeaContentViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_tea_content_view is invalid. Received: " + tag);
      }
      // Last of the five view_fragment_activity_ cases; its tag differs from the tea and class
      // content views only in the middle word.
      case R.layout.view_fragment_activity_type_content_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_activity_type_content_view_0".equals(tag)) {
          return new ViewFragmentActivityTypeContentViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_activity_type_content_view is invalid. Received: " + tag);
      }
      // view_fragment_message and view_system_message are separate ids, and the message_ layouts
      // without "view_" are further separate cases.
      case R.layout.view_fragment_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_fragment_message_0".equals(tag)) {
          return new ViewFragmentMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_message is invalid. Received: " + tag);
      }
      // view_home_fragment_pop_content builds ViewHomeFragmentPopContentBinding;
      // view_home_pop_list_item is a separate id with a separate tag.
      case R.layout.view_home_fragment_pop_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_home_fragment_pop_content_0".equals(tag)) {
          return new ViewHomeFragmentPopContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_fragment_pop_content is invalid. Received: " + tag);
      }
      // ViewHomePopListItemBinding is built only for "layout/view_home_pop_list_item_0"; the pop
      // content tag above is rejected here.
      case R.layout.view_home_pop_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_home_pop_list_item_0".equals(tag)) {
          return new ViewHomePopListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_pop_list_item is invalid. Received: " + tag);
      }
      // view_join_class_course and view_join_class_course_next, like their activity_ counterparts,
      // are separate ids; neither accepts the other's tag.
      case R.layout.view_join_class_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_join_class_course_0".equals(tag)) {
          return new ViewJoinClassCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course is invalid. Received: " + tag);
      }
      // "_next" sits before the _0 suffix, giving the accepted tag
      // "layout/view_join_class_course_next_0".
      case R.layout.view_join_class_course_next: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_join_class_course_next_0".equals(tag)) {
          return new ViewJoinClassCourseNextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_join_class_course_next is invalid. Received: " + tag);
      }
      // view_lessons_clear and activity_lessons_clear both use "lessons", while the lesson_clear_
      // items use "lesson"; each is its own case.
      case R.layout.view_lessons_clear: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_lessons_clear_0".equals(tag)) {
          return new ViewLessonsClearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_lessons_clear is invalid. Received: " + tag);
      }
      // ViewLoadCoursePlayerBinding comes from cn.mivatro.uilib; video_player_layout and
      // video_player_controls are app-package layouts with their own cases.
      case R.layout.view_load_course_player: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_load_course_player_0".equals(tag)) {
          return new ViewLoadCoursePlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_load_course_player is invalid. Received: " + tag);
      }
      // view_login and activity_login are separate ids; a view tagged "layout/activity_login_0"
      // passed with this id throws.
      case R.layout.view_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_login_0".equals(tag)) {
          return new ViewLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      // view_main_bottom_tab builds ViewMainBottomTabBinding; view_tab_button and tab_view_layout
      // are other tab-named ids with their own tags.
      case R.layout.view_main_bottom_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_main_bottom_tab_0".equals(tag)) {
          return new ViewMainBottomTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_main_bottom_tab is invalid. Received: " + tag);
      }
      // ViewMainFragmentContentBinding is built for view_main_fragment_content; activity_main is a
      // separate id.
      case R.layout.view_main_fragment_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_main_fragment_content_0".equals(tag)) {
          return new ViewMainFragmentContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_main_fragment_content is invalid. Received: " + tag);
      }
      // view_mark_activity and activity_mark_layout are two ids; each case builds only its own
      // binding.
      case R.layout.view_mark_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_mark_activity_0".equals(tag)) {
          return new ViewMarkActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_activity is invalid. Received: " + tag);
      }
      // view_mine_fragment and fragment_mine are distinct; word order is part of the tag, so each
      // case rejects the other.
      case R.layout.view_mine_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_mine_fragment_0".equals(tag)) {
          return new ViewMineFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mine_fragment is invalid. Received: " + tag);
      }
      // view_modify_info and activity_modify_info are separate ids with separate bindings, and
      // neither case accepts the other's tag.
      case R.layout.view_modify_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_modify_info_0".equals(tag)) {
          return new ViewModifyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_info is invalid. Received: " + tag);
      }
      // view_my_course_detail builds ViewMyCourseDetailBinding; activity_my_course_detail and its
      // _item layout are other cases.
      case R.layout.view_my_course_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_course_detail_0".equals(tag)) {
          return new ViewMyCourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_detail is invalid. Received: " + tag);
      }
      // view_my_course_score_info and view_my_course_score_info_item are a pair; the item tag is
      // longer and belongs to the next case.
      case R.layout.view_my_course_score_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_course_score_info_0".equals(tag)) {
          return new ViewMyCourseScoreInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info is invalid. Received: " + tag);
      }
      // ViewMyCourseScoreInfoItemBinding is built only for the "_item_0" tag;
      // course_score_info_activity is another id entirely.
      case R.layout.view_my_course_score_info_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_course_score_info_item_0".equals(tag)) {
          return new ViewMyCourseScoreInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_course_score_info_item is invalid. Received: " + tag);
      }
      // view_my_fragment_banner and view_my_fragment_banner_item are a pair; the bare banner tag
      // fails the item case and the reverse.
      case R.layout.view_my_fragment_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_banner_0".equals(tag)) {
          return new ViewMyFragmentBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner is invalid. Received: " + tag);
      }
      // ViewMyFragmentBannerItemBinding requires "layout/view_my_fragment_banner_item_0"; a tag
      // without the _0 suffix fails.
      case R.layout.view_my_fragment_banner_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_banner_item_0".equals(tag)) {
          return new ViewMyFragmentBannerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_banner_item is invalid. Received: " + tag);
      }
      // view_my_fragment_grade, _join, _list_child and _list_group all share "view_my_fragment_";
      // each case takes only its full tag.
      case R.layout.view_my_fragment_grade: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_grade_0".equals(tag)) {
          return new ViewMyFragmentGradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_grade is invalid. Received: " + tag);
      }
      // The join tag differs from the grade tag above only in its last word before _0, which is
      // enough for equals to reject either in the other's case.
      case R.layout.view_my_fragment_join: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_join_0".equals(tag)) {
          return new ViewMyFragmentJoinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_join is invalid. Received: " + tag);
      }
      // view_my_fragment_list_child and view_my_fragment_list_group are a pair; a group-tagged
      // view passed with this id throws here.
      case R.layout.view_my_fragment_list_child: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_list_child_0".equals(tag)) {
          return new ViewMyFragmentListChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_child is invalid. Received: " + tag);
      }
      // view_activity_fragment_list_group_item is a different id whose tag fails here, so only
      // this exact string builds ViewMyFragmentListGroupBinding.
      case R.layout.view_my_fragment_list_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_fragment_list_group_0".equals(tag)) {
          return new ViewMyFragmentListGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_fragment_list_group is invalid. Received: " + tag);
      }
      // view_my_text_book and view_my_text_book_detail are a pair; each accepts only its own tag.
      case R.layout.view_my_text_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_text_book_0".equals(tag)) {
          return new ViewMyTextBookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book is invalid. Received: " + tag);
      }
      // activity_my_text_book_detail is the activity_ counterpart with its own id and tag, so it
      // never reaches ViewMyTextBookDetailBinding.
      case R.layout.view_my_text_book_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_my_text_book_detail_0".equals(tag)) {
          return new ViewMyTextBookDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_text_book_detail is invalid. Received: " + tag);
      }
      // ViewPageLoadingBinding is imported from cn.mivatro.uilib; the tag it needs is
      // "layout/view_page_loading_0", the same form as the other cases.
      case R.layout.view_page_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_page_loading_0".equals(tag)) {
          return new ViewPageLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_page_loading is invalid. Received: " + tag);
      }
      // view_person_info and view_person_info_set are a pair; message_per_info uses "per" and is a
      // separate id.
      case R.layout.view_person_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_person_info_0".equals(tag)) {
          return new ViewPersonInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_person_info is invalid. Received: " + tag);
      }
      // ViewPersonInfoSetBinding needs the "_set_0" ending; "layout/view_person_info_0" belongs to
      // the case above.
      case R.layout.view_person_info_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_person_info_set_0".equals(tag)) {
          return new ViewPersonInfoSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_person_info_set is invalid. Received: " + tag);
      }
      // view_resource_fragment, view_resource_fragment_item and view_resource_fragment_list_item
      // are three ids, and fragment_recourse, spelled "recourse", is another.
      case R.layout.view_resource_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_resource_fragment_0".equals(tag)) {
          return new ViewResourceFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment is invalid. Received: " + tag);
      }
      // ViewResourceFragmentItemBinding is built only for "layout/view_resource_fragment_item_0";
      // the list item tag below is longer and fails here.
      case R.layout.view_resource_fragment_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_resource_fragment_item_0".equals(tag)) {
          return new ViewResourceFragmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_item is invalid. Received: " + tag);
      }
      // The "list_item" and "item" variants of view_resource_fragment are separate ids with
      // separate tags, and each throws for the other's view.
      case R.layout.view_resource_fragment_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_resource_fragment_list_item_0".equals(tag)) {
          return new ViewResourceFragmentListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_fragment_list_item is invalid. Received: " + tag);
      }
      // view_resource_search builds ViewResourceSearchBinding; view_search_layout below is a
      // library-backed id with a different tag.
      case R.layout.view_resource_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_resource_search_0".equals(tag)) {
          return new ViewResourceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_search is invalid. Received: " + tag);
      }
      // ViewSearchLayoutBinding comes from cn.mivatro.uilib; its tag "layout/view_search_layout_0"
      // is also the first label in getLayoutId, which maps it back to this same id.
      case R.layout.view_search_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_search_layout_0".equals(tag)) {
          return new ViewSearchLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_layout is invalid. Received: " + tag);
      }
      // view_select_school_view and activity_select_school are separate ids; this one's tag ends
      // in "_view_0".
      case R.layout.view_select_school_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_select_school_view_0".equals(tag)) {
          return new ViewSelectSchoolViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_select_school_view is invalid. Received: " + tag);
      }
      // view_setting_notify builds ViewSettingNotifyBinding; activity_setting_notify_layout is
      // another id whose tag fails here.
      case R.layout.view_setting_notify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_setting_notify_0".equals(tag)) {
          return new ViewSettingNotifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_notify is invalid. Received: " + tag);
      }
      // message_sys_activity and message_sys_messageitem use "sys" and are other cases, so only
      // "layout/view_system_message_0" builds ViewSystemMessageBinding.
      case R.layout.view_system_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_system_message_0".equals(tag)) {
          return new ViewSystemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_system_message is invalid. Received: " + tag);
      }
      // view_tab_button and the library's tab_view_layout are separate ids; this binding class is
      // from the app package.
      case R.layout.view_tab_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_tab_button_0".equals(tag)) {
          return new ViewTabButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_button is invalid. Received: " + tag);
      }
      // view_text_book_detail_my_list_item, view_text_book_list_item and
      // view_text_book_my_list_item share "view_text_book_"; each case matches one full tag.
      case R.layout.view_text_book_detail_my_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_text_book_detail_my_list_item_0".equals(tag)) {
          return new ViewTextBookDetailMyListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_detail_my_list_item is invalid. Received: " + tag);
      }
      // view_text_book_fragment and fragment_text_book are distinct; word order in the tag decides
      // which case accepts the view.
      case R.layout.view_text_book_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_text_book_fragment_0".equals(tag)) {
          return new ViewTextBookFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_fragment is invalid. Received: " + tag);
      }
      // "layout/view_text_book_my_list_item_0" contains "my_" and fails here, so
      // ViewTextBookListItemBinding is built only for its own tag.
      case R.layout.view_text_book_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_text_book_list_item_0".equals(tag)) {
          return new ViewTextBookListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_list_item is invalid. Received: " + tag);
      }
      // The detail variant's tag has "detail_" before "my_" and is rejected here.
      case R.layout.view_text_book_my_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_text_book_my_list_item_0".equals(tag)) {
          return new ViewTextBookMyListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_text_book_my_list_item is invalid. Received: " + tag);
      }
      // ViewTopRemindLayoutBinding is imported from cn.mivatro.uilib; remind_view_layout is a
      // separate app-package id.
      case R.layout.view_top_remind_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_top_remind_layout_0".equals(tag)) {
          return new ViewTopRemindLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_remind_layout is invalid. Received: " + tag);
      }
      // From here the cases are not in alphabetical order, which makes no difference, since a
      // switch on distinct int constants selects by value. classlist_item_layout differs from
      // class_item_layout only by "list".
      case R.layout.classlist_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/classlist_item_layout_0".equals(tag)) {
          return new ClasslistItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for classlist_item_layout is invalid. Received: " + tag);
      }
      // coursemenuactivity_bookmarklistview_item has two long tokens with no inner underscores, so
      // the binding class is CoursemenuactivityBookmarklistviewItemBinding and the tag keeps the
      // name unchanged.
      case R.layout.coursemenuactivity_bookmarklistview_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/coursemenuactivity_bookmarklistview_item_0".equals(tag)) {
          return new CoursemenuactivityBookmarklistviewItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coursemenuactivity_bookmarklistview_item is invalid. Received: " + tag);
      }
      // main_title_layout builds MainTitleLayoutBinding; title_layout and message_public_title are
      // other ids, each with its own tag.
      case R.layout.main_title_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_title_layout_0".equals(tag)) {
          return new MainTitleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_title_layout is invalid. Received: " + tag);
      }
      // MessageChatTextcopyBinding is built for message_chat_textcopy only; activity_chat,
      // fragment_chat and view_chat_message_list are other ids with chat in their names.
      case R.layout.message_chat_textcopy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_chat_textcopy_0".equals(tag)) {
          return new MessageChatTextcopyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_chat_textcopy is invalid. Received: " + tag);
      }
      // message_form_view's tag ends in "_view_0"; the other message_ ids are each matched only by
      // their own full string.
      case R.layout.message_form_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_form_view_0".equals(tag)) {
          return new MessageFormViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_form_view is invalid. Received: " + tag);
      }
      // my_message_activity and message_sys_activity are separate ids; this case accepts only
      // "layout/my_message_activity_0".
      case R.layout.my_message_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/my_message_activity_0".equals(tag)) {
          return new MyMessageActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_message_activity is invalid. Received: " + tag);
      }
      // If the view for this library-backed layout carries a different tag, the
      // IllegalArgumentException comes from here, not from cn.mivatro.uilib.
      case R.layout.permission_store_hint_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/permission_store_hint_layout_0".equals(tag)) {
          return new PermissionStoreHintLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for permission_store_hint_layout is invalid. Received: " + tag);
      }
      // select_growth_list_item and activity_select_growth are distinct ids; each tag fails in the
      // other's case.
      case R.layout.select_growth_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/select_growth_list_item_0".equals(tag)) {
          return new SelectGrowthListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_growth_list_item is invalid. Received: " + tag);
      }
      // The tag's word order is splash then activity, so "layout/activity_splash_0" fails here.
      case R.layout.splash_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      // WebConnectFailLayoutBinding is built for web_connect_fail_layout; an id that matches none
      // of the cases, this one included, falls through to default.
      case R.layout.web_connect_fail_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/web_connect_fail_layout_0".equals(tag)) {
          return new WebConnectFailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_connect_fail_layout is invalid. Received: " + tag);
      }
      // Any layoutId without a case, including 0 and ids of layouts not listed here, returns null
      // instead of throwing, so callers must test the result; this is the only path that gives
      // null for a single-view lookup.
      default:
        return null;
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: the root-view tag string goes in, and the R.layout
   * id whose case accepts that exact tag comes out. Java compiles a String switch to a hashCode
   * dispatch followed by equals, so matching is exact and case-sensitive. Null and every unlisted
   * string both yield 0, which Android does not use as a resource id, so 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because switching on a null String throws NullPointerException in Java; the
    // early return gives a missing tag the same 0 an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Cases are in no useful order and need none. Example: "layout/section_item_0" returns
    // R.layout.section_item, while "layout/section_item_1", "section_item" and
    // "LAYOUT/section_item_0" all fall to default and end as 0.
    switch(tag) {
      // This tag must match, character for character, the one tested in the view_search_layout
      // case of getDataBinder; otherwise a view found through this id would then be rejected there
      // with IllegalArgumentException.
      case "layout/view_search_layout_0":
        return R.layout.view_search_layout;
      // "layout/activity_my_text_book_detail_0" and "layout/activity_my_text_book_0" are separate
      // labels; Java rejects duplicate String case labels at compile time, so two entries can
      // never share a tag here.
      case "layout/activity_my_text_book_detail_0":
        return R.layout.activity_my_text_book_detail;
      case "layout/view_person_info_set_0":
        return R.layout.view_person_info_set;
      case "layout/view_select_school_view_0":
        return R.layout.view_select_school_view;
      case "layout/course_select_head_item_0":
        return R.layout.course_select_head_item;
      case "layout/view_class_detail_info_0":
        return R.layout.view_class_detail_info;
      case "layout/view_course_home_bottom_tab_0":
        return R.layout.view_course_home_bottom_tab;
      case "layout/section_item_0":
        return R.layout.section_item;
      case "layout/fragment_contact_0":
        return R.layout.fragment_contact;
      // Round trip example: this returns R.layout.activity_class_details, and calling
      // getDataBinder with that id and a view tagged "layout/activity_class_details_0" returns
      // ActivityClassDetailsBinding.
      case "layout/activity_class_details_0":
        return R.layout.activity_class_details;
      case "layout/course_select_list_item_0":
        return R.layout.course_select_list_item;
      // "layout/fragment_my_0" and "layout/fragment_mine_0" map to different ids; the String
      // switch compares the whole value, so neither tag returns the other's id.
      case "layout/fragment_my_0":
        return R.layout.fragment_my;
      case "layout/video_player_controls_0":
        return R.layout.video_player_controls;
      case "layout/view_fragment_activity_type_content_view_0":
        return R.layout.view_fragment_activity_type_content_view;
      case "layout/view_join_class_course_next_0":
        return R.layout.view_join_class_course_next;
      case "layout/view_class_details_0":
        return R.layout.view_class_details;
      case "layout/view_text_book_list_item_0":
        return R.layout.view_text_book_list_item;
      case "layout/activity_complete_course_0":
        return R.layout.activity_complete_course;
      case "layout/activity_class_all_aplist_0":
        return R.layout.activity_class_all_aplist;
      case "layout/activity_join_class_course_0":
        return R.layout.activity_join_class_course;
      case "layout/view_activity_fragment_list_child_item_0":
        return R.layout.view_activity_fragment_list_child_item;
      case "layout/activity_my_course_detail_item_0":
        return R.layout.activity_my_course_detail_item;
      case "layout/view_fragment_activity_select_view_0":
        return R.layout.view_fragment_activity_select_view;
      // "layout/title_layout_0" returns R.layout.title_layout only; "layout/main_title_layout_0"
      // has its own label further down and never matches this one.
      case "layout/title_layout_0":
        return R.layout.title_layout;
      case "layout/view_mark_activity_0":
        return R.layout.view_mark_activity;
      case "layout/my_message_activity_0":
        return R.layout.my_message_activity;
      case "layout/activity_classes_layout_0":
        return R.layout.activity_classes_layout;
      // Tags for cases that sit at the end of getDataBinder's switch, such as
      // web_connect_fail_layout, appear mixed in here; the position in either switch has no effect
      // on the result.
      case "layout/web_connect_fail_layout_0":
        return R.layout.web_connect_fail_layout;
      case "layout/fragment_chat_0":
        return R.layout.fragment_chat;
      case "layout/message_chat_textcopy_0":
        return R.layout.message_chat_textcopy;
      case "layout/class_activity_select_item_layout_0":
        return R.layout.class_activity_select_item_layout;
      case "layout/view_my_course_score_info_0":
        return R.layout.view_my_course_score_info;
      case "layout/view_course_fragment_0":
        return R.layout.view_course_fragment;
      case "layout/download_recourse_layout_0":
        return R.layout.download_recourse_layout;
      case "layout/view_resource_search_0":
        return R.layout.view_resource_search;
      case "layout/fragment_activity_0":
        return R.layout.fragment_activity;
      case "layout/view_main_bottom_tab_0":
        return R.layout.view_main_bottom_tab;
      case "layout/view_activity_fragment_item_0":
        return R.layout.view_activity_fragment_item;
      case "layout/activity_mark_layout_0":
        return R.layout.activity_mark_layout;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/view_home_pop_list_item_0":
        return R.layout.view_home_pop_list_item;
      case "layout/activity_download_clear_0":
        return R.layout.activity_download_clear;
      case "layout/activity_person_tel_0":
        return R.layout.activity_person_tel;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/grid_pop_item_0":
        return R.layout.grid_pop_item;
      case "layout/view_class_apply_list_0":
        return R.layout.view_class_apply_list;
      case "layout/view_home_fragment_pop_content_0":
        return R.layout.view_home_fragment_pop_content;
      case "layout/fragment_recourse_item_0":
        return R.layout.fragment_recourse_item;
      case "layout/view_main_fragment_content_0":
        return R.layout.view_main_fragment_content;
      case "layout/activity_create_course_0":
        return R.layout.activity_create_course;
      case "layout/view_my_fragment_list_group_0":
        return R.layout.view_my_fragment_list_group;
      case "layout/view_activity_type_list_item_0":
        return R.layout.view_activity_type_list_item;
      case "layout/activity_setting_notify_layout_0":
        return R.layout.activity_setting_notify_layout;
      case "layout/view_resource_fragment_item_0":
        return R.layout.view_resource_fragment_item;
      case "layout/view_my_text_book_0":
        return R.layout.view_my_text_book;
      case "layout/view_create_course_0":
        return R.layout.view_create_course;
      case "layout/fragment_text_book_0":
        return R.layout.fragment_text_book;
      // This library-backed layout's tag maps to the app's R.layout.permission_store_hint_layout,
      // the same id its getDataBinder case switches on, so the round trip reaches
      // PermissionStoreHintLayoutBinding.
      case "layout/permission_store_hint_layout_0":
        return R.layout.permission_store_hint_layout;
      case "layout/remind_view_layout_0":
        return R.layout.remind_view_layout;
      case "layout/view_download_clear_0":
        return R.layout.view_download_clear;
      case "layout/main_title_layout_0":
        return R.layout.main_title_layout;
      case "layout/fragment_course_item_0":
        return R.layout.fragment_course_item;
      case "layout/activity_score_layout_0":
        return R.layout.activity_score_layout;
      case "layout/school_select_list_item_0":
        return R.layout.school_select_list_item;
      case "layout/class_courselist_group_item_0":
        return R.layout.class_courselist_group_item;
      case "layout/grid_pop_dialog_0":
        return R.layout.grid_pop_dialog;
      case "layout/view_my_fragment_list_child_0":
        return R.layout.view_my_fragment_list_child;
      case "layout/class_detail_user_item_view_layout_0":
        return R.layout.class_detail_user_item_view_layout;
      case "layout/feedbackactivity_0":
        return R.layout.feedbackactivity;
      case "layout/view_my_fragment_banner_0":
        return R.layout.view_my_fragment_banner;
      case "layout/activity_my_text_book_0":
        return R.layout.activity_my_text_book;
      case "layout/activity_my_course_detail_0":
        return R.layout.activity_my_course_detail;
      case "layout/view_course_viewpager_0":
        return R.layout.view_course_viewpager;
      case "layout/coursemenuactivity_bookmarklistview_item_0":
        return R.layout.coursemenuactivity_bookmarklistview_item;
      case "layout/lesson_clear_page_item_0":
        return R.layout.lesson_clear_page_item;
      case "layout/view_resource_fragment_0":
        return R.layout.view_resource_fragment;
      case "layout/activity_crop_image_0":
        return R.layout.activity_crop_image;
      case "layout/view_contact_fragment_0":
        return R.layout.view_contact_fragment;
      case "layout/view_complete_course_view_0":
        return R.layout.view_complete_course_view;
      case "layout/activity_select_school_0":
        return R.layout.activity_select_school;
      case "layout/activity_modify_info_0":
        return R.layout.activity_modify_info;
      case "layout/view_course_home_fragment_content_0":
        return R.layout.view_course_home_fragment_content;
      case "layout/view_login_0":
        return R.layout.view_login;
      case "layout/view_classes_0":
        return R.layout.view_classes;
      case "layout/view_resource_fragment_list_item_0":
        return R.layout.view_resource_fragment_list_item;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      // "layout/classlist_item_layout_0" and "layout/class_item_layout_0" are separate labels
      // returning different ids; a tag with one is never read as the other.
      case "layout/classlist_item_layout_0":
        return R.layout.classlist_item_layout;
      case "layout/activity_capture_0":
        return R.layout.activity_capture;
      case "layout/download_recourse_item_layout_0":
        return R.layout.download_recourse_item_layout;
      case "layout/tab_view_layout_0":
        return R.layout.tab_view_layout;
      case "layout/view_course_select_form_0":
        return R.layout.view_course_select_form;
      case "layout/view_join_class_course_0":
        return R.layout.view_join_class_course;
      case "layout/dialog_new_version_0":
        return R.layout.dialog_new_version;
      case "layout/view_class_member_sort_0":
        return R.layout.view_class_member_sort;
      case "layout/view_my_fragment_banner_item_0":
        return R.layout.view_my_fragment_banner_item;
      case "layout/view_my_course_score_info_item_0":
        return R.layout.view_my_course_score_info_item;
      case "layout/lesson_clear_section_item_0":
        return R.layout.lesson_clear_section_item;
      case "layout/splash_activity_0":
        return R.layout.splash_activity;
      case "layout/select_growth_list_item_0":
        return R.layout.select_growth_list_item;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      // apps_item_view maps to the app's R.layout.apps_item_view here as well, so the id returned
      // is the one getDataBinder's case for AppsItemViewBinding expects.
      case "layout/apps_item_view_0":
        return R.layout.apps_item_view;
      case "layout/resource_pop_dialog_0":
        return R.layout.resource_pop_dialog;
      case "layout/view_create_course_grid_item_0":
        return R.layout.view_create_course_grid_item;
      case "layout/view_activity_class_list_item_0":
        return R.layout.view_activity_class_list_item;
      case "layout/view_activity_tea_list_item_0":
        return R.layout.view_activity_tea_list_item;
      case "layout/class_courselist_item_0":
        return R.layout.class_courselist_item;
      case "layout/course_score_info_activity_0":
        return R.layout.course_score_info_activity;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/view_person_info_0":
        return R.layout.view_person_info;
      case "layout/view_mine_fragment_0":
        return R.layout.view_mine_fragment;
      case "layout/message_public_title_0":
        return R.layout.message_public_title;
      case "layout/course_search_activity_0":
        return R.layout.course_search_activity;
      case "layout/view_course_select_grid_item_0":
        return R.layout.view_course_select_grid_item;
      case "layout/view_my_course_detail_0":
        return R.layout.view_my_course_detail;
      case "layout/activity_capture_image_0":
        return R.layout.activity_capture_image;
      case "layout/message_sys_activity_0":
        return R.layout.message_sys_activity;
      case "layout/apps_layout_0":
        return R.layout.apps_layout;
      case "layout/view_chapter_detail_all_resource_0":
        return R.layout.view_chapter_detail_all_resource;
      case "layout/activity_lessons_clear_0":
        return R.layout.activity_lessons_clear;
      case "layout/view_about_content_0":
        return R.layout.view_about_content;
      case "layout/view_class_all_apply_0":
        return R.layout.view_class_all_apply;
      case "layout/message_per_info_0":
        return R.layout.message_per_info;
      case "layout/dialog_app_update_0":
        return R.layout.dialog_app_update;
      case "layout/view_modify_info_0":
        return R.layout.view_modify_info;
      case "layout/view_top_remind_layout_0":
        return R.layout.view_top_remind_layout;
      case "layout/view_lessons_clear_0":
        return R.layout.view_lessons_clear;
      // view_load_course_player is another library-backed layout; its tag resolves to the app's R
      // id, which getDataBinder then pairs with ViewLoadCoursePlayerBinding.
      case "layout/view_load_course_player_0":
        return R.layout.view_load_course_player;
      case "layout/view_class_courselist_grid_item_0":
        return R.layout.view_class_courselist_grid_item;
      case "layout/activity_join_class_course_next_0":
        return R.layout.activity_join_class_course_next;
      case "layout/view_fragment_message_0":
        return R.layout.view_fragment_message;
      case "layout/chapter_detail_progress_view_0":
        return R.layout.chapter_detail_progress_view;
      case "layout/class_item_layout_0":
        return R.layout.class_item_layout;
      case "layout/view_my_text_book_detail_0":
        return R.layout.view_my_text_book_detail;
      case "layout/activity_select_growth_0":
        return R.layout.activity_select_growth;
      case "layout/view_text_book_my_list_item_0":
        return R.layout.view_text_book_my_list_item;
      case "layout/class_applylist_0":
        return R.layout.class_applylist;
      case "layout/course_list_item_layout_0":
        return R.layout.course_list_item_layout;
      case "layout/view_text_book_fragment_0":
        return R.layout.view_text_book_fragment;
      case "layout/view_class_detail_exit_class_0":
        return R.layout.view_class_detail_exit_class;
      case "layout/view_course_home_empty_0":
        return R.layout.view_course_home_empty;
      case "layout/video_player_layout_0":
        return R.layout.video_player_layout;
      case "layout/class_member_item_view_layout_0":
        return R.layout.class_member_item_view_layout;
      case "layout/message_per_info_set_0":
        return R.layout.message_per_info_set;
      case "layout/activity_classmemeber_0":
        return R.layout.activity_classmemeber;
      case "layout/view_fragment_activity_tea_content_view_0":
        return R.layout.view_fragment_activity_tea_content_view;
      case "layout/activity_active_text_book_0":
        return R.layout.activity_active_text_book;
      case "layout/view_my_fragment_join_0":
        return R.layout.view_my_fragment_join;
      case "layout/view_setting_notify_0":
        return R.layout.view_setting_notify;
      case "layout/view_chapter_detail_list_rela_0":
        return R.layout.view_chapter_detail_list_rela;
      case "layout/view_course_search_0":
        return R.layout.view_course_search;
      case "layout/activity_course_detail_0":
        return R.layout.activity_course_detail;
      case "layout/view_class_courselist_0":
        return R.layout.view_class_courselist;
      case "layout/view_fragment_activity_listfilter_0":
        return R.layout.view_fragment_activity_listfilter;
      case "layout/view_class_member_recycler_0":
        return R.layout.view_class_member_recycler;
      // Example: "layout/view_page_loading_0" returns R.layout.view_page_loading, while
      // "layout/view_page_loading" without the _0 suffix matches no label and ends as 0.
      case "layout/view_page_loading_0":
        return R.layout.view_page_loading;
      case "layout/message_sys_messageitem_0":
        return R.layout.message_sys_messageitem;
      case "layout/fragment_course_0":
        return R.layout.fragment_course;
      case "layout/view_change_pwd_0":
        return R.layout.view_change_pwd;
      case "layout/activity_course_select_0":
        return R.layout.activity_course_select;
      case "layout/view_crop_image_0":
        return R.layout.view_crop_image;
      case "layout/lesson_clear_recourse_item_0":
        return R.layout.lesson_clear_recourse_item;
      case "layout/view_text_book_detail_my_list_item_0":
        return R.layout.view_text_book_detail_my_list_item;
      case "layout/view_fragment_activity_class_content_view_0":
        return R.layout.view_fragment_activity_class_content_view;
      case "layout/view_system_message_0":
        return R.layout.view_system_message;
      case "layout/message_form_view_0":
        return R.layout.message_form_view;
      // "layout/aboutactivity_0" returns R.layout.aboutactivity, the first case getDataBinder
      // checks; the two switches list layouts in different orders without any effect.
      case "layout/aboutactivity_0":
        return R.layout.aboutactivity;
      case "layout/view_class_detail_person_layout_0":
        return R.layout.view_class_detail_person_layout;
      case "layout/view_activity_fragment_list_group_item_0":
        return R.layout.view_activity_fragment_list_group_item;
      case "layout/fragment_activity_item_0":
        return R.layout.fragment_activity_item;
      case "layout/activity_person_tel_change_0":
        return R.layout.activity_person_tel_change;
      case "layout/class_applylist_item_0":
        return R.layout.class_applylist_item;
      case "layout/view_my_fragment_grade_0":
        return R.layout.view_my_fragment_grade;
      case "layout/view_active_text_book_sec_0":
        return R.layout.view_active_text_book_sec;
      case "layout/change_pwd_0":
        return R.layout.change_pwd;
      case "layout/activity_class_detail_layout_0":
        return R.layout.activity_class_detail_layout;
      case "layout/resource_search_activity_0":
        return R.layout.resource_search_activity;
      case "layout/view_tab_button_0":
        return R.layout.view_tab_button;
      case "layout/course_select_group_item_0":
        return R.layout.course_select_group_item;
      case "layout/fragment_recourse_0":
        return R.layout.fragment_recourse;
      case "layout/class_head_item_0":
        return R.layout.class_head_item;
      case "layout/class_courselist_0":
        return R.layout.class_courselist;
      case "layout/linearlayout_item_layout_0":
        return R.layout.linearlayout_item_layout;
      case "layout/activity_course_home_0":
        return R.layout.activity_course_home;
      case "layout/view_active_text_book_0":
        return R.layout.view_active_text_book;
      // Last explicit label; a tag that passes every label above without a match, such as
      // "layout/view_chat_message_list_1", goes to default.
      case "layout/view_chat_message_list_0":
        return R.layout.view_chat_message_list;
      // break rather than return, so unmatched tags reach the single return 0 below, the same
      // result a null tag gets.
      default:
        break;
    }
    // 0 is the shared no-match value for null and unknown tags; passing it on to getDataBinder as
    // a layoutId reaches the default there and yields null.
    return 0;
  }

  /**
   * Maps an integer binding-variable id to its name by indexing InnerBrLookup.sKeys; the id is the
   * array position, so 0 gives "_all", 22 gives "item" and 51 gives "viewModel". Ids below 0, or
   * at or past the length of 52, return null instead of throwing ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are needed, since -1 and 52 would each index outside the array. Reading
    // sKeys.length here also triggers InnerBrLookup's class initialization on the first call, so
    // the array is built only when first needed.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Example: id 31 returns "name" and id 45 returns "title".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Every layout id gets null here, so no layout in this mapper can be bound from more than one
   * root view; a caller that passes a View array must handle the null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Holder class for the id-to-name table; Java initializes it only on first access to sKeys,
   * which here happens only inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Names are in ASCII order: "_all" is first because '_' sorts before lowercase letters, and
     * uppercase sorts before lowercase within a name, as in "classInfo" before "classes". Each
     * name's position is its id, so inserting a name shifts every later id by one. Adding "age"
     * would move "avatar" from 2 to 3, and a caller still using 2 would then get "age".
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"account"
      ,"avatar"
      ,"checked"
      ,"chooseCourseIDs"
      ,"chooseCoursesName"
      ,"classInfo"
      ,"className"
      ,"classSize"
      ,"classes"
      ,"click"
      ,"courseList"
      ,"editText"
      ,"email"
      ,"exitClassFlag"
      ,"gender"
      ,"growth"
      ,"growthTitle"
      ,"haveTel"
      ,"headImageUrl"
      ,"isLast"
      ,"isStu"
      ,"item"
      ,"itemData"
      ,"joinClassFlag"
      ,"last"
      ,"loginName"
      ,"male"
      ,"me"
      ,"mineModel"
      ,"model"
      ,"name"
      ,"password"
      ,"personModel"
      ,"personSetModel"
      ,"progress"
      ,"role"
      ,"self"
      ,"sex"
      ,"sort"
      ,"stu"
      ,"student"
      ,"studentID"
      ,"tea"
      ,"telphone"
      ,"title"
      ,"titleIconVO"
      ,"type"
      ,"unReadMessageNumber"
      ,"userName"
      ,"userRole"
      ,"viewModel"
    };
  }
}
