/*
 * Turns a layout key and its inflated root view into a view binding object, and answers the
 * reverse and helper queries that the data binding runtime makes. getDataBinder maps the key to a
 * small local index through the static layoutIds table. It picks one of ten group helpers by
 * taking that index in blocks of 50. The helper then compares the root view's tag string with
 * fixed literals to choose the binding class for the exact layout folder variant. getLayoutId maps
 * a tag string back to an id through the lazily built LayoutIdLookup map, and convertBrIdToString
 * names variable ids from BindingVariableNames. collectDependencies lists five mappers that belong
 * to other packages.
 */
package com.zennetec.mobilesky;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import app.resources2.ResourceIds;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.ContainerFragmentBinding;
import app.binding2.ToolbarBinding;
import app.binding2.MapOfflineBinding;
import app.binding2.WebViewBinding;
import app.binding2.ToolbarTextBinding;
import app.binding2.PostFragmentBinding;
import app.binding2.OfflineWebBinding;
import app.binding2.ColorLabelsBinding;
import app.binding2.DashboardBinding;
import app.binding2.MediaCellBinding;
import app.binding2.ContentBinding;
import app.binding2.FooterToolbarBinding;
import app.binding2.ToolbarBinding2;
import app.binding2.VideoPlayerBinding;
import app.binding2.RecyclerScreenBinding;
import app.binding2.OfflineCloudBinding2;
import app.binding2.AttachmentItemBinding2;
import app.binding2.ToolbarFragmentBinding;
import app.binding2.CloudStatusBinding;
import app.binding2.PinEntryBinding2;
import app.binding2.AttachmentCellBinding;
import app.binding2.PinFragmentBinding;
import app.binding2.CloudStatusBinding2;
import app.binding2.EnvironmentManagementBinding;
import app.binding2.AttachmentCellBinding3;
import app.binding2.ChartCategoryFilterBinding;
import app.binding2.ActivityPinCreateLandBinding;
import app.binding2.RecyclerCellBinding;
import app.binding2.TitledImageCellBinding;
import app.binding2.FrameContainerBinding2;
import app.binding2.PreviewMediaBinding;
import app.binding2.OfflineCloudBinding5;
import app.binding2.StatusRowBinding;
import app.binding2.PinSettingsBinding;
import app.binding2.TrackingSettingsBinding;
import app.binding2.SimpleContainerBinding;
import app.binding2.ProgressBinding3;
import app.binding2.ProgressItemBinding;
import app.binding2.UserHeaderBinding;
import app.binding2.PinEntryBinding3;
import app.binding2.IconRowBinding;
import app.binding2.TitleTextBinding;
import app.binding2.AppListBinding;
import app.binding2.CheckBoxBinding2;
import app.binding2.FragmentBinding2;
import app.binding2.ListPanelBinding;
import app.binding2.SwitchRowBinding;
import app.binding2.ToolbarScreenBinding;
import app.binding2.CustomMapBottomSheetBinding;
import app.binding2.CustomMapBinding2;
import app.binding2.CustomMapBottomSheetLandBinding;
import app.binding2.DialogModalTextFieldBinding;
import app.binding2.EnvironmentEditItemBinding;
import app.binding2.FragmentAppseeToolbarBinding;
import app.binding2.SearchBarBinding;
import app.binding2.HeaderIconBinding;
import app.binding2.BannerListBinding2;
import app.binding2.TextPairBinding;
import app.binding2.ProgressBinding2;
import app.binding2.ButtonBinding;
import app.binding2.NavigationBinding2;
import app.binding2.DialogSignBottomSheetBinding;
import app.binding2.FooterButtonParameterBinding2;
import app.binding2.FragmentVelvirexBinding;
import app.binding2.ParameterSignatureBinding;
import app.binding2.ButtonBinding3;
import app.binding2.TintedLabelBinding;
import app.binding2.CalendarScreenBinding;
import app.binding2.CalendarScreenBinding2;
import app.binding2.AppBarListBinding;
import app.binding2.TextListBinding;
import app.binding2.TextInputBinding2;
import app.binding2.LoadingBinding;
import app.binding2.FragmentActivityStreamBinding;
import app.binding2.FragmentCalendarTemplateBinding;
import app.binding2.DialogDateTimePickerBinding;
import app.binding2.DountCategoryFilterBinding;
import app.binding2.FragmentAiILensContainerBottomSheetBinding;
import app.binding2.CalendarScreenBinding3;
import app.binding2.TimePickerBinding;
import app.binding2.DownloadProgressBinding2;
import app.binding2.ParameterDetailBindingImpl;
import app.binding2.ItemFooterBindingImpl;
import app.binding2.EnvironmentFieldBinding;
import app.binding2.DownloadProgressBinding4;
import app.binding2.ToolbarListBinding;
import app.binding2.SimpleLayoutBinding;
import app.binding2.ColorBadgeBinding;
import app.binding2.EnvironmentAdvancedSettingsBinding;
import app.binding2.ButtonBarBinding;
import app.binding2.RefreshableListBindingImpl;
import app.binding2.SearchResultsBinding2;
import app.binding2.AttachmentModalBinding;
import app.binding2.FavoritesBinding;
import app.binding2.ToolbarContainerBinding;
import app.binding2.EnvironmentListBinding;
import app.binding2.BannerMessageBinding;
import app.binding2.FilterStatusBinding;
import app.binding2.FrameBinding2;
import app.binding2.StatusLabelBinding2;
import app.binding2.MapScreenBinding;
import app.binding2.StatusBadgeBinding;
import app.binding2.DetailScreenBinding;
import app.binding2.SearchListBinding;
import app.binding2.MainScreenBinding3;
import app.binding2.GenericListDialogBinding;
import app.binding2.SearchFragmentBinding;
import app.binding2.ProgressToolbarBinding;
import app.binding2.DocumentsListBinding;
import app.binding2.SwitchPanelBinding;
import app.binding2.PickerScreenBinding;
import app.binding2.MainScreenBinding4;
import app.binding2.DialogPickerBindingImpl;
import app.binding2.CalendarBinding;
import app.binding2.CalendarFooterBinding;
import app.binding2.InstanceSetupBinding;
import app.binding2.SearchListBindingImpl;
import app.binding2.CustomMapBinding3;
import app.binding2.CustomMapBindingImpl;
import app.binding2.TraceDrawerBinding;
import app.binding2.TransactionDetailBinding;
import app.binding2.EnvironmentBinding;
import app.binding2.NetworkCallDetailBinding;
import app.binding2.ButtonBarBinding3;
import app.binding2.ProfileCardBinding;
import app.binding2.DocumentFilterBinding;
import app.binding2.BannerBinding2;
import app.binding2.BannerListBindingImpl;
import app.binding2.ButtonPanelBinding;
import app.binding2.BarcodeScanBindingImpl;
import app.binding2.ChartCardBinding2;
import app.binding2.DataVisualizationBinding2;
import app.binding2.DynamicMenuBinding;
import app.binding2.EntryListBinding;
import app.binding2.HeaderFormBinding;
import app.binding2.ItemDetailBinding;
import app.binding2.ItemDetailBinding2;
import app.binding2.LanguageSettingsBinding;
import app.binding2.ListBindingImpl;
import app.binding2.MainScreenBinding;
import app.binding2.NavigationBannerBinding;
import app.binding2.NavigationBindingImpl;
import app.binding2.NavigationScreenBinding;
import app.binding2.NumberPickerBinding;
import app.binding2.OfflineListBinding;
import app.binding2.OfflineSettingsBindingImpl;
import app.binding2.ParameterListBinding;
import app.binding2.ParameterModalBinding;
import app.binding2.ParameterModalBinding2;
import app.binding2.ParameterModalBindingImpl;
import app.binding2.ParameterScreenBinding2;
import app.binding2.ParamsListBinding;
import app.binding2.ParamsListBinding3;
import app.binding2.ParamsModalBinding;
import app.binding2.ProgressCoordinatorBindingImpl;
import app.binding2.RecyclerBinding2;
import app.binding2.RecyclerListBinding2;
import app.binding2.ReportVisualizationBinding;
import app.binding2.ScrollScreenBindingImpl;
import app.binding2.SearchDocumentsBinding;
import app.binding2.SignatureBinding;
import app.binding2.SignatureLayoutBinding;
import app.binding2.SignatureParameterBinding;
import app.binding2.SignatureParameterBinding2;
import app.binding2.SimpleListBinding;
import app.binding2.SimpleListBindingImpl;
import app.binding2.SimpleToolbarBinding;
import app.binding2.SimpleToolbarBinding2;
import app.binding2.SingleFrameBinding;
import app.binding2.SourcesBottomSheetBinding;
import app.binding2.SwitchSettingsBindingImpl;
import app.binding2.ToolbarDetailBindingImpl;
import app.binding2.ToolbarStatusBinding;
import app.binding2.ToolbarTitleBinding;
import app.binding2.StatusLabelBinding;
import app.binding2.ToggleRowBinding;
import app.binding2.MaterialButtonGridBinding;
import app.binding2.ReservationListBinding;
import app.binding2.TitleTextBinding2;
import app.binding2.CardBinding2;
import app.binding2.CardBinding3;
import app.binding2.ImageButtonBindingImpl;
import app.binding2.StatusTextBindingImpl;
import app.binding2.ChecklistItemBindingImpl;
import app.binding2.ItemInputActionAttachmentBinding;
import app.binding2.GuidelineTextBinding;
import app.binding2.ParameterCardBindingImpl;
import app.binding2.InputParameterBinding3;
import app.binding2.CardIconBinding;
import app.binding2.CardTextBinding;
import app.binding2.ToolbarBinding3;
import app.binding2.ImageButtonBinding2;
import app.binding2.EnvironmentItemBinding;
import app.binding2.ButtonItemBinding;
import app.binding2.ItemIconBinding;
import app.binding2.MapZoomControlsBinding;
import app.binding2.ItemTextBinding;
import app.binding2.TaskHeaderBindingImpl;
import app.binding2.ItemRowBindingImpl;
import app.binding2.ItemTitleBinding2;
import app.binding2.EnvironmentItemBinding3;
import app.binding2.ComposeTextBinding;
import app.binding2.CardImageButtonBinding;
import app.binding2.IconCardBinding;
import app.binding2.CheckableItemBinding;
import app.binding2.ImageOverlayBinding;
import app.binding2.LabelColorBinding;
import app.binding2.CardItemBinding3;
import app.binding2.SingleTextBinding2;
import app.binding2.ChipGroupBinding;
import app.binding2.ButtonProgressBinding;
import app.binding2.CardImageBinding3;
import app.binding2.ItemHeaderFailedUploadBinding;
import app.binding2.ItemParameterAttachmentFileAttachedBinding;
import app.binding2.ItemParameterBarcodeMultiScanBinding;
import app.binding2.ItemParameterImageBinding;
import app.binding2.ItemParameterInlineChoiceSingleSelectionBinding;
import app.binding2.ItemParameterRichTextBinding;
import app.binding2.LayoutAlpTitleSeeAllBinding;
import app.binding2.RowDonutChartLegendBinding;
import app.binding2.RowGridHeaderBinding;
import app.binding2.RowListFilterBinding;
import app.binding2.RowParamListBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.binding2.RowParamTextBinding;
import app.binding2.RowSourceBinding;
import app.binding2.RowVisualizationLineBinding;

/**
 * All lookups go through two static tables. layoutIds is filled when this class is first
 * initialized. LayoutIdLookup's map is filled when getLayoutId first reads it. After their
 * initializers run, neither table is written again. Adding a layout takes coordinated edits: a put
 * in layoutIds with an index, a case with the exact tag strings in the helper that the index's
 * block selects, and, if getLayoutId must know the tag, a key in LayoutIdLookup. Missing any one
 * of these makes that path return null or 0 instead of a binding or an id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the int values of the fields used in the static block below. Values are local indices
   * between 1 and 558. getDataBinder routes each index by block of 50, so an index must lie in the
   * same block as the helper case that handles it. For example, 327 lies in block 6 because (327 -
   * 1) / 50 = 6, and it is handled in createBindingGroupSeven. Moving an index to another block
   * without moving its case makes the lookup return null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(457);

  // Maps each layout resource id to its internal layout index.
  static {
    // Index 1 sits in the first block: (1 - 1) / 50 = 0, so getDataBinder hands it to
    // createBindingGroupOne. Case 1 there accepts only the tag string for this layout. Indices do
    // not have to be consecutive. The next put uses 2 and then 4, and createBindingGroupOne has no
    // case 3 either, so the table and the switch stay in step.
    layoutIds.put(com.zennetec.mobilesky.R.layout.action_button_with_badge_layout, 1);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_add_work_notes, 2);
    // Index 4 follows 2 directly. A helper's switch returns null for any index without a case. So
    // a put here whose index had no matching case would make getDataBinder answer null for a key
    // that appears to be known, and no exception would signal it.
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_appsee_preferences, 4);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_appsee_toolbar, 5);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_debug_drawer_history, 6);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_debug_drawer_trace, 7);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_environment_management, 8);
    // Index 10 follows 8. createBindingGroupOne has cases 8 and 10 and none for 9, so the step
    // over 9 is mirrored on both sides.
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_filter, 10);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_geolocation_settings, 11);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_image_upload, 12);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_js_metrics, 13);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_legal_disclosures, 14);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_lock_screen, 15);
    // Indices 20 and 21 each stand for a layout that exists in both a landscape folder and the
    // default folder. The table keeps one key per layout, so both variants share one index.
    // createBindingGroupOne then tells them apart only by the folder prefix in the root view's tag
    // string, and returns a different binding class for each.
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_pin_auth, 20);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_pin_create, 21);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_preview_image, 22);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_security_settings, 23);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_single_tab, 24);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_sso_return, 25);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_stack_trace, 26);
    layoutIds.put(com.zennetec.mobilesky.R.layout.activity_tab_bar, 27);
    // Indices 31 to 33 continue after 27 and are still in block 0, since (33 - 1) / 50 = 0. The
    // switch in createBindingGroupOne likewise jumps from case 27 to case 31.
    layoutIds.put(com.zennetec.mobilesky.R.layout.attachment_item_file, 31);
    layoutIds.put(com.zennetec.mobilesky.R.layout.attachment_item_image, 32);
    layoutIds.put(com.zennetec.mobilesky.R.layout.attachment_item_video, 33);
    // The lookup key is the int value held in each R.layout field, not the field name. If two
    // fields ever held the same id, the later put would silently replace the earlier index under
    // that key, so the table would end up with fewer than 457 entries and one of the two indices
    // could no longer be reached.
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_attachment, 34);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_boolean, 35);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_checklist, 36);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_location, 38);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_media_html, 39);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_media_image, 40);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_media_pdf, 41);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_media_video, 42);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_rating, 43);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_text, 44);
    layoutIds.put(com.zennetec.mobilesky.R.layout.cell_workflow, 45);
    layoutIds.put(com.zennetec.mobilesky.R.layout.chart_category_filter, 46);
    layoutIds.put(com.zennetec.mobilesky.R.layout.chart_header_long_value_card, 47);
    // Index 48 is the highest block 0 index this table uses. Everything from 1 to 50 would reach
    // createBindingGroupOne, but that helper's last case is 48, so 49 or 50 would come back as
    // null.
    layoutIds.put(com.zennetec.mobilesky.R.layout.chart_header_long_value_with_description_card, 48);
    // Index 51 opens block 1: (51 - 1) / 50 = 1. This layout and every index through 100 are
    // handled by createBindingGroupTwo.
    layoutIds.put(com.zennetec.mobilesky.R.layout.checkbox_item, 51);
    // custom_map_bottom_sheet has a default and a landscape variant. Both share index 52 and are
    // separated by tag inside case 52, where the default tag gives CustomMapBottomSheetBinding and
    // the landscape tag gives CustomMapBottomSheetLandBinding.
    layoutIds.put(com.zennetec.mobilesky.R.layout.custom_map_bottom_sheet, 52);
    layoutIds.put(com.zennetec.mobilesky.R.layout.debug_drawer_transaction_detail_attribute_layout, 54);
    layoutIds.put(com.zennetec.mobilesky.R.layout.debug_drawer_transaction_detail_legend_layout, 56);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_credentials_bottom_sheet, 58);
    // Index 59 covers both date-time picker variants. Which binding class comes back depends only
    // on whether the tag begins with the landscape folder prefix or the default one.
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_date_time_picker, 59);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_favorite_edit_title, 60);
    // Index 62 is handled by a case that accepts only a landscape tag. A root view reaching this
    // key with any other tag, including the default-folder one, makes getDataBinder throw
    // IllegalArgumentException.
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_item_description, 62);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_map_cluster, 63);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_modal_text_field, 64);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_name_signature_bottom_sheet, 65);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_progress, 66);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_sign_bottom_sheet, 67);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_upload_manager, 68);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dialog_upload_processing, 69);
    layoutIds.put(com.zennetec.mobilesky.R.layout.dount_category_filter, 70);
    layoutIds.put(com.zennetec.mobilesky.R.layout.download_data_progress, 71);
    layoutIds.put(com.zennetec.mobilesky.R.layout.download_progress, 72);
    layoutIds.put(com.zennetec.mobilesky.R.layout.drag_ranking_item, 73);
    layoutIds.put(com.zennetec.mobilesky.R.layout.empty_search_result, 74);
    layoutIds.put(com.zennetec.mobilesky.R.layout.enable_notifications_switch, 75);
    layoutIds.put(com.zennetec.mobilesky.R.layout.environment_edit_item, 76);
    layoutIds.put(com.zennetec.mobilesky.R.layout.facet_chip_item, 77);
    layoutIds.put(com.zennetec.mobilesky.R.layout.footer_button, 78);
    layoutIds.put(com.zennetec.mobilesky.R.layout.footer_button_parameter, 79);
    layoutIds.put(com.zennetec.mobilesky.R.layout.footer_menu_button_parameter, 80);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_activity_stream, 82);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_ai_i_lens_container_bottom_sheet, 83);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_ai_lens, 84);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_alerts, 85);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_app_list, 87);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_appsee_settings, 88);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_appsee_toolbar, 89);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_attachment_failure_center, 90);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_attachment_options, 91);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_velvirex, 92);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_calendar_2_template, 93);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_calendar_filter, 94);
    // Index 95 is shared. The calendar_template_fragment put near the end of this block also
    // stores 95, under its own key. Case 95 in createBindingGroupTwo accepts the tags of both
    // layouts. Either key therefore reaches the same helper case, and the tag alone decides which
    // binding class is built.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_calendar_template, 95);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_cells, 96);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_chart_navigator, 97);
    // Indices 99 and 100 close block 1. (100 - 1) / 50 is still 1, while 101 gives 2 and moves to
    // createBindingGroupThree. Because getDataBinder subtracts one before dividing, an index that
    // is an exact multiple of 50 belongs to the block below it.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_custom_map, 99);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_custom_map_edit_location, 100);
    // Index 101 starts block 2, the range createBindingGroupThree covers up to 150. Case 101 there
    // accepts only the landscape tag for this layout.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_custom_map_error, 101);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_custom_map_template, 102);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_debug_drawer_expanded_trace, 103);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_debug_drawer_transaction_detail, 104);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_document_dummy, 105);
    // Index 107 stands for a layout with default and landscape variants. In case 107 the two tags
    // map to PickerScreenBinding and DialogPickerBindingImpl respectively.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_duration_picker, 107);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_environment_action_bottomsheet, 108);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_environment_add, 109);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_environment_advanced_settings_bottom_sheet, 110);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_favorites, 111);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_filter, 112);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_filter_list, 113);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_filter_reference_list, 114);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_filter_value_list, 116);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_form_screen, 119);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_general_list_dialog, 120);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_global_search, 121);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_global_search_results, 123);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_global_search_see_all, 124);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_global_search_suggestions, 125);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_impersonate_menu, 128);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_indoor_map_edit_start_location, 129);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_indoor_map_error, 130);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_indoor_map_settings, 133);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_input_action_attachment, 136);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_instance_list, 137);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_link_routing, 141);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_list_template, 143);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_location_tracking_duration_picker, 144);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_map_template, 145);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_material_date_picker, 146);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_material_time_picker, 147);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_more_tab, 148);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_network_metrics_details, 149);
    // Index 152 starts block 3 for createBindingGroupFour, since (152 - 1) / 50 = 3. No index from
    // 150 to 151 is stored, so the block effectively begins here.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_now_bar_chart, 152);
    // Index 153 is handled by a case with two branches, one for the smallest-width 600dp folder
    // and one for landscape. A root view tagged from the default folder therefore throws rather
    // than binding.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_now_data_visualization, 153);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_offline_settings, 156);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_outbox, 157);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_param_input_edit_text, 158);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_param_input_list, 159);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_param_input_search_list, 160);
    // Index 161 is one of several layouts whose landscape and default variants share one index but
    // get separate binding classes, SignatureLayoutBinding and SignatureBinding.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_param_input_signature, 161);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_attachment_modal, 162);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_barcode_single_scan, 163);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_choice_modal, 164);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_comment_modal, 165);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_ranking_modal, 167);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_reference_list_modal, 168);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_string_modal, 169);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_template, 170);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_parameter_template_container, 171);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_params, 172);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_params_multi_entry, 173);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_params_multi_entry_review, 174);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_phone_number_options, 175);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_push_notifications_list, 176);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_quick_actions, 177);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_redirection_list, 178);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_search_template, 180);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_server_filter, 181);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings, 182);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_client_logs, 183);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_debug, 184);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_device_registration, 185);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_diagnostic, 186);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_language, 187);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_legal, 188);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_notifications, 189);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_preferences, 190);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_settings_swipe_from_edge, 191);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_sgv_mock, 193);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_sign_modal, 195);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_sources_bottom_sheet, 196);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_temporary_banner_duration, 197);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_temporary_banner_settings, 198);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_unavailable_offline, 199);
    // Index 200 still gives (200 - 1) / 50 = 3, so it is the last index createBindingGroupFour
    // handles.
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_url_template, 200);
    // Index 201 begins block 4, which createBindingGroupFive serves through index 250.
    layoutIds.put(com.zennetec.mobilesky.R.layout.grid_item, 201);
    layoutIds.put(com.zennetec.mobilesky.R.layout.header_layout_pa_score, 202);
    layoutIds.put(com.zennetec.mobilesky.R.layout.header_layout_time_series, 203);
    layoutIds.put(com.zennetec.mobilesky.R.layout.header_layout_visualization, 204);
    layoutIds.put(com.zennetec.mobilesky.R.layout.image_param_thumbnail, 206);
    layoutIds.put(com.zennetec.mobilesky.R.layout.image_recognition_modal_fragment, 207);
    layoutIds.put(com.zennetec.mobilesky.R.layout.impersonate_row_item, 208);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_bottom_sheet_buttons, 209);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_bottom_sheet_from_location, 210);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_error_state, 211);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_generic_list_dialog_toolbar, 213);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_indoor_map_banner, 214);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_map_buttons, 215);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_more_actions_button, 217);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_nothing_matched_your_search_screen, 219);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_now_assist_toolbar, 220);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_reservation_all_poi_header, 221);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_reservation_selected_poi, 222);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_reservation_selected_poi_header, 223);
    layoutIds.put(com.zennetec.mobilesky.R.layout.include_fentelin_header, 225);
    layoutIds.put(com.zennetec.mobilesky.R.layout.indoor_map_reservation_floor_selector_item, 226);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_alp_navigation_basic, 227);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_alp_navigation_icon_tiles, 229);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_alp_navigation_image, 231);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_alp_navigation_image_vertical, 232);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_application, 233);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_bussiness_rules_message, 234);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_checklist, 235);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_environment_custom, 238);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_environment_multi_custom, 239);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_environment_predefined, 240);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_failure_center_attachment, 242);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_folder, 244);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_header_failed_upload, 245);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_indoor_map_carousel_reservation, 246);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_indoor_map_reservation_selected_poi, 247);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_input_action, 248);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_input_action_attachment, 249);
    // Index 250 is the top of block 4: (250 - 1) / 50 = 4. The next index stored, 258, moves to
    // block 5.
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_input_action_icon, 250);
    // Index 258 gives (258 - 1) / 50 = 5, the block createBindingGroupSix handles. That helper has
    // only the six cases 258, 261, 271, 274, 284 and 299, matching the six puts in this table that
    // fall in this block.
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_parameter_attachment_file_attached, 258);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_parameter_barcode_multi_scan, 261);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_parameter_image, 271);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_parameter_inline_choice_single_selection, 274);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_parameter_rich_text, 284);
    // Index 299 is the highest in block 5. In numeric order the next stored index is 327, which is
    // put much further down under ResourceIds.radioItem.
    layoutIds.put(com.zennetec.mobilesky.R.layout.layout_alp_title_see_all, 299);
    // From here on the keys come from ResourceIds and LayoutIds fields as well as from the field
    // type used above. The table does not care which class supplies the int, only that it equals
    // the layoutId argument getDataBinder receives. Index 366 gives (366 - 1) / 50 = 7, which
    // routes to createBindingGroupEight.
    layoutIds.put(ResourceIds.row_donut_chart_legend, 366);
    layoutIds.put(ResourceIds.row_grid_header, 378);
    layoutIds.put(ResourceIds.row_list_filter, 385);
    // Index 398 is the last of the four block 7 indices, 366, 378, 385 and 398. These are exactly
    // the cases createBindingGroupEight lists, and its default branch returns null for anything
    // else in 351 to 400.
    layoutIds.put(ResourceIds.row_param_list, 398);
    // Indices 404, 423 and 429 all give quotient 8 and go to createBindingGroupNine. For 404 the
    // arithmetic is (404 - 1) / 50 = 8, and for 429 it is 428 / 50 = 8.
    layoutIds.put(com.zennetec.mobilesky.R.layout.row_param_text, 404);
    layoutIds.put(com.zennetec.mobilesky.R.layout.row_source, 423);
    layoutIds.put(com.zennetec.mobilesky.R.layout.row_visualization_line, 429);
    // Index 458 gives (458 - 1) / 50 = 9. From here up, quotients 9, 10 and 11 all go to
    // createBindingGroupTen, so that one helper owns every stored index from 458 to 558.
    layoutIds.put(ResourceIds.toolbar_simple, 458);
    // The key here is a LayoutIds field, not a ResourceIds one. Case 459 builds a binding class
    // from the bindings package rather than from app.binding2.
    layoutIds.put(app.resources2.LayoutIds.VELVIREX_FRAGMENT, 459);
    layoutIds.put(app.resources2.LayoutIds.ENVIRONMENT_HEADER, 460);
    layoutIds.put(ResourceIds.chartTemplateLayout, 461);
    layoutIds.put(ResourceIds.toolbar_post, 462);
    layoutIds.put(com.zennetec.mobilesky.R.layout.indoor_map_loading, 463);
    layoutIds.put(com.zennetec.mobilesky.R.layout.toolbar_velvirex, 464);
    layoutIds.put(app.resources2.LayoutIds.offline_divider, 465);
    layoutIds.put(com.zennetec.mobilesky.R.layout.toolbar_flat_white, 466);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_settings_language_item, 467);
    layoutIds.put(com.zennetec.mobilesky.R.layout.layout_edit_title, 468);
    layoutIds.put(com.zennetec.mobilesky.R.layout.layout_facets_filter, 469);
    layoutIds.put(com.zennetec.mobilesky.R.layout.map_accessibility_zoom_controls_layout, 470);
    layoutIds.put(com.zennetec.mobilesky.R.layout.network_metric_title_label_value_layout, 471);
    layoutIds.put(com.zennetec.mobilesky.R.layout.parameter_barcode_multi_bottom_sheet, 472);
    layoutIds.put(com.zennetec.mobilesky.R.layout.reference_list_single_select_selected_item_view, 473);
    layoutIds.put(com.zennetec.mobilesky.R.layout.toolbar_parameter, 474);
    layoutIds.put(com.zennetec.mobilesky.R.layout.toolbar_parameter_modal, 475);
    layoutIds.put(com.zennetec.mobilesky.R.layout.settings_nav_header, 476);
    layoutIds.put(ResourceIds.layout_new_update_message, 477);
    layoutIds.put(ResourceIds.sgvItemLayout, 478);
    layoutIds.put(app.resources2.LayoutIds.document_list, 479);
    layoutIds.put(ResourceIds.footerButtonLayout, 480);
    // Indices 481 and 482 belong to two layouts that cases 481 and 482 both turn into
    // SectionItemBinding. Each case checks its own tag string, so the indices stay separate even
    // though the result class is the same.
    layoutIds.put(ResourceIds.ITEM_LAYOUT_MATCH_BOTH, 481);
    layoutIds.put(ResourceIds.ITEM_LAYOUT_MATCH_WIDTH, 482);
    layoutIds.put(ResourceIds.notificationItemLayout, 483);
    layoutIds.put(app.resources2.LayoutIds.row_push_notification_content, 484);
    // Index 485, like 492 put a few lines below, ends up as ProgressBarBinding. The two layouts
    // keep separate indices because each case compares a different tag.
    layoutIds.put(ResourceIds.loaderLayout, 485);
    layoutIds.put(com.zennetec.mobilesky.R.layout.search_form, 486);
    layoutIds.put(com.zennetec.mobilesky.R.layout.debug_drawer_transaction_detail_header_layout, 487);
    layoutIds.put(com.zennetec.mobilesky.R.layout.colored_row, 488);
    layoutIds.put(com.zennetec.mobilesky.R.layout.folder_report_row, 489);
    layoutIds.put(com.zennetec.mobilesky.R.layout.search_typo_section, 490);
    layoutIds.put(com.zennetec.mobilesky.R.layout.search_result_group, 491);
    layoutIds.put(com.zennetec.mobilesky.R.layout.list_loader_layout, 492);
    // Indices 493 and 494 both produce SwitchRowBinding in createBindingGroupTen. Index 75 builds
    // the same class in createBindingGroupTwo, so three keys lead to one binding type.
    layoutIds.put(com.zennetec.mobilesky.R.layout.switch_group, 493);
    layoutIds.put(com.zennetec.mobilesky.R.layout.switch_row, 494);
    layoutIds.put(com.zennetec.mobilesky.R.layout.text, 495);
    layoutIds.put(app.resources2.LayoutIds.parameter_input, 496);
    layoutIds.put(ResourceIds.title_item, 497);
    // Index 498 closes the run of consecutive indices that began at 458. The next three puts jump
    // to 546, 555 and 556. Their quotients are (546 - 1) / 50 = 10 and (556 - 1) / 50 = 11, both
    // still routed to createBindingGroupTen.
    layoutIds.put(ResourceIds.parameterActivityLayout, 498);
    layoutIds.put(ResourceIds.coordinator_container, 546);
    layoutIds.put(app.resources2.LayoutIds.param_inline_text, 555);
    layoutIds.put(ResourceIds.paramEntryLayout, 556);
    layoutIds.put(ResourceIds.groupedEntryLayout, 557);
    // A second key is stored with index 95. SparseIntArray keys on the int value, so this is a
    // separate entry as long as the two fields differ in value. getDataBinder sends both keys to
    // case 95, whose third branch accepts this layout's tag and returns CalendarScreenBinding3.
    layoutIds.put(com.zennetec.mobilesky.R.layout.calendar_template_fragment, 95);
    // Index 499 resumes the numeric run after the jump to 557 above. The order of puts has no
    // effect on lookups, only the pairs of key and index do.
    layoutIds.put(com.zennetec.mobilesky.R.layout.layout_acknowledgement, 499);
    layoutIds.put(com.zennetec.mobilesky.R.layout.view_list_item_alert, 500);
    layoutIds.put(com.zennetec.mobilesky.R.layout.view_list_item_alert_group_header, 501);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_report_template, 502);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_redirection, 503);
    layoutIds.put(com.zennetec.mobilesky.R.layout.fragment_impersonate_list_users, 504);
    // Indices 499 and 500 give quotient 9, while 501 to 550 give 10. All of them reach
    // createBindingGroupTen, so the change of quotient at 501 changes nothing in routing.
    layoutIds.put(com.zennetec.mobilesky.R.layout.media, 505);
    layoutIds.put(com.zennetec.mobilesky.R.layout.action_button_layout, 506);
    layoutIds.put(com.zennetec.mobilesky.R.layout.alp_section, 507);
    layoutIds.put(com.zennetec.mobilesky.R.layout.navigation_list_item, 508);
    layoutIds.put(com.zennetec.mobilesky.R.layout.card_item_layout, 509);
    layoutIds.put(com.zennetec.mobilesky.R.layout.chart, 510);
    layoutIds.put(com.zennetec.mobilesky.R.layout.carousel, 511);
    // Index 529 is put between 511 and 512. Since (529 - 1) / 50 = 10 like its neighbours, it
    // reaches the same helper, where case 529 also sits between cases 511 and 512.
    layoutIds.put(com.zennetec.mobilesky.R.layout.map_template_item, 529);
    layoutIds.put(ResourceIds.parameter_layout, 512);
    layoutIds.put(app.resources2.LayoutIds.action_detail, 513);
    layoutIds.put(com.zennetec.mobilesky.R.layout.outbox_item_layout, 514);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_note, 516);
    layoutIds.put(com.zennetec.mobilesky.R.layout.participant_layout, 517);
    // Index 515 is put after 516 and 517, and createBindingGroupTen lists its cases in the same
    // order. Neither order affects which binding is returned.
    layoutIds.put(com.zennetec.mobilesky.R.layout.mention_row_layout, 515);
    layoutIds.put(com.zennetec.mobilesky.R.layout.search_sort_dropdown_section, 524);
    layoutIds.put(com.zennetec.mobilesky.R.layout.visualization_bar_chart_card, 530);
    layoutIds.put(com.zennetec.mobilesky.R.layout.favorites_sort_type_sheet, 535);
    layoutIds.put(com.zennetec.mobilesky.R.layout.favorites_sort_type_item, 536);
    layoutIds.put(com.zennetec.mobilesky.R.layout.video_preview_layout, 538);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_attachment_image, 539);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_attachment_video, 540);
    layoutIds.put(com.zennetec.mobilesky.R.layout.item_attachment_other, 532);
    layoutIds.put(com.zennetec.mobilesky.R.layout.parameter_modal, 533);
    layoutIds.put(app.resources2.LayoutIds.PARAMETER_DETAIL, 527);
    layoutIds.put(ResourceIds.parameter_barcode_item, 528);
    layoutIds.put(app.resources2.LayoutIds.section_form, 531);
    layoutIds.put(ResourceIds.banner_scan, 541);
    layoutIds.put(ResourceIds.CUSTOM_MAP_MODAL_OPENER, 542);
    layoutIds.put(app.resources2.LayoutIds.custom_map_view, 549);
    layoutIds.put(ResourceIds.DATE_ITEM, 543);
    layoutIds.put(app.resources2.LayoutIds.detail, 544);
    layoutIds.put(app.resources2.LayoutIds.params_list, 545);
    layoutIds.put(app.resources2.LayoutIds.parameter_form, 551);
    layoutIds.put(ResourceIds.parameterItem, 552);
    // Index 327 is the only entry in block 6: (327 - 1) / 50 = 6, which routes to
    // createBindingGroupSeven, whose switch holds just case 327. Moving this index to another
    // block would also require moving its case to that block's helper.
    layoutIds.put(ResourceIds.radioItem, 327);
    // Index 525 belongs to block 10, (525 - 1) / 50 = 10, and is checked in case 525 of
    // createBindingGroupTen.
    layoutIds.put(ResourceIds.chartHeaderLayout, 525);
    layoutIds.put(com.zennetec.mobilesky.R.layout.icon_pair_layout, 518);
    layoutIds.put(com.zennetec.mobilesky.R.layout.layout_filter_categories, 519);
    layoutIds.put(com.zennetec.mobilesky.R.layout.bottomsheet_layout, 522);
    layoutIds.put(com.zennetec.mobilesky.R.layout.param_action, 523);
    // Index 558 is the largest stored: (558 - 1) / 50 = 11, the highest quotient getDataBinder
    // routes. An index of 601 or more would give 12, fall out of that switch, and return null.
    layoutIds.put(com.zennetec.mobilesky.R.layout.card_layout, 558);
    // The last entry is index 541 (457 above is only the initial capacity). A lookup with an id that
    // is not in the table returns the SparseIntArray default of 0, so 0 is never used as a real
    // index and can be read as "this layout is unknown to this mapper".
  }

  /**
   * Builds a binding in three steps: map the key to a local index, refuse a tagged layout whose
   * root has no tag, then let the helper for that index's block check the tag and construct the
   * class. An unknown key returns null. A known key whose view has no tag throws RuntimeException.
   * A known key whose tag matches none of its case's strings throws IllegalArgumentException from
   * the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key was never put. The check below treats that 0 as
    // unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index goes on. For a layout not in this table the method reaches the final
    // return null without reading the tag, so an untagged view of an unknown layout never causes
    // an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper as an Object. The helpers call equals on the
      // string literal, so a tag that is not a String never matches and ends in
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here as a RuntimeException with its own message, before any
        // helper runs. Without this check, every helper comparison would be false for null and the
        // helper would throw IllegalArgumentException with null in its message instead.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids start at 1; each helper handles a block of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 go to group one, 51 to 100 to group two, and so on. For example, local id
        // 454 gives (454 - 1) / 50 = 9 and lands in group ten, as do the local ids past 500.
        case 0: {
          // Quotient 0 covers indices 1 to 50. createBindingGroupOne has cases from 1 through 48.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Quotient 1 covers 51 to 100. For example, index 95 gives (95 - 1) / 50 = 1.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Quotient 2 covers 101 to 150. The largest index stored there is 149.
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Quotient 3 covers 151 to 200, from case 152 up to case 200.
          return createBindingGroupFour(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Quotient 4 covers 201 to 250.
          return createBindingGroupFive(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Quotient 5 covers 251 to 300, a range in which only six indices are stored.
          return createBindingGroupSix(component, view, localizedLayoutId, tag);
        }
        case 6: {
          // Quotient 6 covers 301 to 350 and is reached only by index 327.
          return createBindingGroupSeven(component, view, localizedLayoutId, tag);
        }
        case 7: {
          // Quotient 7 covers 351 to 400: indices 366, 378, 385 and 398.
          return createBindingGroupEight(component, view, localizedLayoutId, tag);
        }
        case 8: {
          // Quotient 8 covers 401 to 450: indices 404, 423 and 429.
          return createBindingGroupNine(component, view, localizedLayoutId, tag);
        }
        // Three labels share one body, so quotients 9, 10 and 11, which cover indices 451 to 600,
        // all reach createBindingGroupTen. The indices stored there run from 458 to 558. For
        // example, 557 gives (557 - 1) / 50 = 11.
        case 11:
        case 10:
        case 9: {
          return createBindingGroupTen(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the key is unknown or the quotient has no label. A helper with no case for the
    // index returns null itself, and that value is returned straight from the switch above, so the
    // caller sees null in all three situations.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It uses the same layoutIds table
   * and the same null-tag rule as the single-view version, but takes the tag from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Handles block 0, indices 1 to 50. Each case compares the tag with one or two fixed strings
   * and, on the first match, returns a new binding built over the view and the component. With no
   * match it throws IllegalArgumentException naming the layout and the tag it received. An index
   * without a case falls through to the null at the end.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 1: the root view's tag must be exactly the string below. A tag from another layout,
      // or with a different folder prefix such as the landscape one, throws instead of binding.
      case  1: {
        if ("layout/action_button_with_badge_layout_0".equals(tag)) {
          return new UserHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for action_button_with_badge_layout is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_work_notes_0".equals(tag)) {
          return new PostFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_work_notes is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_appsee_preferences_0".equals(tag)) {
          return new FooterToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_preferences is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_appsee_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_toolbar is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_debug_drawer_history_0".equals(tag)) {
          return new RecyclerScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_history is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_debug_drawer_trace_0".equals(tag)) {
          return new ToolbarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_trace is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_environment_management_0".equals(tag)) {
          return new EnvironmentManagementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_management is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new FrameContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_geolocation_settings_0".equals(tag)) {
          return new TrackingSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_geolocation_settings is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_image_upload_0".equals(tag)) {
          return new ProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_upload is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_js_metrics_0".equals(tag)) {
          return new ContainerFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_js_metrics is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_legal_disclosures_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_legal_disclosures is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new ColorLabelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      // Index 20 has two variants. The landscape tag is tested first and the default tag second.
      // Because the strings differ, the order makes no difference for a valid tag, and a tag equal
      // to neither reaches the throw.
      case  20: {
        if ("layout-land/activity_pin_auth_0".equals(tag)) {
          return new PinFragmentBinding(bindingComponent, view);
        }
        if ("layout/activity_pin_auth_0".equals(tag)) {
          return new PinEntryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_auth is invalid. Received: " + tag);
      }
      // Index 21 works the same way. The landscape tag gives ActivityPinCreateLandBinding, the
      // default tag gives PinEntryBinding3, and anything else throws.
      case  21: {
        if ("layout-land/activity_pin_create_0".equals(tag)) {
          return new ActivityPinCreateLandBinding(bindingComponent, view);
        }
        if ("layout/activity_pin_create_0".equals(tag)) {
          return new PinEntryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_create is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new PreviewMediaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_security_settings_0".equals(tag)) {
          return new PinSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_single_tab_0".equals(tag)) {
          return new ProgressBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_tab is invalid. Received: " + tag);
      }
      // Index 25 yields ToolbarBinding, the same class index 458 yields in createBindingGroupTen
      // for a different tag, so one binding class serves two layouts.
      case  25: {
        if ("layout/activity_sso_return_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sso_return is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_stack_trace_0".equals(tag)) {
          return new ToolbarTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stack_trace is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      // Index 31 comes right after 27. The switch has no cases 28 to 30, which matches the puts in
      // layoutIds.
      case  31: {
        if ("layout/attachment_item_file_0".equals(tag)) {
          return new AttachmentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_file is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/attachment_item_image_0".equals(tag)) {
          return new AttachmentCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_image is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/attachment_item_video_0".equals(tag)) {
          return new AttachmentCellBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_video is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/cell_attachment_0".equals(tag)) {
          return new RecyclerCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/cell_boolean_0".equals(tag)) {
          return new OfflineCloudBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_boolean is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/cell_checklist_0".equals(tag)) {
          return new SimpleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_checklist is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/cell_location_0".equals(tag)) {
          return new MapOfflineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/cell_media_html_0".equals(tag)) {
          return new OfflineWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_html is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/cell_media_image_0".equals(tag)) {
          return new MediaCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_image is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/cell_media_pdf_0".equals(tag)) {
          return new ContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_pdf is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/cell_media_video_0".equals(tag)) {
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_video is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/cell_rating_0".equals(tag)) {
          return new OfflineCloudBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_rating is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/cell_text_0".equals(tag)) {
          return new CloudStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_text is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/cell_workflow_0".equals(tag)) {
          return new CloudStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_workflow is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/chart_category_filter_0".equals(tag)) {
          return new ChartCategoryFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_category_filter is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/chart_header_long_value_card_0".equals(tag)) {
          return new TitledImageCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_card is invalid. Received: " + tag);
      }
      // Index 48 is the last case here. Indices 49 and 50 would also be routed to this helper, but
      // they have no case and would return null.
      case  48: {
        if ("layout/chart_header_long_value_with_description_card_0".equals(tag)) {
          return new StatusRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_with_description_card is invalid. Received: " + tag);
      }
    }
    // Reached only for an index in block 0 with no case, such as 3. layoutIds as filled above
    // never produces such an index.
    return null;
  }

  // Maps layout ids 51 to 100 and their view tags to the generated binding classes.
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // layoutId here is the local index from layoutIds, not the key getDataBinder received. It
    // always lies between 51 and 100 when this helper is called.
    switch(layoutId) {
      case  51: {
        if ("layout/checkbox_item_0".equals(tag)) {
          return new CheckBoxBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
      }
      // Index 52: the default tag is tested first, then the landscape tag, and each gives its own
      // binding class.
      case  52: {
        if ("layout/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetBinding(bindingComponent, view);
        }
        if ("layout-land/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_map_bottom_sheet is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/debug_drawer_transaction_detail_attribute_layout_0".equals(tag)) {
          return new TextPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_attribute_layout is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/debug_drawer_transaction_detail_legend_layout_0".equals(tag)) {
          return new TintedLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_legend_layout is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_credentials_bottom_sheet_0".equals(tag)) {
          return new TextInputBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_credentials_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 59: the landscape tag gives TimePickerBinding and the default tag gives
      // DialogDateTimePickerBinding. LayoutIdLookup maps both tag strings to the same id, so the
      // id alone cannot tell these variants apart, only the tag can.
      case  59: {
        if ("layout-land/dialog_date_time_picker_0".equals(tag)) {
          return new TimePickerBinding(bindingComponent, view);
        }
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_favorite_edit_title_0".equals(tag)) {
          return new EnvironmentFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_edit_title is invalid. Received: " + tag);
      }
      // Index 62 accepts only the landscape tag. A tag with the default prefix for this layout
      // throws here, and LayoutIdLookup likewise holds only the landscape key.
      case  62: {
        if ("layout-land/dialog_item_description_0".equals(tag)) {
          return new IconRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_description is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_map_cluster_0".equals(tag)) {
          return new ListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_cluster is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_modal_text_field_0".equals(tag)) {
          return new DialogModalTextFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modal_text_field is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_name_signature_bottom_sheet_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_name_signature_bottom_sheet is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // Index 67: the default tag is tested first and the landscape tag second, each leading to
      // its own class, DialogSignBottomSheetBinding or ParameterSignatureBinding.
      case  67: {
        if ("layout/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetBinding(bindingComponent, view);
        }
        if ("layout-land/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new ParameterSignatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_bottom_sheet is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_upload_manager_0".equals(tag)) {
          return new AppBarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_manager is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_upload_processing_0".equals(tag)) {
          return new LoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_processing is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dount_category_filter_0".equals(tag)) {
          return new DountCategoryFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dount_category_filter is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/download_data_progress_0".equals(tag)) {
          return new DownloadProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_data_progress is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/download_progress_0".equals(tag)) {
          return new DownloadProgressBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_progress is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/drag_ranking_item_0".equals(tag)) {
          return new ColorBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drag_ranking_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/empty_search_result_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_result is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/enable_notifications_switch_0".equals(tag)) {
          return new SwitchRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enable_notifications_switch is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/environment_edit_item_0".equals(tag)) {
          return new EnvironmentEditItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for environment_edit_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/facet_chip_item_0".equals(tag)) {
          return new HeaderIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for facet_chip_item is invalid. Received: " + tag);
      }
      // Index 78 builds ButtonBinding, the same class index 480 builds, each after its own tag
      // check.
      case  78: {
        if ("layout/footer_button_0".equals(tag)) {
          return new ButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for footer_button is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/footer_button_parameter_0".equals(tag)) {
          return new FooterButtonParameterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for footer_button_parameter is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/footer_menu_button_parameter_0".equals(tag)) {
          return new ButtonBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for footer_menu_button_parameter is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_activity_stream_0".equals(tag)) {
          return new FragmentActivityStreamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_stream is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_ai_i_lens_container_bottom_sheet_0".equals(tag)) {
          return new FragmentAiILensContainerBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_i_lens_container_bottom_sheet is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_ai_lens_0".equals(tag)) {
          return new ParameterDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_lens is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_alerts_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_app_list_0".equals(tag)) {
          return new AppListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_appsee_settings_0".equals(tag)) {
          return new ToolbarScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_settings is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_appsee_toolbar_0".equals(tag)) {
          return new FragmentAppseeToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_toolbar is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_attachment_failure_center_0".equals(tag)) {
          return new BannerListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_failure_center is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_attachment_options_0".equals(tag)) {
          return new NavigationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_options is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_velvirex_0".equals(tag)) {
          return new FragmentVelvirexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvirex is invalid. Received: " + tag);
      }
      // Index 93: the default and landscape variants map to CalendarScreenBinding and
      // CalendarScreenBinding2.
      case  93: {
        if ("layout/fragment_calendar_2_template_0".equals(tag)) {
          return new CalendarScreenBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_calendar_2_template_0".equals(tag)) {
          return new CalendarScreenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_2_template is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_calendar_filter_0".equals(tag)) {
          return new TextListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_filter is invalid. Received: " + tag);
      }
      // Index 95 is reached from two keys in layoutIds. The first two tags belong to
      // fragment_calendar_template in the default and landscape folders, and the third belongs to
      // calendar_template_fragment. For example, a root tagged with the third string fails the
      // first two tests and then returns CalendarScreenBinding3.
      case  95: {
        if ("layout/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_calendar_template_0".equals(tag)) {
          return new CalendarScreenBinding3(bindingComponent, view);
        }
        // This branch serves the second key stored with index 95. It builds the same class as the
        // landscape branch just above.
        if ("layout/calendar_template_fragment_0".equals(tag)) {
          return new CalendarScreenBinding3(bindingComponent, view);
        }
        // The message names fragment_calendar_template for any failing tag, including one on a
        // view reached through the calendar_template_fragment key.
        throw new IllegalArgumentException("The tag for fragment_calendar_template is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_cells_0".equals(tag)) {
          return new ItemFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cells is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_chart_navigator_0".equals(tag)) {
          return new SimpleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_navigator is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_custom_map_0".equals(tag)) {
          return new FragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map is invalid. Received: " + tag);
      }
      // Index 100: (100 - 1) / 50 = 1, so it is still routed here and not to
      // createBindingGroupThree.
      case  100: {
        if ("layout/fragment_custom_map_edit_location_0".equals(tag)) {
          return new CustomMapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_edit_location is invalid. Received: " + tag);
      }
    }
    // Reached for an index from 51 to 100 that has no case, such as 53.
    return null;
  }
  /**
   * Handles block 2, indices 101 to 150, using the same pattern: one or more exact tag tests per
   * case, a throw when none match, and null for an index that has no case.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent dataBindingComponent, View view,
      int layoutId, Object tag) {
    // layoutId is the local index, between 101 and 150.
    switch(layoutId) {
      // Index 101 accepts only the landscape tag. There is no branch for the default folder, so
      // that tag throws.
      case 101: {
        if ("layout-land/fragment_custom_map_error_0".equals(tag)) {
          return new ProfileCardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_error is invalid. Received: " + tag);
      }
      // Index 102: the landscape tag gives CustomMapBinding3 and the default tag gives
      // CustomMapBindingImpl.
      case 102: {
        if ("layout-land/fragment_custom_map_template_0".equals(tag)) {
          return new CustomMapBinding3(dataBindingComponent, view);
        }
        if ("layout/fragment_custom_map_template_0".equals(tag)) {
          return new CustomMapBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_template is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_debug_drawer_expanded_trace_0".equals(tag)) {
          return new TraceDrawerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_expanded_trace is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_debug_drawer_transaction_detail_0".equals(tag)) {
          return new TransactionDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_transaction_detail is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_document_dummy_0".equals(tag)) {
          return new FrameBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_dummy is invalid. Received: " + tag);
      }
      // Index 107: the default tag gives PickerScreenBinding and the landscape tag gives
      // DialogPickerBindingImpl.
      case 107: {
        if ("layout/fragment_duration_picker_0".equals(tag)) {
          return new PickerScreenBinding(dataBindingComponent, view);
        }
        if ("layout-land/fragment_duration_picker_0".equals(tag)) {
          return new DialogPickerBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duration_picker is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_environment_action_bottomsheet_0".equals(tag)) {
          return new EnvironmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_action_bottomsheet is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_environment_add_0".equals(tag)) {
          return new InstanceSetupBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_add is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_environment_advanced_settings_bottom_sheet_0".equals(tag)) {
          return new EnvironmentAdvancedSettingsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_advanced_settings_bottom_sheet is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoritesBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterStatusBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new DocumentFilterBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_filter_reference_list_0".equals(tag)) {
          return new SearchListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_reference_list is invalid. Received: " + tag);
      }
      // Index 116 follows 114. The switch has no case 115, just as layoutIds stores no index 115.
      case 116: {
        if ("layout/fragment_filter_value_list_0".equals(tag)) {
          return new SearchListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value_list is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_form_screen_0".equals(tag)) {
          return new MainScreenBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_screen is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_general_list_dialog_0".equals(tag)) {
          return new GenericListDialogBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_list_dialog is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_global_search_0".equals(tag)) {
          return new SearchFragmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_global_search_results_0".equals(tag)) {
          return new SearchResultsBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_results is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_global_search_see_all_0".equals(tag)) {
          return new ToolbarContainerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_global_search_suggestions_0".equals(tag)) {
          return new RefreshableListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_impersonate_menu_0".equals(tag)) {
          return new StatusLabelBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_menu is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_indoor_map_edit_start_location_0".equals(tag)) {
          return new MapScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_edit_start_location is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_indoor_map_error_0".equals(tag)) {
          return new StatusBadgeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_error is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_indoor_map_settings_0".equals(tag)) {
          return new DetailScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_settings is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_input_action_attachment_0".equals(tag)) {
          return new AttachmentModalBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_action_attachment is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_instance_list_0".equals(tag)) {
          return new EnvironmentListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instance_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_link_routing_0".equals(tag)) {
          return new ProgressToolbarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_list_template_0".equals(tag)) {
          return new DocumentsListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_template is invalid. Received: " + tag);
      }
      // Index 144 accepts only a landscape tag, like indices 101 and 62.
      case 144: {
        if ("layout-land/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new SwitchPanelBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_tracking_duration_picker is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_map_template_0".equals(tag)) {
          return new MainScreenBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_template is invalid. Received: " + tag);
      }
      // Index 146: the default tag gives CalendarBinding and the landscape tag gives
      // CalendarFooterBinding.
      case 146: {
        if ("layout/fragment_material_date_picker_0".equals(tag)) {
          return new CalendarBinding(dataBindingComponent, view);
        }
        if ("layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new CalendarFooterBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      // Index 147: the default tag gives ButtonBarBinding3 and the landscape tag gives
      // ButtonBarBinding.
      case 147: {
        if ("layout/fragment_material_time_picker_0".equals(tag)) {
          return new ButtonBarBinding3(dataBindingComponent, view);
        }
        if ("layout-land/fragment_material_time_picker_0".equals(tag)) {
          return new ButtonBarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_time_picker is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_more_tab_0".equals(tag)) {
          return new BannerMessageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tab is invalid. Received: " + tag);
      }
      // Index 149 is the last case here. Index 150 would also be routed here but has no case.
      case 149: {
        if ("layout/fragment_network_metrics_details_0".equals(tag)) {
          return new NetworkCallDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_details is invalid. Received: " + tag);
      }
    }
    // Reached for an index from 101 to 150 that has no case.
    return null;
  }
  /**
   * Handles block 3, indices 151 to 200, with the same tag-checked construction as the other
   * helpers.
   */
  private final ViewDataBinding createBindingGroupFour(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // layoutId holds the local index, between 151 and 200.
    switch (layoutId) {
      // Index 152 is the first stored index in this block.
      case 152: {
        if ("layout/fragment_now_bar_chart_0".equals(tag)) {
          return new ChartCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_bar_chart is invalid. Received: " + tag);
      }
      // Index 153 accepts a smallest-width 600dp tag and a landscape tag. There is no branch for
      // the default folder, and LayoutIdLookup has no default key for this layout either, so only
      // those two root tags succeed.
      case 153: {
        if ("layout-sw600dp/fragment_now_data_visualization_0".equals(tag)) {
          return new DataVisualizationBinding2(bindingComponent, view);
        }
        if ("layout-land/fragment_now_data_visualization_0".equals(tag)) {
          return new ReportVisualizationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_offline_settings_0".equals(tag)) {
          return new OfflineSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_settings is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_outbox_0".equals(tag)) {
          return new OfflineListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbox is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_param_input_edit_text_0".equals(tag)) {
          return new HeaderFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_edit_text is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_param_input_list_0".equals(tag)) {
          return new ParamsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_param_input_search_list_0".equals(tag)) {
          return new ParamsListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_search_list is invalid. Received: " + tag);
      }
      // Index 161: the landscape tag gives SignatureLayoutBinding and the default tag gives
      // SignatureBinding.
      case 161: {
        if ("layout-land/fragment_param_input_signature_0".equals(tag)) {
          return new SignatureLayoutBinding(bindingComponent, view);
        }
        if ("layout/fragment_param_input_signature_0".equals(tag)) {
          return new SignatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_signature is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_parameter_attachment_modal_0".equals(tag)) {
          return new BannerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_attachment_modal is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_parameter_barcode_single_scan_0".equals(tag)) {
          return new BarcodeScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_barcode_single_scan is invalid. Received: " + tag);
      }
      // Index 164 builds ParamsModalBinding, the same class index 545 builds for the params_list
      // layout.
      case 164: {
        if ("layout/fragment_parameter_choice_modal_0".equals(tag)) {
          return new ParamsModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_choice_modal is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_parameter_comment_modal_0".equals(tag)) {
          return new ParameterModalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_comment_modal is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_parameter_ranking_modal_0".equals(tag)) {
          return new ParameterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_ranking_modal is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_parameter_reference_list_modal_0".equals(tag)) {
          return new ParameterModalBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_reference_list_modal is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_parameter_string_modal_0".equals(tag)) {
          return new ParameterModalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_string_modal is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_parameter_template_0".equals(tag)) {
          return new ParameterScreenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_parameter_template_container_0".equals(tag)) {
          return new SingleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template_container is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_params_0".equals(tag)) {
          return new SimpleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_params_multi_entry_0".equals(tag)) {
          return new MainScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_params_multi_entry_review_0".equals(tag)) {
          return new EntryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry_review is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_phone_number_options_0".equals(tag)) {
          return new NavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_options is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_push_notifications_list_0".equals(tag)) {
          return new ListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notifications_list is invalid. Received: " + tag);
      }
      // Index 177 builds RecyclerBinding2, which index 535 also builds.
      case 177: {
        if ("layout/fragment_quick_actions_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_actions is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_redirection_list_0".equals(tag)) {
          return new RecyclerListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection_list is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_search_template_0".equals(tag)) {
          return new SearchDocumentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_server_filter_0".equals(tag)) {
          return new SimpleToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_filter is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new DynamicMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_settings_client_logs_0".equals(tag)) {
          return new NavigationBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_client_logs is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_settings_debug_0".equals(tag)) {
          return new ItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_debug is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_settings_device_registration_0".equals(tag)) {
          return new ToolbarStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_device_registration is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_settings_diagnostic_0".equals(tag)) {
          return new ToolbarDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_diagnostic is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_settings_language_0".equals(tag)) {
          return new LanguageSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_language is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_settings_legal_0".equals(tag)) {
          return new ScrollScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_legal is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new SimpleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_settings_preferences_0".equals(tag)) {
          return new ItemDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_preferences is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_settings_swipe_from_edge_0".equals(tag)) {
          return new NavigationScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_swipe_from_edge is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_sgv_mock_0".equals(tag)) {
          return new SimpleToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock is invalid. Received: " + tag);
      }
      // Index 195: the landscape tag is tested first and the default tag second, and they lead to
      // two different classes.
      case 195: {
        if ("layout-land/fragment_sign_modal_0".equals(tag)) {
          return new SignatureParameterBinding2(bindingComponent, view);
        }
        if ("layout/fragment_sign_modal_0".equals(tag)) {
          return new SignatureParameterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_modal is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_sources_bottom_sheet_0".equals(tag)) {
          return new SourcesBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sources_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 197: the default tag gives NumberPickerBinding and the landscape tag gives
      // ButtonPanelBinding.
      case 197: {
        if ("layout/fragment_temporary_banner_duration_0".equals(tag)) {
          return new NumberPickerBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_temporary_banner_duration_0".equals(tag)) {
          return new ButtonPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_duration is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_temporary_banner_settings_0".equals(tag)) {
          return new SwitchSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temporary_banner_settings is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_unavailable_offline_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unavailable_offline is invalid. Received: " + tag);
      }
      // Index 200 is the last index this block can hold: (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/fragment_url_template_0".equals(tag)) {
          return new ProgressCoordinatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_url_template is invalid. Received: " + tag);
      }
    }
    // Reached for an index from 151 to 200 without a case, such as 154.
    return null;
  }

    /**
     * Maps layout ids in the 201 to 250 range to their generated binding classes,
     * checking each layout tag and throwing when it does not match.
     */
    private final ViewDataBinding createBindingGroupFive(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // internalId is the local index, between 201 and 250. Its name differs from the other
        // helpers' parameters, but the value is of the same kind.
        switch(internalId) {
            case  201: {
                if ("layout/grid_item_0".equals(tag)) {
                    return new CardIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
            }
            // Index 202: the landscape tag gives TaskHeaderBindingImpl and the default tag gives
            // ItemTextBinding.
            case  202: {
                if ("layout-land/header_layout_pa_score_0".equals(tag)) {
                    return new TaskHeaderBindingImpl(bindingComponent, view);
                }
                if ("layout/header_layout_pa_score_0".equals(tag)) {
                    return new ItemTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
            }
            case  203: {
                if ("layout/header_layout_time_series_0".equals(tag)) {
                    return new ItemTitleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/header_layout_visualization_0".equals(tag)) {
                    return new ComposeTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_layout_visualization is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/image_param_thumbnail_0".equals(tag)) {
                    return new ImageOverlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for image_param_thumbnail is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/image_recognition_modal_fragment_0".equals(tag)) {
                    return new ChipGroupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for image_recognition_modal_fragment is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/impersonate_row_item_0".equals(tag)) {
                    return new ToolbarTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for impersonate_row_item is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/include_bottom_sheet_buttons_0".equals(tag)) {
                    return new MaterialButtonGridBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_bottom_sheet_buttons is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/include_bottom_sheet_from_location_0".equals(tag)) {
                    return new ImageButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_bottom_sheet_from_location is invalid. Received: " + tag);
            }
            case  211: {
                if ("layout/include_error_state_0".equals(tag)) {
                    return new GuidelineTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_error_state is invalid. Received: " + tag);
            }
            case  213: {
                if ("layout/include_generic_list_dialog_toolbar_0".equals(tag)) {
                    return new ToolbarBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_generic_list_dialog_toolbar is invalid. Received: " + tag);
            }
            case  214: {
                if ("layout/include_indoor_map_banner_0".equals(tag)) {
                    return new ButtonItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_indoor_map_banner is invalid. Received: " + tag);
            }
            case  215: {
                if ("layout/include_map_buttons_0".equals(tag)) {
                    return new MapZoomControlsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_map_buttons is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/include_more_actions_button_0".equals(tag)) {
                    return new CardImageButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_more_actions_button is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/include_nothing_matched_your_search_screen_0".equals(tag)) {
                    return new LabelColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_nothing_matched_your_search_screen is invalid. Received: " + tag);
            }
            case  220: {
                if ("layout/include_now_assist_toolbar_0".equals(tag)) {
                    return new ButtonProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_now_assist_toolbar is invalid. Received: " + tag);
            }
            case  221: {
                if ("layout/include_reservation_all_poi_header_0".equals(tag)) {
                    return new StatusLabelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_reservation_all_poi_header is invalid. Received: " + tag);
            }
            case  222: {
                if ("layout/include_reservation_selected_poi_0".equals(tag)) {
                    return new ReservationListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_reservation_selected_poi is invalid. Received: " + tag);
            }
            case  223: {
                if ("layout/include_reservation_selected_poi_header_0".equals(tag)) {
                    return new StatusTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_reservation_selected_poi_header is invalid. Received: " + tag);
            }
            // Index 225 follows 223. There is no case 224.
            case  225: {
                if ("layout/include_fentelin_header_0".equals(tag)) {
                    return new ImageButtonBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_fentelin_header is invalid. Received: " + tag);
            }
            case  226: {
                if ("layout/indoor_map_reservation_floor_selector_item_0".equals(tag)) {
                    return new ItemIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for indoor_map_reservation_floor_selector_item is invalid. Received: " + tag);
            }
            case  227: {
                if ("layout/item_alp_navigation_basic_0".equals(tag)) {
                    return new CardTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_basic is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/item_alp_navigation_icon_tiles_0".equals(tag)) {
                    return new IconCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_icon_tiles is invalid. Received: " + tag);
            }
            case  231: {
                if ("layout/item_alp_navigation_image_0".equals(tag)) {
                    return new CardItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_image is invalid. Received: " + tag);
            }
            case  232: {
                if ("layout/item_alp_navigation_image_vertical_0".equals(tag)) {
                    return new CardImageBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_image_vertical is invalid. Received: " + tag);
            }
            case  233: {
                if ("layout/item_application_0".equals(tag)) {
                    return new ToggleRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
            }
            case  234: {
                if ("layout/item_bussiness_rules_message_0".equals(tag)) {
                    return new TitleTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bussiness_rules_message is invalid. Received: " + tag);
            }
            case  235: {
                if ("layout/item_checklist_0".equals(tag)) {
                    return new ChecklistItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
            }
            case  238: {
                if ("layout/item_environment_custom_0".equals(tag)) {
                    return new EnvironmentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_environment_custom is invalid. Received: " + tag);
            }
            case  239: {
                if ("layout/item_environment_multi_custom_0".equals(tag)) {
                    return new ItemRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_environment_multi_custom is invalid. Received: " + tag);
            }
            case  240: {
                if ("layout/item_environment_predefined_0".equals(tag)) {
                    return new EnvironmentItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_environment_predefined is invalid. Received: " + tag);
            }
            case  242: {
                if ("layout/item_failure_center_attachment_0".equals(tag)) {
                    return new CheckableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_failure_center_attachment is invalid. Received: " + tag);
            }
            case  244: {
                if ("layout/item_folder_0".equals(tag)) {
                    return new SingleTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
            }
            case  245: {
                if ("layout/item_header_failed_upload_0".equals(tag)) {
                    return new ItemHeaderFailedUploadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_header_failed_upload is invalid. Received: " + tag);
            }
            case  246: {
                if ("layout/item_indoor_map_carousel_reservation_0".equals(tag)) {
                    return new CardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_indoor_map_carousel_reservation is invalid. Received: " + tag);
            }
            case  247: {
                if ("layout/item_indoor_map_reservation_selected_poi_0".equals(tag)) {
                    return new CardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_indoor_map_reservation_selected_poi is invalid. Received: " + tag);
            }
            case  248: {
                if ("layout/item_input_action_0".equals(tag)) {
                    return new ParameterCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_input_action is invalid. Received: " + tag);
            }
            case  249: {
                if ("layout/item_input_action_attachment_0".equals(tag)) {
                    return new ItemInputActionAttachmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_input_action_attachment is invalid. Received: " + tag);
            }
            // Index 250 is the top of block 4.
            case  250: {
                if ("layout/item_input_action_icon_0".equals(tag)) {
                    return new InputParameterBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_input_action_icon is invalid. Received: " + tag);
            }
        }
        // Reached for an index from 201 to 250 without a case.
        return null;
    }

    /*
     * Creates the binding for a layout id, checking the root view's layout tag first.
     * A tag that does not match the layout throws; an unknown layout id yields null.
     */
    private final ViewDataBinding createBindingGroupSix(DataBindingComponent bindingComponent, View root, int layoutId, Object tag) {
        // layoutId is the local index. In this block layoutIds stores only the six indices matched
        // below.
        switch (layoutId) {
                    // Index 258 is the lowest in block 5: (258 - 1) / 50 = 5.
                    case 258: {
                        if ("layout/item_parameter_attachment_file_attached_0".equals(tag)) {
                            return new ItemParameterAttachmentFileAttachedBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_attachment_file_attached is invalid. Received: " + tag);
                    }
                    case 261: {
                        if ("layout/item_parameter_barcode_multi_scan_0".equals(tag)) {
                            return new ItemParameterBarcodeMultiScanBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_barcode_multi_scan is invalid. Received: " + tag);
                    }
                    case 271: {
                        if ("layout/item_parameter_image_0".equals(tag)) {
                            return new ItemParameterImageBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_image is invalid. Received: " + tag);
                    }
                    case 274: {
                        if ("layout/item_parameter_inline_choice_single_selection_0".equals(tag)) {
                            return new ItemParameterInlineChoiceSingleSelectionBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_inline_choice_single_selection is invalid. Received: " + tag);
                    }
                    case 284: {
                        if ("layout/item_parameter_rich_text_0".equals(tag)) {
                            return new ItemParameterRichTextBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_rich_text is invalid. Received: " + tag);
                    }
                    // Index 299 is the highest here. Index 300 would also route to this helper but
                    // has no case.
                    case 299: {
                        if ("layout/layout_alp_title_see_all_0".equals(tag)) {
                            return new LayoutAlpTitleSeeAllBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
                    }
        }
        // Reached for any other index from 251 to 300.
        return null;
    }
  // Creates the binding for layout ids 301..350 after checking the view's layout tag.
  private final ViewDataBinding createBindingGroupSeven(DataBindingComponent bindingComponent, View view,
        int layoutId, Object ext) {
    // The tag arrives in the parameter named ext. It plays the same role as tag does in the other
    // helpers.
    switch(layoutId) {
      // Index 327 is the single index in block 6. Its binding class is written fully qualified
      // because it is not among the imports.
      case  327: {
        if ("layout/radio_item_0".equals(ext)) {
          return new app.binding2.RadioOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + ext);
      }
    }
    // Any other index from 301 to 350 ends here with null.
    return null;
  }

  // Creates the binding for layout ids 351 to 400, checking that the view's tag names a known variant.
  private final ViewDataBinding createBindingGroupEight(DataBindingComponent component, View view, int layoutId, Object tag) {
    // This helper uses a negated test: a tag that does not match throws first, and the constructor
    // call follows. Each case ends in a return or a throw, so there is no fall-through between
    // cases even without braces or break.
    switch (layoutId) {
      // Index 366 is routed here because (366 - 1) / 50 = 7.
      case 366:
        if (!"layout/row_donut_chart_legend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_donut_chart_legend is invalid. Received: " + tag);
        }
        return new RowDonutChartLegendBinding(component, view);
      case 378:
        if (!"layout/row_grid_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_grid_header is invalid. Received: " + tag);
        }
        return new RowGridHeaderBinding(component, view);
      case 385:
        if (!"layout/row_list_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
        }
        return new RowListFilterBinding(component, view);
      case 398:
        if (!"layout/row_param_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_list is invalid. Received: " + tag);
        }
        return new RowParamListBinding(component, view);
      // The default branch returns null for every index from 351 to 400 other than the four
      // handled above.
      default:
        return null;
    }
  }

  /**
   * viewId is the local index from layoutIds, between 401 and 450. Despite its name, it is not a
   * view id.
   */
  private final ViewDataBinding createBindingGroupNine(DataBindingComponent component, View view, int viewId, Object tag) {
    switch(viewId) {
      // Index 404 is routed here because (404 - 1) / 50 = 8.
      case  404: {
        if ("layout/row_param_text_0".equals(tag)) {
          return new RowParamTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/row_source_0".equals(tag)) {
          return new RowSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_source is invalid. Received: " + tag);
      }
      // Index 429 is the highest index stored in this block.
      case  429: {
        if ("layout/row_visualization_line_0".equals(tag)) {
          return new RowVisualizationLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_line is invalid. Received: " + tag);
      }
    }
    // Null for any other index from 401 to 450.
    return null;
  }

  /**
   * Receives every index from 451 to 600, because getDataBinder sends quotients 9, 10 and 11 here.
   * The case labels are not in numeric order. A Java switch matches by value, so their order in
   * the source has no effect.
   */
  private final ViewDataBinding createBindingGroupTen(DataBindingComponent component, View view,
      int viewId, Object tag) {
    switch(viewId) {
      // Index 458 builds the same ToolbarBinding class that index 25 builds.
      case  458: {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      // Index 459's binding class lives in the bindings package and is written fully qualified.
      case  459: {
        if ("layout/velvirex_fragment_0".equals(tag)) {
          return new bindings.CabrilloBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velvirex_fragment is invalid. Received: " + tag);
      }
      case  460: {
        if ("layout/environment_list_header_0".equals(tag)) {
          return new app.binding2.EnvironmentListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for environment_list_header is invalid. Received: " + tag);
      }
      case  461: {
        if ("layout/chart_template_layout_0".equals(tag)) {
          return new app.binding2.ChartLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_template_layout is invalid. Received: " + tag);
      }
      case  462: {
        if ("layout/toolbar_post_0".equals(tag)) {
          return new app.binding2.ToolbarHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
      }
      case  463: {
        if ("layout/indoor_map_loading_0".equals(tag)) {
          return new app.binding2.LoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indoor_map_loading is invalid. Received: " + tag);
      }
      case  464: {
        if ("layout/toolbar_velvirex_0".equals(tag)) {
          return new app.binding2.ScreenHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_velvirex is invalid. Received: " + tag);
      }
      case  465: {
        if ("layout/offline_divider_0".equals(tag)) {
          return new app.binding2.ColorBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_divider is invalid. Received: " + tag);
      }
      case  466: {
        if ("layout/toolbar_flat_white_0".equals(tag)) {
          return new app.binding2.SummaryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
      }
      case  467: {
        if ("layout/item_settings_language_item_0".equals(tag)) {
          return new app.binding2.RadioOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_language_item is invalid. Received: " + tag);
      }
      case  468: {
        if ("layout/layout_edit_title_0".equals(tag)) {
          return new app.binding2.AttachmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + tag);
      }
      case  469: {
        if ("layout/layout_facets_filter_0".equals(tag)) {
          return new app.binding2.HeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facets_filter is invalid. Received: " + tag);
      }
      case  470: {
        if ("layout/map_accessibility_zoom_controls_layout_0".equals(tag)) {
          return new app.binding2.CardActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_accessibility_zoom_controls_layout is invalid. Received: " + tag);
      }
      case  471: {
        if ("layout/network_metric_title_label_value_layout_0".equals(tag)) {
          return new app.binding2.ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for network_metric_title_label_value_layout is invalid. Received: " + tag);
      }
      case  472: {
        if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(tag)) {
          return new app.binding2.MultiGroupScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + tag);
      }
      case  473: {
        if ("layout/reference_list_single_select_selected_item_view_0".equals(tag)) {
          return new app.binding2.SelectedViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reference_list_single_select_selected_item_view is invalid. Received: " + tag);
      }
      case  474: {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          return new app.binding2.ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
      }
      case  475: {
        if ("layout/toolbar_parameter_modal_0".equals(tag)) {
          return new app.binding2.ScreenHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
      }
      case  476: {
        if ("layout/settings_nav_header_0".equals(tag)) {
          return new app.binding2.SettingsNavHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
      }
      case  477: {
        if ("layout/layout_new_update_message_0".equals(tag)) {
          return new app.binding2.UpdateMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + tag);
      }
      case  478: {
        if ("layout/sgv_item_layout_0".equals(tag)) {
          return new app.binding2.SgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sgv_item_layout is invalid. Received: " + tag);
      }
      // Index 479 builds ItemFooterBindingImpl, the class index 96 builds. Here it is written
      // fully qualified, although it is also imported.
      case  479: {
        if ("layout/document_list_0".equals(tag)) {
          return new app.binding2.ItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_list is invalid. Received: " + tag);
      }
      // Index 480 builds ButtonBinding, as index 78 does.
      case  480: {
        if ("layout/footer_button_layout_0".equals(tag)) {
          return new app.binding2.ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_button_layout is invalid. Received: " + tag);
      }
      // Indices 481 and 482 both build SectionItemBinding. Only their tag strings differ.
      case  481: {
        if ("layout/item_layout_match_both_0".equals(tag)) {
          return new app.binding2.SectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_match_both is invalid. Received: " + tag);
      }
      case  482: {
        if ("layout/item_layout_match_width_0".equals(tag)) {
          return new app.binding2.SectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_match_width is invalid. Received: " + tag);
      }
      case  483: {
        if ("layout/notification_item_layout_0".equals(tag)) {
          return new app.binding2.NotificationSwipeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_item_layout is invalid. Received: " + tag);
      }
      case  484: {
        if ("layout/row_push_notification_content_0".equals(tag)) {
          return new app.binding2.PushNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
      }
      // Index 485 builds ProgressBarBinding, as index 492 below does.
      case  485: {
        if ("layout/loader_layout_0".equals(tag)) {
          return new app.binding2.ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_layout is invalid. Received: " + tag);
      }
      case  486: {
        if ("layout/search_form_0".equals(tag)) {
          return new app.binding2.SummaryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_form is invalid. Received: " + tag);
      }
      case  487: {
        if ("layout/debug_drawer_transaction_detail_header_layout_0".equals(tag)) {
          return new app.binding2.DetailFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_header_layout is invalid. Received: " + tag);
      }
      case  488: {
        if ("layout/colored_row_0".equals(tag)) {
          return new app.binding2.ColoredRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for colored_row is invalid. Received: " + tag);
      }
      case  489: {
        if ("layout/folder_report_row_0".equals(tag)) {
          return new app.binding2.ReportNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_report_row is invalid. Received: " + tag);
      }
      case  490: {
        if ("layout/search_typo_section_0".equals(tag)) {
          return new app.binding2.ToolbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_typo_section is invalid. Received: " + tag);
      }
      case  491: {
        if ("layout/search_result_group_0".equals(tag)) {
          return new app.binding2.ListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_group is invalid. Received: " + tag);
      }
      case  492: {
        if ("layout/list_loader_layout_0".equals(tag)) {
          return new app.binding2.ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_loader_layout is invalid. Received: " + tag);
      }
      // Indices 493 and 494 both build SwitchRowBinding.
      case  493: {
        if ("layout/switch_group_0".equals(tag)) {
          return new app.binding2.SwitchRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_group is invalid. Received: " + tag);
      }
      case  494: {
        if ("layout/switch_row_0".equals(tag)) {
          return new app.binding2.SwitchRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_row is invalid. Received: " + tag);
      }
      case  495: {
        if ("layout/text_0".equals(tag)) {
          return new app.binding2.TextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for text is invalid. Received: " + tag);
      }
      case  496: {
        if ("layout/parameter_input_0".equals(tag)) {
          return new app.binding2.ParameterInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_input is invalid. Received: " + tag);
      }
      case  497: {
        if ("layout/title_item_0".equals(tag)) {
          return new app.binding2.TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_item is invalid. Received: " + tag);
      }
      // Index 498 is the last of the consecutive run from 458, and (498 - 1) / 50 = 9.
      case  498: {
        if ("layout/parameter_activity_layout_0".equals(tag)) {
          return new app.binding2.CoordinatorFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_activity_layout is invalid. Received: " + tag);
      }
      // Index 546 gives (546 - 1) / 50 = 10. It appears here before case 499 in the source, which
      // does not affect matching.
      case  546: {
        if ("layout/coordinator_container_0".equals(tag)) {
          return new app.binding2.CoordinatorContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coordinator_container is invalid. Received: " + tag);
      }
      // Index 555 gives quotient 11, since (555 - 1) / 50 = 11.
      case  555: {
        if ("layout/param_inline_text_0".equals(tag)) {
          return new app.binding2.ParamBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for param_inline_text is invalid. Received: " + tag);
      }
      case  556: {
        if ("layout/param_entry_layout_0".equals(tag)) {
          return new app.binding2.ParamEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for param_entry_layout is invalid. Received: " + tag);
      }
      case  557: {
        if ("layout/grouped_entry_layout_0".equals(tag)) {
          return new app.binding2.GroupedEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grouped_entry_layout is invalid. Received: " + tag);
      }
      // Index 499 gives (499 - 1) / 50 = 9.
      case  499: {
        if ("layout/layout_acknowledgement_0".equals(tag)) {
          return new app.binding2.ScrollableFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_acknowledgement is invalid. Received: " + tag);
      }
      case  500: {
        if ("layout/view_list_item_alert_0".equals(tag)) {
          return new app.binding2.AlertMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_alert is invalid. Received: " + tag);
      }
      // Index 501 builds TitleTextBinding2, the class index 234 builds.
      case  501: {
        if ("layout/view_list_item_alert_group_header_0".equals(tag)) {
          return new app.binding2.TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_alert_group_header is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/item_report_template_0".equals(tag)) {
          return new app.binding2.ReportTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_template is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/item_redirection_0".equals(tag)) {
          return new app.binding2.RedirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redirection is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new app.binding2.FragmentImpersonateListUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/media_0".equals(tag)) {
          return new app.binding2.MediaSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media is invalid. Received: " + tag);
      }
      // Index 506 builds ActionButtonBinding6, as index 536 does.
      case  506: {
        if ("layout/action_button_layout_0".equals(tag)) {
          return new app.binding2.ActionButtonBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for action_button_layout is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/alp_section_0".equals(tag)) {
          return new app.binding2.SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alp_section is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/navigation_list_item_0".equals(tag)) {
          return new app.binding2.NavigationRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_list_item is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/card_item_layout_0".equals(tag)) {
          return new app.binding2.CardImageBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item_layout is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/chart_0".equals(tag)) {
          return new app.binding2.SectionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chart is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/carousel_0".equals(tag)) {
          return new app.binding2.CarouselSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel is invalid. Received: " + tag);
      }
      // Index 529 is checked between cases 511 and 512, in the same order layoutIds stores it.
      case  529: {
        if ("layout/map_template_item_0".equals(tag)) {
          return new app.binding2.MapTemplateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_template_item is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/parameter_layout_0".equals(tag)) {
          return new app.binding2.ParameterInputItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_layout is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/action_detail_0".equals(tag)) {
          return new app.binding2.ParameterInputDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for action_detail is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/outbox_item_layout_0".equals(tag)) {
          return new app.binding2.OutboxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for outbox_item_layout is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/item_note_0".equals(tag)) {
          return new app.binding2.NoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/participant_layout_0".equals(tag)) {
          return new app.binding2.ParticipantItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for participant_layout is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/mention_row_layout_0".equals(tag)) {
          return new app.binding2.SummaryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mention_row_layout is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/video_preview_layout_0".equals(tag)) {
          return new app.binding2.VideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_preview_layout is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/item_attachment_image_0".equals(tag)) {
          return new app.binding2.AttachmentItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_image is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/item_attachment_video_0".equals(tag)) {
          return new app.binding2.AttachmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_video is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/item_attachment_other_0".equals(tag)) {
          return new app.binding2.AttachmentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_other is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/parameter_modal_0".equals(tag)) {
          return new app.binding2.InputDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_modal is invalid. Received: " + tag);
      }
      // Index 524's binding class comes from the bindings package, like the one for index 459.
      case  524: {
        if ("layout/search_sort_dropdown_section_0".equals(tag)) {
          return new bindings.SortDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_sort_dropdown_section is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/visualization_bar_chart_card_0".equals(tag)) {
          return new app.binding2.ChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visualization_bar_chart_card is invalid. Received: " + tag);
      }
      // Index 535 builds RecyclerBinding2, written without a package because it is imported. Index
      // 177 builds the same class.
      case  535: {
        if ("layout/favorites_sort_type_sheet_0".equals(tag)) {
          return new RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_sort_type_sheet is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/favorites_sort_type_item_0".equals(tag)) {
          return new app.binding2.ActionButtonBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_sort_type_item is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/parameter_detail_0".equals(tag)) {
          return new app.binding2.ParameterInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_detail is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/parameter_barcode_item_0".equals(tag)) {
          return new app.binding2.HeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/section_form_0".equals(tag)) {
          return new app.binding2.ParameterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_form is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/icon_pair_layout_0".equals(tag)) {
          return new app.binding2.IconPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_pair_layout is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/layout_filter_categories_0".equals(tag)) {
          return new app.binding2.ItemListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + tag);
      }
      // Index 541 builds ItemParameterBarcodeMultiScanBinding, the class index 261 builds, but for
      // a layout with a different tag.
      case  541: {
        if ("layout/banner_scan_0".equals(tag)) {
          return new app.binding2.ItemParameterBarcodeMultiScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_scan is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/custom_map_modal_opener_0".equals(tag)) {
          return new app.binding2.ParameterInputBinding6Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_map_modal_opener is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/custom_map_view_0".equals(tag)) {
          return new app.binding2.MapBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_map_view is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/date_item_0".equals(tag)) {
          return new app.binding2.CardItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_item is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/detail_0".equals(tag)) {
          return new app.binding2.DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail is invalid. Received: " + tag);
      }
      // Index 545 builds ParamsModalBinding, as index 164 does.
      case  545: {
        if ("layout/params_list_0".equals(tag)) {
          return new app.binding2.ParamsModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for params_list is invalid. Received: " + tag);
      }
      case  551: {
        if ("layout/parameter_form_0".equals(tag)) {
          return new app.binding2.ParameterInputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_form is invalid. Received: " + tag);
      }
      case  552: {
        if ("layout/parameter_item_0".equals(tag)) {
          return new app.binding2.ParameterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_item is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/chart_header_layout_0".equals(tag)) {
          return new app.binding2.ListItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_layout is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/bottomsheet_layout_0".equals(tag)) {
          return new app.binding2.NestedScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_layout is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/param_action_0".equals(tag)) {
          return new app.binding2.ParameterActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for param_action is invalid. Received: " + tag);
      }
      // Index 558 is the largest index stored: (558 - 1) / 50 = 11.
      case  558: {
        if ("layout/card_layout_0".equals(tag)) {
          return new app.binding2.CardBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + tag);
      }
    }
    // Null for any index from 451 to 600 without a case, such as 550 or 600.
    return null;
  }

  /**
   * Lists the mappers of other modules, one per module, in a fixed order. Layout keys absent from
   * layoutIds get null from this class, so finding them is left to these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base adapters mapper. The other four
    // follow in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.adaptive_auth.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.DataBinderMapperImpl());
    // Each call builds new mapper instances. Nothing is cached in this class.
    return result;
  }

  /**
   * Reads the nested BindingVariableNames table, whose class is initialized on the first call that
   * reaches it. The String returned is the table's own entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Works in the opposite direction from getDataBinder: it takes a root view's tag string and
   * returns the id stored for it in LayoutIdLookup, or 0 when the tag is null or unknown. Several
   * tags can give the same id. For example, the landscape and default pin auth tags both give
   * ResourceIds.activity_pin_auth.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so that nested class is not
    // initialized by this call.
    if (tag == null) {
      return 0;
    }
    // The first lookup that reaches this line triggers LayoutIdLookup's static initializer, which
    // fills the whole map once.
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    // A missing key gives a null Integer. The test avoids unboxing it, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names of the data-binding variable ids, for convertBrIdToString; id 0 is the "_all" id every
   * module has. Other ids give null, as an unknown id does.
   */
  private static class BindingVariableNames {
    /**
     * Initial capacity 1 fits its single entry.
     */
    static final android.util.SparseArray<String> variableNames = new android.util.SparseArray<String>(1);

    static {
      variableNames.put(0, "_all");
    }
  }

  /**
   * Holder for the map from tag to id. As a nested static class it is initialized only when
   * getLayoutId first reads layoutIdByName, not when the outer class loads, so the map is never
   * built for callers that do not call getLayoutId.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are full tag strings that include the folder prefix, such as layout/ or layout-land/,
     * and the same ending used in the helpers. Values are int ids from several sources. 491 is the
     * initial capacity, not a count of entries.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(491);

    static {

      // Each tag string here is the same literal that a helper case compares against. A tag
      // accepted by getDataBinder therefore also resolves here, for example this one, which is
      // tested in case 1.
      layoutIdByName.put("layout/action_button_with_badge_layout_0", ResourceIds.action_button_with_badge_layout);
      layoutIdByName.put("layout/activity_add_work_notes_0", ResourceIds.activity_add_work_notes);
      layoutIdByName.put("layout/activity_appsee_preferences_0", ResourceIds.activity_appsee_preferences);
      layoutIdByName.put("layout/activity_appsee_toolbar_0", ResourceIds.activity_appsee_toolbar);
      layoutIdByName.put("layout/activity_debug_drawer_history_0", ResourceIds.activity_debug_drawer_history);
      layoutIdByName.put("layout/activity_debug_drawer_trace_0", ResourceIds.activity_debug_drawer_trace);
      layoutIdByName.put("layout/activity_environment_management_0", ResourceIds.activity_environment_management);
      layoutIdByName.put("layout/activity_filter_0", ResourceIds.activity_filter);
      layoutIdByName.put("layout/activity_geolocation_settings_0", ResourceIds.activity_geolocation_settings);
      layoutIdByName.put("layout/activity_image_upload_0", ResourceIds.activity_image_upload);
      layoutIdByName.put("layout/activity_js_metrics_0", ResourceIds.activity_js_metrics);
      layoutIdByName.put("layout/activity_legal_disclosures_0", ResourceIds.activity_legal_disclosures);
      layoutIdByName.put("layout/activity_lock_screen_0", ResourceIds.activity_lock_screen);
      // Two keys, landscape and default, map to the same id. The folder prefix matters only in
      // getDataBinder, where it picks PinFragmentBinding or PinEntryBinding2.
      layoutIdByName.put("layout-land/activity_pin_auth_0", ResourceIds.activity_pin_auth);
      layoutIdByName.put("layout/activity_pin_auth_0", ResourceIds.activity_pin_auth);
      // Same pattern for activity_pin_create: two tags map to one id.
      layoutIdByName.put("layout-land/activity_pin_create_0", ResourceIds.activity_pin_create);
      layoutIdByName.put("layout/activity_pin_create_0", ResourceIds.activity_pin_create);
      layoutIdByName.put("layout/activity_preview_image_0", ResourceIds.activity_preview_image);
      layoutIdByName.put("layout/activity_security_settings_0", ResourceIds.activity_security_settings);
      layoutIdByName.put("layout/activity_single_tab_0", ResourceIds.activity_single_tab);
      layoutIdByName.put("layout/activity_sso_return_0", ResourceIds.activity_sso_return);
      layoutIdByName.put("layout/activity_stack_trace_0", ResourceIds.activity_stack_trace);
      layoutIdByName.put("layout/activity_tab_bar_0", ResourceIds.activity_tab_bar);
      layoutIdByName.put("layout/attachment_item_file_0", ResourceIds.attachment_item_file);
      layoutIdByName.put("layout/attachment_item_image_0", ResourceIds.attachment_item_image);
      layoutIdByName.put("layout/attachment_item_video_0", ResourceIds.attachment_item_video);
      layoutIdByName.put("layout/cell_attachment_0", ResourceIds.cell_attachment);
      layoutIdByName.put("layout/cell_boolean_0", ResourceIds.cell_boolean);
      layoutIdByName.put("layout/cell_checklist_0", ResourceIds.cell_checklist);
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
      layoutIdByName.put("layout/checkbox_item_0", ResourceIds.checkbox_item);
      layoutIdByName.put("layout/custom_map_bottom_sheet_0", ResourceIds.custom_map_bottom_sheet);
      // custom_map_bottom_sheet: the landscape and default tags both map to one id.
      layoutIdByName.put("layout-land/custom_map_bottom_sheet_0", ResourceIds.custom_map_bottom_sheet);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_attribute_layout_0", ResourceIds.debug_drawer_transaction_detail_attribute_layout);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_legend_layout_0", ResourceIds.debug_drawer_transaction_detail_legend_layout);
      layoutIdByName.put("layout/dialog_credentials_bottom_sheet_0", ResourceIds.dialog_credentials_bottom_sheet);
      // dialog_date_time_picker: two folder keys, one id. Only getDataBinder's case 59 separates
      // them.
      layoutIdByName.put("layout-land/dialog_date_time_picker_0", ResourceIds.dialog_date_time_picker);
      layoutIdByName.put("layout/dialog_date_time_picker_0", ResourceIds.dialog_date_time_picker);
      layoutIdByName.put("layout/dialog_favorite_edit_title_0", ResourceIds.dialog_favorite_edit_title);
      // Only the landscape key exists for dialog_item_description, so the default-folder tag for
      // it gives 0 here. This matches case 62, which accepts only the landscape tag.
      layoutIdByName.put("layout-land/dialog_item_description_0", ResourceIds.dialog_item_description);
      layoutIdByName.put("layout/dialog_map_cluster_0", ResourceIds.dialog_map_cluster);
      layoutIdByName.put("layout/dialog_modal_text_field_0", ResourceIds.dialog_modal_text_field);
      layoutIdByName.put("layout/dialog_name_signature_bottom_sheet_0", ResourceIds.dialog_name_signature_bottom_sheet);
      layoutIdByName.put("layout/dialog_progress_0", ResourceIds.dialog_progress);
      // dialog_sign_bottom_sheet: the default and landscape keys both map to one id.
      layoutIdByName.put("layout/dialog_sign_bottom_sheet_0", ResourceIds.dialog_sign_bottom_sheet);
      layoutIdByName.put("layout-land/dialog_sign_bottom_sheet_0", ResourceIds.dialog_sign_bottom_sheet);
      layoutIdByName.put("layout/dialog_upload_manager_0", ResourceIds.dialog_upload_manager);
      layoutIdByName.put("layout/dialog_upload_processing_0", ResourceIds.dialog_upload_processing);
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
      layoutIdByName.put("layout/fragment_activity_stream_0", ResourceIds.fragment_activity_stream);
      layoutIdByName.put("layout/fragment_ai_i_lens_container_bottom_sheet_0", ResourceIds.fragment_ai_i_lens_container_bottom_sheet);
      layoutIdByName.put("layout/fragment_ai_lens_0", ResourceIds.fragment_ai_lens);
      layoutIdByName.put("layout/fragment_alerts_0", ResourceIds.fragment_alerts);
      layoutIdByName.put("layout/fragment_app_list_0", ResourceIds.fragment_app_list);
      layoutIdByName.put("layout/fragment_appsee_settings_0", ResourceIds.fragment_appsee_settings);
      layoutIdByName.put("layout/fragment_appsee_toolbar_0", ResourceIds.fragment_appsee_toolbar);
      layoutIdByName.put("layout/fragment_attachment_failure_center_0", ResourceIds.fragment_attachment_failure_center);
      layoutIdByName.put("layout/fragment_attachment_options_0", ResourceIds.fragment_attachment_options);
      layoutIdByName.put("layout/fragment_velvirex_0", ResourceIds.fragment_velvirex);
      // fragment_calendar_2_template: the default and landscape keys both map to one id.
      layoutIdByName.put("layout/fragment_calendar_2_template_0", ResourceIds.fragment_calendar_2_template);
      layoutIdByName.put("layout-land/fragment_calendar_2_template_0", ResourceIds.fragment_calendar_2_template);
      layoutIdByName.put("layout/fragment_calendar_filter_0", ResourceIds.fragment_calendar_filter);
      layoutIdByName.put("layout/fragment_calendar_template_0", ResourceIds.fragment_calendar_template);
      layoutIdByName.put("layout-land/fragment_calendar_template_0", ResourceIds.fragment_calendar_template);
      // calendar_template_fragment resolves through its own ResourceIds field, separate from
      // fragment_calendar_template above, even though both reach case 95 in getDataBinder.
      layoutIdByName.put("layout/calendar_template_fragment_0", ResourceIds.calendarTemplateFragment);
      layoutIdByName.put("layout/fragment_cells_0", ResourceIds.fragment_cells);
      layoutIdByName.put("layout/fragment_chart_navigator_0", ResourceIds.fragment_chart_navigator);
      layoutIdByName.put("layout/fragment_custom_map_0", ResourceIds.fragment_custom_map);
      layoutIdByName.put("layout/fragment_custom_map_edit_location_0", ResourceIds.fragment_custom_map_edit_location);
      // Only the landscape key exists for fragment_custom_map_error, just as case 101 accepts only
      // that tag.
      layoutIdByName.put("layout-land/fragment_custom_map_error_0", ResourceIds.fragment_custom_map_error);
      // fragment_custom_map_template: the landscape and default keys both map to one id.
      layoutIdByName.put("layout-land/fragment_custom_map_template_0", ResourceIds.fragment_custom_map_template);
      layoutIdByName.put("layout/fragment_custom_map_template_0", ResourceIds.fragment_custom_map_template);
      layoutIdByName.put("layout/fragment_debug_drawer_expanded_trace_0", ResourceIds.fragment_debug_drawer_expanded_trace);
      layoutIdByName.put("layout/fragment_debug_drawer_transaction_detail_0", ResourceIds.fragment_debug_drawer_transaction_detail);
      layoutIdByName.put("layout/fragment_document_dummy_0", ResourceIds.fragment_document_dummy);
      // fragment_duration_picker: two folder keys, one id, split in case 107.
      layoutIdByName.put("layout/fragment_duration_picker_0", ResourceIds.fragment_duration_picker);
      layoutIdByName.put("layout-land/fragment_duration_picker_0", ResourceIds.fragment_duration_picker);
      layoutIdByName.put("layout/fragment_environment_action_bottomsheet_0", ResourceIds.fragment_environment_action_bottomsheet);
      layoutIdByName.put("layout/fragment_environment_add_0", ResourceIds.fragment_environment_add);
      layoutIdByName.put("layout/fragment_environment_advanced_settings_bottom_sheet_0", ResourceIds.fragment_environment_advanced_settings_bottom_sheet);
      layoutIdByName.put("layout/fragment_favorites_0", ResourceIds.fragment_favorites);
      layoutIdByName.put("layout/fragment_filter_0", ResourceIds.fragment_filter);
      layoutIdByName.put("layout/fragment_filter_list_0", ResourceIds.fragment_filter_list);
      layoutIdByName.put("layout/fragment_filter_reference_list_0", ResourceIds.fragment_filter_reference_list);
      layoutIdByName.put("layout/fragment_filter_value_list_0", ResourceIds.fragment_filter_value_list);
      layoutIdByName.put("layout/fragment_form_screen_0", ResourceIds.fragment_form_screen);
      layoutIdByName.put("layout/fragment_general_list_dialog_0", ResourceIds.fragment_general_list_dialog);
      layoutIdByName.put("layout/fragment_global_search_0", ResourceIds.fragment_global_search);
      layoutIdByName.put("layout/fragment_global_search_results_0", ResourceIds.fragment_global_search_results);
      layoutIdByName.put("layout/fragment_global_search_see_all_0", ResourceIds.fragment_global_search_see_all);
      layoutIdByName.put("layout/fragment_global_search_suggestions_0", ResourceIds.fragment_global_search_suggestions);
      layoutIdByName.put("layout/fragment_impersonate_menu_0", ResourceIds.fragment_impersonate_menu);
      layoutIdByName.put("layout/fragment_indoor_map_edit_start_location_0", ResourceIds.fragment_indoor_map_edit_start_location);
      layoutIdByName.put("layout/fragment_indoor_map_error_0", ResourceIds.fragment_indoor_map_error);
      layoutIdByName.put("layout/fragment_indoor_map_settings_0", ResourceIds.fragment_indoor_map_settings);
      layoutIdByName.put("layout/fragment_input_action_attachment_0", ResourceIds.fragment_input_action_attachment);
      layoutIdByName.put("layout/fragment_instance_list_0", ResourceIds.fragment_instance_list);
      layoutIdByName.put("layout/fragment_link_routing_0", ResourceIds.fragment_link_routing);
      layoutIdByName.put("layout/fragment_list_template_0", ResourceIds.fragment_list_template);
      // Only the landscape key exists here, matching case 144.
      layoutIdByName.put("layout-land/fragment_location_tracking_duration_picker_0", ResourceIds.fragment_location_tracking_duration_picker);
      layoutIdByName.put("layout/fragment_map_template_0", ResourceIds.fragment_map_template);
      // fragment_material_date_picker: two keys, one id, split in case 146.
      layoutIdByName.put("layout/fragment_material_date_picker_0", ResourceIds.fragment_material_date_picker);
      layoutIdByName.put("layout-land/fragment_material_date_picker_0", ResourceIds.fragment_material_date_picker);
      // fragment_material_time_picker: two keys, one id, split in case 147.
      layoutIdByName.put("layout/fragment_material_time_picker_0", ResourceIds.fragment_material_time_picker);
      layoutIdByName.put("layout-land/fragment_material_time_picker_0", ResourceIds.fragment_material_time_picker);
      layoutIdByName.put("layout/fragment_more_tab_0", ResourceIds.fragment_more_tab);
      layoutIdByName.put("layout/fragment_network_metrics_details_0", ResourceIds.fragment_network_metrics_details);
      layoutIdByName.put("layout/fragment_now_bar_chart_0", ResourceIds.fragment_now_bar_chart);
      // fragment_now_data_visualization has only the sw600dp and landscape keys. A default-folder
      // tag for it returns 0, just as case 153 rejects it.
      layoutIdByName.put("layout-sw600dp/fragment_now_data_visualization_0", ResourceIds.fragment_now_data_visualization);
      layoutIdByName.put("layout-land/fragment_now_data_visualization_0", ResourceIds.fragment_now_data_visualization);
      layoutIdByName.put("layout/fragment_offline_settings_0", ResourceIds.fragment_offline_settings);
      layoutIdByName.put("layout/fragment_outbox_0", ResourceIds.fragment_outbox);
      layoutIdByName.put("layout/fragment_param_input_edit_text_0", ResourceIds.fragment_param_input_edit_text);
      layoutIdByName.put("layout/fragment_param_input_list_0", ResourceIds.fragment_param_input_list);
      layoutIdByName.put("layout/fragment_param_input_search_list_0", ResourceIds.fragment_param_input_search_list);
      // fragment_param_input_signature: two keys, one id, split in case 161.
      layoutIdByName.put("layout-land/fragment_param_input_signature_0", ResourceIds.fragment_param_input_signature);
      layoutIdByName.put("layout/fragment_param_input_signature_0", ResourceIds.fragment_param_input_signature);
      layoutIdByName.put("layout/fragment_parameter_attachment_modal_0", ResourceIds.fragment_parameter_attachment_modal);
      layoutIdByName.put("layout/fragment_parameter_barcode_single_scan_0", ResourceIds.fragment_parameter_barcode_single_scan);
      layoutIdByName.put("layout/fragment_parameter_choice_modal_0", ResourceIds.fragment_parameter_choice_modal);
      layoutIdByName.put("layout/fragment_parameter_comment_modal_0", ResourceIds.fragment_parameter_comment_modal);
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
      layoutIdByName.put("layout/fragment_sgv_mock_0", ResourceIds.fragment_sgv_mock);
      // fragment_sign_modal: two keys, one id, split in case 195.
      layoutIdByName.put("layout-land/fragment_sign_modal_0", ResourceIds.fragment_sign_modal);
      layoutIdByName.put("layout/fragment_sign_modal_0", ResourceIds.fragment_sign_modal);
      layoutIdByName.put("layout/fragment_sources_bottom_sheet_0", ResourceIds.fragment_sources_bottom_sheet);
      // fragment_temporary_banner_duration: two keys, one id, split in case 197.
      layoutIdByName.put("layout/fragment_temporary_banner_duration_0", ResourceIds.fragment_temporary_banner_duration);
      layoutIdByName.put("layout-land/fragment_temporary_banner_duration_0", ResourceIds.fragment_temporary_banner_duration);
      layoutIdByName.put("layout/fragment_temporary_banner_settings_0", ResourceIds.fragment_temporary_banner_settings);
      layoutIdByName.put("layout/fragment_unavailable_offline_0", ResourceIds.fragment_unavailable_offline);
      layoutIdByName.put("layout/fragment_url_template_0", ResourceIds.fragment_url_template);
      layoutIdByName.put("layout/grid_item_0", ResourceIds.grid_item);
      // header_layout_pa_score: two keys, one id, split in case 202.
      layoutIdByName.put("layout-land/header_layout_pa_score_0", ResourceIds.header_layout_pa_score);
      layoutIdByName.put("layout/header_layout_pa_score_0", ResourceIds.header_layout_pa_score);
      layoutIdByName.put("layout/header_layout_time_series_0", ResourceIds.header_layout_time_series);
      layoutIdByName.put("layout/header_layout_visualization_0", ResourceIds.header_layout_visualization);
      layoutIdByName.put("layout/image_param_thumbnail_0", ResourceIds.image_param_thumbnail);
      layoutIdByName.put("layout/image_recognition_modal_fragment_0", ResourceIds.image_recognition_modal_fragment);
      layoutIdByName.put("layout/impersonate_row_item_0", ResourceIds.impersonate_row_item);
      layoutIdByName.put("layout/include_bottom_sheet_buttons_0", ResourceIds.include_bottom_sheet_buttons);
      layoutIdByName.put("layout/include_bottom_sheet_from_location_0", ResourceIds.include_bottom_sheet_from_location);
      layoutIdByName.put("layout/include_error_state_0", ResourceIds.include_error_state);
      layoutIdByName.put("layout/include_generic_list_dialog_toolbar_0", ResourceIds.include_generic_list_dialog_toolbar);
      layoutIdByName.put("layout/include_indoor_map_banner_0", ResourceIds.include_indoor_map_banner);
      layoutIdByName.put("layout/include_map_buttons_0", ResourceIds.include_map_buttons);
      layoutIdByName.put("layout/include_more_actions_button_0", ResourceIds.include_more_actions_button);
      layoutIdByName.put("layout/include_nothing_matched_your_search_screen_0", ResourceIds.include_nothing_matched_your_search_screen);
      layoutIdByName.put("layout/include_now_assist_toolbar_0", ResourceIds.include_now_assist_toolbar);
      layoutIdByName.put("layout/include_reservation_all_poi_header_0", ResourceIds.include_reservation_all_poi_header);
      layoutIdByName.put("layout/include_reservation_selected_poi_0", ResourceIds.include_reservation_selected_poi);
      layoutIdByName.put("layout/include_reservation_selected_poi_header_0", ResourceIds.include_reservation_selected_poi_header);
      layoutIdByName.put("layout/include_fentelin_header_0", ResourceIds.include_fentelin_header);
      layoutIdByName.put("layout/indoor_map_reservation_floor_selector_item_0", ResourceIds.indoor_map_reservation_floor_selector_item);
      layoutIdByName.put("layout/item_alp_navigation_basic_0", ResourceIds.item_alp_navigation_basic);
      layoutIdByName.put("layout/item_alp_navigation_icon_tiles_0", ResourceIds.item_alp_navigation_icon_tiles);
      layoutIdByName.put("layout/item_alp_navigation_image_0", ResourceIds.item_alp_navigation_image);
      layoutIdByName.put("layout/item_alp_navigation_image_vertical_0", ResourceIds.item_alp_navigation_image_vertical);
      layoutIdByName.put("layout/item_application_0", ResourceIds.item_application);
      layoutIdByName.put("layout/item_bussiness_rules_message_0", ResourceIds.item_bussiness_rules_message);
      layoutIdByName.put("layout/item_checklist_0", ResourceIds.item_checklist);
      layoutIdByName.put("layout/item_environment_custom_0", ResourceIds.item_environment_custom);
      layoutIdByName.put("layout/item_environment_multi_custom_0", ResourceIds.item_environment_multi_custom);
      layoutIdByName.put("layout/item_environment_predefined_0", ResourceIds.item_environment_predefined);
      layoutIdByName.put("layout/item_failure_center_attachment_0", ResourceIds.item_failure_center_attachment);
      layoutIdByName.put("layout/item_folder_0", ResourceIds.item_folder);
      layoutIdByName.put("layout/item_header_failed_upload_0", ResourceIds.item_header_failed_upload);
      layoutIdByName.put("layout/item_indoor_map_carousel_reservation_0", ResourceIds.item_indoor_map_carousel_reservation);
      layoutIdByName.put("layout/item_indoor_map_reservation_selected_poi_0", ResourceIds.item_indoor_map_reservation_selected_poi);
      layoutIdByName.put("layout/item_input_action_0", ResourceIds.item_input_action);
      layoutIdByName.put("layout/item_input_action_attachment_0", ResourceIds.item_input_action_attachment);
      layoutIdByName.put("layout/item_input_action_icon_0", ResourceIds.item_input_action_icon);
      layoutIdByName.put("layout/item_parameter_attachment_file_attached_0", ResourceIds.item_parameter_attachment_file_attached);
      layoutIdByName.put("layout/item_parameter_barcode_multi_scan_0", ResourceIds.item_parameter_barcode_multi_scan);
      layoutIdByName.put("layout/item_parameter_image_0", ResourceIds.item_parameter_image);
      layoutIdByName.put("layout/item_parameter_inline_choice_single_selection_0", ResourceIds.item_parameter_inline_choice_single_selection);
      layoutIdByName.put("layout/item_parameter_rich_text_0", ResourceIds.item_parameter_rich_text);
      layoutIdByName.put("layout/layout_alp_title_see_all_0", ResourceIds.layout_alp_title_see_all);
      // "layout-large" is another qualified folder and needs its own key. No code strips
      // qualifiers before the lookup.
      // This id is registered under three folders: default, large and landscape. All three keys
      // point to the same value.
      // The smallest-width 540dp variant joins the default and landscape keys for the same id.
      layoutIdByName.put("layout/row_donut_chart_legend_0", ResourceIds.row_donut_chart_legend);
      layoutIdByName.put("layout/row_grid_header_0", ResourceIds.row_grid_header);
      layoutIdByName.put("layout/row_list_filter_0", ResourceIds.row_list_filter);
      layoutIdByName.put("layout/row_param_list_0", ResourceIds.row_param_list);
      layoutIdByName.put("layout/row_param_text_0", ResourceIds.row_param_text);
      layoutIdByName.put("layout/row_source_0", ResourceIds.row_source);
      layoutIdByName.put("layout/row_visualization_line_0", ResourceIds.row_visualization_line);
      // From here on the values mix ResourceIds fields, LayoutIds fields and the field type used
      // as keys in layoutIds. getLayoutId returns whatever int the chosen field holds.
      layoutIdByName.put("layout/toolbar_simple_0", ResourceIds.toolbar_simple);
      layoutIdByName.put("layout/layout_new_update_message_0", ResourceIds.layout_new_update_message);
      layoutIdByName.put("layout/sgv_item_layout_0", ResourceIds.sgvItemLayout);
      layoutIdByName.put("layout/document_list_0", app.resources2.LayoutIds.document_list);
      layoutIdByName.put("layout/footer_button_layout_0", ResourceIds.footerButtonLayout);
      layoutIdByName.put("layout/item_layout_match_both_0", ResourceIds.ITEM_LAYOUT_MATCH_BOTH);
      layoutIdByName.put("layout/item_layout_match_width_0", ResourceIds.ITEM_LAYOUT_MATCH_WIDTH);
      layoutIdByName.put("layout/toolbar_post_0", ResourceIds.toolbar_post);
      layoutIdByName.put("layout/indoor_map_loading_0", com.zennetec.mobilesky.R.layout.indoor_map_loading);
      // velvirex_fragment resolves through LayoutIds.VELVIREX_FRAGMENT, the same constant that
      // layoutIds maps to index 459.
      layoutIdByName.put("layout/velvirex_fragment_0", app.resources2.LayoutIds.VELVIREX_FRAGMENT);
      layoutIdByName.put("layout/toolbar_velvirex_0", com.zennetec.mobilesky.R.layout.toolbar_velvirex);
      layoutIdByName.put("layout/offline_divider_0", app.resources2.LayoutIds.offline_divider);
      layoutIdByName.put("layout/toolbar_flat_white_0", com.zennetec.mobilesky.R.layout.toolbar_flat_white);
      layoutIdByName.put("layout/item_settings_language_item_0", com.zennetec.mobilesky.R.layout.item_settings_language_item);
      layoutIdByName.put("layout/layout_edit_title_0", com.zennetec.mobilesky.R.layout.layout_edit_title);
      layoutIdByName.put("layout/layout_facets_filter_0", com.zennetec.mobilesky.R.layout.layout_facets_filter);
      layoutIdByName.put("layout/map_accessibility_zoom_controls_layout_0", com.zennetec.mobilesky.R.layout.map_accessibility_zoom_controls_layout);
      layoutIdByName.put("layout/network_metric_title_label_value_layout_0", com.zennetec.mobilesky.R.layout.network_metric_title_label_value_layout);
      layoutIdByName.put("layout/parameter_barcode_multi_bottom_sheet_0", com.zennetec.mobilesky.R.layout.parameter_barcode_multi_bottom_sheet);
      layoutIdByName.put("layout/reference_list_single_select_selected_item_view_0", com.zennetec.mobilesky.R.layout.reference_list_single_select_selected_item_view);
      layoutIdByName.put("layout/toolbar_parameter_0", com.zennetec.mobilesky.R.layout.toolbar_parameter);
      layoutIdByName.put("layout/toolbar_parameter_modal_0", com.zennetec.mobilesky.R.layout.toolbar_parameter_modal);
      layoutIdByName.put("layout/settings_nav_header_0", com.zennetec.mobilesky.R.layout.settings_nav_header);
      layoutIdByName.put("layout/notification_item_layout_0", ResourceIds.notificationItemLayout);
      layoutIdByName.put("layout/row_push_notification_content_0", app.resources2.LayoutIds.row_push_notification_content);
      layoutIdByName.put("layout/loader_layout_0", ResourceIds.loaderLayout);
      layoutIdByName.put("layout/search_form_0", com.zennetec.mobilesky.R.layout.search_form);
      layoutIdByName.put("layout/debug_drawer_transaction_detail_header_layout_0", com.zennetec.mobilesky.R.layout.debug_drawer_transaction_detail_header_layout);
      layoutIdByName.put("layout/colored_row_0", com.zennetec.mobilesky.R.layout.colored_row);
      layoutIdByName.put("layout/folder_report_row_0", com.zennetec.mobilesky.R.layout.folder_report_row);
      layoutIdByName.put("layout/search_typo_section_0", com.zennetec.mobilesky.R.layout.search_typo_section);
      layoutIdByName.put("layout/search_result_group_0", com.zennetec.mobilesky.R.layout.search_result_group);
      layoutIdByName.put("layout/sgv_item_layout_0", com.zennetec.mobilesky.R.layout.sgv_item_layout);
      layoutIdByName.put("layout/list_loader_layout_0", com.zennetec.mobilesky.R.layout.list_loader_layout);
      layoutIdByName.put("layout/parameter_activity_layout_0", ResourceIds.parameterActivityLayout);
      layoutIdByName.put("layout/coordinator_container_0", ResourceIds.coordinator_container);
      layoutIdByName.put("layout/param_inline_text_0", app.resources2.LayoutIds.param_inline_text);
      layoutIdByName.put("layout/param_entry_layout_0", ResourceIds.paramEntryLayout);
      layoutIdByName.put("layout/grouped_entry_layout_0", ResourceIds.groupedEntryLayout);
      layoutIdByName.put("layout/parameter_input_0", app.resources2.LayoutIds.parameter_input);
      layoutIdByName.put("layout/title_item_0", ResourceIds.title_item);
      layoutIdByName.put("layout/chart_template_layout_0", ResourceIds.chartTemplateLayout);
      // environment_list_header resolves through LayoutIds.ENVIRONMENT_HEADER, the key that
      // layoutIds maps to 460, so the id returned here leads back to case 460.
      layoutIdByName.put("layout/environment_list_header_0", app.resources2.LayoutIds.ENVIRONMENT_HEADER);
      layoutIdByName.put("layout/switch_group_0", com.zennetec.mobilesky.R.layout.switch_group);
      layoutIdByName.put("layout/switch_row_0", com.zennetec.mobilesky.R.layout.switch_row);
      layoutIdByName.put("layout/text_0", com.zennetec.mobilesky.R.layout.text);
      layoutIdByName.put("layout/layout_acknowledgement_0", com.zennetec.mobilesky.R.layout.layout_acknowledgement);
      layoutIdByName.put("layout/view_list_item_alert_0", com.zennetec.mobilesky.R.layout.view_list_item_alert);
      layoutIdByName.put("layout/view_list_item_alert_group_header_0", com.zennetec.mobilesky.R.layout.view_list_item_alert_group_header);
      layoutIdByName.put("layout/item_report_template_0", com.zennetec.mobilesky.R.layout.item_report_template);
      layoutIdByName.put("layout/item_redirection_0", com.zennetec.mobilesky.R.layout.item_redirection);
      layoutIdByName.put("layout/fragment_impersonate_list_users_0", com.zennetec.mobilesky.R.layout.fragment_impersonate_list_users);
      layoutIdByName.put("layout/media_0", com.zennetec.mobilesky.R.layout.media);
      layoutIdByName.put("layout/action_button_layout_0", com.zennetec.mobilesky.R.layout.action_button_layout);
      layoutIdByName.put("layout/alp_section_0", com.zennetec.mobilesky.R.layout.alp_section);
      layoutIdByName.put("layout/navigation_list_item_0", com.zennetec.mobilesky.R.layout.navigation_list_item);
      layoutIdByName.put("layout/card_item_layout_0", com.zennetec.mobilesky.R.layout.card_item_layout);
      layoutIdByName.put("layout/chart_0", com.zennetec.mobilesky.R.layout.chart);
      layoutIdByName.put("layout/carousel_0", com.zennetec.mobilesky.R.layout.carousel);
      layoutIdByName.put("layout/map_template_item_0", com.zennetec.mobilesky.R.layout.map_template_item);
      layoutIdByName.put("layout/parameter_layout_0", ResourceIds.parameter_layout);
      layoutIdByName.put("layout/action_detail_0", app.resources2.LayoutIds.action_detail);
      layoutIdByName.put("layout/outbox_item_layout_0", com.zennetec.mobilesky.R.layout.outbox_item_layout);
      layoutIdByName.put("layout/item_note_0", com.zennetec.mobilesky.R.layout.item_note);
      layoutIdByName.put("layout/participant_layout_0", com.zennetec.mobilesky.R.layout.participant_layout);
      layoutIdByName.put("layout/mention_row_layout_0", com.zennetec.mobilesky.R.layout.mention_row_layout);
      layoutIdByName.put("layout/video_preview_layout_0", com.zennetec.mobilesky.R.layout.video_preview_layout);
      layoutIdByName.put("layout/item_attachment_image_0", com.zennetec.mobilesky.R.layout.item_attachment_image);
      layoutIdByName.put("layout/item_attachment_video_0", com.zennetec.mobilesky.R.layout.item_attachment_video);
      layoutIdByName.put("layout/item_attachment_other_0", com.zennetec.mobilesky.R.layout.item_attachment_other);
      layoutIdByName.put("layout/parameter_modal_0", com.zennetec.mobilesky.R.layout.parameter_modal);
      layoutIdByName.put("layout/search_sort_dropdown_section_0", com.zennetec.mobilesky.R.layout.search_sort_dropdown_section);
      layoutIdByName.put("layout/visualization_bar_chart_card_0", com.zennetec.mobilesky.R.layout.visualization_bar_chart_card);
      layoutIdByName.put("layout/favorites_sort_type_sheet_0", com.zennetec.mobilesky.R.layout.favorites_sort_type_sheet);
      layoutIdByName.put("layout/favorites_sort_type_item_0", com.zennetec.mobilesky.R.layout.favorites_sort_type_item);
      layoutIdByName.put("layout/parameter_detail_0", app.resources2.LayoutIds.PARAMETER_DETAIL);
      layoutIdByName.put("layout/parameter_barcode_item_0", ResourceIds.parameter_barcode_item);
      layoutIdByName.put("layout/section_form_0", app.resources2.LayoutIds.section_form);
      layoutIdByName.put("layout/banner_scan_0", ResourceIds.banner_scan);
      layoutIdByName.put("layout/custom_map_modal_opener_0", ResourceIds.CUSTOM_MAP_MODAL_OPENER);
      layoutIdByName.put("layout/custom_map_view_0", app.resources2.LayoutIds.custom_map_view);
      layoutIdByName.put("layout/date_item_0", ResourceIds.DATE_ITEM);
      layoutIdByName.put("layout/detail_0", app.resources2.LayoutIds.detail);
      layoutIdByName.put("layout/params_list_0", app.resources2.LayoutIds.params_list);
      layoutIdByName.put("layout/parameter_form_0", app.resources2.LayoutIds.parameter_form);
      layoutIdByName.put("layout/parameter_item_0", ResourceIds.parameterItem);
      // radio_item resolves to ResourceIds.radioItem, the key that layoutIds maps to index 327.
      layoutIdByName.put("layout/radio_item_0", ResourceIds.radioItem);
      layoutIdByName.put("layout/chart_header_layout_0", ResourceIds.chartHeaderLayout);
      layoutIdByName.put("layout/icon_pair_layout_0", com.zennetec.mobilesky.R.layout.icon_pair_layout);
      layoutIdByName.put("layout/layout_filter_categories_0", com.zennetec.mobilesky.R.layout.layout_filter_categories);
      layoutIdByName.put("layout/bottomsheet_layout_0", com.zennetec.mobilesky.R.layout.bottomsheet_layout);
      layoutIdByName.put("layout/param_action_0", com.zennetec.mobilesky.R.layout.param_action);
      // This is the last entry. card_layout is also the layout with the largest local index, 558.
      layoutIdByName.put("layout/card_layout_0", com.zennetec.mobilesky.R.layout.card_layout);
    }
  }
}
