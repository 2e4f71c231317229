package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.RowCalendarV2LoadingBindingImpl;
import databinding.RowCalendarV2SgvItemBindingImpl;
import databinding.RowCategoryItemBindingImpl;
import databinding.RowCellFilterBindingImpl;
import databinding.RowChartBarBindingImpl;
import databinding.RowChartBarBindingLandImpl;
import databinding.RowChartBarBindingLargeImpl;
import databinding.RowChartDonutBindingImpl;
import databinding.RowChartDonutBindingLandImpl;
import databinding.RowChartDonutBindingLargeImpl;
import databinding.RowChartLegendBindingImpl;
import databinding.RowChartLineBindingImpl;
import databinding.RowChartLineBindingLandImpl;
import databinding.RowChartLineBindingSw540dpImpl;
import databinding.RowChartMultiLineLegendBindingImpl;
import databinding.RowChartPaBindingImpl;
import databinding.RowChartPaHorizontalBindingImpl;
import databinding.RowCustomMapStepBindingImpl;
import databinding.RowDateFilterBindingImpl;
import databinding.RowDebugDrawerExpandedTraceTransactionBindingImpl;
import databinding.RowDebugDrawerHistoryBindingImpl;
import databinding.RowDonutChartLegendBindingImpl;
import databinding.RowDurationFilterBindingImpl;
import databinding.RowFavoriteBindingImpl;
import databinding.RowFavoriteBindingLdrtlImpl;
import databinding.RowFavoriteContentBindingImpl;
import databinding.RowFieldChangeAccessibilityBindingImpl;
import databinding.RowFieldChangeBindingImpl;
import databinding.RowFilterValueBindingImpl;
import databinding.RowFloorSwitcherBindingImpl;
import databinding.RowGlobalSearchAutoCompleteHeaderBindingImpl;
import databinding.RowGlobalSearchAutoCompleteTermBindingImpl;
import databinding.RowGlobalSearchResultsBindingImpl;
import databinding.RowGlobalSearchSuggestionBindingImpl;
import databinding.RowGridHeaderBindingImpl;
import databinding.RowGridImageCellBindingImpl;
import databinding.RowGridTextCellBindingImpl;
import databinding.RowHomepageCardBindingImpl;
import databinding.RowHomepageItemHorizontalBindingImpl;
import databinding.RowHomepageItemVerticalBindingImpl;
import databinding.RowHomepageSectionBindingImpl;
import databinding.RowListFilterBindingImpl;
import databinding.RowMentionItemBindingImpl;
import databinding.RowMultiEntryReviewBindingImpl;
import databinding.RowMultiEntryReviewParamValueItemBindingImpl;
import databinding.RowMultiselectBindingImpl;
import databinding.RowNetworkMetricsHistoryBindingImpl;
import databinding.RowNowAssistTypeaheadBindingImpl;
import databinding.RowOpenDiscussionCollabCardBindingImpl;
import databinding.RowOutboxActionBindingImpl;
import databinding.RowPaginationLockedBindingImpl;
import databinding.RowParamBooleanBindingImpl;
import databinding.RowParamDateBindingImpl;
import databinding.RowParamImageBindingImpl;
import databinding.RowParamListBindingImpl;
import databinding.RowParamListMultipleChoiceBindingImpl;
import databinding.RowParamListSingleChoiceBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 351 to 400, checking that the view's tag names a known variant.
  private final ViewDataBinding createRowBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each id from 351 to 400 maps to exactly one layout name, and the tag must name that layout
    // or one of its resource-qualified variants. A view whose tag doesn't match raises
    // IllegalArgumentException instead of getting a binding of the wrong class. Ids outside this
    // range reach the default branch and return null rather than throwing.
    switch (layoutId) {
      case 351:
        // The literal comes first in equals, so a null tag makes the test false and raises the
        // exception instead of a NullPointerException. The message then shows "Received: null".
        // Every single-layout case below follows the same rule.
        if (!"layout/row_calendar_v2_loading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_calendar_v2_loading is invalid. Received: " + tag);
        }
        return new RowCalendarV2LoadingBindingImpl(component, view);
      case 352:
        if (!"layout/row_calendar_v2_sgv_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_calendar_v2_sgv_item is invalid. Received: " + tag);
        }
        return new RowCalendarV2SgvItemBindingImpl(component, view);
      case 353:
        if (!"layout/row_category_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
        }
        return new RowCategoryItemBindingImpl(component, view);
      case 354:
        if (!"layout/row_cell_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_cell_filter is invalid. Received: " + tag);
        }
        return new RowCellFilterBindingImpl(component, view);
      case 355:
        if ("layout/row_chart_bar_0".equals(tag)) {
          return new RowChartBarBindingImpl(component, view);
        }
        if ("layout-large/row_chart_bar_0".equals(tag)) {
          return new RowChartBarBindingLargeImpl(component, view);
        }
        if (!"layout-land/row_chart_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_bar is invalid. Received: " + tag);
        }
        return new RowChartBarBindingLandImpl(component, view);
      case 356:
        if ("layout-large/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutBindingLargeImpl(component, view);
        }
        if ("layout-land/row_chart_donut_0".equals(tag)) {
          return new RowChartDonutBindingLandImpl(component, view);
        }
        if (!"layout/row_chart_donut_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_donut is invalid. Received: " + tag);
        }
        return new RowChartDonutBindingImpl(component, view);
      case 357:
        if (!"layout/row_chart_legend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_legend is invalid. Received: " + tag);
        }
        return new RowChartLegendBindingImpl(component, view);
      case 358:
        if ("layout/row_chart_line_0".equals(tag)) {
          return new RowChartLineBindingImpl(component, view);
        }
        if ("layout-land/row_chart_line_0".equals(tag)) {
          return new RowChartLineBindingLandImpl(component, view);
        }
        if (!"layout-sw540dp/row_chart_line_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_line is invalid. Received: " + tag);
        }
        return new RowChartLineBindingSw540dpImpl(component, view);
      case 359:
        if (!"layout/row_chart_multi_line_legend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_multi_line_legend is invalid. Received: "
              + tag);
        }
        return new RowChartMultiLineLegendBindingImpl(component, view);
      case 360:
        if (!"layout/row_chart_pa_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_pa is invalid. Received: " + tag);
        }
        return new RowChartPaBindingImpl(component, view);
      case 361:
        if (!"layout/row_chart_pa_horizontal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_chart_pa_horizontal is invalid. Received: " + tag);
        }
        return new RowChartPaHorizontalBindingImpl(component, view);
      case 362:
        if (!"layout/row_custom_map_step_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_custom_map_step is invalid. Received: " + tag);
        }
        return new RowCustomMapStepBindingImpl(component, view);
      case 363:
        if (!"layout/row_date_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_date_filter is invalid. Received: " + tag);
        }
        return new RowDateFilterBindingImpl(component, view);
      case 364:
        if (!"layout/row_debug_drawer_expanded_trace_transaction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_debug_drawer_expanded_trace_transaction is invalid. Received: "
              + tag);
        }
        return new RowDebugDrawerExpandedTraceTransactionBindingImpl(component, view);
      case 365:
        if (!"layout/row_debug_drawer_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_debug_drawer_history is invalid. Received: " + tag);
        }
        return new RowDebugDrawerHistoryBindingImpl(component, view);
      case 366:
        if (!"layout/row_donut_chart_legend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_donut_chart_legend is invalid. Received: " + tag);
        }
        return new RowDonutChartLegendBindingImpl(component, view);
      case 367:
        if (!"layout/row_duration_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_duration_filter is invalid. Received: " + tag);
        }
        return new RowDurationFilterBindingImpl(component, view);
      case 368:
        if ("layout-ldrtl/row_favorite_0".equals(tag)) {
          return new RowFavoriteBindingLdrtlImpl(component, view);
        }
        if (!"layout/row_favorite_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
        }
        return new RowFavoriteBindingImpl(component, view);
      case 369:
        if (!"layout/row_favorite_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_favorite_content is invalid. Received: " + tag);
        }
        return new RowFavoriteContentBindingImpl(component, view);
      case 370:
        if (!"layout/row_field_change_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_field_change is invalid. Received: " + tag);
        }
        return new RowFieldChangeBindingImpl(component, view);
      case 371:
        if (!"layout/row_field_change_accessibility_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_field_change_accessibility is invalid. Received: "
              + tag);
        }
        return new RowFieldChangeAccessibilityBindingImpl(component, view);
      case 372:
        if (!"layout/row_filter_value_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_filter_value is invalid. Received: " + tag);
        }
        return new RowFilterValueBindingImpl(component, view);
      case 373:
        if (!"layout/row_floor_switcher_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_floor_switcher is invalid. Received: " + tag);
        }
        return new RowFloorSwitcherBindingImpl(component, view);
      case 374:
        if (!"layout/row_global_search_auto_complete_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_global_search_auto_complete_header is invalid. Received: "
              + tag);
        }
        return new RowGlobalSearchAutoCompleteHeaderBindingImpl(component, view);
      case 375:
        if (!"layout/row_global_search_auto_complete_term_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_global_search_auto_complete_term is invalid. Received: "
              + tag);
        }
        return new RowGlobalSearchAutoCompleteTermBindingImpl(component, view);
      case 376:
        if (!"layout/row_global_search_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_global_search_results is invalid. Received: "
              + tag);
        }
        return new RowGlobalSearchResultsBindingImpl(component, view);
      case 377:
        if (!"layout/row_global_search_suggestion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_global_search_suggestion is invalid. Received: "
              + tag);
        }
        return new RowGlobalSearchSuggestionBindingImpl(component, view);
      case 378:
        if (!"layout/row_grid_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_grid_header is invalid. Received: " + tag);
        }
        return new RowGridHeaderBindingImpl(component, view);
      case 379:
        if (!"layout/row_grid_image_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_grid_image_cell is invalid. Received: " + tag);
        }
        return new RowGridImageCellBindingImpl(component, view);
      case 380:
        if (!"layout/row_grid_text_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_grid_text_cell is invalid. Received: " + tag);
        }
        return new RowGridTextCellBindingImpl(component, view);
      case 381:
        if (!"layout/row_homepage_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_homepage_card is invalid. Received: " + tag);
        }
        return new RowHomepageCardBindingImpl(component, view);
      case 382:
        if (!"layout/row_homepage_item_horizontal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_homepage_item_horizontal is invalid. Received: "
              + tag);
        }
        return new RowHomepageItemHorizontalBindingImpl(component, view);
      case 383:
        if (!"layout/row_homepage_item_vertical_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_homepage_item_vertical is invalid. Received: "
              + tag);
        }
        return new RowHomepageItemVerticalBindingImpl(component, view);
      case 384:
        if (!"layout/row_homepage_section_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_homepage_section is invalid. Received: " + tag);
        }
        return new RowHomepageSectionBindingImpl(component, view);
      case 385:
        if (!"layout/row_list_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
        }
        return new RowListFilterBindingImpl(component, view);
      case 386:
        if (!"layout/row_mention_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_mention_item is invalid. Received: " + tag);
        }
        return new RowMentionItemBindingImpl(component, view);
      case 387:
        if (!"layout/row_multi_entry_review_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_multi_entry_review is invalid. Received: " + tag);
        }
        return new RowMultiEntryReviewBindingImpl(component, view);
      case 388:
        if (!"layout/row_multi_entry_review_param_value_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_multi_entry_review_param_value_item is invalid. Received: "
              + tag);
        }
        return new RowMultiEntryReviewParamValueItemBindingImpl(component, view);
      case 389:
        if (!"layout/row_multiselect_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_multiselect is invalid. Received: " + tag);
        }
        return new RowMultiselectBindingImpl(component, view);
      case 390:
        if (!"layout/row_network_metrics_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_network_metrics_history is invalid. Received: "
              + tag);
        }
        return new RowNetworkMetricsHistoryBindingImpl(component, view);
      case 391:
        if (!"layout/row_now_assist_typeahead_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_now_assist_typeahead is invalid. Received: " + tag);
        }
        return new RowNowAssistTypeaheadBindingImpl(component, view);
      case 392:
        if (!"layout/row_open_discussion_collab_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_open_discussion_collab_card is invalid. Received: "
              + tag);
        }
        return new RowOpenDiscussionCollabCardBindingImpl(component, view);
      case 393:
        if (!"layout/row_outbox_action_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_outbox_action is invalid. Received: " + tag);
        }
        return new RowOutboxActionBindingImpl(component, view);
      case 394:
        if (!"layout/row_pagination_locked_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_pagination_locked is invalid. Received: " + tag);
        }
        return new RowPaginationLockedBindingImpl(component, view);
      case 395:
        if (!"layout/row_param_boolean_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_boolean is invalid. Received: " + tag);
        }
        return new RowParamBooleanBindingImpl(component, view);
      case 396:
        if (!"layout/row_param_date_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_date is invalid. Received: " + tag);
        }
        return new RowParamDateBindingImpl(component, view);
      case 397:
        if (!"layout/row_param_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_image is invalid. Received: " + tag);
        }
        return new RowParamImageBindingImpl(component, view);
      case 398:
        if (!"layout/row_param_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_list is invalid. Received: " + tag);
        }
        return new RowParamListBindingImpl(component, view);
      case 399:
        if (!"layout/row_param_list_multiple_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_list_multiple_choice is invalid. Received: "
              + tag);
        }
        return new RowParamListMultipleChoiceBindingImpl(component, view);
      // The error messages name the layout without its folder prefix or _0 suffix. The received
      // tag, including its qualifier, is appended so a mismatch can be traced to the layout that
      // produced it.
      case 400:
        if (!"layout/row_param_list_single_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for row_param_list_single_choice is invalid. Received: "
              + tag);
        }
        // The same three-way pattern as id 355, but the plain layout is the last check here. A tag
        // that matches neither the large nor the land variant must equal the plain layout name, or
        // the call throws.
        return new RowParamListSingleChoiceBindingImpl(component, view);
      // Each single-variant case accepts only the default-folder tag ending in _0. A qualified
      // copy of the same layout would be rejected here until a matching branch and binding class
      // are added.
      default:
        // The final check is for the sw540dp variant. The plain and land tags return earlier, so a
        // tag reaches the exception only when it matches none of the three line-chart layouts.
        return null;
    }
  }
}
