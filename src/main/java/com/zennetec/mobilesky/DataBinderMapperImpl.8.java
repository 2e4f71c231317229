package com.zennetec.mobilesky;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.LayoutBarcodeTabScanBindingImpl;
import binding.LayoutEditTitleBindingImpl;
import binding.LayoutFacetsFilterBindingImpl;
import binding.LayoutFilterCategoriesBindingImpl;
import binding.LayoutNewUpdateMessageBindingImpl;
import binding.LayoutParameterInputDescViewBindingImpl;
import binding.LayoutParticipantAccessibilityBindingImpl;
import binding.LayoutParticipantBindingImpl;
import binding.LayoutTitleSeeAllBindingImpl;
import binding.ListItemPreviewImageBindingImpl;
import binding.MapAccessibilityZoomControlsLayoutBindingImpl;
import binding.MarkerMapSgvBindingImpl;
import binding.NetworkMetricTitleLabelValueLayoutBindingImpl;
import binding.NotificationCategoryHeaderBindingImpl;
import binding.NotificationCategoryListItemBindingImpl;
import binding.OfflineDividerBindingImpl;
import binding.OfflineIndicatorContainerBindingImpl;
import binding.ParameterBarcodeItemBindingImpl;
import binding.ParameterBarcodeMultiBottomSheetBindingImpl;
import binding.ParameterCustomMapCarouselItemBindingImpl;
import binding.ParameterCustomMapSelectedItemBindingImpl;
import binding.ParameterMultiSelectReferenceListDisplayValueItemBindingImpl;
import binding.ParameterMultiSelectReferenceListItemBindingImpl;
import binding.ParameterNowAssistBottomSheetBindingImpl;
import binding.ParameterSingleSelectReferenceListItemBindingImpl;
import binding.PinKeyboardBindingImpl;
import binding.RadioItemBindingImpl;
import binding.ReferenceListSingleSelectSelectedItemViewBindingImpl;
import binding.RefineActionItemBindingImpl;
import binding.RowActivityStreamActivityAttachmentBindingImpl;
import binding.RowActivityStreamActivityAttachmentImageBindingImpl;
import binding.RowActivityStreamActivityAttachmentVideoBindingImpl;
import binding.RowActivityStreamActivityFieldChangesBindingImpl;
import binding.RowActivityStreamActivityHiddenBindingImpl;
import binding.RowActivityStreamActivityNoteBindingImpl;
import binding.RowActivityStreamCollabChatDiscussionBindingImpl;
import binding.RowActivityStreamCollabChatMultiAttachmentBindingImpl;
import binding.RowActivityStreamCollabChatTextMessageBindingImpl;
import binding.RowActivityStreamEndBindingImpl;
import binding.RowActivityStreamTitleBindingImpl;
import binding.RowAlertHeaderBindingImpl;
import binding.RowAlertItemBindingImpl;
import binding.RowAlpCarouselSectionBindingImpl;
import binding.RowAlpListChartSectionBindingImpl;
import binding.RowAlpListChartSectionBindingLargeImpl;
import binding.RowAlpListMediaSectionBindingImpl;
import binding.RowAlpListSectionBindingImpl;
import binding.RowAlpListSectionLoadingBindingImpl;
import binding.RowBooleanFilterBindingImpl;
import binding.RowBoxFilterBindingImpl;
import binding.RowCalendarDateTitleBindingImpl;

/**
 * Maps data-binding layout ids to their generated binding classes. This part covers only ids 301
 * to 350. Each id is matched with exactly one layout name. The one exception is id 344, which has
 * two resource variants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 301..350 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view,
        int layoutId, Object ext) {
    // Ids outside 301..350 match no case and fall through to the null return below. Within the
    // range, a wrong tag never returns null; it always throws. Because each case either returns or
    // throws, no case can fall through into the next one.
    switch(layoutId) {
      case 301: {
        // The tag must equal the exact string "layout/<name>_0". A null ext fails equals() and
        // reaches the throw rather than causing a NullPointerException. This is because the
        // constant string is the receiver of the call, not ext.
        if ("layout/layout_barcode_tab_scan_0".equals(ext)) {
          return new LayoutBarcodeTabScanBindingImpl(bindingComponent, view);
        }
        // The exception message includes the received tag, so a view inflated from the wrong
        // layout shows which tag it actually had. If ext is null, the message ends in "null".
        throw new IllegalArgumentException("The tag for layout_barcode_tab_scan is invalid. Received: " + ext);
      }
      case 302: {
        if ("layout/layout_edit_title_0".equals(ext)) {
          return new LayoutEditTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + ext);
      }
      case 303: {
        if ("layout/layout_facets_filter_0".equals(ext)) {
          return new LayoutFacetsFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_facets_filter is invalid. Received: " + ext);
      }
      case 304: {
        if ("layout/layout_filter_categories_0".equals(ext)) {
          return new LayoutFilterCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + ext);
      }
      case 305: {
        if ("layout/layout_new_update_message_0".equals(ext)) {
          return new LayoutNewUpdateMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + ext);
      }
      case 306: {
        if ("layout/layout_parameter_input_desc_view_0".equals(ext)) {
          return new LayoutParameterInputDescViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_parameter_input_desc_view is invalid. Received: " + ext);
      }
      case 307: {
        if ("layout/layout_participant_0".equals(ext)) {
          return new LayoutParticipantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant is invalid. Received: " + ext);
      }
      case 308: {
        if ("layout/layout_participant_accessibility_0".equals(ext)) {
          return new LayoutParticipantAccessibilityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant_accessibility is invalid. Received: " + ext);
      }
      case 309: {
        if ("layout/layout_title_see_all_0".equals(ext)) {
          return new LayoutTitleSeeAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_see_all is invalid. Received: " + ext);
      }
      case 310: {
        // This id and the ones that follow are named after layout files that do not start with
        // "layout_". The tag still always has the "layout/" folder prefix, and the name is taken
        // from the file as it stands.
        if ("layout/list_item_preview_image_0".equals(ext)) {
          return new ListItemPreviewImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_image is invalid. Received: " + ext);
      }
      case 311: {
        // When renaming or moving a layout file, the tag string and the exception text must be
        // changed together. Otherwise inflating that layout throws at this line.
        if ("layout/map_accessibility_zoom_controls_layout_0".equals(ext)) {
          return new MapAccessibilityZoomControlsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_accessibility_zoom_controls_layout is invalid. Received: " + ext);
      }
      case 312: {
        if ("layout/marker_map_sgv_0".equals(ext)) {
          return new MarkerMapSgvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for marker_map_sgv is invalid. Received: " + ext);
      }
      case 313: {
        if ("layout/network_metric_title_label_value_layout_0".equals(ext)) {
          return new NetworkMetricTitleLabelValueLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for network_metric_title_label_value_layout is invalid. Received: " + ext);
      }
      case 314: {
        if ("layout/notification_category_header_0".equals(ext)) {
          return new NotificationCategoryHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_header is invalid. Received: " + ext);
      }
      case 315: {
        if ("layout/notification_category_list_item_0".equals(ext)) {
          return new NotificationCategoryListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_category_list_item is invalid. Received: " + ext);
      }
      case 316: {
        if ("layout/offline_divider_0".equals(ext)) {
          return new OfflineDividerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offline_divider is invalid. Received: " + ext);
      }
      case 317: {
        if ("layout/offline_indicator_container_0".equals(ext)) {
          return new OfflineIndicatorContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offline_indicator_container is invalid. Received: " + ext);
      }
      case 318: {
        if ("layout/parameter_barcode_item_0".equals(ext)) {
          return new ParameterBarcodeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + ext);
      }
      case 319: {
        if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(ext)) {
          return new ParameterBarcodeMultiBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + ext);
      }
      case 320: {
        if ("layout/parameter_custom_map_carousel_item_0".equals(ext)) {
          return new ParameterCustomMapCarouselItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_carousel_item is invalid. Received: " + ext);
      }
      case 321: {
        if ("layout/parameter_custom_map_selected_item_0".equals(ext)) {
          return new ParameterCustomMapSelectedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_custom_map_selected_item is invalid. Received: " + ext);
      }
      case 322: {
        if ("layout/parameter_multi_select_reference_list_display_value_item_0".equals(ext)) {
          return new ParameterMultiSelectReferenceListDisplayValueItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_display_value_item is invalid. Received: " + ext);
      }
      case 323: {
        if ("layout/parameter_multi_select_reference_list_item_0".equals(ext)) {
          return new ParameterMultiSelectReferenceListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_item is invalid. Received: " + ext);
      }
      case 324: {
        if ("layout/parameter_now_assist_bottom_sheet_0".equals(ext)) {
          return new ParameterNowAssistBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_now_assist_bottom_sheet is invalid. Received: " + ext);
      }
      case 325: {
        if ("layout/parameter_single_select_reference_list_item_0".equals(ext)) {
          return new ParameterSingleSelectReferenceListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parameter_single_select_reference_list_item is invalid. Received: " + ext);
      }
      case 326: {
        if ("layout/pin_keyboard_0".equals(ext)) {
          return new PinKeyboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_keyboard is invalid. Received: " + ext);
      }
      case 327: {
        if ("layout/radio_item_0".equals(ext)) {
          return new RadioItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + ext);
      }
      case 328: {
        if ("layout/reference_list_single_select_selected_item_view_0".equals(ext)) {
          return new ReferenceListSingleSelectSelectedItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reference_list_single_select_selected_item_view is invalid. Received: " + ext);
      }
      case 329: {
        if ("layout/refine_action_item_0".equals(ext)) {
          return new RefineActionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refine_action_item is invalid. Received: " + ext);
      }
      case 330: {
        if ("layout/row_activity_stream_activity_attachment_0".equals(ext)) {
          return new RowActivityStreamActivityAttachmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment is invalid. Received: " + ext);
      }
      case 331: {
        if ("layout/row_activity_stream_activity_attachment_image_0".equals(ext)) {
          return new RowActivityStreamActivityAttachmentImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_image is invalid. Received: " + ext);
      }
      case 332: {
        if ("layout/row_activity_stream_activity_attachment_video_0".equals(ext)) {
          return new RowActivityStreamActivityAttachmentVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_video is invalid. Received: " + ext);
      }
      case 333: {
        if ("layout/row_activity_stream_activity_field_changes_0".equals(ext)) {
          return new RowActivityStreamActivityFieldChangesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_field_changes is invalid. Received: " + ext);
      }
      case 334: {
        if ("layout/row_activity_stream_activity_hidden_0".equals(ext)) {
          return new RowActivityStreamActivityHiddenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_hidden is invalid. Received: " + ext);
      }
      case 335: {
        if ("layout/row_activity_stream_activity_note_0".equals(ext)) {
          return new RowActivityStreamActivityNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_note is invalid. Received: " + ext);
      }
      case 336: {
        if ("layout/row_activity_stream_collab_chat_discussion_0".equals(ext)) {
          return new RowActivityStreamCollabChatDiscussionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_discussion is invalid. Received: " + ext);
      }
      case 337: {
        if ("layout/row_activity_stream_collab_chat_multi_attachment_0".equals(ext)) {
          return new RowActivityStreamCollabChatMultiAttachmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_multi_attachment is invalid. Received: " + ext);
      }
      case 338: {
        if ("layout/row_activity_stream_collab_chat_text_message_0".equals(ext)) {
          return new RowActivityStreamCollabChatTextMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_collab_chat_text_message is invalid. Received: " + ext);
      }
      case 339: {
        if ("layout/row_activity_stream_end_0".equals(ext)) {
          return new RowActivityStreamEndBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_end is invalid. Received: " + ext);
      }
      case 340: {
        if ("layout/row_activity_stream_title_0".equals(ext)) {
          return new RowActivityStreamTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_title is invalid. Received: " + ext);
      }
      case 341: {
        if ("layout/row_alert_header_0".equals(ext)) {
          return new RowAlertHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_header is invalid. Received: " + ext);
      }
      case 342: {
        if ("layout/row_alert_item_0".equals(ext)) {
          return new RowAlertItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_item is invalid. Received: " + ext);
      }
      case 343: {
        // Ids run in the alphabetical order of the layout names. Inserting a new layout shifts
        // every id after it, so each case and its tag must stay paired.
        if ("layout/row_alp_carousel_section_0".equals(ext)) {
          return new RowAlpCarouselSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_carousel_section is invalid. Received: " + ext);
      }
      case 344: {
        // Both variants of this layout share id 344. Only the tag string, which comes from the
        // resource folder name, tells them apart.
        if ("layout-large/row_alp_list_chart_section_0".equals(ext)) {
          return new RowAlpListChartSectionBindingLargeImpl(bindingComponent, view);
        }
        if ("layout/row_alp_list_chart_section_0".equals(ext)) {
          return new RowAlpListChartSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_chart_section is invalid. Received: " + ext);
      }
      case 345: {
        if ("layout/row_alp_list_media_section_0".equals(ext)) {
          return new RowAlpListMediaSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_media_section is invalid. Received: " + ext);
      }
      case 346: {
        if ("layout/row_alp_list_section_0".equals(ext)) {
          return new RowAlpListSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section is invalid. Received: " + ext);
      }
      // This id has two possible tags, so the matched tag picks the class. The "layout-large"
      // variant is tried first and builds RowAlpListChartSectionBindingLargeImpl. The default
      // "layout" variant builds RowAlpListChartSectionBindingImpl. A tag that matches neither
      // still throws. To add another configuration variant, add one more tag check here, before
      // the throw.
      case 347: {
        if ("layout/row_alp_list_section_loading_0".equals(ext)) {
          return new RowAlpListSectionLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section_loading is invalid. Received: " + ext);
      }
      // This is the last id handled in this part. Id 351 and above return null from this method.
      case 348: {
        if ("layout/row_boolean_filter_0".equals(ext)) {
          return new RowBooleanFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_boolean_filter is invalid. Received: " + ext);
      }
      case 349: {
        if ("layout/row_box_filter_0".equals(ext)) {
          return new RowBoxFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_box_filter is invalid. Received: " + ext);
      }
      case 350: {
        if ("layout/row_calendar_date_title_0".equals(ext)) {
          return new RowCalendarDateTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_calendar_date_title is invalid. Received: " + ext);
      }
    }
    // A null result here means the layout id does not belong to this range. It does not mean the
    // tag was wrong, since that case has already thrown above.
    return null;
  }
}
