/*
 * Connects a barcode single-scan view model to one of two layout variants and to a QR scanner
 * fragment. Each bind method first checks its lifecycle owner (and its view model, where that is
 * nullable), then observes slices of the view model's uiState and its action flow, all scoped to
 * that owner. State changes choose one of four animated layout states from whether the camera and
 * its toggle are shown, and set focus and keyboard. Action events ask for camera permission,
 * restart scanning or move focus. The binder keeps no state of its own: all its work happens in
 * the observers and listeners it registers.
 */
package com.zennetec.mobilesky.parameter.input.barcode.single_scan

import androidx.lifecycle.LifecycleOwner
import app.barcode.ScannerController
import app.binding2.SingleScanBinding
import app.binding2.SingleScanBinding2
import app.input.observeFlowEvents
import app.input.observeState
import app.resources2.ViewIds
import app.scan.di.SingleScanViewState
import app.scan.di.ViewExpansions
import app.scanner.QrCodeListener
import app.ui.util.ViewUtils
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.utils.AccessibilityUtils
import app.input.InputUiState
import javax.inject.Inject

/**
 * Binds the single-scan barcode view model's UI state and scanner events to its views.
 */
class BarcodeSingleScanBinder @Inject constructor() {

    /**
     * Binds the UI state and scanner events to [SingleScanBinding], reaching the scanner through [ScannerController].
     */
    fun bindSingleScan(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeSingleScanViewModel?,
        binding: SingleScanBinding,
        handleValue: (String) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
        parameterViewModel: ParameterViewModel?,
        barcodeViewHolderComposition: ScannerController,
    ) {
        // A missing owner or view model makes the whole call a no-op, so no observer is left
        // half-registered.
        if (viewLifecycleOwner == null || viewModel == null) return

        // Every barcodeItem emission passes its currentValue to the caller's handleValue callback.
        viewModel.uiState.observeState(
            viewLifecycleOwner,
            SingleScanViewState::barcodeItem,
        ) { item ->
            dispatchItemValue(handleValue, item)
        }
        // The viewExpansions slice drives the layout state, focus and progress indicator through
        // applyScannerState.
        viewModel.uiState.observeState(viewLifecycleOwner, SingleScanViewState::viewExpansions) { viewState ->
            applyScannerState(binding, parameterViewModel, viewState)
        }
        viewModel.getActions().observeFlowEvents(viewLifecycleOwner) { event ->
            handleScanEvent(requestCameraPermissionForBarcode, binding, barcodeViewHolderComposition, event)
        }
    }

    /**
     * Only currentValue is forwarded here; unlike bindBarcodeItem, this variant shows no display
     * value in a footer.
     */
    private fun dispatchItemValue(handleValue: (String) -> Unit, item: InputUiState) {
        handleValue(item.currentValue)
    }

    private fun applyScannerState(
        binding: SingleScanBinding,
        parameterViewModel: ParameterViewModel?,
        viewExpansions: ViewExpansions?,
    ) {
        // If viewExpansions or either flag is null, the method returns early, so the layout keeps
        // its last state until both flags are known.
        if (viewExpansions == null) return
        val isQrCameraShown = viewExpansions.isQRCameraShown ?: return
        val isCameraToggleShown = viewExpansions.isCameraToggleShown ?: return

        // Shown camera with toggle goes to stateCameraWithToggle, without toggle to stateCamera;
        // hidden camera picks stateCollapsedWithToggle or stateCollapsed the same way. 500 is the
        // duration argument of each transition.
        if (isQrCameraShown) {
            if (isCameraToggleShown) {
                binding.motion.transitionToState(ViewIds.stateCameraWithToggle, 500)
            } else {
                binding.motion.transitionToState(ViewIds.stateCamera, 500)
            }
            // With accessibility off, the helper view takes focus; with it on, the soft keyboard
            // is hidden and focus is cleared from the helper instead.
            with(binding.root.context) {
                if (!AccessibilityUtils.isAccessibilityEnabled(this)) {
                    binding.header.helper.requestFocus()
                } else {
                    ViewUtils.hideSoftKeyboard(binding.header.helper)
                    binding.header.helper.clearFocus()
                }
            }
        } else {
            if (isCameraToggleShown) {
                binding.motion.transitionToState(ViewIds.stateCollapsedWithToggle, 500)
            } else {
                binding.motion.transitionToState(ViewIds.stateCollapsed, 500)
            }
            // Only the collapsed branch hides the parent's progress, and only when a parent view
            // model was passed.
            parameterViewModel?.hideProgress()
        }
    }

    private fun handleScanEvent(
        requestCameraPermissionForBarcode: () -> Unit,
        binding: SingleScanBinding,
        scannerController: ScannerController,
        event: ScanState,
    ) {
        // Failure triggers the camera-permission request, Scanning focuses the helper, Idle hides
        // the keyboard, and Success restarts the controller's scanner fragment, skipped if that
        // fragment is null.
        when (event) {
            is ScanState.Failure -> requestCameraPermissionForBarcode()
            is ScanState.Scanning -> binding.header.helper.requestFocus()
            is ScanState.Idle -> ViewUtils.hideSoftKeyboard(binding.header.helper)
            is ScanState.Success -> scannerController.scannerFragment?.restartScanning(true)
        }
    }

    /**
     * Binds the UI state and scanner events to [SingleScanBinding2] and the given [QrScannerFragment].
     */
    fun bindLayout(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeSingleScanViewModel?,
        binding: SingleScanBinding2,
        qrScannerFragment: QrScannerFragment?,
        handleValue: (String) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
    ) {
        if (viewLifecycleOwner == null || viewModel == null) return
        // Fragment callbacks are registered after the null check, so a missing owner or view model
        // also leaves the fragment without a listener.
        bindFragmentCallbacks(qrScannerFragment, viewModel, viewLifecycleOwner)

        viewModel.uiState.observeState(
            viewLifecycleOwner,
            SingleScanViewState::barcodeItem,
        ) { item ->
            bindBarcodeItem(binding, handleValue, item)
        }
        viewModel.uiState.observeState(viewLifecycleOwner, SingleScanViewState::viewExpansions) { viewState ->
            applyLayoutState(binding, qrScannerFragment, viewState)
        }
        viewModel.getActions().observeFlowEvents(viewLifecycleOwner) { event ->
            handleLayoutEvent(requestCameraPermissionForBarcode, qrScannerFragment, binding, event)
        }
    }

    private fun bindBarcodeItem(
        binding: SingleScanBinding2,
        handleValue: (String) -> Unit,
        item: InputUiState,
    ) {
        // The footer shows displayValue while the caller gets currentValue, so the two strings may
        // differ.
        binding.footerBinding.setResult(item.displayValue)
        handleValue(item.currentValue)
    }

    private fun applyLayoutState(
        binding: SingleScanBinding2,
        fragment: QrScannerFragment?,
        viewExpansions: ViewExpansions?,
    ) {
        if (viewExpansions == null) return
        val isQrCameraShown = viewExpansions.isQRCameraShown ?: return
        val isCameraToggleShown = viewExpansions.isCameraToggleShown ?: return

        if (isQrCameraShown) {
            if (isCameraToggleShown) {
                binding.motionLayout.transitionToState(ViewIds.stateCameraWithToggle, 500)
            } else {
                binding.motionLayout.transitionToState(ViewIds.stateCamera, 500)
            }
            with(binding.root.context) {
                if (!AccessibilityUtils.isAccessibilityEnabled(this)) {
                    binding.toolbarBinding.helper.requestFocus()
                } else {
                    ViewUtils.hideSoftKeyboard(binding.toolbarBinding.helper)
                    binding.toolbarBinding.helper.clearFocus()
                }
            }
            // Unlike applyScannerState, this variant also drives the fragment: it starts the
            // camera after the camera transition is requested.
            fragment?.startCamera(true)
        } else {
            // Scanning is paused before the collapse transition is requested; this variant leaves
            // any progress indicator untouched.
            fragment?.pauseScanning()
            if (isCameraToggleShown) {
                binding.motionLayout.transitionToState(ViewIds.stateCollapsedWithToggle, 500)
            } else {
                binding.motionLayout.transitionToState(ViewIds.stateCollapsed, 500)
            }
        }
    }

    private fun handleLayoutEvent(
        requestCameraPermissionForBarcode: () -> Unit,
        fragment: QrScannerFragment?,
        binding: SingleScanBinding2,
        event: ScanState,
    ) {
        // Same event mapping as handleScanEvent, except that Success restarts the fragment passed
        // in rather than one reached through a controller.
        when (event) {
            is ScanState.Failure -> requestCameraPermissionForBarcode()
            is ScanState.Success -> fragment?.restartScanning(true)
            is ScanState.Scanning -> binding.toolbarBinding.helper.requestFocus()
            is ScanState.Idle -> ViewUtils.hideSoftKeyboard(binding.toolbarBinding.helper)
        }
    }

    private fun bindFragmentCallbacks(
        fragment: QrScannerFragment?,
        viewModel: BarcodeSingleScanViewModel,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        // Every code the fragment detects is sent to the view model as an OnBarcodeScanned event;
        // with a null fragment nothing is registered.
        fragment?.setScanListener(
            listener = object : QrCodeListener {
                override fun onQrCodeDetected(qrCode: String) {
                    viewModel.dispatchViewAction(ScanEvent.OnBarcodeScanned(qrCode))
                }
            },
        )

        // The scanner-disabled flag is observed under the same owner as the layout observers.
        viewModel.uiState.observeState(viewLifecycleOwner, SingleScanViewState::isScannerDisabled) { isDisabled ->
            onScannerDisabledChanged(fragment, isDisabled)
        }
    }

    private fun onScannerDisabledChanged(fragment: QrScannerFragment?, isDisabled: Boolean?) {
        // Only true disables the scanner; false or null leaves it as it is, and nothing in this
        // class enables it again.
        if (isDisabled == true) {
            fragment?.disableScanner()
        }
    }

    /**
     * Connects [QrScannerFragment] to the view model: forwards scanned codes and follows the camera and
     * scanner-disabled state.
     */
    fun bindScanner(
        fragment: QrScannerFragment?,
        viewModel: BarcodeSingleScanViewModel,
        viewLifecycleOwner: LifecycleOwner?,
    ) {
        // Only the owner is checked, because this method takes a non-null view model.
        if (viewLifecycleOwner == null) return

        fragment?.setScanListener(
            listener = object : QrCodeListener {
                override fun onQrCodeDetected(qrCode: String) {
                    viewModel.dispatchViewAction(ScanEvent.OnBarcodeScanned(qrCode))
                }
            },
        )

        // Here the camera follows isQRCameraShown directly, with no layout transition or focus
        // change.
        viewModel.uiState.observeState(viewLifecycleOwner, SingleScanViewState::isQRCameraShown) { isShown ->
            onQrCameraShowChanged(fragment, isShown)
        }

        viewModel.uiState.observeState(viewLifecycleOwner, SingleScanViewState::isScannerDisabled) { isDisabled ->
            onScannerDisabledLayout(fragment, isDisabled)
        }
    }

    private fun onQrCameraShowChanged(fragment: QrScannerFragment?, isShown: Boolean?) {
        // A null value is ignored; true starts the camera and false pauses scanning, each skipped
        // when the fragment is null.
        if (isShown != null) {
            if (isShown) {
                fragment?.startCamera(true)
            } else {
                fragment?.pauseScanning()
            }
        }
    }

    private fun onScannerDisabledLayout(fragment: QrScannerFragment?, isDisabled: Boolean?) {
        // Behaves like onScannerDisabledChanged: only a true value disables the scanner.
        if (isDisabled == true) {
            fragment?.disableScanner()
        }
    }
}
