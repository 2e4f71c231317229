package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.binding2.NowDataVisualizationBinding;
import app.binding2.NowLineChartBinding;
import app.binding2.NowPieChartBinding;
import app.binding2.NumberPickerBinding;
import app.binding2.OfflineListBinding;
import app.binding2.OfflineSettingsBindingImpl;
import app.binding2.ParameterCustomMapTemplateBinding;
import app.binding2.ParameterListBinding;
import app.binding2.ParameterModalBinding;
import app.binding2.ParameterModalBinding2;
import app.binding2.ParameterModalBindingImpl;
import app.binding2.ParameterScreenBinding2;
import app.binding2.ParamsListBinding;
import app.binding2.ParamsListBinding3;
import app.binding2.ParamsModalBinding;
import app.binding2.ProgressCoordinatorBindingImpl;
import app.binding2.ProgressListBinding4;
import app.binding2.RecyclerBinding2;
import app.binding2.RecyclerListBinding2;
import app.binding2.ReportVisualizationBinding;
import app.binding2.ScrollScreenBindingImpl;
import app.binding2.SearchAttachmentsBottomSheetBinding;
import app.binding2.SearchDocumentsBinding;
import app.binding2.SettingsThemeBinding;
import app.binding2.SgvMockListBinding;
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

/**
 * Maps a layout id, together with the tag on the root view of the inflated layout, to the binding
 * class generated for that layout. The tag names the resource folder and the layout file, so one
 * layout id can resolve to a different binding class for each configuration qualifier.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Covers layout ids 151 to 200 only. Any other id falls through the switch and returns null, so
   * the caller can look elsewhere instead of getting an exception. An id inside this range whose
   * tag matches none of its expected strings throws IllegalArgumentException instead.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case compares the tag against exact strings with equals called on the literal. A null
    // tag therefore matches nothing and ends in the case's IllegalArgumentException rather than a
    // NullPointerException.
    switch (layoutId) {
      // Every case has the same shape. The first tag that matches returns a new binding wrapping
      // the given view, and if none matches, the exception message names the layout and includes
      // the tag actually received.
      case 151: {
        if ("layout/fragment_notification_preferences_0".equals(tag)) {
          return new ProgressListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_now_bar_chart_0".equals(tag)) {
          return new ChartCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_bar_chart is invalid. Received: " + tag);
      }
      // This layout has three variants: default, sw600dp and land. Each one gets its own binding
      // class, so a view inflated from the sw600dp folder must not be wrapped in the default
      // folder's binding.
      case 153: {
        if ("layout/fragment_now_data_visualization_0".equals(tag)) {
          return new NowDataVisualizationBinding(bindingComponent, view);
        }
        // The tag carries the resource folder the view came from, not the current device
        // configuration. A view inflated from layout-sw600dp always gets
        // DataVisualizationBinding2, whatever the screen is now.
        if ("layout-sw600dp/fragment_now_data_visualization_0".equals(tag)) {
          return new DataVisualizationBinding2(bindingComponent, view);
        }
        // The landscape variant uses ReportVisualizationBinding. Adding another qualifier folder
        // for this layout needs another branch here, or views from that folder will throw.
        if ("layout-land/fragment_now_data_visualization_0".equals(tag)) {
          return new ReportVisualizationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_now_line_chart_0".equals(tag)) {
          return new NowLineChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_line_chart is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_now_pie_chart_0".equals(tag)) {
          return new NowPieChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_pie_chart is invalid. Received: " + tag);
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
      // Both the landscape and default variants of the signature input are accepted. The check
      // order does not matter, because the tags are distinct exact strings and at most one of them
      // can match.
      case 161: {
        // The landscape tag produces SignatureLayoutBinding, and the default tag produces
        // SignatureBinding. Callers that cast the result must allow for either class.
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
      case 166: {
        if ("layout/fragment_parameter_custom_map_template_0".equals(tag)) {
          return new ParameterCustomMapTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_custom_map_template is invalid. Received: " + tag);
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
      case 179: {
        if ("layout/fragment_search_attachments_bottom_sheet_0".equals(tag)) {
          return new SearchAttachmentsBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_attachments_bottom_sheet is invalid. Received: " + tag);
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
      case 192: {
        if ("layout/fragment_settings_theme_0".equals(tag)) {
          return new SettingsThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_theme is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_sgv_mock_0".equals(tag)) {
          return new SimpleToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_sgv_mock_list_0".equals(tag)) {
          return new SgvMockListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock_list is invalid. Received: " + tag);
      }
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
      case 197: {
        if ("layout/fragment_temporary_banner_duration_0".equals(tag)) {
          return new NumberPickerBinding(bindingComponent, view);
        }
        // Here the landscape check comes after the default check, the reverse of the other
        // multi-variant cases. The result is the same because the strings are distinct.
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
      case 200: {
        if ("layout/fragment_url_template_0".equals(tag)) {
          return new ProgressCoordinatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_url_template is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId is outside 151 to 200, because every case inside that
    // range either returns or throws.
    return null;
  }

}
