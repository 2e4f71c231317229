package com.zennetec.mobilesky.parameter

import app.lanvito.menu.m
import app.lanvito.menu.p
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ContentUriUtils
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.getRecordIdFromContext
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.utils.UploadSource
import com.zennetec.storage.FileStorage
import app.upload.w_2
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import lx.r
import app.parameter2.z

class ParameterViewModel :
    TemplateFragmentBase(),
    ActionManager.ActionListener {

    enum class SelectionMode {
        ALL,
        SELECTED
    }

    private var capturedFilePath: String? = null
    private var document: FullDocumentNetworkModel? = null
    private var customMapItems: Pair<Input, List<CustomMapTemplateItem>>? = null
    lateinit var presentationStyle: PresentationStyle
    private var isEditing: Boolean = false
    private var uploadTarget: qm.i0_2? = null
    private var redirection: Redirection? = null
    private var currentTab: Tab? = null
    lateinit var documentSysId: String
    private var activeInput: Input? = null
    private var dataLoaded = false

    private val documentRepository: DocumentRepository2
    private val documentTracker: z
    private val connectivityProvider: oy.b<ServiceNowSdk>
    private val fileStorage: FileStorage
    private val attachmentHelper: yk.c
    private val menuActionHandler: p
    private val menuItemClickHandler: m
    private val analyticsTracker: sl.f_2
    private val uploadManager: jm.e_2
    private val videoThumbnailStore: w_2?
    private var currentDocumentId: String? = null

    private val fragmentType: LiveData<ParameterFragmentType>
    private val attachmentsLiveData: MediatorLiveData<Map<String, List<AttachedFile>>>
    private val templateLiveData: MediatorLiveData<ParameterTemplateModel>
    private val parameterTemplateModel: LiveData<ParameterTemplateModel>
    private val busyMediator: MediatorLiveData<Boolean>
    private val canSubmitLiveData: MediatorLiveData<Boolean>
    private val canSubmit: LiveData<Boolean>
    private val canSave: MediatorLiveData<Boolean>
    private val textEvents: ky.c<String>
    private val numericTimers: MutableMap<String, c20.a0_2<Float>>
    private val showProgress: LiveData<Boolean>

    private val templateObserver = Observer<ParameterTemplateModel> {
        currentTemplate = it
        currentTemplateLiveData.value = it
        // documentSysId is lateinit, so saving is skipped until it is set, since reading it
        // earlier would throw.
        if (::documentSysId.isInitialized) {
            saveUnsavedChangesState()
        }
    }

    // Input name to index
    private val inputIndexByName: MutableMap<String, Int>

    private val clientScriptEventsFlow: r<Any>

    private val checkboxStates: MutableMap<String, Map<al.f_2, Boolean>>

    @SuppressLint("PlaintextFileIssue")
    private fun uploadCapturedPhoto() {
        capturedFilePath?.let { path ->
            val file = File(path)
            val fileName = file.name
            val fileSize = file.length()

            // Steps run in order: compress the image, store the file, then create the upload.
            lx.b.E { ImageUtils.compress(file, ImageUtils.CompressionLevel.NEAR_LOSSLESS) }
                .h(fileStorage.storeFile(file))
                .h(createFileUpload(fileName, fileSize, "image/jpeg", UploadSource.CAMERA))
                .x {
                    // Clears loading whether the chain completes or fails.
                    clearLoading()
                }
                .a0(jy.a_2.b())
                .Q(kx.b.d())
                .Y({}, {
                    // Errors are only logged; the user sees no failure here.
                    l70.a_2.a.e(it)
                })
        } ?: run {
            // With no captured path there is nothing to upload, so only the loading state is
            // cleared.
            clearLoading()
        }
    }

    private fun getRecordIdFromRedirection(): String {
        // Returns an empty string when there is no redirection or no record id.
        return redirection?.rawRequestContext?.getRecordIdFromContext().orEmpty()
    }

    private fun isParameterTemplateFragment(): Boolean {
        return fragmentType.value == ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    private fun hasLocalDocument(): Boolean {
        return documentRepository.hasLocalDocument(getDocumentKey())
    }

    @SuppressLint("PlaintextFileIssue")
    private fun uploadCapturedVideo() {
        capturedFilePath?.let { path ->
            val file = File(path)
            val fileName = file.name
            val fileSize = file.length()
            val fileUri = Uri.fromFile(file)

            // Steps run in order: replace check, thumbnail, store, then upload; the thumbnail step
            // does nothing when there is no thumbnail store.
            lx.b.E { checkForReplaceFlow(fileUri, UploadSource.CAMERA, fileName, "video/mp4") }
                .h(lx.b.E { videoThumbnailStore?.U(file) })
                .h(fileStorage.storeFile(file))
                .h(createFileUpload(fileName, fileSize, "video/mp4", UploadSource.CAMERA))
                .a0(jy.a_2.b())
                .Q(kx.b.d())
                .x {
                    // Clears loading whether the chain completes or fails.
                    clearLoading()
                }
                .Y({}, {
                    l70.a_2.a.e(it)
                })
        } ?: run {
            // With no captured path there is nothing to upload, so only the loading state is
            // cleared.
            clearLoading()
        }
    }

    private fun cacheOriginalDocument(model: FullDocumentNetworkModel) {
        // Only the first document seen is kept, and only when its template resets after submit;
        // the deep copy keeps later edits from changing the cached original.
        if (document == null) {
            val currentModel = model.content?.template as? ParameterTemplateModel
            if (currentModel != null && currentModel.resetAfterSubmit) {
                document = model.deepCopy()
            }
        }
    }

    private fun getRecordIdFromDocumentKey(): String? {
        val requestContext = getDocumentKey()?.requestContext
            ?: throw IllegalStateException("request context is null which is assumed to be necessary.")
        return Json.parseToJsonElement(requestContext).jsonObject["RecordId"]?.jsonPrimitive?.content
    }

    private fun getRootView(viewId: String): SGVModel? {
        return findItemView(viewId)?.rootView
    }

    private fun countEmptyInputs(inputsToCreateCountFor: List<Input>): Int {
        val values = getInputValues()

        // Names of the inputs whose value is neither null nor a blank string
        val nonEmptyInputNames =
            values?.entries?.map { entry ->
                val value = entry.value
                // Precedence groups this as (blank String) || null, so a value counts as empty
                // only when it is null or a blank String; a blank-looking non-String value still
                // counts as filled.
                if (value is String && value.isBlank() || value == null) null else entry.key
            }?.filterNotNull().orEmpty()

        return inputsToCreateCountFor.count { input ->
            val name = input.name ?: return 0
            when (input.type) {
                InputType.SELECTION, InputType.REFERENCE_LIST -> {
                    val selected = getInputValues()?.get(name)
                    val isMultiSelect = input.attributes?.multiSelect == true
                    if (isMultiSelect) {
                        val hasList = selected?.asReferenceListSelectionList()?.isNotEmpty() == true
                        // A multi-select value may arrive either as a selection list or as a plain
                        // String, so either a non-empty list or a non-blank string counts as
                        // filled.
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

                // Empty only when custom map items are loaded and their list is empty; no loaded
                // items counts as filled.
                InputType.CUSTOM_MAP -> customMapItems?.second?.isEmpty() == true

                // A checkbox with any value, including false, counts as filled; only a missing
                // value is empty.
                InputType.CHECKBOX -> getInputValues()?.get(name) == null

                InputType.ATTACHMENT -> {
                    val currentData = parameterTemplateModel.value?.parameterData
                    // An attachment input is empty only when both the stored parameter data and
                    // the input's own attachments have nothing under this name.
                    currentData?.attachments?.get(name).isNullOrEmpty() && input.attachments.isNullOrEmpty()
                }

                else -> nonEmptyInputNames.none { it.equals(name, ignoreCase = true) }
            }
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // Any timestamp on an input, or on a comment or attachments of one of its actions, marks
        // the template as changed.
        val hasData = (getTemplateModel() as? ParameterTemplateModel)?.parameterData?.additionalInputData?.values?.any { data ->
            data.lastUpdatedTimestamp != null ||
                data.parameterActionsData?.values?.any { action ->
                    action.comment?.lastUpdatedTimestamp != null || action.attachments?.lastUpdatedTimestamp != null
                } == true
        }
        // No template or no additional data means no unsaved changes.
        return hasData ?: false
    }

    private fun prepareParameterData(parameterData: ParameterData): ParameterData {
        return if (connectivityProvider.get().isOnline()) {
            // When online the additional input data is dropped from the copy; offline it is kept
            // as is.
            parameterData.copy(additionalInputData = null)
        } else {
            parameterData
        }
    }

    private fun removeDocumentSources() {
        templateLiveData.removeSource(Transformations.map(documentRepository.getDocument(getDocumentKey())) { it?.content?.template as? ParameterTemplateModel })
        attachmentsLiveData.removeSource(documentRepository.getDocument(getDocumentKey()))
        busyMediator.removeSource(documentRepository.getBusyState())
        canSave.removeSource(documentRepository.getBusyState())
    }

    private fun processPickedFile(uri: Uri, isFromGallery: Boolean): lx.b {
        val fileInfo = ContentUriUtils.getFileInfo(getApplication<Application>().applicationContext, uri)
        val displayName = fileInfo?.name ?: uri.lastPathSegment

        // Without any display name there is nothing to name the upload, so an already completed
        // operation is returned.
        displayName ?: return lx.b.o()

        // Prefixes whole seconds so repeated picks of the same file get distinct names, for
        // example 5000 ms and "a.pdf" give "5_a.pdf".
        val fileName = "${System.currentTimeMillis() / 1000}_$displayName"
        val fileSize = fileInfo?.size ?: 0L
        // The MIME type falls back from the content resolver to the file extension, then to
        // image/jpeg for gallery picks; file explorer picks may end up with a null type.
        val mimeType = fileInfo?.mimeType
            ?: FileUtils.getMimeType(fileName)
            ?: if (isFromGallery) "image/jpeg" else null

        val source = if (isFromGallery) UploadSource.GALLERY else UploadSource.FILE_EXPLORER

        checkForReplaceFlow(fileUri = uri,
            uploadSource = source,
            fileName = fileName,
            contentType = mimeType)

        // The replace check above has already run; only the import and upload are skipped here.
        if (ParameterSession.current() != null && uploadTarget == null) {
            // No upload is started while a session is active without an upload target
            return lx.b.o()
        }

        return importFileToStorage(uri, fileName)
            .h(
                createFileUpload(
                    fileName,
                    fileSize,
                    mimeType,
                    source
                )
            )
    }

    private fun handlePickedFiles(data: Intent?, isFromGallery: Boolean) {
        // A null result, such as a cancelled pick, only clears loading.
        data ?: run {
            clearLoading()
            return
        }

        // Create a list of Completable operations
        val completables = ArrayList<lx.b>()

        // Handle both single and multiple selection cases
        data.clipData?.let { clipData ->
            // Multiple items selected
            for (i in 0 until clipData.itemCount) {
                // Items without a URI are skipped.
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
            // All picked files are merged into one operation, so loading is cleared once, after
            // every file finishes or one fails.
            lx.b.q(completables)
                .a0(jy.a_2.b())
                .Q(kx.b.d())
                .x {
                    clearLoading()
                }
                .Y({}, {
                    l70.a_2.a.e(it)
                })
        } else {
            // No files selected, clear loading
            clearLoading()
        }
    }
}
