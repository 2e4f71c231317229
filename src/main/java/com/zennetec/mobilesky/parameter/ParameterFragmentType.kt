/*
 * Maps each parameter-screen fragment kind to the tag it is added under and a lambda that builds
 * it. The lambdas are not run when the enum loads, so a fragment is only built when a caller
 * invokes `fragmentProvider`. The tags, by contrast, are fixed once at enum initialisation. Most
 * tags are literal strings equal to the built class's simple name; two are taken from the fragment
 * classes themselves.
 */
package com.zennetec.mobilesky.parameter

import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment
import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment
import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment
import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment
import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment
import com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment
import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment

/**
 * The fragments of the parameter screens, each with the tag it is added under
 * and a provider that creates a new instance of it.
 */
enum class ParameterFragmentType(val fragmentTag: String, val fragmentProvider: () -> Fragment) {
    /**
     * The literal tag repeats the class's simple name, so renaming the class does not change the
     * tag; any lookup by tag must use this string.
     */
    PARAMETER_TEMPLATE_FRAGMENT("ParameterTemplateFragment", { ParameterTemplateFragment.newInstance() }),
    PARAMETER_STRING_MODAL_FRAGMENT("ParameterStringModalFragment", { ParameterStringModalFragment.create() }),
    PARAMETER_COMMENT_MODAL_FRAGMENT("ParameterCommentModalFragment", { ParameterCommentModalFragment.create() }),
    PARAMETER_ATTACHMENT_MODAL_FRAGMENT("ParameterAttachmentModalFragment", { ParameterAttachmentModalFragment.newInstance() }),
    PARAMETER_CHOICE_MODAL_FRAGMENT("ParameterChoiceModalFragment", { ParameterChoiceModalFragment.create() }),
    /**
     * The constant name says dialog but both the tag and the factory refer to the bottom sheet
     * class.
     */
    PARAMETER_SIGNATURE_DIALOG_FRAGMENT("ParameterSignatureBottomSheetFragment", { ParameterSignatureBottomSheetFragment.newInstance() }),
    /**
     * There are two signature entries with distinct tags, so a bottom sheet and a modal can be
     * told apart when looked up by tag.
     */
    PARAMETER_SIGNATURE_MODAL_FRAGMENT("ParameterSignatureModalFragment", { ParameterSignatureModalFragment.create() }),
    PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT("ParameterReferenceListModalFragment", { ParameterReferenceListModalFragment.create() }),
    PARAMETER_RANKING_MODAL_FRAGMENT("ParameterRankingModalFragment", { ParameterRankingModalFragment.newInstance() }),
    /**
     * This tag comes from the fragment class's `getTag()`, which is evaluated once when the enum
     * class is initialised, not each time the provider runs.
     */
    PARAMETER_INDOOR_MAP_MODAL_FRAGMENT(IndoorMapReservationWrapperFragment.getTag(), { IndoorMapReservationWrapperFragment.newInstance() }),
    PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT("ParameterBarcodeSingleScanModalFragment", { ParameterBarcodeSingleScanModalFragment.createInstance() }),
    PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT("ParameterBarcodeMultiScanModalFragment", { ParameterBarcodeMultiScanModalFragment.create() }),
    /**
     * As with the indoor map entry, the tag is read from the fragment class when the enum is
     * initialised.
     */
    INPUT_ACTION_ATTACHMENT_FRAGMENT(InputActionAttachmentModalFragment.tag(), { InputActionAttachmentModalFragment.newInstance() }),
}
