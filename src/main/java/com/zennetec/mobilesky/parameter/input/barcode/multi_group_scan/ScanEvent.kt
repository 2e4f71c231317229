/*
 * Lists the commands the multi-group scan screen reacts to: warnings or scan buttons shown and
 * hidden per input label, scrolling, keyboard and focus changes, scanner pause or resume, camera
 * permission, and the whole scanned list handed over at once.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.parameter.page.InputValue

sealed class ScanEvent {
    data class ShowScanButton(val label: String) : ScanEvent()
    data class HideScanButton(val label: String) : ScanEvent()
    data class MoveCursorByInputLabel(val inputLabel: String?) : ScanEvent()
    object HideKeyboardEvent : ScanEvent()
    object ScannerEnabledEvent : ScanEvent()
    object ScanLimitReachedEvent : ScanEvent()
    object ScrollToTopEvent : ScanEvent()
    object ClearEditFocusEvent : ScanEvent()
    data class TweakScannerState(val needResume: Boolean) : ScanEvent()
    /**
     * barcodeList holds one inner list per scanned group, each pairing inputs with their values,
     * which is the shape InputRowViewHolder binds per row.
     */
    data class SaveBarcodeList(val barcodeList: List<List<InputValue<Input>>>) : ScanEvent()
    object AccessibilityFocusEvent : ScanEvent()
    object CameraPermissionEvent: ScanEvent()

    // The same events under the names BarcodeMultiScanViewModel and ScanScreenBinder use.
    data class ShowInputWarningEvent(val label: String) : ScanEvent()
    data class HideInputWarningEvent(val label: String) : ScanEvent()
    data class ScrollToInputEvent(val label: String?) : ScanEvent()
    data class TweakScannerStateEvent(val needResume: Boolean) : ScanEvent()
    data class BarcodeValuesChangedEvent(val barcodeList: List<List<InputValue<Input>>>) : ScanEvent()
    object AddGroupEvent : ScanEvent()
}
