/*
 * Holds scan screen state and derives the QR camera and camera toggle visibility from the barcode
 * value and full-screen flag.
 */
package app.scan.di

import app.input.InputUiState
import kotlin.text.isBlank

data class SingleScanViewState(
    val barcodeItem: InputUiState = InputUiState(),
    val setFullScreen: Boolean? = null,
    val setCameraToggleVisibility: Boolean? = null,
    val isScannerDisabled: Boolean? = null
) {
    val isQRCameraShown: Boolean?
        get() = setFullScreen?.let {
            barcodeItem.currentValue.isBlank() && !setFullScreen
        }

    val viewExpansions: ViewExpansions
        get() = ViewExpansions(isQRCameraShown, setCameraToggleVisibility)

    /** The barcode item, under the name the scan header binding reads. */
    val inputUiState: InputUiState
        get() = barcodeItem
}
