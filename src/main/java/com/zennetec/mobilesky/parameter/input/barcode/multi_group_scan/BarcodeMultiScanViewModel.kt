/*
 * Runs a sheet where several inputs are filled by barcode scans, kept as a list of groups that
 * each hold one value per input. Every UI event enters through handleViewAction and goes to a
 * private handler. Each handler builds a new barcodeList or other fields into MultiScanViewState,
 * and most also emit one-off ScanEvents on actions for the view to perform. ShowBarcodeSheetEvent
 * must come first: initialize sets the lateinit inputList and the first barcodeList that the other
 * handlers read. Camera or external-scanner mode is read from server properties on each check.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import analytics.ScanAnalytics
import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.repository.DocumentRepository2 as DocumentRepository
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import app.input.createEventFlow
import app.permissions.PermissionDelegate
import app.input.emitArray
import app.input.reduceState as setState
import app.parameter.page.InputValue
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import analytics.ScanSource
import analytics.ScanType
import app.reports.parameters.MultiScanViewState

/**
 * Most handlers copy barcodeList as a shallow list but change InputValue.value in place, so the
 * new and old state share the same InputValue objects.
 */
class BarcodeMultiScanViewModel @Inject constructor(
    private val parameterDocumentRepository: DocumentRepository,
    private val permissionHelper: PermissionDelegate,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
) : ViewModel() {
    /**
     * Set only by initialize. Handlers that read it before then (FocusLost, permission denial,
     * scanner enabling, new group) throw UninitializedPropertyAccessException.
     */
    lateinit var inputList: List<Input>
    var position = 0

    /**
     * Changed only through setState, which is given a copy lambda on the current
     * MultiScanViewState.
     */
    private val mutableState = MutableStateFlow(MultiScanViewState())
    val stateFlow = mutableState.asStateFlow()

    /**
     * Handlers emit here with emitArray from viewModelScope coroutines. The flow is exposed as
     * lists of ScanEvent.
     */
    private val actions = createEventFlow<ScanEvent>()
    val actionsFlow: SharedFlow<List<ScanEvent>> = actions.asSharedFlow()

    /**
     * Stays false until initialize calls syncCameraSetting. It then holds whether the camera
     * toggle had been initialized before that call.
     */
    private val mutableScanEnabled = MutableStateFlow(false)
    val scanEnabled = mutableScanEnabled.asStateFlow()

    /**
     * Several events share a handler. ExternalScanSaved, BarcodeSaved, TextEdited and
     * ValueCommitted all go to saveBarcodeScanned. ValueChanged goes to the rescan path, and
     * RowAction passes isBack as the focus flag. enableCamera and onCameraToggleChanged also call
     * this method again.
     */
    fun handleViewAction(viewAction: BarcodeMultiScanEvent) {
        when (viewAction) {
            is BarcodeMultiScanEvent.TabSelectedAction -> handleSelectedTab(viewAction.selectedTab)
            is BarcodeMultiScanEvent.ScanFocusChanged ->
                handleScanItemFocusedChanged(
                    viewAction.inputName,
                    viewAction.focused,
                    viewAction.position,
                    viewAction.value,
                )
            is BarcodeMultiScanEvent.ExternalScanSaved -> saveBarcodeScanned(viewAction.inputName, viewAction.inputStr)
            is BarcodeMultiScanEvent.QrCodeScanned -> saveBarcodeScannedFromCamera(viewAction.code)
            is BarcodeMultiScanEvent.BarcodeSaved -> saveBarcodeScanned(viewAction.inputName, viewAction.inputStr)
            is BarcodeMultiScanEvent.RemoveScanClicked -> handleScanRemoveButtonClicked(viewAction.inputName)
            is BarcodeMultiScanEvent.RescanClicked -> handleScanRescanButtonClicked(viewAction.inputName)
            is BarcodeMultiScanEvent.ScannerResumedAction -> handleScanResume()
            is BarcodeMultiScanEvent.DeleteLastScanAction -> handleOnLastScanDeleteButtonClicked()
            is BarcodeMultiScanEvent.StepChangedAction -> updateBottomSheetState(viewAction.step)
            is BarcodeMultiScanEvent.ShowBarcodeSheetEvent -> initialize(viewAction.inputList, viewAction.documentKey, viewAction.isFromGroupScan, viewAction.maxEntries, viewAction.toolbarTitle)
            is BarcodeMultiScanEvent.CameraPermissionRequired -> requestCameraPermission()
            is BarcodeMultiScanEvent.CameraPermissionDenied -> handleCameraPermissionDenied()
            is BarcodeMultiScanEvent.CameraPermissionGranted -> handleCameraPermissionGranted()
            is BarcodeMultiScanEvent.CameraToggled -> if (viewAction.enabled) {
                // Goes through enableCamera, which turns into a permission request when CAMERA is
                // not granted.
                enableCamera()
            } else {
                // Switching to the scanner needs no permission, so it goes straight to
                // enableScanner.
                enableScanner()
            }
            is BarcodeMultiScanEvent.OnReviewDoneButtonClicked -> handleReviewDoneButtonClicked(viewAction.inputStr, viewAction.position, viewAction.inputName)
            is BarcodeMultiScanEvent.OnReviewListItemRemove -> handleReviewListItemRemove(viewAction.position)
            is BarcodeMultiScanEvent.RemoveEntryEvent -> handleReviewListItemRemove(viewAction.position)
            is BarcodeMultiScanEvent.ReviewListCleared -> handleReviewListItemRemove()
            is BarcodeMultiScanEvent.AddGroupAction -> handleMakeNewInputGroup()
            is BarcodeMultiScanEvent.UpdateStep -> updateStep(viewAction.step)
            is BarcodeMultiScanEvent.FocusLost -> inputList.indexOfFirst { it.name == viewAction.key }.let { index ->
                handleScanItemFocusedChanged(viewAction.key, false, index, inputList.getOrNull(index)?.label ?: "")
            }
            is BarcodeMultiScanEvent.ValueChanged -> handleScanRescanButtonClicked(viewAction.key)
            is BarcodeMultiScanEvent.RowAction ->
                handleScanItemFocusedChanged(viewAction.key, viewAction.isBack, viewAction.position, viewAction.label)
            is BarcodeMultiScanEvent.TextEdited -> saveBarcodeScanned(viewAction.key, viewAction.selectedValue)
            is BarcodeMultiScanEvent.ValueCommitted -> saveBarcodeScanned(viewAction.key, viewAction.value)
            // The events under their other names (Init, OnBarcodeScanned, ...) are not sent to this view model.
            else -> Unit
        }
    }

    /**
     * Confirmed enters scan state and picks sheet state 4 in camera mode or 3 otherwise. Dismissed
     * leaves scan state with 3.
     */
    private fun handleSelectedTab(selectedTab: MultiGroupScanState) {
        when (selectedTab) {
            is MultiGroupScanState.Confirmed -> mutableState.setState {
                copy(isInScanState = true, bottomSheetState = if (isCameraMode()) 4 else 3)
            }
            is MultiGroupScanState.Dismissed -> mutableState.setState {
                copy(isInScanState = false, bottomSheetState = 3)
            }
        }
    }

    private fun updateBottomSheetState(state: Int) {
        mutableState.setState { copy(bottomSheetState = state) }
    }

    /**
     * On focus, the view hides the warning for the label and the state records which input is
     * focused. On focus loss, the warning is shown and the recorded focus is left as it was. Both
     * cases clear isFirstLoad.
     */
    private fun handleScanItemFocusedChanged(
        inputName: String,
        focused: Boolean,
        position: Int,
        ariaLabel: String,
    ) {
        Logger.log("handleScanItemFocusedChanged $inputName $focused $position $ariaLabel")
        if (focused) {
            viewModelScope.launch {
                actions.emitArray(ScanEvent.HideInputWarningEvent(ariaLabel))
            }
            mutableState.setState {
                copy(isFirstLoad = false, inputNameFocused = inputName, bottomSheetState = 3)
            }
        } else {
            viewModelScope.launch {
                actions.emitArray(ScanEvent.ShowInputWarningEvent(ariaLabel))
            }
            mutableState.setState { copy(isFirstLoad = false) }
        }
    }

    /**
     * Falls back to sheet state 3 and scrolls to the first input. An empty inputList makes first()
     * throw.
     */
    private fun handleCameraPermissionDenied() {
        mutableState.setState { copy(bottomSheetState = 3) }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.ScrollToInputEvent(inputList.first().label))
        }
    }

    /**
     * Flipping the first half of refreshListFlag makes the new state differ from the old one.
     * Without it, StateFlow would drop an update equal to the current value. For example, (false,
     * false) becomes (true, true).
     */
    private fun handleCameraPermissionGranted() {
        Logger.log("handleCameraPermissionGranted")
        mutableState.setState {
            copy(
                bottomSheetState = 4,
                refreshListFlag = !stateFlow.value.refreshListFlag.first to true,
            )
        }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.ScannerEnabledEvent)
        }
    }

    /**
     * Runs once per view model. It returns early on a null inputList or documentKey, or when
     * inputList is already set, so a repeated ShowBarcodeSheetEvent changes nothing.
     */
    private fun initialize(inputList: List<Input>?, documentKey: DocumentKey?, isFromGroupScan: Boolean, maxEntries: String?, groupScanToolbarTitle: String?) {
        if (inputList == null) {
            return
        }
        if (documentKey == null || this::inputList.isInitialized) {
            return
        }
        this.inputList = inputList
        ScanAnalytics.trackScanType(appseeAnalyticsTracker.get(), if (isFromGroupScan) ScanType.Group else ScanType.Multi)
        // Must run before the scanEnabled check below, because that check reads the flag this call
        // sets.
        syncCameraSetting()
        if (inputList.all { it.readOnly }) {
            mutableState.setState { copy(isAllInputsAreReadOnly = true) }
        }
        // Saved groups come first, followed by one blank group so there is a slot to fill. Two
        // saved groups give three.
        val newList = mergeNewGroup(
            buildInputGroups(inputList, documentKey),
            inputList,
        )
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newList))
        }
        // toolbarTitle and maxEntries fall back to the first input, so an empty inputList throws
        // here.
        mutableState.setState {
            copy(
                toolbarTitle = groupScanToolbarTitle ?: inputList[0].label.orEmpty(),
                maxEntries = getMaxEntries(maxEntries, inputList[0]),
                isFirstLoad = true,
                isFromGroupScan = isFromGroupScan,
                refreshListFlag = !stateFlow.value.refreshListFlag.first to false,
                barcodeList = newList,
            )
        }
        // scanEnabled is true only when the toggle was set up on an earlier visit, so the stored
        // mode is followed and the scan source is tracked. On the first visit syncCameraSetting
        // has just turned the toggle on, and the camera is enabled.
        if (scanEnabled.value) {
            if (isCameraMode()) {
                enableCamera()
            } else {
                // scroll once the main looper has handled pending work
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModelScope.launch {
                        actions.emitArray(ScanEvent.ScrollToInputEvent(inputList.first().label))
                    }
                }, 0)
            }
            trackScreenEvent()
        } else {
            enableCamera()
        }
    }

    /**
     * Moves to sheet state 3, scrolls to the first input and hides the keyboard.
     */
    private fun enableScanner() {
        mutableState.setState { copy(bottomSheetState = 3) }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.ScrollToInputEvent(inputList.first().label))
            actions.emitArray(ScanEvent.HideKeyboardEvent)
        }
    }

    /**
     * The view answers CameraPermissionEvent, and the result returns as CameraPermissionGranted or
     * CameraPermissionDenied.
     */
    private fun requestCameraPermission() {
        viewModelScope.launch {
            actions.emitArray(ScanEvent.CameraPermissionEvent)
        }
    }

    /**
     * With permission, edit focus is cleared and the sheet moves to state 4. Without it, the
     * permission request path runs instead.
     */
    private fun enableCamera() {
        if (hasCameraPermission()) {
            viewModelScope.launch {
                actions.emitArray(ScanEvent.ClearEditFocusEvent)
            }
            mutableState.setState { copy(inputNameFocused = null, bottomSheetState = 4) }
        } else {
            handleViewAction(BarcodeMultiScanEvent.CameraPermissionRequired)
        }
    }

    /**
     * Appends a blank group built from inputList even when the last group still has empty slots.
     */
    private fun handleMakeNewInputGroup() {
        val newGroup = mergeNewGroup(
            stateFlow.value.barcodeList,
            inputList,
        )
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
        }
        mutableState.setState {
            copy(
                refreshListFlag = !stateFlow.value.refreshListFlag.first to false,
                barcodeList = newGroup,
            )
        }
    }

    /**
     * Removes the second-to-last group, leaving the trailing group in place. For example, [g1, g2,
     * blank] becomes [g1, blank]. Fewer than two groups makes removeAt throw.
     */
    private fun handleOnLastScanDeleteButtonClicked() {
        val newGroup = stateFlow.value.barcodeList.toMutableList().apply {
            removeAt(size - 2)
        }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
            actions.emitArray(ScanEvent.TweakScannerStateEvent(true))
        }
        mutableState.setState { copy(barcodeList = newGroup) }
    }

    /**
     * Writes inputStr into the input named inputName in the group at position. A position out of
     * range throws, and an unknown name changes nothing.
     */
    private fun handleReviewDoneButtonClicked(inputStr: String, position: Int, inputName: String) {
        val newGroup = stateFlow.value.barcodeList
            .toMutableList()
            .also { list ->
                val currentValue = list[position].firstOrNull { it.inputElement.name == inputName }
                currentValue?.value = inputStr
            }
        Logger.log("handleReviewDoneButtonClicked list $newGroup")
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
        }
        mutableState.setState { copy(barcodeList = newGroup) }
    }

    /**
     * With no position, groups are removed from the front until one is left. Four groups shrink to
     * just the last one, and an empty list is left as it is. With a position, only that group
     * goes.
     */
    private fun handleReviewListItemRemove(position: Int? = null) {
        val newGroup = stateFlow.value.barcodeList
            .toMutableList()
            .apply {
                if (position == null) {
                    while (size > 1) {
                        removeAt(0)
                    }
                } else {
                    removeAt(position)
                }
            }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
        }
        mutableState.setState { copy(barcodeList = newGroup) }
    }

    /**
     * Enters scan state with no focused input and sheet state 4.
     */
    private fun showReviewStep() {
        mutableState.setState {
            copy(isInScanState = true, inputNameFocused = null, bottomSheetState = 4)
        }
    }

    /**
     * Needs camera permission even in scanner mode, and otherwise sends a permission request
     * instead. Only the named input in the last group is cleared, so it can become the next slot
     * that getCurrentInput returns.
     */
    private fun handleScanRescanButtonClicked(inputName: String) {
        Logger.log("handleScanRescanButtonClicked $inputName")
        if (!hasCameraPermission()) {
            handleViewAction(BarcodeMultiScanEvent.CameraPermissionRequired)
            return
        }
        val newGroup = stateFlow.value.barcodeList
            .toMutableList()
            .also { list ->
                val currentValue = list.last().firstOrNull {
                    it.inputElement.name == inputName
                }
                currentValue?.value = ""
            }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.ClearEditFocusEvent)
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
        }
        mutableState.setState {
            copy(
                isFirstLoad = false,
                inputNameFocused = null,
                bottomSheetState = if (isCameraMode()) 4 else 3,
                refreshListFlag = !stateFlow.value.refreshListFlag.first to true,
                barcodeList = newGroup,
            )
        }
    }

    /**
     * Step 3 goes to updateNextEnabled, step 4 goes to showReviewStep, and any other step is
     * ignored.
     */
    private fun updateStep(step: Int) {
        when (step) {
            3 -> updateNextEnabled()
            4 -> showReviewStep()
        }
    }

    /**
     * Only asks the view to move accessibility focus.
     */
    private fun handleScanResume() {
        viewModelScope.launch {
            actions.emitArray(ScanEvent.AccessibilityFocusEvent)
        }
    }

    /**
     * Clears the named input in the last group like the rescan path, but without a permission
     * check and without changing focus or sheet state.
     */
    private fun handleScanRemoveButtonClicked(inputName: String) {
        val newGroup = stateFlow.value.barcodeList
            .toMutableList()
            .also { list ->
                val currentValue = list
                    .last()
                    .firstOrNull {
                        it.inputElement.name == inputName
                    }
                currentValue?.value = ""
            }
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newGroup))
        }
        mutableState.setState {
            copy(
                refreshListFlag = !stateFlow.value.refreshListFlag.first to true,
                barcodeList = newGroup,
            )
        }
    }

    /**
     * Ignores blank input and input that arrives once the entry limit is reached. The value is
     * written in place, and barcodeList is not reassigned here. Then a new group is added if no
     * blank slot is left, and the view scrolls to the next slot.
     */
    private fun saveBarcodeScanned(inputName: String, inputStr: String) {
        Logger.log("saveBarcodeScannedFromExternalScanner $inputName $inputStr")
        if (inputStr.isBlank() || stateFlow.value.isMaxEntriesReached()) {
            return
        }
        // Searching the flattened list from the end finds the named input in the latest group that
        // has it.
        val first = stateFlow.value.barcodeList.flatten().lastOrNull {
            it.inputElement.name == inputName
        }
        first?.value = inputStr

        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(stateFlow.value.barcodeList))
        }
        val newGroupAdded = makeNewInputGroupIfNeeded()
        if (newGroupAdded) {
            viewModelScope.launch {
                actions.emitArray(ScanEvent.AddGroupEvent)
            }
        }
        // When a group was just added, this reads from the new all-blank group. Otherwise it reads
        // the blank slot that kept makeNewInputGroupIfNeeded from adding one.
        val nextScroll = getCurrentInput().inputElement.label
        if (nextScroll != null) {
            viewModelScope.launch {
                if (newGroupAdded) {
                    // wait before scrolling when a new group was added
                    delay(500)
                }

                // Checked again after the delay, so the entry that reaches the limit gets
                // ScanLimitReachedEvent instead of a scroll.
                if (stateFlow.value.isMaxEntriesReached()) {
                    actions.emitArray(ScanEvent.ScanLimitReachedEvent)
                } else {
                    actions.emitArray(ScanEvent.ScrollToInputEvent(nextScroll))
                }
            }
        }
    }

    /**
     * Puts the code into the current slot's input through updateChangedValue, then adds a group if
     * needed. Unlike saveBarcodeScanned, it emits no scroll or limit events.
     */
    private fun saveBarcodeScannedFromCamera(code: String) {
        Logger.log("saveBarcodeScannedFromCamera $code")
        if (code.isBlank() || stateFlow.value.isMaxEntriesReached()) {
            return
        }
        // getCurrentInput throws when findFirstBlankInputIndex returns -1.
        val newValue = getCurrentInput().copy(value = code)
        val updateChangedValue = updateChangedValue(newValue)
        viewModelScope.launch {
            actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(updateChangedValue))
        }
        mutableState.setState {
            copy(
                refreshListFlag = !stateFlow.value.refreshListFlag.first to true,
                barcodeList = updateChangedValue,
            )
        }
        makeNewInputGroupIfNeeded()
    }

    /**
     * On the first call the flag is false: the camera toggle is switched on and scanEnabled is set
     * false. On later calls scanEnabled is set true.
     */
    private fun syncCameraSetting() {
        val cameraToggleInitialized = serverPropertiesRepoProvider.get().isBarcodeScanCameraToggleInitialized
        if (!cameraToggleInitialized) {
            // turn the camera toggle on the first time
            serverPropertiesRepoProvider.get().syncBarcodeScanCameraToggle(true)
        }
        mutableScanEnabled.setState { cameraToggleInitialized }
    }

    /**
     * Reads the document LiveData's current value. When it is not loaded yet, the map is empty and
     * null comes back.
     */
    private fun getInputValue(parameterDocumentKey: DocumentKey, input: Input): Any? {
        val fullDocumentNetworkModel = parameterDocumentRepository.getDocumentResultLiveData(
            parameterDocumentKey,
        ).value
        val parameterDocumentData =
            fullDocumentNetworkModel?.let { getParameterData(it) }
        val inputValuesMap = parameterDocumentData?.inputValues ?: emptyMap()
        return inputValuesMap[input.name]
    }

    /**
     * An explicit string wins even when it does not parse. "5" gives 5, but "abc" gives
     * Int.MAX_VALUE without falling back to the input's own maxEntries.
     */
    private fun getMaxEntries(maxEntriesStr: String?, input: Input): Int {
        if (maxEntriesStr != null) {
            Logger.log("getMaxEntries ${maxEntriesStr.toIntOrNull()}")
            return maxEntriesStr.toIntOrNull() ?: Int.MAX_VALUE
        }
        Logger.log("getMaxEntries ${input.attributes?.maxEntries?.toIntOrNull()}")
        return input.attributes?.maxEntries?.toIntOrNull() ?: Int.MAX_VALUE
    }

    /**
     * isInScanState is kept only while some input has focus. Either way the sheet goes to state 3.
     */
    private fun updateNextEnabled() {
        val inputFocused = stateFlow.value.inputNameFocused != null
        mutableState.setState {
            copy(
                isInScanState = if (inputFocused) isInScanState else false,
                bottomSheetState = 3,
            )
        }
    }

    /**
     * When findFirstBlankInputIndex returns -1, appends a blank group copying the last group's
     * inputs and returns true. Otherwise it returns false. An empty barcodeList makes last()
     * throw.
     */
    private fun makeNewInputGroupIfNeeded(): Boolean {
        val position = stateFlow.value.findFirstBlankInputIndex()
        val barcodeList = stateFlow.value.barcodeList
        val lastGroup = barcodeList.last()
        if (position == -1) {
            val newGroup = lastGroup.map {
                InputValue(it.inputElement, "")
            }
            val newList = barcodeList.toMutableList()
            newList.add(newGroup)
            viewModelScope.launch {
                actions.emitArray(ScanEvent.BarcodeValuesChangedEvent(newList))
            }
            mutableState.setState {
                copy(
                    refreshListFlag = !stateFlow.value.refreshListFlag.first to false,
                    barcodeList = newList,
                )
            }
            return true
        }
        return false
    }

    /**
     * Returns a new list with one blank group per input appended. The list passed in is not
     * changed.
     */
    fun mergeNewGroup(list: List<List<InputValue<Input>>>, inputList: List<Input>): List<List<InputValue<Input>>> {
        val resultList = list.toMutableList()
        val newGroup = inputList.map { input ->
            InputValue(input, "")
        }
        resultList.add(newGroup)
        return resultList
    }

    /**
     * The index comes from findFirstBlankInputIndex and is used into the last group. A value of -1
     * throws.
     */
    private fun getCurrentInput(): InputValue<Input> {
        val index = stateFlow.value.findFirstBlankInputIndex()
        return stateFlow.value.barcodeList.last()[index]
    }

    /**
     * Changes the latest entry whose input name matches, in place, and returns the same list. An
     * input with a null name, or one that is not found, leaves the list unchanged.
     */
    fun updateChangedValue(
        changedValue: InputValue<Input>,
        currentList: List<List<InputValue<Input>>> = stateFlow.value.barcodeList,
    ): List<List<InputValue<Input>>> {
        val id = changedValue.inputElement.name ?: return currentList

        val newTarget = currentList.flatten().lastOrNull {
            it.inputElement.name == id
        }
        newTarget?.value = changedValue.value
        return currentList
    }

    /**
     * Read fresh on every call, so a toggle change is picked up on the next check.
     */
    fun isCameraMode(): Boolean {
        return serverPropertiesRepoProvider.get().isBarcodeScanCameraToggleEnabled
    }

    private fun trackScreenEvent() {
        ScanAnalytics.trackScanSource(appseeAnalyticsTracker.get(), if (isCameraMode()) ScanSource.Camera else ScanSource.External)
    }

    fun trackScanSourceEvent() {
        trackScreenEvent()
    }

    /**
     * Saves the new toggle value before switching modes, so isCameraMode already reflects it in
     * the handlers that follow.
     */
    fun onCameraToggleChanged(isChecked: Boolean) {
        serverPropertiesRepoProvider.get().syncBarcodeScanCameraToggle(isChecked)
        if (isChecked) {
            handleViewAction(BarcodeMultiScanEvent.CameraToggled(true))
        } else {
            handleViewAction(BarcodeMultiScanEvent.CameraToggled(false))
        }
    }

    fun hasCameraPermission(): Boolean {
        return permissionHelper.hasPermissions(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Each input's saved value is expected to be a list of strings, and values that are not lists
     * are skipped. All values are collected input by input and then dealt back into groups. With a
     * null documentKey the result is empty.
     */
    fun buildInputGroups(
        inputList: List<Input>,
        documentKey: DocumentKey?,
    ): List<List<InputValue<Input>>> {
        val newGroupList = mutableListOf<List<InputValue<Input>>>()
        documentKey?.let {
            val allInputValues = mutableListOf<InputValue<Input>>().apply {
                inputList.forEach { input ->
                    getInputValue(documentKey, input)
                        .let { it as? List<*> }
                        ?.let { list ->
                            list.forEach { element ->
                                add(InputValue(input, element as String))
                            }
                        }
                }
            }
            // values are stored per input; spread them back into groups
            val splits = allInputValues.size / inputList.size
            // splits is the number of groups. With inputs A and B holding two values each, the
            // collected list is [A1, A2, B1, B2] and splits is 2.
            for (groupIndex in 0 until splits) {
                val newGroup = mutableListOf<InputValue<Input>>()
                // Stepping by splits picks one value per input. Group 0 takes indices 0 and 2 to
                // give [A1, B1], and group 1 takes 1 and 3 to give [A2, B2].
                for (i in groupIndex..allInputValues.lastIndex step splits) {
                    newGroup.add(allInputValues[i])
                }
                newGroupList.add(newGroup)
            }
        }
        return newGroupList
    }
}
