package com.zennetec.mobilesky.parameter

import android.app.Application
import android.content.Intent
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.velvirex.AttachmentItem
import app.input.AnalyticsTracker
import app.input.InputHandler
import app.livedata.CollectionLiveData
import app.lanvito.menu.MenuItemClickedUseCase
import app.lanvito.menu.RefineMenuItemsBuilder
import app.parameter.ControlType2
import app.parameter.ParameterValidator
import app.reference.adapters.ReferenceListAdapters
import app.theme.ThemeColors
import app.upload.VideoThumbnailStore
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.responces.AlertResponse
import java.io.File
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.LinkedList
import java.util.Queue
import qy.H0
import qy.q0
import w10.J0

class ParameterViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val attachmentRepository: ParameterDocumentManager,
    private val analyticsTracker2: OperationCounter,
    private val uploadManager: VideoThumbnailStore,
    private val inputChanges: oy.b<ParameterValidator>,
    private val alertsRepository: MenuItemClickedUseCase,
    private val attachmentHelper: RefineMenuItemsBuilder,
    private val analyticsTracker3: AnalyticsTracker,
    private val inputHandler: InputHandler,
    private val disposables: ReferenceListAdapters,
    private val configProvider: oy.b<ServerPropertiesPreferences>
) : TemplateFragmentBase(application, savedStateHandle),
    ActionManager.ActionListener {

    enum class SelectionMode { ALL, SELECTED }

    private val alertSubject: ky.c<AlertsResult> = ky.c()
    private val attachmentKeyWatcher: CollectionLiveData<String, ArrayList<String>> = CollectionLiveData()

    private var templateKey: String? = null
    private var currentDocumentId: String? = null
    private var commentInput: Input? = null
    private var activeInput: Input? = null
    private var inputList: List<Input>? = null
    private var selectedInputId: String? = null
    lateinit var presentationStyle: PresentationStyle

    private val modalFragment = MutableLiveData<ParameterFragmentType>()
    private val templateLiveData: MediatorLiveData<ParameterTemplateModel> = MediatorLiveData()
    private val templateModel: LiveData<ParameterTemplateModel> = templateLiveData
    private val alerts: LiveData<List<AlertModel>> = MutableLiveData()
    private val customMapInputLiveData = MutableLiveData<Input>()

    private val isLoading: LiveData<Boolean> = MutableLiveData()
    private val errorMessage: LiveData<String> = MutableLiveData()
    private val refreshTrigger = MutableLiveData<Void>()
    private val timeoutError: LiveData<SocketTimeoutException> = MutableLiveData()

    private var mapController: AlertsResult.Success? = null

    private val hasErrors = MutableLiveData<Boolean>()
    private val checkboxStates = mutableMapOf<String, MutableMap<ControlType2, Boolean>>()
    private val requiredFlags = mutableMapOf<String, Boolean>()
    private val inputValues = mutableMapOf<String, Any?>()
    private val auxInputValues = mutableMapOf<String, Any?>()

    private val fileSelectionModes = mutableMapOf<String, SelectionMode>()
    private var document: FullDocumentNetworkModel? = null
    private var isOnline: Boolean? = null
    private var uploadAttachmentContexts = mutableMapOf<String, UploadAttachmentContext>()

    private val eventFlow: lx.r<Any> = lx.r()

    private val singleScanState = MutableLiveData<BarcodeSingleScanViewModel>()
    private val multiGroupScanState = MutableLiveData<BarcodeMultiScanViewModel>()

    private var documentLoader: AttachmentItem? = null
    private var dataSource: ThemeColors? = null
    private val dateValues = mutableMapOf<String, Calendar>()
    private var pageName: String? = null
    private val attachmentResponses =
        mutableMapOf<String, AlertResponse.AttachmentResponse>()
    private val inputIndexByName = mutableMapOf<String, Int>()
    private var pendingReferenceListInputs: Pair<Input, ReferenceListSelection>? = null
    private var pendingReplacements: MutableMap<String, AttachmentItem>? = null

    private var dataLoaded = false

    /**
     * Collects the not yet uploaded files that got an upload response, remembers their upload context
     * and returns the matching pending attachments, with local file uris resolved.
     */
    suspend fun buildUploadQueue(
        attachments: Map<String, AlertResponse.AttachmentResponse>
    ): Queue<AttachmentItem> {
        // Stores the responses before the queue is built, so they stay available even for keys
        // that yield no queued item.
        storeAttachmentResponses(attachments)
        val queue: Queue<AttachmentItem> = LinkedList()
        for ((key, files) in attachmentRepository.getAttachedFilesByKey(getTemplateState())) {
            // Keys with no upload response are skipped, so their files are not queued this time.
            val response = attachments[key] ?: continue
            for (file in files.filter { !it.isUploaded }) {
                // A null file key becomes an empty string, which is then used as a map key like
                // any other.
                val fileKey = file.fileKey.H0() ?: ""
                val uploadUrl = response.attachmentUploadUrl
                val contentType = file.contentType
                // An upload context is stored only when both the content type and the upload url
                // are known; otherwise the file may still be queued below, without a context.
                if (contentType != null && uploadUrl != null) {
                    uploadAttachmentContexts[fileKey] = UploadAttachmentContext(fileKey, contentType, uploadUrl)
                }
                val pendingAttachments = getPendingAttachments()
                // A file is queued only if it also has a pending attachment under the same key; an
                // uploaded file or one without a pending entry adds nothing.
                if (pendingAttachments != null && pendingAttachments.containsKey(fileKey)) {
                    val item = getPendingAttachments()!![fileKey]
                    val uri = item?.uri
                    if (item != null && uri != null) {
                        when (uri.scheme) {
                            "content" -> {
                                // For content uris, the first column of the first row is read as a
                                // path; if the query returns null or no rows, the item is not
                                // queued at all.
                                application.contentResolver?.query(uri, null, null, null, null).use { cursor ->
                                    if (cursor?.moveToFirst() == true) {
                                        val path = cursor.getString(0)
                                        // A null path counts as a missing file, and
                                        // resolveAttachmentUri gets false.
                                        val isFileExists = path != null && File(path).exists()
                                        queue.add(
                                            item.copy(
                                                uri = resolveAttachmentUri(isFileExists, fileKey, uri),
                                                fileName = item.fileName
                                            )
                                        )
                                    }
                                }
                            }
                            "file" -> {
                                queue.add(
                                    item.copy(
                                        uri = resolveAttachmentUri(uri.toFile().exists(), fileKey, uri),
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

    fun consumeAlertsResult(): AlertsResult.Success? {
        // Reading clears the stored result, so a second call returns null until onResponseReceived
        // sets a new one.
        val result = mapController
        mapController = null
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
        shouldUpdateValidation: Boolean
    ): Boolean {
        // Only NUMBER inputs are checked. A hidden input is still validated unless its attributes
        // set skipValidationWhenHidden. A page or section list of null counts as valid.
        val inputs = currentPage?.sections?.q0()
            ?.flatMap { section -> section.inputs?.q0().orEmpty() }
            ?.filter { it.hidden.not() || it.attributes?.skipValidationWhenHidden != true }
            ?.filter { input -> input.type == InputType.NUMBER }
            ?: return true

        if (inputs.isEmpty()) return true

        val inputValidator = inputChanges.get()
        // The validator and input handler are bound to the current dataSource before any input is
        // checked.
        inputValidator.setHandlers(dataSource, null, application.applicationContext)
        inputHandler.bind(dataSource, null, application.applicationContext)

        for (i in inputs) {
            // An input with no name ends validation as valid, so later inputs on the page are not
            // checked.
            val name = i.name ?: return true
            // A missing value turns into the text "null" here, since toString is called on a
            // nullable value.
            val valueAsString = getParameterDataValueMap()?.get(name).toString().J0("%")
            val isValid = inputValidator.validateInput(
                i, valueAsString, templateModel.value?.parameterData
            )
            // Each result is stored under the input name only when asked. Validation stops at the
            // first invalid input, so inputs after it keep their earlier flags.
            if (shouldUpdateValidation) {
                requiredFlags[name] = isValid
            }
            if (isValid.not()) return false
        }

        return true
    }

    fun getTimeoutError(): LiveData<SocketTimeoutException> = timeoutError

    fun getActiveInputValue(): Any? = activeInput?.name?.let { inputValues[it] }

    fun isServerFeatureEnabled(): Boolean = configProvider.get().isFeatureEnabled()

    fun hasErrorsOnPage(page: Page?): Boolean {
        val inputNames = page?.sections?.q0()
            ?.flatMap { it.inputs?.q0().orEmpty() }
            ?.filter { it.hidden.not() }
            ?.mapNotNull { it.name }
        // True when any key held by attachmentKeyWatcher matches the name of a visible input on
        // the page. A null page gives false.
        return attachmentKeyWatcher.value.any { inputNames?.contains(it) == true }
    }

    fun setCurrentInput(input: Input?) {
        activeInput = input
    }

    fun getPageName(): String? = pageName

    fun getInputValues(): MutableMap<String, Any?> = inputValues

    fun setInputList(input: List<Input>?) {
        inputList = input
    }

    fun areAllStringsNotLoading(currentPage: Page?): Boolean {
        // When ParameterFlags is enabled, the loading state of the inputs is not checked and this
        // always returns true.
        if (ParameterFlags.isEnabled()) return true

        val inputs = currentPage?.sections?.q0()
            ?.flatMap { it.inputs?.q0().orEmpty() }
            ?.filter { it.hidden.not() }
            ?.filter { it.type == InputType.STRING }
            ?: return true

        // Only visible STRING inputs are considered; a page with none, or a null page, returns
        // true.
        return !inputs.any { it.isLoading }
    }

    fun getDateValues(): Map<String, Calendar> = dateValues

    fun isParameterTemplateFragment(): Boolean =
        templateModel.value?.proceedWithUnfilledMandatoryInputs == true

    fun setInputValue(value: Any?) {
        // Without an active input that has a name, the value is dropped.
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
        val result = AlertsResult.Success(
            alerts = alerts,
            performSinglePostMap = false,
            newDestination = destinationScreen,
            redirection = redirection,
            attachments = attachments,
            showSuccessFlash = persistSnackbar
        )
        // The result is kept for consumeAlertsResult and also pushed to alertSubject, so it can be
        // either pulled or observed.
        mapController = result
        alertSubject.onNext(result)
    }

    fun showMultiGroupScan(viewModel: BarcodeMultiScanViewModel) {
        multiGroupScanState.value = viewModel
    }

    fun getFileSelectionModes(): Map<String, SelectionMode> = fileSelectionModes

    fun getCurrentDocumentId(): String? = currentDocumentId

    fun isLayoutRegistered(layoutId: Int): Boolean =
        inputIndexByName.entries.associate { (key, value) -> value to key }.containsKey(layoutId)

    fun handleActivityResult(
        actionManager: ActionManager,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Results are passed to the action manager only while it is active; otherwise false means
        // the result was not handled here.
        if (isActionManagerActive()) {
            if (data != null) {
                ParameterActivity.processResultIntent(data)
            }
            return actionManager.onActivityResult(requestCode, resultCode, data)
        }
        return false
    }

    fun setAuxInputValue(value: Any?) {
        // Values go to the aux map under the comment input's name, kept apart from inputValues;
        // without a named comment input the value is dropped.
        commentInput?.name?.let { auxInputValues[it] = value }
    }

    fun showSingleScan(viewModel: BarcodeSingleScanViewModel) {
        singleScanState.value = viewModel
    }

    fun getEventFlow(): lx.r<Any> = eventFlow

    fun initSliderDefaults(inputList: List<Input>) {
        inputList.filter { it.attributes?.renderType == RenderType.SLIDER }.forEach { input ->
            checkboxStates.putIfAbsent(
                input.id ?: return@forEach,
                mutableMapOf(ControlType2.SliderType to true, ControlType2.TextType2 to true)
            )
        }
    }

    fun showStringModal(input: Input) {
        // The input is recorded before the modal is requested, so the string modal can read the
        // active input when it opens.
        activeInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT
    }

    fun setPendingReferenceListInputs(item: Pair<Input, ReferenceListSelection>) {
        pendingReferenceListInputs = item
    }

    fun showLoading() {
        hasErrors.value = false
    }

    fun clearRefresh() {
        refreshTrigger.value = null
    }

    fun getItemView(viewId: String): ItemView? =
        (getTemplate() as? ParameterTemplateModel)?.itemViews?.firstOrNull { it.id == viewId }

    fun getOnlineState(): Boolean? = isOnline

}
