package com.zennetec.mobilesky.parameter

import action.ActionKind
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import attachments.CachedAttachment
import com.zennetec.mobilesky.repository.AttachmentRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionHelper
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.UiMessenger
import com.zennetec.sdk.offline.OfflineManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.parameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import data.AlertsRepository
import data.AttachmentDeleter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import map.MapProvider
import navigation.Navigator
import outbox.DocumentOutboxItem
import upload.UploadManager

class ParameterViewModel(
    private val documentRepository: DocumentRepository,
    private val attachmentRepository: AttachmentRepository,
    private val loadingSubject: oy.b<Boolean>,
    private val offlineManager: oy.b<OfflineManager>,
    private val uiMessenger: UiMessenger,
    private val attachmentDeleter: AttachmentDeleter,
    private val alertsRepository: AlertsRepository,
    private val mapProvider: MapProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: Navigator,
    private val uploadManager: UploadManager,
) : TemplateFragmentBase(), ActionManager.ActionListener {

    private var currentDocumentId: String? = null
    private var attachItemName: String? = null
    private var isMultiSelect = false
    private var customMapItems: Pair<Input, List<CustomMapTemplateItem>>? = null
    private var pendingReferenceListInputs: Pair<Input, ReferenceListSelection>? = null
    private var shouldRefreshAfterAction = false
    private var redirection: Redirection? = null
    lateinit var currentFieldName: String
    private var documentParamsValue: List<ParamValue<*>>? = null
    private var activeInput: Input? = null
    private var lastInput: Input? = null
    private var commentInput: Input? = null
    private var inputList: List<Input>? = null
    private var selectedInputId: String? = null
    private var inputs: List<Input>? = null
    private var fromMenu = false
    private var uploadAttachmentContexts: Map<String, UploadAttachmentContext>? = null
    private val modalFragment = MutableLiveData<ParameterFragmentType>()
    private val cachedValues: MutableMap<String, String> = mutableMapOf()
    private val attachmentsByInput = MediatorLiveData<Map<String, List<AttachedFile>>>()
    private val attachmentsLiveData: LiveData<Map<String, List<AttachedFile>>> = attachmentsByInput
    private val templateLiveData = MediatorLiveData<ParameterTemplateModel>()
    private val currentModel: LiveData<ParameterTemplateModel> = templateLiveData
    private val isSearchingLiveData = MutableLiveData<Boolean>()
    private val currentPage = MutableLiveData<Page>()
    private val pageSelection = MediatorLiveData<Page>()
    private var outboxItemId = 0
    private lateinit var navigationEvents: ky.c<Any>
    private lateinit var replaceFlowSubject: ky.a_2<Boolean>

    override fun launchAction(
        actionModel: ActionModel?,
        title: String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: ActionKind?,
        masterItemId: String?,
        prefilledParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
    ) {
        // The navigation event is sent before the action is prepared.
        navigationEvents.onNext(Any())
        var data = parameterData
        // A stored document's parameter data replaces the data passed in. It is copied so later
        // changes do not reach the repository's instance.
        documentRepository.getDocument(getDocumentKey()).value?.let { document ->
            document.parameterData?.let { data = it.copy() }
        }
        SdkHolder.getSdk()?.let {
            it.getAnalytics()?.trackAction(actionModel, data?.attachments)
        }
        replaceAdditionalInputData(data)
        // A null action model means the screen is not refreshed after the action.
        shouldRefreshAfterAction = actionModel?.shouldRefreshParameterScreenAfterAction() ?: false
        ActionHelper.launchAction(this, actionModel, title, previousDocumentId, previousAlpId,
            action, masterItemId, prefilledParams, data?.prepareForWritebackAction(inputs), isFavoriteFormScreen,
            parentRedirectedDocumentId, offlineDataSourceDocumentCacheKey, true)
    }

    fun attachFile(fileName: String, contentType: String?, fileSize: Long, fileKey: List<String>) {
        val attachedFile = AttachedFile(fileKey, contentType, fileSize, fileName)
        val itemName = attachItemName
        // The file is dropped, only a log line is written, when no attachment input has been
        // chosen first through showAttachmentAction or a similar path.
        if (itemName == null) {
            l70.a_2.a.d("attachItemName null")
            return
        }
        attachmentRepository.addAttachment(getDocumentKey(), itemName, attachedFile)
    }

    fun getAttachedFiles(): LiveData<Map<String, List<AttachedFile>>> = attachmentsLiveData

    fun getLastInput(): Input? = lastInput

    fun showChoiceModal(input: Input, isMultiselect: Boolean) {
        activeInput = input
        selectedInputId = input.id
        isMultiSelect = isMultiselect
        modalFragment.value = ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT
    }

    fun setSearching(isSearching: Boolean) {
        isSearchingLiveData.value = isSearching
    }

    fun getAttachmentCount(): Int {
        // This counts the inputs that have attachments, not the number of files. Two files under
        // one input give 1.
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

    fun getAttachmentFile(attachmentKey: String): CachedAttachment? {
        return getAttachmentCache()?.get(attachmentKey)
    }

    fun getCustomMapItems(): Pair<Input, List<CustomMapTemplateItem>>? = customMapItems

    fun showIndoorMap(input: Input) {
        activeInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.PARAMETER_INDOOR_MAP_MODAL_FRAGMENT
    }

    fun showPage(page: Page, fromMenu: Boolean) {
        this.fromMenu = fromMenu
        pageSelection.value = page
    }

    fun getReferenceListSelection(): Pair<Input, ReferenceListSelection>? = pendingReferenceListInputs

    fun showAttachmentAction(input: Input) {
        lastInput = input
        selectedInputId = input.id
        modalFragment.value = ParameterFragmentType.INPUT_ACTION_ATTACHMENT_FRAGMENT
    }

    fun getCurrentDocumentId(): String? {
        return currentDocumentId
    }

    fun getSelectedInput(): Input? {
        return activeInput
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
        for (page in pages) {
            // Existing ids stay as they are, so calling this again on the same pages changes
            // nothing.
            if (page.id == null) {
                page.id = UUID.randomUUID().toString()
            }
        }
    }

    fun getUploadContexts(): Map<String, UploadAttachmentContext>? = uploadAttachmentContexts

    fun getInputList(): List<Input>? = inputList

    fun bindActionManager(parameterDocumentId: String, actionManager: ActionManager) {
        actionManager.setUiMessenger(uiMessenger)
        // Any prefilled values are passed to the action manager together with the request context
        // of the redirection, if there is one.
        val prefilledParams = documentParamsValue
        actionManager.setDocumentParams(parameterDocumentId, prefilledParams, redirection?.requestContext)
        actionManager.setActionHandler(ParameterActionHandler)
    }

    fun showReferenceList(input: Input) {
        // A screen input opens no list while screen selection is blocked. A reference input opens
        // no list when the loading subject holds false.
        val isScreen = input.type == InputType.SCREEN && ScreenInputs.isSelectionBlocked()
        val skipSelection = input.type == InputType.REFERENCE && loadingSubject.get() == false

        if (isScreen || skipSelection) {
            return
        }

        // Multi-select is on only when the attribute is exactly true. A null attribute counts as
        // single select.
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
        val m = getMandatoryInputs(currentPage?.sections)
        if (!m.isNullOrEmpty()) {

            // keys of the entered values that are neither blank nor empty
            val values = inputValues?.map {
                val value = it.value
                return@map if (value is String && value.isBlank()
                    || value is List<*> && value.isEmpty() || value == null) {
                    null
                } else {
                    it.key
                }
            }?.filterNotNull() ?: listOf()

            // The page is complete only when every mandatory input has a value. An input with no
            // name can never count as filled and fails the whole page.
            return m.all { input ->
                val name = input.name ?: return@all false
                when (input.type) {
                    InputType.ATTACHMENT -> {
                        // An attachment input is filled if the template model holds attachments
                        // under its name or the input itself already carries some.
                        !currentModel.value?.parameterData?.attachments?.get(name).isNullOrEmpty()
                            || !input.attachments.isNullOrEmpty()
                    }
                    InputType.SCREEN, InputType.REFERENCE -> {
                        // The entered value does not depend on the loop variable, so this only
                        // checks whether some key in values matches the name, ignoring case, while
                        // the value stored under that name is non-empty.
                        values.any {
                            val enteredValue = inputValues?.get(name)
                            // A multi-select input needs a non-empty selection list. A
                            // single-select input needs a ReferenceListSelection that is not
                            // empty. A value of any other type counts as not entered.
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
                            // A multi-select checkbox must hold a non-empty list. A single
                            // checkbox must hold a non-blank string. Any other value type counts
                            // as empty.
                            val isEnteredValueAvailable: Boolean = if (input.attributes?.multiSelect == true) {
                                (enteredValue as? List<*>)?.isNotEmpty() ?: false
                            } else {
                                !(enteredValue as? String).isNullOrBlank()
                            }
                            it.equals(name, ignoreCase = true) && isEnteredValueAvailable
                        }
                    }
                    InputType.CUSTOM_MAP -> {
                        // With no page, or a page without a custom map input, the stored selection
                        // list decides. Otherwise the items picked in the custom map flow must be
                        // non-empty, whatever is stored in inputValues.
                        if (currentPage == null || !hasInputOfType(currentPage, InputType.CUSTOM_MAP)) {
                            inputValues?.get(name)?.asReferenceListSelectionList()?.isNotEmpty() ?: false
                        } else {
                            customMapItems?.second?.isNotEmpty() ?: false
                        }
                    }
                    else -> {
                        // Name matching ignores case, so "Title" and "title" refer to the same
                        // input.
                        values.any { it.equals(name, ignoreCase = true) }
                    }
                }
            }
        } else {
            // A page with no mandatory inputs, or a null page, is always complete.
            return true
        }
    }

    fun getAttachmentCache(): ConcurrentHashMap<String, CachedAttachment>? =
        documentRepository.getCachedAttachments(getDocumentKey())

    fun getCachedValues(): Map<String, String> = cachedValues

    /**
     * Loads the parameter data from the outbox item with the given id.
     */
    fun initializeFromOutbox(
        outboxItemId: Int,
        presentationStyle: PresentationStyle?,
    ) {
        // The id is stored even if the item is not a document or has no id. In that case nothing
        // else is initialized.
        this.outboxItemId = outboxItemId
        when (val item = offlineManager.get().getOutboxItem(outboxItemId)) {
            is DocumentOutboxItem -> {
                val documentParams = item.paramValues
                // A document outbox item is expected to always carry its document. A missing one
                // throws here.
                val model = item.document!!
                val parameterData = model.parameterData
                val parentRedirection = item.redirection
                // Without a document id there is nothing to initialize, so the call returns
                // quietly.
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
        // Overlay inputs show the signature as a dialog. All others use the full modal.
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
        // With no current page the form cannot be judged, so it counts as incomplete.
        val page = currentPage.value ?: return false
        val lastVisitedPageIndex = templateLiveData.value?.pages?.indexOf(page)
        // If the current page is not in the template, indexOf gives -1 and the result is false. A
        // null template makes the index null, which is not -1, so it falls through and returns
        // true.
        if (lastVisitedPageIndex != -1) {
            val remainingPages = templateLiveData.value
                ?.pages?.drop(lastVisitedPageIndex ?: 0)
            val allRemainingPagesCompleted =
                remainingPages?.all {
                    isPageComplete(it)
                }
            // A missing page list counts as complete.
            return allRemainingPagesCompleted ?: true
        }
        return false
    }
}
