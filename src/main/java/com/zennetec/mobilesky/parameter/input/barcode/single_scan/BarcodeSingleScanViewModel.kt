/*
 * Drives one barcode input field. An Init event loads the input definition and its earlier value,
 * and every later event, whether from the field's callbacks or from the screen, goes through
 * dispatchViewAction to a private handler. Handlers rebuild or copy the SingleScanViewState held
 * in stateFlow, and they send ScanState values through a buffered channel that the screen reads
 * via getActions. Camera or external mode is read from server properties on each check, while the
 * local flags scannerAvailable and barcodeScanned decide whether the camera toggle shows. Init
 * must come first, because resetToInitState only rebuilds the item once currentInput is set.
 */
package com.zennetec.mobilesky.parameter.input.barcode.single_scan

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.input.reduceState as setState
import app.scan.di.SingleScanViewState
import com.zennetec.mobilesky.repository.DocumentRepository2 as ParameterDocumentRepository
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import analytics.ScanAnalytics
import app.permissions.PermissionDelegate
import app.input.InputUiState
import analytics.ScanSource
import analytics.ScanType
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BarcodeSingleScanViewModel @Inject constructor(
    private val parameterDocumentRepository: ParameterDocumentRepository,
    private val permissionHelper: PermissionDelegate,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
) : ViewModel() {

    /**
     * Each change goes through setState with a block that builds the next state from the current
     * one.
     */
    private val stateFlow = MutableStateFlow(SingleScanViewState())
    val uiState: StateFlow<SingleScanViewState> = stateFlow.asStateFlow()

    /**
     * A buffered channel lets the launched sends finish without waiting for a collector until the
     * buffer fills. receiveAsFlow hands each value to only one collector.
     */
    private val actionChannel = Channel<ScanState>(Channel.BUFFERED)
    private val actionFlow: Flow<ScanState> = actionChannel.receiveAsFlow()

    /**
     * Set only by enableServerScanFlag. barcodeScanned is set by onBarcodeScanned and cleared by
     * resetToInitState.
     */
    private var scannerAvailable: Boolean = false
    private var barcodeScanned: Boolean = false

    private var currentInput: Input? = null

    /**
     * Calls the provider on every access instead of caching an instance here.
     */
    private val serverPropertiesRepo
        get() = serverPropertiesRepoProvider.get()

    /**
     * For example, available true and scanned false shows the toggle, and a scan then hides it.
     */
    private fun isScanActive(): Boolean = scannerAvailable && !barcodeScanned

    private fun updateInputState(
        input: Input,
        currentValue: String,
        showDivider: Boolean
    ) {
        // This builds a whole new state, so any field not named below falls back to the
        // SingleScanViewState default.
        val item = buildInputModel(input, currentValue, showDivider)
        stateFlow.setState {
            SingleScanViewState(
                barcodeItem = item,
                setFullScreen = !isCameraMode(),
                setCameraToggleVisibility = isScanActive(),
                isScannerDisabled = input.readOnly
            )
        }
    }

    private fun updateCameraVisibility(hideCamera: Boolean) {
        // The camera shows only in camera mode, with no barcode scanned and hideCamera false. Any
        // other case makes the field full screen.
        val showCamera = !barcodeScanned && !hideCamera && isCameraMode()
        stateFlow.setState {
            copy(
                setFullScreen = !showCamera,
                setCameraToggleVisibility = isScanActive()
            )
        }
    }

    private fun updateLoadingState(state: Boolean) {
        val input = uiState.value.barcodeItem
        // Once a barcode is scanned, hasValue follows camera mode instead of the given state. For
        // example, a scan in external mode gives false.
        stateFlow.setState { copy(barcodeItem = input.copy(hasValue = if (barcodeScanned) isCameraMode() else state)) }
    }

    private fun resetInputState() {
        val input = uiState.value.barcodeItem
        stateFlow.setState { copy(barcodeItem = input.copy(currentValue = "")) }
    }

    private fun checkCameraPermission() {
        // With permission, this reinitialises the field, clears loading and shows the camera.
        // Without it, the Close event leads to requestCameraPermission, which sends Failure.
        if (permissionHelper.hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            resetToInitState()
            updateLoadingState(false)
            updateCameraVisibility(false)
        } else {
            dispatchViewAction(ScanEvent.Close)
            viewModelScope.launch { actionChannel.send(ScanState.Scanning) }
        }
    }

    private fun enableScanner() {
        resetToInitState()
        updateLoadingState(false)
        updateCameraVisibility(false)

        // Both sends run in one coroutine, so collectors always receive Scanning before Idle.
        viewModelScope.launch {
            actionChannel.send(ScanState.Scanning)
            actionChannel.send(ScanState.Idle)
        }
    }

    private fun getSavedInputValue(documentKey: DocumentKey, input: Input) =
        parameterDocumentRepository.getDocumentResultLiveData(documentKey).value?.getParameterData()?.inputValues?.get(input.name)

    private fun handlePermissionDenied() {
        dispatchViewAction(ScanEvent.Reset)
        viewModelScope.launch {
            actionChannel.send(ScanState.Scanning)
        }
    }

    private fun handlePermissionGranted() {
        // Success is sent from a coroutine, while the dispatch below runs at once.
        viewModelScope.launch {
            actionChannel.send(ScanState.Success)
        }
        val barcodeValue = uiState.value.barcodeItem.currentValue
        // A blank value re-enters restartScanning through Reset. Any other value is handled again
        // as a scan.
        if (barcodeValue.isBlank()) {
            dispatchViewAction(ScanEvent.Reset)
        } else {
            dispatchViewAction(ScanEvent.OnBarcodeScanned(barcodeValue))
        }
    }

    private fun resetScannerUi() {
        updateLoadingState(true)
        updateCameraVisibility(true)
    }

    private fun restartScanning() {
        // Clearing first means the item is rebuilt with an empty value when resetToInitState runs,
        // which happens in external mode or when the camera permission is held.
        resetInputState()

        if (isCameraMode()) {
            checkCameraPermission()
        } else {
            enableScanner()
        }
    }

    private fun onTextChanged(textChanged: String) {
        val currentValue = uiState.value.barcodeItem.currentValue
        if (textChanged == currentValue) return

        val barcodeInput = uiState.value.barcodeItem
        stateFlow.setState {
            copy(
                barcodeItem = barcodeInput.copy(currentValue = textChanged)
            )
        }
    }

    private fun onBarcodeScanned(barcode: String) {
        // The flag is set before the state update, so isScanActive returns false and the toggle
        // hides.
        barcodeScanned = true
        val item = uiState.value.barcodeItem.copy(
            currentValue = barcode,
            hasValue = true
        )

        stateFlow.setState {
            copy(
                barcodeItem = item,
                setCameraToggleVisibility = isScanActive()
            )
        }
    }

    private fun requestCameraPermission() {
        viewModelScope.launch {
            actionChannel.send(ScanState.Failure)
        }
    }

    private fun resetToInitState() {
        barcodeScanned = false

        // Keeps the typed value and divider setting but takes every other field fresh from the
        // input.
        currentInput?.let {
            updateInputState(
                it,
                uiState.value.barcodeItem.currentValue,
                uiState.value.barcodeItem.showDivider
            )
        }

        // Covers external mode reached through checkCameraPermission, for example from loadInput
        // while scannerAvailable is false.
        if (!isCameraMode()) {
            viewModelScope.launch {
                actionChannel.send(ScanState.Scanning)
            }
        }
    }

    private fun loadInput(input: Input?, documentKey: DocumentKey?, value: Any?, showDivider: Boolean) {
        // A null input is ignored entirely.
        input?.let {
            currentInput = input
            ScanAnalytics.trackScanType(appseeAnalyticsTracker.get(), ScanType.Single)
            // Must run before the branch below, because it sets scannerAvailable.
            enableServerScanFlag()

            if (input.readOnly) stateFlow.setState { copy(isScannerDisabled = true) }

            // An explicit value wins, then the saved document value, then an empty string. For
            // example, a value of 42 gives "42". If both the value and documentKey are null, the
            // return leaves loadInput here, after currentInput and the analytics are already set.
            val prevInputValue = value?.toString() ?: getSavedInputValue(documentKey ?: return, input)?.toString() ?: ""
            val item = buildInputModel(input, prevInputValue, showDivider)
            stateFlow.setState { copy(barcodeItem = item) }

            // On first use the flag is unset, so the code goes straight to checkCameraPermission
            // in either mode and does not track the scan source.
            if (scannerAvailable) {
                if (isCameraMode()) {
                    checkCameraPermission()
                } else {
                    enableScanner()
                }
                trackScanSource()
            } else {
                checkCameraPermission()
            }
        }
    }

    private fun trackScanSource() {
        ScanAnalytics.trackScanSource(
            appseeAnalyticsTracker.get(),
            if (isCameraMode()) ScanSource.Camera else ScanSource.External
        )
    }

    /**
     * hasValue comes from the value, so "  " gives false. Every callback dispatches a ScanEvent,
     * so field events take the same path as screen events.
     */
    private fun buildInputModel(input: Input, value: String, showDivider: Boolean): InputUiState {
        return InputUiState(
            mandatory = input.mandatory,
            readOnly = input.readOnly,
            labelName = input.displayLabel ?: "",
            currentValue = value,
            description = input.description ?: "",
            descriptionRenderType = input.attributes?.descriptionRenderType ?: "",
            placeholderValue = input.placeholder ?: "",
            showDivider = showDivider,
            hasValue = value.isNotBlank(),
            onValueChange = { _, t -> dispatchViewAction(ScanEvent.OnBarcodeScanTextChanged(t)) },
            onCancelClicked = { dispatchViewAction(ScanEvent.Reset) },
            onScannerToggled = { isChecked, _, _ ->
                if (isChecked) {
                    // Turning the toggle on hides the camera and sets loading through
                    // resetScannerUi. Turning it off does nothing here.
                    dispatchViewAction(ScanEvent.Cancel)
                }
            },
            onBarcodeScanned = { inputName, inputStr ->
                dispatchViewAction(ScanEvent.OnBarcodeScanned(inputStr))
            }
        )
    }

    // On first use the camera toggle is switched on; the scanner stays available only if the flag was already set.
    private fun enableServerScanFlag() {
        // The flag is read before the sync below, so the first run leaves scannerAvailable false.
        val isExternalScanEnabled = serverPropertiesRepo.isBarcodeScanCameraToggleInitialized

        if (!isExternalScanEnabled) {
            serverPropertiesRepo.syncBarcodeScanCameraToggle(true)
        }

        scannerAvailable = isExternalScanEnabled
    }


    /**
     * The screen collects this to react to Scanning, Idle, Success and Failure.
     */
    internal fun getActions(): Flow<ScanState> = actionFlow

    fun refreshAnalytics() {
        trackScanSource()
    }

    fun onScannerToggled(isChecked: Boolean) {
        if (isChecked) {
            dispatchViewAction(ScanEvent.OnCameraToggleChanged(true))
        } else {
            dispatchViewAction(ScanEvent.OnCameraToggleChanged(false))
        }
    }

    fun getCurrentInput(): Input? = currentInput
    /**
     * Read through the provider on every call, not cached in this class.
     */
    fun isCameraMode(): Boolean = serverPropertiesRepo.isBarcodeScanCameraToggleEnabled

    fun dispatchViewAction(viewAction: ScanEvent) {
        // Routes every event to its handler. The handlers share stateFlow and the two flags, so
        // events are processed one after another as dispatched.
        when (viewAction) {
            is ScanEvent.Init -> loadInput(viewAction.input, viewAction.documentKey, viewAction.value, viewAction.showDivider)
            is ScanEvent.OnBarcodeScanned -> onBarcodeScanned(viewAction.barcode)
            is ScanEvent.OnBarcodeScanTextChanged -> onTextChanged(viewAction.textChanged)
            ScanEvent.Reset -> restartScanning()
            ScanEvent.ClearInput -> handlePermissionDenied()
            ScanEvent.Retry -> handlePermissionGranted()
            ScanEvent.Cancel -> resetScannerUi()
            ScanEvent.Close -> requestCameraPermission()
            is ScanEvent.OnCameraToggleChanged -> {
                // The new toggle is saved first, because the steps that follow read the mode
                // through isCameraMode.
                serverPropertiesRepo.syncBarcodeScanCameraToggle(viewAction.state)
                resetInputState()
                if (viewAction.state) checkCameraPermission() else enableScanner()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel completes the flow returned by getActions for its collector.
        actionChannel.close()
    }
}
