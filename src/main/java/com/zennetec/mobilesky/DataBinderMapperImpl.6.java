package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.binding2.ItemDividerInstanceListScreenBinding;
import app.binding2.ParameterCardBindingImpl;
import app.binding2.IncludeFloorIndicatorSelectorBinding;
import app.binding2.IncludeFentelinEditStartLocationToolbarBinding;
import app.binding2.EmptyStateBinding;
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
import app.binding2.HeaderLayoutTimeSeriesLandBinding;
import app.binding2.IncludeMapLoadFailureScreenBinding;
import app.binding2.ItemAlpNavigationIconHorizontalBinding;
import app.binding2.ItemEnvironmentTypeBinding;
import app.binding2.ComposeTextBinding;
import app.binding2.CardImageButtonBinding;
import app.binding2.IconCardBinding;
import app.binding2.CheckableItemBinding;
import app.binding2.HomepageHeaderCollapseBinding;
import app.binding2.IncludeNoAvailableSpacesScreenBinding;
import app.binding2.ItemAlpNavigationIconVerticalBinding;
import app.binding2.ItemFloorSelectorBinding;
import app.binding2.ImageOverlayBinding;
import app.binding2.LabelColorBinding;
import app.binding2.CardItemBinding3;
import app.binding2.SingleTextBinding2;
import app.binding2.ChipGroupBinding;
import app.binding2.ButtonProgressBinding;
import app.binding2.CardImageBinding3;
import app.binding2.ItemHeaderFailedUploadBinding;

/**
 * Routes a layout's internal id and its root view tag to the matching generated binding class.
 * Only the cases for ids 201 to 250 are handled here. Any other id falls through the switch and
 * gets null, so callers can tell an unhandled id apart from a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids in the 201 to 250 range to their generated binding classes,
     * checking each layout tag and throwing when it does not match.
     */
    private final ViewDataBinding createBindingPartOne(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Each case compares the tag against string literals with equals on the literal. A null
        // tag therefore never matches and reaches the throw instead of causing a
        // NullPointerException. The thrown message prints it as "null".
        switch(internalId) {
            // The tag must be the exact string, including the "layout/" folder prefix and the "_0"
            // suffix. A tag such as "layout/grid_item_1", or the bare name "grid_item", is
            // rejected.
            case  201: {
                if ("layout/grid_item_0".equals(tag)) {
                    return new CardIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
            }
            // This id has two layout variants, and the resource folder in the tag picks the
            // binding class. A "layout-land/" tag builds TaskHeaderBindingImpl, while a "layout/"
            // tag builds ItemTextBinding. The two classes are different types, so code receiving
            // the result must not assume one concrete class for this id.
            case  202: {
                // The order of the two checks does not matter, since the tags differ in their
                // folder prefix and at most one can match. A tag with any other folder, such as a
                // tablet qualifier, matches neither check and throws.
                if ("layout-land/header_layout_pa_score_0".equals(tag)) {
                    return new TaskHeaderBindingImpl(bindingComponent, view);
                }
                if ("layout/header_layout_pa_score_0".equals(tag)) {
                    return new ItemTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
            }
            // Like 202, this id covers a portrait and a landscape variant, but here the "layout/"
            // check comes first. The landscape tag builds HeaderLayoutTimeSeriesLandBinding, and
            // the default-folder tag builds ItemTitleBinding2.
            case  203: {
                if ("layout/header_layout_time_series_0".equals(tag)) {
                    return new ItemTitleBinding2(bindingComponent, view);
                }
                if ("layout-land/header_layout_time_series_0".equals(tag)) {
                    return new HeaderLayoutTimeSeriesLandBinding(bindingComponent, view);
                }
                // The error message names only the layout, without a folder prefix, even though
                // two folder variants are accepted. The received tag is appended so the actual
                // folder shows up in the message.
                throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
            }
            // From here to 250, each id accepts exactly one tag, in the default "layout/" folder.
            // A "layout-land/" tag for any of these layouts throws rather than falling back to the
            // portrait binding.
            case  204: {
                if ("layout/header_layout_visualization_0".equals(tag)) {
                    return new ComposeTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_layout_visualization is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/homepage_header_collapse_0".equals(tag)) {
                    return new HomepageHeaderCollapseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for homepage_header_collapse is invalid. Received: " + tag);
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
                    // The binding class name does not always follow the layout name. Here
                    // impersonate_row_item maps to ToolbarTitleBinding, so look up the binding by
                    // id and tag in this table rather than inferring it from the layout name.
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
            case  212: {
                if ("layout/include_floor_indicator_selector_0".equals(tag)) {
                    return new IncludeFloorIndicatorSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_floor_indicator_selector is invalid. Received: " + tag);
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
            case  216: {
                if ("layout/include_map_load_failure_screen_0".equals(tag)) {
                    return new IncludeMapLoadFailureScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_map_load_failure_screen is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/include_more_actions_button_0".equals(tag)) {
                    return new CardImageButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_more_actions_button is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/include_no_available_spaces_screen_0".equals(tag)) {
                    return new IncludeNoAvailableSpacesScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_no_available_spaces_screen is invalid. Received: " + tag);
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
            case  224: {
                if ("layout/include_fentelin_edit_start_location_toolbar_0".equals(tag)) {
                    return new IncludeFentelinEditStartLocationToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_fentelin_edit_start_location_toolbar is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/include_fentelin_header_0".equals(tag)) {
                    return new ImageButtonBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_fentelin_header is invalid. Received: " + tag);
            }
            // indoor_map_reservation_floor_selector_item builds ItemIconBinding.
            // item_floor_selector, at 243, builds its own ItemFloorSelectorBinding, so the two
            // floor selector rows do not share a binding type.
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
            case  228: {
                if ("layout/item_alp_navigation_icon_horizontal_0".equals(tag)) {
                    return new ItemAlpNavigationIconHorizontalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_icon_horizontal is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/item_alp_navigation_icon_tiles_0".equals(tag)) {
                    return new IconCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_icon_tiles is invalid. Received: " + tag);
            }
            case  230: {
                if ("layout/item_alp_navigation_icon_vertical_0".equals(tag)) {
                    return new ItemAlpNavigationIconVerticalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_alp_navigation_icon_vertical is invalid. Received: " + tag);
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
                // The tag must keep the layout's spelling "bussiness" exactly as written.
                // Correcting the spelling in only one place, here or on the layout's root tag,
                // makes this check throw.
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
            case  236: {
                if ("layout/item_divider_instance_list_screen_0".equals(tag)) {
                    return new ItemDividerInstanceListScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_divider_instance_list_screen is invalid. Received: " + tag);
            }
            case  237: {
                if ("layout/item_environment_add_0".equals(tag)) {
                    return new EmptyStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_environment_add is invalid. Received: " + tag);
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
            case  241: {
                if ("layout/item_environment_type_0".equals(tag)) {
                    return new ItemEnvironmentTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_environment_type is invalid. Received: " + tag);
            }
            case  242: {
                if ("layout/item_failure_center_attachment_0".equals(tag)) {
                    return new CheckableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_failure_center_attachment is invalid. Received: " + tag);
            }
            case  243: {
                if ("layout/item_floor_selector_0".equals(tag)) {
                    return new ItemFloorSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_floor_selector is invalid. Received: " + tag);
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
            case  250: {
                if ("layout/item_input_action_icon_0".equals(tag)) {
                    return new InputParameterBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_input_action_icon is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 201 to 250, because every listed case either returns a
        // binding or throws. Callers must treat null as "not handled by this part" and route the
        // id elsewhere.
        return null;
    }

}
