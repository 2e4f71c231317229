package com.zennetec.mobilesky;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import binding.RowParamMultiEntryBindingImpl;
import binding.RowParamQrCodeBindingImpl;
import binding.RowParamSignatureBindingImpl;
import binding.RowParamTextBindingImpl;
import binding.RowParamTextInlineBindingImpl;
import binding.RowParameterCustomMapFloorSwitcherBindingImpl;
import binding.RowPreferenceSwitchBindingImpl;
import binding.RowPushNotificationBindingImpl;
import binding.RowPushNotificationBindingLdrtlImpl;
import binding.RowPushNotificationContentBindingImpl;
import binding.RowRedirectionListBindingImpl;
import binding.RowSearchAttachmentBindingImpl;
import binding.RowSearchTemplateFooterBindingImpl;
import binding.RowSearchTemplateIconBindingImpl;
import binding.RowServerFilterBindingImpl;
import binding.RowSgvCardMockBindingImpl;
import binding.RowSgvHeaderBindingImpl;
import binding.RowSgvItemBindingImpl;
import binding.RowSgvItemBindingLandImpl;
import binding.RowSgvLoaderBindingImpl;
import binding.RowSingleScoreHorizontalReportBindingImpl;
import binding.RowSingleScoreReportBindingImpl;
import binding.RowSliderFilterBindingImpl;
import binding.RowSortFilterBindingImpl;
import binding.RowSourceBindingImpl;
import binding.RowTabFragmentCellBindingImpl;
import binding.RowTextFilterBindingImpl;
import binding.RowUnknownTypeBindingImpl;
import binding.RowVisualizationBarBindingImpl;
import binding.RowVisualizationDonutBindingImpl;
import binding.RowVisualizationLineBindingImpl;
import binding.RowVisualizationSingleScoreBindingImpl;
import binding.RowVisualizationSingleScoreHorizontalBindingImpl;
import binding.RowWorkflowBindingImpl;
import binding.SearchResultsSectionGeniusResultsLoadingBindingImpl;
import binding.SearchResultsSectionSynthesizedResponseLoadingBindingImpl;
import binding.SearchResultsSectionTypoBindingImpl;
import binding.SearchResultsSortDropdownBindingImpl;
import binding.SettingsNavHeaderBindingImpl;
import binding.StickyNowAssistDisclaimerBindingImpl;
import binding.ToolbarCabrilloBindingImpl;
import binding.ToolbarFavoritesScreenBindingImpl;
import binding.ToolbarFlatWhiteBindingImpl;
import binding.ToolbarParameterBindingImpl;
import binding.ToolbarParameterModalBindingImpl;
import binding.ToolbarPostBindingImpl;
import binding.ToolbarSaveBindingImpl;
import binding.ToolbarSearchBindingImpl;
import binding.ToolbarSimpleBindingImpl;
import binding.UploadmanagerFileactionsBottomsheetBindingImpl;
import binding.VideoUnavailableViewBindingImpl;
import binding.ViewBottomSheetActionCellBindingImpl;
import binding.ViewBottomSheetFormActionCellBindingImpl;
import binding.ViewBottomSheetInputActionCellBindingImpl;
import binding.ViewDownloadFileBindingImpl;
import binding.ViewFilterModeBindingImpl;
import binding.ViewPlayVideoBindingImpl;
import binding.ViewPreviewVideoBindingImpl;
import binding.VisualizationRowUnknownTypeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 457 entries, matching the highest view id handled by the create methods (401 through
   * 457 appear here). The table is keyed by layout id and holds the internal view id that the
   * switch statements dispatch on.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(457);

  /**
   * Handles internal ids 401 to 450. Any other id falls through the switch and returns null, so a
   * caller can try the next range. For an id in range, the tag must match one of the listed layout
   * tags exactly, otherwise an IllegalArgumentException is thrown rather than null being returned.
   */
  private final ViewDataBinding createBindingPartOne(DataBindingComponent component, View view, int viewId, Object tag) {
    switch(viewId) {
      case  401: {
        // The comparison is made on the string literal, so a null tag never matches and reaches
        // the throw below instead of raising a NullPointerException. This holds for every case in
        // both methods.
        if ("layout/row_param_multi_entry_0".equals(tag)) {
          return new RowParamMultiEntryBindingImpl(component, view);
        }
        // The exception message echoes the received tag, including "null" when no tag was set on
        // the view. A view whose tag names a different layout than its id is rejected rather than
        // bound to the wrong class.
        throw new IllegalArgumentException("The tag for row_param_multi_entry is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/row_param_qr_code_0".equals(tag)) {
          return new RowParamQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_qr_code is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/row_param_signature_0".equals(tag)) {
          return new RowParamSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_signature is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/row_param_text_0".equals(tag)) {
          return new RowParamTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/row_param_text_inline_0".equals(tag)) {
          return new RowParamTextInlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text_inline is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/row_parameter_custom_map_floor_switcher_0".equals(tag)) {
          return new RowParameterCustomMapFloorSwitcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_parameter_custom_map_floor_switcher is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/row_preference_switch_0".equals(tag)) {
          return new RowPreferenceSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_preference_switch is invalid. Received: " + tag);
      }
      case  408: {
        // Two tags are accepted for this id. The ldrtl variant is tested first and returns its own
        // binding class, so a right-to-left inflated view gets the matching implementation. A tag
        // matching neither variant throws.
        if ("layout-ldrtl/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBindingLdrtlImpl(component, view);
        }
        if ("layout/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/row_push_notification_content_0".equals(tag)) {
          return new RowPushNotificationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/row_redirection_list_0".equals(tag)) {
          return new RowRedirectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redirection_list is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/row_search_attachment_0".equals(tag)) {
          return new RowSearchAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_attachment is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/row_search_template_footer_0".equals(tag)) {
          return new RowSearchTemplateFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_footer is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/row_search_template_icon_0".equals(tag)) {
          return new RowSearchTemplateIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_icon is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/row_server_filter_0".equals(tag)) {
          return new RowServerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_server_filter is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/row_sgv_card_mock_0".equals(tag)) {
          return new RowSgvCardMockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_card_mock is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/row_sgv_header_0".equals(tag)) {
          return new RowSgvHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_header is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBindingImpl(component, view);
        }
        // The default tag is checked before the land variant. Each tag maps to its own binding
        // class, and the two checks cannot both match one tag, so their order does not change the
        // result.
        if ("layout-land/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_item is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/row_sgv_loader_0".equals(tag)) {
          return new RowSgvLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_loader is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/row_single_score_horizontal_report_0".equals(tag)) {
          return new RowSingleScoreHorizontalReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_horizontal_report is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/row_single_score_report_0".equals(tag)) {
          return new RowSingleScoreReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_report is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/row_slider_filter_0".equals(tag)) {
          return new RowSliderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slider_filter is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/row_sort_filter_0".equals(tag)) {
          return new RowSortFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sort_filter is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/row_source_0".equals(tag)) {
          return new RowSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_source is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/row_tab_fragment_cell_0".equals(tag)) {
          return new RowTabFragmentCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tab_fragment_cell is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/row_text_filter_0".equals(tag)) {
          return new RowTextFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_filter is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/row_unknown_type_0".equals(tag)) {
          return new RowUnknownTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unknown_type is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/row_visualization_bar_0".equals(tag)) {
          return new RowVisualizationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_bar is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/row_visualization_donut_0".equals(tag)) {
          return new RowVisualizationDonutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_donut is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/row_visualization_line_0".equals(tag)) {
          return new RowVisualizationLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_line is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/row_visualization_single_score_0".equals(tag)) {
          return new RowVisualizationSingleScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/row_visualization_single_score_horizontal_0".equals(tag)) {
          return new RowVisualizationSingleScoreHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_visualization_single_score_horizontal is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/row_workflow_0".equals(tag)) {
          return new RowWorkflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_workflow is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/search_results_section_genius_results_loading_0".equals(tag)) {
          return new SearchResultsSectionGeniusResultsLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_section_genius_results_loading is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/search_results_section_synthesized_response_loading_0".equals(tag)) {
          return new SearchResultsSectionSynthesizedResponseLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_section_synthesized_response_loading is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/search_results_section_typo_0".equals(tag)) {
          return new SearchResultsSectionTypoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_section_typo is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/search_results_sort_dropdown_0".equals(tag)) {
          return new SearchResultsSortDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_sort_dropdown is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/settings_nav_header_0".equals(tag)) {
          return new SettingsNavHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/sticky_now_assist_disclaimer_0".equals(tag)) {
          return new StickyNowAssistDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticky_now_assist_disclaimer is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/toolbar_velvirex_0".equals(tag)) {
          return new ToolbarCabrilloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_velvirex is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/toolbar_favorites_screen_0".equals(tag)) {
          return new ToolbarFavoritesScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_favorites_screen is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/toolbar_flat_white_0".equals(tag)) {
          return new ToolbarFlatWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          return new ToolbarParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/toolbar_parameter_modal_0".equals(tag)) {
          return new ToolbarParameterModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/toolbar_post_0".equals(tag)) {
          return new ToolbarPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/toolbar_save_0".equals(tag)) {
          return new ToolbarSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_save is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/uploadmanager_fileactions_bottomsheet_0".equals(tag)) {
          return new UploadmanagerFileactionsBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploadmanager_fileactions_bottomsheet is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/video_unavailable_view_0".equals(tag)) {
          return new VideoUnavailableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/view_bottom_sheet_action_cell_0".equals(tag)) {
          return new ViewBottomSheetActionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_action_cell is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles internal ids 451 to 457 and follows the same rules as createBindingPartOne. It returns
   * null for ids outside this range and throws when an id is in range but the tag does not match.
   */
  private final ViewDataBinding createBindingPartTwo(DataBindingComponent component, View view,
      int viewId, Object tag) {
    switch(viewId) {
      case  451: {
        if ("layout/view_bottom_sheet_form_action_cell_0".equals(tag)) {
          return new ViewBottomSheetFormActionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_form_action_cell is invalid. Received: " + tag);
      }
      case  452: {
        if ("layout/view_bottom_sheet_input_action_cell_0".equals(tag)) {
          return new ViewBottomSheetInputActionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_input_action_cell is invalid. Received: " + tag);
      }
      case  453: {
        if ("layout/view_download_file_0".equals(tag)) {
          return new ViewDownloadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_file is invalid. Received: " + tag);
      }
      case  454: {
        if ("layout/view_filter_mode_0".equals(tag)) {
          // merge-rooted layout: the binding takes an array of root views
          return new ViewFilterModeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
      }
      case  455: {
        if ("layout/view_play_video_0".equals(tag)) {
          return new ViewPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_video is invalid. Received: " + tag);
      }
      case  456: {
        if ("layout/view_preview_video_0".equals(tag)) {
          return new ViewPreviewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_video is invalid. Received: " + tag);
      }
      case  457: {
        if ("layout/visualization_row_unknown_type_0".equals(tag)) {
          return new VisualizationRowUnknownTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visualization_row_unknown_type is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns the mappers of the modules this one builds on, so bindings defined in those modules
   * can also be resolved. A new list is created on every call, holding fresh mapper instances. The
   * capacity of 5 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.adaptive_auth.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    // The stored Integer is unboxed here; the null check guarantees that an absent key never
    // causes a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag-to-layout map. Because it is a nested static class, the map is
   * created only on the first call to getLayoutId, not when DataBinderMapperImpl itself loads.
   */
  private static class LayoutIdLookup {
    /**
     * Initial capacity 491 leaves headroom over the 457 layout entries, so with the default load
     * factor the map may still resize once. Keys are full tags such as "layout/row_sgv_item_0",
     * and a qualified variant like "layout-land/..." is a separate key.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(491);
  }
}
