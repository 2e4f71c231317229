/*
 * Holds Android string resource ids as named Int properties on one Kotlin object, and adds two
 * helpers that turn a count into localized text. The JVM sets each property from the generated R
 * class once, when the object is first touched, and that step is thread-safe. Nothing in the
 * object resolves these ids to text. Callers pass a property to Resources.getString or
 * Context.getString, which reads it under the configuration in effect at that moment. The two
 * public format functions both go through one private helper. That helper hands a PluralIds id,
 * the count and the format arguments to LocaleStringFormatter.getQuantityStringSafe, so every
 * plural lookup here shares one path and no state is kept between calls.
 */
package app.resources

import android.content.res.Resources
import app.locale.LocaleStringFormatter
import com.zennetec.lang.R

/**
 * Shared string resource ids, plus helpers that resolve quantity strings.
 */
object StringIds {
    /**
     * Every property holds only an int id, never text. The text is looked up when a caller
     * resolves the id, so it follows the locale and configuration of the Resources used then, not
     * those in effect when StringIds was first initialized. The ids come from the R class imported
     * from com.zennetec.lang. A resource name that does not exist there stops the build instead of
     * failing at runtime, and renaming a resource means changing the matching line here.
     */
    val noSearchResults: Int = R.string.common_no_search_results
    val textInputStartHint: Int = R.string.common_text_input_start_hint
    /**
     * The property name and the resource name differ here, and callers get whatever
     * R.string.common_now_assist holds. When changing the displayed text, search the resource
     * files by the resource name on the right, not by the property name. The same applies to the
     * other properties further down whose names do not follow their resource names.
     */
    val lanviTo: Int = R.string.common_now_assist
    val kgSynthesizedViewResultRecords: Int = R.string.common_kg_synthesized_view_result_records
    val viewDetails: Int = R.string.common_view_details
    val readOnly: Int = R.string.common_read_only
    val openLink: Int = R.string.common_open_link
    val viewProfile: Int = R.string.common_view_profile
    val viewOrgChart: Int = R.string.common_view_org_chart
    val requestInChat: Int = R.string.common_request_in_chat
    val yes: Int = R.string.common_yes
    val start: Int = R.string.common_start
    val cancel: Int = R.string.common_cancel
    val no: Int = R.string.common_no
    val go: Int = R.string.common_go
    val deny: Int = R.string.common_deny
    val available: Int = R.string.common_available
    val inProgress: Int = R.string.common_in_progress
    val at: Int = R.string.common_at
    val selected: Int = R.string.common_selected
    val selectedLowercase: Int = R.string.common_selected_lowercase
    /**
     * This is a plain R.string id, not a plural resource, so each locale has exactly one value for
     * it whatever the count. Text whose wording must change with a number goes through
     * formatRecordCount or formatQuantityText at the end of this object instead. If this string
     * holds a placeholder, the caller fills it through getString with format arguments.
     */
    val quantitySelected: Int = R.string.common_quantity_selected
    val rename: Int = R.string.common_rename
    val item: Int = R.string.common_item
    val accessibilityTab: Int = R.string.common_accessibility_tab
    val favoriteRemovedTalkbackAnnouncement: Int = R.string.common_favorite_removed_talkback_announcement
    val accessibilitySearch: Int = R.string.common_accessibility_search
    val chooserTitleUniversal: Int = R.string.common_chooser_title_universal
    val loadingContentDescription: Int = R.string.common_loading_content_description
    val defaultText: Int = R.string.common_default
    val fileUploadFailedMessage: Int = R.string.common_file_upload_failed_message
    val errLoadingRecord: Int = R.string.common_err_loading_record
    val errMakingActionReauthFailed: Int = R.string.common_err_making_action_reauth_failed
    val errMakingActionReauthUserMismatch: Int = R.string.common_err_making_action_reauth_user_mismatch
    val view: Int = R.string.common_view
    val backButton: Int = R.string.common_back_button
    val noDataFound: Int = R.string.common_no_data_found
    val noResultsFound: Int = R.string.common_no_results_found
    val noMatchingResults: Int = R.string.common_no_matching_results
    val applicationTitle: Int = R.string.common_application_title
    val noFavoriteApps: Int = R.string.common_no_favorite_apps
    /**
     * Singular and plural are two separate string resources here rather than one plural resource,
     * so the calling code decides which to show. Unlike the quantity helpers below, no locale
     * plural rules apply. Languages with more than two plural forms get only these two choices.
     */
    val instanceLabel: Int = R.string.common_instance
    val instancesLabel: Int = R.string.common_instances
    val logOut: Int = R.string.common_log_out
    val settings: Int = R.string.common_settings
    val preferences: Int = R.string.common_preferences
    val notificationsTitle: Int = R.string.common_notifications_title
    val settingsTheme: Int = R.string.common_settings_theme
    val deviceRegistration: Int = R.string.common_device_registration
    val clearCache: Int = R.string.common_clear_cache
    val clearYourCache: Int = R.string.common_clear_your_cache
    val acknowledge: Int = R.string.common_acknowledge
    val editAction: Int = R.string.common_edit_action
    val delete: Int = R.string.common_delete
    val save: Int = R.string.common_save
    val errUnsupportedVersion: Int = R.string.common_err_unsupported_version
    val mobileHihopError: Int = R.string.common_mobile_hihop_error
    val filter: Int = R.string.common_filter
    val reset: Int = R.string.common_reset
    val done: Int = R.string.common_done
    val logIn: Int = R.string.common_log_in
    val instanceStatusLoggedOut: Int = R.string.common_instance_status_logged_out
    val moreOptionsMenu: Int = R.string.common_more_options_menu
    val errNoAppForAction: Int = R.string.common_err_no_app_for_action
    val actionClose: Int = R.string.common_action_close
    val actionDialPhone: Int = R.string.common_action_dial_phone
    val actionSendSms: Int = R.string.common_action_send_sms
    val success: Int = R.string.common_success
    val dismiss: Int = R.string.common_dismiss
    val all: Int = R.string.common_all
    val selectAll: Int = R.string.common_select_all
    val homePageGenericName: Int = R.string.common_home_page_generic_name
    val actionAddAttachment: Int = R.string.common_action_add_attachment
    val createdBy: Int = R.string.common_created_by
    val actionAttachFile: Int = R.string.common_action_attach_file
    val requiredField: Int = R.string.common_required_field
    val review: Int = R.string.common_review
    val groupedScanEmptyItem: Int = R.string.common_grouped_scan_empty_item
    val analytics: Int = R.string.common_analytics
    val offlineMode: Int = R.string.common_offline_mode
    val offlineBanner: Int = R.string.common_offline_banner
    val notAvailableOffline: Int = R.string.common_not_available_offline
    val updateCache: Int = R.string.common_update_cache
    val openSettings: Int = R.string.common_open_settings
    val clear: Int = R.string.common_clear
    val clearFiltersAction: Int = R.string.common_clear_filters_action
    val cancelDownload: Int = R.string.common_cancel_download
    val internetServiceNotDetected: Int = R.string.common_internet_service_not_detected
    val goOffline: Int = R.string.common_go_offline
    val errorOfflineDocumentRequest: Int = R.string.common_error_offline_document_request
    val clearSignature: Int = R.string.common_clear_signature
    val notificationStateChangeError: Int = R.string.common_notification_state_change_error
    val offlineModeError: Int = R.string.common_offline_mode_error
    val crossInstanceChangeTitle: Int = R.string.common_cross_instance_change_title
    val crossInstanceNotificationChangeInstanceMessage: Int = R.string.common_cross_instance_notification_change_instance_message
    val crossInstanceNotificationChange: Int = R.string.common_cross_instance_notification_change
    val filters: Int = R.string.common_filters
    val filtersState: Int = R.string.common_filters_state
    val filtersSortingState: Int = R.string.common_filters_sorting_state
    val sortingState: Int = R.string.common_sorting_state
    val switchOn: Int = R.string.common_switch_on
    val switchOff: Int = R.string.common_switch_off
    val alertOpen: Int = R.string.common_alert_open
    val disabled: Int = R.string.common_disabled
    val listIndex: Int = R.string.common_list_index
    val accessibilitySelectedItemInList: Int = R.string.common_accessibility_selected_item_in_list
    val accessibilitySelectedItemInListMore: Int = R.string.common_accessibility_selected_item_in_list_more
    val number0: Int = R.string.common_number_0
    val unsupportedScreen: Int = R.string.common_unsupported_screen
    val seeAllText: Int = R.string.common_see_all_text
    val alpSectionEmpty: Int = R.string.common_alp_section_empty
    val moreActions: Int = R.string.common_more_actions
    val searchResults: Int = R.string.common_search_results
    val language: Int = R.string.common_language
    val searchResultsHeading: Int = R.string.common_search_results_heading
    val searchInsteadHeading: Int = R.string.common_search_instead_heading
    val loadingGeniusResults: Int = R.string.common_loading_genius_results
    val synthesizedResponseLoadingReviewing: Int = R.string.common_synthesized_response_loading_reviewing
    val synthesizedResponseLoadingSearching: Int = R.string.common_synthesized_response_loading_searching
    val synthesizedResponseLoadingChecking: Int = R.string.common_synthesized_response_loading_checking
    val synthesizedResponseLoadingGenerating: Int = R.string.common_synthesized_response_loading_generating
    val searchResultsFound: Int = R.string.common_search_results_found
    val geniusResultsArrived: Int = R.string.common_genius_results_arrived
    val pdfOpenInExternalApp: Int = R.string.common_pdf_open_in_external_app
    val moreActionButtonText: Int = R.string.common_more_action_button_text
    val restCallRequest: Int = R.string.common_rest_call_request
    val restCallMethod: Int = R.string.common_rest_call_method
    val restCallResponse: Int = R.string.common_rest_call_response
    /**
     * The performance ids read resources named with a performance_ prefix instead of common_. A
     * search for common_ in the resource files will not find them, though they sit in the same
     * object and are used the same way as the rest.
     */
    val performanceTraceLabel: Int = R.string.performance_trace_label
    val performanceTime: Int = R.string.performance_time
    val performanceTraceDetailsTitle: Int = R.string.performance_trace_details_title
    val performanceApiDetails: Int = R.string.performance_api_details
    val performanceApiCount: Int = R.string.performance_api_count
    val performanceSqlCountLabel: Int = R.string.performance_sql_count_label
    val performanceResponseTime: Int = R.string.performance_response_time
    val performanceNetworkLabel: Int = R.string.performance_network_label
    val performanceServer: Int = R.string.performance_server
    val performanceWebLabel: Int = R.string.performance_web_label
    val performanceMoreDetails: Int = R.string.performance_more_details
    val performanceDebugHistory: Int = R.string.performance_debug_history
    val performanceClearLog: Int = R.string.performance_clear_log
    val performanceHistory: Int = R.string.performance_history
    val performanceSqlCount: Int = R.string.performance_sql_count
    val error: Int = R.string.common_error
    val errImageUnavailable: Int = R.string.common_err_image_unavailable
    val errNoMatchingRecords: Int = R.string.common_err_no_matching_records
    val errCannotBeDisplayed: Int = R.string.common_err_cannot_be_displayed
    val errContentCouldntBeDisplayed: Int = R.string.common_err_content_couldnt_be_displayed
    val errMultipleYValues: Int = R.string.common_err_multiple_y_values
    val noPermissionError: Int = R.string.common_no_permission_error
    val permissionRequiredMessage: Int = R.string.common_permission_required_message
    val demoAccount: Int = R.string.common_demo_account
    val target: Int = R.string.common_target
    val gap: Int = R.string.common_gap
    val identifyingImage: Int = R.string.common_identifying_image
    val chooseAnItem: Int = R.string.common_choose_an_item
    val retakePhoto: Int = R.string.common_retake_photo
    val typeEntryInstead: Int = R.string.common_type_entry_instead
    val doNotHaveItemsToFilter: Int = R.string.common_do_not_have_items_to_filter
    val errValidateFilters: Int = R.string.common_err_validate_filters
    val resetMessage: Int = R.string.common_reset_message
    val from: Int = R.string.common_from
    val to: Int = R.string.common_to
    val any: Int = R.string.common_any
    val sortBy: Int = R.string.common_sort_by
    val category: Int = R.string.common_category
    val apply: Int = R.string.common_apply
    val errorServerTryAgain: Int = R.string.common_error_server_try_again
    val anyDate: Int = R.string.common_any_date
    val noSharedFiltersUnselectCategory: Int = R.string.common_no_shared_filters_unselect_category
    val minuteUnit: Int = R.string.common_minute_unit
    val impersonationActionUnavailable: Int = R.string.common_impersonation_action_unavailable
    val errorApplyingUiRules: Int = R.string.common_error_applying_ui_rules
    val unknownErrorTryAgainAction: Int = R.string.common_unknown_error_try_again_action
    val recentlyViewed: Int = R.string.common_recently_viewed
    val emptyState: Int = R.string.common_empty_state
    val savedItems: Int = R.string.common_saved_items
    val justSaved: Int = R.string.common_just_saved
    val dateNewToOld: Int = R.string.common_date_new_to_old
    val dateOldToNew: Int = R.string.common_date_old_to_new
    val alphabetical: Int = R.string.common_alphabetical
    val show: Int = R.string.common_show
    val remove: Int = R.string.common_remove
    val saveItemName: Int = R.string.common_save_item_name
    val bookmarkButtonDescription: Int = R.string.common_bookmark_button_description
    val end: Int = R.string.common_end
    val mapLoadError: Int = R.string.common_map_load_error
    val unknownError: Int = R.string.common_unknown_error
    val meterUnit: Int = R.string.common_meter_unit
    val userLocation: Int = R.string.common_user_location
    val noItemsAvailable: Int = R.string.common_no_items_available
    val attachments: Int = R.string.common_attachments
    val addImageAttachment: Int = R.string.common_add_image_attachment
    val takeAPhoto: Int = R.string.common_take_a_photo
    val accessibilitySlider: Int = R.string.common_accessibility_slider
    val showMore: Int = R.string.common_show_more
    val showLess: Int = R.string.common_show_less
    val titleComment: Int = R.string.common_title_comment
    val unselected: Int = R.string.common_unselected
    val genAiLanviToTitle: Int = R.string.common_gen_ai_now_assist_title
    val stop: Int = R.string.common_stop
    val genAiTag: Int = R.string.common_gen_ai_tag
    val errorLoadingUrl: Int = R.string.common_error_loading_url
    val viewOnMobileWebDialog: Int = R.string.common_view_on_mobile_web_dialog
    val internalLinkRoutingErrorDialogBravoTecErrorMessage: Int = R.string.common_internal_link_routing_error_dialog_instance_switch_error_message
    val login: Int = R.string.common_login
    val linkRoutingErr: Int = R.string.common_link_routing_err
    val loadingActionError: Int = R.string.common_loading_action_error
    val refresh: Int = R.string.common_refresh
    val outside: Int = R.string.common_outside
    val fileUploadConfirmation: Int = R.string.common_file_upload_confirmation
    val fileTypeImage: Int = R.string.common_file_type_image
    val fileTypeVideo: Int = R.string.common_file_type_video
    val fileTypeExcel: Int = R.string.common_file_type_excel
    val fileTypePdf: Int = R.string.common_file_type_pdf
    val fileTypeWord: Int = R.string.common_file_type_word
    val fileTypePowerPoint: Int = R.string.common_file_type_power_point
    val offlineError: Int = R.string.common_offline_error
    val offlineActionCannotBeCompleted: Int = R.string.common_offline_action_cannot_be_completed
    val pullBarDescription: Int = R.string.common_pull_bar_description
    val since: Int = R.string.common_since
    val ztaStatusRelegated: Int = R.string.common_zta_status_relegated
    val ztaStatusRestored: Int = R.string.common_zta_status_restored
    val taskNumber: Int = R.string.common_task_number
    val add: Int = R.string.common_add
    val accept: Int = R.string.common_accept
    val pageTitle: Int = R.string.common_page_title
    val addBackupLibrary: Int = R.string.common_add_backup_library
    val failureCenterTitle: Int = R.string.common_failure_center_title
    val uploadButton: Int = R.string.common_upload_button
    val actionOpenPreview: Int = R.string.common_action_open_preview
    val lanvitoAskFollowUp: Int = R.string.common_lanvito_ask_follow_up
    val lanvitoAiWarning: Int = R.string.common_lanvito_ai_warning
    val feedbackSuccess: Int = R.string.common_feedback_success
    val feedbackError: Int = R.string.common_feedback_error
    val ok: Int = R.string.common_ok
    val voicePermissionAllowPrompt: Int = R.string.common_voice_permission_allow_prompt
    val copy: Int = R.string.common_copy
    val nowviewsPercentMark: Int = R.string.common_nowviews_percent_mark
    val menuAccessibility: Int = R.string.common_menu_accessibility
    /**
     * true and false are hard keywords in Kotlin, so without backticks these properties cannot
     * take the bare resource names. Hence the Label suffix, while the resource names stay
     * common_true and common_false.
     */
    val trueLabel: Int = R.string.common_true
    val falseLabel: Int = R.string.common_false
    val invalidUrl: Int = R.string.common_invalid_url
    val blacklistedDeeplinkAppAlert: Int = R.string.common_blacklisted_deeplink_app_alert
    val blacklistedDeeplinkAppAlertBody: Int = R.string.common_blacklisted_deeplink_app_alert_body
    val thisApp: Int = R.string.common_this_app
    val uninstalledAppAlertTitle: Int = R.string.common_uninstalled_app_alert_title
    val uninstalledAppAlertBody: Int = R.string.common_uninstalled_app_alert_body
    val uploadServiceNotificationTitle: Int = R.string.common_upload_service_notification_title
    /**
     * These seven time-sheet day descriptions are resources of their own, separate from the
     * weekday names near the end of the object. Changing the text of one set leaves the other
     * untouched. Only the Monday resource name spells out the day; the other six use three-letter
     * forms, so the property names here cannot be turned into resource names by a simple rule.
     */
    val timeSheetContentDescMonday: Int = R.string.common_time_sheet_content_desc_monday
    val timeSheetContentDescTuesday: Int = R.string.common_time_sheet_content_desc_tue
    val timeSheetContentDescWednesday: Int = R.string.common_time_sheet_content_desc_wed
    val timeSheetContentDescThursday: Int = R.string.common_time_sheet_content_desc_thu
    val timeSheetContentDescFriday: Int = R.string.common_time_sheet_content_desc_fri
    val timeSheetContentDescSaturday: Int = R.string.common_time_sheet_content_desc_sat
    val timeSheetContentDescSunday: Int = R.string.common_time_sheet_content_desc_sun
    val accessibilityCloseLabel: Int = R.string.common_accessibility_close_label
    val of: Int = R.string.common_of
    val errInvalidRedirection: Int = R.string.common_err_invalid_redirection
    val noApplicationsDefined: Int = R.string.common_no_applications_defined
    val submit: Int = R.string.common_submit
    val search: Int = R.string.common_search
    val errNoAppForFileParam: Int = R.string.common_err_no_app_for_file_param
    val unknown: Int = R.string.common_unknown
    val errNoNetwork: Int = R.string.common_err_no_network
    val accessibilityCollabTextMessageSidebar: Int = R.string.common_accessibility_collab_text_message_sidebar
    val takePhoto: Int = R.string.common_take_photo
    val uploadingFile: Int = R.string.common_uploading_file
    val multiEntryCount: Int = R.string.common_multi_entry_count
    val justNow: Int = R.string.common_just_now
    val toggle: Int = R.string.common_toggle
    val accessibilityButtonIndicator: Int = R.string.common_accessibility_button_indicator
    val accessibilityFileUpload: Int = R.string.common_accessibility_file_upload
    /**
     * Despite quantity in the name, this and the next property are plain R.string ids, and the
     * helpers at the end of this object never read them. Any placeholders these strings hold are
     * filled by the caller with format arguments to getString, so no plural form is chosen for
     * them.
     */
    val quantityParamItems: Int = R.string.common_quantity_param_items
    val pairedParameterStrings: Int = R.string.common_paired_parameter_strings
    val errorOccurredContactAdmin: Int = R.string.common_error_occurred_contact_admin
    val uiRulesError: Int = R.string.common_ui_rules_error
    val uiRulesErrorDetailedErrorTitleInvalidCalculation: Int = R.string.common_ui_rules_error_detailed_error_title_invalid_calculation
    /**
     * These two resource names have a double underscore after common, unlike their neighbours. The
     * reference must match the generated R field name exactly, or the module will not compile.
     * Tidying the resource name therefore means changing these lines together with the resource
     * files.
     */
    val uiRulesErrorUnsupportedCalculation: Int = R.string.common__ui_rules_error_unsupported_calculation
    val uiRulesErrorInvalidCondition: Int = R.string.common__ui_rules_error_invalid_condition
    val accessibilityParameterBackButton: Int = R.string.common_accessibility_parameter_back_button
    val lastUsed: Int = R.string.common_last_used
    val resultsAvailable: Int = R.string.common_results_available
    val notificationDontAllow: Int = R.string.common_notification_dont_allow
    val undoButton: Int = R.string.common_undo_button
    val redoButton: Int = R.string.common_redo_button
    val select: Int = R.string.common_select
    val errorDialogTitle: Int = R.string.common_error_dialog_title
    val authAccessibilityRequiredField: Int = R.string.common_auth_accessibility_required_field
    val accessibilityTitleHeadingLabel: Int = R.string.common_accessibility_title_heading_label
    val unselect: Int = R.string.common_unselect
    val iconCartAccessibility: Int = R.string.common_icon_cart_accessibility
    val iconDefaultAccessibility: Int = R.string.common_icon_default_accessibility
    /**
     * These weekday names are separate resources from the time-sheet day descriptions above. A
     * screen that needs the plain day name and one that needs the time-sheet description read
     * different strings, even for the same day.
     */
    val monday: Int = R.string.common_monday
    val tuesday: Int = R.string.common_tuesday
    val wednesday: Int = R.string.common_wednesday
    val thursday: Int = R.string.common_thursday
    val friday: Int = R.string.common_friday
    val saturday: Int = R.string.common_saturday
    val sunday: Int = R.string.common_sunday

    // Resolves a plural resource for the given quantity through the shared formatter.
    private fun quantityString(resources: Resources, resId: Int, quantity: Int, vararg formatArgs: Any): String {
        // The spread operator passes the caller's formatArgs on as separate varargs. Without it,
        // the whole array would reach getQuantityStringSafe as one argument instead of the
        // individual values. quantity travels apart from formatArgs, so the number that picks the
        // plural form and the values placed into the text can differ when a caller needs that.
        // Each call reads only its parameters and shares no state with other calls.
        return LocaleStringFormatter.getQuantityStringSafe(resources, resId, quantity, *formatArgs)
    }

    /**
     * Formats a record count by passing count twice: once as the quantity given to the formatter
     * with PluralIds.recordCount, and once as its only format argument. For count 3 the call
     * becomes getQuantityStringSafe(resources, PluralIds.recordCount, 3, 3). No range check is
     * done here, so zero or a negative count reaches the formatter unchanged. The locale is the
     * one held by the given Resources.
     */
    fun formatRecordCount(resources: Resources, count: Int): String {
        // In Android plural resources the locale decides which form a number maps to. In English 1
        // selects the one form, while 0, 2 and 5 select other. Some other locales also have zero,
        // two, few or many forms, so a count of 0 or 2 may produce different wording in each
        // language.
        return quantityString(resources, PluralIds.recordCount, count, count)
    }

    /**
     * Takes the same path as formatRecordCount, with count again used both as quantity and as the
     * sole format argument. For count 7 the call becomes getQuantityStringSafe(resources,
     * PluralIds.quantityText, 7, 7).
     */
    fun formatQuantityText(resources: Resources, count: Int): String {
        // The only difference from formatRecordCount is the plural resource read here,
        // PluralIds.quantityText. The same count can therefore give different wording from the two
        // functions, and changing one resource leaves the other function's output unchanged.
        return quantityString(resources, PluralIds.quantityText, count, count)
    }
}
