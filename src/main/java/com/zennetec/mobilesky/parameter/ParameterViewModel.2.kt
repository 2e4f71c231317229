package com.zennetec.mobilesky.parameter

import app.parameter.ParameterValidator
import app.lanvito.menu.ClearFeedbackUseCase
import app.lanvito.menu.ClearStateUseCase
import app.lanvito.menu.FeedbackUseCase
import app.lanvito.menu.HandleUiActionUseCase
import app.lanvito.menu.MenuItemClickedUseCase
import app.lanvito.menu.RefineMenuItemsBuilder
import app.lanvito.menu.ResetUseCase
import app.lanvito.menu.StringInputEventUseCase
import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import c20.MutableSharedFlow
import c20.MutableStateFlow
import c20.StateFlow
import comments.FragmentStateRegistry
import com.google.gson.Gson
import com.zennetec.mobilesky.parameter.clientscript.FormUiBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.InputValueBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScopeBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScriptLogBridgeFactory
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.repository.ClientsScriptExecutionEvent
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ParameterDocumentRepository
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.offline.OutboxViewModel
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.storage.FileStore
import app.input.KeyboardState
import app.events.EventActionRepository
import ey.subscribeBy
import app.screens.Logger
import app.upload.VideoThumbnailStore
import app.referencelist.LocationPermissionGate
import java.net.SocketTimeoutException
import java.util.Calendar
import jm.ParameterNumberTypingThrottler
import jm.ParameterStringTypingThrottler
import jy.Schedulers
import ky.BehaviorSubject
import ky.PublishSubject
import l70.Timber
import lx.Completable
import lx.CompletableSource
import ok.InputFormScreenPropertyProvider
import ox.Function
import oy.Inject
import oy.Provider
import app.veldavex.ClientScriptManager
import qs.OfflineTransitionFeatureConditionHelper
import app.livedata.CollectionLiveData
import app.livedata.SingleEventLiveData
import app.resources2.OfflineModeManager
import indoormap.logging.MultiLoggerWrapper
import sl.UiStateTransformer
import vl.ParameterEvent
import vl.ParameterEventEmpty
import vl.ParameterState
import app.parameter2.FullScreenState
import app.parameter2.ParameterLayoutState
import app.parameter2.ParameterPerformanceTracker
import app.parameter2.ScreenState
import xe.ClientRefreshManager
import app.reference.adapters.ReferenceListAdapters

/**
 * View model for the parameter template screen. Shared dependencies go to TemplateFragmentBase,
 * and action callbacks arrive through ActionManager.ActionListener. ServerPropertiesPreferences is
 * injected twice: one provider is handed to the base class and the other is kept here.
 */
class ParameterViewModel @Inject constructor(
    application: Application,
    private val parameterReferenceListRepository: ReferenceListRepository,
    private val parameterDocumentRepository: ParameterDocumentRepository,
    private val parameterDocumentInputValueRepository: ParameterDocumentManager,
    private val referenceListInputAvailable: Provider<Boolean>,
    private val documentKeyBuilder: DocumentKeyFactory,
    private val calendarProvider: Provider<Calendar>,
    private val parameterDocumentLocationPermissionHelper: LocationPermissionGate,
    private val resources: Resources,
    private val parameterPerformanceTracker: ParameterPerformanceTracker,
    private val apiVersionProvider: Provider<ApiVersion>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val outboxItemRepository: Provider<OutboxViewModel>,
    offlineModeTracker: OfflineModeManager,
    private val inputFormScreenPropertyProvider: InputFormScreenPropertyProvider,
    private val fileVault: FileStore,
    private val clientsScriptsRepository: ClientScriptManager?,
    private val gson: Gson,
    private val parameterInputValueBridgeFactory: InputValueBridgeFactory,
    private val parameterUiBridgeFactory: FormUiBridgeFactory,
    private val scriptLogBridgeFactory: ScriptLogBridgeFactory,
    private val scopeBridgeFactory: ScopeBridgeFactory,
    private val analyticsScriptEventsTracker: OperationCounter?,
    private val referenceListAdapterProvider: ReferenceListAdapters,
    private val parameterNumberItemHelperProvider: Provider<ParameterValidator>,
    private val wbaCoordinator: PendingWbaRegistry,
    private val stringInputEventUseCase: StringInputEventUseCase,
    private val invalidateParameterLanviToStateUseCase: ResetUseCase,
    private val refineButtonClickedUseCase: RefineMenuItemsBuilder,
    private val keyboardEventUseCase: HandleUiActionUseCase,
    private val menuItemClickedUseCase: MenuItemClickedUseCase,
    private val bottomSheetStopClickUseCase: ClearFeedbackUseCase,
    private val bottomSheetCloseClickUseCase: ClearStateUseCase,
    private val uiStateTransformer: UiStateTransformer,
    private val feedbackUseCase: FeedbackUseCase,
    private val multiLoggerWrapper: MultiLoggerWrapper,
    private val parameterStringTypingThrottler: ParameterStringTypingThrottler,
    private val parameterNumberTypingThrottler: ParameterNumberTypingThrottler,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    linkManager: DeepLinkHandler,
    clientRefreshManager: ClientRefreshManager,
    serverPropertiesRepoProvide: Provider<ServerPropertiesPreferences>,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    eventsRepository: EventActionRepository,
    private val parameterScreenTracker: FragmentStateRegistry,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
    private val videoThumbnailCache: VideoThumbnailStore?,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>
) : TemplateFragmentBase(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    clientRefreshManager,
    serverPropertiesRepoProvide,
    refreshCurrentScreenOmissionAdmission,
    offlineFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
), ActionManager.ActionListener {
    // Both keys are lateinit. Reading either before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var documentKey: String
    lateinit var documentId: String
    private var pendingInputName: String? = null
    private var paramValues: List<ParamValue<*>>? = null
    private var pendingInputValue: String? = null
    private var recordId: String? = null
    private var layoutState: ParameterLayoutState? = null

    // The list factory supplies an empty ArrayList as the starting collection.
    private val inputIdList = CollectionLiveData<String, ArrayList<String>> { createEmptyList() }
    // This is a cast of inputIdList itself, not a copy, so both names refer to one LiveData.
    private val inputIds: LiveData<MutableList<String>> = inputIdList as LiveData<MutableList<String>>
    private var currentDocKey: String = ""
    // LinkedHashMap keeps insertion order, so iterating these maps visits entries in the order
    // they were added.
    private var uploadContexts: MutableMap<String, UploadAttachmentContext> = LinkedHashMap()
    // Both maps are fetched from the manager once, at construction, and are read here through the
    // read-only Map type.
    private val dirtyInputs: Map<String, Boolean> = parameterDocumentInputValueRepository.getDirtyInputs()
    private val inputValueCache: Map<String, String> = parameterDocumentInputValueRepository.getInputValueCache()
    private val inputFlags: MutableMap<String, Boolean> = LinkedHashMap()
    private var activePageName: String = ""
    // Navigation starts at the parameter template fragment.
    private val destinationLiveData = MutableLiveData(ParameterDestination.PARAMETER_TEMPLATE_FRAGMENT)
    private val destination: LiveData<ParameterDestination> = destinationLiveData
    private val displayValues: MutableMap<String, String> = LinkedHashMap()
    private val pendingDisplayValues: MutableMap<String, String> = LinkedHashMap()
    // A PublishSubject delivers only what is emitted after subscription. A submit request sent
    // before anyone subscribes is not replayed.
    private val submitRequests: PublishSubject<Boolean> = PublishSubject.create()

    private val attachmentsByInput = MediatorLiveData<Map<String, List<AttachedFile>>>()
    val attachments: LiveData<Map<String, List<AttachedFile>>> = attachmentsByInput
    private val templateLiveData = MediatorLiveData<ParameterTemplateModel>()
    val templateModel: LiveData<ParameterTemplateModel> = templateLiveData

    // Client script screen state starts as FullScreenState.
    private val clientScriptState = MutableLiveData<ScreenState>(FullScreenState)
    private val clientScriptStateLive: LiveData<ScreenState> = clientScriptState
    private val titleMediator = MediatorLiveData<String>()
    val title: LiveData<String> = titleMediator
    private val busyMediator = MediatorLiveData<Boolean>()
    private val busy: LiveData<Boolean> = busyMediator
    private val canSave = MediatorLiveData<Boolean>()
    val isSubmitEnabledLive: LiveData<Boolean> = canSave

    private val alerts = MediatorLiveData<List<AlertModel>>()
    private val alertsLiveData: LiveData<List<AlertModel>> = alerts

    private val helpText = MutableLiveData<String>()
    val focusPageId: LiveData<String> = helpText
    private val errorVisibilityRelay = SingleEventLiveData<Boolean>()
    private val canSubmitLiveData: LiveData<Boolean> = errorVisibilityRelay

    private val dismissSignal = SingleEventLiveData<Boolean>()
    val actionEnabledLiveData: LiveData<Boolean> = dismissSignal

    private val customMapInputLiveData = MutableLiveData<Input>()
    private val customMapInput: LiveData<Input> = customMapInputLiveData
    private val isNavigating = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = isNavigating
    private val errorEventRelay = SingleEventLiveData<String>()
    val errorEventsLive: LiveData<String> = errorEventRelay

    private val subtitleRelay = SingleEventLiveData<String>()
    val errorMessage: LiveData<String> = subtitleRelay
    private val hintTextRelay = SingleEventLiveData<String>()
    val hintText: LiveData<String> = hintTextRelay
    val documentLocations: LiveData<Unit> = parameterDocumentLocationPermissionHelper.getPermissionRequests()
    private val formValidity = MediatorLiveData<Boolean>()
    private val isRequiredCheck = MutableLiveData<Boolean>()
    val isRequiredCheckLive: LiveData<Boolean> = isRequiredCheck
    private val isReadOnly = MutableLiveData<Boolean>()
    val isReadOnlyLive: LiveData<Boolean> = isReadOnly
    private val singleScanState = MutableLiveData<BarcodeSingleScanViewModel>()
    val barcodeScanResult: LiveData<BarcodeSingleScanViewModel> = singleScanState
    private val multiGroupScanState = MutableLiveData<BarcodeMultiScanViewModel>()
    val multiGroupScan: LiveData<BarcodeMultiScanViewModel> = multiGroupScanState
    private val countEvents = MutableLiveData<Pair<String, Int>>()
    val countEventsLive: LiveData<Pair<String, Int>> = countEvents
    private val actionEvent = MutableLiveData<KeyboardState>()
    val dialogStateLive: LiveData<KeyboardState> = actionEvent
    val timeoutError: LiveData<SocketTimeoutException> = parameterDocumentRepository.getTimeoutErrors()
    private val actionRequest = MutableLiveData<Pair<Boolean, ParameterAction>>()
    private val actionResult = MediatorLiveData<Pair<Boolean, ParameterAction>>()
    private val actionLiveData: LiveData<Pair<Boolean, ParameterAction>> = actionResult

    // A StateFlow always holds a value. This one starts with an empty event, and pageUpdates
    // starts at ParameterState.Initial.
    private val _parameterState: MutableStateFlow<ParameterEvent> = MutableStateFlow(ParameterEventEmpty.create())
    private val errorEvents: MutableStateFlow<ParameterState> = MutableStateFlow(ParameterState.Initial)
    val pageUpdates: StateFlow<ParameterState> = errorEvents

    // This block assigns state declared by the base class. The client script subscription is
    // started before the template observer is attached.
    init {
        uiEventFlow = MutableSharedFlow()
        uiEvents = uiEventFlow
        // pageCount holds null until a count is posted, so observers must handle the null.
        pageCount = MutableLiveData(null)
        pageCountLive = pageCount
        currentPage = MutableLiveData()
        currentPageLive = currentPage
        refreshTrigger = MutableLiveData()
        hasErrors = MutableLiveData(false)
        inputValues = LinkedHashMap()
        auxInputValues = LinkedHashMap()
        pageSelection = MediatorLiveData()
        pageLiveData = pageSelection
        inputStates = LinkedHashMap()
        pagedLists = LinkedHashMap()
        pagedListObservers = LinkedHashMap()
        errorObservers = LinkedHashMap()
        // Page counting here starts at 1, not 0.
        currentPageIndex = 1
        dateValues = LinkedHashMap()
        // dateIndex starts at -1, which is never a valid list index.
        dateIndex = -1
        scanEvents = PublishSubject.create()
        removedFileKeys = PublishSubject.create()
        addedFileKeys = PublishSubject.create()
        navigationEvents = PublishSubject.create()
        // hide() exposes the subject as a plain Observable, so holders of eventFlow can subscribe
        // but cannot emit or cast back to the subject.
        eventFlow = navigationEvents.hide()
        // actionEvents, clientScriptKeys and addedFileKeyStream hold the very same subject
        // instances as scanEvents, removedFileKeys and addedFileKeys. Anything emitted on one name
        // is seen on the other.
        actionEvents = scanEvents
        clientScriptKeys = removedFileKeys
        addedFileKeyStream = addedFileKeys
        attachmentResponses = LinkedHashMap()
        pendingReplacements = LinkedHashMap()
        numericTimers = LinkedHashMap()
        isMapReady = MutableLiveData()
        // canSubmit and isMapReady are the same LiveData instance, so a value posted to either is
        // observed through both names.
        canSubmit = isMapReady
        // busyState starts as false, and a BehaviorSubject replays its latest value to each new
        // subscriber. Observers of mapReadyState therefore always get a value on subscription.
        busyState = BehaviorSubject.createDefault(false)
        // Same read-only wrapping as eventFlow: mapReadyState can be observed but not pushed to.
        mapReadyState = busyState.hide()
        // Every template model published on templateModel is forwarded to applyTemplateModel. This
        // observer is created before it is registered below.
        templateObserver = Observer<ParameterTemplateModel> { model ->
            applyTemplateModel(this, model)
        }
        inputIndexByName = LinkedHashMap()

        // Client script execution events are handled one at a time
        val clientScriptCompletable = parameterDocumentInputValueRepository.getClientScriptObservable()
            .A { !offlineModeTracker.isOffline() }
            .concatMapCompletable(object : Function<ClientsScriptExecutionEvent, CompletableSource> {
                // Events are processed strictly in order. concatMapCompletable subscribes to the
                // next event's Completable only after the previous one completes, so two client
                // script runs never overlap. Each failure from buildUploadFlow is logged before
                // the inner Completable is handed back.
                override fun apply(event: ClientsScriptExecutionEvent): CompletableSource {
                    return Completable
                        .t { buildUploadFlow(this@ParameterViewModel, event) }
                        .z { error -> Timber.e(error) }
                        .R()
                }
            })
        // Errors reaching the outer stream are logged. Adding the disposable to the composite ties
        // the subscription to this view model, so it is released along with the others.
        val clientScriptDisposable = clientScriptCompletable.subscribeBy(onError = Timber.Forest::e)
        getCompositeDisposable().a(clientScriptDisposable)

        // clientsScriptsRepository is optional. When it is null, no preparation runs and nothing
        // is added to the composite disposable.
        if (clientsScriptsRepository != null) {
            // prepare may return null, and the safe calls carry that through. In that case nothing
            // is subscribed and no disposable is created.
            val preparation = clientsScriptsRepository.prepare(application)
                ?.a0(Schedulers.b())
            val prepareDisposable = preparation?.subscribeBy(
                onError = { error: Throwable -> logInitError(error) },
                onComplete = { returnUnit() }
            )
            // Only a real subscription is registered for disposal, so the composite never receives
            // a null.
            if (prepareDisposable != null) {
                getCompositeDisposable().a(prepareDisposable)
            }
        }
        // observeForever has no lifecycle owner, so templateObserver stays registered until it is
        // removed explicitly. It must already be assigned at this point, which is why it is built
        // further up in init.
        templateModel.observeForever(templateObserver)

        // These observers are only created here and are not registered with any LiveData in this
        // block.
        attachmentsObserver = Observer { list -> updateSaveEnabled(this, list) }
        errorObserver = Observer { list -> updateNextEnabled(this, list) }
        backPressSubject = PublishSubject.create()
        // The hidden view keeps backPressSubject as the only way to emit on
        // clientScriptEventsFlow. The same applies to alertStream with alertSubject below.
        clientScriptEventsFlow = backPressSubject.hide()
        alertSubject = PublishSubject.create()
        alertStream = alertSubject.hide()
        checkboxStates = LinkedHashMap()
    }
}
