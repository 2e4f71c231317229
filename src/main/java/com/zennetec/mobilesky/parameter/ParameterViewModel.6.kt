package com.zennetec.mobilesky.parameter

import alerts.AlertInputItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentMapper
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import events.ParameterEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import maps.MapProvider
import app.velvirex.AttachmentItem
import navigation.ParameterScreenNavigator
import comments.ParameterScreenState
import comments.ScreenPresentationState
import network.NetworkCache
import observers.AttachmentKeyWatcher
import screen.ScreenLoaded
import app.parameter2.ScreenState
import store.AlertsRepository
import store.AttachmentHelper
import store.IDataStore
import tracking.AnalyticsTracker3
import upload.UploadManager2
import viewstate.ParameterSideEffect
import viewstate.ParameterState
import java.util.concurrent.ConcurrentHashMap

// Holds the state of a parameter screen: its template, pages, input values, progress,
// barcode scans, attachments and presentation state.
class ParameterViewModel(
    private val documentRepository: DocumentRepository,
    private val attachmentRepository: ParameterDocumentManager,
    private val connectivityProvider: oy.b<ApiVersion>,
    private val analyticsTracker: oy.b<AppseeAnalyticsTracker>,
    private val dataStore: IDataStore,
    private val attachmentHelper: AttachmentHelper,
    private val alertsRepository: AlertsRepository,
    private val mapProvider: MapProvider,
    private val requestCache: NetworkCache,
    private val analyticsTracker3: AnalyticsTracker3,
    private val navigator: ParameterScreenNavigator,
    private val attachmentMapper: InputActionAttachmentMapper,
    private val uploadManager2: UploadManager2,
    private val attachmentKeyWatcher: AttachmentKeyWatcher<String, ArrayList<String>>
) : TemplateFragmentBase(), ActionManager.ActionListener {

    enum class SelectionMode {
        ALL,
        SELECTED
    }

    private var documentId: String? = null
    private var attachItemName: String? = null
    private var isPendingReload = false
    lateinit var requestContext: DocumentKey
    private var currentTab: Tab? = null
    lateinit var parameterDocumentName: String
    lateinit var parameterDocumentId: String
    private var document2: FullDocumentNetworkModel? = null
    private var currentCustomMapInput: Input? = null
    private var inputs: List<Input>? = null
    private var selectedInputId: String? = null
    lateinit var uiRulesErrorEventObservable: lx.r<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private var isPendingSubmit = false
    private var pendingFieldName: String? = null

    private val modalFragment = MutableLiveData<ParameterFragmentType>()
    private lateinit var finishModal: ky.c<Boolean>
    private val templateLiveData = MediatorLiveData<ParameterTemplateModel>()
    private val templateModel: LiveData<ParameterTemplateModel> = templateLiveData

    private val clientScriptState = MutableLiveData<ScreenState>()
    private val busyMediator = MediatorLiveData<Boolean>()
    private lateinit var alerts2: LiveData<List<AlertModel>>
    private val helpText = MutableLiveData<String>()
    private val focusPageId: LiveData<String> = helpText
    private lateinit var isLoading: LiveData<Boolean>
    private val isReadOnly = MutableLiveData<Boolean>()
    private lateinit var detailStateFlow: StateFlow<ParameterState>
    private lateinit var pageUpdates: c20.e0_2<ParameterSideEffect>

    private val currentPage = MutableLiveData<Page>()
    private val currentPageLive: LiveData<Page> = currentPage

    private val hasErrors = MutableLiveData<Boolean>()

    private val inputValues2: Map<String, Any?> = mutableMapOf()
    private val auxInputValues: Map<String, Any?> = inputValues2

    private val pageSelection = MediatorLiveData<Page>()
    private val pageLiveData: LiveData<Page> = pageSelection

    private lateinit var eventObservable: lx.r<Any>
    private lateinit var parameterEvents: ky.c<ParameterEvent>

    private val attachmentResponses = mutableMapOf<String, AlertResponse.AttachmentResponse>()

    private val numericTimers = mutableMapOf<String, MutableStateFlow<Float>>()

    private val refreshRequested = MutableLiveData<Boolean>()
    private lateinit var readyState: ky.a_2<Boolean>

    private fun clearPendingActionState() {
        actionManager.clearPendingAction()
    }

    // Decides whether the current page lets the user go on.
    private fun updateCanProceed(changedInputs: List<*>) {
        // Proceeding is allowed at once when the page may be left unfilled and the inputs are
        // valid; otherwise every page-level check must pass, and a null hasErrors value counts as
        // not proceeding because it must equal false exactly.
        busyMediator.value = if (canProceedUnfilled() && hasValidInputs()) {
            true
        } else {
            !canProceedUnfilled() && hasValidInputs() && isPageValid(currentPage.value) &&
                areStringInputsReady(currentPage.value) && hasErrors.value == false &&
                !hasErrorsOnPage(currentPage.value)
        }
    }

    private fun publishInputsValid() {
        // Publishes the repository's current validity for this document key to the finishModal
        // subscribers.
        finishModal.onNext(documentRepository.areInputsValid(getDocumentKey()))
    }

    // Intentionally empty callback.
    private fun ignoreCallback() {}

    private fun hasUiRulesError(): Boolean {
        val value = documentRepository.getUiRulesErrors().value
        // Counts as an error only when the latest UI rules error belongs to this screen's document
        // key and carries an exception.
        return value != null && value.first == getDocumentKey() && value.second != null
    }

    private fun getMandatoryInputs(sections: List<Section>?): List<Input>? {
        return getVisibleInputs(sections)?.filter { it.mandatory }
    }

    /**
     * The value is stored before the page is re-selected, so the page refresh sees the new value;
     * nothing is refreshed when no page is current.
     */
    private fun updateInputValue(input: Input, value: Any?) {
        currentCustomMapInput = input
        attachmentRepository.setInputValue(getDocumentKey(), input, value, inputs, currentPage.value?.id)
        val page = currentPage.value ?: return
        onPageSelected(page)
    }

    // A page without inputs counts as complete.
    private fun updatePageProgress(page: Page?) {
        val inputCount = getVisibleInputs(page?.sections)?.size
        val counted = countUnfilledInputs(page?.sections)
        val progress = when {
            // Checked before the division so an empty page yields full progress instead of
            // dividing by zero and producing NaN.
            inputCount == 0 -> 1.0f
            // Divides the count from countUnfilledInputs by the visible input count; for example 2
            // counted out of 4 visible inputs gives 0.5. A null count, meaning no sections, falls
            // through to 0.
            inputCount != null -> counted.toFloat() / inputCount
            else -> 0.0f
        }
        // Progress is only published for page ids that already have a flow from getPageProgress;
        // pages nobody has asked about are skipped, not created here.
        page?.id?.let { numericTimers[it] }?.value = progress.coerceIn(0.0f, 1.0f)
    }

    // Moves focus to the page of a choice input that depends on the given choice input,
    // when that dependent input is alone on its page.
    private fun focusDependentChoicePage(input: Input?) {
        // The whole lookup is skipped unless the API version reports dependent choice support.
        if (input != null && input.type == InputType.CHOICE && input.id != null &&
            connectivityProvider.get().isDependentChoiceSupported()
        ) {
            val inputs = this.inputs ?: return
            // Takes the first visible choice input whose dependent field name matches this input's
            // field; the non-null check stops two inputs without these attributes from matching
            // each other on null.
            val dependent = inputs.firstOrNull { candidate ->
                !candidate.hidden && candidate.type == InputType.CHOICE &&
                    candidate.attributes?.dependentFieldName != null &&
                    candidate.attributes?.dependentFieldName == input.attributes?.field
            } ?: return
            // Focus only moves when the dependent choice input is the sole input on its page, so a
            // page holding other inputs is never jumped to.
            if (templateModel.value?.isInputAloneInPage(dependent) != true) {
                return
            }
            templateModel.value?.getPageFromInput(dependent)?.id?.let {
                helpText.value = it
            }
        }
    }

    private fun requestRefresh() {
        refreshRequested.value = true
    }

    private fun getTableName(): String? {
        // Throws when there is no serialized context instead of returning null; a missing
        // TableName key or a non-primitive value still gives null.
        val serializedContext = getDocumentKey()?.serializedContext
            ?: throw IllegalStateException("request context is null which is assumed to be necessary.")
        // The serialized context must be a JSON object, otherwise jsonObject throws.
        return Json.parseToJsonElement(serializedContext).jsonObject["TableName"]?.jsonPrimitive?.content
    }

    private fun extractParameterTemplate(model: FullDocumentNetworkModel?): ParameterTemplateModel? {
        return model?.content?.template as? ParameterTemplateModel
    }

    private fun onParameterTemplateLoaded(screenName: String?, model: ParameterTemplateModel?) {
        // Page ids are assigned before the template is published so observers of the template
        // never see pages without ids.
        model?.pages?.filterNotNull()?.let { assignPageIds(it) }
        if (model != null) {
            templateLiveData.value = model
        }
        // Posted rather than set, so the loaded state is delivered on the main thread even when
        // this runs elsewhere, and it is sent even when the template is null.
        clientScriptState.postValue(ScreenLoaded)
        analyticsTracker.get().trackScreen(screenName)
        analyticsTracker.get().trackParameterScreen(
            model?.title,
            screenName,
            offlineModeManager.isOffline(),
            getPresentationStyle().appseePresentationStyle
        )
    }

    fun getPendingFieldName(): String? {
        return pendingFieldName
    }

    fun getFocusPageId(): LiveData<String> {
        return focusPageId
    }

    fun getTopIconButton(): ActionButtonModel? {
        val template = templateModel.value
        // The top icon is only offered on full screen presentation with a loaded template.
        val baseModel = if (getPresentationStyle() == PresentationStyle.SCREEN && template != null)
            template.topIcon
        else null

        return baseModel?.let {
            if (offlineModeManager.isOffline()) {
                // When offline, the action is marked unsupported on the same model that is
                // returned.
                it.actionModel?.setUnsupportedOffline()
            }
            it
        }
    }

    fun trackShown() {
        // Modal presentations are never recorded with the navigator.
        if (getPresentationStyle() == PresentationStyle.MODAL) return
        val model = getTemplateModel() as? ParameterTemplateModel
        val state = model?.let {
            ParameterScreenState(
                ScreenPresentationState.Shown,
                it.trackInputUpdateTimestamps,
                hasPendingAdditionalInputUpdates(),
                it.unsavedChangesConfirmationDialogInfo,
                this.currentTab,
                it.resume ?: false
            )
        } ?: ParameterScreenState(
            ScreenPresentationState.Shown,
            false,
            hasPendingAdditionalInputUpdates(),
            null,
            this.currentTab,
            false
        )
        navigator.put(getFragmentTag(), state)
    }

    fun setLastSearchQuery(query: String?) {
        documentId = query
    }

    fun setCurrentSectionId(sectionId: String?) {
        attachItemName = sectionId
    }

    fun getCurrentPageLive(): LiveData<Page> {
        return currentPageLive
    }

    fun getPageProgress(id: String): StateFlow<Float> {
        // Creates the flow on first request starting at 0, so callers can subscribe before any
        // progress has been computed and later updates reach the same instance.
        return numericTimers.getOrPut(id) { MutableStateFlow(0f) }
    }

    fun trackInBackStack() {
        val model = getTemplateModel() as? ParameterTemplateModel
        // Unlike trackShown, nothing is recorded in the back stack when there is no parameter
        // template.
        model?.takeIf { getPresentationStyle() != PresentationStyle.MODAL }?.let { template ->
            navigator.put(
                getFragmentTag(),
                ParameterScreenState(
                    ScreenPresentationState.InBackStack, template.trackInputUpdateTimestamps, hasPendingAdditionalInputUpdates(),
                    template.unsavedChangesConfirmationDialogInfo, currentTab, template.resume ?: false
                )
            )
        }
    }

    override fun onFragmentAttached(fragment: Fragment, fragmentTag: String) {
        super.onFragmentAttached(fragment, fragmentTag)
        // Registers this view model as the action listener only after the base class has handled
        // the attachment.
        actionManager.setActionListener(this)
    }

    fun getCurrentPage(): MutableLiveData<Page> {
        return currentPage
    }

    fun getInputValues(): ParameterDataValueMap? {
        return templateModel.value?.parameterData?.inputValues
    }

    fun getAlerts(): LiveData<List<AlertModel>> {
        return alerts2
    }

    fun submitPassword(actionManager: ActionManager, password: String?) {
        actionManager.loadCredentials(password)
    }

    private var uploadAttachmentContexts: Map<String, UploadAttachmentContext> = emptyMap()

    fun setUploadAttachmentContexts(attachmentContexts: Map<String, UploadAttachmentContext>) {
        uploadAttachmentContexts = attachmentContexts
    }

    private var dateIndex = 0

    fun getPageNumber(): Int? {
        val page = currentPage.value
        val parameterTemplate = templateModel.value
        val pages = parameterTemplate?.pages ?: return null

        // A number is only given to untitled pages when there is more than one page; indexOf
        // returns -1 for a page not in the list, which makes the result 0.
        return if (page?.title == null && pages.size > 1) {
            pages.indexOf(page) + 1
        } else null
    }

    fun getDocument(): FullDocumentNetworkModel? = document2

    fun applyParameterAction(parameterActionAttributes: ParameterActionAttributes?) {
        val attrs = parameterActionAttributes ?: return
        val page = currentPage.value
        // The action is applied to the current page id, which is null when no page is selected; a
        // null attributes argument does nothing and is not tracked.
        documentRepository.applyAction(getDocumentKey(), attrs, page?.id)
        trackUserAction(attrs)
    }

    fun setBarcodeResults(value: ConcurrentHashMap<String, AttachmentItem>?) {
        // The trailing non-null assertion throws when the results are null, after nothing has been
        // stored.
        value?.let {
            documentRepository.setBarcodeResults(getDocumentKey(), it)
        }!!
    }

    fun mapAttachments(attachments: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> {
        return attachmentMapper.getGalleryUploads(attachments)
    }

    fun getInputValue(input: Input): Any? {
        return attachmentRepository.getInputValue(getDocumentKey(), input)
    }

    fun revalidate() {
        publishInputsValid()
    }

    fun setFocusedInput(input: Input?) {
        currentCustomMapInput = input
    }

    fun getInputs3(): List<Input>? = inputs

    fun getUiEvents(): c20.e0_2<ParameterSideEffect> = pageUpdates

    /**
     * Reports the pending changes flag, which nothing shown here sets to true.
     */
    fun isInitialized(): Boolean = hasPendingChanges

    private var hasPendingChanges = false

    fun showAttachmentModal() {
        modalFragment.value = ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT
    }

    fun loadLookup(name: String) {
        // Each list the watcher reports is added as affected inputs under the given name, for as
        // long as the watcher keeps calling back.
        attachmentKeyWatcher.watch { list ->
            addAffectedInput(name, list)
        }
    }

    private var activeInput: Input? = null
    private var inputList: List<Input>? = null
    private var isOnline: Boolean? = null
    private var documentTitle: String? = null
    private var activeFieldName: String? = null

    fun getSectionState2(): StateFlow<ParameterState> = detailStateFlow

    fun getAttachmentResponses(): Map<String, AlertResponse.AttachmentResponse> = attachmentResponses

    fun showBarcodeMultiScan(inputs: List<Input>, maxEntries: String?, groupScanToolbarTitle: String?) {
        this.inputList = inputs
        // Multi-scan from this entry point is always marked online.
        this.isOnline = true
        this.documentTitle = maxEntries
        this.activeFieldName = groupScanToolbarTitle
        modalFragment.value = ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT
    }

    fun getCurrentSectionId(): String? {
        return attachItemName
    }

    fun getTemplateLiveData(): LiveData<ParameterTemplateModel> {
        return templateModel
    }

    /**
     * Handle barcode scanning for an input field.
     * If the input has max-entries > 1, shows multi-scan mode.
     * Otherwise, shows single-scan mode.
     *
     * @param input The input field that triggered the barcode scan
     */
    fun handleBarcodeScan(input: Input) {
        this.selectedInputId = input.id

        // A missing or non-numeric max entries value counts as 0, which leads to single-scan mode.
        val maxEntries = input.attributes?.maxEntries?.toIntOrNull() ?: 0

        if (maxEntries > 1) {
            // Multiple barcode scan mode
            inputList = listOf(input)
            modalFragment.value = ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT
        } else {
            // Single barcode scan mode
            activeInput = input
            modalFragment.value = ParameterFragmentType.PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT
        }
    }

    fun setSelectedInputId(inputId: String?) {
        selectedInputId = inputId
    }
}
