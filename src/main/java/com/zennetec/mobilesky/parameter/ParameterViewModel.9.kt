package com.zennetec.mobilesky.parameter

import app.reference.adapters.ReferenceListAdapters
import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import attachment.AlertInputItem
import app.velvirex.AttachmentItem
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.IntentResult
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.sdk.utils.UploadSource
import country.CountryUtils
import inputform.InputFormScreenPropertyProvider
import ky.a_2
import lx.r
import app.lanvito.menu.MenuItemClickedUseCase
import app.lanvito.menu.StringInputEventUseCase
import oy.b
import paging.PageWithData
import app.upload.VideoThumbnailStore
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.TimeZone
import java.util.UUID

class ParameterViewModel : TemplateFragmentBase(), ActionManager.ActionListener {
    private lateinit var pageCompletionMap: Map<String, Boolean>
    private var inputs: List<Input>? = null
    private lateinit var pageCount: MutableLiveData<Int>
    private var redirection: Redirection? = null
    private var currentTab: Tab? = null
    private lateinit var uiMessenger: PendingWbaRegistry
    private lateinit var attachmentMapper: InputActionAttachmentCache
    private lateinit var disposables2: ReferenceListAdapters
    private lateinit var mapReadyState: r<Boolean>
    private lateinit var signatureBitmapPaths: MutableMap<String?, String>
    private lateinit var actionResults: MutableLiveData<Pair<Boolean, ParameterAction?>>
    private lateinit var attachmentRepository: ParameterDocumentManager
    private lateinit var inputIndexByName: MutableMap<String?, Int>
    private lateinit var canSubmit: LiveData<Boolean>
    private lateinit var inProgress: LiveData<Boolean>
    private var activeInput: Input? = null
    private lateinit var attachmentKeyWatcher: PageWithData<String, ArrayList<String>>
    private lateinit var uploadManager2: VideoThumbnailStore
    private var attachItemName: String? = null
    private var dirty = false
    private lateinit var fragmentType: LiveData<ParameterFragmentType?>
    private lateinit var helpText: MutableLiveData<String>
    private lateinit var alerts2: LiveData<List<AlertModel>>
    private lateinit var dateValues: MutableMap<String, Calendar>
    private lateinit var hasErrors: MutableLiveData<Boolean>
    lateinit var responseResult: r<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
    private lateinit var busyState: a_2<Boolean>
    private var inputList: List<Input>? = null
    private lateinit var attachmentCache: InputFormScreenPropertyProvider
    private var isDocumentSaved = false
    private lateinit var calendarProvider: b<Calendar>
    private lateinit var countryUtils: CountryUtils
    private lateinit var dataStore: StringInputEventUseCase
    private lateinit var uploadAttachmentContexts: MutableMap<String, UploadAttachmentContext>
    private lateinit var isRequiredCheckLive: LiveData<Boolean>
    private lateinit var templateModel: LiveData<ParameterTemplateModel?>
    private lateinit var pendingReplacements: MutableMap<String?, AttachmentItem?>
    private lateinit var isReadOnly: MutableLiveData<Boolean>
    private lateinit var isLoading: LiveData<Boolean>
    private lateinit var alertsRepository: MenuItemClickedUseCase
    private lateinit var referenceListRepository: ReferenceListRepository
    private var documentLoader2: AttachmentItem? = null
    private lateinit var isMapReady: MutableLiveData<Boolean>
    private lateinit var loadingSubject: b<Boolean>
    private lateinit var errorMessage: LiveData<String>

    fun navigateToPageIfSingleInput(page: Page) {
        // Only a page with exactly one section qualifies, and inputs whose hidden flag is null
        // count as visible. For example, one section with three inputs, two of them hidden, leaves
        // a single visible input.
        val visibleInputs = page.sections?.toList()?.takeIf { it.size == 1 }?.get(0)?.inputs?.toList()?.filterNot { it.hidden == true }

        if (visibleInputs?.size == 1) {
            val firstInput = visibleInputs[0]
            // The page id is published only when that single visible input is a REFERENCE or
            // SCREEN input. Any other type leaves the current page unchanged.
            if (firstInput.type == InputType.REFERENCE || firstInput.type == InputType.SCREEN) {
                helpText.value = page.id
            }
        }
    }

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun countUnfilledInputs(sections: List<Section>): Int {
        // The result is the visible count minus the missing required count. For example, 5 visible
        // inputs with 2 missing give 3. A null or empty visible list gives 0.
        return getVisibleInputs(sections)?.takeIf { it.isNotEmpty() }?.let { filteredInputs ->
            countMissingRequiredInputs(filteredInputs).let { missingCount ->
                (filteredInputs.size - missingCount)
            }
        } ?: 0
    }

    val redirection2: Redirection?
        get() = redirection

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
        // This inverts name to id. If two names share an id, the later entry wins. An id with no
        // name gives null.
        return inputIndexByName.entries.associate { (key, value) -> value to key }[layoutId]?.let { getRootSgvModel(it) }
    }

    val actionTracker: ReferenceListAdapters
        get() = disposables2

    fun hasScreenInputActions(parameterActions: List<ParameterAction?>?): Boolean {
        // An action counts only if its type is "InputAction" with a BUTTON, ATTACHMENT or COMMENT
        // attribute type, compared case-insensitively. A COMMENT counts only while its localValue
        // is null or empty.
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
        // The page id is published before submit is requested.
        if (hasInputOfType(page, type)) {
            helpText.value = page.id
            requestSubmit()
        }
    }

    fun setSelectedPosition(position: Int?) {
        pageCount.value = position
    }

    fun onPageSelected(page: Page?) {
        updatePageProgress(page)
    }

    fun getItemId(itemViewId: String?): Int {
        if (!inputIndexByName.containsKey(itemViewId)) {
            if (inputIndexByName[itemViewId] == null) {
                // A non-empty name always maps to its hashCode. A null or empty name gets a random
                // id, which is stored so later calls with the same key return it.
                inputIndexByName[itemViewId] = if (itemViewId?.isNotEmpty() == true) {
                    itemViewId.hashCode()
                } else {
                    UUID.randomUUID().hashCode()
                }
            }
        }
        // The stored id is normally present after the block above. The random value is only a
        // fallback.
        return inputIndexByName[itemViewId] ?: UUID.randomUUID().hashCode()
    }

    val scriptFailures: LiveData<Throwable?>
        get() = referenceListRepository.getErrors()

    fun removeAttachedFile(attachedFile: AttachedFile) {
        val attachItemNameLocal = attachItemName

        if (attachItemNameLocal == null) {
            l70.a_2.a.d("attachItemName null")
            return
        }
        attachmentRepository.removeAttachment(documentKey, attachItemNameLocal, attachedFile)
    }

    fun setActionVisibility(show: Boolean, parameterAction: ParameterAction?) {
        actionResults.value = Pair(show, parameterAction)
    }

    fun countAllInputs(sections: List<Section>): Int {
        return getMandatoryInputs(sections)?.takeIf { it.isNotEmpty() }?.let { countMissingRequiredInputs(it) } ?: 0
    }

    lateinit var documentKey: DocumentKey

    fun getLoadingSubject(): b<Boolean> {
        return loadingSubject
    }

    val isDirty: Boolean
        get() = dirty

    fun clearInputActionCache() {
        attachmentMapper.clear()
    }

    fun setInputValue(input: Input?, value: Any?) {
        signatureBitmapPaths.put(input?.name, value.toString())
    }

    /**
     * Changes fragment state to Replace flow state.
     * Re-using @see [UploadSource] enum class to check replace source.
     * Either from input action or upload popup
     */
    fun checkForReplaceFlow(fileUri: Uri, uploadSource: UploadSource, fileName: String, contentType: String?) {
        // Without an active upload nothing happens, and the replace flow is not emitted.
        if (UploadStateHolder.getActiveUpload() == null) {
            return
        }
        l70.a_2.a.a("#checkForReplaceFlow#fileUri = $fileUri")

        // A file that replaced an input action attachment is already handled by
        // isReplacedFileFromAction. Only other files go through the attachments map here.
        if (!isReplacedFileFromAction(fileUri)) {
            removeReplacedFileFromAttachmentsMap()?.let {
                // The upload context of the removed file is copied under the new file name, so the
                // new file uploads with the same context.
                uploadAttachmentContexts[it.first]?.let { urlModel ->
                    uploadAttachmentContexts[fileName] = urlModel
                        .copy(inputName = fileName, contentType = contentType.orEmpty(), urlModel = urlModel.urlModel)
                }
                documentLoader2 = AttachmentItem(
                    uri = fileUri,
                    fileName = fileName,
                    uploadSource = uploadSource,
                    breadcrumbs = it.second,
                    attachmentAction = getAttachmentAction(),
                    isVideo = uploadSource == UploadSource.CAMERA && contentType == "video/mp4"
                )

                // A camera "video/mp4" file is also kept in pendingReplacements under its file
                // name.
                if (uploadSource == UploadSource.CAMERA && contentType == "video/mp4") {
                    pendingReplacements[fileName] = documentLoader2
                }
                l70.a_2.a.a("#checkForReplaceFlow#replacedAttachmentItem = $documentLoader2")
                l70.a_2.a.a("#checkForReplaceFlow#pendingReplacedAttachmentItemMap = $pendingReplacements")
            } ?: run {
                l70.a_2.a.a("#checkForReplaceFlow#replacedAttachmentItem = null")
            }
        }
        // This is emitted whenever an active upload exists, whichever branch ran above.
        emitReplaceFlow(isReplaceFlow = true)
    }

    val validityMap: Map<String, Boolean>
        get() = pageCompletionMap

    val scriptExceptions: LiveData<UIRulesScriptExecutionException?>
        get() = referenceListRepository.getScriptErrors()

    // Narrows the choices to the list keyed by the current value of the input this one depends on
    fun resolveChoiceInput(choiceInput: Input): Input {
        // Without a dependent field name the input is returned unchanged.
        val dependentFieldName: String? = choiceInput.attributes?.dependentFieldName ?: return choiceInput
        if (dependentFieldName.isNullOrEmpty()) {
            return choiceInput
        }
        inputs?.forEach { input ->
            val field = input.attributes?.field
            // Only the first input whose field matches is used.
            if (field == dependentFieldName) {
                val startDate = inputValues?.get(input.name)
                // The choice list key is the dependent value's toString(), so a missing value
                // looks up the key "null".
                return choiceInput.copy(choices = choiceInput.choiceLists?.get(startDate.toString()))
            }
        }
        return choiceInput
    }

    val progressVisible: LiveData<Boolean>
        get() = isRequiredCheckLive

    fun watchAttachmentKey(name: String) {
        attachmentKeyWatcher.update { documents -> removeAffectedInput(name, documents) }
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
    suspend fun getReplacedAttachmentQueue(): Queue<AttachmentItem?> {
        val uploadQueue: Queue<AttachmentItem?> = LinkedList()
        val item = documentLoader2
        val uri = item?.uri
        if (item != null && uri != null) {
            // A content URI is queued only when the resolver query returns at least one row. A
            // file URI is always queued. Any other scheme queues the item as stored.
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

        l70.a_2.a.d("#getReplacedAttachmentQueue#uploadQueue = $uploadQueue")
        // The pending item is cleared after every call, so a second call returns an empty queue.
        documentLoader2 = null
        return uploadQueue
    }

    fun applyPendingDate(year: Int, month: Int, dayOfMonth: Int, hour: Int?, minute: Int?) {
        val selectedInput = activeInput
        // The pending input is cleared before the null check, so each selection applies a date at
        // most once.
        activeInput = null

        if (selectedInput == null) {
            l70.a_2.a.d("No pendingDateInput to apply date to")
            return
        }

        val calendar = calendarProvider.get()

        // With UTC enabled, the fields below are read as UTC and not in the device zone.
        if (countryUtils.isUtcEnabled()) {
            val utcTimeZone = TimeZone.getTimeZone("UTC")
            calendar.timeZone = utcTimeZone
        }

        // Calendar months are zero-based. A date without both hour and minute is set to 00:00:00.
        val dateValue: Date = if (hour != null && minute != null) {
            calendar.set(year, month, dayOfMonth, hour, minute, 0)
            calendar.time

        } else {
            calendar.set(year, month, dayOfMonth, 0, 0, 0)
            calendar.time
        }

        // A null input name is stored under the empty string key.
        dateValues[selectedInput.name.orEmpty()] = calendar
        setInputValue2(selectedInput, dateValue)
    }

    val resumeFlow: r<Boolean>
        get() = mapReadyState

    lateinit var fragmentTag: String

    fun buildAttachmentList(attachments: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> {
        // The failure cache is cleared after the attachment list is built from it.
        return attachmentMapper.getAttachments(attachments).also {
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
        l70.a_2.a.a("#isReplacedFileFromInputFormAction#uri = $uri")
        // This returns true only when a failed file exists and its URI is found among the action
        // attachments.
        UploadStateHolder.getFailedFile()?.let { failedFile ->
            removeAttachmentByUri(failedFile.uri)?.let { deletedActionAttachmentItem ->
                l70.a_2.a.a("#isReplacedFileFromInputFormAction#deletedInputActionAttachmentItem = $deletedActionAttachmentItem")

                // The new URI goes to index 0, ahead of the existing gallery entries for that
                // action.
                val replacedInputActionAttachmentList = attachmentMapper.getGalleryCache()[deletedActionAttachmentItem.first]?.second?.toMutableList() ?: mutableListOf()
                replacedInputActionAttachmentList.add(0, deletedActionAttachmentItem.second.second.copy(uri = uri))
                attachmentMapper.getFailureCenterCache()[deletedActionAttachmentItem.first] = Pair(deletedActionAttachmentItem.second.first, replacedInputActionAttachmentList)
                l70.a_2.a.a("#addToAttachedFiles#inputActionAttachmentCache.replacedInputActionAttachment = $attachmentMapper.replacedInputActionAttachment")

                // update data in Gallery Cache
                attachmentMapper.getGalleryCache()[deletedActionAttachmentItem.first] = Pair(deletedActionAttachmentItem.second.first, replacedInputActionAttachmentList)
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
        l70.a_2.a.a("#removeReplacedFileFromAttachmentsMap")
        var inputName: String? = null
        var breadcrumbs: List<String> = emptyList()

        if (UploadStateHolder.getActiveUpload() != null) {
            val failedFile = UploadStateHolder.getFailedFile()
            l70.a_2.a.a("#removeReplacedFileFromAttachmentsMap#failedFile = $failedFile")
            // The input name is the last path segment of the failed attachment's URI.
            val inputAttachment = failedFile?.uri?.let { findAttachmentKey(it) }?.let { getAttachmentFile(it) }
            removeAttachmentFromAction(inputAttachment?.attachmentAction)
            inputName = inputAttachment?.uri?.path?.substringAfterLast("/")
            if (inputName != null) {
                // If the name has no entry in the attachments map, the breadcrumbs stay empty.
                breadcrumbs = getAttachmentsMap()?.remove(inputName)?.breadcrumbs ?: listOf()

                val model = attachmentRepository.getAttachments(documentKey)
                for ((_, inputField) in model) {
                    // Only attachments that are not yet uploaded and have that same file name are
                    // removed.
                    val affectedAttachments = inputField.filter { !it.isUploaded }
                    affectedAttachments.forEach {
                        if (it.fileName.equals(inputName)) {
                            removeAttachedFile(it)
                        }
                    }
                }
            }
        }
        l70.a_2.a.a("#removeReplacedFileFromAttachmentsMap#attachmentsMap = ${getAttachmentsMap()}")
        // The result is null when there is no active upload or no input name could be derived.
        return inputName?.let { Pair(it, breadcrumbs) }
    }

    fun trackWba(wbaUUID: String?, wbaParameters: IntentResult): Boolean {
        return uiMessenger.completeRequest(wbaUUID, wbaParameters)
    }

    val resetAfterSubmit: Boolean?
        get() = templateModel.value?.resetAfterSubmit

    val submitEnabled: LiveData<Boolean>
        get() = inProgress

    fun isResumed(): Boolean {
        return templateModel.value?.resume == true
    }

    fun triggerReset() {
        isReadOnly.value = true
    }
}
