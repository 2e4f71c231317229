package com.zennetec.mobilesky.parameter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import actions.ActionEvent
import analytics.AnalyticsTracker
import buttons.ButtonLocation
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ParameterDocumentRepository
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager.ActionListener
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import debug.DebugPreferences
import events.InputEventType
import app.input.KeyboardState
import kotlinx.coroutines.launch
import comments.FragmentStateRegistry
import comments.ParameterScreenState
import comments.ScreenPresentationState
import scripting.ClientScriptRunner
import app.parameter2.ParameterView
import app.parameter2.ScreenState
import java.util.ArrayList

class ParameterViewModel : TemplateFragmentBase(), ActionListener {
    private lateinit var referenceListRepository: ReferenceListRepository
    private lateinit var documentRepository: ParameterDocumentRepository
    private lateinit var attachmentRepository: ParameterDocumentManager
    private lateinit var documentKeyBuilder: DocumentKeyFactory
    private lateinit var connectivityProvider: oy.b<ApiVersion>
    private lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var navigator: FragmentStateRegistry
    private lateinit var debugPreferences: DebugPreferences
    private lateinit var configProvider: oy.b<ServerPropertiesPreferences>
    private var redirection: Redirection? = null
    private var failureRedirection: Redirection? = null
    private lateinit var attachmentLabels: LiveData<List<String>>
    private var initialized = false
    private var hasPendingChanges = false
    private var currentDocumentId: String? = null
    private var inputs: List<Input>? = null
    private var currentDocumentKey: String? = null
    private lateinit var attachmentsByInput: MediatorLiveData<Map<String, List<AttachedFile>>>
    private lateinit var templateLiveData: MediatorLiveData<ParameterTemplateModel>
    private lateinit var templateModel: LiveData<ParameterTemplateModel>
    private var parameterDocument: FullDocumentNetworkModel? = null
    private var initialParameterData: ParameterData? = null
    private lateinit var clientScriptStateLive: LiveData<ScreenState>
    private lateinit var busyMediator: MediatorLiveData<Boolean>
    private lateinit var canSave: MediatorLiveData<Boolean>
    private var documentParamsValue: List<ParamValue<*>>? = null
    private lateinit var alerts: LiveData<List<AlertModel>>
    private var dependentValue: String? = null
    private var paramValues: List<ParamValue<*>>? = null
    private var pendingRedirectUrl: String? = null
    private var locationTracking: LocationTracking? = null
    private var cameraLauncher: AlertsResult.Fail? = null
    private lateinit var isLoading: LiveData<Boolean>
    private lateinit var errorMessage: LiveData<String>
    private var buttonId: String? = null
    private lateinit var canSaveLiveData: MediatorLiveData<Boolean>
    private lateinit var barcodeScanResult: LiveData<BarcodeSingleScanViewModel>
    private lateinit var actionEvent: MutableLiveData<KeyboardState>
    private lateinit var actionResults: MutableLiveData<Pair<Boolean, ParameterAction>>
    private lateinit var actionResult: MediatorLiveData<Pair<Boolean, ParameterAction>>
    private var interactionHandler: ParameterView? = null
    private lateinit var clientScriptRunner: ClientScriptRunner
    lateinit var scriptExecutionResults: lx.r<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>

    private var currentPage: MutableLiveData<Page> = MutableLiveData();
    private lateinit var refreshTrigger: MutableLiveData<Void>
    private lateinit var hasErrors: MutableLiveData<Boolean>
    private var currentTab: Tab? = null

    private var currentPageIndex: Int = 0
    private var dateIndex: Int = 0
    private lateinit var inputList: List<Input>
    private var selectedInputId: String? = null
    private lateinit var isMapReady: MutableLiveData<Boolean>

    private lateinit var attachmentsObserver: Observer<List<String>>
    private lateinit var errorObserver: Observer<List<String>>
    private lateinit var alertSubject: ky.c<AlertsResult>
    private lateinit var alertStream: lx.r<AlertsResult>

    private lateinit var checkboxStates: Map<String, MutableMap<InputEventType, Boolean>>

    enum class SelectionMode {
        ALL,
        SELECTED
    }

    fun clearLoading() {
        isMapReady.postValue(false)
    }

    override fun getTemplateButtons(): List<ActionButtonModel> {
        var buttons: List<ActionButtonModel> = ArrayList()
        // Outside SCREEN presentation, no template buttons are returned.
        if (getPresentationStyle() == PresentationStyle.SCREEN) {
            // Only buttons placed at the top of the screen are shown here
            buttons = super.getTemplateButtons()
                .filter {
                    // Locations are compared case-insensitively against both TOP and TOP_ICON. A
                    // null uiLocation never matches.
                    it.uiLocation?.lowercase() ==
                            ButtonLocation.TOP.value.lowercase()
                            || it.uiLocation?.lowercase() ==
                            ButtonLocation.TOP_ICON.value.lowercase()
                }
                .toList()
        }
        // While offline, every returned button's action is marked unsupported. This applies even
        // to an empty list, where it does nothing.
        if (OfflineMode.isOffline()) {
            buttons.forEach { it.getActionModel()?.setUnsupportedOffline() }
        }
        return buttons
    }

    fun getBarcodeScanResult(): LiveData<BarcodeSingleScanViewModel> = barcodeScanResult

    fun getMaxImageUploadLimit(): Int {
        // The server property is converted with toInt(), so a value outside the Int range will not
        // survive unchanged.
        return configProvider.get().lensMaxImageUploadLimit.toInt()
    }

    fun initialize(
        redirection: Redirection?,
        parameterDocumentId: String,
        isParameterizedDataItem: Boolean,
        initialParameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        offlineDataSourceDocumentCacheKey: String?,
        documentParamsValue: List<ParamValue<*>>?,
        buttonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?,
        presentationStyle: PresentationStyle?,
        parameterDocumentRedirection: Redirection?
    ) {
        // Guard against re-initialisation: the sources below are added with addSource and
        // observeForever, so a second call would attach duplicate observers and start a second
        // document load.
        if (initialized) return

        this.redirection = redirection
        setCurrentTitle(parameterDocumentId)

        this.initialParameterData = initialParameterData
        this.parameterDocument     = parameterDocument
        this.documentParamsValue = documentParamsValue
        this.hasPendingChanges    = isParameterizedDataItem
        this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
        // A missing presentation style falls back to MODAL, which makes resumeOrClose a no-op for
        // this screen.
        setPresentationStyle(
            presentationStyle ?: PresentationStyle.MODAL
        )
        this.failureRedirection = parameterDocumentRedirection
        // The record id is read only after both redirections have been stored, so the lookup sees
        // the values passed to this call.
        currentDocumentKey = getRecordIdFromRedirection()

        // The starting page index depends on the server API version: 2 when the connected instance
        // reports the latest version, otherwise 1.
        currentPageIndex = if (connectivityProvider.get().isLatestVersion()) 2 else 1
        this.buttonId = buttonId
        setRequestContext(
            documentKeyBuilder.createMinimal(
                parameterDocumentId,
                redirection?.requestContext
            )
        )
        // The script runner is built with getDocumentKey(), so it must be created after
        // setRequestContext above has set the key it resolves.
        clientScriptRunner = ClientScriptRunner(
            getDocumentKey(),
            attachmentRepository,
            documentRepository,
            referenceListRepository
        )
        // Subscribers to scriptExecutionResults must wait until initialize has run; before then
        // the lateinit property is unset and reading it throws.
        scriptExecutionResults = clientScriptRunner.observeResults()
        this.paramValues = filterValues
        this.dependentValue = documentId
        this.pendingRedirectUrl = selectedGroupId
        this.locationTracking = locationTracking

        // The template is derived from the same repository document stream that feeds the
        // attachments below; each new emission re-runs extractTemplate and then onTemplateLoaded.
        templateLiveData.addSource(
            Transformations.map(
                documentRepository.getDocument(
                    getDocumentKey()
                )
            ) { model -> extractTemplate(model) },
            Observer { onTemplateLoaded(parameterDocumentId, it) }
        )
        attachmentsByInput.addSource(
            documentRepository.getDocument(getDocumentKey()),
            Observer { reloadAttachments(it) }
        )


        // Three sources drive busyMediator: script results, the current page, and an explicit
        // refresh. Any one of them can change the value.
        busyMediator.addSource(
            documentRepository.getScriptResults(),
            Observer { clearSubmitEnabled(it) }
        )

        busyMediator.addSource(
            currentPage,
            Observer { updateSubmitEnabledForPage(it) }
        )

        busyMediator.addSource(
            refreshTrigger,
            Observer { updateSubmitEnabledForInputs(it) }
        )

        // observeForever has no lifecycle owner, so these observers stay attached until they are
        // removed explicitly.
        attachmentLabels.observeForever(errorObserver)
        canSave.addSource(currentPage, Observer {
            updateUploadEnabledForPage(
                it
            )
        })
        canSave.addSource(
            refreshTrigger,
            Observer { updateUploadEnabledForInputs(it) }
        )
        canSave.addSource(
            hasErrors,
            Observer { updateUploadEnabledOnRefresh(it) }
        )
        attachmentLabels.observeForever(
            attachmentsObserver
        )

        canSaveLiveData.addSource(
            documentRepository.getScriptResults(),
            Observer { updateScriptRunning(it) }
        )

        canSaveLiveData.addSource(
            referenceListRepository.getScriptErrors(),
            Observer { updateScriptErrorState(it) }
        )

        actionResult.addSource(
            actionEvent,
            Observer { updateActionResult(it) }
        )
        actionResult.addSource(
            actionResults,
            Observer { updateActionResultFromState(it) }
        )


        // The load result is added to the composite disposable so the subscription is disposed
        // with it. Errors go to handleUploadError, and a loaded document goes to
        // handleDocumentLoaded.
        getCompositeDisposable().a(
            ey.f_2.g(documentRepository.loadParameterDocument(
                getDocumentKey(),
                initialParameterData,
                parameterDocument,
                currentPage.value?.id
            ),
                { error: Throwable -> handleUploadError(error) },
                { it: FullDocumentNetworkModel -> handleDocumentLoaded(it) }
            )
        )

        // The flag is set only after every source and the load subscription are in place, so a
        // throw earlier in this method leaves the view model able to retry initialisation.
        initialized = true
    }

    fun setInteractionHandler(handler: ParameterView?) {
        this.interactionHandler = handler
    }

    fun resetEventState(inputId: String, eventType: InputEventType) {
        // An input id with no entry in checkboxStates is silently ignored. Only an existing map
        // for that input is updated.
        checkboxStates[inputId]?.set(eventType, false)
    }

    override fun getTemplateModel(): TemplateModel? {
        return templateModel.value
    }

    override fun onAlertsShown(
        alertModels: List<AlertModel>,
        persistSnackbar: Boolean,
        showUpdatesButton: Boolean
    ) {
        // The latest failure is kept in cameraLauncher before it is emitted, so it is still
        // available after the stream has delivered it.
        val alertsResult = AlertsResult.Fail(alertModels, persistSnackbar, showUpdatesButton)
        cameraLauncher = alertsResult
        alertSubject.onNext(alertsResult)
    }

    fun getAboutOblaNex(): String {
        return configProvider.get().aboutOblaNex
    }
    fun getAlertStream(): lx.r<AlertsResult> {
        return alertStream
    }
    fun dispatchAction(action: ActionEvent) {
        // The action runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { performAction(action) }
    }

    fun setCurrentDocumentId(value: String) {
        currentDocumentId = value
    }

    fun getCurrentPage(): Page? = currentPage.value

    fun getDateIndex(): Int = dateIndex

    fun getTemplateState(): LiveData<ScreenState> {
        return clientScriptStateLive
    }

    fun resumeOrClose() {
        // MODAL presentation never records or clears navigator state here.
        if (getPresentationStyle() != PresentationStyle.MODAL) {
            // Without a parameter template model, for example before the template has loaded,
            // nothing is recorded.
            val parameterTemplateModel = getTemplateModel() as? ParameterTemplateModel ?: return
            // Only an explicit resume == true stores a resumable state. A null or false value
            // removes the fragment's entry instead.
            if (parameterTemplateModel.resume == true) {
                navigator.put(
                    fragmentTag, ParameterScreenState(
                        ScreenPresentationState.ClosedResumable,
                        parameterTemplateModel.trackInputUpdateTimestamps,
                        hasPendingAdditionalInputUpdates(),
                        parameterTemplateModel.unsavedChangesConfirmationDialogInfo,
                        currentTab,
                        true
                    )
                )
            } else {
                navigator.remove(fragmentTag)
            }
        }
    }

    fun setInputList(newList: List<Input>?) {
        this.inputs = newList
    }
}
