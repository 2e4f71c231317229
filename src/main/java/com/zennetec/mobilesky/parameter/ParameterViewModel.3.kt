package com.zennetec.mobilesky.parameter

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.velvirex.AttachmentItem
import com.zennetec.lang.R
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.sdk.utils.UploadSource
import com.zennetec.storage.FileStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.input.KeyboardState
import labels.AttachmentLabels
import logging.ErrorLogger
import parameterevents.ParameterEvent
import parameterevents.ParameterSideEffect
import parameterevents.ParameterState
import parameterui.ErrorScreenState
import app.parameter2.ScreenState
import parameterui.ScriptRunner
import reference.ReferenceListAdapter
import scan.ScanEvent
import session.AppSessionStorage
import timber.log.Timber
import validation.InputQuestionValidator

class ParameterViewModel(application: Application) : TemplateFragmentBase(application), ActionManager.ActionListener {
    private val documentRepository: DocumentRepository2
    private val attachmentLoader: ParameterDocumentManager
    private val fileStorage: FileStore
    private val analyticsTracker: AnalyticsTracker?
    private val referenceListAdapter: ReferenceListAdapter
    private val sessionStorage: AppSessionStorage
    private val questionInputValidator: InputQuestionValidator

    private val fileSelectionModes = mutableMapOf<String, SelectionMode>()
    private val pagedListSources = mutableMapOf<String, LiveData<PagedList<AttachmentListItem>>>()
    private val pagedListObservers = mutableMapOf<String, Observer<PagedList<AttachmentListItem>>>()
    private val errorObservers = mutableMapOf<String, Observer<Throwable>>()

    private val scanEvents: ky.c<ScanEvent>

    private val inputSignals: c20.a0_2<ParameterEvent>
    private val detailState: c20.a0_2<ParameterState>
    private val sideEffects: c20.z<ParameterSideEffect>

    private val attachmentResponses =
        mutableMapOf<String, AlertResponse.AttachmentResponse>()

    // Replaced Attachments
    private var pendingReplacedAttachmentItemMap: MutableMap<String, AttachmentItem> = ConcurrentHashMap()
    private var replacedAttachmentItem: AttachmentItem? = null
    private val removedFileNameFlow: ky.c<String>
    private val addedFileNameFlow: ky.c<String>

    private val attachmentsByInput: MediatorLiveData<Map<String, List<AttachedFile>>>

    private val cancelledFileKeys: ky.c<String>

    private val reloadSignal: ky.c<Any>
    private val reloadObservable: lx.r<Any>

    private var pageIndex = 0

    private var attachItemName: String? = null

    private var currentTab: Tab? = null
    private var inputList: List<Input>? = null
    private var selectedInputId: String? = null
    private var inputs: List<Input>? = null

    private val template: LiveData<ParameterTemplateModel>
    private val clientScriptKeys: ky.c<String>
    private val clientScriptState: MutableLiveData<ScreenState>
    private val busyMediator: MediatorLiveData<Boolean>
    private val canSave: MediatorLiveData<Boolean>
    private var hasPendingChanges = false
    private val alerts2: LiveData<List<AlertModel>>
    private val isLoading: LiveData<Boolean>
    private val errorMessage: LiveData<String>
    lateinit var presentationStyle: PresentationStyle
    private val canSaveLiveData: MediatorLiveData<Boolean>
    private val isReadOnly = MutableLiveData<Boolean>(true)
    private val actionEvent = MutableLiveData<KeyboardState>()
    private val actionResults = MutableLiveData<Pair<Boolean, ParameterAction?>>()
    private val actionResult: MediatorLiveData<Pair<Boolean, ParameterAction?>>
    private var isEditing = false
    private val currentPage: MutableLiveData<Page> = MutableLiveData()
    private val hasErrors: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun doNothing() {
        // No implementation needed
    }

    private var clientScriptRunner: ScriptRunner? = null

    private fun resolveFileUri(
        isFileExists: Boolean, fileKey: String, fileUri: Uri
    ): Uri {
        // The stored copy is used only when the original file is gone and the store still holds
        // the key; otherwise the given URI is returned unchanged.
        return if (isFileExists.not() && fileStorage.hasFile(fileKey)) {
            Uri.fromFile(fileStorage.getFile(fileKey))
        } else {
            fileUri
        }
    }

    private fun trackUiRuleAction(uiRuleActionId: String, isFailed: Boolean, errorMessage: String? = null) {
        // The document name is sent as an empty string when the document is not loaded yet.
        val document = documentRepository.getDocument(getDocumentKey())
        analyticsTracker?.logUiRuleAction(
            getDocumentKey().id,
            document.value?.name ?: "",
            uiRuleActionId,
            isFailed,
            errorMessage
        )
    }

    // Returns the only visible input of a single-section page when it has the given type
    private fun getSingleVisibleInput(page: Page, type: InputType): Input? {
        val sections = page.sections ?: return null
        val sectionList = sections.filterNotNull()
        // Null sections are dropped first, so a page with one real section among nulls still
        // counts as single-section.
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

    private fun findAttachmentKey(uri: Uri?): String? {
        uri ?: return null
        return getAttachmentCache()?.let { map ->
            var key: String? = null
            for ((k, v) in map.entries) {
                Timber.d("#getAttachmentKey#key = $k and attachmentItem = $v")
                // Matching is by substring of the path, not equality, and the loop does not stop
                // early, so when several entries contain the path the last one visited wins.
                if (v.uri.path.contains(uri.path)) {
                    key = k
                }
            }
            key
        }
    }

    private fun isDocumentComplete(): Boolean {
        val document = documentRepository.getDocument(getDocumentKey()).value
        // Null inputs are treated as an empty list when checking completeness.
        return ParameterDocumentManager.isComplete(document, inputs ?: emptyList())
    }

    private fun refreshAfterImageCapture(viewModel: ParameterViewModel) {
        viewModel.clearLoading()
    }

    private fun handleNullUri(viewModel: ParameterViewModel) {
        ErrorLogger.log("URI is null")
        viewModel.clearLoading()
    }

    private fun compressImage(file: File) {
        ImageUtils.compress(
            file, ImageUtils.Quality.NEAR_LOSSLESS
        )
    }

    private fun addAffectedInput(name: String, affectedInputs: ArrayList<String>) {
        // Keeps the affected-input list free of duplicates.
        if (!affectedInputs.contains(name)) {
            affectedInputs.add(name)
        }
    }

    @SuppressLint("PlaintextFileIssue", "CheckResult")
    private fun handleFailureCenterResult(data: Intent?) {
        if (data == null) {
            clearLoading()
            return
        }
        val attachmentBeans = AttachmentFailureCenterActivity.getFileKeys(data)
        // A null or empty key list skips uploading and only clears the loading state.
        if (!attachmentBeans.isNullOrEmpty()) {
            val uploads = attachmentBeans.map { fileNames ->
                createFileUploadFromKeys(
                    fileKey = fileNames,
                    fileSize = 0L,
                    contentType = FileUtils.getContentType(
                        fileNames.firstOrNull() ?: ""
                    ),
                    uploadSource = UploadSource.FAILURE_CENTER
                )
            }
            // All uploads run together; doFinally fires once, after every upload completes or the
            // first one fails, and errors are only logged.
            Completable.merge(uploads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { handleUploadCompleted(this) }
                .doOnSubscribe { compositeDisposable.add(it) }
                .subscribeBy(onError = { error -> logError(error) })
            return
        }
        clearLoading()
    }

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

    private fun uploadFile(
        viewModel: ParameterViewModel,
        fileKey: List<String>,
        fileSize: Long,
        uploadSource: UploadSource,
        contentType: String
    ) {
        // All keys are spread into a single getFile call, so a multi-part key resolves to one
        // file.
        val file = viewModel.resolveFile(Uri.fromFile(viewModel.fileStorage.getFile(*fileKey.toTypedArray())))
        // A size of 0 means the caller did not know it; the failure-center path always passes 0,
        // so the length is then read from the resolved file on disk.
        val size = if (fileSize == 0L) file.length() else fileSize
        if (uploadSource == UploadSource.CAMERA && contentType == "image/jpeg") {
            viewModel.attachImage(Uri.fromFile(file), uploadSource, file.name, contentType)
        } else if (uploadSource == UploadSource.CAMERA && contentType == "video/mp4") {
            Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE")
            if (viewModel.uploadState.value != null) {
                val pageNumberInfo = AttachmentLabels.build(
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

                // Entries are removed through the iterator so the map can shrink while it is being
                // walked.
                val iterator = viewModel.pendingReplacedAttachmentItemMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    Timber.d("#addToAttachedFiles#pendingReplacedAttachmentItemMap#${entry.key} == ${file.name}")
                    if (entry.key == file.name) {
                        viewModel.replacedAttachmentItem = attachmentItem
                        Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE#replacedAttachmentItem = ${viewModel.replacedAttachmentItem}")
                        // For each pending replacement whose key equals the new file name,
                        // observers receive false and then true, in that order.
                        viewModel.emitReplaceFlow(false)
                        viewModel.emitReplaceFlow(true)
                        iterator.remove()
                    }
                }
                Timber.d("#addToAttachedFiles#VIDEO_MP4_CONTENT_TYPE#pendingReplacedAttachmentItemMap = ${viewModel.pendingReplacedAttachmentItemMap}")
            }
        }
        // The cache entry is keyed by the first file key and falls back to the file name when the
        // key list is empty.
        val attachedFileName = fileKey.firstOrNull() ?: file.name
        val pageNumberInfo = AttachmentLabels.build(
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
        // The cache entry is written before attachFile runs, so the item is already cached when
        // the attach starts; nothing is cached when getAttachmentCache returns null.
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
        viewModel.attachFile(file.name, contentType, size, fileKey)
    }

    @SuppressLint("PlaintextFileIssue")
    private fun handleCameraResult(data: Intent?) {
        // A result without a URI, or a URI without a path, logs the problem and clears loading
        // instead of uploading.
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
        // The size is read before compression, so the upload reports the original length rather
        // than the compressed one.
        val fileSize = imgFile.length()
        if (imgFile.exists()) {
            // Compression runs before the file is stored, so the stored copy is the compressed
            // one; both run on the io scheduler.
            val compression = Completable.fromAction { compressImage(imgFile) }
                .andThen(fileStorage.storeFile(imgFile))
            compression.andThen(createFileUpload(fileName, fileSize, "image/jpeg", UploadSource.CAMERA))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { refreshAfterImageCapture(this) }
                .subscribe({ doNothing() }, { error -> Timber.e(error) })
        } else {
            ErrorLogger.log("file does not exist")
            clearLoading()
        }
    }

    private fun updateAttachmentsByInput(viewModel: ParameterViewModel, model: FullDocumentNetworkModel?) {
        viewModel.attachmentsByInput.setValue(viewModel.attachmentLoader.getAttachedFiles(viewModel.getDocumentKey()))
    }

    private fun updateUploadEnabledForPage(viewModel: ParameterViewModel, page: Page?) {
        // && binds tighter than ||, so hasValidInputs alone enables saving; otherwise every page
        // check must pass.
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(page) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                page, true
            )
                    && viewModel.areStringInputsReady(page) && viewModel.hasErrors.value == false && !viewModel.hasErrorsOnPage(
                page
            )
        )
    }

    private fun updateUploadEnabledForInputs(viewModel: ParameterViewModel, inputRefreshEvents: Void?) {
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(viewModel.currentPage.value) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                viewModel.currentPage.value
            ) && viewModel.areStringInputsReady(viewModel.currentPage.value) && viewModel.hasErrors.value == false && !viewModel.hasErrorsOnPage(
                viewModel.currentPage.value
            )
        )
    }

    private fun updateSubmitEnabledForPage(viewModel: ParameterViewModel, page: Page?) {
        // As above, valid inputs need only a complete document; without them the page must also
        // validate, be ready and carry no errors.
        viewModel.busyMediator.setValue(
            viewModel.hasValidInputs() && viewModel.isDocumentComplete() || !viewModel.hasValidInputs() && viewModel.validatePage(
                page,
                true
            )
                    && viewModel.isDocumentComplete()
                    && viewModel.areStringInputsReady(page)
                    && viewModel.hasErrors.value == false
                    && !viewModel.hasErrorsOnPage(page)
        )
    }

    private fun updateSubmitEnabledForInputs(viewModel: ParameterViewModel, inputRefreshEvents: Void?) {
        // Without valid inputs, at least one visible input and a ready, error-free current page are required
        viewModel.busyMediator.setValue(
            viewModel.hasValidInputs() && viewModel.isDocumentComplete()
                    || !viewModel.hasValidInputs() && viewModel.isDocumentComplete()
                    && viewModel.inputs?.filter { !it.hidden }?.isNotEmpty() == true
                    && !viewModel.canProceedUnfilled()
                    && viewModel.attachmentLoader.isReady()
                    && viewModel.areStringInputsReady(viewModel.currentPage.value)
                    && viewModel.hasErrors.value == false
                    && !viewModel.hasErrorsOnPage(viewModel.currentPage.value)
                    && viewModel.validatePage(viewModel.currentPage.value)
        )
    }

    /**
     * Unlike the other save checks, a running script blocks saving here in place of the hasErrors
     * flag.
     */
    private fun updateUploadEnabledOnRefresh(viewModel: ParameterViewModel, scriptRunning: Boolean) {
        viewModel.canSave.setValue(
            viewModel.hasValidInputs() || viewModel.isPageComplete(viewModel.currentPage.value) && viewModel.isAllPagesComplete() && viewModel.validatePage(
                viewModel.currentPage.value
            ) && viewModel.areStringInputsReady(viewModel.currentPage.value) && !scriptRunning
                    && !viewModel.hasErrorsOnPage(viewModel.currentPage.value)
        )
    }

    private fun clearSubmitEnabled(viewModel: ParameterViewModel, progressState: Pair<DocumentKey, Boolean?>?) {
        // Any progress value for this document with a non-null state turns submitting off; other
        // documents or a null state leave it unchanged.
        if (progressState != null && progressState.first == viewModel.getDocumentKey() && progressState.second != null) {
            viewModel.busyMediator.setValue(false)
        }
    }

    private fun handleUploadError(viewModel: ParameterViewModel, error: Throwable) {
        Timber.e(error)
        viewModel.clientScriptState.postValue(ErrorScreenState(error))
    }

    private fun updateActionResult(viewModel: ParameterViewModel, keyboardState: KeyboardState?) {
        // The result is shown only when the keyboard is visible, the last action result asked to
        // be shown and no overlay is open.
        val isShown = keyboardState != null && keyboardState.isVisible
                && viewModel.actionResults.value?.first == true && !viewModel.overlayState.isShown()
        viewModel.actionResult.setValue(Pair(isShown, viewModel.actionResults.value?.second))
    }

    private fun updateActionResultFromState(viewModel: ParameterViewModel, state: Pair<Boolean, ParameterAction?>) {
        // Same rule as above, driven by a new action result instead of a keyboard change.
        val isShown = state.first && viewModel.actionEvent.value?.isVisible == true && !viewModel.overlayState.isShown()
        viewModel.actionResult.setValue(Pair(isShown, state.second))
    }

    private fun updateScriptRunning(viewModel: ParameterViewModel, progressState: Pair<DocumentKey, Boolean?>?) {
        // Running means a progress value for this document with a non-null state; anything else,
        // including null, reports false.
        val isRunning = progressState?.first != null && progressState.first == viewModel.getDocumentKey() && progressState.second != null
        viewModel.canSaveLiveData.setValue(isRunning)
    }

    private fun updateScriptErrorState(viewModel: ParameterViewModel, error: UIRulesScriptExecutionException?) {
        // The flag is true exactly when a script error is present.
        viewModel.canSaveLiveData.setValue(error != null)
    }

    /**
     * Whether an operation applies to all files or only to the selected ones.
     */
    enum class SelectionMode {
        ALL, SELECTED
    }
}
