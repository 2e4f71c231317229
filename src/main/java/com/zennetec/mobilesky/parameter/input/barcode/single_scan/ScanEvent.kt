/*
 * Defines the events a single-barcode scan input reacts to: an Init carrying the Input definition
 * with optional document key, prior value and divider flag, updates for typed text, scanned
 * barcodes and the camera toggle, and parameterless control signals.
 */
package com.zennetec.mobilesky.parameter.input.barcode.single_scan

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class ScanEvent {
    /**
     * Only input is required; the defaults let callers omit the other fields.
     */
    data class Init(
        val input: Input?,
        val documentKey: DocumentKey? = null,
        val value: Any? = null,
        val showDivider: Boolean = false
    ) : ScanEvent()
    data class OnBarcodeScanTextChanged(val textChanged: String) : ScanEvent()
    data class OnBarcodeScanned(val barcode: String) : ScanEvent()
    data class OnCameraToggleChanged(val state: Boolean) : ScanEvent()
    object Reset: ScanEvent()
    object ClearInput: ScanEvent()
    object Cancel: ScanEvent()
    object Close: ScanEvent()
    object Retry: ScanEvent()
}
