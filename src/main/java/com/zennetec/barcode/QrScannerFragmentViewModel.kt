/*
 * Holds the scan screen's UI state as LiveData and turns detector callbacks into state changes and
 * scanned values. barcodeListener feeds onBarcodeDetected, which moves the state to Processing.
 * The code is then published at once or, in unlimited mode, published with a return to Ready after
 * 750 ms. pause, resume, resumeIfReady, hideProcessing and disable set the state directly from the
 * UI, and detections are accepted only while the state is not Processing.
 */
package com.zennetec.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logging
import app.scanner.Barcode
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrScannerFragmentViewModel @Inject constructor() : ViewModel() {

    sealed class ScanViewState {
        object Initializing : ScanViewState()
        object Ready : ScanViewState()
        class Processing(val showSuccess: Boolean) : ScanViewState()
        object Paused : ScanViewState()
        class Error(val code: Int, val message: String) : ScanViewState()
        object Disabled : ScanViewState()
    }

    /**
     * Each message maps to a string resource id; None carries none, so getMessageStringRes returns
     * null for it.
     */
    enum class ScanMessage(private val messageStringRes: Int?) {
        None(null),
        CameraStopped(R.string.barcode_camera_stopped),
        ScanLimitReached(R.string.barcode_scan_limit_reached),
        Disabled(R.string.common_disabled);
        fun getMessageStringRes(): Int? = messageStringRes
    }

    private val state = MutableLiveData<ScanViewState>(ScanViewState.Initializing)
    private var scanMode = QrScannerFragment.ScanType.UNLIMITED
    private val scanMessage = MutableLiveData(ScanMessage.None)
    private val torchEnabled = MutableLiveData(false)
    private val scannedBarcode = MutableLiveData<String?>()
    private val cameraReady = MutableLiveData(false)

    val barcodeListener = object : BarcodeDetector.DetectorCallback {
        override fun onBarcodeScanned(barcode: Barcode) {
            Logging.Logger.log("Barcode detected: ${barcode.value}")
            onBarcodeDetected(barcode.value)
        }

        override fun onScannerStatus(status: ScanStatus) {
            // Only the first error is posted; later errors are dropped while the state is already
            // Error.
            if (status is ScanStatus.Error && state.value !is ScanViewState.Error) {
                Logging.Logger.log("Error: ${status.message}")
                state.postValue(ScanViewState.Error(status.code, status.message))
            }
        }
    }

    private fun processBarcodeForUnlimited(barcode: String) {
        // When ScanLimitReached is set this repeat post is skipped; onBarcodeDetected has already
        // posted Processing(true) either way.
        if (scanMessage.value != ScanMessage.ScanLimitReached) {
            Logging.Logger.log("barcode scan processing Setting state to processing")
            state.postValue(ScanViewState.Processing(true))
        }
        // postValue applies later on the main thread, so this still reads the state from before
        // onBarcodeDetected's post; a Paused state there keeps the code from being published.
        if (state.value !is ScanViewState.Paused) {
            scannedBarcode.postValue(barcode)
            viewModelScope.launch {
                // Ready, posted after 750 ms, reopens onBarcodeDetected for the next code.
                delay(750)
                state.postValue(ScanViewState.Ready)
            }
        }
    }

    fun resume(force: Boolean) {
        // Without force, only a paused scanner goes back to Ready.
        if (state.value is ScanViewState.Paused || force) {
            Logging.Logger.log("Was paused so set state to ready")
            state.value = ScanViewState.Ready
        } else {
            Logging.Logger.log("Not really resuming ${state.value}")
        }
    }

    fun hideProcessing() {
        // Processing(false) still counts as Processing in onBarcodeDetected, so detections stay
        // blocked until another state is set.
        state.value = ScanViewState.Processing(false)
    }

    fun setCameraReady(ready: Boolean) {
        cameraReady.value = ready
    }

    fun setScanMode(mode: QrScannerFragment.ScanType) {
        scanMode = mode
    }

    fun setScanMessage(message: ScanMessage) {
        scanMessage.value = message
    }

    fun toggleTorch() {
        // Flips the current value; it starts false, so the first call turns the torch flag on.
        torchEnabled.value = torchEnabled.value?.not()
    }

    fun disable() {
        Logging.Logger.log("Setting state to disabled")
        state.value = ScanViewState.Disabled
    }

    fun getScannedBarcode(): LiveData<String?> = scannedBarcode
    fun getCameraReady(): LiveData<Boolean> = cameraReady
    fun getState(): MutableLiveData<ScanViewState> = state
    fun getScanMessage(): ScanMessage = scanMessage.value ?: ScanMessage.None
    fun getScanMessageLiveData(): LiveData<ScanMessage> = scanMessage
    fun onBarcodeDetected(barcode: String?) {
        // Any Processing state, with or without success shown, blocks new codes; null codes are
        // ignored.
        if (state.value !is ScanViewState.Processing && barcode != null) {
            state.postValue(ScanViewState.Processing(true))
            if (scanMode == QrScannerFragment.ScanType.UNLIMITED) {
                processBarcodeForUnlimited(barcode)
            } else {
                // In other modes the state stays Processing after the code is published, until the
                // UI sets another state.
                scannedBarcode.postValue(barcode)
            }

        }
    }

    fun getTorchEnabled(): LiveData<Boolean> = torchEnabled

    fun pause() {
        Logging.Logger.log("Setting state to paused")
        state.value = ScanViewState.Paused
    }

    fun resetTorch() {
        torchEnabled.value = false
    }

    fun resumeIfReady(force: Boolean) {
        // Only Initializing without force blocks; every other state, including Error or Disabled,
        // is moved to Ready.
        if (state.value == ScanViewState.Initializing && !force) {
            Logging.Logger.log("Still setting up camera")
            return
        }
        Logging.Logger.log("Setting state to ready")
        state.value = ScanViewState.Ready
    }

    companion object
}
