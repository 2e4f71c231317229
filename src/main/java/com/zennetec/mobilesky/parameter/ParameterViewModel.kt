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
import comments.CommentsManager
import dialogs.DialogRequest
import features.Feature
import features.FeatureManager
import forms.FormController
import forms.FormDialogState
import forms.FormDocument
import forms.FormTemplateRepository
import inputs.InputValueChange
import inputs.InputValueStore
import java.net.SocketTimeoutException
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.livedata.CollectionLiveData
import livedata.SingleLiveEvent
import lx.r
import maps.MapController
import media.MediaPicker
import media.MediaUploader
import app.lanvito.menu.ClearFeedbackUseCase
import app.lanvito.menu.ClearStateUseCase
import app.lanvito.menu.FeedbackUseCase
import app.lanvito.menu.HandleUiActionUseCase
import app.lanvito.menu.MenuItemClickedUseCase
import app.lanvito.menu.RefineMenuItemsBuilder
import app.lanvito.menu.ResetUseCase
import app.lanvito.menu.StringInputEventUseCase
import screen.InputFormScreenPropertyProvider
import session.SessionManager
import signature.SignatureManager
import state.ParameterEvent
import state.ParameterSideEffect
import state.ParameterState
import sync.SyncManager
import tracking.LocationTracker
import workflow.WorkflowManager

/**
 * Form screen state holder that also receives action callbacks through
 * ActionManager.ActionListener. Most state is kept as a private mutable holder paired with a
 * read-only view of the same type, so only this class can push values.
 */
class ParameterViewModel : TemplateFragmentBase(), ActionManager.ActionListener {
    /**
     * Two modes kept per key in selectionModes. ALL covers every item and SELECTED only the chosen
     * ones.
     */
    enum class SelectionMode {
        ALL,
        SELECTED
    }

    private var currentInputId: String? = null
    private var currentPageId: String? = null
    private var formDocument: FormDocument? = null
    private var isNavigating = false
    private var fullDocument: FullDocumentNetworkModel? = null
    private var isLoaded = false
    private var customMapSelection: Pair<Input, List<CustomMapTemplateItem>>? = null
    private var referenceListSelection: Pair<Input, ReferenceListSelection>? = null
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before any code reads it. The same applies to documentKeyFactory, documentId,
     * templateType and clientRuleResults.
     */
    lateinit var presentationStyle: PresentationStyle
    private var isClosing = false
    private var activeMapController: MapController? = null
    private var isSaving = false
    lateinit var documentKeyFactory: DocumentKeyFactory
    private var redirection: Redirection? = null
    private var currentTab: Tab? = null
    private var completionRedirection: Redirection? = null
    lateinit var documentId: String
    lateinit var templateType: String
    private var parameterData: ParameterData? = null
    private var templateDocument: FullDocumentNetworkModel? = null
    private var isResumed = false
    private var paramValues: List<ParamValue<*>>? = null
    private var documentStatus: String? = null
    private var documentName: String? = null
    private var initialParamValues: List<ParamValue<*>>? = null
    private var redirectToUrl: String? = null
    private var locationTracking: LocationTracking? = null
    private var scanInput: Input? = null
    private var lastFinishedEvent: ParameterUiEvent.Finished? = null
    private var signatureInput: Input? = null
    private var lastStartedEvent: ParameterUiEvent.Started? = null
    private var locationInput: Input? = null
    private var visibleInputs: List<Input>? = null
    /**
     * Nullable Boolean, so it has three states: null means not yet known, distinct from an
     * explicit false. Callers must not treat null as false without deciding to.
     */
    private var isEditable: Boolean? = null
    private var sourceTable: String? = null
    private var sourceRecordId: String? = null
    private var sourceView: String? = null
    private var requiredInputs: List<Input>? = null
    private var formController: FormController? = null
    private var editingInput: Input? = null
    /**
     * Each emission pairs a script execution failure with the ClientRuleEvent that triggered it,
     * so a handler can tell which rule failed.
     */
    lateinit var clientRuleResults: r<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private var isInitialized = false
    private var isOffline = false
    private val parameterDocumentManager: ParameterDocumentManager
    private val documentRepository: DocumentRepository2
    private val referenceListRepository: ReferenceListRepository
    /**
     * Provided through oy.b rather than as a plain Boolean, so the value is fetched when needed
     * instead of being fixed at construction. The same holds for the other oy.b fields such as
     * calendarProvider, apiVersionProvider and featureManagerProvider.
     */
    private val offlineModeProvider: oy.b<Boolean>
    private val pendingWbaRegistry: PendingWbaRegistry
    private val calendarProvider: oy.b<Calendar>
    private val sessionManager: SessionManager
    private val resources: Resources
    private val formTemplateRepository: FormTemplateRepository
    private val apiVersionProvider: oy.b<ApiVersion>
    private val operationCounterProvider: oy.b<OperationCounter>
    private val outboxViewModelProvider: oy.b<OutboxViewModel>
    private val screenPropertyProvider: InputFormScreenPropertyProvider
    private val fileStore: FileStore
    private val inputValueStore: InputValueStore
    private val gson: Gson
    private val formUiBridgeFactory: FormUiBridgeFactory
    private val inputValueBridgeFactory: InputValueBridgeFactory
    private val scriptLogBridgeFactory: ScriptLogBridgeFactory
    private val scopeBridgeFactory: ScopeBridgeFactory
    private val analyticsTracker: AppseeAnalyticsTracker
    private val locationTracker: LocationTracker
    private val featureManagerProvider: oy.b<FeatureManager>
    private val documentKey: DocumentKey
    private val stringInputEventUseCase: StringInputEventUseCase
    private val handleUiActionUseCase: HandleUiActionUseCase
    private val resetUseCase: ResetUseCase
    private val menuItemClickedUseCase: MenuItemClickedUseCase
    private val refineMenuItemsBuilder: RefineMenuItemsBuilder
    private val clearStateUseCase: ClearStateUseCase
    private val clearFeedbackUseCase: ClearFeedbackUseCase
    private val syncManager: SyncManager
    private val feedbackUseCase: FeedbackUseCase
    private val signatureManager: SignatureManager
    private val mediaUploader: MediaUploader
    private val mediaPicker: MediaPicker
    private val commentsManager: CommentsManager
    private val inputActionAttachmentCache: InputActionAttachmentCache
    private val workflowManager: WorkflowManager
    private val serverPropertiesProvider: oy.b<ServerPropertiesPreferences>
    private val listValues: CollectionLiveData<String, ArrayList<String>>
    private val listValuesLive: LiveData<List<String>>
    private var searchQuery: String? = null
    private var uploadContexts: Map<String, UploadAttachmentContext>? = null
    /**
     * Mutable maps keyed by String. Entries stay until removed, so stale keys persist across
     * reloads unless cleared explicitly.
     */
    private val completionPages: MutableMap<String, Boolean>
    private val linkedFields: MutableMap<String, String>
    private val loadedInputs: MutableMap<String, Boolean>
    private var dateButtonId: String? = null
    private val _screenState: MutableLiveData<ScreenState>
    private val screenState: LiveData<ScreenState>
    private val displayValues: MutableMap<String, String>
    private val rawValues: MutableMap<String, String>
    private val loadingSubject: ky.c<Boolean>
    /**
     * MediatorLiveData can merge several source LiveData. A source added twice with a different
     * observer raises IllegalArgumentException, so sources should be added once.
     */
    private val _attachedFiles: MediatorLiveData<Map<String, List<AttachedFile>>>
    private val attachedFiles: LiveData<Map<String, List<AttachedFile>>>
    private val _template: MediatorLiveData<ParameterTemplateModel>
    private val template: LiveData<ParameterTemplateModel>
    private val _dialogState: MutableLiveData<FormDialogState>
    private val dialogState: LiveData<FormDialogState>
    private val errorMessages: MediatorLiveData<String>
    private val errorMessagesLive: LiveData<String>
    private val _isLoading: MediatorLiveData<Boolean>
    private val isLoading: LiveData<Boolean>
    private val _isSaveEnabled: MediatorLiveData<Boolean>
    private val isSaveEnabled: LiveData<Boolean>
    private val _alerts: MediatorLiveData<List<AlertModel>>
    private val alerts: LiveData<List<AlertModel>>
    private val _title: MutableLiveData<String>
    private val title: LiveData<String>
    private val _closeEvent: SingleLiveEvent<Boolean>
    private val closeEvent: LiveData<Boolean>
    private val _keyboardEvent: SingleLiveEvent<Boolean>
    private val keyboardEvent: LiveData<Boolean>
    private val _focusedInput: MutableLiveData<Input>
    private val focusedInput: LiveData<Input>
    private val _isRefreshing: MutableLiveData<Boolean>
    private val isRefreshing: LiveData<Boolean>
    private val _toastMessage: SingleLiveEvent<String>
    private val toastMessage: LiveData<String>
    private val _openUrl: SingleLiveEvent<String>
    private val openUrl: LiveData<String>
    private val _snackbarMessage: SingleLiveEvent<String>
    private val snackbarMessage: LiveData<String>
    private val refreshEvent: LiveData<Unit>
    private val isPageValid: MediatorLiveData<Boolean>
    private val _isBusy: MutableLiveData<Boolean>
    private val isBusy: LiveData<Boolean>
    private val _isScanning: MutableLiveData<Boolean>
    private val isScanning: LiveData<Boolean>
    private val _singleScan: MutableLiveData<BarcodeSingleScanViewModel>
    private val singleScan: LiveData<BarcodeSingleScanViewModel>
    private val _multiScan: MutableLiveData<BarcodeMultiScanViewModel>
    private val multiScan: LiveData<BarcodeMultiScanViewModel>
    private val _scrollToInput: MutableLiveData<Pair<String, Int>>
    private val scrollToInput: LiveData<Pair<String, Int>>
    private val _dialogRequest: MutableLiveData<DialogRequest>
    private val dialogRequest: LiveData<DialogRequest>
    private val timeoutErrors: LiveData<SocketTimeoutException>
    private val _actionState: MutableLiveData<Pair<Boolean, ParameterAction>>
    private val actionStateMediator: MediatorLiveData<Pair<Boolean, ParameterAction>>
    private val actionState: LiveData<Pair<Boolean, ParameterAction>>
    /**
     * MutableStateFlow always holds a value and drops an emission equal to the current one.
     * Re-sending the same event object will therefore not notify collectors again.
     */
    private val events: MutableStateFlow<ParameterEvent>
    private val _state: MutableStateFlow<ParameterState>
    private val state: StateFlow<ParameterState>
    /**
     * A SharedFlow, unlike StateFlow, keeps no current value by default. Side effects emitted
     * while no collector is active are not replayed unless the flow is configured with replay.
     */
    private val _sideEffects: MutableSharedFlow<ParameterSideEffect>
    private val sideEffects: SharedFlow<ParameterSideEffect>
    private val _currentPagePosition: MutableLiveData<Int>
    private val currentPagePosition: LiveData<Int>
    private val _currentPage: MutableLiveData<Page>
    private val currentPage: LiveData<Page>
    /**
     * Typed as Void, so posted values can only be null. Observers react to the emission itself,
     * not its payload.
     */
    private val dismissEvent: MutableLiveData<Void>
    private val documentModified: MutableLiveData<Boolean>
    private val initialValues: MutableMap<String, Any>
    private val contextPersist: MutableMap<String, Any>
    private val _visiblePage: MediatorLiveData<Page>
    private val visiblePage: LiveData<Page>
    private val selectionModes: MutableMap<String, SelectionMode>
    /**
     * These three maps work as a group. LiveData.removeObserver only detaches the same Observer
     * instance that was registered, so the observer stored under a key is kept to detach it later
     * from the paged list stored under that key.
     */
    private val pagedLists: MutableMap<String, LiveData<PagedList<AttachmentListItem>>>
    private val pagedListObservers: MutableMap<String, Observer<PagedList<AttachmentListItem>>>
    private val pagedListErrorObservers: MutableMap<String, Observer<Throwable>>
    /**
     * Counter rather than a flag, so overlapping loads can be tracked. Each start should be
     * matched by exactly one end, or the count never returns to zero.
     */
    private var loadingCount = 0
    /**
     * Calendar is mutable. Changing a stored instance in place alters the recorded time for that
     * key without a map update.
     */
    private val inputTimestamps: MutableMap<String, Calendar>
    /**
     * Plain Int with no bound here. Any limit on retries must be enforced where it is incremented.
     */
    private var retryCount = 0
    private val inputChanges: ky.c<InputValueChange>
    private val inputFocusRequests: ky.c<String>
    private val inputClearRequests: ky.c<String>
    private val refreshSubject: ky.c<Any>
    /**
     * Read-only stream view kept apart from refreshSubject, so subscribers can listen but not
     * emit. The same applies to closeObservable, uiEvents and connectivity.
     */
    private val refreshObservable: r<Any>
    private val scriptInputChanges: ky.c<InputValueChange>
    private val scriptFocusRequests: ky.c<String>
    private val scriptClearRequests: ky.c<String>
    private val alertAttachments: MutableMap<String, AlertResponse.AttachmentResponse>
    private var mapControllers: Map<String, MapController>? = null
    /**
     * One MutableStateFlow per key, with progress as Float. Each flow keeps its last value until
     * replaced, so a finished upload keeps reporting its final progress.
     */
    private val uploadProgress: MutableMap<String, MutableStateFlow<Float>>
    private val _isUploading: MutableLiveData<Boolean>
    private val isUploading: LiveData<Boolean>
    /**
     * Held as the ky.a_2 type, not ky.c like the other subjects, with connectivity as its
     * read-only view.
     */
    private val connectivitySubject: ky.a_2<Boolean>
    private val connectivity: r<Boolean>
    private val templateObserver: Observer<ParameterTemplateModel>
    private val inputPositions: MutableMap<String, Int>
    private val listValuesObserver: Observer<List<String>>
    private val selectedListObserver: Observer<List<String>>
    private val closeSubject: ky.c<Any>
    private val closeObservable: r<Any>
    private val uiEventSubject: ky.c<ParameterUiEvent>
    private val uiEvents: r<ParameterUiEvent>
    /**
     * Feature flags resolved per key. A missing key is distinct from a key mapped to false.
     */
    private val inputFeatures: MutableMap<String, Map<Feature, Boolean>>
}
