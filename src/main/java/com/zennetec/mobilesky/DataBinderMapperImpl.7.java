package com.zennetec.mobilesky;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.ItemMapAttributionBindingImpl;
import binding.ItemMapAttributionHeaderBindingImpl;
import binding.ItemMapCardFixedBindingImpl;
import binding.ItemMapCardSgvBindingImpl;
import binding.ItemMapLegendBindingImpl;
import binding.ItemMoreActionsBindingImpl;
import binding.ItemParameterAttachmentBindingImpl;
import binding.ItemParameterAttachmentFileAttachedBindingImpl;
import binding.ItemParameterBarcodeGroupModalOpenerBindingImpl;
import binding.ItemParameterBarcodeModalOpenerBindingImpl;
import binding.ItemParameterBarcodeMultiScanBindingImpl;
import binding.ItemParameterBarcodeSingleScanBindingImpl;
import binding.ItemParameterBooleanBindingImpl;
import binding.ItemParameterChoiceBindingImpl;
import binding.ItemParameterChoiceInlineBindingImpl;
import binding.ItemParameterChoicePagingBindingImpl;
import binding.ItemParameterCustomMapBindingImpl;
import binding.ItemParameterCustomMapModalOpenerBindingImpl;
import binding.ItemParameterDateBindingImpl;
import binding.ItemParameterDescriptiveCardBindingImpl;
import binding.ItemParameterImageBindingImpl;
import binding.ItemParameterInlineChoiceMultiSelectionBindingImpl;
import binding.ItemParameterInlineChoiceSeeAllBindingImpl;
import binding.ItemParameterInlineChoiceSingleSelectionBindingImpl;
import binding.ItemParameterInlineReferenceListBindingImpl;
import binding.ItemParameterModalRankingBindingImpl;
import binding.ItemParameterModalRankingPagingBindingImpl;
import binding.ItemParameterNumberAccessibilityBindingImpl;
import binding.ItemParameterNumberBindingImpl;
import binding.ItemParameterPageBindingImpl;
import binding.ItemParameterPageTitleBindingImpl;
import binding.ItemParameterPagingHeaderBindingImpl;
import binding.ItemParameterReferenceListModalOpenerBindingImpl;
import binding.ItemParameterRichTextBindingImpl;
import binding.ItemParameterSectionBindingImpl;
import binding.ItemParameterSignatureBindingImpl;
import binding.ItemParameterSignatureInlineBindingImpl;
import binding.ItemParameterSignatureInlineBindingLandImpl;
import binding.ItemParameterStringBindingImpl;
import binding.ItemPdfBindingImpl;
import binding.ItemQuickActionBindingImpl;
import binding.ItemReportBindingImpl;
import binding.ItemRoutePreferenceBindingImpl;
import binding.ItemSegmentLayoutBindingImpl;
import binding.ItemSettingsLanguageItemBindingImpl;
import binding.ItemSettingsThemeVariantBindingImpl;
import binding.ItemSimulatedRouteSelectorBindingImpl;
import binding.ItemUploadLayoutBindingImpl;
import binding.ItemViewMoreButtonBindingImpl;
import binding.LayoutAlpTitleSeeAllBindingImpl;
import binding.LayoutBarcodeTabReviewBindingImpl;

/**
 * This mapper turns a layout id and its inflated root view into the matching generated binding. It
 * handles only the layouts listed in the switch below. The tag string and the binding class in
 * each case must stay paired, because the tag is the only check that the view really came from
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /*
     * Creates the binding for a layout id, checking the root view's layout tag first.
     * A tag that does not match the layout throws; an unknown layout id yields null.
     */
    private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View root, int layoutId, Object tag) {
        // Each case is keyed on one layout id from the contiguous range 251 through 300, and every
        // case ends in a return or a throw, so none falls through to the next. An id outside this
        // range skips every case and reaches the null return at the end.
        switch (layoutId) {
                    // The layout id alone chooses the case. The tag then only confirms that choice
                    // and never selects a different layout.
                    case 251: {
                        // The tag is compared with a literal's equals, so a null tag simply fails
                        // the test instead of raising a NullPointerException. A null tag then
                        // reaches the throw, and its message reads "Received: null".
                        if ("layout/item_map_attribution_0".equals(tag)) {
                            return new ItemMapAttributionBindingImpl(bindingComponent, root);
                        }
                        // A mismatched tag throws rather than returning null. That keeps a view
                        // inflated from some other layout from being wired to this binding's
                        // fields. The message includes the received tag so the mismatch can be
                        // traced.
                        throw new IllegalArgumentException("The tag for item_map_attribution is invalid. Received: " + tag);
                    }
                    case 252: {
                        if ("layout/item_map_attribution_header_0".equals(tag)) {
                            return new ItemMapAttributionHeaderBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_map_attribution_header is invalid. Received: " + tag);
                    }
                    case 253: {
                        // Tags follow the pattern "layout/<name>_0". The name between the prefix
                        // and the "_0" suffix matches the name used in the exception message.
                        if ("layout/item_map_card_fixed_0".equals(tag)) {
                            return new ItemMapCardFixedBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_map_card_fixed is invalid. Received: " + tag);
                    }
                    case 254: {
                        if ("layout/item_map_card_sgv_0".equals(tag)) {
                            return new ItemMapCardSgvBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_map_card_sgv is invalid. Received: " + tag);
                    }
                    case 255: {
                        if ("layout/item_map_legend_0".equals(tag)) {
                            return new ItemMapLegendBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_map_legend is invalid. Received: " + tag);
                    }
                    case 256: {
                        if ("layout/item_more_actions_0".equals(tag)) {
                            return new ItemMoreActionsBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_more_actions is invalid. Received: " + tag);
                    }
                    case 257: {
                        if ("layout/item_parameter_attachment_0".equals(tag)) {
                            return new ItemParameterAttachmentBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_attachment is invalid. Received: " + tag);
                    }
                    case 258: {
                        if ("layout/item_parameter_attachment_file_attached_0".equals(tag)) {
                            return new ItemParameterAttachmentFileAttachedBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_attachment_file_attached is invalid. Received: " + tag);
                    }
                    case 259: {
                        if ("layout/item_parameter_barcode_group_modal_opener_0".equals(tag)) {
                            return new ItemParameterBarcodeGroupModalOpenerBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_barcode_group_modal_opener is invalid. Received: " + tag);
                    }
                    case 260: {
                        if ("layout/item_parameter_barcode_modal_opener_0".equals(tag)) {
                            return new ItemParameterBarcodeModalOpenerBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_barcode_modal_opener is invalid. Received: " + tag);
                    }
                    case 261: {
                        if ("layout/item_parameter_barcode_multi_scan_0".equals(tag)) {
                            return new ItemParameterBarcodeMultiScanBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_barcode_multi_scan is invalid. Received: " + tag);
                    }
                    case 262: {
                        if ("layout/item_parameter_barcode_single_scan_0".equals(tag)) {
                            return new ItemParameterBarcodeSingleScanBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_barcode_single_scan is invalid. Received: " + tag);
                    }
                    case 263: {
                        if ("layout/item_parameter_boolean_0".equals(tag)) {
                            return new ItemParameterBooleanBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_boolean is invalid. Received: " + tag);
                    }
                    case 264: {
                        if ("layout/item_parameter_choice_0".equals(tag)) {
                            return new ItemParameterChoiceBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_choice is invalid. Received: " + tag);
                    }
                    case 265: {
                        if ("layout/item_parameter_choice_inline_0".equals(tag)) {
                            return new ItemParameterChoiceInlineBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_choice_inline is invalid. Received: " + tag);
                    }
                    case 266: {
                        if ("layout/item_parameter_choice_paging_0".equals(tag)) {
                            return new ItemParameterChoicePagingBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_choice_paging is invalid. Received: " + tag);
                    }
                    case 267: {
                        if ("layout/item_parameter_custom_map_0".equals(tag)) {
                            // The plain map layout and its modal-opener variant have separate ids
                            // and separate tags. Their binding classes are distinct, and each
                            // accepts only its own tag.
                            return new ItemParameterCustomMapBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_custom_map is invalid. Received: " + tag);
                    }
                    case 268: {
                        if ("layout/item_parameter_custom_map_modal_opener_0".equals(tag)) {
                            return new ItemParameterCustomMapModalOpenerBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_custom_map_modal_opener is invalid. Received: " + tag);
                    }
                    case 269: {
                        if ("layout/item_parameter_date_0".equals(tag)) {
                            return new ItemParameterDateBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_date is invalid. Received: " + tag);
                    }
                    case 270: {
                        if ("layout/item_parameter_descriptive_card_0".equals(tag)) {
                            return new ItemParameterDescriptiveCardBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_descriptive_card is invalid. Received: " + tag);
                    }
                    case 271: {
                        if ("layout/item_parameter_image_0".equals(tag)) {
                            return new ItemParameterImageBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_image is invalid. Received: " + tag);
                    }
                    case 272: {
                        // The multi-selection, see-all and single-selection inline choice layouts
                        // each accept only their own tag. A view from one of them passed under
                        // another's id throws.
                        if ("layout/item_parameter_inline_choice_multi_selection_0".equals(tag)) {
                            return new ItemParameterInlineChoiceMultiSelectionBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_inline_choice_multi_selection is invalid. Received: " + tag);
                    }
                    case 273: {
                        if ("layout/item_parameter_inline_choice_see_all_0".equals(tag)) {
                            return new ItemParameterInlineChoiceSeeAllBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_inline_choice_see_all is invalid. Received: " + tag);
                    }
                    case 274: {
                        if ("layout/item_parameter_inline_choice_single_selection_0".equals(tag)) {
                            return new ItemParameterInlineChoiceSingleSelectionBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_inline_choice_single_selection is invalid. Received: " + tag);
                    }
                    case 275: {
                        if ("layout/item_parameter_inline_reference_list_0".equals(tag)) {
                            return new ItemParameterInlineReferenceListBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_inline_reference_list is invalid. Received: " + tag);
                    }
                    case 276: {
                        if ("layout/item_parameter_modal_ranking_0".equals(tag)) {
                            return new ItemParameterModalRankingBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking is invalid. Received: " + tag);
                    }
                    case 277: {
                        if ("layout/item_parameter_modal_ranking_paging_0".equals(tag)) {
                            return new ItemParameterModalRankingPagingBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking_paging is invalid. Received: " + tag);
                    }
                    case 278: {
                        // The number layout and its accessibility variant are separate layouts
                        // with separate ids. Passing an accessibility view under the plain number
                        // id fails the tag check.
                        if ("layout/item_parameter_number_0".equals(tag)) {
                            return new ItemParameterNumberBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_number is invalid. Received: " + tag);
                    }
                    case 279: {
                        if ("layout/item_parameter_number_accessibility_0".equals(tag)) {
                            return new ItemParameterNumberAccessibilityBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_number_accessibility is invalid. Received: " + tag);
                    }
                    case 280: {
                        if ("layout/item_parameter_page_0".equals(tag)) {
                            return new ItemParameterPageBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_page is invalid. Received: " + tag);
                    }
                    case 281: {
                        if ("layout/item_parameter_page_title_0".equals(tag)) {
                            return new ItemParameterPageTitleBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_page_title is invalid. Received: " + tag);
                    }
                    case 282: {
                        if ("layout/item_parameter_paging_header_0".equals(tag)) {
                            return new ItemParameterPagingHeaderBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
                    }
                    case 283: {
                        if ("layout/item_parameter_reference_list_modal_opener_0".equals(tag)) {
                            return new ItemParameterReferenceListModalOpenerBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_reference_list_modal_opener is invalid. Received: " + tag);
                    }
                    case 284: {
                        if ("layout/item_parameter_rich_text_0".equals(tag)) {
                            return new ItemParameterRichTextBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_rich_text is invalid. Received: " + tag);
                    }
                    case 285: {
                        if ("layout/item_parameter_section_0".equals(tag)) {
                            return new ItemParameterSectionBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_section is invalid. Received: " + tag);
                    }
                    case 286: {
                        // The signature layout has a single tag. Only its inline sibling below
                        // also accepts a landscape tag.
                        if ("layout/item_parameter_signature_0".equals(tag)) {
                            return new ItemParameterSignatureBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_signature is invalid. Received: " + tag);
                    }
                    case 287: {
                        if ("layout/item_parameter_signature_inline_0".equals(tag)) {
                            // This is the only layout here with two accepted tags. The root view
                            // carries the "layout/" tag when the default resource was inflated and
                            // the "layout-land/" tag when the landscape resource was, and each
                            // maps to its own binding class. The two classes are not
                            // interchangeable, so a new configuration-specific variant of this
                            // layout needs its own tag test here, or inflating it will throw.
                            return new ItemParameterSignatureInlineBindingImpl(bindingComponent, root);
                        }
                        // The landscape tag is tested only after the default tag fails. Because
                        // the two strings differ, the order does not change the result. The
                        // exception below is reached only when neither matches.
                        if ("layout-land/item_parameter_signature_inline_0".equals(tag)) {
                            return new ItemParameterSignatureInlineBindingLandImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_signature_inline is invalid. Received: " + tag);
                    }
                    case 288: {
                        if ("layout/item_parameter_string_0".equals(tag)) {
                            return new ItemParameterStringBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_parameter_string is invalid. Received: " + tag);
                    }
                    case 289: {
                        if ("layout/item_pdf_0".equals(tag)) {
                            return new ItemPdfBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
                    }
                    case 290: {
                        if ("layout/item_quick_action_0".equals(tag)) {
                            return new ItemQuickActionBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
                    }
                    case 291: {
                        if ("layout/item_report_0".equals(tag)) {
                            return new ItemReportBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
                    }
                    case 292: {
                        if ("layout/item_route_preference_0".equals(tag)) {
                            return new ItemRoutePreferenceBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_route_preference is invalid. Received: " + tag);
                    }
                    case 293: {
                        if ("layout/item_segment_layout_0".equals(tag)) {
                            return new ItemSegmentLayoutBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_segment_layout is invalid. Received: " + tag);
                    }
                    case 294: {
                        if ("layout/item_settings_language_item_0".equals(tag)) {
                            return new ItemSettingsLanguageItemBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_settings_language_item is invalid. Received: " + tag);
                    }
                    case 295: {
                        if ("layout/item_settings_theme_variant_0".equals(tag)) {
                            return new ItemSettingsThemeVariantBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_settings_theme_variant is invalid. Received: " + tag);
                    }
                    case 296: {
                        if ("layout/item_simulated_route_selector_0".equals(tag)) {
                            return new ItemSimulatedRouteSelectorBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_simulated_route_selector is invalid. Received: " + tag);
                    }
                    case 297: {
                        if ("layout/item_upload_layout_0".equals(tag)) {
                            return new ItemUploadLayoutBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_upload_layout is invalid. Received: " + tag);
                    }
                    case 298: {
                        if ("layout/item_view_more_button_0".equals(tag)) {
                            return new ItemViewMoreButtonBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for item_view_more_button is invalid. Received: " + tag);
                    }
                    case 299: {
                        // The last two entries use the "layout_" name prefix instead of "item_".
                        // Their tags still follow the same "layout/<name>_0" pattern as the rest.
                        if ("layout/layout_alp_title_see_all_0".equals(tag)) {
                            return new LayoutAlpTitleSeeAllBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
                    }
                    case 300: {
                        // This is the highest id handled here, 300. Any larger id falls through to
                        // the null return.
                        if ("layout/layout_barcode_tab_review_0".equals(tag)) {
                            return new LayoutBarcodeTabReviewBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for layout_barcode_tab_review is invalid. Received: " + tag);
                    }
        }
        // A null return means this mapper does not handle the given layout id; it is not an error.
        // Unlike the tag checks above, nothing is thrown here, so a caller must test for null
        // rather than expect an exception.
        return null;
    }

}
