/*
 * Holds 301 int identifiers as public static fields, one per named string, in a class that cannot
 * be instantiated. The values rise strictly from top to bottom, so no two fields share a value.
 * The 286 fields prefixed common run from 2132017393 to 2132017696, and the 15 prefixed
 * performance run from 2132018640 to 2132018668. Callers read a field by name and pass the int on.
 * No field is final, so each reference reads the field at run time rather than having the value
 * copied into the caller as a constant.
 */
package com.zennetec.lang;

/**
 * Being final, the class can have no subclass that hides these fields with its own. With the
 * private constructor, this leaves the static members as the only way to use it.
 */
public final class R$string {
  /**
   * Private and empty, so no code outside this class can create an instance; every field is
   * reached as R$string.name.
   */
  private R$string() {}

  /**
   * Declared first and holding the lowest value, 2132017393. By character code the underscore (95)
   * precedes every lowercase letter (97 and up), so this double-underscore name also comes before
   * common_accept.
   */
  public static int common__ui_rules_error_invalid_condition = 2132017393;

  /**
   * Shares the double-underscore prefix with the field above and is one value higher. A search for
   * common_ui_rules_error with a single underscore finds different fields, declared much further
   * down.
   */
  public static int common__ui_rules_error_unsupported_calculation = 2132017394;

  /**
   * Like every field here, this one is not final, so it is not a constant expression. It cannot
   * appear as a case label in a switch, so compare ids with if and equals on the int.
   */
  public static int common_accept = 2132017395;

  /**
   * The eleven fields from here through common_accessibility_title_heading_label take consecutive
   * values: 2132017406 minus 2132017396, plus one, gives eleven.
   */
  public static int common_accessibility_button_indicator = 2132017396;

  public static int common_accessibility_close_label = 2132017397;

  public static int common_accessibility_collab_text_message_sidebar = 2132017398;

  public static int common_accessibility_file_upload = 2132017399;

  public static int common_accessibility_parameter_back_button = 2132017400;

  public static int common_accessibility_search = 2132017401;

  public static int common_accessibility_selected_item_in_list = 2132017402;

  public static int common_accessibility_selected_item_in_list_more = 2132017403;

  public static int common_accessibility_slider = 2132017404;

  public static int common_accessibility_tab = 2132017405;

  public static int common_accessibility_title_heading_label = 2132017406;

  public static int common_acknowledge = 2132017407;

  /**
   * The six common_action_ fields hold the consecutive values 2132017408 to 2132017413.
   */
  public static int common_action_add_attachment = 2132017408;

  public static int common_action_attach_file = 2132017409;

  public static int common_action_close = 2132017410;

  public static int common_action_dial_phone = 2132017411;

  public static int common_action_open_preview = 2132017412;

  public static int common_action_send_sms = 2132017413;

  public static int common_add = 2132017414;

  public static int common_add_backup_library = 2132017415;

  public static int common_add_image_attachment = 2132017416;

  public static int common_alert_open = 2132017417;

  public static int common_all = 2132017418;

  public static int common_alp_section_empty = 2132017419;

  public static int common_alphabetical = 2132017420;

  public static int common_analytics = 2132017421;

  public static int common_any = 2132017422;

  public static int common_any_date = 2132017423;

  public static int common_application_title = 2132017424;

  public static int common_apply = 2132017425;

  public static int common_at = 2132017426;

  public static int common_attachments = 2132017427;

  public static int common_auth_accessibility_required_field = 2132017428;

  public static int common_available = 2132017429;

  public static int common_back_button = 2132017430;

  public static int common_blacklisted_deeplink_app_alert = 2132017431;

  public static int common_blacklisted_deeplink_app_alert_body = 2132017432;

  public static int common_bookmark_button_description = 2132017433;

  public static int common_cancel = 2132017434;

  public static int common_cancel_download = 2132017435;

  public static int common_category = 2132017436;

  public static int common_choose_an_item = 2132017437;

  public static int common_chooser_title_universal = 2132017438;

  public static int common_clear = 2132017439;

  public static int common_clear_cache = 2132017440;

  public static int common_clear_filters_action = 2132017441;

  public static int common_clear_signature = 2132017442;

  public static int common_clear_your_cache = 2132017443;

  public static int common_copy = 2132017444;

  public static int common_created_by = 2132017445;

  public static int common_cross_instance_change_title = 2132017446;

  public static int common_cross_instance_notification_change = 2132017447;

  public static int common_cross_instance_notification_change_instance_message = 2132017448;

  public static int common_date_new_to_old = 2132017449;

  public static int common_date_old_to_new = 2132017450;

  public static int common_default = 2132017451;

  public static int common_delete = 2132017452;

  public static int common_demo_account = 2132017453;

  public static int common_deny = 2132017454;

  public static int common_device_registration = 2132017455;

  public static int common_disabled = 2132017456;

  public static int common_dismiss = 2132017457;

  public static int common_do_not_have_items_to_filter = 2132017458;

  public static int common_done = 2132017459;

  public static int common_edit_action = 2132017460;

  public static int common_empty_state = 2132017461;

  public static int common_end = 2132017462;

  /**
   * The fourteen common_err_ fields run without a gap from 2132017463 to 2132017476. A text search
   * for common_err also matches common_error and the common_error_ fields that follow, which start
   * at 2132017477.
   */
  public static int common_err_cannot_be_displayed = 2132017463;

  public static int common_err_content_couldnt_be_displayed = 2132017464;

  public static int common_err_image_unavailable = 2132017465;

  public static int common_err_invalid_redirection = 2132017466;

  public static int common_err_loading_record = 2132017467;

  public static int common_err_making_action_reauth_failed = 2132017468;

  public static int common_err_making_action_reauth_user_mismatch = 2132017469;

  public static int common_err_multiple_y_values = 2132017470;

  public static int common_err_no_app_for_action = 2132017471;

  public static int common_err_no_app_for_file_param = 2132017472;

  public static int common_err_no_matching_records = 2132017473;

  public static int common_err_no_network = 2132017474;

  public static int common_err_unsupported_version = 2132017475;

  public static int common_err_validate_filters = 2132017476;

  /**
   * At 2132017477 this is one above common_err_validate_filters, so the common_err_ and
   * common_error groups are adjacent in value.
   */
  public static int common_error = 2132017477;

  public static int common_error_applying_ui_rules = 2132017478;

  public static int common_error_dialog_title = 2132017479;

  public static int common_error_loading_url = 2132017480;

  public static int common_error_occurred_contact_admin = 2132017481;

  public static int common_error_offline_document_request = 2132017482;

  public static int common_error_server_try_again = 2132017483;

  public static int common_failure_center_title = 2132017484;

  /**
   * common_false is 2132017485 and common_true is 2132017667. A boolean therefore cannot pick one
   * of them by adding 0 or 1 to a base value; choose the field with a condition.
   */
  public static int common_false = 2132017485;

  public static int common_favorite_removed_talkback_announcement = 2132017486;

  public static int common_feedback_error = 2132017487;

  public static int common_feedback_success = 2132017488;

  /**
   * The six common_file_type_ fields take 2132017489 to 2132017494. Stepping through those values
   * gives excel, image, pdf, power_point, video, word in that order.
   */
  public static int common_file_type_excel = 2132017489;

  public static int common_file_type_image = 2132017490;

  public static int common_file_type_pdf = 2132017491;

  public static int common_file_type_power_point = 2132017492;

  public static int common_file_type_video = 2132017493;

  public static int common_file_type_word = 2132017494;

  public static int common_file_upload_confirmation = 2132017495;

  public static int common_file_upload_failed_message = 2132017496;

  /**
   * common_filter and common_filters differ only by the trailing s and hold 2132017497 and
   * 2132017498. Using one in place of the other still compiles, since both are plain ints.
   */
  public static int common_filter = 2132017497;

  public static int common_filters = 2132017498;

  public static int common_filters_sorting_state = 2132017499;

  public static int common_filters_state = 2132017500;

  /**
   * The seven weekday fields are scattered: friday 2132017501, monday 2132017556, saturday
   * 2132017615, sunday 2132017643, thursday 2132017656, tuesday 2132017668, wednesday 2132017693.
   * Their values follow the alphabetical order of the day names, not the week, so code needing
   * days in sequence must list the fields itself.
   */
  public static int common_friday = 2132017501;

  public static int common_from = 2132017502;

  public static int common_gap = 2132017503;

  public static int common_gen_ai_now_assist_title = 2132017504;

  public static int common_gen_ai_tag = 2132017505;

  public static int common_genius_results_arrived = 2132017506;

  public static int common_go = 2132017507;

  public static int common_go_offline = 2132017508;

  /**
   * No field here holds any of the fifteen values 2132017509 to 2132017523. common_go_offline is
   * 2132017508, this field jumps to 2132017524, and the numbering is consecutive again after it.
   */
  public static int common_grouped_scan_empty_item = 2132017524;

  public static int common_home_page_generic_name = 2132017525;

  public static int common_icon_cart_accessibility = 2132017526;

  public static int common_icon_default_accessibility = 2132017527;

  public static int common_identifying_image = 2132017528;

  public static int common_impersonation_action_unavailable = 2132017529;

  public static int common_in_progress = 2132017530;

  public static int common_instance = 2132017531;

  public static int common_instance_status_logged_out = 2132017532;

  public static int common_instances = 2132017533;

  public static int common_internal_link_routing_error_dialog_instance_switch_error_message = 2132017534;

  public static int common_internet_service_not_detected = 2132017535;

  public static int common_invalid_url = 2132017536;

  public static int common_item = 2132017537;

  public static int common_just_now = 2132017538;

  public static int common_just_saved = 2132017539;

  public static int common_kg_synthesized_view_result_records = 2132017540;

  public static int common_language = 2132017541;

  public static int common_last_used = 2132017542;

  public static int common_link_routing_err = 2132017543;

  public static int common_list_index = 2132017544;

  public static int common_loading_action_error = 2132017545;

  public static int common_loading_content_description = 2132017546;

  public static int common_loading_genius_results = 2132017547;

  /**
   * common_log_in (2132017548), common_log_out (2132017549) and common_login (2132017550) are
   * three separate fields. The two spellings of log in carry different values.
   */
  public static int common_log_in = 2132017548;

  public static int common_log_out = 2132017549;

  public static int common_login = 2132017550;

  public static int common_map_load_error = 2132017551;

  public static int common_menu_accessibility = 2132017552;

  public static int common_meter_unit = 2132017553;

  public static int common_minute_unit = 2132017554;

  public static int common_mobile_hihop_error = 2132017555;

  public static int common_monday = 2132017556;

  public static int common_more_action_button_text = 2132017557;

  public static int common_more_actions = 2132017558;

  public static int common_more_options_menu = 2132017559;

  public static int common_multi_entry_count = 2132017560;

  public static int common_no = 2132017561;

  public static int common_no_applications_defined = 2132017562;

  public static int common_no_data_found = 2132017563;

  public static int common_no_favorite_apps = 2132017564;

  public static int common_no_items_available = 2132017565;

  public static int common_no_matching_results = 2132017566;

  public static int common_no_permission_error = 2132017567;

  public static int common_no_results_found = 2132017568;

  public static int common_no_search_results = 2132017569;

  public static int common_no_shared_filters_unselect_category = 2132017570;

  public static int common_not_available_offline = 2132017571;

  public static int common_notification_dont_allow = 2132017572;

  public static int common_notification_state_change_error = 2132017573;

  public static int common_notifications_title = 2132017574;

  public static int common_now_assist = 2132017575;

  /**
   * This field and common_lanvito_ask_follow_up (2132017576, 2132017577) sit between
   * common_now_assist (2132017575) and common_nowviews_percent_mark (2132017578). Here value order
   * follows declaration order, not the alphabetical order of the names.
   */
  public static int common_lanvito_ai_warning = 2132017576;

  public static int common_lanvito_ask_follow_up = 2132017577;

  public static int common_nowviews_percent_mark = 2132017578;

  public static int common_number_0 = 2132017579;

  public static int common_of = 2132017580;

  public static int common_offline_action_cannot_be_completed = 2132017581;

  public static int common_offline_banner = 2132017582;

  public static int common_offline_error = 2132017583;

  public static int common_offline_mode = 2132017584;

  public static int common_offline_mode_error = 2132017585;

  public static int common_ok = 2132017586;

  public static int common_open_link = 2132017587;

  /**
   * The value 2132017588, between common_open_link at 2132017587 and this field, belongs to no
   * field in this class.
   */
  public static int common_open_settings = 2132017589;

  public static int common_outside = 2132017590;

  public static int common_page_title = 2132017591;

  public static int common_paired_parameter_strings = 2132017592;

  public static int common_pdf_open_in_external_app = 2132017593;

  public static int common_permission_required_message = 2132017594;

  public static int common_preferences = 2132017595;

  public static int common_pull_bar_description = 2132017596;

  public static int common_quantity_param_items = 2132017597;

  public static int common_quantity_selected = 2132017598;

  public static int common_read_only = 2132017599;

  public static int common_recently_viewed = 2132017600;

  public static int common_redo_button = 2132017601;

  public static int common_refresh = 2132017602;

  public static int common_remove = 2132017603;

  public static int common_rename = 2132017604;

  public static int common_request_in_chat = 2132017605;

  public static int common_required_field = 2132017606;

  public static int common_reset = 2132017607;

  public static int common_reset_message = 2132017608;

  public static int common_rest_call_method = 2132017609;

  public static int common_rest_call_request = 2132017610;

  public static int common_rest_call_response = 2132017611;

  public static int common_results_available = 2132017612;

  public static int common_retake_photo = 2132017613;

  public static int common_review = 2132017614;

  public static int common_saturday = 2132017615;

  public static int common_save = 2132017616;

  public static int common_save_item_name = 2132017617;

  public static int common_saved_items = 2132017618;

  public static int common_search = 2132017619;

  public static int common_search_instead_heading = 2132017620;

  public static int common_search_results = 2132017621;

  public static int common_search_results_found = 2132017622;

  public static int common_search_results_heading = 2132017623;

  public static int common_see_all_text = 2132017624;

  public static int common_select = 2132017625;

  public static int common_select_all = 2132017626;

  public static int common_selected = 2132017627;

  public static int common_selected_lowercase = 2132017628;

  public static int common_settings = 2132017629;

  public static int common_settings_theme = 2132017630;

  public static int common_show = 2132017631;

  public static int common_show_less = 2132017632;

  public static int common_show_more = 2132017633;

  /**
   * Values 2132017634 and 2132017635, between common_show_more and this field, belong to no field
   * in this class.
   */
  public static int common_since = 2132017636;

  public static int common_sort_by = 2132017637;

  public static int common_sorting_state = 2132017638;

  public static int common_start = 2132017639;

  public static int common_stop = 2132017640;

  public static int common_submit = 2132017641;

  public static int common_success = 2132017642;

  public static int common_sunday = 2132017643;

  /**
   * common_switch_off (2132017644) and common_switch_on (2132017645) are adjacent in value, unlike
   * common_false and common_true.
   */
  public static int common_switch_off = 2132017644;

  public static int common_switch_on = 2132017645;

  public static int common_synthesized_response_loading_checking = 2132017646;

  public static int common_synthesized_response_loading_generating = 2132017647;

  public static int common_synthesized_response_loading_reviewing = 2132017648;

  public static int common_synthesized_response_loading_searching = 2132017649;

  public static int common_take_a_photo = 2132017650;

  public static int common_take_photo = 2132017651;

  public static int common_target = 2132017652;

  public static int common_task_number = 2132017653;

  public static int common_text_input_start_hint = 2132017654;

  public static int common_this_app = 2132017655;

  public static int common_thursday = 2132017656;

  /**
   * The seven time-sheet day fields are consecutive from 2132017657 to 2132017663, in the order
   * fri, monday, sat, sun, thu, tue, wed. Adding an offset therefore does not step through the
   * week: 2132017657 plus 1 gives the monday field, not a saturday one.
   */
  public static int common_time_sheet_content_desc_fri = 2132017657;

  public static int common_time_sheet_content_desc_monday = 2132017658;

  public static int common_time_sheet_content_desc_sat = 2132017659;

  public static int common_time_sheet_content_desc_sun = 2132017660;

  public static int common_time_sheet_content_desc_thu = 2132017661;

  public static int common_time_sheet_content_desc_tue = 2132017662;

  public static int common_time_sheet_content_desc_wed = 2132017663;

  public static int common_title_comment = 2132017664;

  public static int common_to = 2132017665;

  public static int common_toggle = 2132017666;

  public static int common_true = 2132017667;

  public static int common_tuesday = 2132017668;

  public static int common_type_entry_instead = 2132017669;

  public static int common_ui_rules_error = 2132017670;

  public static int common_ui_rules_error_detailed_error_title_invalid_calculation = 2132017671;

  public static int common_undo_button = 2132017672;

  public static int common_uninstalled_app_alert_body = 2132017673;

  public static int common_uninstalled_app_alert_title = 2132017674;

  public static int common_unknown = 2132017675;

  public static int common_unknown_error = 2132017676;

  public static int common_unknown_error_try_again_action = 2132017677;

  public static int common_unselect = 2132017678;

  public static int common_unselected = 2132017679;

  public static int common_unsupported_screen = 2132017680;

  public static int common_update_cache = 2132017681;

  public static int common_upload_button = 2132017682;

  public static int common_upload_service_notification_title = 2132017683;

  public static int common_uploading_file = 2132017684;

  public static int common_user_location = 2132017685;

  public static int common_view = 2132017686;

  public static int common_view_details = 2132017687;

  public static int common_view_on_mobile_web_dialog = 2132017688;

  public static int common_view_org_chart = 2132017689;

  public static int common_view_profile = 2132017690;

  public static int common_voice_listening = 2132017691;

  public static int common_voice_permission_allow_prompt = 2132017692;

  public static int common_wednesday = 2132017693;

  public static int common_yes = 2132017694;

  /**
   * The two common_zta_status_ fields close the common block. Its highest value is 2132017696, and
   * 286 of the 304 values from 2132017393 to 2132017696 are used; the only unused ones are
   * 2132017509 to 2132017523, 2132017588, 2132017634 and 2132017635.
   */
  public static int common_zta_status_relegated = 2132017695;

  public static int common_zta_status_restored = 2132017696;

  /**
   * The performance_ fields start 944 above the last common value (2132018640 minus 2132017696),
   * so the two groups' ranges do not overlap.
   */
  public static int performance_api_count = 2132018640;

  public static int performance_api_details = 2132018641;

  /**
   * After performance_api_details at 2132018641, the values skip 2132018642 and 2132018643. The
   * fifteen performance_ fields are spread over the 29 values from 2132018640 to 2132018668,
   * leaving 14 unused.
   */
  public static int performance_clear_log = 2132018644;

  public static int performance_debug_history = 2132018646;

  public static int performance_history = 2132018647;

  public static int performance_more_details = 2132018648;

  public static int performance_network_label = 2132018649;

  public static int performance_response_time = 2132018652;

  public static int performance_server = 2132018654;

  /**
   * performance_sql_count (2132018656) and performance_sql_count_label (2132018657) are distinct
   * fields with adjacent values. Passing one where the other is meant still compiles, since both
   * are plain ints.
   */
  public static int performance_sql_count = 2132018656;

  public static int performance_sql_count_label = 2132018657;

  public static int performance_time = 2132018659;

  public static int performance_trace_details_title = 2132018662;

  public static int performance_trace_label = 2132018663;

  /**
   * Highest value in the class, 2132018668, five above performance_trace_label at 2132018663.
   */
  public static int performance_web_label = 2132018668;
}
