/*
 * Defines the closed set of actions that the multi-group barcode scan screen sends to
 * BarcodeMultiScanViewModel.handleViewAction, as InputRowViewHolder does with
 * OnReviewDoneButtonClicked and OnReviewListItemRemove. Because the class is sealed, a when over
 * these events can be exhaustive, so adding a subclass makes every such when handle it. Actions
 * without a payload are objects, which compare by identity. Actions with data are data classes,
 * which compare by their fields.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Class to keep events for Multi Group Scan
 */
sealed class BarcodeMultiScanEvent {

    /**
     * Its equals and hashCode both rest on state alone, which keeps them consistent for hashed
     * collections: the hash is the state value itself, so two instances with state 0 are equal and
     * both hash to 0.
     */
    class BottomSheetStateEvent protected constructor() : BarcodeMultiScanEvent() {
        var state: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomSheetStateEvent) return false

            return state == other.state
        }

        override fun hashCode(): Int {
            return state
        }

        override fun toString(): String {
            return "SetBottomSheetState(state=$state)"
        }
    }

    data class BottomSheetStateChanged(val state: Int) : BarcodeMultiScanEvent()

    object DismissBarcodeSheetEvent : BarcodeMultiScanEvent()

    /**
     * Carries what the sheet needs to start: the group's inputs, which may be null, plus an
     * optional document key, group-scan flag, entry limit given as text, and toolbar title. These
     * all default to null or false, so callers may pass only inputList.
     */
    data class Init(
        val inputList: List<Input>?,
        val documentKey: DocumentKey? = null,
        val isFromGroupScan: Boolean = false,
        val maxEntries: String? = null,
        val groupScanToolbarTitle: String? = null
    ) : BarcodeMultiScanEvent()

    object AddGroupAction : BarcodeMultiScanEvent()

    data class OnBarcodeScanned(
        val code: String
    ) : BarcodeMultiScanEvent()

    object ScanCancelledEvent : BarcodeMultiScanEvent()

    data class OnCameraToggleChanged(val state: Boolean) : BarcodeMultiScanEvent()

    object DeleteLastScanAction : BarcodeMultiScanEvent()

    object ClearInputsEvent : BarcodeMultiScanEvent()

    data class OnScanRemoveButtonClicked(
        val inputName: String
    ) : BarcodeMultiScanEvent()

    data class OnScanRescanButtonClicked(
        val inputName: String
    ) : BarcodeMultiScanEvent()

    data class OnScanDoneButtonClicked(
        val inputStr: String,
        val inputName: String
    ) : BarcodeMultiScanEvent()

    /**
     * position is the adapter position of the row in which the value was confirmed;
     * InputRowViewHolder reads it when the callback fires, so it reflects the row's place at that
     * moment rather than at bind time.
     */
    data class OnReviewDoneButtonClicked(
        val inputStr: String,
        val position: Int,
        val inputName: String
    ) : BarcodeMultiScanEvent()

    /**
     * inputName, position and label identify the row whose focus changed; focused is false when
     * the focus left it.
     */
    data class OnScanItemFocusedChanged(
        val inputName: String,
        val focused: Boolean,
        val position: Int,
        val label: String
    ) : BarcodeMultiScanEvent()

    /**
     * position is the adapter position of the group row to drop, as InputRowViewHolder sends it
     * from a row's delete action.
     */
    data class OnReviewListItemRemove(val position: Int) : BarcodeMultiScanEvent()

    data class OnBluetoothExternalScannerTabButtonTapped(
        val inputName: String,
        val textChanged: String
    ) : BarcodeMultiScanEvent()

    data class OnSelectedTabChanged(val selectedTab: MultiGroupScanState) : BarcodeMultiScanEvent()

    object ScannerResumedAction : BarcodeMultiScanEvent()

    object BackPressedEvent : BarcodeMultiScanEvent()

    // The same events under the names BarcodeMultiScanViewModel, ScanScreenBinder and the
    // parameter page view holders use.

    data class TabSelectedAction(val selectedTab: MultiGroupScanState) : BarcodeMultiScanEvent()

    data class ScanFocusChanged(
        val inputName: String,
        val focused: Boolean,
        val position: Int,
        val value: String
    ) : BarcodeMultiScanEvent()

    data class ExternalScanSaved(val inputName: String, val inputStr: String) : BarcodeMultiScanEvent()

    data class QrCodeScanned(val code: String) : BarcodeMultiScanEvent()

    data class BarcodeSaved(val inputName: String, val inputStr: String) : BarcodeMultiScanEvent()

    data class RemoveScanClicked(val inputName: String) : BarcodeMultiScanEvent()

    data class RescanClicked(val inputName: String) : BarcodeMultiScanEvent()

    data class StepChangedAction(val step: Int) : BarcodeMultiScanEvent()

    data class UpdateStep(val step: Int) : BarcodeMultiScanEvent()

    /**
     * Holds the same payload as Init, with the title field named toolbarTitle instead of
     * groupScanToolbarTitle.
     */
    data class ShowBarcodeSheetEvent(
        val inputList: List<Input>?,
        val documentKey: DocumentKey? = null,
        val isFromGroupScan: Boolean = false,
        val maxEntries: String? = null,
        val toolbarTitle: String? = null
    ) : BarcodeMultiScanEvent()

    object CameraPermissionRequired : BarcodeMultiScanEvent()

    object CameraPermissionDenied : BarcodeMultiScanEvent()

    object CameraPermissionGranted : BarcodeMultiScanEvent()

    data class CameraToggled(val enabled: Boolean) : BarcodeMultiScanEvent()

    object ReviewListCleared : BarcodeMultiScanEvent()

    /** Removes the scanned entry (group) at [position], as OnReviewListItemRemove does. */
    data class RemoveEntryEvent(val position: Int) : BarcodeMultiScanEvent()

    // The row events of MultiGroupScanViewHolder (the scan list rows).

    /** The row of input [key] lost the focus. */
    data class FocusLost(val key: String) : BarcodeMultiScanEvent()

    /** The scan action of the row of input [key] (as OnScanRescanButtonClicked). */
    data class ValueChanged(val key: String) : BarcodeMultiScanEvent()

    /** Focus change of a row (as OnScanItemFocusedChanged). */
    data class RowAction(
        val key: String,
        val isBack: Boolean,
        val position: Int,
        val label: String
    ) : BarcodeMultiScanEvent()

    /** Text typed into the row of input [key] (as OnBluetoothExternalScannerTabButtonTapped). */
    data class TextEdited(val selectedValue: String, val key: String) : BarcodeMultiScanEvent()

    /** The value of the row of input [key] was committed (as OnScanDoneButtonClicked). */
    data class ValueCommitted(val key: String, val value: String) : BarcodeMultiScanEvent()
}
