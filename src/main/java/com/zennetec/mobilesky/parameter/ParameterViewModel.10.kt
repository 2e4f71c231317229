package com.zennetec.mobilesky.parameter

import app.reference.adapters.ReferenceListAdapters
import analytics.AnalyticsTracker
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import veldavex.ClientScriptEngine
import app.veldavex.ClientScriptError
import com.zennetec.lang.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.IntentResult
import com.zennetec.mobilesky.utils.UIMessenger
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.storage.FileStore
import app.parameter.ControlType2
import livedata.SingleEventLiveData
import location.ParameterDocumentLocationPermissionHelper
import session.ParameterSession
import uirules.UiRulesErrorHandlerLiveDataWrapper
import upload.AttachmentUploader
import upload.UploadCoordinator

class ParameterViewModel(
    private val referenceListRepository: ReferenceListRepository,
    private val documentRepository: DocumentRepository2,
    private val attachmentRepository: ParameterDocumentManager,
    private val parameterSession: ParameterSession,
    private val resources: Resources,
    private val connectivityProvider: oy.b<ApiVersion>,
    private val fileStorage: FileStore,
    private val clientScriptEngine: ClientScriptEngine?,
    private val referenceListAdapters: ReferenceListAdapters,
    private val uiMessenger: UIMessenger,
    private val attachmentUploader: AttachmentUploader,
    private val uploadManager: UploadCoordinator,
    private val analyticsTracker: AnalyticsTracker,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
    private val parameterDocumentLocationPermissionHelper: ParameterDocumentLocationPermissionHelper,
    private val configProvider: oy.b<ServerPropertiesPreferences>,
) : TemplateFragmentBase(), ActionManager.ActionListener {
    private var attachItemName: String? = null
    private var hasPendingChanges: Boolean = false
    private var fromMenu: Boolean = false
    private var customMapSelections: Pair<Input?, List<CustomMapTemplateItem>>? = null
    private var isDocumentSaved: Boolean = false
    private var redirection: Redirection? = null
    lateinit var documentId: String
    private var initialized: Boolean = false
    private var buttonId: String? = null
    private var dependentValue: String? = null
    private var paramValues: List<ParamValue<*>>? = null
    private var referrerUrl: String? = null
    private var locationTracking: LocationTracking? = null
    private var lastTouchedInput: Input? = null
    private var pendingWriteBackInput: Input? = null
    private var commentInput: Input? = null
    private var originalInputs: List<Input>? = null
    private var documentTitle: String? = null
    private var activeFieldName: String? = null
    private var selectedInputId: String? = null
    private var inputs: List<Input>? = null
    private lateinit var uiRulesErrorHandlerLiveDataWrapper: UiRulesErrorHandlerLiveDataWrapper
    private var activeInput: Input? = null
    private var submitted: Boolean = false

    private val inputNames: LiveData<List<String>>
    private var currentDocumentId: String? = null
    private val visitedPageIds: MutableMap<String, Boolean>
    private var currentDocumentKey: String? = null
    private val signatureBitmapPaths: MutableMap<String?, String>
    private val templateModel: LiveData<ParameterTemplateModel>
    private val hintText: LiveData<String>
    private val actionEnabledLiveData: LiveData<Boolean>
    private val canSubmitLiveData: LiveData<Boolean>
    private val currentCustomMapInput: MutableLiveData<Input>
    private val customMapInput: LiveData<Input>
    private val isNavigating: MutableLiveData<Boolean>
    private val isLoading: LiveData<Boolean>
    private val errorEvents2: SingleEventLiveData<String>
    private val errorTextLiveData: LiveData<String>
    private val errorMessage2: SingleEventLiveData<String>
    private val errorMessageLiveData: LiveData<String>
    private val documentLocations: LiveData<Unit>
    private val canSaveLiveData: MediatorLiveData<Boolean>
    private val countEventsLive: LiveData<Pair<String, Int>>
    private val pageCountLive: LiveData<Int>
    private val currentPage: MutableLiveData<Page>
    private val currentPageLive: LiveData<Page>
    private val inputValues: MutableMap<String, Any?>
    private val auxInputValues: MutableMap<String, Any?>
    private val actionEvents: ky.c<ClientScriptError>
    private val clientScriptKeys: ky.c<String>
    private val notificationEvents: ky.c<String>
    private val busyState: ky.a_2<Boolean>
    private val templateObserver: Observer<ParameterTemplateModel>
    private val inputIndexByName: MutableMap<String, Int>
    private val attachmentsObserver: Observer<List<String>>
    private val scriptErrorObserver: Observer<List<String>>
    private val parameterScreenEventSubject: ky.c<ParameterScreenEvent>
    private val parameterScreenEvents: lx.r<ParameterScreenEvent>
    private val checkboxStates: MutableMap<String, MutableMap<ControlType2, Boolean>>

    /**
     * True when this is not a parameter template fragment, when there are unsaved changes, or when
     * the model is ready to submit and nothing is pending. A ready model with pending changes is
     * not blocked by that term alone.
     */
    fun isSubmitBlocked(): Boolean {
        val blocked = isReadyToSubmit() && !hasPendingChanges
        return !isParameterTemplateFragment() || blocked || hasUnsavedChanges()
    }

    fun detachDocument() {
        documentRepository.detach(getDocumentKey())
    }

    fun getPageCountLiveData(): LiveData<Pair<String, Int>> = countEventsLive

    fun getNavigationEvents(): LiveData<Unit> = documentLocations

    fun hasInputOfType(page: Page, type: InputType): Boolean = findSingleVisibleInput(page, type) != null

    fun endSession() {
        parameterSession.end()
    }

    fun isInputEventEnabled(inputId: String, eventType: ControlType2): Boolean =
        checkboxStates[inputId]?.get(eventType) ?: false

    fun getDocumentTitle(): String? = documentTitle

    fun isDocumentSaved(): Boolean = isDocumentSaved

    fun searchReferenceList(
        referenceListInput: Input,
        searchQueryString: String?,
        shouldUseCache: Boolean,
        currentValue: String?,
        isLoadingLiveData: MutableLiveData<Boolean>
    ): LiveData<PagedList<AttachmentListItem>>? {
        val referenceListInputs = inputs
        var parentReferenceValue: String? = null
        if (referenceListInputs != null) {
            // The parent is the input whose id matches this input's dependentInputId. With no such
            // input, or a non-reference-list value, the parent value stays null and the list is
            // fetched without a parent filter.
            val referenceListInputParent = referenceListInputs.find { it.id == referenceListInput.attributes?.dependentInputId }
            if (referenceListInputParent != null) {
                val referenceListValue = getInputValue(referenceListInputParent) as? ReferenceListSelection
                parentReferenceValue = referenceListValue?.value
            }
        }
        // This reads the current LiveData value once rather than observing it, so a document not
        // yet loaded yields null saved parameter data.
        val documentLiveData = documentRepository.observeDocument(getDocumentKey()).value
        val savedParameterData = documentLiveData?.let { getParameterData(it) }
            ?.prepareForWritebackAction(referenceListInputs)
            ?.maybeCopyParameterData()
        // Screen inputs that take their data from the parent screen pass the parent's values along
        val getsDataFromParent = referenceListInput.type == InputType.SCREEN &&
                referenceListInput.attributes?.getDataFromParent == true
        // Parent-screen values are forwarded only for SCREEN inputs with getDataFromParent set;
        // every other input sends nulls for all three.
        val paramValues = if (getsDataFromParent) this.paramValues else null
        val dependentValue = if (getsDataFromParent) this.dependentValue else null
        val referrerUrl = if (getsDataFromParent) this.referrerUrl else null
        // An input without an id cannot be looked up, so no LiveData is returned at all.
        val referenceListInputId = referenceListInput.id ?: return null
        return referenceListRepository.getReferenceListData(
            referenceListInputId, shouldUseCache, searchQueryString, referenceListInput.attributes,
            parentReferenceValue, redirection?.requestContext, savedParameterData, buttonId,
            currentValue, paramValues, dependentValue, referrerUrl, isLoadingLiveData
        )
    }

    fun clearSearchQuery() {
        if (getResetAfterSubmit() == true) {
            // Clearing the id to an empty string before showParameterTemplate makes the template
            // be shown for a fresh document after a reset-on-submit.
            currentDocumentId = ""
            showParameterTemplate()
        }
    }

    fun isAtTemplateRoot(): Boolean {
        // Modal presentation never counts as the template root, whatever the unsaved state.
        if (getPresentationStyle() == PresentationStyle.MODAL) {
            return false
        }
        val value = templateModel.value
        return hasUnsavedChanges() && shouldShowResumePrompt(this, value)
    }

    val confirmButtonText: String?
        get() = activeFieldName

    fun getActionEvents(): ky.c<ClientScriptError> = actionEvents

    val abortButtonText: String?
        get() = selectedInputId

    fun getMessageEvents(): ky.c<String> = clientScriptKeys

    /**
     * Requires all three: the API version reports support, SCREEN presentation, and the template
     * not hiding action execution messages (a missing template counts as not hidden).
     */
    fun isActionButtonVisible(): Boolean = connectivityProvider.get().isSupported() &&
            getPresentationStyle() == PresentationStyle.SCREEN &&
            templateModel.value?.hideActionExecutionMessagesButton != true

    fun collectLensFillableNames(isPageWiseFillingWithLensEnabled: Boolean): List<String> {
        val supportedInputTypes = listOf(
            InputType.STRING, InputType.NUMBER, InputType.DATE_TIME, InputType.BOOLEAN, InputType.CHOICE
        )
        // In page-wise mode only inputs from the current page's sections are considered; otherwise
        // every input of the template. A missing page or input list yields an empty result.
        val currentPageInputs = if (isPageWiseFillingWithLensEnabled) {
            val page = currentPageLive.value
            page?.sections?.toList()?.mapNotNull { it.inputs?.toList() }?.flatten()
        } else {
            inputs
        }
        val filteredInputs1 = currentPageInputs?.filter {
            supportedInputTypes.contains(it.type) && it.attributes?.disableOblaNexAutoFill != true // Filter out inputs that should have auto lens filling disabled
        }
        // Inputs without a name are dropped, so the result can be shorter than the filtered input
        // list.
        return filteredInputs1?.mapNotNull { it.name } ?: emptyList()
    }

    fun getNotificationEvents(): ky.c<String> = notificationEvents

    fun flushPendingWriteBack() {
        // The pending input is written once and then cleared, so a second call without a new
        // pending input does nothing.
        pendingWriteBackInput?.let {
            activeInput = it
            attachmentRepository.updateParameterAction(
                getDocumentKey(), it, inputs, currentPage.value?.id, currentDocumentKey, getParameterDocumentId()
            )
            pendingWriteBackInput = null
        }
    }

    fun searchReferenceListBySysIds(
        referenceListInput: Input,
        searchQueryString: String?,
        shouldUseCache: Boolean,
        commaSeparatedSysIds: String
    ): LiveData<PagedList<AttachmentListItem>>? =
        getReferenceListLiveData(referenceListInput, searchQueryString, shouldUseCache, commaSeparatedSysIds)

    /**
     * Deletes the stored signature bitmaps and forgets their paths.
     */
    fun clearSignatureCache() {
        // Files are deleted only if they still exist; the path map is cleared regardless, so paths
        // of files that failed to delete are forgotten too.
        signatureBitmapPaths.values.forEach {
            if (fileStorage.exists(it)) {
                fileStorage.delete(it)
            }
        }
        signatureBitmapPaths.clear()
    }

    /**
     * A busy state with no value yet reads as not busy.
     */
    fun isBusy(): Boolean = busyState.t0() ?: false

    fun getInputNames(): LiveData<List<String>> = inputNames

    fun requestSubmit() {
        isNavigating.value = true
    }

    fun openAttachmentPicker(fragment: Fragment, inputName: String) {
        // The name is kept so the picked attachment can later be matched to this input.
        attachItemName = inputName
        val allowedTypes = listOf(102, 103, 108)
        val attachmentSelectionProperties = AttachmentSelectionProperties(
            null,
            true,
            allowedTypes,
            false,
            Bundle().apply {
                // The picker's finish button uses the common "done" text.
                putInt("FINISH_SELECTION_BUTTON_TEXT_RES_ID", R.string.common_done)
            }
        )
        showAttachmentSelection(fragment, attachmentSelectionProperties)
    }

    fun getCustomMapInput(): LiveData<Input> = customMapInput

    fun getProgressLiveData(): LiveData<Int> = pageCountLive

    fun clearPendingInput() {
        // The pending value is flushed before the comment input's auxiliary value is removed.
        updatePendingInputValue()
        commentInput?.name?.let { auxInputValues.remove(it) }
        commentInput = null
    }

    fun requestSubmitForPage(page: Page, type: InputType) {
        if (hasInputOfType(page, type)) {
            requestSubmit()
        }
    }

    fun showErrorMessage(message: String) {
        errorMessage2.value = message
    }

    fun getUserPromptMaxLength(): Int {
        val preferences = configProvider.get()
        return preferences.lensUserPromptMaxLength
    }

    fun getActionEnabledLiveData(): LiveData<Boolean> = actionEnabledLiveData

    fun submitCustomMapSelections() {
        // Does nothing when no custom map selection is stored. An empty item list is written as an
        // empty string instead of an empty list.
        val (input, items) = customMapSelections ?: return
        val selections = items.map { ReferenceListSelection(it.id, it.coordinateId) }
        if (selections.isEmpty()) {
            setInputValue2(input, "")
            return
        }
        setInputValue2(input, selections)
    }

    fun showResourceMessage(resId: Int) {
        errorEvents2.value = resources.getString(resId)
    }

    fun getInfoText(): LiveData<String> = hintText

    fun getSaveEnabledLiveData(): LiveData<Boolean> = canSubmitLiveData

    fun handleInputChange(inputToHandle: Input?) {
        activeInput = inputToHandle
        if (inputToHandle != null) {
            attachmentRepository.setInputValue(
                getDocumentKey(), inputToHandle, inputValues[inputToHandle.name], inputs, currentPage.value?.id
            )
        }
    }

    fun markPageVisited(parameterViewModel: ParameterViewModel, page: Page?) {
        // Marks the page on the view model passed in, which need not be this one. Pages without an
        // id are not recorded.
        page?.id?.let { parameterViewModel.visitedPageIds[it] = true }
    }

    fun startWbaSession(wbaUUID: String?, wbaParameters: IntentResult) {
        uiMessenger.deliverResponseInBackground(wbaUUID, wbaParameters)
    }

    fun getWaitingLiveData(): LiveData<Boolean> = isLoading

    val errorMessage: LiveData<String>
        get() = errorMessageLiveData

    fun handleSignatureInput(inputToHandle: Input?, bitmapPath: Any?) {
        // Only SIGNATURE inputs record a bitmap path, keyed by input name; every input type still
        // goes through handleInputChange. A null bitmapPath is stored as the string "null".
        if (inputToHandle?.type == InputType.SIGNATURE) {
            signatureBitmapPaths[inputToHandle.name] = bitmapPath.toString()
        }
        handleInputChange(inputToHandle)
    }

    /**
     * Sets [currentCustomMapInput] to the custom map [Input] on the given [page] (if it exists).
     */
    fun showCustomMapInput(page: Page?) {
        page ?: return
        // Nothing changes when the page has no single visible custom map input, so the previous
        // value stays.
        val input = findSingleVisibleInput(page, InputType.CUSTOM_MAP) ?: return
        currentCustomMapInput.value = input
    }

    fun executeWriteBack(
        actionManager: ActionManager,
        previousDocumentId: String?,
        needClearScanReviewList: ((Boolean) -> Unit)?
    ) {
        // Write-back is skipped entirely while UI rule errors exist, before the page is saved.
        if (uiRulesErrorHandlerLiveDataWrapper.hasErrors()) return
        // The current page is saved first so the document read next includes its latest values.
        saveCurrentPage()
        val document = documentRepository.observeDocument(getDocumentKey()).value
        // The parameter data is copied before replaceAdditionalInputData changes it, leaving the
        // repository's instance untouched.
        val savedParameterData = document?.let { getParameterData(it) }?.copy()?.maybeCopyParameterData()
        replaceAdditionalInputData(savedParameterData)
        val redirection = redirection
        // Without saved data or a redirection there is nothing to send; this is logged and no
        // redirection starts.
        if (savedParameterData == null || redirection == null) {
            l70.a_2.a.d("Null parameter screen data or redirection!")
            return
        }
        // Document properties are passed only when isEnabled() is true; otherwise null.
        val documentProperties = if (isEnabled()) {
            ParameterDocumentProperties(document, null, null, true)
        } else null
        actionManager.startParamsRedirection(
            redirection, savedParameterData, previousDocumentId, inputs,
            documentProperties, locationTracking, false, true
        )

        // The callback receives whether the form resets after submit, and runs only after the
        // redirection has been started.
        needClearScanReviewList?.invoke(getResetAfterSubmit() == true)
    }

    fun isSubmitEnabled(): Boolean = fromMenu

    fun getCanSaveLiveData(): MediatorLiveData<Boolean> = canSaveLiveData

    fun executeWriteBackAction(actionManager: ActionManager, writeBackAction: ActionManager.WriteBackAction?) {
        actionManager.queueWriteBack(writeBackAction, true)
    }

    fun applyReferenceListSelections(referenceListSelections: List<ReferenceListSelection>) {
        val customMapSelections = customMapSelections
        customMapSelections?.first?.run {
            // An empty selection clears the input with an empty string and refreshes the map; the
            // stored selection is dropped in both branches.
            if (referenceListSelections.isEmpty()) {
                setInputValue2(this, "")
                refreshCustomMap()
            } else {
                setInputValue2(this, referenceListSelections)
            }
            // Qualified so the view model's property is reset, not the local copy read above.
            this@ParameterViewModel.customMapSelections = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Attachments, cache and document registration are dropped only when not resumed; the
        // remaining cleanup always runs.
        if (!isResumed()) {
            inputActionAttachmentCache.removeInputAttachments(
                currentDocumentKey, getParameterDocumentId(), templateModel.value?.allInputs
            )
            getAttachmentCache()?.clear()
            documentRepository.unregisterDocument(getDocumentKey())
        }
        resumeOrClose()
        // Observers are removed here so the LiveData no longer holds this cleared view model.
        templateModel.removeObserver(templateObserver)
        clientScriptEngine?.warmUp()
        documentRepository.cancelPending()
        // Invalidate is called before close, both under the same document key.
        documentRepository.invalidate(getDocumentKey())
        documentRepository.closeDocument(getDocumentKey())
        attachmentRepository.clearScriptError(getDocumentKey())
        referenceListRepository.clearCache()
        uiRulesErrorHandlerLiveDataWrapper.release()
        attachmentUploader.reset()
        attachmentRepository.dispose()
        compositeDisposable.h()
        removeDataSources()
        inputNames.removeObserver(scriptErrorObserver)
        inputNames.removeObserver(attachmentsObserver)
        // Signature files are deleted on clear, so their paths must not be used afterwards.
        clearSignatureCache()
        inputIndexByName.clear()
    }

    fun wasSubmitted(): Boolean = submitted

    val errorText: LiveData<String>
        get() = errorTextLiveData

    fun clearLastInput() {
        resetInput()
        // lastTouchedInput's id is the key removed from inputValues here, whereas
        // handleInputChange reads inputValues by input name.
        lastTouchedInput?.id?.let { inputValues.remove(it) }
        lastTouchedInput = null
    }
}
