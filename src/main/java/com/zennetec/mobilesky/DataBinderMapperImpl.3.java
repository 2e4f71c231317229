package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.binding2.DebugDrawerTraceTitleLabelValueLayoutBinding;
import app.binding2.SearchBarBinding;
import app.binding2.HeaderIconBinding;
import app.binding2.BannerListBinding2;
import app.binding2.TextPairBinding;
import app.binding2.ProgressBinding2;
import app.binding2.ButtonBinding;
import app.binding2.NavigationBinding2;
import app.binding2.DebugDrawerTransactionDetailHeaderLayoutBinding;
import app.binding2.DialogSignBottomSheetBinding;
import app.binding2.FooterButtonParameterBinding2;
import app.binding2.FragmentVelvirexBinding;
import app.binding2.ParameterSignatureBinding;
import app.binding2.ButtonBinding3;
import app.binding2.TintedLabelBinding;
import app.binding2.CalendarScreenBinding;
import app.binding2.CalendarScreenBinding2;
import app.binding2.AppBarListBinding;
import app.binding2.DialogAcknowledgementBottomSheetBinding;
import app.binding2.DialogUploadManagerLandBinding;
import app.binding2.FragmentActionsBottomSheetDialogBinding;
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
import app.binding2.DialogFragmentDetailedErrorBinding;
import app.binding2.ColorBadgeBinding;
import app.binding2.FragmentAlpBinding;
import app.binding2.FragmentChartTemplateBinding;
import app.binding2.DialogItemDescriptionBinding;
import app.binding2.FragmentChartTemplateLandBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51 to 100 and their view tags to the generated binding classes.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The tag is the root view's tag string, "layout[-qualifier]/<name>_0", so one layout id can
    // map to different binding classes per resource folder; matching is exact and case-sensitive,
    // so a renamed layout or a new qualifier folder needs a matching branch here or it falls
    // through to the exception.
    switch(layoutId) {
      case  51: {
        // The layout name in the tag is not the binding class name here: checkbox_item maps to
        // CheckBoxBinding2, so search by tag, not by class name, when tracing a layout to its
        // binding.
        if ("layout/checkbox_item_0".equals(tag)) {
          return new CheckBoxBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
      }
      case  52: {
        // Portrait and landscape variants share id 52; the "layout-land/" tag selects the land
        // binding, and any other qualifier throws even though the id is valid.
        if ("layout/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetBinding(bindingComponent, view);
        }
        // Order of the two checks does not matter because each tag string matches at most one
        // branch.
        if ("layout-land/custom_map_bottom_sheet_0".equals(tag)) {
          return new CustomMapBottomSheetLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_map_bottom_sheet is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/debug_drawer_trace_title_label_value_layout_0".equals(tag)) {
          return new DebugDrawerTraceTitleLabelValueLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_trace_title_label_value_layout is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/debug_drawer_transaction_detail_attribute_layout_0".equals(tag)) {
          // The attribute layout for the debug drawer reuses the TextPairBinding class name, so
          // edits to TextPairBinding affect this layout.
          return new TextPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_attribute_layout is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/debug_drawer_transaction_detail_header_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_header_layout is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/debug_drawer_transaction_detail_legend_layout_0".equals(tag)) {
          return new TintedLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_legend_layout is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_acknowledgement_bottom_sheet_0".equals(tag)) {
          return new DialogAcknowledgementBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_acknowledgement_bottom_sheet is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_credentials_bottom_sheet_0".equals(tag)) {
          return new TextInputBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_credentials_bottom_sheet is invalid. Received: " + tag);
      }
      case  59: {
        // For id 59 the landscape folder yields TimePickerBinding and the default folder yields
        // DialogDateTimePickerBinding; the two bindings are different classes, so code receiving
        // this binding must not assume one concrete type.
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
      case  61: {
        if ("layout/dialog_fragment_detailed_error_0".equals(tag)) {
          return new DialogFragmentDetailedErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_detailed_error is invalid. Received: " + tag);
      }
      case  62: {
        // Id 62 likewise returns IconRowBinding in landscape and DialogItemDescriptionBinding
        // otherwise.
        if ("layout-land/dialog_item_description_0".equals(tag)) {
          return new IconRowBinding(bindingComponent, view);
        }
        if ("layout/dialog_item_description_0".equals(tag)) {
          return new DialogItemDescriptionBinding(bindingComponent, view);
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
      case  67: {
        if ("layout/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetBinding(bindingComponent, view);
        }
        // Id 67 returns DialogSignBottomSheetBinding for the default folder and
        // ParameterSignatureBinding for "layout-land/".
        if ("layout-land/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new ParameterSignatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_bottom_sheet is invalid. Received: " + tag);
      }
      case  68: {
        // Id 68 returns DialogUploadManagerLandBinding in landscape but AppBarListBinding for the
        // default folder.
        if ("layout-land/dialog_upload_manager_0".equals(tag)) {
          return new DialogUploadManagerLandBinding(bindingComponent, view);
        }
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
      case  81: {
        if ("layout/fragment_actions_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentActionsBottomSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actions_bottom_sheet_dialog is invalid. Received: " + tag);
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
          // The fragment_ai_lens layout is bound through ParameterDetailBindingImpl; the class
          // name does not follow the layout name.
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
      case  86: {
        if ("layout/fragment_alp_0".equals(tag)) {
          return new FragmentAlpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alp is invalid. Received: " + tag);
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
      case  93: {
        // Id 93 maps the default folder to CalendarScreenBinding and landscape to
        // CalendarScreenBinding2.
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
      case  95: {
        // Id 95 maps the default folder to FragmentCalendarTemplateBinding and landscape to
        // CalendarScreenBinding3, not to a CalendarScreenBinding variant of id 93.
        if ("layout/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_calendar_template_0".equals(tag)) {
          return new CalendarScreenBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_template is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_cells_0".equals(tag)) {
          // The fragment_cells layout is bound through ItemFooterBindingImpl.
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
      case  98: {
        // Id 98 checks the landscape tag first; the exception below fires only when neither folder
        // matches.
        if ("layout-land/fragment_chart_template_0".equals(tag)) {
          return new FragmentChartTemplateLandBinding(bindingComponent, view);
        }
        if ("layout/fragment_chart_template_0".equals(tag)) {
          return new FragmentChartTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_template is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_custom_map_0".equals(tag)) {
          return new FragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/fragment_custom_map_edit_location_0".equals(tag)) {
          return new CustomMapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_map_edit_location is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 100 return null rather than throwing, while a known id with an unexpected
    // or null tag always throws; callers can tell "not handled here" apart from "handled but
    // inconsistent".
    return null;
  }

}
