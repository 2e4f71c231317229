package com.zennetec.mobilesky.parameter

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.google.gson.Gson
import com.zennetec.mobilesky.parameter.clientscript.FormUiBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.InputValueBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScopeBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScriptLogBridgeFactory
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.offline.OutboxViewModel
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.storage.FileStore
import java.net.SocketTimeoutException
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.livedata.CollectionLiveData
import io.reactivex.rxjava3.core.Observable
import com.zennetec.mobilesky.ui.documents.templates.custom_map.MapController
import app.lanvito.menu.ClearFeedbackUseCase
import app.lanvito.menu.ClearStateUseCase
import app.lanvito.menu.FeedbackUseCase
import app.lanvito.menu.HandleUiActionUseCase
import app.lanvito.menu.MenuItemClickedUseCase
import app.lanvito.menu.RefineMenuItemsBuilder
import app.lanvito.menu.ResetUseCase
import app.lanvito.menu.StringInputEventUseCase
import properties.InputFormScreenPropertyProvider
import app.ui.state.ParameterEvent
import app.ui.state.ParameterSideEffect
import app.ui.state.ParameterState
import app.parameter.ParameterValidator
import android.app.Application
import comments.FragmentStateRegistry
import com.zennetec.mobilesky.repository.ClientsScriptExecutionEvent
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.DocumentRepository2 as ParameterDocumentRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.RestClient
import app.input.KeyboardState
import app.events.EventActionRepository
import app.screens.Logger
import app.upload.VideoThumbnailStore
import app.referencelist.LocationPermissionGate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Provider
import app.veldavex.ClientScriptManager
import app.offline.OfflineTransitionFeatureConditionHelper
import app.livedata.SingleEventLiveData
import app.resources2.OfflineModeManager
import indoormap.logging.MultiLoggerWrapper
import app.ui.state.UiStateTransformer
import app.parameter2.FullScreenState
import app.parameter2.ParameterPerformanceTracker
import app.parameter2.ScreenState
import refresh.ClientRefreshManager
import app.reference.adapters.ReferenceListAdapters
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import app.velvirex.AttachmentItem
import com.zennetec.lang.R
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.utils.UploadSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.parameter2.ErrorScreenState
import parameterui.ScriptRunner
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanEvent
import timber.log.Timber
import androidx.lifecycle.map
import com.zennetec.mobilesky.utils.ContentUriUtils
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import com.zennetec.sdk.rest.models.getRecordIdFromContext
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.google.gson.JsonElement
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.sdk.utils.FileUtils
import app.parameter.ControlType2
import app.ui.util.InternalFileChecker
import indoormap.presentation.bridge.assertMainThread
import app.alertinput.AlertInputItem
import androidx.fragment.app.Fragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import comments.ParameterScreenState
import comments.ScreenPresentationState
import app.parameter2.ScreenLoaded
import io.reactivex.rxjava3.functions.Action
import com.zennetec.mobilesky.utils.ActionEventHandler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import java.util.UUID
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import app.model.ThemeColors
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.sgv.ItemView
import java.util.LinkedList
import java.util.Queue
import kotlin.collections.firstOrNull
import kotlin.collections.filterNotNull
import kotlin.text.removeSuffix
import android.content.ContentResolver
import com.zennetec.mobilesky.utils.IntentResult
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import java.util.Date
import java.util.TimeZone
import android.os.Bundle
import app.veldavex.ClientScriptError
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import session.ParameterSession
import app.velvirex.AttachmentUploader
import android.graphics.Rect
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.livedata.SingleEventLiveData2
import app.di.factories.SliderModel
import app.ui.state.ParameterAction as NowAssistAction
import app.ui.state.ParameterInternalState
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.utils.ActionManager.ActionListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import kotlinx.coroutines.launch
import scripting.ClientScriptRunner
import app.parameter2.ParameterView
import java.util.ArrayList

/**
 * View model for the parameter template screen. Shared dependencies go to TemplateFragmentBase,
 * and action callbacks arrive through ActionManager.ActionListener. ServerPropertiesPreferences is
 * injected twice: one provider is handed to the base class and the other is kept here.
 */
// Holds the state of a parameter screen: its template, pages, input values, progress,
// barcode scans, attachments and presentation state.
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
    /**
     * Two modes kept per key in selectionScopes. ALL covers every item and SELECTED only the chosen
     * ones.
     */
    enum class SelectionMode {
        ALL,
        SELECTED
    }

    private var currentInputId: String? = null
    private var currentPageId: String? = null
    private var fullDocument: FullDocumentNetworkModel? = null
    private var isLoaded = false
    private var customMapSelection: Pair<Input, List<CustomMapTemplateItem>>? = null
    private var referenceListSelection: Pair<Input, ReferenceListSelection>? = null
    // Set only by initialize, which falls back to MODAL when the caller passes null; reading it
    // earlier throws UninitializedPropertyAccessException. getTopIconButton, trackShown,
    // trackInBackStack, getActionButtons, hasScreenInputActions, resumeOrClose and
    // saveUnsavedChangesState all branch on it, and modal screens skip the fragment state registry
    // entirely.
    lateinit var presentationStyle: PresentationStyle
    private var isClosing = false
    private var activeMapController: MapController? = null
    private var isSaving = false
    var documentKeyFactory: DocumentKeyFactory = documentKeyBuilder
    // The redirection given to initialize. Its request context goes to the action manager, the
    // reference list repository and the minimal document key; its raw request context yields
    // currentDocumentKey through getRecordIdFromRedirection; and executeWriteBack stops with a log
    // line when it is null.
    private var redirection: Redirection? = null
    // Tab recorded by setTab; trackShown, trackInBackStack and resumeOrClose copy it into the
    // ParameterScreenState they register under fragmentTag.
    private var currentTab: Tab? = null
    private var completionRedirection: Redirection? = null
    lateinit var templateType: String
    private var parameterData: ParameterData? = null
    private var templateDocument: FullDocumentNetworkModel? = null
    private var isResumed = false
    // Filter values from initialize. searchReferenceList passes them on only for SCREEN inputs
    // whose attributes ask for the parent's data, together with dependentValue and referrerUrl;
    // for every other input all three go as null.
    private var paramValues: List<ParamValue<*>>? = null
    private var documentStatus: String? = null
    private var documentName: String? = null
    private var initialParamValues: List<ParamValue<*>>? = null
    private var redirectToUrl: String? = null
    // Location tracking from initialize, handed to openParamsActivityFromParams by
    // executeWriteBack.
    private var locationTracking: LocationTracking? = null
    private var scanInput: Input? = null
    private var signatureInput: Input? = null
    private var locationInput: Input? = null
    private var visibleInputs: List<Input>? = null
    private var isEditable: Boolean? = null
    // Passed as the table argument to the string-input use case in dispatchAction(ParameterEvent),
    // next to the record id of the redirection.
    private var sourceTable: String? = null
    private var sourceRecordId: String? = null
    private var sourceView: String? = null
    private var requiredInputs: List<Input>? = null
    private var editingInput: Input? = null
    lateinit var clientRuleResults: Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private var isInitialized = false
    private var isOffline = false
    private val parameterDocumentManager: ParameterDocumentManager = parameterDocumentInputValueRepository
    private val offlineModeProvider: javax.inject.Provider<Boolean> = referenceListInputAvailable
    private val pendingWbaRegistry: PendingWbaRegistry = wbaCoordinator
    private val outboxViewModelProvider: javax.inject.Provider<OutboxViewModel> = outboxItemRepository
    private val screenPropertyProvider: InputFormScreenPropertyProvider = inputFormScreenPropertyProvider
    private val fileStore: FileStore = fileVault
    private val formUiBridgeFactory: FormUiBridgeFactory = parameterUiBridgeFactory
    private val inputValueBridgeFactory: InputValueBridgeFactory = parameterInputValueBridgeFactory
    private val handleUiActionUseCase: HandleUiActionUseCase = keyboardEventUseCase
    private val resetUseCase: ResetUseCase = invalidateParameterLanviToStateUseCase
    private val refineMenuItemsBuilder: RefineMenuItemsBuilder = refineButtonClickedUseCase
    private val clearStateUseCase: ClearStateUseCase = bottomSheetCloseClickUseCase
    private val clearFeedbackUseCase: ClearFeedbackUseCase = bottomSheetStopClickUseCase
    private val serverPropertiesProvider: javax.inject.Provider<ServerPropertiesPreferences> = serverPropertiesRepoProvider
    private val listValues: CollectionLiveData<String, ArrayList<String>> = CollectionLiveData { ArrayList() }
    private val listValuesLive: LiveData<List<String>> = MutableLiveData()
    private var searchQuery: String? = null
    private val completionPages: MutableMap<String, Boolean> = LinkedHashMap()
    private val linkedFields: MutableMap<String, String> = LinkedHashMap()
    private val loadedInputs: MutableMap<String, Boolean> = LinkedHashMap()
    private var dateButtonId: String? = null
    private val _screenState: MutableLiveData<ScreenState> = MutableLiveData()
    private val screenState: LiveData<ScreenState> = _screenState
    private val rawValues: MutableMap<String, String> = LinkedHashMap()
    private val _attachedFiles: MediatorLiveData<Map<String, List<AttachedFile>>> = MediatorLiveData()
    private val attachedFiles: LiveData<Map<String, List<AttachedFile>>> = _attachedFiles
    private val _template: MediatorLiveData<ParameterTemplateModel> = MediatorLiveData()
    private val template: LiveData<ParameterTemplateModel> = _template
    private val errorMessages: MediatorLiveData<String> = MediatorLiveData()
    private val errorMessagesLive: LiveData<String> = errorMessages
    private val _isLoading: MediatorLiveData<Boolean> = MediatorLiveData()
    private val _isSaveEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val isSaveEnabled: LiveData<Boolean> = _isSaveEnabled
    private val _alerts: MediatorLiveData<List<AlertModel>> = MediatorLiveData()
    private val _title: MutableLiveData<String> = MutableLiveData()
    private val _closeEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val closeEvent: LiveData<Boolean> = _closeEvent
    private val _keyboardEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val keyboardEvent: LiveData<Boolean> = _keyboardEvent
    private val _focusedInput: MutableLiveData<Input> = MutableLiveData()
    private val focusedInput: LiveData<Input> = _focusedInput
    private val _isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    private val isRefreshing: LiveData<Boolean> = _isRefreshing
    private val _toastMessage: SingleEventLiveData<String> = SingleEventLiveData()
    private val toastMessage: LiveData<String> = _toastMessage
    private val _openUrl: SingleEventLiveData<String> = SingleEventLiveData()
    private val openUrl: LiveData<String> = _openUrl
    private val _snackbarMessage: SingleEventLiveData<String> = SingleEventLiveData()
    private val snackbarMessage: LiveData<String> = _snackbarMessage
    private val refreshEvent: LiveData<Unit> = MutableLiveData()
    private val isPageValid: MediatorLiveData<Boolean> = MediatorLiveData()
    private val _isBusy: MutableLiveData<Boolean> = MutableLiveData()
    private val isBusy: LiveData<Boolean> = _isBusy
    private val _isScanning: MutableLiveData<Boolean> = MutableLiveData()
    private val isScanning: LiveData<Boolean> = _isScanning
    private val _singleScan: MutableLiveData<BarcodeSingleScanViewModel> = MutableLiveData()
    private val singleScan: LiveData<BarcodeSingleScanViewModel> = _singleScan
    private val _multiScan: MutableLiveData<BarcodeMultiScanViewModel> = MutableLiveData()
    private val multiScan: LiveData<BarcodeMultiScanViewModel> = _multiScan
    private val _scrollToInput: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    private val scrollToInput: LiveData<Pair<String, Int>> = _scrollToInput
    private val timeoutErrors: LiveData<SocketTimeoutException> = MutableLiveData()
    private val _actionState: MutableLiveData<Pair<Boolean, ParameterAction>> = MutableLiveData()
    private val actionStateMediator: MediatorLiveData<Pair<Boolean, ParameterAction>> = MediatorLiveData()
    private val actionState: LiveData<Pair<Boolean, ParameterAction>> = actionStateMediator
    private val events: MutableStateFlow<ParameterEvent> = MutableStateFlow(ParameterEvent.Empty)
    private val _state: MutableStateFlow<ParameterState> = MutableStateFlow(ParameterState.Initial)
    private val state: StateFlow<ParameterState> = _state
    private val _sideEffects: MutableSharedFlow<ParameterSideEffect> = MutableSharedFlow()
    private val sideEffects: SharedFlow<ParameterSideEffect> = _sideEffects
    private val _currentPagePosition: MutableLiveData<Int> = MutableLiveData()
    private val currentPagePosition: LiveData<Int> = _currentPagePosition
    private val _currentPage: MutableLiveData<Page> = MutableLiveData()
    private val dismissEvent: MutableLiveData<Void> = MutableLiveData()
    private val documentModified: MutableLiveData<Boolean> = MutableLiveData()
    private val initialValues: MutableMap<String, Any> = LinkedHashMap()
    private val contextPersist: MutableMap<String, Any> = LinkedHashMap()
    private val _visiblePage: MediatorLiveData<Page> = MediatorLiveData()
    private val visiblePage: LiveData<Page> = _visiblePage
    val selectionScopes: MutableMap<String, SelectionMode> = LinkedHashMap()
    // Declared without an initializer and assigned in the init block at the end of the class;
    // Kotlin runs property initializers and init blocks in textual order, so it holds no value
    // until that block runs.
    private val pagedLists: MutableMap<String, LiveData<PagedList<AttachmentListItem>>>
    private val pagedListErrorObservers: MutableMap<String, Observer<Throwable>> = LinkedHashMap()
    private var loadingCount = 0
    private val inputTimestamps: MutableMap<String, Calendar> = LinkedHashMap()
    private var retryCount = 0
    private val inputFocusRequests: PublishSubject<String> = PublishSubject.create()
    private val inputClearRequests: PublishSubject<String> = PublishSubject.create()
    private val refreshSubject: PublishSubject<Any> = PublishSubject.create()
    private val refreshObservable: Observable<Any> = refreshSubject.hide()
    private val scriptFocusRequests: PublishSubject<String> = PublishSubject.create()
    private val scriptClearRequests: PublishSubject<String> = PublishSubject.create()
    private val alertAttachments: MutableMap<String, AlertResponse.AttachmentResponse> = LinkedHashMap()
    private var mapControllers: Map<String, MapController>? = null
    private val uploadProgress: MutableMap<String, MutableStateFlow<Float>> = LinkedHashMap()
    private val _isUploading: MutableLiveData<Boolean> = MutableLiveData()
    private val isUploading: LiveData<Boolean> = _isUploading
    private val connectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val connectivity: Observable<Boolean> = connectivitySubject.hide()
    private val inputPositions: MutableMap<String, Int> = LinkedHashMap()
    private val listValuesObserver: Observer<List<String>> = Observer { }
    private val selectedListObserver: Observer<List<String>> = Observer { }
    private val closeSubject: PublishSubject<Any> = PublishSubject.create()
    private val closeObservable: Observable<Any> = closeSubject.hide()

    lateinit var documentKey: String
    private var pendingInputName: String? = null
    private var pendingInputValue: String? = null
    private var recordId: String? = null

    private val inputIdList = CollectionLiveData<String, ArrayList<String>> { ArrayList() }
    private val inputIds: LiveData<MutableList<String>> = inputIdList as LiveData<MutableList<String>>
    private var currentDocKey: String = ""
    private var uploadContexts: MutableMap<String, UploadAttachmentContext> = LinkedHashMap()
    private val inputFlags: MutableMap<String, Boolean> = LinkedHashMap()
    private var activePageName: String = ""
    private val destinationLiveData = MutableLiveData(ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT)
    private val destination: LiveData<ParameterFragmentType> = destinationLiveData
    private val displayValues: MutableMap<String, String> = LinkedHashMap()
    private val pendingDisplayValues: MutableMap<String, String> = LinkedHashMap()
    private val submitRequests: PublishSubject<Boolean> = PublishSubject.create()

    // Attachments of the document grouped by input name. initialize makes it re-read
    // attachmentLoader.getAttachments for this document key on every document result, and
    // getAttachmentCount counts its keys, so it reports inputs with attachments rather than files:
    // two inputs holding five files give 2.
    private val attachmentsByInput = MediatorLiveData<Map<String, List<AttachedFile>>>()
    val attachments: LiveData<Map<String, List<AttachedFile>>> = attachmentsByInput

    // Screen load state: FullScreenState at first, ScreenLoaded after each template emission,
    // ErrorScreenState when loading the document in initialize fails. getTemplateState exposes it.
    private val clientScriptState = MutableLiveData<ScreenState>(FullScreenState)
    private val clientScriptStateLive: LiveData<ScreenState> = clientScriptState
    private val titleMediator = MediatorLiveData<String>()
    @get:JvmName("getTitleLiveData")
    val title: LiveData<String> = titleMediator
    // Submit readiness used by the footer on the last page. initialize feeds it from
    // documentResult (false on a script error for this document), from currentPage and from
    // refreshTrigger, and updateCanProceed also writes it whenever attachmentLabels emits.
    private val busyMediator = MediatorLiveData<Boolean>()
    private val busy: LiveData<Boolean> = busyMediator
    // Save readiness, exposed as isSubmitEnabledLive and getEnabledLiveData. initialize's sources
    // recompute it on page changes, refreshTrigger emissions and hasErrors changes;
    // isReadyToSubmit and so isSubmitBlocked read its current value.
    private val canSave = MediatorLiveData<Boolean>()
    val isSubmitEnabledLive: LiveData<Boolean> = canSave

    // A getter rather than an initializer, because the alerts field is declared further down and
    // would still be null if read while this property was initialized.
    private val alertsLiveData: LiveData<List<AlertModel>>
        get() = alerts

    // Id of the page the screen should move to, exposed as focusPageId. focusDependentChoicePage,
    // navigateToPageIfSingleInput, navigateToInputPage and navigateIfTypeMatches set it.
    private val helpText = MutableLiveData<String>()
    private val errorVisibilityRelay = SingleEventLiveData<Boolean>()
    private val canSubmitLiveData: LiveData<Boolean> = errorVisibilityRelay

    // Emits true once for each notifyDismissed call; getActionEnabledLiveData exposes it.
    private val dismissSignal = SingleEventLiveData<Boolean>()
    private val actionEnabledLiveData: LiveData<Boolean> = dismissSignal

    private val customMapInputLiveData = MutableLiveData<Input>()
    private val customMapInput: LiveData<Input> = customMapInputLiveData
    // True from requestSubmit until hideProgress; getSubmitRequests exposes it.
    private val isNavigating = MutableLiveData(false)
    private val errorEventRelay = SingleEventLiveData<String>()
    val errorEventsLive: LiveData<String> = errorEventRelay

    private val subtitleRelay = SingleEventLiveData<String>()
    private val hintTextRelay = SingleEventLiveData<String>()
    val hintText: LiveData<String> = hintTextRelay
    // The location permission gate's request stream, returned as is by getNavigationEvents.
    val documentLocations: LiveData<Unit> = parameterDocumentLocationPermissionHelper.permissionRequestsLiveData
    private val formValidity = MediatorLiveData<Boolean>()
    private val isRequiredCheck = MutableLiveData<Boolean>()
    val isRequiredCheckLive: LiveData<Boolean> = isRequiredCheck
    val isReadOnlyLive: LiveData<Boolean>
        get() = isReadOnly
    private val singleScanState = MutableLiveData<BarcodeSingleScanViewModel>()
    private val barcodeScanResult: LiveData<BarcodeSingleScanViewModel> = singleScanState
    // The multi-group scan on screen. showMultiGroupScan and setMultiGroupScanViewModel set it,
    // and closing the multi-scan modal sets it to null so the scan view model is no longer held.
    private val multiGroupScanState = MutableLiveData<BarcodeMultiScanViewModel?>()
    val multiGroupScan: LiveData<BarcodeMultiScanViewModel?> = multiGroupScanState
    private val countEvents = MutableLiveData<Pair<String, Int>>()
    val countEventsLive: LiveData<Pair<String, Int>> = countEvents
    // Latest keyboard state posted by onKeyboardVisibilityChanged; one of the two sources of
    // actionResult.
    private val actionEvent = MutableLiveData<KeyboardState>()
    val dialogStateLive: LiveData<KeyboardState> = actionEvent
    // The document repository's timeout stream, returned as is by getTimeoutError.
    private val timeoutError: LiveData<SocketTimeoutException?> = parameterDocumentRepository.timeoutLiveData
    private val actionRequest = MutableLiveData<Pair<Boolean, ParameterAction>>()
    // Whether the input action bar is shown, and for which action. It is recomputed from the
    // keyboard state and from actionResults (setActionVisibility); the bar counts as shown only
    // while the keyboard is open and the assist state is not a bottom sheet.
    private val actionResult = MediatorLiveData<Pair<Boolean, ParameterAction?>>()
    private val actionLiveData: LiveData<Pair<Boolean, ParameterAction?>> = actionResult

    private val _parameterState: MutableStateFlow<ParameterEvent> = MutableStateFlow(ParameterEvent.Empty)
    // State flow of the assist feature, published as pageUpdates. The string-input, keyboard and
    // feedback use cases write it, and the action bar stays hidden while it holds a
    // BottomSheetState.
    private val errorEvents: MutableStateFlow<ParameterState> = MutableStateFlow(ParameterState.Initial)
    val pageUpdates: StateFlow<ParameterState> = errorEvents
    private val nowAssistInternalState = MutableStateFlow(ParameterInternalState())


    private val attachmentLoader: ParameterDocumentManager = parameterDocumentInputValueRepository

    private val fileSelectionModes = mutableMapOf<String, SelectionMode>()
    // Per dependent reference input id: the paged list it observes and the list and error
    // observers added with observeForever in refreshDependentReferenceList. They are kept so
    // exactly those observers can be removed later, there or in onCleared.
    private val pagedListSources = mutableMapOf<String, LiveData<PagedList<AttachmentListItem>>>()
    private val pagedListObservers = mutableMapOf<String, Observer<PagedList<AttachmentListItem>>>()
    private val errorObservers = mutableMapOf<String, Observer<Throwable>>()

    private val scanEvents: PublishSubject<ScanEvent>

    private val inputSignals: kotlinx.coroutines.flow.MutableStateFlow<ParameterEvent> = MutableStateFlow(ParameterEvent.Empty)
    private val detailState: kotlinx.coroutines.flow.MutableStateFlow<ParameterState> = MutableStateFlow(ParameterState.Initial)

    private val attachmentResponses =
        mutableMapOf<String, AlertResponse.AttachmentResponse>()

    // Replaced Attachments
    private var replacedAttachmentItem: AttachmentItem? = null
    // Assigned in init. clientScriptKeys is the same subject; it is handed to the form UI bridge
    // of each script run and returned by getMessageEvents.
    private val removedFileNameFlow: PublishSubject<String>
    private val addedFileNameFlow: PublishSubject<String>

    private val cancelledFileKeys: PublishSubject<String> = PublishSubject.create()

    private val reloadSignal: PublishSubject<Any> = PublishSubject.create()
    private val reloadObservable: Observable<Any> = reloadSignal.hide()

    private var pageIndex = 0

    private var attachItemName: String? = null

    private var inputList: List<Input>? = null
    private var selectedInputId: String? = null
    private var inputs: List<Input>? = null

    private val clientScriptKeys: PublishSubject<String>
    // Starts as true; triggerReset sets it to true again and isReadOnlyLive exposes it.
    private val isReadOnly = MutableLiveData<Boolean>(true)
    private val actionResults = MutableLiveData<Pair<Boolean, ParameterAction?>>()
    // Whether errors are shown: showErrors sets true, showLoading and onActivityResult set false.
    // canSave recomputes on every change, and the busy and save checks require it to be false.
    private val hasErrors: MutableLiveData<Boolean> = MutableLiveData(false)

    // Stands as the success callback of subscriptions where only the error path does work.
    private fun doNothing() {
        // No implementation needed
    }

    private var clientScriptRunner: ScriptRunner? = null

    // Chooses the uri an upload reads from. When the original file is gone but the FileStore still
    // holds fileKey, the stored copy's file uri is returned; in every other case, including when
    // neither exists, the original uri comes back unchanged.
    private fun resolveFileUri(
        isFileExists: Boolean, fileKey: String, fileUri: Uri
    ): Uri {
        return if (isFileExists.not() && fileStorage.exists(fileKey)) {
            Uri.fromFile(fileStorage.getFile(fileKey))
        } else {
            fileUri
        }
    }

    // Reports one client script run to the analytics tracker. runVeldaVex calls it with isFailed
    // false on completion and with true and the error's message on failure. getDocumentKey needs
    // initialize to have run.
    private fun trackUiRuleAction(uiRuleActionId: String, isFailed: Boolean, errorMessage: String? = null) {
        // The client script's result event: this screen's document id, the rule action's id and,
        // on failure, the error message.
        analyticsTracker.get().trackActionResult(getDocumentKey().documentId, null, uiRuleActionId, isFailed, errorMessage, emptyMap())
    }

    // Returns the only visible input of a single-section page when it has the given type
    private fun getSingleVisibleInput(page: Page, type: InputType): Input? {
        // A page qualifies only with exactly one non-null section holding exactly one non-hidden
        // input of the asked type. For example, a section with a hidden string input and a visible
        // CUSTOM_MAP input yields that map input for CUSTOM_MAP, while two sections or two visible
        // inputs yield null.
        val sections = page.sections ?: return null
        val sectionList = sections.filterNotNull()
        if (sectionList.size != 1) {
            return null
        }
        val visibleInputs = sectionList[0].inputs?.filterNotNull()?.filter { !it.hidden } ?: return null
        if (visibleInputs.size != 1) {
            return null
        }
        if (visibleInputs[0].type != type) {
            return null
        }
        return visibleInputs[0]
    }

    // Finds the batch cache key whose item's path contains the given uri's path. When several
    // entries match, the last one iterated wins; with no uri, no cache or a uri without a path it
    // returns null.
    private fun findAttachmentKey(uri: Uri?): String? {
        uri ?: return null
        return getAttachmentCache()?.let { map ->
            var key: String? = null
            for ((k, v) in map.entries) {
                Timber.d("#getAttachmentKey#key = $k and attachmentItem = $v")
                // Containment, not equality: a failed file at /a/b.jpg matches a cached item at
                // /cache/a/b.jpg. A null path on the searched uri makes every entry be skipped.
                if (v.uri.path?.contains(uri?.path ?: continue) == true) {
                    key = k
                }
            }
            key
        }
    }

    /** The form's inputs are complete (the document's mandatory inputs have values). */
    private fun hasValidInputs(): Boolean = isDocumentComplete()

    /** The template lets the user go on with mandatory inputs still empty. */
    private fun canProceedUnfilled(): Boolean = templateModel.value?.proceedWithUnfilledMandatoryInputs == true

    /**
     * Breadcrumbs of an attached file in the upload manager: the page label ("Page n", left out on a
     * one-page form), the page's title and the name of the input the file belongs to.
     */
    private fun buildAttachmentBreadcrumbs(pageLabel: String?, isSinglePage: Boolean, page: Page?, inputName: String?): List<String> =
        listOfNotNull(pageLabel.takeUnless { isSinglePage }, page?.title, inputName)

    /** Time stamp kept with a captured file (milliseconds). */
    private fun currentTimestamp(): String = calendarProvider.get().timeInMillis.toString()

    // Asks ParameterDocumentManager.hasAllMandatoryInputs with the repository's current document
    // result, which is null before the first load, and with the input list of the latest template,
    // or an empty list when no template has arrived yet.
    private fun isDocumentComplete(): Boolean {
        val document = documentRepository.getDocumentResultLiveData(getDocumentKey()).value
        return ParameterDocumentManager.hasAllMandatoryInputs(document, inputs ?: emptyList())
    }

    private fun refreshAfterImageCapture(viewModel: ParameterViewModel) {
        viewModel.clearLoading()
    }

    // Ends the loading state when a camera result carries no uri or path, so the progress
    // indicator does not stay on.
    private fun handleNullUri(viewModel: ParameterViewModel) {
        Timber.e("URI is null")
        viewModel.clearLoading()
    }

    // Rewrites the file in place at NEAR_LOSSLESS level. Callers compress before importing the
    // file into the FileStore, so the stored copy is the compressed one.
    private fun compressImage(file: File) {
        ImageUtils.compressToFile(
            file, ImageUtils.CompressionLevel.NEAR_LOSSLESS
        )
    }

    // Keeps the watcher's list free of duplicates. The list holds the names of inputs marked with
    // errors; hasErrorsOnPage matches it against a page's visible inputs and watchAttachmentKey
    // removes names again.
    private fun addAffectedInput(name: String, affectedInputs: ArrayList<String>) {
        if (!affectedInputs.contains(name)) {
            affectedInputs.add(name)
        }
    }

    @SuppressLint("PlaintextFileIssue", "CheckResult")
    private fun handleFailureCenterResult(data: Intent?) {
        // Result of the attachment failure center (request code 108). With no intent it only ends
        // loading.
        if (data == null) {
            clearLoading()
            return
        }
        // Each element is the list of storage keys for one file. Its first key gives the MIME
        // type, and the size of 0 makes uploadFile measure the file itself.
        val attachmentBeans = AttachmentFailureCenterActivity.getSelectedFileKeys(data)
        if (!attachmentBeans.isNullOrEmpty()) {
            val uploads = attachmentBeans.map { fileNames ->
                createFileUploadFromKeys(
                    fileKey = fileNames,
                    fileSize = 0L,
                    contentType = FileUtils.getMimeType(
                        fileNames.firstOrNull() ?: "", true
                    ) ?: "",
                    uploadSource = UploadSource.FAILURE_CENTER
                )
            }
            // Completable.merge runs the uploads at the same time and ends with the first error,
            // disposing the rest. The error is only logged, loading ends in doFinally either way,
            // and the subscription joins the composite disposable so it goes with the view model.
            Completable.merge(uploads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { clearLoading() }
                .doOnSubscribe { getCompositeDisposable().add(it) }
                .subscribeBy(onError = { error -> Timber.e(error) })
            return
        }
        // Reached when the result holds no selected keys.
        clearLoading()
    }

    // Single-file form of createFileUploadFromKeys: the name is the only storage key.
    private fun createFileUpload(
        fileName: String,
        fileSize: Long,
        contentType: String,
        uploadSource: UploadSource
    ): Completable {
        return createFileUploadFromKeys(listOf(fileName), fileSize, contentType, uploadSource)
    }

    private fun createFileUploadFromKeys(
        fileKey: List<String>,
        fileSize: Long,
        contentType: String,
        uploadSource: UploadSource
    ): Completable {
        // fromCallable defers uploadFile until subscription, so it runs on the scheduler the
        // caller's subscribeOn picks (io for every caller here), and an exception it throws
        // becomes the Completable's error.
        return Completable.fromCallable {
            uploadFile(
                this@ParameterViewModel,
                fileKey,
                fileSize,
                uploadSource,
                contentType
            )
        }
    }

    // Registers a stored file as an attachment of the current input. It measures the file when no
    // size is given, handles a camera video that replaces a failed upload, records an
    // AttachmentItem with breadcrumbs and a timestamp in the batch cache under the first key, and
    // last adds an AttachedFile to the document through attachFile.
    private fun uploadFile(
        viewModel: ParameterViewModel,
        fileKey: List<String>,
        fileSize: Long,
        uploadSource: UploadSource,
        contentType: String
    ) {
        // The keys name the file inside the FileStore; going through Uri.fromFile and toFile
        // yields a plain File for that path.
        val file = Uri.fromFile(viewModel.fileStorage.getFile(*fileKey.toTypedArray())).toFile()
        // A size of 0 means unknown: a failure-center retry passes 0, and a file of 48 213 bytes
        // is then recorded with that real length.
        val size = if (fileSize == 0L) file.length() else fileSize
        if (uploadSource == UploadSource.CAMERA && contentType == "image/jpeg") {
            // A photo is attached once, below, as every other file.
            Timber.d("#addToAttachedFiles#IMAGE_JPEG_CONTENT_TYPE")
        } else if (uploadSource == UploadSource.CAMERA && contentType == "video/mp4") {
            // A camera video can replace a pending item only while a failed upload is being
            // retried, that is while an upload id is current.
            Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE")
            if (viewModel.uploadState.getCurrentUploadId() != null) {
                // Breadcrumbs such as [page label, page title, input name]. The label exists only
                // for an untitled page in a form of several pages (getPageNumber), and a one-page
                // form drops it.
                val pageNumberInfo = buildAttachmentBreadcrumbs(
                    viewModel.getPageNumber()?.let { page ->
                        viewModel.getApplication<Application>().applicationContext.getString(
                            R.string.common_page_title,
                            page
                        )
                    },
                    viewModel.template.value?.pages?.size == 1,
                    viewModel.currentPage.value,
                    viewModel.attachItemName
                )
                val attachmentItem = AttachmentItem(
                    Uri.fromFile(file),
                    file.name,
                    uploadSource,
                    pageNumberInfo,
                    viewModel.currentTimestamp()
                )

                // The iterator allows removing the matched entry while looping; removing through
                // the map itself inside the loop would throw ConcurrentModificationException.
                val iterator = viewModel.pendingReplacements.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    Timber.d("#addToAttachedFiles#pendingReplacedAttachmentItemMap#${entry.key} == ${file.name}")
                    // Matches by plain file name, as checkForReplaceFlow stored it. A match keeps
                    // the new item as replacedAttachmentItem, emits false and then true on the
                    // replace-flow subject, and removes the entry.
                    if (entry.key == file.name) {
                        viewModel.replacedAttachmentItem = attachmentItem
                        Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE#replacedAttachmentItem = ${viewModel.replacedAttachmentItem}")
                        viewModel.emitReplaceFlow(false)
                        viewModel.emitReplaceFlow(true)
                        iterator.remove()
                    }
                }
                Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE#pendingReplacements = ${viewModel.pendingReplacements}")
            }
        }
        // The first key becomes the cache key; buildUploadQueue later looks the cache up by the
        // first key of each attached file, so both must agree.
        val attachedFileName = fileKey.firstOrNull() ?: file.name
        val pageNumberInfo = buildAttachmentBreadcrumbs(
            viewModel.getPageNumber()?.let { page ->
                viewModel.getApplication<Application>().applicationContext.getString(
                    R.string.common_page_title,
                    page
                )
            },
            viewModel.template.value?.pages?.size == 1,
            viewModel.currentPage.value,
            viewModel.attachItemName
        )
        // With no batch cache for the document nothing is cached, but the attachment is still
        // added to the document below.
        viewModel.getAttachmentCache()?.let {
            it[attachedFileName] = AttachmentItem(
                Uri.fromFile(file),
                file.name,
                uploadSource,
                pageNumberInfo,
                viewModel.currentTimestamp()
            )
        }
        Timber.d("#addToAttachedFiles#attachmentsMap[$attachedFileName] = ${viewModel.getAttachmentCache()?.get(attachedFileName)}")
        // attachFile drops the file with a log line when no input is selected (attachItemName is
        // null).
        viewModel.attachFile(file.name, contentType, size, fileKey)
    }

    @SuppressLint("PlaintextFileIssue")
    private fun handleCameraResult(data: Intent?) {
        val imageUri = data?.data ?: run {
            handleNullUri(this)
            return
        }
        val imagePath = imageUri.path ?: run {
            handleNullUri(this)
            return
        }
        val imgFile = File(imagePath)
        val fileName = imgFile.name
        val fileSize = imgFile.length()
        // A file that does not exist only logs and ends loading; nothing is attached.
        if (imgFile.exists()) {
            val compression = Completable.fromAction { compressImage(imgFile) }
                .andThen(fileStorage.importFile(imgFile))
            compression.andThen(createFileUpload(fileName, fileSize, "image/jpeg", UploadSource.CAMERA))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { refreshAfterImageCapture(this) }
                .subscribe({ doNothing() }, { error -> Timber.e(error) })
        } else {
            Timber.e("file does not exist")
            clearLoading()
        }
    }

    // The model argument only triggers the refresh; the map is always re-read from the attachment
    // loader for this document key.
    private fun updateAttachmentsByInput(viewModel: ParameterViewModel, model: FullDocumentNetworkModel?) {
        viewModel.attachmentsByInput.setValue(viewModel.attachmentLoader.getAttachments(viewModel.getDocumentKey()))
    }

    // && binds tighter than ||, so a complete document (hasValidInputs) enables saving on its own.
    // Otherwise the page must be complete, every page from here on complete, its number inputs
    // valid (recorded in requiredFlags), no string input loading, no errors shown and no input of
    // the page marked with an error. An incomplete document with one invalid number input on the
    // page gives false.
    private fun updateUploadEnabledForPage(viewModel: ParameterViewModel, page: Page?) {
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(page) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                page, true
            )
                    && viewModel.areAllStringsNotLoading(page) && viewModel.hasErrors.value == false && !viewModel.hasErrorsOnPage(
                page
            )
        )
    }

    // Same rule as updateUploadEnabledForPage for a refreshTrigger emission. It is evaluated on
    // the current page and does not record per-input validity; the Void argument is only the
    // trigger.
    private fun updateUploadEnabledForInputs(viewModel: ParameterViewModel, inputRefreshEvents: Void?) {
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(viewModel.currentPage.value) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                viewModel.currentPage.value
            ) && viewModel.areAllStringsNotLoading(viewModel.currentPage.value) && viewModel.hasErrors.value == false && !viewModel.hasErrorsOnPage(
                viewModel.currentPage.value
            )
        )
    }

    // Recomputes busyMediator when the shown page changes. It reads document completeness, the
    // page's number validation (recorded in requiredFlags), string inputs still loading, the
    // shown-errors flag and inputs marked with errors.
    private fun updateSubmitEnabledForPage(viewModel: ParameterViewModel, page: Page?) {
        viewModel.busyMediator.setValue(
            viewModel.hasValidInputs() && viewModel.isDocumentComplete() || !viewModel.hasValidInputs() && viewModel.validatePage(
                page,
                true
            )
                    && viewModel.isDocumentComplete()
                    && viewModel.areAllStringsNotLoading(page)
                    && viewModel.hasErrors.value == false
                    && !viewModel.hasErrorsOnPage(page)
        )
    }

    // Recomputes busyMediator on each refreshTrigger emission, which clearRefresh causes, using
    // the checks below for the current page.
    private fun updateSubmitEnabledForInputs(viewModel: ParameterViewModel, inputRefreshEvents: Void?) {
        // Without valid inputs, at least one visible input and a ready, error-free current page are required
        viewModel.busyMediator.setValue(
            viewModel.hasValidInputs() && viewModel.isDocumentComplete()
                    || !viewModel.hasValidInputs() && viewModel.isDocumentComplete()
                    && viewModel.inputs?.filter { !it.hidden }?.isNotEmpty() == true
                    && !viewModel.canProceedUnfilled()
                    && viewModel.attachmentLoader.allVeldaVexPassed()
                    && viewModel.areAllStringsNotLoading(viewModel.currentPage.value)
                    && viewModel.hasErrors.value == false
                    && !viewModel.hasErrorsOnPage(viewModel.currentPage.value)
                    && viewModel.validatePage(viewModel.currentPage.value)
        )
    }

    // Runs when hasErrors changes and receives that value as its argument. After showErrors sets
    // true, saving stays enabled only if the document is already complete; after false, the page
    // rules decide as in updateUploadEnabledForPage.
    private fun updateUploadEnabledOnRefresh(viewModel: ParameterViewModel, scriptRunning: Boolean) {
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(viewModel.currentPage.value) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                viewModel.currentPage.value
            ) && viewModel.areAllStringsNotLoading(viewModel.currentPage.value) && !scriptRunning
                    && !viewModel.hasErrorsOnPage(viewModel.currentPage.value)
        )
    }

    // documentResult carries a document key with a script error. Only an error for this document
    // disables submitting; every other emission leaves the value as it was.
    private fun clearSubmitEnabled(viewModel: ParameterViewModel, progressState: Pair<DocumentKey?, UIRulesScriptExecutionException?>?) {
        if (progressState != null && progressState.first == viewModel.getDocumentKey() && progressState.second != null) {
            viewModel.busyMediator.setValue(false)
        }
    }

    // Error path of the document load started in initialize; postValue allows it to run off the
    // main thread.
    private fun handleUploadError(viewModel: ParameterViewModel, error: Throwable) {
        Timber.e(error)
        viewModel.clientScriptState.postValue(ErrorScreenState(error))
    }

    // The bar counts as shown only when the keyboard is open, the last setActionVisibility asked
    // to show and the assist state is not a bottom sheet. For example, keyboard open,
    // actionResults (true, a) and a bottom sheet active give (false, a).
    private fun updateActionResult(viewModel: ParameterViewModel, keyboardState: KeyboardState?) {
        val isShown = keyboardState != null && keyboardState.isKeyboardShowing()
                && viewModel.actionResults.value?.first == true && viewModel.errorEvents.value !is ParameterState.BottomSheetState
        viewModel.actionResult.setValue(Pair(isShown, viewModel.actionResults.value?.second))
    }

    // Counterpart for a new actionResults pair, reading the latest keyboard state instead; the
    // action itself passes through unchanged.
    private fun updateActionResultFromState(viewModel: ParameterViewModel, state: Pair<Boolean, ParameterAction?>) {
        val isShown = state.first && viewModel.actionEvent.value?.isKeyboardShowing() == true && viewModel.errorEvents.value !is ParameterState.BottomSheetState
        viewModel.actionResult.setValue(Pair(isShown, state.second))
    }

    // canSaveLiveData turns true when documentResult carries a script error for this document and
    // false on any other emission.
    private fun updateScriptRunning(viewModel: ParameterViewModel, progressState: Pair<DocumentKey?, UIRulesScriptExecutionException?>?) {
        val isRunning = progressState?.first != null && progressState.first == viewModel.getDocumentKey() && progressState.second != null
        viewModel.canSaveLiveData.setValue(isRunning)
    }

    // The reference list repository's script error stream: any error sets canSaveLiveData to true,
    // null sets it to false.
    private fun updateScriptErrorState(viewModel: ParameterViewModel, error: UIRulesScriptExecutionException?) {
        viewModel.canSaveLiveData.setValue(error != null)
    }

    // Path of the photo or video the camera writes to. setCapturedFilePath stores it before the
    // camera starts, and requests 102 and 103 read it when they return.
    private var capturedFilePath: String? = null
    // Copy of the first loaded document, kept only when its template resets after submit.
    // openParameterTemplate posts a deepCopy of it back to the repository to reset the form.
    private var document: FullDocumentNetworkModel? = null
    private var isEditing: Boolean = false
    // Checked by processPickedFile: while a ParameterSession is current and this is null, picked
    // files are neither copied nor uploaded.
    private var uploadTarget: UploadAttachmentContext? = null
    lateinit var documentSysId: String
    private var activeInput: Input? = null
    private var dataLoaded = false

    private val fileStorage: FileStore = fileVault
    private val videoThumbnailStore: VideoThumbnailStore? = videoThumbnailCache
    private var currentDocumentId: String? = null

    private val parameterTemplateModel: LiveData<ParameterTemplateModel> = MutableLiveData()
    private val textEvents: PublishSubject<String> = PublishSubject.create()
    private val showProgress: LiveData<Boolean> = MutableLiveData()

    // Registered forever in init and removed in onCleared. Each template becomes the base's
    // template model. The unsaved-changes entry is refreshed only once documentSysId holds a
    // value, and the isInitialized check avoids the exception that reading an unset lateinit
    // property throws.
    private val templateObserver = Observer<ParameterTemplateModel> {
        setTemplateModel(it)
        if (::documentSysId.isInitialized) {
            saveUnsavedChangesState()
        }
    }

    private val clientScriptEventsFlow: Observable<Any>

    @SuppressLint("PlaintextFileIssue")
    private fun uploadCapturedPhoto() {
        capturedFilePath?.let { path ->
            val file = File(path)
            val fileName = file.name
            val fileSize = file.length()

            Completable.fromAction { ImageUtils.compressToFile(file, ImageUtils.CompressionLevel.NEAR_LOSSLESS) }
                .andThen(fileStorage.importFile(file))
                .andThen(createFileUpload(fileName, fileSize, "image/jpeg", UploadSource.CAMERA))
                .doFinally {
                    clearLoading()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    Timber.e(it)
                })
        } ?: run {
            clearLoading()
        }
    }

    // Record id taken from the redirection's raw request context; an empty string when either is
    // missing.
    private fun getRecordIdFromRedirection(): String {
        return redirection?.rawRequestContext?.getRecordIdFromContext().orEmpty()
    }

    private fun isParameterTemplateFragment(): Boolean {
        return fragmentType.value == ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    // True when the repository can resume this document; publishInputsValid sends it to
    // subscribers of finishModal.
    private fun hasLocalDocument(): Boolean {
        return documentRepository.isResumable(getDocumentKey())
    }

    @SuppressLint("PlaintextFileIssue")
    private fun uploadCapturedVideo() {
        capturedFilePath?.let { path ->
            val file = File(path)
            val fileName = file.name
            val fileSize = file.length()
            val fileUri = Uri.fromFile(file)

            // checkForReplaceFlow runs first, so a video replacing a failed upload is already in
            // pendingReplacements when uploadFile looks for it by file name. The thumbnail is
            // created before the file is imported and uploaded.
            Completable.fromAction { checkForReplaceFlow(fileUri, UploadSource.CAMERA, fileName, "video/mp4") }
                .andThen(Completable.fromAction { videoThumbnailStore?.createThumbnailFromFile(file) })
                .andThen(fileStorage.importFile(file))
                .andThen(createFileUpload(fileName, fileSize, "video/mp4", UploadSource.CAMERA))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    clearLoading()
                }
                .subscribe({}, {
                    Timber.e(it)
                })
        } ?: run {
            clearLoading()
        }
    }

    // Keeps the first loaded document whose template resets after submit, as returned by deepCopy.
    // The null check means later loads never replace it.
    private fun cacheOriginalDocument(model: FullDocumentNetworkModel) {
        if (document == null) {
            val currentModel = model.content?.template as? ParameterTemplateModel
            if (currentModel != null && currentModel.resetAfterSubmit) {
                document = model.deepCopy()
            }
        }
    }

    // The request context is JSON: {"RecordId":"r1","TableName":"t1"} gives r1. A missing context
    // throws IllegalStateException, text that is not JSON fails in the parser, and a missing key
    // gives null.
    private fun getRecordIdFromDocumentKey(): String? {
        val requestContext = getDocumentKey()?.requestContext
            ?: throw IllegalStateException("request context is null which is assumed to be necessary.")
        return Json.parseToJsonElement(requestContext).jsonObject["RecordId"]?.jsonPrimitive?.content
    }

    private fun getRootView(viewId: String): SGVModel? {
        return getItemView(viewId)?.rootView
    }

    // Counts the inputs of the list that have no value, with one rule per type; an input without a
    // name always counts. For example, a string input holding "x", one holding "  " and a checkbox
    // with no value give 2.
    private fun countEmptyInputs(inputsToCreateCountFor: List<Input>): Int {
        val values = getInputValues()

        // Names of the inputs whose value is neither null nor a blank string
        val nonEmptyInputNames =
            values?.entries?.map { entry ->
                val value = entry.value
                // Blank strings and nulls are dropped, so only names with real values remain;
                // values of other types, empty lists included, keep their name.
                if (value is String && value.isBlank() || value == null) null else entry.key
            }?.filterNotNull().orEmpty()

        return inputsToCreateCountFor.count { input ->
            val name = input.name ?: return@count true
            when (input.type) {
                // Multi-select inputs are filled by a non-empty selection list or a non-blank
                // string; single ones need a non-empty ReferenceListSelection.
                InputType.SELECTION, InputType.REFERENCE_LIST -> {
                    val selected = getInputValues()?.get(name)
                    val isMultiSelect = input.attributes?.multiSelect == true
                    if (isMultiSelect) {
                        val hasList = selected?.asReferenceListSelectionList()?.isNotEmpty() == true
                        val hasString = (selected as? String)?.isNullOrBlank()?.not() == true
                        (hasList || hasString).not()
                    } else {
                        val selection = selected as? ReferenceListSelection
                        selection == null || selection.isNullOrEmpty()
                    }
                }

                InputType.MULTI_SELECT -> {
                    val selected = getInputValues()?.get(name)
                    val isMultiSelect = input.attributes?.multiSelect == true
                    if (isMultiSelect) {
                        val hasList = (selected as? List<*>)?.isNotEmpty() == true
                        val hasString = (selected as? String)?.isNullOrBlank()?.not() == true
                        (hasList || hasString).not()
                    } else {
                        (selected as? String)?.isNullOrBlank()?.not() != true
                    }
                }

                // Counts as empty only when a custom map selection exists with no items; with no
                // selection at all the input counts as filled.
                InputType.CUSTOM_MAP -> customMapItems?.second?.isEmpty() == true

                // A checkbox is empty only when no value is held, so false is a value.
                InputType.CHECKBOX -> getInputValues()?.get(name) == null

                InputType.ATTACHMENT -> {
                    val currentData = parameterTemplateModel.value?.parameterData
                    // Empty when neither the model's attachments for the name nor the input's own
                    // attachments hold anything.
                    currentData?.attachments?.get(name).isNullOrEmpty() && input.attachments.isNullOrEmpty()
                }

                else -> nonEmptyInputNames.none { it.equals(name, ignoreCase = true) }
            }
        }
    }

    // True when any additional input data has an update timestamp, or any of its parameter actions
    // has a timestamped comment or attachment; no template or no data gives false. trackShown,
    // trackInBackStack, resumeOrClose and saveUnsavedChangesState record it as the dirty flag.
    private fun hasUnsavedChanges(): Boolean {
        val hasData = (getTemplateModel() as? ParameterTemplateModel)?.parameterData?.additionalInputData?.values?.any { data ->
            data.lastUpdatedTimestamp != null ||
                data.parameterActionsData?.values?.any { action ->
                    action.comment?.lastUpdatedTimestamp != null || action.attachments?.lastUpdatedTimestamp != null
                } == true
        }
        return hasData ?: false
    }

    // Online, the returned data lacks the additional input data; offline the data is returned as
    // given.
    private fun prepareParameterData(parameterData: ParameterData): ParameterData {
        return if (!offlineModeManager.isOffline()) {
            parameterData.copy(additionalInputData = null)
        } else {
            parameterData
        }
    }

    // Detaches mediator sources that initialize added; onCleared calls it only after initialize
    // has run.
    private fun removeDocumentSources() {
        templateLiveData.removeSource(documentRepository.getDocumentResultLiveData(getDocumentKey()).map { it?.content?.template as? ParameterTemplateModel })
        attachmentsByInput.removeSource(documentRepository.getDocumentResultLiveData(getDocumentKey()))
        busyMediator.removeSource(documentRepository.documentResult)
        canSaveLiveData.removeSource(documentRepository.documentResult)
    }

    // Turns one picked uri into a copy-then-upload Completable. The display name from the content
    // resolver, or the uri's last path segment, prefixed with epoch seconds gives the storage key:
    // report.pdf at 1 000 500 ms becomes 1000_report.pdf. A uri with no name at all yields a
    // completed Completable.
    private fun processPickedFile(uri: Uri, isFromGallery: Boolean): Completable {
        val fileInfo = ContentUriUtils.queryFileInfo(getApplication<Application>().applicationContext, uri)
        val displayName = fileInfo?.displayName ?: uri.lastPathSegment

        displayName ?: return Completable.complete()

        val fileName = "${System.currentTimeMillis() / 1000}_$displayName"
        val fileSize = fileInfo?.size ?: 0L
        // MIME type order: the resolver's, then the one of the file extension, then image/jpeg for
        // gallery picks. A file explorer pick with none of these ends up uploaded with an empty
        // content type.
        val mimeType = fileInfo?.mimeType
            ?: FileUtils.getMimeType(fileName, true)
            ?: if (isFromGallery) "image/jpeg" else null

        val source = if (isFromGallery) UploadSource.GALLERY else UploadSource.FILE_EXPLORER

        // Runs at once rather than on subscription, so a pick that replaces a failed upload is
        // prepared before copying starts.
        checkForReplaceFlow(fileUri = uri,
            uploadSource = source,
            fileName = fileName,
            contentType = mimeType)

        // With an active session and no upload target the pick stops here, after the replace flow
        // has already been prepared.
        if (ParameterSession.current() != null && uploadTarget == null) {
            // No upload is started while a session is active without an upload target
            return Completable.complete()
        }

        return copyFileToStorage(uri, fileName)
            .andThen(
                createFileUpload(
                    fileName,
                    fileSize,
                    mimeType.orEmpty(),
                    source
                )
            )
    }

    // Gallery (104) and file explorer (105) results: clipData holds a multiple selection,
    // otherwise data.data holds a single one.
    private fun handlePickedFiles(data: Intent?, isFromGallery: Boolean) {
        data ?: run {
            clearLoading()
            return
        }

        // Create a list of Completable operations
        val completables = ArrayList<Completable>()

        // Handle both single and multiple selection cases
        data.clipData?.let { clipData ->
            // Multiple items selected
            for (i in 0 until clipData.itemCount) {
                // Items without a uri are skipped.
                clipData.getItemAt(i).uri?.let { uri ->
                    completables.add(processPickedFile(
                        uri,
                        isFromGallery
                    ))
                }
            }
        } ?: run {
            // Single item selected
            data.data?.let { uri ->
                completables.add(processPickedFile(
                    uri,
                    isFromGallery
                ))
            }
        }

        // Process all URIs if we have any
        if (completables.isNotEmpty()) {
            // concat processes the files one after another; the first error stops the rest and is
            // only logged, and loading ends in doFinally.
            Completable.concat(completables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    clearLoading()
                }
                .subscribe({}, {
                    Timber.e(it)
                })
        } else {
            // No files selected, clear loading
            clearLoading()
        }
    }

    private var isRestored: Boolean = false
    private var pendingDocumentId: String? = null
    private var pendingActionId: String? = null
    private var selectedInput: Input? = null
    private var pendingInput: Input? = null
    private var batchInputs: List<Input>? = null
    private var isBatchReplacing: Boolean? = null
    private var batchSourceId: String? = null
    private var batchTitle: String? = null
    private var savingInput: Input? = null
    private val analyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker> = appseeAnalyticsTrackerProvider
    private val clientScriptEngine: ClientScriptManager? = clientsScriptsRepository
    private val clientScriptContextFactory: InputValueBridgeFactory = parameterInputValueBridgeFactory
    private val clientScriptEngine2: FormUiBridgeFactory = parameterUiBridgeFactory
    private val clientScriptEvents: ScriptLogBridgeFactory = scriptLogBridgeFactory
    private val clientScriptParamFactory: ScopeBridgeFactory = scopeBridgeFactory
    private val analyticsTracker2: OperationCounter? = analyticsScriptEventsTracker
    private val attachmentDeleter: HandleUiActionUseCase = keyboardEventUseCase
    private val cameraController: FeedbackUseCase = feedbackUseCase
    private val selectedValues: LiveData<List<String>> = MutableLiveData()
    private val saveEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val canEdit: LiveData<Boolean> = MutableLiveData()
    private val batchResult: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    private val isProcessing: MutableLiveData<Boolean> = MutableLiveData()
    private val pendingValues: MutableMap<String, Any> = LinkedHashMap()
    private var pendingRequestCount: Int = 0
    private val listObserver: Observer<List<String>> = Observer { }
    private val eventSubject: PublishSubject<Any> = PublishSubject.create()
    private val parameterEventSubject: PublishSubject<ParameterEvent> = PublishSubject.create()
    private val controlStates: MutableMap<String, Map<ControlType2, Boolean>> = LinkedHashMap()

    /** Reloads or resets the reference input that depends on [referenceListWithChangingValue]. */
    private fun refreshDependentReferenceList(referenceListWithChangingValue: Input?) {
        // Removes the paged-list and error observers for the input and forgets them, so repeated
        // changes never stack observers.
        fun disposeReferenceObservers(input: Input) {
            pagedListObservers[input.id]?.let { observer ->
                pagedListSources[input.id]?.removeObserver(observer)
            }
            pagedListSources.remove(input.id)
            errorObservers[input.id]?.let { observer ->
                scriptFailures.removeObserver(observer)
            }
            errorObservers.remove(input.id)
        }

        if (referenceListWithChangingValue != null) {
            // On API versions that link inputs by field names, the dependent keeps its value if
            // the list filtered by that value still offers it; inputs linked by id are cleared at
            // once instead.
            if (connectivityProvider.get().usesFieldNames()) {
                inputs?.let { inputList ->
                    val dependentInput = inputList.firstOrNull {
                        !it.hidden &&
                            (it.type == InputType.REFERENCE || it.type == InputType.SCREEN) &&
                            it.attributes?.dependentFieldName != null &&
                            it.attributes?.dependentFieldName ==
                            referenceListWithChangingValue.attributes?.sourceFieldName
                    } ?: return

                    // Only a ReferenceListSelection value counts; any other value reads as null.
                    val value = (getInputValue(dependentInput) as? ReferenceListSelection)?.value

                    // A blank dependent value needs no check.
                    if (!value.isNullOrBlank()) {
                        // Starts at null, so the observer ignores list emissions until the
                        // repository reports that loading finished (false).
                        val isLoadingLiveData = MutableLiveData<Boolean>(null)
                        val livedata = searchReferenceList(dependentInput, null, false, value, isLoadingLiveData)

                        // Clears the dependent value when the current one is no longer in its list.
                        val listObserver = Observer<PagedList<AttachmentListItem>> {
                            if (isLoadingLiveData.value == false) {
                                // An empty list means the current value is no longer offered, so
                                // it is cleared; either way the observers are removed once loading
                                // ends.
                                if (it.size == 0) {
                                    attachmentRepository.setInputValue(
                                        getDocumentKey(),
                                        dependentInput,
                                        null,
                                        inputs,
                                        currentPage.value?.id,
                                    )
                                }
                                disposeReferenceObservers(dependentInput)
                            }
                        }
                        // Any emission on the reference list repository's error stream clears the
                        // dependent value and removes the observers.
                        val errorObserver = Observer<Throwable> {
                            attachmentRepository.setInputValue(
                                getDocumentKey(),
                                dependentInput,
                                null,
                                inputs,
                                currentPage.value?.id,
                            )
                            disposeReferenceObservers(dependentInput)
                        }

                        // Old observers for this input go before the new ones are stored; an input
                        // without id is still searched and observed but not recorded.
                        dependentInput.id?.let { id ->
                            disposeReferenceObservers(dependentInput)
                            livedata?.let { pagedListSources[id] = it }
                            pagedListObservers[id] = listObserver
                            errorObservers[id] = errorObserver
                        }

                        // observeForever has no lifecycle owner, so these observers stay until
                        // disposeReferenceObservers or onCleared removes them.
                        livedata?.observeForever(listObserver)
                        scriptFailures.observeForever(errorObserver)
                    }
                }
            } else {
                inputs?.let { inputList ->
                    val dependentInput = inputList.firstOrNull {
                        !it.hidden &&
                            (it.type == InputType.REFERENCE || it.type == InputType.SCREEN) &&
                            it.attributes?.dependentInputId != null &&
                            it.attributes?.dependentInputId == referenceListWithChangingValue.id
                    } ?: return

                    // Linked by input id: the dependent's value is cleared at once without a
                    // search.
                    attachmentRepository.setInputValue(
                        getDocumentKey(),
                        dependentInput,
                        null,
                        inputs,
                        currentPage.value?.id,
                    )
                }
            }
        }
    }

    private fun handlePickedFile(data: Intent) {
        handlePickedFiles(data, false)
    }

    // Resets the form to the copy kept by cacheOriginalDocument: alerts and stored signature files
    // go, a deepCopy of the kept document is posted as the current result, and the template
    // fragment is shown. Without a kept copy only the alerts, signatures and fragment change.
    private fun openParameterTemplate() {
        setAlerts(emptyList())
        clearSignatureCache()
        document?.let { documentRepository.postDocumentResult(getDocumentKey(), it.deepCopy()) }
        modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    private fun handlePickedGalleryFile(data: Intent) {
        handlePickedFiles(data, true)
    }

    /** Loads the inputs a client script asked for; null when there is no screen to ask. */
    private fun requestScreenInputs(
        screenId: String?,
        requestedInputs: Map<String, List<String>>,
        saveResult: (JsonElement) -> Unit,
    ): Completable? {
        // Nothing requested completes at once; requests without a screen id give null.
        if (!requestedInputs.isEmpty()) {
            return screenId
                ?.let { attachmentRepository.fetchDocumentJson(it, requestedInputs) }
                ?.flatMapCompletable { Completable.fromAction { saveResult(it) } }
        }
        return Completable.complete()
    }

    /** Runs the client script of [event], then applies requested inputs, form changes and page data. */
    private fun runVeldaVex(event: ClientsScriptExecutionEvent): Completable {
        val inputBridge = clientScriptContextFactory.createInputValueBridge(
            attachmentRepository,
            getDocumentKey(),
            inputs.orEmpty(),
            gson,
            actionEvents,
            analyticsTracker2,
        )
        val formBridge = clientScriptEngine2.createFormUiBridge(
            gson,
            clientScriptKeys,
            cancelledFileKeys,
            attachmentKeyWatcher,
        )
        val scopeBridge = clientScriptParamFactory.create(event.clientsScriptEntity.scope)

        // Completable.defer builds each later step only when the previous one completes, so each
        // step reads the bridge state the earlier ones left.
        return clientScriptEngine
            ?.executeScript(
                event.clientsScriptEntity.script, event.scriptVariables, inputBridge, formBridge, actionEvents,
                clientScriptEvents.createScriptLogBridge(),
                scopeBridge,
            )
            ?.subscribeOn(Schedulers.io())
            ?.doOnComplete { trackUiRuleAction(event.clientsScriptEntity.id, false) }
            ?.doOnError {
                Timber.e(it, "Error running clients script")

                trackUiRuleAction(event.clientsScriptEntity.id, true, it.message)
            }
            ?.onErrorComplete()
            ?.andThen(
                Completable.defer {
                    requestScreenInputs(getDocumentKey().documentId, inputBridge.getSelectedReferenceValues()) {
                        inputBridge.updateDisplayValues(it)
                    }?.subscribeOn(Schedulers.io())?.onErrorComplete()
                },
            )
            ?.andThen(
                Completable.defer {
                    formBridge.createAffectedInputsCompletable().subscribeOn(AndroidSchedulers.mainThread()).onErrorComplete()
                },
            )
            ?.andThen(
                Completable.defer {
                    inputBridge.saveInputValues(currentPage.value?.id.orEmpty()).subscribeOn(Schedulers.io())
                },
            )
            ?.doOnSubscribe { }
            ?: Completable.complete()
    }

    private fun tracksInputUpdateTimestamps(): Boolean {
        return templateModel.value?.trackInputUpdateTimestamps == true
    }

    // Writes the pendingValues entry of pendingInput to the document and remembers that input as
    // savingInput; without a pending input nothing happens.
    private fun savePendingInput() {
        pendingInput?.let { input ->
            savingInput = input
            attachmentRepository.setInputValue(
                getDocumentKey(),
                input,
                pendingValues[input.name],
                inputs,
                currentPage.value?.id,
            )
        }
    }

    // Runs only when the template does not track update timestamps, and changes the map in place
    // through replaceAll, setting each value to value.copy(null).
    private fun resetAdditionalInputData(parameterData: ParameterData?) {
        if (!tracksInputUpdateTimestamps() && parameterData != null) {
            parameterData.additionalInputData?.replaceAll { _, value -> value.copy(null) }
        }
    }

    // Asks before leaving only when something changed and the template supplies dialog info.
    private fun shouldShowUnsavedChangesDialog(): Boolean {
        return hasUnsavedChanges() &&
            templateModel.value?.unsavedChangesConfirmationDialogInfo != null
    }

    /** Copies the picked file into storage under [fileKey], creating a thumbnail for videos. */
    private fun copyFileToStorage(uri: Uri, fileKey: String): Completable {
        val context = getApplication<Application>().applicationContext
        try {
            // App-internal files are refused with an error message and an error Completable; if
            // the check itself throws, the generic read error is shown instead.
            if (InternalFileChecker.isInternalFile(context, uri)) {
                val message = context.getString(R.string.parameter_screen_err_reading_internal_file)
                showErrorMessage(message)
                return Completable.error(Throwable(context.getString(R.string.parameter_screen_err_reading_internal_file)))
            }
        } catch (e: Exception) {
            Timber.e(e)
            val message = context.getString(R.string.parameter_screen_err_reading_file)
            showErrorMessage(message)
            return Completable.error(Throwable(context.getString(R.string.parameter_screen_err_reading_file)))
        }

        // Copies only on subscription. A resolver that returns no stream makes input!! throw,
        // which becomes the error path that posts the read error.
        return Completable.fromCallable {
            val input = context.contentResolver.openInputStream(uri)
            val output = fileStorage.openOutputStream(fileKey)
            input.use { output.use { org.apache.commons.io.IOUtils.copy(input!!, output) } }
        }.andThen(
            Completable.fromAction {
                if (FileUtils.getMimeType(fileKey, false) == "video/*") {
                    uploadManager2?.createThumbnailFromUri(context, uri)
                }
            },
        ).doOnError {
            errorMessage2.postValue(context.getString(R.string.parameter_screen_err_reading_file))
        }
    }

    // Hands the current page to the repository's submit before a write-back; with no page nothing
    // is submitted.
    private fun saveCurrentPage() {
        currentPage.value?.let {
            documentRepository.processSubmit(getDocumentKey(), it)
        }
    }

    // Copies first, so passing alertAttachments itself does not empty the source during clear.
    private fun setAlertAttachments(attachments: Map<String, AlertResponse.AttachmentResponse>) {
        val copy = attachments.toMap()
        alertAttachments.clear()
        alertAttachments.putAll(copy)
    }

    /** Reports how many values the batch added and resets the batch inputs. */
    private fun clearBatchInputs() {
        isBatchReplacing = null
        batchSourceId = null
        batchInputs?.getOrNull(0)?.let { input ->
            val value = inputValues[input.name]
            if (value is List<*>) {
                batchResult.value = Pair(batchTitle ?: "", value.size)
            }
        }
        batchTitle = null
        batchInputs?.forEach { input ->
            handleInputChange(input)
            input.id?.let { inputValues.remove(it) }
        }
        batchInputs = null
    }


    private var documentId: String? = null
    private var isPendingReload = false
    private lateinit var requestContext: DocumentKey

    /** Key of the form document this screen shows; set by [initialize]. */
    fun setRequestContext(documentKey: DocumentKey) {
        requestContext = documentKey
    }

    // Throws UninitializedPropertyAccessException until initialize sets the request context, so
    // every document-keyed call in this class must come after initialize.
    fun getDocumentKey(): DocumentKey = requestContext
    lateinit var parameterDocumentName: String
    lateinit var parameterDocumentId: String
    private var document2: FullDocumentNetworkModel? = null
    private var currentCustomMapInput: Input? = null
    lateinit var uiRulesErrorEventObservable: Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private var isPendingSubmit = false
    private var pendingFieldName: String? = null

    // Which fragment the container shows. The show* methods switch it to a modal, and
    // handleBackPress switches back to the template fragment.
    private val modalFragment = MutableLiveData<ParameterFragmentType?>(ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT)
    /** Leaving the form: the subject the container fragment closes the screen on ([getRefreshSubject]). */
    private val finishModal: PublishSubject<Boolean>
        get() = barcodeViewAction
    // Same LiveData as templateLiveData, fed by the document source that initialize adds.
    private val templateModel: LiveData<ParameterTemplateModel>
        get() = templateLiveData

    private var alerts2: LiveData<List<AlertModel>> = MutableLiveData()
    private val focusPageId: LiveData<String> = helpText
    private val detailStateFlow: StateFlow<ParameterState> = detailState

    private val inputValues2: MutableMap<String, Any?> = mutableMapOf()
    private val auxInputValues: MutableMap<String, Any?> = inputValues2

    private val pageSelection = MediatorLiveData<Page>()
    private val pageLiveData: LiveData<Page> = pageSelection

    private lateinit var eventObservable: Observable<Any>
    private var parameterEvents: PublishSubject<ParameterEvent> = PublishSubject.create()

    private val numericTimers = mutableMapOf<String, MutableStateFlow<Float>>()

    private val refreshRequested = MutableLiveData<Boolean>()
    private var readyState: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private fun clearPendingActionState() {
        actionManager.clearPendingAction()
    }

    // Decides whether the current page lets the user go on.
    private fun updateCanProceed(changedInputs: List<*>) {
        // Runs for each attachmentLabels emission, whose list is not read. A template that lets
        // users proceed unfilled, with a complete document, gives true; a template that does not
        // needs the document complete, the page complete, no loading string, no shown errors and
        // no marked input.
        busyMediator.value = if (canProceedUnfilled() && hasValidInputs()) {
            true
        } else {
            !canProceedUnfilled() && hasValidInputs() && isPageComplete(currentPage.value) &&
                areAllStringsNotLoading(currentPage.value) && hasErrors.value == false &&
                !hasErrorsOnPage(currentPage.value)
        }
    }

    private fun publishInputsValid() {
        // Publishes whether the repository keeps this document to resume (a changed resumable
        // form) to the finishModal subscribers, which close the screen.
        finishModal.onNext(hasLocalDocument())
    }

    // Intentionally empty callback.
    private fun ignoreCallback() {}

    // True when the latest script error in the repository belongs to this document;
    // executeWriteBack stops on it.
    private fun hasUiRulesError(): Boolean {
        val value = documentRepository.scriptErrors.value
        return value != null && value.first == getDocumentKey() && value.second != null
    }

    // The mandatory inputs among the visible, editable ones.
    private fun getMandatoryInputs(sections: List<Section>?): List<Input>? {
        return getVisibleInputs(sections)?.filter { it.mandatory }
    }

    // Remembers the input as the current custom map input, saves the value and recomputes the
    // progress of the shown page.
    private fun updateInputValue(input: Input, value: Any?) {
        currentCustomMapInput = input
        attachmentRepository.setInputValue(getDocumentKey(), input, value, inputs, currentPage.value?.id)
        val page = currentPage.value ?: return
        onPageSelected(page)
    }

    // A page without inputs counts as complete.
    private fun updatePageProgress(page: Page?) {
        // Progress is filled over visible inputs: 4 visible with 3 filled give 0.75, no visible
        // input gives 1.0 and null sections give 0. It is stored only when getPageProgress already
        // created the flow for the page.
        val inputCount = getVisibleInputs(page?.sections)?.size
        val counted = countUnfilledInputs(page?.sections.orEmpty())
        val progress = when {
            inputCount == 0 -> 1.0f
            inputCount != null -> counted.toFloat() / inputCount
            else -> 0.0f
        }
        page?.id?.let { numericTimers[it] }?.value = progress.coerceIn(0.0f, 1.0f)
    }

    // Moves focus to the page of a choice input that depends on the given choice input,
    // when that dependent input is alone on its page.
    private fun focusDependentChoicePage(input: Input?) {
        // Dependent choices are followed only on API versions that support them and only for
        // CHOICE inputs with an id.
        if (input != null && input.type == InputType.CHOICE && input.id != null &&
            connectivityProvider.get().isDependentChoiceSupported()
        ) {
            val inputs = this.inputs ?: return
            val dependent = inputs.firstOrNull { candidate ->
                !candidate.hidden && candidate.type == InputType.CHOICE &&
                    candidate.attributes?.dependentFieldName != null &&
                    candidate.attributes?.dependentFieldName == input.attributes?.field
            } ?: return
            // Focus moves only when the dependent input is alone on its page.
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
        val serializedContext = getDocumentKey()?.requestContext
            ?: throw IllegalStateException("request context is null which is assumed to be necessary.")
        // Same JSON reading as getRecordIdFromDocumentKey, for the TableName key.
        return Json.parseToJsonElement(serializedContext).jsonObject["TableName"]?.jsonPrimitive?.content
    }

    private fun extractParameterTemplate(model: FullDocumentNetworkModel?): ParameterTemplateModel? {
        return model?.content?.template as? ParameterTemplateModel
    }

    private fun onParameterTemplateLoaded(screenName: String?, model: ParameterTemplateModel?) {
        // Pages get ids before the template is published, so progress flows and page maps have
        // keys for them.
        model?.pages?.filterNotNull()?.let { assignPageIds(it) }
        if (model != null) {
            setInputList(model.allInputs)
            templateLiveData.value = model
        }
        // The loaded state and the analytics calls happen even for a null template.
        clientScriptState.postValue(ScreenLoaded)
        analyticsTracker.get().setScreenName(screenName)
        analyticsTracker.get().trackParameterScreenOpen(
            model?.getTitle(),
            screenName,
            offlineModeManager.isOffline(),
            presentationStyle.appseePresentationStyle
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
        // The top icon exists only for SCREEN style; offline its action is marked unsupported on
        // the model itself.
        val baseModel = if (presentationStyle == PresentationStyle.SCREEN && template != null)
            template.topIcon
        else null

        return baseModel?.let {
            if (offlineModeManager.isOffline()) {
                it.actionModel?.setUnsupportedOffline()
            }
            it
        }
    }

    fun trackShown() {
        // Modal screens are not registered. fragmentTag comes from attachActionManager, which must
        // have run before.
        if (presentationStyle == PresentationStyle.MODAL) return
        val model = getTemplateModel() as? ParameterTemplateModel
        val state = model?.let {
            ParameterScreenState(
                ScreenPresentationState.Shown,
                it.trackInputUpdateTimestamps,
                hasUnsavedChanges(),
                it.unsavedChangesConfirmationDialogInfo,
                this.currentTab,
                it.resume ?: false
            )
        } ?: ParameterScreenState(
            ScreenPresentationState.Shown,
            false,
            hasUnsavedChanges(),
            null,
            this.currentTab,
            false
        )
        navigator.put(fragmentTag, state)
    }

    fun setLastSearchQuery(query: String?) {
        documentId = query
    }

    fun setCurrentSectionId(sectionId: String?) {
        attachItemName = sectionId
    }

    fun setCapturedFilePath(path: String?) {
        capturedFilePath = path
    }

    fun getCurrentPageLive(): LiveData<Page> {
        return currentPage
    }

    fun getPageProgress(id: String): StateFlow<Float> {
        // getOrPut gives every caller the same flow for a page id, starting at 0.
        return numericTimers.getOrPut(id) { MutableStateFlow(0f) }
    }

    fun trackInBackStack() {
        val model = getTemplateModel() as? ParameterTemplateModel
        // Registers InBackStack only for non-modal screens with a parameter template.
        model?.takeIf { presentationStyle != PresentationStyle.MODAL }?.let { template ->
            navigator.put(
                fragmentTag,
                ParameterScreenState(
                    ScreenPresentationState.InBackStack, template.trackInputUpdateTimestamps, hasUnsavedChanges(),
                    template.unsavedChangesConfirmationDialogInfo, currentTab, template.resume ?: false
                )
            )
        }
    }

    override fun attachActionManager(fragment: Fragment, fragmentTag: String) {
        // fragmentTag is set here and is needed before trackShown, saveUnsavedChangesState or
        // resumeOrClose run.
        super.attachActionManager(fragment, fragmentTag)
        this.fragmentTag = fragmentTag
        actionManager.setActionListener(this)
    }

    fun getAlerts(): LiveData<List<AlertModel>> {
        return alerts2
    }

    fun submitPassword(actionManager: ActionManager, password: String?) {
        actionManager.validateCredentials(password)
    }

    private var uploadAttachmentContexts: MutableMap<String, UploadAttachmentContext> = LinkedHashMap()

    fun setUploadAttachmentContexts(attachmentContexts: Map<String, UploadAttachmentContext>) {
        uploadAttachmentContexts = attachmentContexts.toMutableMap()
    }

    fun getPageNumber(): Int? {
        val page = currentPage.value
        val parameterTemplate = templateModel.value
        val pages = parameterTemplate?.pages ?: return null

        // A number only for an untitled page in a form of several pages: pages [A, B, C] with B
        // untitled give 2. A titled page or a one-page form gives null, and a page not in the list
        // gives 0.
        return if (page?.title == null && pages.size > 1) {
            pages.indexOf(page) + 1
        } else null
    }

    fun getDocument(): FullDocumentNetworkModel? = document2

    fun applyParameterAction(parameterActionAttributes: ParameterActionAttributes?) {
        val attrs = parameterActionAttributes ?: return
        val page = currentPage.value
        // Sends the user action for the current page to the repository, then tracks its user
        // action id.
        documentRepository.triggerUserAction(getDocumentKey(), attrs, page?.id)
        trackUserAction(attrs)
    }

    fun setBarcodeResults(value: ConcurrentHashMap<String, AttachmentItem>?) {
        // A null value makes the let yield null, and !! then throws NullPointerException.
        value?.let {
            documentRepository.putBatchCache(getDocumentKey(), it)
        }!!
    }

    fun mapAttachments(attachments: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> {
        return attachmentMapper.getGalleryUploads(attachments)
    }

    fun getInputValue(input: Input): Any? {
        // The document's stored value, not the modal's scratch value that getActiveInputValue
        // reads.
        return attachmentRepository.getInputValue(getDocumentKey(), input)
    }

    fun revalidate() {
        publishInputsValid()
    }

    fun setFocusedInput(input: Input?) {
        currentCustomMapInput = input
    }

    fun getInputs3(): List<Input>? = inputs

    fun getUiEvents(): kotlinx.coroutines.flow.SharedFlow<ParameterSideEffect> = sideEffects

    // Answers with the isParameterizedDataItem flag initialize stored.
    override fun isInitialized(): Boolean = hasPendingChanges

    fun showAttachmentModal() {
        modalFragment.value = ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT
    }

    fun loadLookup(name: String) {
        // The name is added to the watcher's list of affected inputs (once).
        attachmentKeyWatcher.modifyAndPost {
            addAffectedInput(name, this)
        }
    }

    private var isOnline: Boolean? = null
    private var documentTitle: String? = null
    private var activeFieldName: String? = null

    fun getSectionState2(): StateFlow<ParameterState> = detailStateFlow

    fun getAttachmentResponses(): Map<String, AlertResponse.AttachmentResponse> = attachmentResponses

    fun showBarcodeMultiScan(inputs: List<Input>, maxEntries: String?, groupScanToolbarTitle: String?) {
        // maxEntries is kept in documentTitle and the toolbar title in activeFieldName;
        // getDocumentTitle and confirmButtonText read them back.
        this.inputList = inputs
        this.isOnline = true
        this.documentTitle = maxEntries
        this.activeFieldName = groupScanToolbarTitle
        modalFragment.value = ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT
    }

    fun getCurrentSectionId(): String? {
        return attachItemName
    }

    fun getParameterTemplateLiveData(): LiveData<ParameterTemplateModel> {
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

        // A missing or non-numeric max entries gives 0: "5" opens the multi-scan, while "1" or
        // "abc" open the single scan.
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

    fun getSelectedInputId(): String? = selectedInputId

    private var isMultiSelect = false

    /** Whether the open choice / reference list modal edits a multi-select input (set by the show*Modal calls). */
    val isEditingLocked: Boolean
        get() = isMultiSelect
    private var pendingReferenceListInputs: Pair<Input, ReferenceListSelection>? = null
    private var shouldRefreshAfterAction = false
    lateinit var currentFieldName: String
    private var documentParamsValue: List<ParamValue<*>>? = null
    private var lastInput: Input? = null
    private var commentInput: Input? = null
    val cachedValues: MutableMap<String, String> = mutableMapOf()
    private val attachmentsLiveData: LiveData<Map<String, List<AttachedFile>>> = attachmentsByInput
    private val currentModel: LiveData<ParameterTemplateModel>
        get() = templateLiveData
    private val isSearchingLiveData = MutableLiveData<Boolean>()
    private var outboxItemId = 0
    private lateinit var navigationEvents: PublishSubject<Any>
    private var replaceFlowSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun dispatchAction(
        actionModel: ActionModel?,
        title: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: Action?,
        masterItemId: String?,
        prefilledParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
    ) {
        // Subscribers of eventFlow hear of the action before it is dispatched.
        navigationEvents.onNext(Any())
        var data = parameterData
        // A copy of the document's own parameter data replaces the argument whenever a document
        // result exists.
        documentRepository.getDocumentResultLiveData(getDocumentKey()).value?.let { document ->
            getParameterData(document)?.let { data = it.copy() }
        }
        RestClient.getInstance()?.currentSession()?.let {
            actionModel?.let { model -> it.analyticsReporter?.trackParameterScreenAction(model, data?.attachments) }
        }
        resetAdditionalInputData(data)
        // Remembered so the screen can refresh after the action when the action asks for it.
        shouldRefreshAfterAction = actionModel?.shouldRefreshParameterScreenAfterAction() ?: false
        ActionEventHandler.dispatchEvent(this, actionModel, title, previousDocumentId, previousAlpId,
            action, masterItemId, prefilledParams, data?.prepareForWritebackAction(inputs), isFavoriteFormScreen,
            parentRedirectedDocumentId, offlineDataSourceDocumentCacheKey, true)
    }

    fun attachFile(fileName: String, contentType: String?, fileSize: Long, fileKey: List<String>) {
        // The AttachedFile is built first; without an input name it is logged and not added.
        val attachedFile = AttachedFile(fileKey, contentType, fileSize, fileName)
        val itemName = attachItemName
        if (itemName == null) {
            Timber.e("attachItemName null")
            return
        }
        attachmentRepository.addAttachment(getDocumentKey(), itemName, attachedFile)
    }

    fun getAttachedFiles(): LiveData<Map<String, List<AttachedFile>>> = attachmentsLiveData

    fun getLastInput(): Input? = lastInput

    fun showChoiceModal(input: Input, isMultiselect: Boolean) {
        // The show*Modal methods record the edited input in activeInput and selectedInputId before
        // switching modalFragment, so getSelectedInput and getSelectedInputId answer for it.
        activeInput = input
        selectedInputId = input.id
        isMultiSelect = isMultiselect
        modalFragment.value = ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT
    }

    fun setSearching(isSearching: Boolean) {
        isSearchingLiveData.value = isSearching
    }

    fun getAttachmentCount(): Int {
        return attachmentsByInput.value?.size ?: 0
    }

    fun getCommentInput(): Input? = commentInput

    fun showCommentModal(input: Input) {
        commentInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_COMMENT_MODAL_FRAGMENT
    }

    fun emitReplaceFlow(isReplaceFlow: Boolean) {
        replaceFlowSubject.onNext(isReplaceFlow)
    }

    fun getAttachmentFile(attachmentKey: String): AttachmentItem? {
        return getAttachmentCache()?.get(attachmentKey)
    }

    fun getCustomMapItems(): Pair<Input, List<CustomMapTemplateItem>>? = customMapItems

    fun showIndoorMap(input: Input) {
        activeInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_INDOOR_MAP_MODAL_FRAGMENT
    }

    fun showPage(page: Page, fromMenu: Boolean) {
        // fromMenu is what isSubmitEnabled answers.
        this.fromMenu = fromMenu
        pageSelection.value = page
    }

    fun getReferenceListSelection(): Pair<Input, ReferenceListSelection>? = pendingReferenceListInputs

    fun showAttachmentAction(input: Input) {
        lastInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.INPUT_ACTION_ATTACHMENT_FRAGMENT
    }

    fun getSelectedInput(): Input? {
        return activeInput
    }

    /**
     * The input action cache key of the attachment action whose modal is open (the input
     * showAttachmentAction remembered), or null when the file does not come through an input action.
     */
    private fun getAttachmentAction(): String? {
        val input = lastInput ?: return null
        if (modalFragment.value != ParameterFragmentType.INPUT_ACTION_ATTACHMENT_FRAGMENT) return null
        return inputActionAttachmentCache.buildCacheKey(currentDocumentKey.orEmpty(), parameterDocumentId, input.id.orEmpty())
    }

    /**
     * Drops the failed file that is being replaced from the input action (cache key [actionKey])
     * it was attached through; nothing happens for a file that came through no input action.
     */
    private fun removeAttachmentFromAction(actionKey: String?) {
        val failedPath = uploadState.getCurrentFile()?.uri?.path ?: return
        if (actionKey == null) return
        inputActionAttachmentCache.getAttachments(actionKey)
            .filter { it.uri.path == failedPath }
            .forEach { inputActionAttachmentCache.removeAttachment(actionKey, it) }
    }

    fun showRankingModal(input: Input) {
        activeInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT
    }

    fun setCustomMapItems(item: Pair<Input, List<CustomMapTemplateItem>>) {
        this.customMapItems = item
    }

    /**
     * Assign unique ids to all pages that don't have one yet.
     * @param pages pages to update
     */
    fun assignPageIds(pages: List<Page>) {
        // Ids are random UUIDs set on the page objects themselves, so a page keeps its id across
        // later emissions of the same object; pages that already have an id keep it.
        for (page in pages) {
            if (page.id == null) {
                page.id = UUID.randomUUID().toString()
            }
        }
    }

    fun getUploadContexts(): Map<String, UploadAttachmentContext>? = uploadAttachmentContexts

    fun getInputList(): List<Input>? = inputList

    fun bindActionManager(parameterDocumentId: String, actionManager: ActionManager) {
        // Gives the action manager the pending registry as chat session source, the screen context
        // with the prefilled params and the redirection's request context, and this view model as
        // action listener.
        actionManager.setChatSessionSource(uiMessenger)
        val prefilledParams = documentParamsValue
        actionManager.setScreenContext(parameterDocumentId, prefilledParams, redirection?.requestContext)
        actionManager.setActionListener(this)
    }

    fun showReferenceList(input: Input) {
        // No modal opens for a SCREEN input while selection is blocked, or for a REFERENCE input
        // when the reference list availability provider gives false.
        val isScreen = input.type == InputType.SCREEN && ScreenInputs.isSelectionBlocked()
        val skipSelection = input.type == InputType.REFERENCE && loadingSubject.get() == false

        if (isScreen || skipSelection) {
            return
        }

        val isMultiSelect = input.attributes?.multiSelect == true
        activeInput = input
        selectedInputId = input.id
        this.isMultiSelect = isMultiSelect
        modalFragment.value = ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT
    }

    fun setCommentInput(input: Input?) {
        this.commentInput = input
    }

    fun isPageComplete(currentPage: Page?): Boolean {
        val inputValues = templateModel.value?.parameterData?.inputValues // the document's values, as typed
        val mandatoryInputs = getMandatoryInputs(currentPage?.sections)
        // No mandatory input makes the page complete. Otherwise each must be filled by its type's
        // rule, and an input without a name fails. A mandatory string holding "" next to a
        // mandatory attachment with one file gives false.
        if (!mandatoryInputs.isNullOrEmpty()) {

            // keys of the entered values that are neither blank nor empty
            val values = inputValues?.map {
                val value = it.value
                // Blank strings, empty lists and nulls count as no value.
                return@map if (value is String && value.isBlank()
                    || value is List<*> && value.isEmpty() || value == null) {
                    null
                } else {
                    it.key
                }
            }?.filterNotNull() ?: listOf()

            return mandatoryInputs.all { input ->
                val name = input.name ?: return@all false
                when (input.type) {
                    InputType.ATTACHMENT -> {
                        !currentModel.value?.parameterData?.attachments?.get(name).isNullOrEmpty()
                            || !input.attachments.isNullOrEmpty()
                    }
                    // Reference and screen inputs also need their entry to hold a selection: a
                    // non-empty list when multi-select, otherwise a non-empty
                    // ReferenceListSelection.
                    InputType.SCREEN, InputType.REFERENCE -> {
                        values.any {
                            val enteredValue = inputValues?.get(name)
                            val isEnteredValueAvailable: Boolean = if (input.attributes?.multiSelect == true) {
                                enteredValue?.asReferenceListSelectionList()?.isNotEmpty() ?: false
                            } else {
                                (enteredValue as? ReferenceListSelection)?.isNullOrEmpty() == false
                            }
                            it.equals(name, ignoreCase = true) && isEnteredValueAvailable
                        }
                    }
                    InputType.CHECKBOX -> {
                        val enteredValue = inputValues?.get(name)
                        values.any {
                            val isEnteredValueAvailable: Boolean = if (input.attributes?.multiSelect == true) {
                                (enteredValue as? List<*>)?.isNotEmpty() ?: false
                            } else {
                                !(enteredValue as? String).isNullOrBlank()
                            }
                            it.equals(name, ignoreCase = true) && isEnteredValueAvailable
                        }
                    }
                    // Without a single custom map input on the page, the stored selection list
                    // decides; with one, the selection held in memory decides.
                    InputType.CUSTOM_MAP -> {
                        if (currentPage == null || !hasInputOfType(currentPage, InputType.CUSTOM_MAP)) {
                            inputValues?.get(name)?.asReferenceListSelectionList()?.isNotEmpty() ?: false
                        } else {
                            customMapItems?.second?.isNotEmpty() ?: false
                        }
                    }
                    else -> {
                        values.any { it.equals(name, ignoreCase = true) }
                    }
                }
            }
        } else {
            return true
        }
    }

    // The batch cache the repository keeps for this document key; null when it has none.
    fun getAttachmentCache(): ConcurrentHashMap<String, AttachmentItem>? =
        documentRepository.getBatchCacheFor(getDocumentKey())

    /**
     * Loads the parameter data from the outbox item with the given id.
     */
    fun initializeFromOutbox(
        outboxItemId: Int,
        presentationStyle: PresentationStyle?,
    ) {
        this.outboxItemId = outboxItemId
        // Any other item type initializes nothing.
        when (val item = offlineManager.get().findItemById(outboxItemId)) {
            is OfflineWriteBackActionEntity -> {
                val documentParams = item.paramValueList
                // Only a write-back that carries its parameter document is a document outbox item;
                // any other item initializes nothing, as in the else branch.
                val model = item.parameterMetaData ?: return
                val parameterData = getParameterData(model)
                val parentRedirection = item.redirection
                val documentId = model.id ?: return
                initialize(parentRedirection, documentId, false, parameterData, model, null, documentParams,
                    null, null, null, null, null, presentationStyle, null)
            }
            else -> {}
        }
    }

    fun showSignature(input: Input) {
        activeInput = input
        selectedInputId = input.id
        // Overlay signatures use the dialog fragment, the others the full modal.
        if (input.attributes?.isOverlay == true) {
            modalFragment.value = ParameterFragmentType.PARAMETER_SIGNATURE_DIALOG_FRAGMENT
        } else {
            modalFragment.value = ParameterFragmentType.PARAMETER_SIGNATURE_MODAL_FRAGMENT
        }
    }

    fun setReferenceListSelection(inputs: Pair<Input, ReferenceListSelection>?) {
        pendingReferenceListInputs = inputs
    }

    fun isAllPagesComplete(): Boolean {
        // Checks the current page and every page after it, not the earlier ones: pages [A, B, C]
        // with B current check B and C. A current page not in the template gives false, and no
        // template gives true.
        val page = currentPage.value ?: return false
        val lastVisitedPageIndex = templateLiveData.value?.pages?.indexOf(page)
        if (lastVisitedPageIndex != -1) {
            val remainingPages = templateLiveData.value
                ?.pages?.drop(lastVisitedPageIndex ?: 0)
            val allRemainingPagesCompleted =
                remainingPages?.all {
                    isPageComplete(it)
                }
            return allRemainingPagesCompleted ?: true
        }
        return false
    }

    private val disposables: ReferenceListAdapters = referenceListAdapterProvider

    // Carries each alert outcome, Success from onResponseReceived and Fail from onAlertsShown;
    // getAlertStream hands out its hidden form.
    private val alertSubject: PublishSubject<AlertsResult> = PublishSubject.create()
    // Names of inputs marked with errors: loadLookup adds, watchAttachmentKey removes,
    // hasErrorsOnPage reads, and each client script run's form bridge receives it.
    private val attachmentKeyWatcher: CollectionLiveData<String, ArrayList<String>> = CollectionLiveData { ArrayList() }

    private var templateKey: String? = null

    // Carries the parameter template of each document result once initialize adds the source;
    // templateModel and currentModel read it.
    private val templateLiveData: MediatorLiveData<ParameterTemplateModel> = MediatorLiveData()
    private val alerts: MutableLiveData<List<AlertModel>> = MutableLiveData()

    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val refreshTrigger = MutableLiveData<Void>()

    private var lastAlertsSuccess: AlertsResult.Success? = null

    // Per input id, which slider events are enabled; initSliderDefaults fills it, resetEventState
    // turns events off and isInputEventEnabled reads it.
    private val checkboxStates = mutableMapOf<String, MutableMap<ControlType2, Boolean>>()
    // Validity of each number input by name as validatePage last recorded it;
    // getInputVisibilityMap exposes it.
    private val requiredFlags = mutableMapOf<String, Boolean>()
    // Scratch values the input modals edit, by input name, until handleInputChange writes them to
    // the document.
    private val inputValues = mutableMapOf<String, Any?>()

    private val eventFlow: Observable<Any>

    private var documentLoader: AttachmentItem? = null
    private var dataSource: ThemeColors? = null
    internal val dateValues = mutableMapOf<String, Calendar>()
    private var pageName: String? = null
    // View ids by item view id, filled by getItemId; isLayoutRegistered and getSgvModelByLayoutId
    // search it in reverse.
    private val inputIndexByName = mutableMapOf<String?, Int>()
    // Camera videos that replace failed uploads, by file name, until uploadFile meets them.
    private var pendingReplacements: MutableMap<String, AttachmentItem> = LinkedHashMap()

    /**
     * Collects the not yet uploaded files that got an upload response, remembers their upload context
     * and returns the matching pending attachments, with local file uris resolved.
     */
    suspend fun buildUploadQueue(
        attachments: Map<String, AlertResponse.AttachmentResponse>
    ): Queue<AttachmentItem> {
        setAlertAttachments(attachments)
        val queue: Queue<AttachmentItem> = LinkedList()
        for ((key, files) in attachmentRepository.getAttachments(getDocumentKey())) {
            // Inputs the response does not answer are skipped, as are files already uploaded.
            val response = attachments[key] ?: continue
            for (file in files.filter { !it.isUploaded }) {
                val fileKey = file.fileKey.firstOrNull() ?: ""
                val uploadUrl = response.attachmentUploadUrl
                val contentType = file.contentType
                // An upload context needs both a content type and an upload URL.
                if (contentType != null && uploadUrl != null) {
                    uploadAttachmentContexts[fileKey] = UploadAttachmentContext(fileKey, contentType, uploadUrl)
                }
                val pendingAttachments = getAttachmentCache()
                // Only files recorded in the batch cache go into the queue.
                if (pendingAttachments != null && pendingAttachments.containsKey(fileKey)) {
                    val item = getAttachmentCache()!![fileKey]
                    val uri = item?.uri
                    if (item != null && uri != null) {
                        when (uri.scheme) {
                            "content" -> {
                                getApplication<Application>().contentResolver?.query(uri, null, null, null, null).use { cursor ->
                                    if (cursor?.moveToFirst() == true) {
                                        // The first column of the row is taken as a file path; if
                                        // that path no longer exists, the stored copy is used when
                                        // the FileStore holds it.
                                        val path = cursor.getString(0)
                                        val isFileExists = path != null && File(path).exists()
                                        queue.add(
                                            item.copy(
                                                uri = resolveFileUri(isFileExists, fileKey, uri),
                                                fileName = item.fileName
                                            )
                                        )
                                    }
                                }
                            }
                            "file" -> {
                                queue.add(
                                    item.copy(
                                        uri = resolveFileUri(uri.toFile().exists(), fileKey, uri),
                                        fileName = item.fileName
                                    )
                                )
                            }
                            else -> queue.add(item)
                        }
                    }
                }
            }
        }
        return queue
    }

    /** Uploads each queued file of a submit to the upload address its input was answered ([buildUploadQueue]). */
    fun uploadQueuedAttachments(queue: Queue<AttachmentItem>) {
        // poll empties the queue, and files without an upload context are skipped. Uri.toFile
        // requires a file uri and throws IllegalArgumentException for any other scheme.
        for (item in generateSequence { queue.poll() }) {
            val context = uploadAttachmentContexts[item.fileName] ?: continue
            uploadProcessedAttachments(item.uri.toFile().path, context.contentType, context.urlModel, null, null)
        }
    }

    /** An input action's files go to the upload URLs the write-back's answer gave their input. */
    fun uploadInputActionAttachments(items: List<AlertInputItem>) {
        // Each item's MIME type comes from its path's extension, empty when unknown.
        items.forEach { uploadProcessedAttachments(it.uri.toFile().path, FileUtils.getMimeType(it.uri.path.orEmpty(), true).orEmpty(), it.uploadUrl, null, null) }
    }

    /**
     * Files taken or picked in the attachment modal of an input action (the input showAttachmentAction
     * remembered) are kept for it until Save, and the document marks that the action has files.
     */
    fun addInputActionAttachments(uris: List<Uri>, fromCamera: Boolean, onAdded: (List<AttachmentItem>) -> Unit) {
        // Nothing happens without a remembered input or outside the input action modal.
        val input = lastInput ?: return
        val key = getAttachmentAction() ?: return
        viewModelScope.launch {
            // A camera capture stores only the first uri, and an empty list makes first() throw
            // NoSuchElementException.
            if (fromCamera) inputActionAttachmentCache.saveCameraCaptureToCache(key, input, uris.first(), null, null)
            else inputActionAttachmentCache.saveGalleryImagesToCache(key, input, uris, null, null)
            // Marks the input for write-back and flushes it at once, so the document records the
            // action's files; the callback then gets the full list kept for the key.
            pendingWriteBackInput = input
            flushPendingWriteBack()
            onAdded(inputActionAttachmentCache.getAttachments(key))
        }
    }

    fun consumeAlertsResult(): AlertsResult.Success? {
        // Hands out the last success once; a second call gets null until the next response.
        val result = lastAlertsSuccess
        lastAlertsSuccess = null
        return result
    }

    /**
     * Validates the number inputs of the given page. If shouldUpdateValidation is set to true,
     * the result of each input is stored by its name.
     *
     * return true if ALL inputs are valid
     */
    fun validatePage(
        currentPage: Page?,
        shouldUpdateValidation: Boolean = false
    ): Boolean {
        // Hidden number inputs are still checked unless their attributes skip validation when
        // hidden.
        val inputs = currentPage?.sections?.filterNotNull()
            ?.flatMap { section -> section.inputs?.filterNotNull().orEmpty() }
            ?.filter { it.hidden.not() || it.attributes?.skipValidationWhenHidden != true }
            ?.filter { input -> input.type == InputType.NUMBER }
            ?: return true

        if (inputs.isEmpty()) return true

        val inputValidator = parameterNumberItemHelperProvider.get()
        // The validator is bound to the screen's interaction handler before any input is checked.
        inputValidator.setHandlers(interactionHandler, null, getApplication<Application>().applicationContext)

        for (i in inputs) {
            val name = i.name ?: return true
            // A null value becomes the string "null", and a trailing percent sign is dropped, so
            // "45%" is checked as "45".
            val valueAsString = templateModel.value?.parameterData?.inputValues?.get(name).toString().removeSuffix("%")
            val isValid = inputValidator.validateInput(
                i, valueAsString, templateModel.value?.parameterData
            )
            if (shouldUpdateValidation) {
                requiredFlags[name] = isValid
            }
            // Stops at the first invalid input, so inputs after it keep their earlier flags.
            if (isValid.not()) return false
        }

        return true
    }

    fun getTimeoutError(): LiveData<SocketTimeoutException?> = timeoutError

    fun getActiveInputValue(): Any? = activeInput?.name?.let { inputValues[it] }

    /** Value of the input being edited in a modal (read and written by the input modals). */
    var currentInputValue: Any?
        get() = getActiveInputValue()
        @JvmName("assignCurrentInputValue") set(value) = setInputValue(value)

    /** A modal's value for the input being edited. */
    fun setCurrentInputValue(value: Any?) = setInputValue(value)

    /** A modal's comment (auxiliary) value for the input being edited. */
    fun setCurrentAuxInputValue(value: Any?) = setAuxInputValue(value)

    /** The view model of the multi-group barcode scan the page shows. */
    fun setMultiGroupScanViewModel(viewModel: BarcodeMultiScanViewModel?) {
        multiGroupScanState.value = viewModel
    }

    fun hideLoading() = clearLoading()

    /** The app works offline now (the offline mode of the instance). */
    fun isOfflineMode(): Boolean = offlineModeManager.isOffline()

    fun getInputs2(): List<Input>? = getInputList()

    fun isServerFeatureEnabled(): Boolean = configProvider.get().isOfflineEnabled()

    fun hasErrorsOnPage(page: Page?): Boolean {
        // Visible inputs a and b with b in the watcher list give true; hidden inputs never count.
        val inputNames = page?.sections?.filterNotNull()
            ?.flatMap { it.inputs?.filterNotNull().orEmpty() }
            ?.filter { it.hidden.not() }
            ?.mapNotNull { it.name }
        return attachmentKeyWatcher.value.any { inputNames?.contains(it) == true }
    }

    fun setCurrentInput(input: Input?) {
        activeInput = input
    }

    fun getPageName(): String? = pageName

    fun getInputValues(): MutableMap<String, Any?> = inputValues

    fun areAllStringsNotLoading(currentPage: Page?): Boolean {
        // When ParameterFlags is enabled, loading string inputs never block.
        if (ParameterFlags.isEnabled()) return true

        val inputs = currentPage?.sections?.filterNotNull()
            ?.flatMap { it.inputs?.filterNotNull().orEmpty() }
            ?.filter { it.hidden.not() }
            ?.filter { it.type == InputType.STRING }
            ?: return true

        return !inputs.any { it.isLoading }
    }

    fun getDateValues(): Map<String, Calendar> = dateValues

    fun setInputValue(value: Any?) {
        // Scratch value of the modal's input, keyed by name; the document is written later by
        // handleInputChange. With no active input or name nothing is stored.
        activeInput?.name?.let { inputValues[it] = value } ?: return
    }

    override fun onResponseReceived(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        attachments: Map<String, AlertResponse.AttachmentResponse>?,
        persistSnackbar: Boolean
    ) {
        // Kept for consumeAlertsResult and emitted to alert stream subscribers.
        val result = AlertsResult.Success(
            alerts = alerts,
            dismissScreen = dismissScreen,
            destinationScreen = destinationScreen,
            redirection = redirection,
            attachments = attachments,
            persistSnackbar = persistSnackbar
        )
        lastAlertsSuccess = result
        alertSubject.onNext(result)
    }

    fun showMultiGroupScan(viewModel: BarcodeMultiScanViewModel) {
        multiGroupScanState.value = viewModel
    }

    /** The multi-scan modal is closed: the multi-group scan it showed is released. */
    private fun closeMultiScanModal() {
        multiGroupScanState.value = null
    }

    fun getFileSelectionModes(): Map<String, SelectionMode> = fileSelectionModes

    fun getCurrentDocumentId(): String? = currentDocumentId

    // Inverts name to id; ids are string hash codes, so when two names share one, only one entry
    // survives the inversion.
    fun isLayoutRegistered(layoutId: Int): Boolean =
        inputIndexByName.entries.associate { (key, value) -> value to key }.containsKey(layoutId)

    fun handleActivityResult(
        actionManager: ActionManager,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Delegates only when the base has an action manager, restoring cached extras into the
        // intent first; otherwise false.
        if (getActionManager() != null) {
            if (data != null) {
                ParameterActivity.restoreCachedExtras(data)
            }
            return actionManager.handleActivityResult(requestCode, resultCode, data)
        }
        return false
    }

    fun setAuxInputValue(value: Any?) {
        commentInput?.name?.let { auxInputValues[it] = value }
    }

    fun showSingleScan(viewModel: BarcodeSingleScanViewModel) {
        singleScanState.value = viewModel
    }

    fun getEventFlow(): Observable<Any> = eventFlow

    fun initSliderDefaults(inputList: List<Input>) {
        // Slider and text events both start enabled for each slider input; inputs without id are
        // skipped and existing entries are kept.
        inputList.filter { it.attributes?.renderType == RenderType.SLIDER }.forEach { input ->
            checkboxStates.putIfAbsent(
                input.id ?: return@forEach,
                mutableMapOf(ControlType2.SliderType to true, ControlType2.TextType2 to true)
            )
        }
    }

    fun showStringModal(input: Input) {
        activeInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT
    }

    fun setPendingReferenceListInputs(item: Pair<Input, ReferenceListSelection>) {
        pendingReferenceListInputs = item
    }

    fun showLoading() {
        // Clears the shown-errors flag, which makes canSave recompute.
        hasErrors.value = false
    }

    fun clearRefresh() {
        // LiveData notifies observers on every setValue, null included, so this re-runs the busy
        // and save checks.
        refreshTrigger.value = null
    }

    fun getItemView(viewId: String): ItemView? =
        (getTemplateModel() as? ParameterTemplateModel)?.itemViews?.firstOrNull { it.id == viewId }

    fun getOnlineState(): Boolean? = isOnline

    private val pageCompletionMap: MutableMap<String?, Boolean> = LinkedHashMap()
    private lateinit var pageCount: MutableLiveData<Int>
    private var uiMessenger: PendingWbaRegistry = wbaCoordinator
    private var attachmentMapper: InputActionAttachmentCache = inputActionAttachmentCache
    private var disposables2: ReferenceListAdapters = referenceListAdapterProvider
    private lateinit var mapReadyState: Observable<Boolean>
    // Stored signature image paths by input name; clearSignatureCache deletes those files, and
    // onCleared calls it.
    @get:JvmName("signatureBitmapPathsMap")
    var signatureBitmapPaths: MutableMap<String?, String> = LinkedHashMap()
    // The document manager holding input values and attachments; most writes in this class go
    // through it.
    private var attachmentRepository: ParameterDocumentManager = parameterDocumentInputValueRepository
    private lateinit var canSubmit: LiveData<Boolean>
    private var inProgress: LiveData<Boolean> = MutableLiveData()
    private var uploadManager2: VideoThumbnailStore? = videoThumbnailCache
    private var dirty = false
    // Same LiveData as modalFragment, exposed by getParameterState.
    private var fragmentType: LiveData<ParameterFragmentType?> = modalFragment
    lateinit var responseResult: Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private lateinit var busyState: BehaviorSubject<Boolean>
    private var attachmentCache: InputFormScreenPropertyProvider = inputFormScreenPropertyProvider
    private var stringInputHandler: StringInputEventUseCase = stringInputEventUseCase
    private var alertsRepository: MenuItemClickedUseCase = menuItemClickedUseCase
    private var referenceListRepository: ReferenceListRepository = parameterReferenceListRepository
    private var documentLoader2: AttachmentItem? = null
    private lateinit var isMapReady: MutableLiveData<Boolean>
    private var loadingSubject: Provider<Boolean> = referenceListInputAvailable

    fun navigateToPageIfSingleInput(page: Page) {
        // Only a page with exactly one section and exactly one visible input counts.
        val visibleInputs = page.sections?.toList()?.takeIf { it.size == 1 }?.get(0)?.inputs?.filterNotNull()?.filterNot { it.hidden == true }

        if (visibleInputs?.size == 1) {
            val firstInput = visibleInputs[0]
            if (firstInput.type == InputType.REFERENCE || firstInput.type == InputType.SCREEN) {
                helpText.value = page.id
            }
        }
    }

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun countUnfilledInputs(sections: List<Section>): Int {
        // Returns how many visible inputs are filled: 5 visible with 2 empty give 3, and no
        // visible input gives 0.
        return getVisibleInputs(sections)?.takeIf { it.isNotEmpty() }?.let { filteredInputs ->
            countEmptyInputs(filteredInputs).let { missingCount ->
                (filteredInputs.size - missingCount)
            }
        } ?: 0
    }

    val redirection2: Redirection?
        get() = redirection

    fun getRedirection(): Redirection? = redirection

    fun getButtonId(): String? = buttonId

    fun showErrors() {
        hasErrors.value = true
    }

    fun navigateToInputPage(input: Input) {
        templateModel.value?.getPageFromInput(input)?.let {
            helpText.value = it.id
        }
    }

    fun setReplaceFlow(isReplace: Boolean) {
        isDocumentSaved = isReplace
    }

    fun getSgvModelByLayoutId(layoutId: Int): SGVModel? {
        return inputIndexByName.entries.associate { (key, value) -> value to key }[layoutId]?.let { getRootView(it) }
    }

    val actionTracker: ReferenceListAdapters
        get() = disposables2

    fun hasScreenInputActions(parameterActions: List<ParameterAction?>?): Boolean {
        // One InputAction of attribute type button on a SCREEN form gives true; a comment action
        // counts only without a local value, and modal forms give false.
        return parameterActions?.filter { action ->
            (action?.type == "InputAction") &&
                    (action?.attributes?.type?.let { type ->
                        when {
                            type.equals(MenuType.BUTTON.value, ignoreCase = true) -> true
                            type.equals(MenuType.ATTACHMENT.value, ignoreCase = true) -> true
                            type.equals(MenuType.COMMENT.value, ignoreCase = true) -> action?.localValue.isNullOrEmpty()
                            else -> false
                        }
                    } == true)
        }?.isNotEmpty() == true && presentationStyle == PresentationStyle.SCREEN
    }

    /**
     * Navigates to the given page and requests submission if the page has an input of the given type.
     */
    fun navigateIfTypeMatches(page: Page, type: InputType) {
        if (hasInputOfType(page, type)) {
            helpText.value = page.id
            requestSubmit()
        }
    }

    fun setSelectedPosition(position: Int?) {
        // pageCount is assigned in init, so this works any time after construction.
        pageCount.value = position
    }

    fun onPageSelected(page: Page?) {
        updatePageProgress(page)
    }

    fun getItemId(itemViewId: String?): Int {
        // Stable ids per view id: the string's hash code, or a random one for a null or empty id,
        // stored so later calls return the same number.
        if (!inputIndexByName.containsKey(itemViewId)) {
            if (inputIndexByName[itemViewId] == null) {
                inputIndexByName[itemViewId] = if (itemViewId?.isNotEmpty() == true) {
                    itemViewId.hashCode()
                } else {
                    UUID.randomUUID().hashCode()
                }
            }
        }
        return inputIndexByName[itemViewId] ?: UUID.randomUUID().hashCode()
    }

    val scriptFailures: LiveData<Throwable>
        get() = referenceListRepository.errors

    fun removeAttachedFile(attachedFile: AttachedFile) {
        val attachItemNameLocal = attachItemName

        if (attachItemNameLocal == null) {
            Timber.e("attachItemName null")
            return
        }
        attachmentRepository.removeAttachment(getDocumentKey(), attachItemNameLocal, attachedFile)
    }

    fun setActionVisibility(show: Boolean, parameterAction: ParameterAction?) {
        // Feeds actionResults, which updateActionResultFromState combines with the keyboard state.
        actionResults.value = Pair(show, parameterAction)
    }

    fun countAllInputs(sections: List<Section>): Int {
        // Number of mandatory inputs still empty; 0 when there are none.
        return getMandatoryInputs(sections)?.takeIf { it.isNotEmpty() }?.let { countEmptyInputs(it) } ?: 0
    }

    fun getLoadingSubject(): Provider<Boolean> {
        return loadingSubject
    }

    /** The flag the reference list search depends on (the same provider as [getLoadingSubject]). */
    val mobileScriptExecutingObservable: Provider<Boolean>
        get() = loadingSubject

    val isDirty: Boolean
        get() = dirty

    fun clearInputActionCache() {
        attachmentMapper.clearCache()
    }

    fun setInputValue(input: Input?, value: Any?) {
        // Records value.toString() as a signature path for every input type; clearSignatureCache
        // later deletes each such path the FileStore holds.
        signatureBitmapPaths.put(input?.name, value.toString())
        // The value goes to the input too (a reference list's pick, a signature's image).
        input?.let { setInputValue2(it, value) }
    }

    /**
     * Changes fragment state to Replace flow state.
     * Re-using @see [UploadSource] enum class to check replace source.
     * Either from input action or upload popup
     */
    fun checkForReplaceFlow(fileUri: Uri, uploadSource: UploadSource, fileName: String, contentType: String?) {
        // Only a retry of a failed upload, with an upload id current, starts the replace flow.
        if (uploadState.getCurrentUploadId() == null) {
            return
        }
        Timber.d("#checkForReplaceFlow#fileUri = $fileUri")

        // A failed file from an input action is swapped inside isReplacedFileFromAction. Otherwise
        // the failed file leaves the attachments, and its upload context is copied under the new
        // file name.
        if (!isReplacedFileFromAction(fileUri)) {
            removeReplacedFileFromAttachmentsMap()?.let {
                uploadAttachmentContexts[it.first]?.let { urlModel ->
                    uploadAttachmentContexts[fileName] = urlModel
                        .copy(inputName = fileName, contentType = contentType.orEmpty(), urlModel = urlModel.urlModel)
                }
                documentLoader2 = AttachmentItem(
                    uri = fileUri,
                    fileName = fileName,
                    source = uploadSource,
                    breadcrumbs = it.second,
                    attachmentAction = getAttachmentAction(),
                    isVideo = uploadSource == UploadSource.CAMERA && contentType == "video/mp4"
                )

                // Camera videos wait in pendingReplacements until uploadFile registers them.
                if (uploadSource == UploadSource.CAMERA && contentType == "video/mp4") {
                    documentLoader2?.let { pendingReplacements[fileName] = it }
                }
                Timber.d("#checkForReplaceFlow#replacedAttachmentItem = $documentLoader2")
                Timber.d("#checkForReplaceFlow#pendingReplacedAttachmentItemMap = $pendingReplacements")
            } ?: run {
                Timber.d("#checkForReplaceFlow#replacedAttachmentItem = null")
            }
        }
        // Subscribers hear of the replace flow on every retry, whether a failed file was found or
        // not.
        emitReplaceFlow(isReplaceFlow = true)
    }

    val validityMap: MutableMap<String?, Boolean>
        get() = pageCompletionMap

    /** Id of the page shown now: the key of [validityMap] and the page the custom map input is compared with. */
    val parameterTemplateId: String?
        get() = currentPageId()

    val scriptExceptions: LiveData<UIRulesScriptExecutionException?>
        get() = referenceListRepository.scriptErrors

    // Narrows the choices to the list keyed by the current value of the input this one depends on
    fun resolveChoiceInput(choiceInput: Input): Input {
        val dependentFieldName: String? = choiceInput.attributes?.dependentFieldName ?: return choiceInput
        if (dependentFieldName.isNullOrEmpty()) {
            return choiceInput
        }
        // The first input whose field equals the dependent field name decides. The string of its
        // scratch value picks the list: "hardware" selects choiceLists["hardware"], and a null
        // value looks up "null". With no such input the choice input is returned unchanged.
        inputs?.forEach { input ->
            val field = input.attributes?.field
            if (field == dependentFieldName) {
                val startDate = inputValues?.get(input.name)
                return choiceInput.copy(choices = choiceInput.choiceLists?.get(startDate.toString()))
            }
        }
        return choiceInput
    }

    val progressVisible: LiveData<Boolean>
        get() = isRequiredCheckLive

    fun watchAttachmentKey(name: String) {
        // Removes the input's error mark, so hasErrorsOnPage stops counting it.
        attachmentKeyWatcher.modifyAndSet { remove(name) }
    }

    fun setTab(tab: Tab?) {
        currentTab = tab
    }

    fun getParameterState(): LiveData<ParameterFragmentType?> {
        return fragmentType
    }

    /**
     * Returns the replaced attachment as an upload queue and clears it.
     */
    suspend fun getReplacedAttachmentQueue(): Queue<AttachmentItem> {
        val uploadQueue: Queue<AttachmentItem> = LinkedList()
        val item = documentLoader2
        val uri = item?.uri
        // A content uri is queued only when the resolver returns a row for it; the replaced item
        // is cleared either way.
        if (item != null && uri != null) {
            when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    val cursor = getApplication<Application>().contentResolver?.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            uploadQueue.add(
                                item.copy(uri = uri, breadcrumbs = item.breadcrumbs, attachmentAction = item.attachmentAction)
                            )
                        }
                    }
                }

                ContentResolver.SCHEME_FILE -> {
                    uploadQueue.add(
                        item.copy(uri = uri, breadcrumbs = item.breadcrumbs, attachmentAction = item.attachmentAction)
                    )

                }

                else -> uploadQueue.add(item)
            }
        }

        Timber.e("#getReplacedAttachmentQueue#uploadQueue = $uploadQueue")
        documentLoader2 = null
        return uploadQueue
    }

    fun applyPendingDate(year: Int, month: Int, dayOfMonth: Int, hour: Int?, minute: Int?) {
        val selectedInput = activeInput
        // The pending input is consumed first, so a second call without a new input logs and
        // returns.
        activeInput = null

        if (selectedInput == null) {
            Timber.e("No pendingDateInput to apply date to")
            return
        }

        val calendar = calendarProvider.get()

        // In UTC mode the time zone is set before the fields, so they are read as UTC.
        if (inputFormScreenPropertyProvider.shouldUseUtc()) {
            val utcTimeZone = TimeZone.getTimeZone("UTC")
            calendar.timeZone = utcTimeZone
        }

        val dateValue: Date = if (hour != null && minute != null) {
            // Calendar months are zero-based; without hour and minute the time is 00:00:00.
            calendar.set(year, month, dayOfMonth, hour, minute, 0)
            calendar.time

        } else {
            calendar.set(year, month, dayOfMonth, 0, 0, 0)
            calendar.time
        }

        // The calendar object itself is kept in dateValues, keyed by input name, or by an empty
        // string when the name is missing.
        dateValues[selectedInput.name.orEmpty()] = calendar
        setInputValue2(selectedInput, dateValue)
    }

    val resumeFlow: Observable<Boolean>
        get() = mapReadyState

    lateinit var fragmentTag: String

    /** Id of the page shown now (the page list marks it). */
    fun currentPageId(): String? = currentPage.value?.id

    /** After a cancelled upload: the input-action files of the failure center cache (the replaced ones). */
    fun buildReplacedAttachmentList(attachments: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> =
        attachmentMapper.getFailureCenterUploads(attachments)

    fun buildAttachmentList(attachments: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> {
        // Returns the gallery uploads and then empties the failure center cache.
        return attachmentMapper.getGalleryUploads(attachments).also {
            attachmentMapper.getFailureCenterCache().clear()
        }
    }

    /**
     * Checks if removed file is from Input Action.
     * This function looks up the failed file's input action attachment and puts a newly
     * selected file in front of its list in _FailureCenterCache. So the failed file will
     * get replaced by newly selected file.
     *
     * This function also adds file in _GalleryCache with proper failed state.
     *
     * @TODO: Refactor this if possible
     */
    fun isReplacedFileFromAction(uri: Uri): Boolean {
        Timber.d("#isReplacedFileFromInputFormAction#uri = $uri")
        uploadState.getCurrentFile()?.let { failedFile ->
            removeAttachmentByUri(failedFile.uri)?.let { deletedActionAttachmentItem ->
                Timber.d("#isReplacedFileFromInputFormAction#deletedInputActionAttachmentItem = $deletedActionAttachmentItem")

                // The new file goes to the front of the input action's list; the same list is
                // written to both the failure center cache and the gallery cache.
                val replacedInputActionAttachmentList = attachmentMapper.getCache()[deletedActionAttachmentItem.first]?.second?.toMutableList() ?: mutableListOf()
                replacedInputActionAttachmentList.add(0, deletedActionAttachmentItem.second.second.copy(uri = uri))
                attachmentMapper.getFailureCenterCache()[deletedActionAttachmentItem.first] = Pair(deletedActionAttachmentItem.second.first, replacedInputActionAttachmentList)
                Timber.d("#addToAttachedFiles#inputActionAttachmentCache.replacedInputActionAttachment = $attachmentMapper.replacedInputActionAttachment")

                // update data in Gallery Cache
                attachmentMapper.getCache()[deletedActionAttachmentItem.first] = Pair(deletedActionAttachmentItem.second.first, replacedInputActionAttachmentList)
                return true
            }
        }
        return false
    }

    /**
     * After completing file replace flow, this function will check if
     * failed file is existing in the attachments map
     * @return (name,breadcrumbs) pair i.e. (createdInputFileName, parentBreadcrumbs)
     */
    fun removeReplacedFileFromAttachmentsMap(): Pair<String, List<String>>? {
        Timber.d("#removeReplacedFileFromAttachmentsMap")
        var inputName: String? = null
        var breadcrumbs: List<String> = emptyList()

        // Without a current upload id nothing is removed and null is returned.
        if (uploadState.getCurrentUploadId() != null) {
            val failedFile = uploadState.getCurrentFile()
            Timber.d("#removeReplacedFileFromAttachmentsMap#failedFile = $failedFile")
            val inputAttachment = failedFile?.uri?.let { findAttachmentKey(it) }?.let { getAttachmentFile(it) }
            removeAttachmentFromAction(inputAttachment?.attachmentAction)
            // The input name is the last path segment of the cached item's uri. Its cache entry's
            // breadcrumbs are kept for the replacement, and not yet uploaded document attachments
            // with that file name are removed.
            inputName = inputAttachment?.uri?.path?.substringAfterLast("/")
            if (inputName != null) {
                breadcrumbs = getAttachmentCache()?.remove(inputName)?.breadcrumbs ?: listOf()

                val model = attachmentRepository.getAttachments(getDocumentKey())
                for ((_, inputField) in model) {
                    val affectedAttachments = inputField.filter { !it.isUploaded }
                    affectedAttachments.forEach {
                        if (it.fileName.equals(inputName)) {
                            removeAttachedFile(it)
                        }
                    }
                }
            }
        }
        Timber.d("#removeReplacedFileFromAttachmentsMap#attachmentsMap = ${getAttachmentCache()}")
        return inputName?.let { Pair(it, breadcrumbs) }
    }

    fun trackWba(wbaUUID: String?, wbaParameters: IntentResult): Boolean {
        // Completes the pending request in the registry and returns its answer.
        return uiMessenger.completeRequest(wbaUUID, wbaParameters)
    }

    val resetAfterSubmit: Boolean?
        get() = templateModel.value?.resetAfterSubmit

    val submitEnabled: LiveData<Boolean>
        get() = inProgress

    fun isResumed(): Boolean {
        return templateModel.value?.resume == true
    }

    /** Ready to submit: submitting is enabled for the current page (the value of isSubmitEnabledLive). */
    private fun isReadyToSubmit(): Boolean = isSubmitEnabledLive.value == true

    /**
     * Leaving a changed form asks first where the template gives the unsaved-changes dialog and
     * does not resume (a resumable form keeps its progress), as [shouldShowUnsavedChangesDialog].
     */
    private fun shouldShowResumePrompt(viewModel: ParameterViewModel, model: ParameterTemplateModel?): Boolean =
        model?.resume != true && model?.unsavedChangesConfirmationDialogInfo != null

    /** The offline transition feature of the instance (the base's offlineTransitionHelper). */
    private fun isEnabled(): Boolean = offlineTransitionHelper.isEnabled()

    /** Refreshes the screen of [viewModel] (its screen tag) through the client refresh manager. */
    private fun reloadPage(viewModel: ParameterViewModel) {
        viewModel.reloadScreen()
    }

    fun triggerReset() {
        isReadOnly.value = true
    }

    private val parameterSession: ParameterSession = ParameterSession()
    private val referenceListAdapters: ReferenceListAdapters = referenceListAdapterProvider
    private val attachmentUploader: AttachmentUploader get() = uploadManager
    private var hasPendingChanges: Boolean = false
    private var fromMenu: Boolean = false
    /** The custom map selection set through [setCustomMapItems] (the same pair as customMapItems). */
    private var customMapSelections: Pair<Input, List<CustomMapTemplateItem>>?
        get() = customMapItems
        set(value) { customMapItems = value }
    private var isDocumentSaved: Boolean = false
    private var initialized: Boolean = false
    private var buttonId: String? = null
    private var dependentValue: String? = null
    private var offlineDataSourceDocumentCacheKey: String? = null
    private var referrerUrl: String? = null
    private var lastTouchedInput: Input? = null
    private var pendingWriteBackInput: Input? = null
    private var originalInputs: List<Input>? = null
    private var submitted: Boolean = false

    private val inputNames: LiveData<List<String>> = MutableLiveData()
    // Ids of pages marked by markPageVisited.
    private val visitedPageIds: MutableMap<String, Boolean> = LinkedHashMap()
    private var currentDocumentKey: String? = null
    private val errorEvents2: SingleEventLiveData<String> = SingleEventLiveData()
    private val errorTextLiveData: LiveData<String> = MutableLiveData()
    private val errorMessage2: SingleEventLiveData<String> = SingleEventLiveData()
    private val errorMessageLiveData: LiveData<String> = MutableLiveData()
    private val pageCountLive: LiveData<Int>
    // Assigned in init; each script run's input bridge and the script engine get it, and
    // getActionEvents exposes it.
    private val actionEvents: PublishSubject<ClientScriptError>
    private val notificationEvents: PublishSubject<String> = PublishSubject.create()
    private val scriptErrorObserver: Observer<List<String>> = Observer { }

    fun isSubmitBlocked(): Boolean {
        // Blocked unless the template fragment is shown, and also when saving is enabled while no
        // parameterized data item is pending, or when anything changed. The template fragment with
        // a changed form gives true.
        val blocked = isReadyToSubmit() && !hasPendingChanges
        return !isParameterTemplateFragment() || blocked || hasUnsavedChanges()
    }

    fun detachDocument() {
        documentRepository.clearDisposablesFor(getDocumentKey())
    }

    fun getPageCountLiveData(): LiveData<Pair<String, Int>> = countEventsLive

    fun getNavigationEvents(): LiveData<Unit> = documentLocations

    fun hasInputOfType(page: Page, type: InputType): Boolean = getSingleVisibleInput(page, type) != null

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
            // The parent is the input whose id this list names as dependentInputId; the value
            // selected there filters the list.
            val referenceListInputParent = referenceListInputs.find { it.id == referenceListInput.attributes?.dependentInputId }
            if (referenceListInputParent != null) {
                val referenceListValue = getInputValue(referenceListInputParent) as? ReferenceListSelection
                parentReferenceValue = referenceListValue?.value
            }
        }
        // The current document's data, prepared for write-back and, online, stripped of additional
        // input data, goes along as context.
        val documentLiveData = documentRepository.getDocumentResultLiveData(getDocumentKey()).value
        val savedParameterData = documentLiveData?.let { getParameterData(it) }
            ?.prepareForWritebackAction(referenceListInputs)
            ?.let { prepareParameterData(it) }
        // Screen inputs that take their data from the parent screen pass the parent's values along
        val getsDataFromParent = referenceListInput.type == InputType.SCREEN &&
                referenceListInput.attributes?.getDataFromParent == true
        val paramValues = if (getsDataFromParent) this.paramValues else null
        val dependentValue = if (getsDataFromParent) this.dependentValue else null
        val referrerUrl = if (getsDataFromParent) this.referrerUrl else null
        // An input without id has no list.
        val referenceListInputId = referenceListInput.id ?: return null
        return referenceListRepository.getReferenceListData(
            referenceListInputId, shouldUseCache, searchQueryString, referenceListInput.attributes,
            parentReferenceValue, redirection?.requestContext, savedParameterData, buttonId,
            currentValue, paramValues, dependentValue, referrerUrl, isLoadingLiveData
        )
    }

    fun clearSearchQuery() {
        // Only forms that reset after submit reset here.
        if (resetAfterSubmit == true) {
            currentDocumentId = ""
            openParameterTemplate()
        }
    }

    fun isAtTemplateRoot(): Boolean {
        // Modal forms never ask; others ask when something changed and the template has dialog
        // info and does not resume.
        if (presentationStyle == PresentationStyle.MODAL) {
            return false
        }
        val value = templateModel.value
        return hasUnsavedChanges() && shouldShowResumePrompt(this, value)
    }

    val confirmButtonText: String?
        get() = activeFieldName

    fun getActionEvents(): PublishSubject<ClientScriptError> = actionEvents

    val abortButtonText: String?
        get() = selectedInputId

    fun getMessageEvents(): PublishSubject<String> = clientScriptKeys

    fun isActionButtonVisible(): Boolean = connectivityProvider.get().isSupported() &&
            presentationStyle == PresentationStyle.SCREEN &&
            templateModel.value?.hideActionExecutionMessagesButton != true

    fun collectLensFillableNames(isPageWiseFillingWithLensEnabled: Boolean): List<String> {
        // Page-wise filling on a page with a string, a signature and a choice input gives the
        // string and choice names; inputs that disable auto fill and nameless inputs are left out.
        val supportedInputTypes = listOf(
            InputType.STRING, InputType.NUMBER, InputType.DATE_TIME, InputType.BOOLEAN, InputType.CHOICE
        )
        val currentPageInputs = if (isPageWiseFillingWithLensEnabled) {
            val page = currentPage.value
            page?.sections?.toList()?.mapNotNull { it.inputs?.filterNotNull() }?.flatten()
        } else {
            inputs
        }
        val filteredInputs1 = currentPageInputs?.filter {
            supportedInputTypes.contains(it.type) && it.attributes?.disableOblaNexAutoFill != true // Filter out inputs that should have auto lens filling disabled
        }
        return filteredInputs1?.mapNotNull { it.name } ?: emptyList()
    }

    fun getNotificationEvents(): PublishSubject<String> = notificationEvents

    fun flushPendingWriteBack() {
        // Writes the input's parameter action to the document for the current page and clears the
        // pending mark, so a second call does nothing.
        pendingWriteBackInput?.let {
            activeInput = it
            attachmentRepository.updateParameterAction(
                getDocumentKey(), it, inputs, currentPage.value?.id, currentDocumentKey.orEmpty(), parameterDocumentId
            )
            pendingWriteBackInput = null
        }
    }

    /**
     * The reference list of [referenceListInput] for [searchQueryString]; [commaSeparatedSysIds] is the
     * current value (the selected sys ids), as [searchReferenceList] takes it.
     */
    fun getReferenceListLiveData(
        referenceListInput: Input,
        searchQueryString: String?,
        shouldUseCache: Boolean,
        commaSeparatedSysIds: String?
    ): LiveData<PagedList<AttachmentListItem>>? =
        searchReferenceList(referenceListInput, searchQueryString, shouldUseCache, commaSeparatedSysIds, MutableLiveData())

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
        // Deletes only the paths the FileStore holds, then forgets every path.
        signatureBitmapPaths.values.forEach {
            if (fileStorage.exists(it)) {
                fileStorage.delete(it)
            }
        }
        signatureBitmapPaths.clear()
    }

    fun isBusy(): Boolean = busyState.getValue() ?: false

    fun getInputNames(): LiveData<List<String>> = inputNames

    fun requestSubmit() {
        isNavigating.value = true
    }

    /** True from a submit request ([requestSubmit]) until the submit's progress ends ([hideProgress]). */
    fun getSubmitRequests(): LiveData<Boolean> = isNavigating

    fun openAttachmentPicker(fragment: Fragment, inputName: String) {
        attachItemName = inputName
        // The same numbers onActivityResult handles: 102 photo, 103 video, 108 failure center.
        val allowedTypes = listOf(102, 103, 108)
        val attachmentSelectionProperties = AttachmentSelectionProperties(
            null,
            true,
            allowedTypes,
            false,
            Bundle().apply {
                putInt("FINISH_SELECTION_BUTTON_TEXT_RES_ID", R.string.common_done)
            }
        )
        getSession().showChooser(fragment, attachmentSelectionProperties)
    }

    fun getCustomMapInput(): LiveData<Input> = customMapInput

    fun getProgressLiveData(): LiveData<Int> = pageCountLive

    fun clearPendingInput() {
        // The pending value is saved before the comment's scratch value and input are dropped.
        savePendingInput()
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
        // With no selection set nothing happens; an empty selection is stored as an empty string,
        // not an empty list.
        val (input, items) = customMapSelections ?: return
        val selections = items.map { ReferenceListSelection(it.id, it.coordinateId) }
        if (selections.isEmpty()) {
            setInputValue2(input, "")
            return
        }
        setInputValue2(input, selections)
    }

    /** Messages of [showResourceMessage], shown by the reference list modal as warnings. */
    val warningMessages: LiveData<String>
        get() = errorEvents2

    fun showResourceMessage(resId: Int) {
        errorEvents2.value = resources.getString(resId)
    }

    fun getInfoText(): LiveData<String> = hintText

    fun getSaveEnabledLiveData(): LiveData<Boolean> = canSubmitLiveData

    fun handleInputChange(inputToHandle: Input?) {
        // Writes the modal's scratch value for the input to the document; a null input only clears
        // activeInput.
        activeInput = inputToHandle
        if (inputToHandle != null) {
            attachmentRepository.setInputValue(
                getDocumentKey(), inputToHandle, inputValues[inputToHandle.name], inputs, currentPage.value?.id
            )
        }
    }

    fun markPageVisited(parameterViewModel: ParameterViewModel, page: Page?) {
        page?.id?.let { parameterViewModel.visitedPageIds[it] = true }
    }

    fun startWbaSession(wbaUUID: String?, wbaParameters: IntentResult) {
        uiMessenger.completeRequest(wbaUUID, wbaParameters)
    }

    fun getWaitingLiveData(): LiveData<Boolean> = isLoading

    val errorMessage: LiveData<String>
        get() = errorMessageLiveData

    fun handleSignatureInput(inputToHandle: Input?, bitmapPath: Any?) {
        // Only signature inputs record the bitmap path before the value is written.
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
        val input = getSingleVisibleInput(page, InputType.CUSTOM_MAP) ?: return
        currentCustomMapInput = input
    }

    fun executeWriteBack(
        actionManager: ActionManager,
        previousDocumentId: String?,
        needClearScanReviewList: ((Boolean) -> Unit)?
    ) {
        // A script error on this document stops the write-back before anything is submitted.
        if (hasUiRulesError()) return
        saveCurrentPage()
        // Order: submit the page, copy and prepare the data, strip timestamps; missing data or
        // redirection logs and stops.
        val document = documentRepository.getDocumentResultLiveData(getDocumentKey()).value
        val savedParameterData = document?.let { getParameterData(it) }?.copy()?.let { prepareParameterData(it) }
        resetAdditionalInputData(savedParameterData)
        val redirection = redirection
        if (savedParameterData == null || redirection == null) {
            Timber.e("Null parameter screen data or redirection!")
            return
        }
        // Offline document properties go along only when the offline transition feature is
        // enabled.
        val documentProperties = if (isEnabled()) {
            ParameterDocumentProperties(document, null, null, true)
        } else null
        actionManager.openParamsActivityFromParams(
            redirection, savedParameterData, previousDocumentId, inputs,
            documentProperties, locationTracking, false, true
        )

        // The callback learns whether the form resets after submit.
        needClearScanReviewList?.invoke(resetAfterSubmit == true)
    }

    fun isSubmitEnabled(): Boolean = fromMenu

    fun getCanSaveLiveData(): MediatorLiveData<Boolean> = canSaveLiveData

    fun executeWriteBackAction(actionManager: ActionManager, writeBackAction: ActionManager.WriteBackAction?) {
        actionManager.queueWriteBack(writeBackAction, true)
    }

    fun applyReferenceListSelections(referenceListSelections: List<ReferenceListSelection>) {
        // The local copy lets the property be cleared inside run. An empty selection stores an
        // empty string, and refreshCustomMap runs while customMapItems still holds the pair.
        val customMapSelections = customMapSelections
        customMapSelections?.first?.run {
            if (referenceListSelections.isEmpty()) {
                setInputValue2(this, "")
                refreshCustomMap()
            } else {
                setInputValue2(this, referenceListSelections)
            }
            this@ParameterViewModel.customMapSelections = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Attachments, cache and document registration are dropped only when initialized and not
        // resumed; cleanup keyed by the document runs only after initialize.
        if (initialized && !isResumed()) {
            inputActionAttachmentCache.removeInputAttachments(
                currentDocumentKey.orEmpty(), parameterDocumentId, templateModel.value?.allInputs
            )
            getAttachmentCache()?.clear()
            documentRepository.clearDocument(getDocumentKey())
        }
        // Registers a resumable screen or removes its entry.
        if (initialized) resumeOrClose()
        templateModel.removeObserver(templateObserver)
        clientScriptEngine?.warmUp()
        documentRepository.clearActionCallbackRef()
        if (initialized) {
            documentRepository.clearDisposablesFor(getDocumentKey())
            documentRepository.clearDocumentState(getDocumentKey())
            attachmentRepository.clearScriptError(getDocumentKey())
        }
        referenceListRepository.clearCache()
        attachmentUploader.cancelTasks()
        attachmentRepository.dispose()
        getCompositeDisposable().clear()
        if (initialized) removeDocumentSources()
        // observeForever observers would outlive the view model, so each is removed here.
        pagedListObservers.forEach { (id, observer) -> pagedListSources[id]?.removeObserver(observer) }
        errorObservers.values.forEach { scriptFailures.removeObserver(it) }
        inputNames.removeObserver(scriptErrorObserver)
        attachmentLabels.removeObserver(errorObserver)
        attachmentLabels.removeObserver(attachmentsObserver)
        clearSignatureCache()
        inputIndexByName.clear()
    }

    fun wasSubmitted(): Boolean = submitted

    val errorText: LiveData<String>
        get() = errorTextLiveData

    /** Drops the value a modal holds for the input it edits (see [setInputValue]); closing without saving. */
    fun resetInput() {
        activeInput?.name?.let { inputValues.remove(it) }
    }

    /** The signature screen's submit: writes the document back through [executeWriteBack]. */
    fun handleDocumentChange(actionManager: ActionManager, previousDocumentId: String?) =
        executeWriteBack(actionManager, previousDocumentId, null)

    fun clearLastInput() {
        // Drops the active input's scratch value and the last touched input's, the latter keyed by
        // id.
        resetInput()
        lastTouchedInput?.id?.let { inputValues.remove(it) }
        lastTouchedInput = null
    }

	// region  Fields
	private var customMapItems: Pair<Input, List<CustomMapTemplateItem>>? = null

	private val offlineManager: javax.inject.Provider<OutboxViewModel> = outboxItemRepository

	// Typing throttlers: setInputValue2 and setInputValueWithCallback hand slider values to the
	// number one and reference list values to the string one.
	private val simpleValueChanger: ParameterNumberTypingThrottler = parameterNumberTypingThrottler
	private val referenceListValueChanger: ParameterStringTypingThrottler = parameterStringTypingThrottler
	private val fragmentStateRegistry: FragmentStateRegistry = parameterScreenTracker

	private val defaultValues: MutableMap<String, String> = mutableMapOf()

	// finishModal and getRefreshSubject expose this same subject.
	private val barcodeViewAction: PublishSubject<Boolean> = PublishSubject.create()

	private val statusSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
	// Assigned in init; handleBackPress emits on it when leaving a changed form needs
	// confirmation, and getNavigationEvents2 exposes it hidden.
	private val backPressSubject: PublishSubject<Any>
	// endregion

	fun appendLensAttachmentIds(
		responseString: kotlin.String,
		lensAttachmentIds: ArrayList<String>,
		shouldIgnoreUiRulesAfterLensUpdate: Boolean,
	) {
		// Applies the returned values to the current page first, then appends the new ids to the
		// LensAttachmentIds list in the data's variable values, in place: ["a"] plus ["b", "c"]
		// gives ["a", "b", "c"]. Entries that are not strings drop out.
		currentPage.value?.let { currentPage ->
			documentRepository.processLensResult(
				getDocumentKey(),
				responseString,
				currentPage,
				shouldIgnoreUiRulesAfterLensUpdate,
			)
		}

		// get parameterData from document response
		val parameterData =
			documentRepository
				.getDocumentResultLiveData(getDocumentKey())
				.value
				?.getParameterData()

		// get the variable values map
		parameterData?.variableValues?.let { valuesMap ->
			// get the attachment ids
			val attachmentIds = (valuesMap["LensAttachmentIds"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
			// add the new ids to the list
			val newAttachmentIds = attachmentIds + lensAttachmentIds
			// replace the old list with the new list
			valuesMap["LensAttachmentIds"] = newAttachmentIds.toList()
		}
	}

	fun writeBackParameters(actionManager: ActionManager) {
		// Submits the write-back data with dateIndex; with no document nothing is submitted.
		prepareWritebackData()?.let { data ->
			actionManager.submitParameterValues(
				dateIndex,
				null,
				data,
			)
		}
	}

	/**
	 * Removes every attachment whose path matches [uri] from the input action cache
	 * and returns the last removed entry, or null if nothing matched.
	 */
	internal fun removeAttachmentByUri(uri: Uri?): Pair<String, Pair<Input, AttachmentItem>>? {
		// Every matching item is removed; the last one found is returned.
		val uriPath = uri?.path ?: return null
		var pair: Pair<String, Pair<Input, AttachmentItem>>? = null
		for ((key, value) in inputActionAttachmentCache.getCache()) {
			value.second?.forEach { item ->
				if (item.uri.path?.contains(uriPath) == true) {
					inputActionAttachmentCache.removeAttachment(key, item)
					pair = Pair(key, Pair(value.first, item))
					Timber.d("#deleteTheItemFromTheInputToAttachmentsMap#pair = $pair")
				}
			}
		}
		return pair
	}

	fun getPageLiveData(): LiveData<Page> {
		return pageLiveData
	}
	fun getActionLiveData(): LiveData<Pair<Boolean, ParameterAction?>> = actionLiveData

	fun executePendingRedirect() {
		// Must run on the main thread. Only an edit in progress resets; with a failure redirection
		// the document is fetched again and posted, and the page reloads.
		assertMainThread()
		if (isEditing) {
			isEditing = false
			openParameterTemplate()
			failureRedirection?.let { redirection ->
				getCompositeDisposable().add(
					documentRepository.fetchByRedirection(redirection)
						.doOnSuccess { documentRepository.postDocumentResult(getDocumentKey(), it) }
						.doOnSubscribe {
							// Progress shows while the document is fetched again.
							actionManager.showProgress()
						}
						.doFinally {
							// reloadPage runs when the fetch ends, on success or failure.
							reloadPage(this)
						}
						.subscribe(
							{ doNothing() },
							{ },
						),
				)
			}
		}
	}

	fun trackPageCount() {
		// Reports the template's page count, 0 without a template, when a session with a reporter
		// exists.
		RestClient.getInstance()?.currentSession()?.let { sdk ->
			sdk.analyticsReporter?.let { trace ->
				val pageCount: Int = templateLiveData.value?.pages?.size ?: 0
				trace.trackPageNavigationMenu(pageCount)
			}
		}
	}

	// With screenHeight 2000 and frame bottom 1400 the keypad is 600 px, more than 300, so it
	// counts as open; bottom 1900 gives 100, closed. The state also reaches the assist use case.
	fun onKeyboardVisibilityChanged(
		visibleDisplayFrame: Rect,
		screenHeight: Int,
	) {
		// Check where on the screen the keyboard top is - it appears at the bottom of the visible frame
		val keypadHeight = screenHeight - visibleDisplayFrame.bottom
		// If the height of the keypad is more than 15% of the screen then the keyboard is considered open
		val isOpen = keypadHeight > screenHeight * 0.15

		actionEvent.postValue(KeyboardState(isOpen, keypadHeight))
		dispatchAction(NowAssistAction.Visibility(isOpen))
	}

	fun getToolbarVisibleLiveData(): LiveData<Boolean> {
		// The footer button state, built lazily on the first call.
		return footerPrimaryEnabled
	}

	/** The form's pages in the order shown: those with a visible input, by their order. */
	fun getShownPages(): List<Page> = templateLiveData.value?.pages?.filterNotNull()
		?.filter { page -> page.sections?.filterNotNull()?.flatMap { it.getAllInputElements() }?.any { !it.hidden } == true }
		?.sortedBy { it.order }.orEmpty()

	/** The shown page after (step 1) or before (step -1) the current page; null past either end. */
	fun getAdjacentPage(step: Int): Page? {
		// Shown pages [A, B, C] with B current: step 1 gives C, step -1 gives A; from C step 1
		// gives null, and a current page not among the shown ones gives null.
		val pages = getShownPages()
		val index = pages.indexOfFirst { it.id == currentPage.value?.id }
		return if (index < 0) null else pages.getOrNull(index + step)
	}

	/** The primary footer button: on a page before the last it is Next (the page's mandatory inputs filled and valid); on the last, the submit. */
	private val footerPrimaryEnabled: LiveData<Boolean> by lazy {
		// Lazy, so it is built after init has replaced currentPage and observes the instance in
		// use. When no shown page follows (the last page, or a current page not shown) it mirrors
		// busy; otherwise it needs a complete, valid page with no marked input.
		MediatorLiveData<Boolean>().apply {
			val update = Observer<Any?> {
				val page = currentPage.value
				value = if (getAdjacentPage(1) == null) busy.value
					else isPageComplete(page) && validatePage(page) && !hasErrorsOnPage(page)
			}
			addSource(busy, update)
			addSource(currentPage, update)
		}
	}

	fun getHasChangesLiveData(): LiveData<Boolean> {
		return canSubmit
	}

	fun refreshCustomMap() {
		// Saves the held selection to the document and marks its input as current.
		customMapItems?.let {
			currentCustomMapInput = it.first
			attachmentRepository.updateCustomMapItems(getDocumentKey(), it.first, it.second)
		}
	}

	fun trackUserAction(actionAttributes: ParameterActionAttributes?) {
		actionAttributes?.let { attributes ->
			analyticsTracker.get().trackParameterAction(attributes.userActionId)
		}
	}

	fun getInputVisibilityMap(): MutableMap<String, Boolean> = requiredFlags

	fun getNavigationEvents2(): Observable<Any> {
		return clientScriptEventsFlow
	}

	/** A held-back value change of an input, now handed on: stored like any other input value. */
	private fun fireValueChanges(change: Pair<Input, String>) = saveInputValue(change.first, change.second)

	/** Stores [value] as the value of [input] in the form's document (the document's rules run on it). */
	private fun saveInputValue(input: Input, value: Any?) =
		attachmentRepository.setInputValue(getDocumentKey(), input, value, inputs, currentPage.value?.id)

	internal fun setInputValue2(input: Input, value: Any?) {
		// Slider and reference list values go to their throttlers as strings and are saved when
		// the throttler calls back; other values are saved at once.
		when (input.type) {
			InputType.SLIDER -> {
				simpleValueChanger.onValueChanged(input, value.toString()) {
					fireValueChanges(it)
				}
			}

			InputType.REFERENCE_LIST -> {
				referenceListValueChanger.onValueChanged(
					input,
					value.toString(),
					templateModel.value?.parameterData,
				) {
					fireValueChanges(it)
				}
			}

			else -> saveInputValue(input, value)
		}
	}

	fun showProgress() {
		// postValue, so any thread may call it.
		isLoading.postValue(true)
	}

	fun hideProgress() {
		// Ends the submit request that requestSubmit started.
		isNavigating.value = false
	}

	fun getInputErrorMap(): MutableMap<String, String> {
		return defaultValues
	}

	fun getTitleLiveData2(): LiveData<String> {
		return errorMessage
	}

	/**
	 * Sets the input value and, for signature inputs, stores the bitmap path.
	 */
	fun setSignatureValue(input: Input, value: Any?, bitmapPath: Any?) {
		// Non-signature inputs store no path.
		setInputValue2(input, value)
		if (input.type == InputType.SIGNATURE) {
			signatureBitmapPaths[input.name] = bitmapPath.toString()
		}
	}

	/**
	 * Handles a back press depending on the fragment that is currently shown.
	 */
	fun handleBackPress() {
		// With no fragment value nothing happens. On the template, a changed form asks through
		// backPressSubject, otherwise finishModal closes it. Modals return to the template after
		// their cleanup: the comment modal saves its pending input, string and single scan drop
		// scratch values, the multi-scan releases its scan, and the indoor map shows progress and
		// re-runs the checks.
		when (modalFragment.value ?: return) {
			ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT,
			-> {
				if (isAtTemplateRoot()) {
					backPressSubject.onNext(Unit)
				} else {
					publishInputsValid()
				}
				return
			}
			ParameterFragmentType.PARAMETER_COMMENT_MODAL_FRAGMENT,
			-> {
				clearPendingInput()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT,
			-> {
				clearLastInput()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT,
			-> {
				closeMultiScanModal()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_INDOOR_MAP_MODAL_FRAGMENT,
			-> {
				showProgress()
				clearRefresh()
				modalFragment.value =
					ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_SIGNATURE_DIALOG_FRAGMENT,
			ParameterFragmentType.PARAMETER_SIGNATURE_MODAL_FRAGMENT,
			ParameterFragmentType.INPUT_ACTION_ATTACHMENT_FRAGMENT,
			ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT,
			-> {
				modalFragment.value =
					ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
		}
	}

	fun notifyDismissed() {
		dismissSignal.postValue(true)
	}

	/**
	 * Sets the currently shown page; a null page is ignored.
	 */
	fun setCurrentPage(page: Page?) {
		// return runs before the assignment, so a null page leaves the current one.
		currentPage.value = page ?: return
	}

	/**
	 * Returns the inputs of [sections] that are neither hidden nor read-only,
	 * flattened into one list, or null if [sections] is null.
	 */
	internal fun getVisibleInputs(sections: List<Section>?): List<Input>? {
		// Read-only inputs are left out as well as hidden ones; sections without inputs add
		// nothing.
		return sections?.toList()?.let { list ->
			list.mapNotNull { section ->
				// Visible inputs
				section.inputs
					?.filterNotNull()
					?.filter { input -> !input.hidden && !input.readOnly }
			}
				.flatten()
		}
	}

	/**
	 * @return The zero-based index of the current page.
	 */
	fun getCurrentPageIndex(): kotlin.Int {
		return currentPageIndex
	}

	/**
	 * Get the current signature bitmap paths map.
	 */
	fun getSignatureBitmapPaths(): Map<String?, String> = signatureBitmapPaths

	/**
	 * Sets an input value.
	 * Routes to complex handlers for SLIDER/REFERENCE_LIST types, otherwise saves directly.
	 */
	fun setInputValueWithCallback(input: Input, value: Any?) {
		// Like setInputValue2, but the throttlers get the value as committed.
		when (input.type) {
			InputType.SLIDER -> {
				simpleValueChanger.onValueCommitted(input, value.toString()) {
					fireValueChanges(it)
				}
			}

			InputType.REFERENCE_LIST -> {
				referenceListValueChanger.onValueCommitted(
					input,
					value.toString(),
					templateModel.value?.parameterData,
				) {
					fireValueChanges(it)
				}
			}

			else -> saveInputValue(input, value)
		}
	}

	/**
	 * Routes an activity result to the matching handler and re-selects the current page.
	 */
	fun onActivityResult(requestCode: kotlin.Int, data: Intent?) {
		// Shown errors are cleared first. 102 photo, 103 video, 104 gallery, 105 file explorer,
		// 107 camera intent, 108 failure center; other codes do nothing, but the page progress is
		// still recomputed.
		hasErrors.value = false
		when (requestCode) {
			102 -> uploadCapturedPhoto()
			103 -> uploadCapturedVideo()
			104 -> handlePickedFiles(data, true)
			105 -> handlePickedFiles(data, false)
			107 -> handleCameraResult(data)
			108 -> handleFailureCenterResult(data)
		}
		onPageSelected(currentPage.value)
	}

	/**
	 * Tracks a slider interaction together with details of the slider, its input and the form.
	 */
	fun trackSliderInteraction(
		sliderModel: SliderModel.VisibleSliderModel?,
		input: Input?,
		eventType: ControlType2,
	) {
		// Anything but a Progress slider counts as Decorated; visual steps need a positive step
		// count.
		val type = if (sliderModel is SliderModel.VisibleSliderModel.Progress) "Basic" else "Decorated"
		val hasVisualStepsEnabled = (sliderModel as? SliderModel.VisibleSliderModel.Progress)?.numberOfSteps?.let { it > 0 } ?: false
		val map =
			mapOf(
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_FORM_ID.keyString to (templateModel.value?.id ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_FORM_NAME.keyString to (templateModel.value?.name ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_NAME.keyString to (input?.name ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_LABEL.keyString to (input?.label ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.ENFORCE_STEP_SIZE_ENABLED.keyString to (input?.attributes?.enforceStepSize ?: false),
				AppseeAnalyticsTracker.AnalyticsKey.HAS_DEFAULT_VALUE.keyString to (sliderModel?.defaultValue != null),
				AppseeAnalyticsTracker.AnalyticsKey.VISUAL_STEPS_ENABLED.keyString to hasVisualStepsEnabled,
				AppseeAnalyticsTracker.AnalyticsKey.SLIDER_TYPE.keyString to type,
			)

		val event =
			when (eventType) {
				ControlType2.SliderType -> AppseeAnalyticsTracker.AnalyticsEvent.NUMBER_SLIDER_INTERACTION.eventString
				ControlType2.TextType2 -> AppseeAnalyticsTracker.AnalyticsEvent.NUMBER_SLIDER_TEXT_INTERACTION.eventString
			}

		analyticsTracker.get().trackEvent(event, HashMap<String, Any?>(map), false)
	}

	/** Set alerts model to be used when binding alert list. */
	fun setAlerts(alertModels: List<AlertModel>) {
		this.alerts.value = alertModels
	}

	fun getRefreshSubject(): PublishSubject<Boolean> = barcodeViewAction

	fun getEnabledLiveData(): LiveData<kotlin.Boolean> = isSubmitEnabledLive

	/**
	 * Returns true if the input action attachment cache holds any attachments.
	 */
	fun hasInputAttachments(): Boolean = inputActionAttachmentCache.hasAnyAttachments()

	/**
	 * Updates the fragment state registry with current unsaved changes detection.
	 */
	fun saveUnsavedChangesState() {
		// Only non-modal screens with a parameter template and an entry already registered under
		// fragmentTag are updated; the entry is copied with the current dirty flag.
		if (presentationStyle == PresentationStyle.MODAL) return
		val parameterTemplate = getTemplateModel() as? ParameterTemplateModel ?: return
		val currentState = fragmentStateRegistry.get(fragmentTag) ?: return

		val hasChanges = hasUnsavedChanges()

		fragmentStateRegistry.put(fragmentTag, currentState.copy(
			trackInputUpdateTimestamps = parameterTemplate.trackInputUpdateTimestamps,
			dirty = hasChanges,
			unsavedChangesConfirmationDialogInfo = parameterTemplate.unsavedChangesConfirmationDialogInfo
		))
	}

	/**
	 * Utility method to parse date values from various input types.
	 * Supports Date objects, date-only strings and strings in [serverToLocalDateFormat].
	 *
	 * @param value The value to parse - can be a Date object, date string, or other type
	 * @param serverToLocalDateFormat The date format to use for parsing date strings
	 * @return Parsed Date object, or null if parsing fails or value is not parseable
	 */
	/** A form date value (a Date, or a string as the instance sends it, in UTC) as a Date; null if it is none. */
	fun convertValue(value: Any?): Date? =
		parseDate(value, com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter.createDateFormat())

	fun parseDate(
		value: Any?,
		serverToLocalDateFormat: DateFormat,
	): Date? {
		return when (value) {
			is Date -> value
			is String ->
				when {
					// A four-digit year, month 1–12 and day 1–31, leading zeros optional, is read
					// as that day at midnight in the default time zone; lenient parsing rolls day
					// 31 of a 30-day month into the next month. Other strings use the given format
					// and give null when unparseable.
					value.matches(Regex("^\\d{4}-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])$")) ->
						SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
							.parse("$value 00:00:00")

					else ->
						try {
							serverToLocalDateFormat.parse(value)
						} catch (e: ParseException) {
							null
						}
				}
			else -> null
		}
	}

	/** Clears the pending custom map input after updating its dependents. */
	fun clearPendingInput2() {
		// Follows the dependent choice and reference inputs of the current custom map input, then
		// clears it; without one nothing happens.
		val input = currentCustomMapInput ?: return

		focusDependentChoicePage(input)

		refreshDependentReferenceList(currentCustomMapInput)

		currentCustomMapInput = null
	}

	fun getMultiScanLiveData(): LiveData<BarcodeMultiScanViewModel?> {
		return multiGroupScan
	}

	internal fun prepareWritebackData(): ParameterData? {
		// Data of the current document prepared for write-back with the current inputs; null
		// before the document loads.
		return documentRepository.getDocumentResultLiveData(getDocumentKey()).value?.getParameterData()?.prepareForWritebackAction(inputs)
	}

	/**
	 * Checks if an input action is currently available by looking up the input's
	 * entry in the input action attachment cache.
	 *
	 * @param input The input element to check
	 * @return True if the input has attachments, false otherwise
	 */
	fun isInputActionAvailable(input: InputElement): Boolean {
		// Check if input has any attachments using the cache key
		val cacheKey = inputActionAttachmentCache.buildCacheKey(
			currentDocumentKey.orEmpty(),
			parameterDocumentId,
			input.id.orEmpty(),
		)
		// True when the cache holds attachments for the key built from the record id, the document
		// id and the input id.
		return inputActionAttachmentCache.hasAttachments(cacheKey)
	}

    private var documentRepository: ParameterDocumentRepository = parameterDocumentRepository
    private var connectivityProvider: javax.inject.Provider<ApiVersion> = apiVersionProvider
    private var navigator: FragmentStateRegistry = parameterScreenTracker
    private var configProvider: javax.inject.Provider<ServerPropertiesPreferences> = serverPropertiesRepoProvider
    private var failureRedirection: Redirection? = null
    private var attachmentLabels: LiveData<List<String>> = MutableLiveData()
    private var parameterDocument: FullDocumentNetworkModel? = null
    private var initialParameterData: ParameterData? = null
    private var pendingRedirectUrl: String? = null
    private var lastAlertsFailure: AlertsResult.Fail? = null
    // True while a script error is recorded for this document, from documentResult or the script
    // error stream; getCanSaveLiveData exposes it.
    private var canSaveLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    // Passed to the number validator in validatePage; null until setInteractionHandler.
    private var interactionHandler: ParameterView? = null

    lateinit var scriptExecutionResults: Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>

    // Replaced by a fresh instance in init; every observer attaches later.
    private var currentPage: MutableLiveData<Page> = MutableLiveData();

    private var currentPageIndex: Int = 0
    // Starts at -1 in init and is passed to submitParameterValues.
    private var dateIndex: Int = 0

    private lateinit var attachmentsObserver: Observer<List<String>>
    private lateinit var errorObserver: Observer<List<String>>
    private lateinit var alertStream: Observable<AlertsResult>

    fun clearLoading() {
        // Also marks the map not ready; postValue lets upload callbacks on any thread call it.
        isMapReady.postValue(false)
        isLoading.postValue(false)
    }

    override fun getActionButtons(): List<ActionButtonModel> {
        var buttons: List<ActionButtonModel> = ArrayList()
        // SCREEN style keeps only top and top-icon buttons, compared case-insensitively; other
        // styles show none, and offline every kept action is marked unsupported.
        if (presentationStyle == PresentationStyle.SCREEN) {
            // Only buttons placed at the top of the screen are shown here
            buttons = super.getActionButtons()
                .filter {
                    it.uiLocation?.lowercase() ==
                            ButtonLocation.TOP.value.lowercase()
                            || it.uiLocation?.lowercase() ==
                            ButtonLocation.TOP_ICON.value.lowercase()
                }
                .toList()
        }
        if (offlineModeManager.isOffline()) {
            buttons.forEach { it.actionModel?.setUnsupportedOffline() }
        }
        return buttons
    }

    fun getBarcodeScanResult(): LiveData<BarcodeSingleScanViewModel> = barcodeScanResult

    fun getMaxImageUploadLimit(): Int {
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
        // A second call is ignored, so sources and observers are added once.
        if (initialized) return

        this.redirection = redirection
        setScreenTag(parameterDocumentId)
        this.parameterDocumentId = parameterDocumentId

        this.initialParameterData = initialParameterData
        this.parameterDocument     = parameterDocument
        this.documentParamsValue = documentParamsValue
        this.hasPendingChanges    = isParameterizedDataItem
        this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
        this.presentationStyle =
            presentationStyle ?: PresentationStyle.MODAL

        this.failureRedirection = parameterDocumentRedirection
        // Record id of the redirection, used in input action cache keys.
        currentDocumentKey = getRecordIdFromRedirection()

        // Index 2 on the latest API version, 1 otherwise.
        currentPageIndex = if (connectivityProvider.get().isLatestVersion()) 2 else 1
        this.buttonId = buttonId
        // The key must exist before the runner, the sources and the load below, all of which call
        // getDocumentKey.
        setRequestContext(
            documentKeyBuilder.createMinimal(
                parameterDocumentId,
                redirection?.requestContext
            )
        )
        clientScriptRunner = ClientScriptRunner(
            getDocumentKey(),
            attachmentRepository,
            documentRepository,
            referenceListRepository
        )
        scriptExecutionResults = clientScriptRunner!!.observeResults()
        this.paramValues = filterValues
        this.dependentValue = documentId
        this.pendingRedirectUrl = selectedGroupId
        this.locationTracking = locationTracking

        // Each document result becomes the template model, null when the content holds another
        // template type, and is handled by onParameterTemplateLoaded with the document id as
        // screen name.
        templateLiveData.addSource(
            documentRepository.getDocumentResultLiveData(
                    getDocumentKey()
                )
            .map { model -> extractParameterTemplate(model) },
            Observer { onParameterTemplateLoaded(parameterDocumentId, it) }
        )
        attachmentsByInput.addSource(
            documentRepository.getDocumentResultLiveData(getDocumentKey()),
            Observer { updateAttachmentsByInput(this, it) }
        )

        // busyMediator recomputes on script errors, page changes and refresh triggers.
        busyMediator.addSource(
            documentRepository.documentResult,
            Observer { clearSubmitEnabled(this, it) }
        )

        busyMediator.addSource(
            currentPage,
            Observer { updateSubmitEnabledForPage(this, it) }
        )

        busyMediator.addSource(
            refreshTrigger,
            Observer { updateSubmitEnabledForInputs(this, it) }
        )

        // errorObserver and attachmentsObserver come from init, which has already run; onCleared
        // removes them.
        attachmentLabels.observeForever(errorObserver)
        // canSave recomputes on page changes, refresh triggers and the shown-errors flag.
        canSave.addSource(currentPage, Observer {
            updateUploadEnabledForPage(
                this, it
            )
        })
        canSave.addSource(
            refreshTrigger,
            Observer { updateUploadEnabledForInputs(this, it) }
        )
        canSave.addSource(
            hasErrors,
            Observer { updateUploadEnabledOnRefresh(this, it) }
        )
        attachmentLabels.observeForever(
            attachmentsObserver
        )

        canSaveLiveData.addSource(
            documentRepository.documentResult,
            Observer { updateScriptRunning(this, it) }
        )

        canSaveLiveData.addSource(
            referenceListRepository.scriptErrors,
            Observer { updateScriptErrorState(this, it) }
        )

        actionResult.addSource(
            actionEvent,
            Observer { updateActionResult(this, it) }
        )
        actionResult.addSource(
            actionResults,
            Observer { updateActionResultFromState(this, it) }
        )

        // subscribeBy's first lambda handles errors and the second the loaded document; the
        // subscription is disposed with the composite.
        getCompositeDisposable().add(
            documentRepository.loadParameterDocument(
                getDocumentKey(),
                initialParameterData,
                parameterDocument,
                currentPage.value?.id
            ).subscribeBy(
                { error: Throwable -> handleUploadError(this, error) },
                { it: FullDocumentNetworkModel -> cacheOriginalDocument(it) }
            )
        )

        // Set last, so a failure above leaves the screen uninitialized and onCleared skips its
        // document cleanup.
        initialized = true
    }

    fun setInteractionHandler(handler: ParameterView?) {
        this.interactionHandler = handler
    }

    fun resetEventState(inputId: String, eventType: ControlType2) {
        // Only existing entries change; isInputEventEnabled then answers false for the event.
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
        // The latest failure is kept in lastAlertsFailure before it is emitted, so it is still
        // available after the stream has delivered it.
        val alertsResult = AlertsResult.Fail(alertModels, persistSnackbar, showUpdatesButton)
        lastAlertsFailure = alertsResult
        alertSubject.onNext(alertsResult)
    }

    fun getAboutOblaNex(): String {
        return configProvider.get().aboutOblaNex
    }
    fun getAlertStream(): Observable<AlertsResult> {
        return alertStream
    }
    /**
     * An input event of the screen (ParameterStringItemViewHolder sends the typed text of a string
     * input): kept in [events] and, for string input, handed to the Now Assist string-input use case
     * with this record's id and table, the state flow and the side effects.
     */
    fun dispatchAction(event: ParameterEvent) {
        // The event is recorded even when it is not string input.
        events.value = event
        if (event is ParameterEvent.StringInput) {
            viewModelScope.launch {
                // An empty record id is sent as null.
                stringInputHandler(event, getRecordIdFromRedirection().ifEmpty { null }, sourceTable, errorEvents, nowAssistInternalState, _sideEffects)
            }
        }
    }

    fun dispatchAction(action: NowAssistAction) {
        // Runs on viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { performAction(action) }
    }

    /** Now Assist UI actions: keyboard visibility shows or clears the assist, feedback goes to the server. */
    private suspend fun performAction(action: NowAssistAction) {
        when (action) {
            is NowAssistAction.Visibility -> keyboardEventUseCase.handleAction(errorEvents, nowAssistInternalState, action)
            is NowAssistAction.Feedback -> feedbackUseCase.handleFeedback(action, errorEvents)
        }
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
        // Modal screens are not registered here. A resumable template records ClosedResumable with
        // its dirty flag; any other removes the entry.
        if (presentationStyle != PresentationStyle.MODAL) {
            val parameterTemplateModel = getTemplateModel() as? ParameterTemplateModel ?: return
            if (parameterTemplateModel.resume == true) {
                navigator.put(
                    fragmentTag, ParameterScreenState(
                        ScreenPresentationState.ClosedResumable,
                        parameterTemplateModel.trackInputUpdateTimestamps,
                        hasUnsavedChanges(),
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

    init {
        // pageCount and pageCountLive share one instance.
        pageCount = MutableLiveData(null)
        pageCountLive = pageCount
        currentPage = MutableLiveData()
        pagedLists = LinkedHashMap()
        currentPageIndex = 1
        dateIndex = -1
        scanEvents = PublishSubject.create()
        removedFileNameFlow = PublishSubject.create()
        addedFileNameFlow = PublishSubject.create()
        navigationEvents = PublishSubject.create()
        eventFlow = navigationEvents.hide()
        actionEvents = PublishSubject.create()
        clientScriptKeys = removedFileNameFlow
        pendingReplacements = LinkedHashMap()
        isMapReady = MutableLiveData()
        canSubmit = isMapReady
        // busyState starts as false, so isBusy answers false until it changes.
        busyState = BehaviorSubject.createDefault(false)
        mapReadyState = busyState.hide()

        // Client script execution events are handled one at a time
        val clientScriptCompletable = parameterDocumentInputValueRepository.clientScriptObservable
            .filter { !offlineModeTracker.isOffline() }
            .concatMapCompletable(object : Function<ClientsScriptExecutionEvent, CompletableSource> {
                // concatMapCompletable waits for each script run to finish before taking the next
                // event, and events arriving offline are dropped before that. defer builds the run
                // on subscription, and onErrorComplete keeps one failure from ending the stream.
                override fun apply(event: ClientsScriptExecutionEvent): CompletableSource {
                    return Completable
                        .defer { runVeldaVex(event) }
                        .doOnError { error -> Timber.e(error) }
                        .onErrorComplete()
                }
            })
        val clientScriptDisposable = clientScriptCompletable.subscribeBy(onError = Timber.Forest::e)
        getCompositeDisposable().add(clientScriptDisposable)

        // The engine is prepared once on io when present; errors are logged.
        if (clientsScriptsRepository != null) {
            val preparation = clientsScriptsRepository.prepare(application)
                ?.subscribeOn(Schedulers.io())
            val prepareDisposable = preparation?.subscribeBy(
                onError = { error: Throwable -> Timber.e(error) },
                onComplete = { doNothing() }
            )
            if (prepareDisposable != null) {
                getCompositeDisposable().add(prepareDisposable)
            }
        }
        // Forever observer, removed in onCleared.
        templateModel.observeForever(templateObserver)

        // Both observers re-run updateCanProceed; initialize registers them on attachmentLabels.
        attachmentsObserver = Observer { list -> updateCanProceed(list) }
        errorObserver = Observer { list -> updateCanProceed(list) }
        // backPressSubject is created before clientScriptEventsFlow hides it; getNavigationEvents2
        // hands that out.
        backPressSubject = PublishSubject.create()
        clientScriptEventsFlow = backPressSubject.hide()
        alertStream = alertSubject.hide()
    }
}
