package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.EnvironmentAdvancedSettingsBinding;
import app.binding2.ButtonBarBinding;
import app.binding2.SearchResultsBinding2;
import app.binding2.AttachmentModalBinding;
import app.binding2.FavoritesBinding;
import app.binding2.ToolbarContainerBinding;
import app.binding2.EnvironmentListBinding;
import app.binding2.BannerMessageBinding;
import app.binding2.FilterStatusBinding;
import binding.CustomMapErrorBinding;
import binding.FullDocumentRepository;
import app.binding2.FrameBinding2;
import binding.ImagePickerOptionsBinding;
import app.binding2.ParamsListBinding4;
import binding.DocumentGridBinding;
import app.binding2.StatusLabelBinding2;
import app.binding2.MapScreenBinding;
import app.binding2.StatusBadgeBinding;
import binding.IndoorMapNoReservableBinding;
import binding.IndoorMapReservationsBinding;
import app.binding2.DetailScreenBinding;
import binding.IndoorMapWayfindingBinding;
import binding.IndoorMapWayfindingWrapperBinding;
import binding.FilterValueBinding;
import app.binding2.SearchListBinding;
import binding.FirstDayOfWeekBinding;
import binding.FoldersBinding;
import app.binding2.MainScreenBinding3;
import app.binding2.GenericListDialogBinding;
import binding.SearchAutoCompleteBinding;
import app.binding2.SearchFragmentBinding;
import binding.ItemSectionsBinding;
import binding.JsonViewBinding;
import app.binding2.BannerDetailBinding;
import app.binding2.ProgressToolbarBinding;
import binding.ListSegmentBinding;
import app.binding2.DocumentsListBinding;
import app.binding2.LocationTrackingDurationPickerBinding;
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
import binding.NetworkMetricsExplorerBinding;
import app.binding2.ButtonBarBinding3;
import app.binding2.ProfileCardBinding;
import app.binding2.DocumentFilterBinding;

/**
 * Maps a layout id and the tag string on the layout's root view to the generated binding class for
 * that layout. Each layout id owns one case, and the tag picks among that layout's resource
 * variants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The view's tag must match one of the exact strings listed under the layout id, including the
   * qualifier directory and the trailing "_0". A tag that is null or differs by even one character
   * fails every equals check for that layout and ends in an exception. Ids 101 to 150 are handled
   * here, and any other id falls through to the null return below.
   */
  private final ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view,
      int layoutId, Object tag) {
    // Matching is done with equals() on the string literal, so a null tag never throws here. Only
    // the IllegalArgumentException in the matching case is thrown, and its message carries the
    // received tag.
    switch(layoutId) {
      // The landscape and default variants of one layout can map to different binding classes. The
      // tag alone decides which class is built, so both strings must stay in step with the layout
      // resource directories.
      case 101: {
        // The "layout-land" variant gets its own binding class, separate from the default-layout
        // one below. Because each check is an exact string match, the order of the two checks does
        // not change the result.
        if ("layout-land/fragment_custom_map_error_0".equals(tag)) {
          return new ProfileCardBinding(dataBindingComponent, view);
        }
        if ("layout/fragment_custom_map_error_0".equals(tag)) {
          return new CustomMapErrorBinding(dataBindingComponent, view);
        }
        // Reached when the id is known but the tag matches neither variant. The mismatch is raised
        // at this point rather than returning null, which would instead look like an unknown
        // layout id.
        throw new IllegalArgumentException("The tag for fragment_custom_map_error is invalid. Received: " + tag);
      }
      case 102: {
        // Both the landscape and the default template have their own binding type. A caller that
        // casts the result must accept either class.
        if ("layout-land/fragment_custom_map_template_0".equals(tag)) {
          return new CustomMapBinding3(dataBindingComponent, view);
        }
        if ("layout/fragment_custom_map_template_0".equals(tag)) {
          return new CustomMapBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_template is invalid. Received: " + tag);
      }
      case 103: {
        // Layouts with a single resource directory accept only the "layout/" tag. A "layout-land"
        // tag for one of these ids is rejected, even though the same layout exists.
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
      case 106: {
        if ("layout/fragment_document_grid_0".equals(tag)) {
          return new DocumentGridBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_grid is invalid. Received: " + tag);
      }
      // In this case the default variant is checked first and the landscape one second, the
      // reverse of ids 101 and 102. Because the strings are disjoint, the order has no effect on
      // which binding is returned.
      case 107: {
        if ("layout/fragment_duration_picker_0".equals(tag)) {
          return new PickerScreenBinding(dataBindingComponent, view);
        }
        if ("layout-land/fragment_duration_picker_0".equals(tag)) {
          // The landscape duration picker is built with a different class from the portrait
          // PickerScreenBinding. Code that expects one concrete type will break in landscape.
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
      case 115: {
        if ("layout/fragment_filter_value_0".equals(tag)) {
          return new FilterValueBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_filter_value_list_0".equals(tag)) {
          return new SearchListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value_list is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_first_day_of_week_0".equals(tag)) {
          return new FirstDayOfWeekBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_day_of_week is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_folders_0".equals(tag)) {
          return new FoldersBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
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
      case 122: {
        if ("layout/fragment_global_search_auto_complete_0".equals(tag)) {
          return new SearchAutoCompleteBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_auto_complete is invalid. Received: " + tag);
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
          // The class returned for this tag is named FullDocumentRepository, yet it must be a
          // ViewDataBinding, because it is returned from a method of that type.
          return new FullDocumentRepository(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_image_picker_options_0".equals(tag)) {
          return new ImagePickerOptionsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_picker_options is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new ParamsListBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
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
      case 131: {
        if ("layout/fragment_indoor_map_no_reservable_items_0".equals(tag)) {
          return new IndoorMapNoReservableBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_no_reservable_items is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_indoor_map_reservations_0".equals(tag)) {
          return new IndoorMapReservationsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_reservations is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_indoor_map_settings_0".equals(tag)) {
          return new DetailScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_settings is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_indoor_map_fentelin_0".equals(tag)) {
          return new IndoorMapWayfindingBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_indoor_map_fentelin_wrapper_0".equals(tag)) {
          return new IndoorMapWayfindingWrapperBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin_wrapper is invalid. Received: " + tag);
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
      case 138: {
        if ("layout/fragment_item_sections_0".equals(tag)) {
          return new ItemSectionsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_sections is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_json_view_0".equals(tag)) {
          return new JsonViewBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_json_view is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_language_preferences_0".equals(tag)) {
          return new BannerDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_preferences is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_link_routing_0".equals(tag)) {
          return new ProgressToolbarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_list_segment_0".equals(tag)) {
          return new ListSegmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_list_template_0".equals(tag)) {
          return new DocumentsListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_template is invalid. Received: " + tag);
      }
      // This is another two-variant layout. The landscape tag yields SwitchPanelBinding, and the
      // default tag yields LocationTrackingDurationPickerBinding.
      case 144: {
        if ("layout/fragment_location_tracking_duration_picker_0".equals(tag)) {
          return new LocationTrackingDurationPickerBinding(dataBindingComponent, view);
        }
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
      // The date picker binds to CalendarBinding by default and to CalendarFooterBinding in
      // landscape.
      case 146: {
        if ("layout/fragment_material_date_picker_0".equals(tag)) {
          return new CalendarBinding(dataBindingComponent, view);
        }
        if ("layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new CalendarFooterBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      // The time picker binds to ButtonBarBinding3 by default and to ButtonBarBinding in
      // landscape. The two numbered class names map to different orientations, so they must not be
      // swapped.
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
      case 149: {
        // The two network metrics layouts are separate ids, 149 and 150, each with its own
        // single-variant binding.
        if ("layout/fragment_network_metrics_details_0".equals(tag)) {
          return new NetworkCallDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_details is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_network_metrics_explorer_0".equals(tag)) {
          return new NetworkMetricsExplorerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_metrics_explorer is invalid. Received: " + tag);
      }
    }
    // Ids outside 101 to 150 return null, not an exception. Callers must treat null as "no binding
    // for this id" rather than as a tag error.
    return null;
  }

}
