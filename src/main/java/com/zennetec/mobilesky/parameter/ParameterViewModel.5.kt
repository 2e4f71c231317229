package com.zennetec.mobilesky.parameter

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.veldavex.ClientScriptManager
import veldavex.ScriptAction
import com.google.gson.JsonElement
import com.google.gson.f_2
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.clientscript.FormUiBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.InputValueBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScopeBridgeFactory
import com.zennetec.mobilesky.parameter.clientscript.ScriptLogBridgeFactory
import com.zennetec.mobilesky.repository.ClientsScriptExecutionEvent
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.utils.FileUtils
import com.zennetec.storage.FileStore
import app.parameter.ControlType2
import files.UriUtils
import forms.FormBinding
import handlers.AnalyticsHandler
import handlers.InputHandler
import maps.DefaultValueMap
import app.reference.adapters.ReferenceListAdapters
import app.upload.VideoThumbnailStore
import app.lanvito.menu.ClearFeedbackUseCase
import app.lanvito.menu.ClearStateUseCase
import app.lanvito.menu.FeedbackUseCase
import app.lanvito.menu.HandleUiActionUseCase
import app.lanvito.menu.MenuItemClickedUseCase

class ParameterViewModel : TemplateFragmentBase, ActionManager.ActionListener {
    private var fullDocument: FullDocumentNetworkModel? = null
    private var isRestored: Boolean = false
    private var redirection: Redirection? = null
    private var pendingDocumentId: String? = null
    private var paramValues: List<ParamValue<*>>? = null
    private var pendingActionId: String? = null
    private var locationTracking: LocationTracking? = null
    private var selectedInput: Input? = null
    private var pendingResponseEvent: ParameterEvent.Response? = null
    private var activeInput: Input? = null
    private var pendingRequestEvent: ParameterEvent.Request? = null
    private var pendingInput: Input? = null
    private var batchInputs: List<Input>? = null
    private var isBatchReplacing: Boolean? = null
    private var batchSourceId: String? = null
    private var batchTitle: String? = null
    private var inputs: List<Input>? = null
    private var formBinding: FormBinding? = null
    private var savingInput: Input? = null
    private val documentRepository: DocumentRepository2
    private val attachmentRepository: ParameterDocumentManager
    private val connectivityProvider: oy.b<ApiVersion>
    private val analyticsTracker: oy.b<AppseeAnalyticsTracker>
    private val fileStorage: FileStore
    private val clientScriptEngine: ClientScriptManager?
    private val gson: f_2
    private val clientScriptContextFactory: InputValueBridgeFactory
    private val clientScriptEngine2: FormUiBridgeFactory
    private val clientScriptEvents: ScriptLogBridgeFactory
    private val clientScriptParamFactory: ScopeBridgeFactory
    private val analyticsTracker2: OperationCounter
    private val disposables2: ReferenceListAdapters
    private val attachmentDeleter: HandleUiActionUseCase
    private val alertsRepository: MenuItemClickedUseCase
    private val clearFeedbackUseCase: ClearFeedbackUseCase
    private val bottomSheetCloseClickUseCase: ClearStateUseCase
    private val cameraController: FeedbackUseCase
    private val analyticsTracker3: AnalyticsHandler
    private val inputHandler: InputHandler
    private val uploadManager2: VideoThumbnailStore?
    private val checkboxStates: DefaultValueMap<String, ArrayList<String>>
    private val selectedValues: LiveData<List<String>>
    private val modalFragment: MutableLiveData<ParameterFragmentType>
    private val templateModel: LiveData<ParameterTemplateModel>
    private val saveEnabled: MediatorLiveData<Boolean>
    private val alerts: LiveData<List<AlertModel>>
    private val canEdit: LiveData<Boolean>
    private val title: LiveData<String>
    private val isLoading: MutableLiveData<Boolean>
    private val batchResult: MutableLiveData<Pair<String, Int>>
    private val currentPage: MutableLiveData<Page>
    private val isProcessing: MutableLiveData<Boolean>
    private val inputValues: MutableMap<String, Any>
    private val pendingValues: MutableMap<String, Any>
    private val pagedListSources: MutableMap<String, LiveData<PagedList<ReferenceListItem>>?>
    private val pagedListObservers: MutableMap<String, Observer<PagedList<ReferenceListItem>>>
    private val errorObservers: MutableMap<String, Observer<Throwable>>
    private var pendingRequestCount: Int = 0
    private val actionEvents: ky.c<ScriptAction>
    private val clientScriptKeys: ky.c<String>
    private val cancelledFileKeys: ky.c<String>
    private val alertAttachments: MutableMap<String, AlertResponse.AttachmentResponse>
    private val listObserver: Observer<List<String>>
    private val selectedListObserver: Observer<List<String>>
    private val eventSubject: ky.c<Any>
    private val events: lx.r<Any>
    private val parameterEventSubject: ky.c<ParameterEvent>
    private val parameterEvents: lx.r<ParameterEvent>
    private val controlStates: MutableMap<String, Map<ControlType2, Boolean>>

    enum class SelectionMode {
        ALL,
        SELECTED,
    }

    /** Reloads or resets the reference input that depends on [referenceListWithChangingValue]. */
    private fun refreshDependentReferenceList(referenceListWithChangingValue: Input?) {
        // Removes both observers and their map entries for one input; safe to call when nothing is
        // registered.
        fun disposeReferenceObservers(input: Input) {
            pagedListObservers[input.id]?.let { observer ->
                pagedListSources[input.id]?.removeObserver(observer)
            }
            pagedListSources.remove(input.id)
            errorObservers[input.id]?.let { observer ->
                getScriptFailures().removeObserver(observer)
            }
            errorObservers.remove(input.id)
        }

        if (referenceListWithChangingValue != null) {
            // Inputs are linked by field names here and by input ids in the other branch; only the
            // first visible reference or screen input that matches is handled.
            if (connectivityProvider.get().usesFieldNames()) {
                inputs?.let { inputList ->
                    val dependentInput = inputList.firstOrNull {
                        !it.hidden &&
                            (it.type == InputType.REFERENCE || it.type == InputType.SCREEN) &&
                            it.attributes?.dependentFieldName != null &&
                            it.attributes?.dependentFieldName ==
                            referenceListWithChangingValue.attributes?.sourceFieldName
                    } ?: return

                    val value = (getInputValue(dependentInput) as? ReferenceListSelection)?.value

                    // With no current value there is nothing to validate, so no lookup is started.
                    if (!value.isNullOrBlank()) {
                        val isLoadingLiveData = MutableLiveData<Boolean>(null)
                        val livedata = searchReferenceList(dependentInput, null, false, value, isLoadingLiveData)

                        // Clears the dependent value when the current one is no longer in its list.
                        val listObserver = Observer<PagedList<ReferenceListItem>> {
                            // Only acts once loading is reported finished; null (initial) and true
                            // are skipped so a partially loaded list never clears the value.
                            if (isLoadingLiveData.value == false) {
                                // An empty result for the current value means it is no longer
                                // selectable, so the dependent value is cleared.
                                if (it.size == 0) {
                                    attachmentRepository.setInputValue(
                                        getDocumentKey(),
                                        dependentInput,
                                        null,
                                        inputs,
                                        currentPage.value?.id,
                                    )
                                }
                                // The check runs once per change: observers are removed after the
                                // first finished load so later list updates never clear the value
                                // again.
                                disposeReferenceObservers(dependentInput)
                            }
                        }
                        // Any script failure reported while the lookup is pending also clears the
                        // dependent value and detaches both observers.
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

                        // Observers are stored by input id so disposeReferenceObservers can detach
                        // them; an input without an id keeps its observers attached.
                        dependentInput.id?.let { id ->
                            pagedListSources[id] = livedata
                            pagedListObservers[id] = listObserver
                            errorObservers[id] = errorObserver
                        }

                        // observeForever has no lifecycle owner, so these observers stay until
                        // disposeReferenceObservers removes them.
                        livedata?.observeForever(listObserver)
                        getScriptFailures().observeForever(errorObserver)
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

                    // Without field names the current list cannot be searched, so the dependent
                    // value is always cleared.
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
        handlePickedIntent(data, false)
    }

    private fun openParameterTemplate() {
        setAlerts(emptyList())
        clearSignatureCache()
        // The document is saved before the template fragment is shown so the new fragment reads
        // current data.
        documentRepository.saveDocument(getDocumentKey(), fullDocument, redirection)
        modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    private fun handlePickedGalleryFile(data: Intent) {
        handlePickedIntent(data, true)
    }

    /** Loads the inputs a client script asked for; null when there is no screen to ask. */
    private fun requestScreenInputs(
        screenId: String?,
        requestedInputs: Map<String, List<String>>,
        saveResult: (JsonElement) -> Unit,
    ): lx.b? {
        if (!requestedInputs.isEmpty()) {
            return screenId
                ?.let { attachmentRepository.fetchScreenInputs(it, requestedInputs) }
                ?.y(saveResult)
        }
        // An empty request has nothing to load, so this completes at once instead of returning
        // null; null only when a request exists but screenId is null.
        return lx.b.o()
    }

    /** Runs the client script of [event], then applies requested inputs, form changes and page data. */
    private fun runVeldaVex(event: ClientsScriptExecutionEvent): lx.b {
        val inputBridge = clientScriptContextFactory.create(
            attachmentRepository,
            getDocumentKey(),
            inputs.orEmpty(),
            gson,
            actionEvents,
            analyticsTracker2,
        )
        val formBridge = clientScriptEngine2.create(
            gson,
            clientScriptKeys,
            cancelledFileKeys,
            checkboxStates,
        )
        val scopeBridge = clientScriptParamFactory.create(event.uiRuleAction.scope)

        return clientScriptEngine
            ?.execute(
                event.uiRuleAction.script, event.parameters, inputBridge, formBridge, actionEvents,
                clientScriptEvents.create(),
                scopeBridge,
            )
            ?.a0(jy.a_2.b())
            ?.y { reportAnalyticsEvent(event.uiRuleAction.id, false) }
            ?.z {
                l70.a_2.a.f(it, "Error running clients script")

                reportAnalyticsEvent(event.uiRuleAction.id, true, it.message)
            }
            ?.R()
            ?.h(
                lx.b.t {
                    // Requested inputs are fetched first so their results are applied before form
                    // changes are flushed and the page is synced.
                    requestScreenInputs(getDocumentKey().screenId, inputBridge.requestedInputs) {
                        inputBridge.applyResult(it)
                    }?.a0(jy.a_2.b())?.R()
                },
            )
            ?.h(
                lx.b.t {
                    // Form changes are flushed on the kx.b.d() scheduler, unlike the other steps.
                    formBridge.flush().a0(kx.b.d()).R()
                },
            )
            ?.h(
                lx.b.t {
                    inputBridge.syncPage(currentPage.value?.id).a0(jy.a_2.b())
                },
            )
            ?.B { }
            ?: lx.b.o()
    }

    private fun tracksInputUpdateTimestamps(): Boolean {
        return templateModel.value?.trackInputUpdateTimestamps == true
    }

    private fun savePendingInput() {
        pendingInput?.let { input ->
            savingInput = input
            attachmentRepository.storeInputValue(
                getDocumentKey(),
                input,
                pendingValues[input.name],
                currentPage.value?.id,
            )
        }
    }

    private fun resetAdditionalInputData(parameterData: ParameterData?) {
        if (!tracksInputUpdateTimestamps() && parameterData != null) {
            // Without timestamp tracking the stored additional values are reset with copy(null).
            parameterData.additionalInputData?.replaceAll { _, value -> value.copy(null) }
        }
    }

    private fun shouldShowUnsavedChangesDialog(): Boolean {
        // The dialog needs both pending additional updates and dialog info from the template.
        return hasPendingAdditionalInputUpdates() &&
            templateModel.value?.unsavedChangesConfirmationDialogInfo != null
    }

    /** Copies the picked file into storage under [fileKey], creating a thumbnail for videos. */
    private fun copyFileToStorage(uri: Uri, fileKey: String): lx.b {
        val context = getApplication<Application>().applicationContext
        try {
            // Files inside the app's own storage are refused with an error both shown and
            // returned.
            if (UriUtils.isInternalFile(context, uri)) {
                val message = context.getString(R.string.parameter_screen_err_reading_internal_file)
                showErrorMessage(message)
                return lx.b.D(Throwable(context.getString(R.string.parameter_screen_err_reading_internal_file)))
            }
        } catch (e: Exception) {
            l70.a_2.a.e(e)
            val message = context.getString(R.string.parameter_screen_err_reading_file)
            showErrorMessage(message)
            return lx.b.D(Throwable(context.getString(R.string.parameter_screen_err_reading_file)))
        }

        return lx.b.F {
            val input = context.contentResolver.openInputStream(uri)
            val output = fileStorage.openOutputStream(fileKey)
            // input!! throws when the resolver returns no stream; the error then goes through the
            // z handler below.
            u30.f_2.h(input!!, output)
            output.close()
        }.h(
            lx.b.E {
                if (FileUtils.getMimeType(fileKey, false) == "video/*") {
                    uploadManager2?.createThumbnail(context, uri)
                }
            },
        ).z {
            showErrorMessage(context.getString(R.string.parameter_screen_err_reading_file))
        }
    }

    private fun saveCurrentPage() {
        currentPage.value?.let {
            documentRepository.savePage(getDocumentKey(), it)
        }
    }

    private fun setAlertAttachments(attachments: Map<String, AlertResponse.AttachmentResponse>) {
        // Copies first so that passing alertAttachments itself is not emptied by clear().
        val copy = attachments.toMap()
        alertAttachments.clear()
        alertAttachments.putAll(copy)
    }

    /** Reports how many values the batch added and resets the batch inputs. */
    private fun clearBatchInputs() {
        isBatchReplacing = null
        batchSourceId = null
        // The added count comes from the first batch input's value, and only when it is a List;
        // for example three selected values report (title, 3).
        batchInputs?.getOrNull(0)?.let { input ->
            val value = inputValues[input.name]
            if (value is List<*>) {
                batchResult.value = Pair(batchTitle ?: "", value.size)
            }
        }
        batchTitle = null
        // Each batch input change is handled before its id entry is removed from inputValues.
        batchInputs?.forEach { input ->
            handleInputChange(input)
            input.id?.let { inputValues.remove(it) }
        }
        batchInputs = null
    }
}
