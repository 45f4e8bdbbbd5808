package cn.syrarel.yxy;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Holds the static lookup table that maps layout resource IDs to internal binding IDs.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 229 equals the number of put calls in the static block, so filling the table
   * never has to grow the backing arrays. If layouts are added or removed, keep this number in
   * step with the entry count. A different value still works, but it either wastes space or forces
   * a resize during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

  static {
    // Internal IDs start at 1, not 0. SparseIntArray.get(key) returns 0 for a key that was never
    // put, so 0 has to stay free. A caller can then treat 0 as "this layout has no entry" without
    // mistaking it for a real mapping. Giving any layout the value 0 would make it look absent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.aboutactivity, 1);
    // Entries are listed in ascending alphabetical order of layout name, and each value is one
    // more than the previous one. For example, activity_active_text_book gets 2 because it sorts
    // directly after aboutactivity, which gets 1. Inserting a new layout in alphabetical position
    // shifts every later value by one. Any code that depends on a particular internal number must
    // change with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_active_text_book, 2);
    // Keys are the integer resource IDs from the generated R class. Values are small sequential
    // integers that belong only to this table. The two number spaces are unrelated, so a value
    // here can never be used as a layout resource ID, and a resource ID can never be used as a
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_bind_email, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_bind_phone, 4);
    // Each key must appear only once. SparseIntArray.put replaces the value of an existing key. If
    // a layout were listed twice, the later value would silently win and the earlier internal ID
    // would become unreachable.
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
    // Values must stay unique across the table as well as the keys. If two layouts shared an
    // internal ID, anything that branches on that ID could not tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_course_select, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_create_course, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_create_folder, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_crop_image, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_face_scan, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_join_class_course, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_join_class_course_next, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_lessons_clear, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login_bind, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_login_sms, 31);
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
    // This entry does not use the activity_ or view_ prefix. It still takes its place from plain
    // alphabetical order, and "change_pwd" sorts after every "activity_" name. Ordering is by the
    // full resource name, not grouped by kind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_qr_scan, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_resource_move, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_resource_permit, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_score_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_growth, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_region, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_select_school, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_setting, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_setting_notify_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_text_book_chapter_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.activity_user_info, 55);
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
    // The ordering follows character order of the names, so "main_title_layout" falls between the
    // "lesson_" and "message_" entries. This keeps 99 contiguous with its neighbours.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_chat_textcopy, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_per_info_set, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.message_public_title, 102);
    // The numbering has no gaps from 1 to 229. The highest value therefore equals the total number
    // of mapped layouts, and a quick check after editing is that the last value matches the
    // capacity on the declaration.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_course_search, 150);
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
    // The resource name is used exactly as it appears in the R class, including its spelling.
    // Renaming the layout file changes the R field this line refers to, so the line must be
    // updated at the same time or the class will not compile.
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
    // Names that share a long prefix are ordered by the first character where they differ. For
    // example, view_my_fragment_list_child (190) comes before view_my_fragment_list_group (191)
    // because 'c' sorts before 'g'.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_resource_fragment_list_group_item, 200);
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
    // This is the last entry, and its value equals the capacity given on the declaration. The
    // static block runs once, when the class is first initialised. After that the table is only
    // read, so all entries have to be present here; nothing in this class adds entries later.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.view_top_select, 228);
    // Values run contiguously up to 229. A layout not listed in this block reads back as 0 from
    // SparseIntArray.get, which is the same result as a key that was never put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.syrarel.yxy.R.layout.web_connect_fail_layout, 229);
  }

}
