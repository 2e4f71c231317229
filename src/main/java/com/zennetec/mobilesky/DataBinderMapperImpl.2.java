package com.zennetec.mobilesky;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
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
import app.binding2.ActivityAlertsBinding;
import app.binding2.ActivityMultiselectBinding;
import app.binding2.ActivityWebviewBinding;
import app.binding2.ContentBinding;
import app.binding2.ActivityParameterBinding;
import app.binding2.AlertInformationHeaderBinding;
import app.binding2.FooterToolbarBinding;
import app.binding2.ToolbarBinding2;
import app.binding2.VideoPlayerBinding;
import app.binding2.ActivityParamsBinding;
import app.binding2.AlertWithBadgeLayoutBinding;
import app.binding2.RecyclerScreenBinding;
import app.binding2.OfflineCloudBinding2;
import app.binding2.ActivityPdfViewBinding;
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
import app.binding2.ViewFilterModeBinding;
import app.binding2.ActivityEnvironmentsBinding;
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
import app.binding2.ChartHeaderPaValueBinding;
import app.binding2.ProgressBinding3;
import app.binding2.ProgressItemBinding;
import app.binding2.CellImageBinding;
import app.binding2.ChartHeaderValueCardBinding;
import app.binding2.UserHeaderBinding;
import app.binding2.PinEntryBinding3;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a global layout resource id to this module's local id, counted from 1. SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not handled here. The constructor
   * argument is only an initial capacity, not a count of entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(457);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids this mapper does not know fall through to return null, so a caller can try other
    // mappers. A positive local id always goes on to a tag check.
    if(localizedLayoutId > 0) {
      // The root view carries its layout path as a tag, such as "layout/cell_text_0". That tag,
      // not the resource id alone, picks the binding class, because one layout name can have
      // several resource variants.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is a hard error, not a null result, so an inflated
        // view that lost its tag fails loudly here.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids start at 1; each helper handles a block of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 go to group one, 51 to 100 to group two, and so on. For example, local id
        // 454 gives (454 - 1) / 50 = 9 and lands in group ten. A local id above 500 matches no
        // case and returns null.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingGroupFour(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingGroupFive(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingGroupSix(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBindingGroupSeven(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBindingGroupEight(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBindingGroupNine(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return createBindingGroupTen(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null instead of
    // failing on index 0.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local id 454 supports the multi-view form. Any other known id returns null here even
      // though the single-view path would handle it.
      switch(localizedLayoutId) {
        case  454: {
          // The tag must be the exact resource path. Any other tag for this layout throws instead
          // of falling back to another binding.
          if ("layout/view_filter_mode_0".equals(tag)) {
            return new ViewFilterModeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the view tag with the expected resource path and
   * builds the matching generated binding. A known id with an unexpected tag throws
   * IllegalArgumentException, and the message names the layout and shows the tag received.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        // Calling equals on the string literal keeps the comparison free of a null check, and a
        // non-String tag simply fails to match. The getDataBinder callers already reject a null
        // tag before this point.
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
      case  3: {
        if ("layout/activity_alerts_0".equals(tag)) {
          return new ActivityAlertsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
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
      case  9: {
        if ("layout/activity_environments_0".equals(tag)) {
          return new ActivityEnvironmentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_environments is invalid. Received: " + tag);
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
      case  16: {
        if ("layout/activity_multiselect_0".equals(tag)) {
          return new ActivityMultiselectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiselect is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_parameter_0".equals(tag)) {
          return new ActivityParameterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_params_0".equals(tag)) {
          return new ActivityParamsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_params is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      case  20: {
        // This layout has a landscape variant. Each resource folder gets its own tag prefix,
        // "layout-land/" or "layout/", and its own binding class, so the tag decides which class
        // is built for the same local id.
        if ("layout-land/activity_pin_auth_0".equals(tag)) {
          return new PinFragmentBinding(bindingComponent, view);
        }
        // This is the portrait or default variant of the same layout. The two tags are exclusive,
        // so the order of the checks does not change the result.
        if ("layout/activity_pin_auth_0".equals(tag)) {
          return new PinEntryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_auth is invalid. Received: " + tag);
      }
      case  21: {
        // Same landscape and default split as local id 20. A tag from any other folder qualifier
        // matches neither check and throws.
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
      case  28: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/alert_information_header_0".equals(tag)) {
          return new AlertInformationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_information_header is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/alert_with_badge_layout_0".equals(tag)) {
          return new AlertWithBadgeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_with_badge_layout is invalid. Received: " + tag);
      }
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
      case  37: {
        if ("layout/cell_image_0".equals(tag)) {
          return new CellImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_image is invalid. Received: " + tag);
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
      case  48: {
        if ("layout/chart_header_long_value_with_description_card_0".equals(tag)) {
          return new StatusRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_long_value_with_description_card is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/chart_header_pa_value_0".equals(tag)) {
          return new ChartHeaderPaValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_pa_value is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/chart_header_value_card_0".equals(tag)) {
          return new ChartHeaderValueCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_header_value_card is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. The dispatcher never sends such an id here, so this
    // just meets the return requirement.
    return null;
  }

}
