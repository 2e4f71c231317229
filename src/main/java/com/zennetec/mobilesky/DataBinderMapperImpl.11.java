package com.zennetec.mobilesky;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

import resources.ResourceIds;

/**
 * Maps data-binding layout tags to layout resource ids. Every key and value is fixed at class
 * load, so adding a bound layout means adding its tag entry below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 457 entries up front. A SparseIntArray grows when a put goes past its capacity, so
   * the size is a starting point, not a limit.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(457);

  /**
   * The table lives in a nested class so that it is built only when LayoutIdLookup is first
   * touched, not when the outer mapper loads. The JVM runs class initialization once and under a
   * lock, so every thread sees the finished map without extra locking.
   */
  private static class LayoutIdLookup {
    /**
     * Holds 491 entries. HashMap rounds the requested capacity 491 up to a 512-slot table. With
     * the default load factor of 0.75, that table resizes once after 384 entries (512 * 0.75), so
     * it ends at 1024 slots.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<>(491);

    static {

      // Keys are tag strings of the form "<resource folder>/<layout name>_0". A lookup has to use
      // that exact form: a bare layout name, or a missing "_0" suffix, makes HashMap.get return
      // null.
      layoutIdByName.put("layout/action_button_with_badge_layout_0", ResourceIds.action_button_with_badge_layout);
      layoutIdByName.put("layout/activity_add_work_notes_0", ResourceIds.activity_add_work_notes);
      layoutIdByName.put("layout/activity_alerts_0", ResourceIds.activity_alerts);
      layoutIdByName.put("layout/activity_appsee_preferences_0", ResourceIds.activity_appsee_preferences);
      layoutIdByName.put("layout/activity_appsee_toolbar_0", ResourceIds.activity_appsee_toolbar);
      layoutIdByName.put("layout/activity_debug_drawer_history_0", ResourceIds.activity_debug_drawer_history);
      layoutIdByName.put("layout/activity_debug_drawer_trace_0", ResourceIds.activity_debug_drawer_trace);
      layoutIdByName.put("layout/activity_environment_management_0", ResourceIds.activity_environment_management);
      layoutIdByName.put("layout/activity_environments_0", ResourceIds.activity_environments);
      layoutIdByName.put("layout/activity_filter_0", ResourceIds.activity_filter);
      layoutIdByName.put("layout/activity_geolocation_settings_0", ResourceIds.activity_geolocation_settings);
      layoutIdByName.put("layout/activity_image_upload_0", ResourceIds.activity_image_upload);
      layoutIdByName.put("layout/activity_js_metrics_0", ResourceIds.activity_js_metrics);
      layoutIdByName.put("layout/activity_legal_disclosures_0", ResourceIds.activity_legal_disclosures);
      layoutIdByName.put("layout/activity_lock_screen_0", ResourceIds.activity_lock_screen);
      layoutIdByName.put("layout/activity_multiselect_0", ResourceIds.activity_multiselect);
      layoutIdByName.put("layout/activity_parameter_0", ResourceIds.activity_parameter);
      layoutIdByName.put("layout/activity_params_0", ResourceIds.activity_params);
      layoutIdByName.put("layout/activity_pdf_view_0", ResourceIds.activity_pdf_view);
      // A layout that exists in more than one qualified folder gets one key per folder, such as
      // "layout-land/..." and "layout/...". All of those keys map to the same resource id, so the
      // tag found on an inflated view resolves the same way whichever folder supplied it.
      layoutIdByName.put("layout-land/activity_pin_auth_0", ResourceIds.activity_pin_auth);
      // Order between a qualified key and its plain "layout/" twin does not matter. The keys
      // differ, so neither put overwrites the other.
      layoutIdByName.put("layout/activity_pin_auth_0", ResourceIds.activity_pin_auth);
      layoutIdByName.put("layout-land/activity_pin_create_0", ResourceIds.activity_pin_create);
      layoutIdByName.put("layout/activity_pin_create_0", ResourceIds.activity_pin_create);
      layoutIdByName.put("layout/activity_preview_image_0", ResourceIds.activity_preview_image);
      layoutIdByName.put("layout/activity_security_settings_0", ResourceIds.activity_security_settings);
      layoutIdByName.put("layout/activity_single_tab_0", ResourceIds.activity_single_tab);
      layoutIdByName.put("layout/activity_sso_return_0", ResourceIds.activity_sso_return);
      layoutIdByName.put("layout/activity_stack_trace_0", ResourceIds.activity_stack_trace);
      layoutIdByName.put("layout/activity_tab_bar_0", ResourceIds.activity_tab_bar);
      layoutIdByName.put("layout/activity_webview_0", ResourceIds.activity_webview);
      layoutIdByName.put("layout/alert_information_header_0", ResourceIds.alert_information_header);
      layoutIdByName.put("layout/alert_with_badge_layout_0", ResourceIds.alert_with_badge_layout);
      layoutIdByName.put("layout/attachment_item_file_0", ResourceIds.attachment_item_file);
      layoutIdByName.put("layout/attachment_item_image_0", ResourceIds.attachment_item_image);
      layoutIdByName.put("layout/attachment_item_video_0", ResourceIds.attachment_item_video);
      layoutIdByName.put("layout/cell_attachment_0", ResourceIds.cell_attachment);
      layoutIdByName.put("layout/cell_boolean_0", ResourceIds.cell_boolean);
      layoutIdByName.put("layout/cell_checklist_0", ResourceIds.cell_checklist);
      layoutIdByName.put("layout/cell_image_0", ResourceIds.cell_image);
      layoutIdByName.put("layout/cell_location_0", ResourceIds.cell_location);
      layoutIdByName.put("layout/cell_media_html_0", ResourceIds.cell_media_html);
      layoutIdByName.put("layout/cell_media_image_0", ResourceIds.cell_media_image);
      layoutIdByName.put("layout/cell_media_pdf_0", ResourceIds.cell_media_pdf);
      layoutIdByName.put("layout/cell_media_video_0", ResourceIds.cell_media_video);
      layoutIdByName.put("layout/cell_rating_0", ResourceIds.cell_rating);
      layoutIdByName.put("layout/cell_text_0", ResourceIds.cell_text);
      layoutIdByName.put("layout/cell_workflow_0", ResourceIds.cell_workflow);
      layoutIdByName.put("layout/chart_category_filter_0", ResourceIds.chart_category_filter);
      layoutIdByName.put("layout/chart_header_long_value_card_0", ResourceIds.chart_header_long_value_card);
      layoutIdByName.put("layout/chart_header_long_value_with_description_card_0", ResourceIds.chart_header_long_value_with_description_card);
      layoutIdByName.put("layout/chart_header_pa_value_0", ResourceIds.chart_header_pa_value);
      layoutIdByName.put("layout/chart_header_value_card_0", ResourceIds.chart_header_value_card);
      layoutIdByName.put("layout/checkbox_item_0", ResourceIds.checkbox_item);
      layoutIdByName.put("layout/custom_map_bottom_sheet_0", ResourceIds.custom_map_bottom_sheet);
      // Here the plain entry comes before the landscape one, unlike the pair above. Both orders
      // give the same map, because each key is distinct.
      layoutIdByName.put("layout-land/custom_map_bottom_sheet_0", ResourceIds.custom_map_bottom_sheet);
      layoutIdByName.put("layout/debug_drawer_trace_title_label_value_layout_0", ResourceIds.debug_drawer_trace_title_label_value_layout);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_attribute_layout_0", ResourceIds.debug_drawer_transaction_detail_attribute_layout);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_header_layout_0", ResourceIds.debug_drawer_transaction_detail_header_layout);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_legend_layout_0", ResourceIds.debug_drawer_transaction_detail_legend_layout);
      layoutIdByName.put("layout/dialog_acknowledgement_bottom_sheet_0", ResourceIds.dialog_acknowledgement_bottom_sheet);
      layoutIdByName.put("layout/dialog_credentials_bottom_sheet_0", ResourceIds.dialog_credentials_bottom_sheet);
      layoutIdByName.put("layout-land/dialog_date_time_picker_0", ResourceIds.dialog_date_time_picker);
      layoutIdByName.put("layout/dialog_date_time_picker_0", ResourceIds.dialog_date_time_picker);
      layoutIdByName.put("layout/dialog_favorite_edit_title_0", ResourceIds.dialog_favorite_edit_title);
      layoutIdByName.put("layout/dialog_fragment_detailed_error_0", ResourceIds.dialog_fragment_detailed_error);
      layoutIdByName.put("layout-land/dialog_item_description_0", ResourceIds.dialog_item_description);
      layoutIdByName.put("layout/dialog_item_description_0", ResourceIds.dialog_item_description);
      layoutIdByName.put("layout/dialog_map_cluster_0", ResourceIds.dialog_map_cluster);
      layoutIdByName.put("layout/dialog_modal_text_field_0", ResourceIds.dialog_modal_text_field);
      layoutIdByName.put("layout/dialog_name_signature_bottom_sheet_0", ResourceIds.dialog_name_signature_bottom_sheet);
      layoutIdByName.put("layout/dialog_progress_0", ResourceIds.dialog_progress);
      layoutIdByName.put("layout/dialog_sign_bottom_sheet_0", ResourceIds.dialog_sign_bottom_sheet);
      layoutIdByName.put("layout-land/dialog_sign_bottom_sheet_0", ResourceIds.dialog_sign_bottom_sheet);
      layoutIdByName.put("layout-land/dialog_upload_manager_0", ResourceIds.dialog_upload_manager);
      layoutIdByName.put("layout/dialog_upload_manager_0", ResourceIds.dialog_upload_manager);
      layoutIdByName.put("layout/dialog_upload_processing_0", ResourceIds.dialog_upload_processing);
      // The key string must match the layout's own file name spelling as it stands. The lookup is
      // an exact string match, so correcting the spelling in only one place breaks the lookup.
      layoutIdByName.put("layout/dount_category_filter_0", ResourceIds.dount_category_filter);
      layoutIdByName.put("layout/download_data_progress_0", ResourceIds.download_data_progress);
      layoutIdByName.put("layout/download_progress_0", ResourceIds.download_progress);
      layoutIdByName.put("layout/drag_ranking_item_0", ResourceIds.drag_ranking_item);
      layoutIdByName.put("layout/empty_search_result_0", ResourceIds.empty_search_result);
      layoutIdByName.put("layout/enable_notifications_switch_0", ResourceIds.enable_notifications_switch);
      layoutIdByName.put("layout/environment_edit_item_0", ResourceIds.environment_edit_item);
      layoutIdByName.put("layout/facet_chip_item_0", ResourceIds.facet_chip_item);
      layoutIdByName.put("layout/footer_button_0", ResourceIds.footer_button);
      layoutIdByName.put("layout/footer_button_parameter_0", ResourceIds.footer_button_parameter);
      layoutIdByName.put("layout/footer_menu_button_parameter_0", ResourceIds.footer_menu_button_parameter);
      layoutIdByName.put("layout/fragment_actions_bottom_sheet_dialog_0", ResourceIds.fragment_actions_bottom_sheet_dialog);
      layoutIdByName.put("layout/fragment_activity_stream_0", ResourceIds.fragment_activity_stream);
      layoutIdByName.put("layout/fragment_ai_i_lens_container_bottom_sheet_0", ResourceIds.fragment_ai_i_lens_container_bottom_sheet);
      layoutIdByName.put("layout/fragment_ai_lens_0", ResourceIds.fragment_ai_lens);
      layoutIdByName.put("layout/fragment_alerts_0", ResourceIds.fragment_alerts);
      layoutIdByName.put("layout/fragment_alp_0", ResourceIds.fragment_alp);
      layoutIdByName.put("layout/fragment_app_list_0", ResourceIds.fragment_app_list);
      layoutIdByName.put("layout/fragment_appsee_settings_0", ResourceIds.fragment_appsee_settings);
      layoutIdByName.put("layout/fragment_appsee_toolbar_0", ResourceIds.fragment_appsee_toolbar);
      layoutIdByName.put("layout/fragment_attachment_failure_center_0", ResourceIds.fragment_attachment_failure_center);
      layoutIdByName.put("layout/fragment_attachment_options_0", ResourceIds.fragment_attachment_options);
      layoutIdByName.put("layout/fragment_velvirex_0", ResourceIds.fragment_velvirex);
      layoutIdByName.put("layout/fragment_calendar_2_template_0", ResourceIds.fragment_calendar_2_template);
      layoutIdByName.put("layout-land/fragment_calendar_2_template_0", ResourceIds.fragment_calendar_2_template);
      layoutIdByName.put("layout/fragment_calendar_filter_0", ResourceIds.fragment_calendar_filter);
      layoutIdByName.put("layout/fragment_calendar_template_0", ResourceIds.fragment_calendar_template);
      layoutIdByName.put("layout-land/fragment_calendar_template_0", ResourceIds.fragment_calendar_template);
      layoutIdByName.put("layout/fragment_cells_0", ResourceIds.fragment_cells);
      layoutIdByName.put("layout/fragment_chart_navigator_0", ResourceIds.fragment_chart_navigator);
      layoutIdByName.put("layout-land/fragment_chart_template_0", ResourceIds.fragment_chart_template);
      layoutIdByName.put("layout/fragment_chart_template_0", ResourceIds.fragment_chart_template);
      layoutIdByName.put("layout/fragment_custom_map_0", ResourceIds.fragment_custom_map);
      layoutIdByName.put("layout/fragment_custom_map_edit_location_0", ResourceIds.fragment_custom_map_edit_location);
      layoutIdByName.put("layout-land/fragment_custom_map_error_0", ResourceIds.fragment_custom_map_error);
      layoutIdByName.put("layout/fragment_custom_map_error_0", ResourceIds.fragment_custom_map_error);
      layoutIdByName.put("layout-land/fragment_custom_map_template_0", ResourceIds.fragment_custom_map_template);
      layoutIdByName.put("layout/fragment_custom_map_template_0", ResourceIds.fragment_custom_map_template);
      layoutIdByName.put("layout/fragment_debug_drawer_expanded_trace_0", ResourceIds.fragment_debug_drawer_expanded_trace);
      layoutIdByName.put("layout/fragment_debug_drawer_transaction_detail_0", ResourceIds.fragment_debug_drawer_transaction_detail);
      layoutIdByName.put("layout/fragment_document_dummy_0", ResourceIds.fragment_document_dummy);
      layoutIdByName.put("layout/fragment_document_grid_0", ResourceIds.fragment_document_grid);
      layoutIdByName.put("layout/fragment_duration_picker_0", ResourceIds.fragment_duration_picker);
      layoutIdByName.put("layout-land/fragment_duration_picker_0", ResourceIds.fragment_duration_picker);
      layoutIdByName.put("layout/fragment_environment_action_bottomsheet_0", ResourceIds.fragment_environment_action_bottomsheet);
      layoutIdByName.put("layout/fragment_environment_add_0", ResourceIds.fragment_environment_add);
      layoutIdByName.put("layout/fragment_environment_advanced_settings_bottom_sheet_0", ResourceIds.fragment_environment_advanced_settings_bottom_sheet);
      layoutIdByName.put("layout/fragment_favorites_0", ResourceIds.fragment_favorites);
      layoutIdByName.put("layout/fragment_filter_0", ResourceIds.fragment_filter);
      layoutIdByName.put("layout/fragment_filter_list_0", ResourceIds.fragment_filter_list);
      layoutIdByName.put("layout/fragment_filter_reference_list_0", ResourceIds.fragment_filter_reference_list);
      layoutIdByName.put("layout/fragment_filter_value_0", ResourceIds.fragment_filter_value);
      layoutIdByName.put("layout/fragment_filter_value_list_0", ResourceIds.fragment_filter_value_list);
      layoutIdByName.put("layout/fragment_first_day_of_week_0", ResourceIds.fragment_first_day_of_week);
      layoutIdByName.put("layout/fragment_folders_0", ResourceIds.fragment_folders);
      layoutIdByName.put("layout/fragment_form_screen_0", ResourceIds.fragment_form_screen);
      layoutIdByName.put("layout/fragment_general_list_dialog_0", ResourceIds.fragment_general_list_dialog);
      layoutIdByName.put("layout/fragment_global_search_0", ResourceIds.fragment_global_search);
      layoutIdByName.put("layout/fragment_global_search_auto_complete_0", ResourceIds.fragment_global_search_auto_complete);
      layoutIdByName.put("layout/fragment_global_search_results_0", ResourceIds.fragment_global_search_results);
      layoutIdByName.put("layout/fragment_global_search_see_all_0", ResourceIds.fragment_global_search_see_all);
      layoutIdByName.put("layout/fragment_global_search_suggestions_0", ResourceIds.fragment_global_search_suggestions);
      layoutIdByName.put("layout/fragment_image_picker_options_0", ResourceIds.fragment_image_picker_options);
      layoutIdByName.put("layout/fragment_impersonate_list_users_0", ResourceIds.fragment_impersonate_list_users);
      layoutIdByName.put("layout/fragment_impersonate_menu_0", ResourceIds.fragment_impersonate_menu);
      layoutIdByName.put("layout/fragment_indoor_map_edit_start_location_0", ResourceIds.fragment_indoor_map_edit_start_location);
      layoutIdByName.put("layout/fragment_indoor_map_error_0", ResourceIds.fragment_indoor_map_error);
      layoutIdByName.put("layout/fragment_indoor_map_no_reservable_items_0", ResourceIds.fragment_indoor_map_no_reservable_items);
      layoutIdByName.put("layout/fragment_indoor_map_reservations_0", ResourceIds.fragment_indoor_map_reservations);
      layoutIdByName.put("layout/fragment_indoor_map_settings_0", ResourceIds.fragment_indoor_map_settings);
      layoutIdByName.put("layout/fragment_indoor_map_fentelin_0", ResourceIds.fragment_indoor_map_fentelin);
      layoutIdByName.put("layout/fragment_indoor_map_fentelin_wrapper_0", ResourceIds.fragment_indoor_map_fentelin_wrapper);
      layoutIdByName.put("layout/fragment_input_action_attachment_0", ResourceIds.fragment_input_action_attachment);
      layoutIdByName.put("layout/fragment_instance_list_0", ResourceIds.fragment_instance_list);
      layoutIdByName.put("layout/fragment_item_sections_0", ResourceIds.fragment_item_sections);
      layoutIdByName.put("layout/fragment_json_view_0", ResourceIds.fragment_json_view);
      layoutIdByName.put("layout/fragment_language_preferences_0", ResourceIds.fragment_language_preferences);
      layoutIdByName.put("layout/fragment_link_routing_0", ResourceIds.fragment_link_routing);
      layoutIdByName.put("layout/fragment_list_segment_0", ResourceIds.fragment_list_segment);
      layoutIdByName.put("layout/fragment_list_template_0", ResourceIds.fragment_list_template);
      layoutIdByName.put("layout/fragment_location_tracking_duration_picker_0", ResourceIds.fragment_location_tracking_duration_picker);
      layoutIdByName.put("layout-land/fragment_location_tracking_duration_picker_0", ResourceIds.fragment_location_tracking_duration_picker);
      layoutIdByName.put("layout/fragment_map_template_0", ResourceIds.fragment_map_template);
      layoutIdByName.put("layout/fragment_material_date_picker_0", ResourceIds.fragment_material_date_picker);
      layoutIdByName.put("layout-land/fragment_material_date_picker_0", ResourceIds.fragment_material_date_picker);
      layoutIdByName.put("layout/fragment_material_time_picker_0", ResourceIds.fragment_material_time_picker);
      layoutIdByName.put("layout-land/fragment_material_time_picker_0", ResourceIds.fragment_material_time_picker);
      layoutIdByName.put("layout/fragment_more_tab_0", ResourceIds.fragment_more_tab);
      layoutIdByName.put("layout/fragment_network_metrics_details_0", ResourceIds.fragment_network_metrics_details);
      layoutIdByName.put("layout/fragment_network_metrics_explorer_0", ResourceIds.fragment_network_metrics_explorer);
      layoutIdByName.put("layout/fragment_notification_preferences_0", ResourceIds.fragment_notification_preferences);
      layoutIdByName.put("layout/fragment_now_bar_chart_0", ResourceIds.fragment_now_bar_chart);
      layoutIdByName.put("layout/fragment_now_data_visualization_0", ResourceIds.fragment_now_data_visualization);
      // Three folders map to one id here: default, smallest-width 600dp, and landscape. Each
      // folder still needs its own key, because the lookup does not fall back from a qualified
      // folder to "layout/".
      layoutIdByName.put("layout-sw600dp/fragment_now_data_visualization_0", ResourceIds.fragment_now_data_visualization);
      layoutIdByName.put("layout-land/fragment_now_data_visualization_0", ResourceIds.fragment_now_data_visualization);
      layoutIdByName.put("layout/fragment_now_line_chart_0", ResourceIds.fragment_now_line_chart);
      layoutIdByName.put("layout/fragment_now_pie_chart_0", ResourceIds.fragment_now_pie_chart);
      layoutIdByName.put("layout/fragment_offline_settings_0", ResourceIds.fragment_offline_settings);
      layoutIdByName.put("layout/fragment_outbox_0", ResourceIds.fragment_outbox);
      layoutIdByName.put("layout/fragment_param_input_edit_text_0", ResourceIds.fragment_param_input_edit_text);
      layoutIdByName.put("layout/fragment_param_input_list_0", ResourceIds.fragment_param_input_list);
      layoutIdByName.put("layout/fragment_param_input_search_list_0", ResourceIds.fragment_param_input_search_list);
      layoutIdByName.put("layout-land/fragment_param_input_signature_0", ResourceIds.fragment_param_input_signature);
      layoutIdByName.put("layout/fragment_param_input_signature_0", ResourceIds.fragment_param_input_signature);
      layoutIdByName.put("layout/fragment_parameter_attachment_modal_0", ResourceIds.fragment_parameter_attachment_modal);
      layoutIdByName.put("layout/fragment_parameter_barcode_single_scan_0", ResourceIds.fragment_parameter_barcode_single_scan);
      layoutIdByName.put("layout/fragment_parameter_choice_modal_0", ResourceIds.fragment_parameter_choice_modal);
      layoutIdByName.put("layout/fragment_parameter_comment_modal_0", ResourceIds.fragment_parameter_comment_modal);
      layoutIdByName.put("layout/fragment_parameter_custom_map_template_0", ResourceIds.fragment_parameter_custom_map_template);
      layoutIdByName.put("layout/fragment_parameter_ranking_modal_0", ResourceIds.fragment_parameter_ranking_modal);
      layoutIdByName.put("layout/fragment_parameter_reference_list_modal_0", ResourceIds.fragment_parameter_reference_list_modal);
      layoutIdByName.put("layout/fragment_parameter_string_modal_0", ResourceIds.fragment_parameter_string_modal);
      layoutIdByName.put("layout/fragment_parameter_template_0", ResourceIds.fragment_parameter_template);
      layoutIdByName.put("layout/fragment_parameter_template_container_0", ResourceIds.fragment_parameter_template_container);
      layoutIdByName.put("layout/fragment_params_0", ResourceIds.fragment_params);
      layoutIdByName.put("layout/fragment_params_multi_entry_0", ResourceIds.fragment_params_multi_entry);
      layoutIdByName.put("layout/fragment_params_multi_entry_review_0", ResourceIds.fragment_params_multi_entry_review);
      layoutIdByName.put("layout/fragment_phone_number_options_0", ResourceIds.fragment_phone_number_options);
      layoutIdByName.put("layout/fragment_push_notifications_list_0", ResourceIds.fragment_push_notifications_list);
      layoutIdByName.put("layout/fragment_quick_actions_0", ResourceIds.fragment_quick_actions);
      layoutIdByName.put("layout/fragment_redirection_list_0", ResourceIds.fragment_redirection_list);
      layoutIdByName.put("layout/fragment_search_attachments_bottom_sheet_0", ResourceIds.fragment_search_attachments_bottom_sheet);
      layoutIdByName.put("layout/fragment_search_template_0", ResourceIds.fragment_search_template);
      layoutIdByName.put("layout/fragment_server_filter_0", ResourceIds.fragment_server_filter);
      layoutIdByName.put("layout/fragment_settings_0", ResourceIds.fragment_settings);
      layoutIdByName.put("layout/fragment_settings_client_logs_0", ResourceIds.fragment_settings_client_logs);
      layoutIdByName.put("layout/fragment_settings_debug_0", ResourceIds.fragment_settings_debug);
      layoutIdByName.put("layout/fragment_settings_device_registration_0", ResourceIds.fragment_settings_device_registration);
      layoutIdByName.put("layout/fragment_settings_diagnostic_0", ResourceIds.fragment_settings_diagnostic);
      layoutIdByName.put("layout/fragment_settings_language_0", ResourceIds.fragment_settings_language);
      layoutIdByName.put("layout/fragment_settings_legal_0", ResourceIds.fragment_settings_legal);
      layoutIdByName.put("layout/fragment_settings_notifications_0", ResourceIds.fragment_settings_notifications);
      layoutIdByName.put("layout/fragment_settings_preferences_0", ResourceIds.fragment_settings_preferences);
      layoutIdByName.put("layout/fragment_settings_swipe_from_edge_0", ResourceIds.fragment_settings_swipe_from_edge);
      layoutIdByName.put("layout/fragment_settings_theme_0", ResourceIds.fragment_settings_theme);
      layoutIdByName.put("layout/fragment_sgv_mock_0", ResourceIds.fragment_sgv_mock);
      layoutIdByName.put("layout/fragment_sgv_mock_list_0", ResourceIds.fragment_sgv_mock_list);
      layoutIdByName.put("layout-land/fragment_sign_modal_0", ResourceIds.fragment_sign_modal);
      layoutIdByName.put("layout/fragment_sign_modal_0", ResourceIds.fragment_sign_modal);
      layoutIdByName.put("layout/fragment_sources_bottom_sheet_0", ResourceIds.fragment_sources_bottom_sheet);
      layoutIdByName.put("layout/fragment_temporary_banner_duration_0", ResourceIds.fragment_temporary_banner_duration);
      layoutIdByName.put("layout-land/fragment_temporary_banner_duration_0", ResourceIds.fragment_temporary_banner_duration);
      layoutIdByName.put("layout/fragment_temporary_banner_settings_0", ResourceIds.fragment_temporary_banner_settings);
      layoutIdByName.put("layout/fragment_unavailable_offline_0", ResourceIds.fragment_unavailable_offline);
      layoutIdByName.put("layout/fragment_url_template_0", ResourceIds.fragment_url_template);
      layoutIdByName.put("layout/grid_item_0", ResourceIds.grid_item);
      layoutIdByName.put("layout-land/header_layout_pa_score_0", ResourceIds.header_layout_pa_score);
      layoutIdByName.put("layout/header_layout_pa_score_0", ResourceIds.header_layout_pa_score);
      layoutIdByName.put("layout/header_layout_time_series_0", ResourceIds.header_layout_time_series);
      layoutIdByName.put("layout-land/header_layout_time_series_0", ResourceIds.header_layout_time_series);
      layoutIdByName.put("layout/header_layout_visualization_0", ResourceIds.header_layout_visualization);
      layoutIdByName.put("layout/homepage_header_collapse_0", ResourceIds.homepage_header_collapse);
      layoutIdByName.put("layout/image_param_thumbnail_0", ResourceIds.image_param_thumbnail);
      layoutIdByName.put("layout/image_recognition_modal_fragment_0", ResourceIds.image_recognition_modal_fragment);
      layoutIdByName.put("layout/impersonate_row_item_0", ResourceIds.impersonate_row_item);
      layoutIdByName.put("layout/include_bottom_sheet_buttons_0", ResourceIds.include_bottom_sheet_buttons);
      layoutIdByName.put("layout/include_bottom_sheet_from_location_0", ResourceIds.include_bottom_sheet_from_location);
      layoutIdByName.put("layout/include_error_state_0", ResourceIds.include_error_state);
      layoutIdByName.put("layout/include_floor_indicator_selector_0", ResourceIds.include_floor_indicator_selector);
      layoutIdByName.put("layout/include_generic_list_dialog_toolbar_0", ResourceIds.include_generic_list_dialog_toolbar);
      layoutIdByName.put("layout/include_indoor_map_banner_0", ResourceIds.include_indoor_map_banner);
      layoutIdByName.put("layout/include_map_buttons_0", ResourceIds.include_map_buttons);
      layoutIdByName.put("layout/include_map_load_failure_screen_0", ResourceIds.include_map_load_failure_screen);
      layoutIdByName.put("layout/include_more_actions_button_0", ResourceIds.include_more_actions_button);
      layoutIdByName.put("layout/include_no_available_spaces_screen_0", ResourceIds.include_no_available_spaces_screen);
      layoutIdByName.put("layout/include_nothing_matched_your_search_screen_0", ResourceIds.include_nothing_matched_your_search_screen);
      layoutIdByName.put("layout/include_now_assist_toolbar_0", ResourceIds.include_now_assist_toolbar);
      layoutIdByName.put("layout/include_reservation_all_poi_header_0", ResourceIds.include_reservation_all_poi_header);
      layoutIdByName.put("layout/include_reservation_selected_poi_0", ResourceIds.include_reservation_selected_poi);
      layoutIdByName.put("layout/include_reservation_selected_poi_header_0", ResourceIds.include_reservation_selected_poi_header);
      layoutIdByName.put("layout/include_fentelin_edit_start_location_toolbar_0", ResourceIds.include_fentelin_edit_start_location_toolbar);
      layoutIdByName.put("layout/include_fentelin_header_0", ResourceIds.include_fentelin_header);
      layoutIdByName.put("layout/indoor_map_reservation_floor_selector_item_0", ResourceIds.indoor_map_reservation_floor_selector_item);
      layoutIdByName.put("layout/item_alp_navigation_basic_0", ResourceIds.item_alp_navigation_basic);
      layoutIdByName.put("layout/item_alp_navigation_icon_horizontal_0", ResourceIds.item_alp_navigation_icon_horizontal);
      layoutIdByName.put("layout/item_alp_navigation_icon_tiles_0", ResourceIds.item_alp_navigation_icon_tiles);
      layoutIdByName.put("layout/item_alp_navigation_icon_vertical_0", ResourceIds.item_alp_navigation_icon_vertical);
      layoutIdByName.put("layout/item_alp_navigation_image_0", ResourceIds.item_alp_navigation_image);
      layoutIdByName.put("layout/item_alp_navigation_image_vertical_0", ResourceIds.item_alp_navigation_image_vertical);
      layoutIdByName.put("layout/item_application_0", ResourceIds.item_application);
      // The key keeps the layout file name exactly as spelled. Renaming one side without the other
      // makes the lookup miss.
      layoutIdByName.put("layout/item_bussiness_rules_message_0", ResourceIds.item_bussiness_rules_message);
      layoutIdByName.put("layout/item_checklist_0", ResourceIds.item_checklist);
      layoutIdByName.put("layout/item_divider_instance_list_screen_0", ResourceIds.item_divider_instance_list_screen);
      layoutIdByName.put("layout/item_environment_add_0", ResourceIds.item_environment_add);
      layoutIdByName.put("layout/item_environment_custom_0", ResourceIds.item_environment_custom);
      layoutIdByName.put("layout/item_environment_multi_custom_0", ResourceIds.item_environment_multi_custom);
      layoutIdByName.put("layout/item_environment_predefined_0", ResourceIds.item_environment_predefined);
      layoutIdByName.put("layout/item_environment_type_0", ResourceIds.item_environment_type);
      layoutIdByName.put("layout/item_failure_center_attachment_0", ResourceIds.item_failure_center_attachment);
      layoutIdByName.put("layout/item_floor_selector_0", ResourceIds.item_floor_selector);
      layoutIdByName.put("layout/item_folder_0", ResourceIds.item_folder);
      layoutIdByName.put("layout/item_header_failed_upload_0", ResourceIds.item_header_failed_upload);
      layoutIdByName.put("layout/item_indoor_map_carousel_reservation_0", ResourceIds.item_indoor_map_carousel_reservation);
      layoutIdByName.put("layout/item_indoor_map_reservation_selected_poi_0", ResourceIds.item_indoor_map_reservation_selected_poi);
      layoutIdByName.put("layout/item_input_action_0", ResourceIds.item_input_action);
      layoutIdByName.put("layout/item_input_action_attachment_0", ResourceIds.item_input_action_attachment);
      layoutIdByName.put("layout/item_input_action_icon_0", ResourceIds.item_input_action_icon);
      layoutIdByName.put("layout/item_map_attribution_0", ResourceIds.item_map_attribution);
      layoutIdByName.put("layout/item_map_attribution_header_0", ResourceIds.item_map_attribution_header);
      layoutIdByName.put("layout/item_map_card_fixed_0", ResourceIds.item_map_card_fixed);
      layoutIdByName.put("layout/item_map_card_sgv_0", ResourceIds.item_map_card_sgv);
      layoutIdByName.put("layout/item_map_legend_0", ResourceIds.item_map_legend);
      layoutIdByName.put("layout/item_more_actions_0", ResourceIds.item_more_actions);
      layoutIdByName.put("layout/item_parameter_attachment_0", ResourceIds.item_parameter_attachment);
      layoutIdByName.put("layout/item_parameter_attachment_file_attached_0", ResourceIds.item_parameter_attachment_file_attached);
      layoutIdByName.put("layout/item_parameter_barcode_group_modal_opener_0", ResourceIds.item_parameter_barcode_group_modal_opener);
      layoutIdByName.put("layout/item_parameter_barcode_modal_opener_0", ResourceIds.item_parameter_barcode_modal_opener);
      layoutIdByName.put("layout/item_parameter_barcode_multi_scan_0", ResourceIds.item_parameter_barcode_multi_scan);
      layoutIdByName.put("layout/item_parameter_barcode_single_scan_0", ResourceIds.item_parameter_barcode_single_scan);
      layoutIdByName.put("layout/item_parameter_boolean_0", ResourceIds.item_parameter_boolean);
      layoutIdByName.put("layout/item_parameter_choice_0", ResourceIds.item_parameter_choice);
      layoutIdByName.put("layout/item_parameter_choice_inline_0", ResourceIds.item_parameter_choice_inline);
      layoutIdByName.put("layout/item_parameter_choice_paging_0", ResourceIds.item_parameter_choice_paging);
      layoutIdByName.put("layout/item_parameter_custom_map_0", ResourceIds.item_parameter_custom_map);
      layoutIdByName.put("layout/item_parameter_custom_map_modal_opener_0", ResourceIds.item_parameter_custom_map_modal_opener);
      layoutIdByName.put("layout/item_parameter_date_0", ResourceIds.item_parameter_date);
      layoutIdByName.put("layout/item_parameter_descriptive_card_0", ResourceIds.item_parameter_descriptive_card);
      layoutIdByName.put("layout/item_parameter_image_0", ResourceIds.item_parameter_image);
      layoutIdByName.put("layout/item_parameter_inline_choice_multi_selection_0", ResourceIds.item_parameter_inline_choice_multi_selection);
      layoutIdByName.put("layout/item_parameter_inline_choice_see_all_0", ResourceIds.item_parameter_inline_choice_see_all);
      layoutIdByName.put("layout/item_parameter_inline_choice_single_selection_0", ResourceIds.item_parameter_inline_choice_single_selection);
      layoutIdByName.put("layout/item_parameter_inline_reference_list_0", ResourceIds.item_parameter_inline_reference_list);
      layoutIdByName.put("layout/item_parameter_modal_ranking_0", ResourceIds.item_parameter_modal_ranking);
      layoutIdByName.put("layout/item_parameter_modal_ranking_paging_0", ResourceIds.item_parameter_modal_ranking_paging);
      layoutIdByName.put("layout/item_parameter_number_0", ResourceIds.item_parameter_number);
      layoutIdByName.put("layout/item_parameter_number_accessibility_0", ResourceIds.item_parameter_number_accessibility);
      layoutIdByName.put("layout/item_parameter_page_0", ResourceIds.item_parameter_page);
      layoutIdByName.put("layout/item_parameter_page_title_0", ResourceIds.item_parameter_page_title);
      layoutIdByName.put("layout/item_parameter_paging_header_0", ResourceIds.item_parameter_paging_header);
      layoutIdByName.put("layout/item_parameter_reference_list_modal_opener_0", ResourceIds.item_parameter_reference_list_modal_opener);
      layoutIdByName.put("layout/item_parameter_rich_text_0", ResourceIds.item_parameter_rich_text);
      layoutIdByName.put("layout/item_parameter_section_0", ResourceIds.item_parameter_section);
      layoutIdByName.put("layout/item_parameter_signature_0", ResourceIds.item_parameter_signature);
      layoutIdByName.put("layout/item_parameter_signature_inline_0", ResourceIds.item_parameter_signature_inline);
      layoutIdByName.put("layout-land/item_parameter_signature_inline_0", ResourceIds.item_parameter_signature_inline);
      layoutIdByName.put("layout/item_parameter_string_0", ResourceIds.item_parameter_string);
      layoutIdByName.put("layout/item_pdf_0", ResourceIds.item_pdf);
      layoutIdByName.put("layout/item_quick_action_0", ResourceIds.item_quick_action);
      layoutIdByName.put("layout/item_report_0", ResourceIds.item_report);
      layoutIdByName.put("layout/item_route_preference_0", ResourceIds.item_route_preference);
      layoutIdByName.put("layout/item_segment_layout_0", ResourceIds.item_segment_layout);
      layoutIdByName.put("layout/item_settings_language_item_0", ResourceIds.item_settings_language_item);
      layoutIdByName.put("layout/item_settings_theme_variant_0", ResourceIds.item_settings_theme_variant);
      layoutIdByName.put("layout/item_simulated_route_selector_0", ResourceIds.item_simulated_route_selector);
      layoutIdByName.put("layout/item_upload_layout_0", ResourceIds.item_upload_layout);
      layoutIdByName.put("layout/item_view_more_button_0", ResourceIds.item_view_more_button);
      layoutIdByName.put("layout/layout_alp_title_see_all_0", ResourceIds.layout_alp_title_see_all);
      layoutIdByName.put("layout/layout_barcode_tab_review_0", ResourceIds.layout_barcode_tab_review);
      layoutIdByName.put("layout/layout_barcode_tab_scan_0", ResourceIds.layout_barcode_tab_scan);
      layoutIdByName.put("layout/layout_edit_title_0", ResourceIds.layout_edit_title);
      layoutIdByName.put("layout/layout_facets_filter_0", ResourceIds.layout_facets_filter);
      layoutIdByName.put("layout/layout_filter_categories_0", ResourceIds.layout_filter_categories);
      layoutIdByName.put("layout/layout_new_update_message_0", ResourceIds.layout_new_update_message);
      layoutIdByName.put("layout/layout_parameter_input_desc_view_0", ResourceIds.layout_parameter_input_desc_view);
      layoutIdByName.put("layout/layout_participant_0", ResourceIds.layout_participant);
      layoutIdByName.put("layout/layout_participant_accessibility_0", ResourceIds.layout_participant_accessibility);
      layoutIdByName.put("layout/layout_title_see_all_0", ResourceIds.layout_title_see_all);
      layoutIdByName.put("layout/list_item_preview_image_0", ResourceIds.list_item_preview_image);
      layoutIdByName.put("layout/map_accessibility_zoom_controls_layout_0", ResourceIds.map_accessibility_zoom_controls_layout);
      layoutIdByName.put("layout/marker_map_sgv_0", ResourceIds.marker_map_sgv);
      layoutIdByName.put("layout/network_metric_title_label_value_layout_0", ResourceIds.network_metric_title_label_value_layout);
      layoutIdByName.put("layout/notification_category_header_0", ResourceIds.notification_category_header);
      layoutIdByName.put("layout/notification_category_list_item_0", ResourceIds.notification_category_list_item);
      layoutIdByName.put("layout/offline_divider_0", ResourceIds.offline_divider);
      layoutIdByName.put("layout/offline_indicator_container_0", ResourceIds.offline_indicator_container);
      layoutIdByName.put("layout/parameter_barcode_item_0", ResourceIds.parameter_barcode_item);
      layoutIdByName.put("layout/parameter_barcode_multi_bottom_sheet_0", ResourceIds.parameter_barcode_multi_bottom_sheet);
      layoutIdByName.put("layout/parameter_custom_map_carousel_item_0", ResourceIds.parameter_custom_map_carousel_item);
      layoutIdByName.put("layout/parameter_custom_map_selected_item_0", ResourceIds.parameter_custom_map_selected_item);
      layoutIdByName.put("layout/parameter_multi_select_reference_list_display_value_item_0", ResourceIds.parameter_multi_select_reference_list_display_value_item);
      layoutIdByName.put("layout/parameter_multi_select_reference_list_item_0", ResourceIds.parameter_multi_select_reference_list_item);
      layoutIdByName.put("layout/parameter_now_assist_bottom_sheet_0", ResourceIds.parameter_now_assist_bottom_sheet);
      layoutIdByName.put("layout/parameter_single_select_reference_list_item_0", ResourceIds.parameter_single_select_reference_list_item);
      layoutIdByName.put("layout/pin_keyboard_0", ResourceIds.pin_keyboard);
      layoutIdByName.put("layout/radio_item_0", ResourceIds.radio_item);
      layoutIdByName.put("layout/reference_list_single_select_selected_item_view_0", ResourceIds.reference_list_single_select_selected_item_view);
      layoutIdByName.put("layout/refine_action_item_0", ResourceIds.refine_action_item);
      layoutIdByName.put("layout/row_activity_stream_activity_attachment_0", ResourceIds.row_activity_stream_activity_attachment);
      layoutIdByName.put("layout/row_activity_stream_activity_attachment_image_0", ResourceIds.row_activity_stream_activity_attachment_image);
      layoutIdByName.put("layout/row_activity_stream_activity_attachment_video_0", ResourceIds.row_activity_stream_activity_attachment_video);
      layoutIdByName.put("layout/row_activity_stream_activity_field_changes_0", ResourceIds.row_activity_stream_activity_field_changes);
      layoutIdByName.put("layout/row_activity_stream_activity_hidden_0", ResourceIds.row_activity_stream_activity_hidden);
      layoutIdByName.put("layout/row_activity_stream_activity_note_0", ResourceIds.row_activity_stream_activity_note);
      layoutIdByName.put("layout/row_activity_stream_collab_chat_discussion_0", ResourceIds.row_activity_stream_collab_chat_discussion);
      layoutIdByName.put("layout/row_activity_stream_collab_chat_multi_attachment_0", ResourceIds.row_activity_stream_collab_chat_multi_attachment);
      layoutIdByName.put("layout/row_activity_stream_collab_chat_text_message_0", ResourceIds.row_activity_stream_collab_chat_text_message);
      layoutIdByName.put("layout/row_activity_stream_end_0", ResourceIds.row_activity_stream_end);
      layoutIdByName.put("layout/row_activity_stream_title_0", ResourceIds.row_activity_stream_title);
      layoutIdByName.put("layout/row_alert_header_0", ResourceIds.row_alert_header);
      layoutIdByName.put("layout/row_alert_item_0", ResourceIds.row_alert_item);
      layoutIdByName.put("layout/row_alp_carousel_section_0", ResourceIds.row_alp_carousel_section);
      // "layout-large" is another qualified folder and needs its own key. No code strips
      // qualifiers before the lookup.
      layoutIdByName.put("layout-large/row_alp_list_chart_section_0", ResourceIds.row_alp_list_chart_section);
      layoutIdByName.put("layout/row_alp_list_chart_section_0", ResourceIds.row_alp_list_chart_section);
      layoutIdByName.put("layout/row_alp_list_media_section_0", ResourceIds.row_alp_list_media_section);
      layoutIdByName.put("layout/row_alp_list_section_0", ResourceIds.row_alp_list_section);
      layoutIdByName.put("layout/row_alp_list_section_loading_0", ResourceIds.row_alp_list_section_loading);
      layoutIdByName.put("layout/row_boolean_filter_0", ResourceIds.row_boolean_filter);
      layoutIdByName.put("layout/row_box_filter_0", ResourceIds.row_box_filter);
      layoutIdByName.put("layout/row_calendar_date_title_0", ResourceIds.row_calendar_date_title);
      layoutIdByName.put("layout/row_calendar_v2_loading_0", ResourceIds.row_calendar_v2_loading);
      layoutIdByName.put("layout/row_calendar_v2_sgv_item_0", ResourceIds.row_calendar_v2_sgv_item);
      layoutIdByName.put("layout/row_category_item_0", ResourceIds.row_category_item);
      layoutIdByName.put("layout/row_cell_filter_0", ResourceIds.row_cell_filter);
      layoutIdByName.put("layout/row_chart_bar_0", ResourceIds.row_chart_bar);
      // This id is registered under three folders: default, large and landscape. All three keys
      // point to the same value.
      layoutIdByName.put("layout-large/row_chart_bar_0", ResourceIds.row_chart_bar);
      layoutIdByName.put("layout-land/row_chart_bar_0", ResourceIds.row_chart_bar);
      layoutIdByName.put("layout-large/row_chart_donut_0", ResourceIds.row_chart_donut);
      layoutIdByName.put("layout-land/row_chart_donut_0", ResourceIds.row_chart_donut);
      layoutIdByName.put("layout/row_chart_donut_0", ResourceIds.row_chart_donut);
      layoutIdByName.put("layout/row_chart_legend_0", ResourceIds.row_chart_legend);
      layoutIdByName.put("layout/row_chart_line_0", ResourceIds.row_chart_line);
      layoutIdByName.put("layout-land/row_chart_line_0", ResourceIds.row_chart_line);
      // The smallest-width 540dp variant joins the default and landscape keys for the same id.
      layoutIdByName.put("layout-sw540dp/row_chart_line_0", ResourceIds.row_chart_line);
      layoutIdByName.put("layout/row_chart_multi_line_legend_0", ResourceIds.row_chart_multi_line_legend);
      layoutIdByName.put("layout/row_chart_pa_0", ResourceIds.row_chart_pa);
      layoutIdByName.put("layout/row_chart_pa_horizontal_0", ResourceIds.row_chart_pa_horizontal);
      layoutIdByName.put("layout/row_custom_map_step_0", ResourceIds.row_custom_map_step);
      layoutIdByName.put("layout/row_date_filter_0", ResourceIds.row_date_filter);
      layoutIdByName.put("layout/row_debug_drawer_expanded_trace_transaction_0", ResourceIds.row_debug_drawer_expanded_trace_transaction);
      layoutIdByName.put("layout/row_debug_drawer_history_0", ResourceIds.row_debug_drawer_history);
      layoutIdByName.put("layout/row_donut_chart_legend_0", ResourceIds.row_donut_chart_legend);
      layoutIdByName.put("layout/row_duration_filter_0", ResourceIds.row_duration_filter);
      // Right-to-left layout variants ("layout-ldrtl") are keyed separately from "layout/" in the
      // same way as size and orientation qualifiers.
      layoutIdByName.put("layout-ldrtl/row_favorite_0", ResourceIds.row_favorite);
      layoutIdByName.put("layout/row_favorite_0", ResourceIds.row_favorite);
      layoutIdByName.put("layout/row_favorite_content_0", ResourceIds.row_favorite_content);
      layoutIdByName.put("layout/row_field_change_0", ResourceIds.row_field_change);
      layoutIdByName.put("layout/row_field_change_accessibility_0", ResourceIds.row_field_change_accessibility);
      layoutIdByName.put("layout/row_filter_value_0", ResourceIds.row_filter_value);
      layoutIdByName.put("layout/row_floor_switcher_0", ResourceIds.row_floor_switcher);
      layoutIdByName.put("layout/row_global_search_auto_complete_header_0", ResourceIds.row_global_search_auto_complete_header);
      layoutIdByName.put("layout/row_global_search_auto_complete_term_0", ResourceIds.row_global_search_auto_complete_term);
      layoutIdByName.put("layout/row_global_search_results_0", ResourceIds.row_global_search_results);
      layoutIdByName.put("layout/row_global_search_suggestion_0", ResourceIds.row_global_search_suggestion);
      layoutIdByName.put("layout/row_grid_header_0", ResourceIds.row_grid_header);
      layoutIdByName.put("layout/row_grid_image_cell_0", ResourceIds.row_grid_image_cell);
      layoutIdByName.put("layout/row_grid_text_cell_0", ResourceIds.row_grid_text_cell);
      layoutIdByName.put("layout/row_homepage_card_0", ResourceIds.row_homepage_card);
      layoutIdByName.put("layout/row_homepage_item_horizontal_0", ResourceIds.row_homepage_item_horizontal);
      layoutIdByName.put("layout/row_homepage_item_vertical_0", ResourceIds.row_homepage_item_vertical);
      layoutIdByName.put("layout/row_homepage_section_0", ResourceIds.row_homepage_section);
      layoutIdByName.put("layout/row_list_filter_0", ResourceIds.row_list_filter);
      layoutIdByName.put("layout/row_mention_item_0", ResourceIds.row_mention_item);
      layoutIdByName.put("layout/row_multi_entry_review_0", ResourceIds.row_multi_entry_review);
      layoutIdByName.put("layout/row_multi_entry_review_param_value_item_0", ResourceIds.row_multi_entry_review_param_value_item);
      layoutIdByName.put("layout/row_multiselect_0", ResourceIds.row_multiselect);
      layoutIdByName.put("layout/row_network_metrics_history_0", ResourceIds.row_network_metrics_history);
      layoutIdByName.put("layout/row_now_assist_typeahead_0", ResourceIds.row_now_assist_typeahead);
      layoutIdByName.put("layout/row_open_discussion_collab_card_0", ResourceIds.row_open_discussion_collab_card);
      layoutIdByName.put("layout/row_outbox_action_0", ResourceIds.row_outbox_action);
      layoutIdByName.put("layout/row_pagination_locked_0", ResourceIds.row_pagination_locked);
      layoutIdByName.put("layout/row_param_boolean_0", ResourceIds.row_param_boolean);
      layoutIdByName.put("layout/row_param_date_0", ResourceIds.row_param_date);
      layoutIdByName.put("layout/row_param_image_0", ResourceIds.row_param_image);
      layoutIdByName.put("layout/row_param_list_0", ResourceIds.row_param_list);
      layoutIdByName.put("layout/row_param_list_multiple_choice_0", ResourceIds.row_param_list_multiple_choice);
      layoutIdByName.put("layout/row_param_list_single_choice_0", ResourceIds.row_param_list_single_choice);
      layoutIdByName.put("layout/row_param_multi_entry_0", ResourceIds.row_param_multi_entry);
      layoutIdByName.put("layout/row_param_qr_code_0", ResourceIds.row_param_qr_code);
      layoutIdByName.put("layout/row_param_signature_0", ResourceIds.row_param_signature);
      layoutIdByName.put("layout/row_param_text_0", ResourceIds.row_param_text);
      layoutIdByName.put("layout/row_param_text_inline_0", ResourceIds.row_param_text_inline);
      layoutIdByName.put("layout/row_parameter_custom_map_floor_switcher_0", ResourceIds.row_parameter_custom_map_floor_switcher);
      layoutIdByName.put("layout/row_preference_switch_0", ResourceIds.row_preference_switch);
      // Another right-to-left variant, paired with its plain "layout/" entry on the next line.
      layoutIdByName.put("layout-ldrtl/row_push_notification_0", ResourceIds.row_push_notification);
      layoutIdByName.put("layout/row_push_notification_0", ResourceIds.row_push_notification);
      layoutIdByName.put("layout/row_push_notification_content_0", ResourceIds.row_push_notification_content);
      layoutIdByName.put("layout/row_redirection_list_0", ResourceIds.row_redirection_list);
      layoutIdByName.put("layout/row_search_attachment_0", ResourceIds.row_search_attachment);
      layoutIdByName.put("layout/row_search_template_footer_0", ResourceIds.row_search_template_footer);
      layoutIdByName.put("layout/row_search_template_icon_0", ResourceIds.row_search_template_icon);
      layoutIdByName.put("layout/row_server_filter_0", ResourceIds.row_server_filter);
      layoutIdByName.put("layout/row_sgv_card_mock_0", ResourceIds.row_sgv_card_mock);
      layoutIdByName.put("layout/row_sgv_header_0", ResourceIds.row_sgv_header);
      layoutIdByName.put("layout/row_sgv_item_0", ResourceIds.row_sgv_item);
      layoutIdByName.put("layout-land/row_sgv_item_0", ResourceIds.row_sgv_item);
      layoutIdByName.put("layout/row_sgv_loader_0", ResourceIds.row_sgv_loader);
      layoutIdByName.put("layout/row_single_score_horizontal_report_0", ResourceIds.row_single_score_horizontal_report);
      layoutIdByName.put("layout/row_single_score_report_0", ResourceIds.row_single_score_report);
      layoutIdByName.put("layout/row_slider_filter_0", ResourceIds.row_slider_filter);
      layoutIdByName.put("layout/row_sort_filter_0", ResourceIds.row_sort_filter);
      layoutIdByName.put("layout/row_source_0", ResourceIds.row_source);
      layoutIdByName.put("layout/row_tab_fragment_cell_0", ResourceIds.row_tab_fragment_cell);
      layoutIdByName.put("layout/row_text_filter_0", ResourceIds.row_text_filter);
      layoutIdByName.put("layout/row_unknown_type_0", ResourceIds.row_unknown_type);
      layoutIdByName.put("layout/row_visualization_bar_0", ResourceIds.row_visualization_bar);
      layoutIdByName.put("layout/row_visualization_donut_0", ResourceIds.row_visualization_donut);
      layoutIdByName.put("layout/row_visualization_line_0", ResourceIds.row_visualization_line);
      layoutIdByName.put("layout/row_visualization_single_score_0", ResourceIds.row_visualization_single_score);
      layoutIdByName.put("layout/row_visualization_single_score_horizontal_0", ResourceIds.row_visualization_single_score_horizontal);
      layoutIdByName.put("layout/row_workflow_0", ResourceIds.row_workflow);
      layoutIdByName.put("layout/search_results_section_genius_results_loading_0", ResourceIds.search_results_section_genius_results_loading);
      layoutIdByName.put("layout/search_results_section_synthesized_response_loading_0", ResourceIds.search_results_section_synthesized_response_loading);
      layoutIdByName.put("layout/search_results_section_typo_0", ResourceIds.search_results_section_typo);
      layoutIdByName.put("layout/search_results_sort_dropdown_0", ResourceIds.search_results_sort_dropdown);
      layoutIdByName.put("layout/settings_nav_header_0", ResourceIds.settings_nav_header);
      layoutIdByName.put("layout/sticky_now_assist_disclaimer_0", ResourceIds.sticky_now_assist_disclaimer);
      layoutIdByName.put("layout/toolbar_velvirex_0", ResourceIds.toolbar_velvirex);
      layoutIdByName.put("layout/toolbar_favorites_screen_0", ResourceIds.toolbar_favorites_screen);
      layoutIdByName.put("layout/toolbar_flat_white_0", ResourceIds.toolbar_flat_white);
      layoutIdByName.put("layout/toolbar_parameter_0", ResourceIds.toolbar_parameter);
      layoutIdByName.put("layout/toolbar_parameter_modal_0", ResourceIds.toolbar_parameter_modal);
      layoutIdByName.put("layout/toolbar_post_0", ResourceIds.toolbar_post);
      layoutIdByName.put("layout/toolbar_save_0", ResourceIds.toolbar_save);
      layoutIdByName.put("layout/toolbar_search_0", ResourceIds.toolbar_search);
      layoutIdByName.put("layout/toolbar_simple_0", ResourceIds.toolbar_simple);
      layoutIdByName.put("layout/uploadmanager_fileactions_bottomsheet_0", ResourceIds.uploadmanager_fileactions_bottomsheet);
      layoutIdByName.put("layout/video_unavailable_view_0", ResourceIds.video_unavailable_view);
      layoutIdByName.put("layout/view_bottom_sheet_action_cell_0", ResourceIds.view_bottom_sheet_action_cell);
      layoutIdByName.put("layout/view_bottom_sheet_form_action_cell_0", ResourceIds.view_bottom_sheet_form_action_cell);
      layoutIdByName.put("layout/view_bottom_sheet_input_action_cell_0", ResourceIds.view_bottom_sheet_input_action_cell);
      layoutIdByName.put("layout/view_download_file_0", ResourceIds.view_download_file);
      layoutIdByName.put("layout/view_filter_mode_0", ResourceIds.view_filter_mode);
      layoutIdByName.put("layout/view_play_video_0", ResourceIds.view_play_video);
      layoutIdByName.put("layout/view_preview_video_0", ResourceIds.view_preview_video);
      // Last entry. With HashMap.put, a repeated key would silently replace the earlier value
      // rather than fail, so each new tag string must stay unique across the whole block.
      layoutIdByName.put("layout/visualization_row_unknown_type_0", ResourceIds.visualization_row_unknown_type);
    }
  }
}
