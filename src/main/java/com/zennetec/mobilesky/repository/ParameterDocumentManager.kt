package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AdditionalInputData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attachments
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Comment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionsData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.UIRulesParameterScreenResult as UiRulesParameterScreenResult
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Provider
import app.veldavex.ScriptVariables
import timber.log.Timber
import app.referencelist.ParameterPageBuilder

/** The parameter data (input values) of a parameter screen document. */
private val FullDocumentNetworkModel.parameterData: ParameterData?
    get() = getParameterData(this)

/** The sections of all pages of a parameter screen document. */
private val FullDocumentNetworkModel.sections: List<Section>?
    get() = (template as? ParameterTemplateModel)?.pages?.filterNotNull()?.flatMap { it.sections?.filterNotNull().orEmpty() }

/** The parameter screen template's "modified" flag (set when an input value changed). */
private var FullDocumentNetworkModel.modified: Boolean
    get() = (template as? ParameterTemplateModel)?.isModified == true
    set(value) {
        (template as? ParameterTemplateModel)?.isModified = value
    }

class ParameterDocumentManager
@Inject constructor(
    private val parameterDocumentRepository: DocumentRepository2,
    private val uiRulesRepositoryProvider: Provider<UiRulesProcessor>,
    private val serviceNow: RestClient,
    private val quebecParameterTemplateModelTransformer: ParameterPageBuilder,
    private val inputActionAttachmentCache: InputActionAttachmentCache
) {
    private val scriptErrorData = MutableLiveData<UIRulesScriptExecutionException>()
    val scriptErrorObservable: LiveData<UIRulesScriptExecutionException> = scriptErrorData
    private val clientScriptSubject = PublishSubject.create<ClientsScriptExecutionEvent>()
    val clientScriptObservable: Observable<ClientsScriptExecutionEvent> = clientScriptSubject.hide()
    // An instance switch cancels all in-flight rule passes so results from the previous instance
    // are never applied.
    private val bravoTecListener = object : SessionCallbacks {
        override fun onBravoTecCompleted(environment: ChatSession, bravoTecReason: BravoTecReason) {
            disposables.clear()
        }
    }
    val inputValidity: MutableMap<String, Boolean> = mutableMapOf()
    val inputErrors: MutableMap<String, String> = mutableMapOf()
    private val disposables = CompositeDisposable()
    // The entry is written only when the input name is non-null and the document already has an
    // additional-input-data map; otherwise the call does nothing.
    fun updateAdditionalInputData(document: FullDocumentNetworkModel, inputName: String?, parameterActionsData: Map<String?, ParameterActionsData>?) {
        var additionalInputData = inputName?.let { document.parameterData?.additionalInputData?.get(it) }
        val timestamp: Long = System.currentTimeMillis()

        if (inputName != null) {
            // Supplying actions data replaces the stored actions data and leaves the timestamp as
            // it was; a new entry starts with a null timestamp.
            if (parameterActionsData != null) {
                if (additionalInputData == null) {
                    additionalInputData = AdditionalInputData(
                        lastUpdatedTimestamp = null,
                        parameterActionsData = parameterActionsData)
                } else {
                    additionalInputData = additionalInputData.copy(parameterActionsData = parameterActionsData)
                }
            } else {
                // Without actions data only the last-modified timestamp is stamped with the
                // current time.
                if (additionalInputData == null) {
                    additionalInputData = AdditionalInputData(lastUpdatedTimestamp = timestamp)
                } else {
                    additionalInputData = additionalInputData.copy(lastUpdatedTimestamp = timestamp)
                }
            }
            document.parameterData?.additionalInputData?.put(inputName, additionalInputData)
        }
    }

    companion object {
        /**
         * Returns true when every visible mandatory input has a value; hidden mandatory inputs and
         * inputs without a name are never reported missing.
         */
        fun hasAllMandatoryInputs(document: FullDocumentNetworkModel?, allInputs: List<Input>): Boolean {
            // Blank strings, empty lists, empty reference selections and nulls count as unfilled;
            // any other value type counts as filled.
            val filledInputNames: List<String?> = document?.parameterData?.inputValues?.map {
                when (it.value) {
                    is String -> if ( (it.value as String).isBlank()) null else it.key
                    is List<*> -> if ((it.value as List<*>).isEmpty()) null else it.key
                    is ReferenceListSelection -> if ( (it.value as ReferenceListSelection).isNullOrEmpty()) null else it.key
                    null -> null
                    else ->  it.key

                }
            } ?: emptyList()
            val mandatoryInputs: List<Input> = allInputs.filter {
                it.mandatory && it.hidden != true
            }
            val missingMandatoryInputs = mandatoryInputs.filterNot { input ->
                val mandatoryName = input.name ?: return@filterNot true
                // if the input is of type attachment, we need to check if there are any attachments in the document or `input.attachments`
                if (input.type == InputType.ATTACHMENT) {
                    // An attachment input is satisfied by local attachments in the document or by
                    // remote attachments already on the input.
                    return@filterNot !document?.parameterData?.attachments?.get(input.name)
                        .isNullOrEmpty() || input.attachments?.isNotEmpty() == true
                } else {
                    // Names are matched ignoring case, so a value stored under "Priority" fills a
                    // mandatory input named "priority".
                    return@filterNot filledInputNames.any { mandatoryName.equals(it, true) }
                }
            }
            return missingMandatoryInputs.isEmpty()
        }
    }

    // The listener is registered for the manager's whole life and is removed only in dispose.
    init {
        serviceNow.addListener(bravoTecListener)
    }

    /**
     * Persists the value locally into the parameter document and
     * runs the UI rules engine on the updated document to allow for logical changes
     * to the parameter document (like updating inputs based on another input value).
     * If the UI rules fail, the document is published without the rule changes.
     */
    fun setInputValue(
        documentKey: DocumentKey,
        input: Input,
        value: Any?,
        allInputs: List<Input>?,
        activePageIdForUIRule: String?
    ) {
        // UI rules run only when the stored value changed, so setting the same value twice
        // triggers a single rules pass.
        if (applyInputChange(documentKey, input, value, allInputs, activePageIdForUIRule)) {
            runUiRulesForDocument(documentKey, input.name, activePageIdForUIRule)
        }
    }

    /**
     * All the logic required to store the value of an input based on a user's change.
     * This will also clear dependent inputs, unless the input is a `choice` and the
     * dependent input's current value is in its new list of choices.
     *
     * @return `true` if an update took place, otherwise `false` (ex: incoming value has not changed).
     */
    private fun applyInputChange(
        documentKey: DocumentKey,
        input: Input,
        value: Any?,
        allInputs: List<Input>?,
        activePageIdForUIRule: String?
    ): Boolean {
        // Grab the input value before updating the document so we can log the original to track updates
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return false
        }

        // Dependent inputs are cleared before this input's own value is written, and each clear
        // recurses through setInputValue, so chains of dependencies reset in depth-first order and
        // each cleared input runs its own rules pass.
        if (allInputs != null) {
            val dependencies = ArrayList<Input>()
            allInputs.forEach { curr ->
                val dependentInputId = curr.attributes?.dependentInputId
                val dependentFieldName = curr.attributes?.dependentFieldName

                // Create sub list of current input dependencies
                if (dependentInputId?.equals(input.id) == true) {
                    dependencies.add(curr)
                } else if (dependentFieldName != null && dependentFieldName == input.attributes?.field) {
                    dependencies.add(curr)
                }
            }

            // Iterate over dependent inputs
            dependencies.forEach { dependentInput ->
                // Check if new value is a valid choice to continue otherwise clear value
                if (input.type == InputType.CHOICE) {
                    val choices = dependentInput.choiceLists?.get(value as? String)
                    val choiceValues = choices?.mapNotNull { it?.value }
                    // If choices is null, or does not include the current value, clear the input
                    if (choices == null || choiceValues?.contains(
                            getInputValue(documentKey,dependentInput)) == false){
                        setInputValue(documentKey, dependentInput, null, allInputs, activePageIdForUIRule)
                    }
                } else {
                    // For all other dependency we simply reset the input
                    setInputValue(documentKey, dependentInput, null, allInputs, activePageIdForUIRule)
                }
            }
        }


        // The original value is read only for the log line; the comparison that decides the return
        // value happens inside updateInputValue.
        val originalValue = getInputValue(documentKey, input)
        if (!updateInputValue(document, input,value)) {
            Timber.d("Input ${input.name}, value '$value' unchanged; not updating document")
            return false
        }

        Timber.d("Applying ${input.name} from '$originalValue' to '$value' on ${document.id}")
        return true
    }

    /**
     * Sets the value of a text input and runs the UI rules engine if the value changed.
     *
     * @param input an input of `text` type.
     * @param newInputText the new value of the text input.
     */
    fun setTextInputValue(
        documentKey: DocumentKey,
        input: Input,
        newInputText: String,
        allInputs: List<Input>?,
        activePageIdForUIRule: String?
    ) {
        if (applyInputChange(documentKey, input, newInputText, allInputs, activePageIdForUIRule)) {
            runUiRulesForDocument(documentKey, input.name, activePageIdForUIRule)
        }
    }

    /**
     * Re-publishes the parameter document if the given value differs from the stored value,
     * without executing the UI rules engine.
     */
    fun setValueIfChanged(documentKey: DocumentKey, input: Input, value: Any?) {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return
        }

        val originalValue = getInputValueByName(documentKey, input.name)
        // Comparison uses plain equality with no numeric-string handling, and the document is
        // republished unchanged; the value is not written.
        if (originalValue != value) {
            parameterDocumentRepository.postDocumentResult(documentKey, document)
        }
    }

    /**
     * Stores the selected custom map items as the value of the custom map input, one
     * [ReferenceListSelection] per item (an empty selection is stored as an empty string, as
     * ParameterViewModel.submitCustomMapSelections writes it), and runs the UI rules when the value
     * changed. Dependent inputs are left to the caller (the view model refreshes them afterwards).
     */
    fun updateCustomMapItems(documentKey: DocumentKey, input: Input, items: List<CustomMapTemplateItem>) {
        val selections = items.map { ReferenceListSelection(it.id, it.coordinateId) }
        setInputValue(documentKey, input, if (selections.isEmpty()) "" else selections, null, null)
    }

    fun removeAttachment(documentKey: DocumentKey, inputName: String, attachedFile: AttachedFile) {
        updateAttachments(documentKey, inputName, attachedFile, false)
    }

    /**
     * Applies a map of input-value changes to a parameter document and optionally
     * execute the UI rules engine.
     */
    fun applyPendingValues(
        documentKey: DocumentKey,
        pendingValues: Map<Input, Any?>,
        runVeldaVex: Boolean,
        applyUiRules: Boolean,
        activePageIdForUIRule: String?
    ): Completable {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return Completable.complete()
        }

        var documentChanged = false
        // Rule passes are chained with flatMap so each one receives the document produced by the
        // previous pass, in the iteration order of pendingValues; the chain is not run until the
        // returned Completable is subscribed.
        var rulesSingle: Single<FullDocumentNetworkModel> = Single.just(document)
        // A copy-on-write list lets the rule callbacks append scripts while they are later
        // iterated for emission without concurrent-modification errors.
        val veldaVex = CopyOnWriteArrayList<ClientsScriptExecutionEvent>()

        pendingValues.entries.forEach { (input, value) ->
            if (input != null && updateInputValue(document, input, value)) {
                Timber.d("Input ${input.name}, value '$value' unchanged; not updating document")
                documentChanged = true

                if (applyUiRules) {
                    rulesSingle = rulesSingle.flatMap { fullDocumentNetworkModel ->
                        runUiRules(
                            documentKey,
                            fullDocumentNetworkModel,
                            input.name,
                            veldaVex,
                            runVeldaVex,
                            activePageIdForUIRule
                        )
                    }
                }
            }
        }
        // When nothing changed, no rules run and the document is not republished.
        if (!documentChanged) {
            return Completable.complete()
        }

        // The repository update and client script emission happen only after every chained rule
        // pass has succeeded; an error in the chain skips both.
        return rulesSingle.flatMapCompletable { updatedModel ->
            Completable.fromAction {
                parameterDocumentRepository.postDocumentResult(documentKey, updatedModel)

                // Client scripts are emitted after the document has been updated.
                veldaVex.forEach { clientScriptSubject.onNext(it) }
            }
        }
    }

    fun addAttachment(documentKey: DocumentKey, inputName: String, attachedFile: AttachedFile) {
        updateAttachments(documentKey, inputName, attachedFile, true)
    }

    fun updateComment(document: FullDocumentNetworkModel, input: Input, value: String?): Boolean{
        val inputName = input.name
        if (inputName == null) {
            Timber.e("Input name is null")
            return false
        }

        val inputs = document.sections

        val parameterScreenData = document.parameterData
        if (parameterScreenData == null) {
            Timber.e("ParameterScreenData missing or null")
            return false
        }

        if (inputs.isNullOrEmpty()) {
            Timber.e("parameterSections missing or null")
            return false
        }

        for (section in inputs) {
            val sectionInputs = section.inputs ?: continue
            for (sectionInput in sectionInputs) {
                if (sectionInput == null || sectionInput.name != inputName) continue

                // Only the first InputAction whose attribute type matches the comment menu type,
                // ignoring case, is used, and its local value is set to the new comment.
                val menu = sectionInput.parameterActions?.firstOrNull { it != null && it.type == "InputAction" && it.attributes?.type.equals(
                    MenuType.COMMENT.value, true) }?.apply { localValue = value }

                if(menu!= null && menu.id != null){
                    val id = menu.id!!
                    var parameterActionsDataMap = parameterScreenData.additionalInputData?.get(inputName)?.parameterActionsData?.toMutableMap() ?: mutableMapOf()

                    val timestamp = System.currentTimeMillis()
                    //set the comment value
                    if (value.isNullOrEmpty()){
                        if (menu.remoteCommentValue != null){
                            //if comment was removed, add comment object with deleted flag
                            if (parameterActionsDataMap.containsKey(id)){
                                parameterActionsDataMap.get(id)?.comment = Comment(comment = null, isDeleted = true, lastUpdatedTimestamp = timestamp)
                                //todo: investigate case where we add an attachment then comment remotely, then delete comment offline? data may be preserved in model but not comments map
                            }
                            else{
                                parameterActionsDataMap[id] = ParameterActionsData(
                                    comment = Comment(comment = null, isDeleted = true, lastUpdatedTimestamp = timestamp) ,
                                )
                            }
                        }else{
                            //No remote comment to delete, so drop the local entry
                            parameterActionsDataMap.remove(id)
                        }
                    }
                    else{
                        // compare working comment value to comment from menu and only create parameter data object for comment if changed from original
                        if (menu.remoteCommentValue != null && menu.remoteCommentValue == value){
                            parameterActionsDataMap.remove(id)
                        }else{
                            val actionData = parameterActionsDataMap.get(id)
                            val comment = Comment( comment = value, isDeleted = null, lastUpdatedTimestamp = timestamp)
                            // add comment to existing parameter action data if object exists otherwise create new object there's no data yet
                            actionData?.let {
                                it.comment = comment
                            } ?: run {
                                parameterActionsDataMap[id] = ParameterActionsData(comment = comment )
                            }
                        }
                    }

                    updateAdditionalInputData(document, input.name, parameterActionsDataMap)
                }

                // The document is flagged modified once the named input is found, even if it has
                // no comment menu.
                document.modified = true
                return true
            }
        }
        // False means no section contains an input with this name.
        return false
    }
    /**
     * Clears the current script error together with the client script statuses
     * of the parameter document.
     */
    fun clearScriptError(documentKey: DocumentKey) {
        // Repository statuses are cleared only when an error is currently shown.
        if (scriptErrorData.value != null) {
            parameterDocumentRepository.clearClientScriptStatuses(documentKey)
            scriptErrorData.value = null
        }
    }
    /**
     * Transforms attachment information stored in a parameter document into a more structured
     * Map version
     *
     * @return a current representation of map of [INPUT_NAME, List<AttachedFile>]
     */
    fun getAttachments(documentKey: DocumentKey): Map<String, List<AttachedFile>> {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        // The document's attachment map is copied so merging remote files does not change the
        // stored map.
        val docAttachments: MutableMap<String, List<AttachedFile>> =
            document?.parameterData?.attachments?.toMutableMap() ?: hashMapOf()

        val parameterTemplate = document?.content?.template as? ParameterTemplateModel
        val allInputs = parameterTemplate?.allInputs
        val attachmentList = allInputs?.filter { it.type == InputType.ATTACHMENT }
        attachmentList?.forEach { attachmentInput ->
            val inputKey = attachmentInput.name ?: return@forEach
            // Local files come first and remote files are appended only when not already present
            // by equality.
            val localAttachments = docAttachments[attachmentInput.name]?.toMutableList() ?: mutableListOf()
            val remoteAttachments = attachmentInput.attachments
                ?.map {
                    AttachedFile(
                        fileKey = listOf(it.attachmentUrl.orEmpty()),
                        contentType = it.contentType,
                        fileSize = it.fileSize ,
                        fileName = it.fileName,
                        isUploaded = true,
                        createdOn = it.createdOn ?: System.currentTimeMillis(),
                        thumbnailUrl = it.thumbnailUrl,
                    )
                }
            remoteAttachments?.forEach { remoteFile ->
                if (!localAttachments.contains(remoteFile)) {
                    localAttachments.add(remoteFile)
                }
            }
            // Newest attachments first
            docAttachments[inputKey] = localAttachments.sortedByDescending { it.createdOn }
        }

        return docAttachments
    }

    private class ClientScriptCollector(
        private val runVeldaVex: Boolean,
        private val inputName: String?,
        private val documentManager: ParameterDocumentManager,
        private val documentKey: DocumentKey,
        private val veldaVexToExecute: CopyOnWriteArrayList<ClientsScriptExecutionEvent>
    ) : Consumer<UiRulesParameterScreenResult> {
        override fun accept(result: UiRulesParameterScreenResult) {
            // With client scripts disabled the rule result is consumed without collecting
            // anything.
            if (runVeldaVex) {
                result.clientsScriptEntities?.let { veldaVex ->
                    veldaVexToExecute.addAll(veldaVex.map {
                        ClientsScriptExecutionEvent(
                            it,
                            ScriptVariables(
                                inputName = inputName ?: "",
                                newValue = documentManager.getInputValueByName(documentKey, inputName)
                            )
                        )
                    })
                }
            }
        }
    }


    fun fetchDocumentJson(
        documentId: String,
        values: Map<String, List<String>>
    ): Single<JsonElement>? = serviceNow.getSyncService()?.fetchDocument(documentId, values)

    /**
     * Lookup a value for an [Input] on a parameter document.
     * @param input the [Input] to get the value of.
     *
     * @return value for the local parameter document, only if initialized already.
     * It will not initialize the document if it does not exist.
     */
    fun getInputValue(documentKey: DocumentKey, input: Input): Any? {
        return getInputValueByName(documentKey, input.name)
    }

    /**
     * Get the locally stored value of an input based on its name.
     *
     * @return `Any` value stored locally, can be primitive, `String`,
     * or `List`. `null` if no value exists
     * or the document using the specified id has not been initialized.
     */
    fun getInputValueByName(documentKey: DocumentKey, inputName: String?): Any? {
        val valuesMap = getInputValues(documentKey)
        return valuesMap[inputName]
    }

    /**
     *
     * @return map for the local parameter document, only if initialized already.
     */
    fun getInputValues(documentKey: DocumentKey): Map<String, Any?> {
        return parameterDocumentRepository.getDocumentResultLiveData(documentKey).value?.parameterData?.inputValues ?: mapOf()
    }

    fun allVeldaVexPassed(): Boolean {
        // With no validity entries recorded, all scripts count as passed.
        return if (inputValidity.isNotEmpty()) {
            inputValidity.all {
                it.value
            }
        } else {
            true
        }
    }

    fun dispose() {
        disposables.clear()
        serviceNow.removeListener(bravoTecListener)
    }

    fun updateParameterAction(documentKey: DocumentKey, input: Input, allInputs: List<Input>?, activePageIdForUIRule: String?, recordId: String, parameterDocumentId: String) {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return
        }

        // A null or empty input list stops the update before any attachment data is written.
        if (allInputs?.isEmpty() != false || !updateActionAttachment(document, input, recordId, parameterDocumentId)) {
            return
        }

        runUiRulesForDocument(documentKey, input.name, activePageIdForUIRule)
    }

    fun updateComment(documentKey: DocumentKey, input: Input, value: Any?, activePageIdForUIRule: String?) {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return
        }

        // A non-null value is converted with toString before it is stored as the comment.
        if (!updateComment(document, input, value?.toString())) {
            Timber.d("Input ${input.name}, comment value '$value' unchanged; not updating document")
            return
        }

        parameterDocumentRepository.postDocumentResult(documentKey, document)
    }

    fun runUiRules(
        documentKey: DocumentKey,
        fullDocumentNetworkModel: FullDocumentNetworkModel,
        inputName: String?,
        veldaVexToExecute: CopyOnWriteArrayList<ClientsScriptExecutionEvent>,
        runVeldaVex: Boolean = true,
        activePageIdForUIRule: String?
    ): Single<FullDocumentNetworkModel> {
        return uiRulesRepositoryProvider.get().processRules(
            fullDocumentNetworkModel,
            ClientRuleEvent.OnChange,
            inputName,
            activePageIdForUIRule = activePageIdForUIRule,
        )
            // No rules run (inactive processor): the document goes on unchanged.
            .defaultIfEmpty(UiRulesParameterScreenResult(fullDocumentNetworkModel))
            .doOnSuccess(ClientScriptCollector(runVeldaVex, inputName, this, documentKey, veldaVexToExecute))
            .map {
                // Any asynchronous batch request the rules produced is queued with its delay
                // before the updated document is passed on.
                parameterDocumentRepository.fetchAsyncBatch(
                    documentKey,
                    it.asyncBatchRequest,
                    it.batchDelay,
                    activePageIdForUIRule = activePageIdForUIRule
                )
                it.fullDocumentNetworkModel
            }
    }


    /**
     * Run rules engine to invoke any UI rules and client scripts.
     * @param  activePageIdForUIRule active page id of the current screen
     */
    private fun runUiRulesForDocument(
        documentKey: DocumentKey,
        inputName: String?,
        activePageIdForUIRule: String?
    ) {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.d("Updating document that doesn't currently exist. This should only happen if leaving a non-resumable screen")
            return
        }
        // The disposable is declared before subscription so doFinally can remove it from the
        // composite once the rules finish, keeping the composite from growing with completed work.
        var disposable: Disposable? = null
        val veldaVexToExecute = CopyOnWriteArrayList<ClientsScriptExecutionEvent>()
        val bookUiRules = runUiRules(
            documentKey,
            document,
            inputName,
            veldaVexToExecute,
            activePageIdForUIRule = activePageIdForUIRule
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Client scripts are emitted once the rules have finished.
                veldaVexToExecute.forEach { clientScriptSubject.onNext(it) }
                // Unsubscribe from ui rule when the event is complete
                disposable?.let { disposables.remove(it) }
            }

        disposable = bookUiRules.subscribeBy(onError = { scriptExecutionError ->
            Timber.e(scriptExecutionError, "Error with document sent to UI rules")
            parameterDocumentRepository.postDocumentResult(documentKey, document)
            if (scriptExecutionError is UIRulesScriptExecutionException) {
                // postValue is used so the error reaches LiveData observers regardless of the
                // calling thread.
                scriptErrorData.postValue(scriptExecutionError)
            }
        }, onSuccess = { fullDocument ->
            Timber.d("Parameter rules run on %s", documentKey.documentId)

            val parameterTemplateModel = fullDocument.content?.template as? ParameterTemplateModel

            parameterDocumentRepository.saveDocument(fullDocument).onErrorComplete().subscribe()

            if (parameterTemplateModel?.hasQuebecModels == true) {
                quebecParameterTemplateModelTransformer.buildParameterPages(fullDocument)
            }
            parameterDocumentRepository.postDocumentResult(documentKey, fullDocument)
        }).addTo(disposables)
    }

    private fun updateAttachments(
        documentKey: DocumentKey,
        inputName: String,
        attachedFile: AttachedFile,
        addFile: Boolean
    ) {
        val document = parameterDocumentRepository.getDocumentResultLiveData(documentKey).value
        if (document == null) {
            Timber.e("Null document")
            return
        }
        val parameterScreenData = document.parameterData
        if (parameterScreenData == null) {
            Timber.e("ParameterScreenData missing or null")
            return
        }

        // The map and the list are copied and then written back, so the document's attachments
        // field receives a new map.
        val attachments = parameterScreenData.attachments?.toMutableMap() ?: mutableMapOf()

        val attachmentList: MutableList<AttachedFile> =
            attachments[inputName]?.toMutableList() ?: mutableListOf()


        if (addFile) {
            attachmentList.add(attachedFile)
        } else {
            // Removal uses equality and drops only the first matching file; removing an absent
            // file still republishes the document.
            attachmentList.remove(attachedFile)
        }

        // The input's modification timestamp is refreshed for both additions and removals.
        updateAdditionalInputData(document, inputName, null)

        attachments[inputName] = attachmentList
        parameterScreenData.attachments = attachments

        document.modified = true

        parameterDocumentRepository.postDocumentResult(documentKey, document)
    }

    private fun updateActionAttachment(document: FullDocumentNetworkModel, input: Input, recordId: String, parameterDocumentId: String): Boolean{
        val inputName = input.name
        val inputId = input.id

        if (inputName == null) {
            Timber.e("Input name is null")
            return false
        }

        if (inputId.isNullOrEmpty()){
            Timber.e("Input id is null")
            return false
        }


        val parameterScreenData = document.parameterData ?: return false

        var parameterActionsDataMap = parameterScreenData.additionalInputData?.get(inputName)?.parameterActionsData?.toMutableMap() ?: mutableMapOf()
        // A missing entry starts as empty action data, so a first attachment update creates the
        // entry.
        var parameterActionDataForInput = parameterActionsDataMap.get(inputId) ?: ParameterActionsData()

        // The attachment flag reflects what the cache holds for this record, document and input at
        // the time of the call.
        val attachmentsResults = inputActionAttachmentCache.getAttachments(inputActionAttachmentCache.buildCacheKey(recordId, parameterDocumentId, inputId))
        val hasAttachmentsResults = attachmentsResults.isNotEmpty()
        parameterActionDataForInput.attachments = Attachments(hasAdded = hasAttachmentsResults, lastUpdatedTimestamp = System.currentTimeMillis())
        parameterActionsDataMap[inputId] = parameterActionDataForInput

        updateAdditionalInputData(document, input.name, parameterActionsDataMap)

        document.modified = true
        return true
    }

    private fun updateInputValue(document: FullDocumentNetworkModel, input: Input, value: Any?): Boolean {
        val inputName = input.name
        if (inputName == null) {
            Timber.e("Input name is null")
            return false
        }

        val parameterScreenData = document.parameterData
        if (parameterScreenData == null) {
            Timber.e("ParameterScreenData missing or null")
            return false
        }

        val originalValue = parameterScreenData.inputValues?.get(inputName)


        // A NUMBER input stored as a number and re-sent as its string form counts as unchanged, so
        // 5 stored and "5" typed returns false and no rules run; any other type pairing is
        // compared with plain equality.
        if (originalValue == value) {
            return false
        } else if (input.type == InputType.NUMBER &&
                originalValue != null && value != null &&
                originalValue::class != String::class &&
                value::class == String::class &&
                originalValue.toString() == value) {
            Timber.d("The stored value is type ${originalValue::class} and the new value is type String so using a string comparison.")
            return false
        }

        // The value map is rebuilt as a new ParameterDataValueMap before the write, so holders of
        // the old map reference do not see the new value.
        parameterScreenData.inputValues = (parameterScreenData.inputValues?.let { ParameterDataValueMap(it) })?.apply {
            set(inputName, value)
        }
        document.modified = true

        // Passing null actions data refreshes only the last-modified timestamp for this input and
        // keeps any existing action data.
        updateAdditionalInputData(document, input.name, null)
        return true
    }
}
