package cn.syrarel.yxy;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps layout tag keys to generated layout resource ids. Only the nested lookup table is defined
 * here. Each key is the string "layout/", then the layout file name, then "_0", and it must match
 * that text exactly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Lookup table, filled in a static block, that pairs each layout tag key with its
   * generated layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 229 equals the number of entries put below. HashMap rounds it up to
     * a table of 256, whose resize threshold at the default load factor of 0.75 is 192. Adding all
     * 229 entries therefore still causes one resize, to 512, during class initialisation.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(229);

    static {
      // Keys are listed in alphabetical order, but a HashMap ignores insertion order, so a new
      // entry can go anywhere in this block. Each key must be unique: a second put with the same
      // key silently replaces the earlier resource id.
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
      // Keys repeat resource names letter for letter, odd spellings included, because the key text
      // has to match the layout name as written.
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
      sKeys.put("layout/activity_select_school_0", cn.syrarel.yxy.R.layout.activity_select_school);
      sKeys.put("layout/activity_setting_0", cn.syrarel.yxy.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_notify_layout_0", cn.syrarel.yxy.R.layout.activity_setting_notify_layout);
      sKeys.put("layout/activity_text_book_chapter_item_0", cn.syrarel.yxy.R.layout.activity_text_book_chapter_item);
      sKeys.put("layout/activity_user_info_0", cn.syrarel.yxy.R.layout.activity_user_info);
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
      // The key and the resource name both use "recourse", so they must be renamed together.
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
      sKeys.put("layout/view_login_0", cn.syrarel.yxy.R.layout.view_login);
      sKeys.put("layout/view_login_bind_0", cn.syrarel.yxy.R.layout.view_login_bind);
      sKeys.put("layout/view_main_bottom_tab_0", cn.syrarel.yxy.R.layout.view_main_bottom_tab);
      sKeys.put("layout/view_main_fragment_content_0", cn.syrarel.yxy.R.layout.view_main_fragment_content);
      sKeys.put("layout/view_mark_activity_0", cn.syrarel.yxy.R.layout.view_mark_activity);
      sKeys.put("layout/view_mine_fragment_0", cn.syrarel.yxy.R.layout.view_mine_fragment);
      sKeys.put("layout/view_modify_info_0", cn.syrarel.yxy.R.layout.view_modify_info);
      // The key and the resource name spell "langauge" the same way; changing only one of them
      // would make the lookup miss.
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
      // This is the last of 229 entries. The count matches the capacity passed to the constructor
      // above, so keep that number in step when adding or removing layouts.
      sKeys.put("layout/web_connect_fail_layout_0", cn.syrarel.yxy.R.layout.web_connect_fail_layout);
    }
  }
}
