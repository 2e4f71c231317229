/*
 * Loads a custom map document through the shared document view model and reports progress as a
 * StateFlow of WrapperState. A caller dispatches an Initialize event, which checks the id, context
 * and params, moves the state to Loading with those inputs, and points the inherited document
 * machinery at that document before refreshing it. When the base class later reports the template
 * through onTemplateSet, Loading becomes Success with the template and the copied inputs. A
 * template that arrives while Idle or Error turns the state into Error, and one that arrives while
 * Success is ignored.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper

import android.app.Application
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import app.documents.DocumentViewModel
import app.events.EventActionRepository
import app.offline.OfflineTransitionFeatureConditionHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import app.resources2.OfflineModeManager
import refresh.ClientRefreshManager
import app.screens.Logger

/**
 * ViewModel for indoor map documents.
 */
class FentelinMapViewModel @Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    tracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    indoorMapLogger: IndoorMapEventLogger,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry,
    connectivityHelper: NetworkConnectivityMonitor
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator,
    connectivityHelper
) {
    /**
     * Used only to record the validation failure in requestDocument.
     */
    private val logger = indoorMapLogger
    /**
     * Starts as Idle. requestDocument sets Loading or Error, and onTemplateSet moves Loading to
     * Success or Idle/Error to Error.
     */
    private val state = MutableStateFlow<WrapperState>(WrapperState.Idle)

    ///////////////////////////////////
    /// DocumentViewModel Overrides ///
    ///////////////////////////////////

    override fun refreshDocument() {
        // Reload the document without resetting the params.
        setAutoLoad(true)
        // loadDocument turns auto-load off before setDocument and then calls this override, so
        // auto-load is back on by the time the base refresh runs.
        super.refreshDocument()
    }

    override fun onTemplateSet(templateModel: TemplateModel) {
        // Any other TemplateModel subtype makes this unchecked cast throw ClassCastException
        // before the state is touched.
        val template = templateModel as CustomMapTemplateModel
        // Binding the value once lets the Loading branch smart-cast and copy its fields from the
        // same snapshot that was matched.
        when(val currentState = state.value) {
            is WrapperState.Idle, is WrapperState.Error -> {
                // We're not in the state expecting this.
                state.value = WrapperState.Error(
                    IllegalStateException("Template Model loaded but unexpected state: ${state.value}")
                )
            }
            is WrapperState.Success -> {
                // Already loaded; the state is left as it is.
            }
            is WrapperState.Loading -> {
                // The expected state.
                // Copy all the values we started with.
                state.value = WrapperState.Success(
                    template,
                    currentState.documentId,
                    currentState.documentContext,
                    currentState.documentParams,
                    currentState.parameterData
                )
            }
        }
    }

    ///////////////////////////
    /// WrapperViewModel API ///
    ///////////////////////////

    /** StateFlow representing the wrapper state. */
    fun getState(): StateFlow<WrapperState> = state
    /** Returns the template model for the document being viewed. */
    override fun getTemplateModel(): CustomMapTemplateModel = super.getTemplateModel() as CustomMapTemplateModel
    /** Dispatch an event to the view model to cause it to act on new data. */
    fun dispatch(wrapperEvent: WrapperEvent) {
        // Each Initialize starts a fresh load even if a document is already shown, because
        // requestDocument overwrites the state without checking it.
        when (wrapperEvent) {
            is WrapperEvent.Initialize -> requestDocument(
                wrapperEvent.documentId,
                wrapperEvent.documentContext,
                wrapperEvent.documentParams,
                wrapperEvent.parameterData
            )
        }
    }

    //////////////////////
    /// Implementation ///
    //////////////////////

    private fun requestDocument(
        documentId: String?,
        documentContext: String?,
        documentParams: List<ParamValue<*>>?,
        parameterData: ParameterData?
    ) {
        // && binds tighter than ||, so params count as missing only when documentParams is null or
        // empty and parameterData is also null. For example, an empty list with non-null
        // parameterData passes.
        if (documentId.isNullOrEmpty()
            || documentParams.isNullOrEmpty() && parameterData == null
            || documentContext.isNullOrEmpty()
        ) {
            val message = "Required documentId, documentContext, and documentParams should " +
                    "all be non-null, but are not."
            logger.log(IndoorMapEvent.GenericMessage(message))
            // No load is started, so the base document stays as it was and only the state reports
            // the problem.
            state.value = WrapperState.Error(IllegalStateException(message))
            return
        }

        // After the isNullOrEmpty checks, documentId and documentContext smart-cast to non-null.
        // Loading keeps all four inputs so onTemplateSet can carry them into Success.
        state.value = WrapperState.Loading(documentId, documentContext, documentParams, parameterData)

        // Define or re-define the document being loaded.
        loadDocument(documentId, documentParams, parameterData, documentContext)
    }

    /** Loads a new fentelin map document. */
    private fun loadDocument(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String
    ) {
        // Auto-load stays off while the document is redefined. The refreshDocument call below
        // switches it back on before loading.
        setAutoLoad(false)
        setDocument(
            documentId,
            paramValues,
            parameterData,
            requestContext,
            // The title: none is given here, so the document id is shown.
            null,
            false
        )
        // Dispatches to this class's override, not straight to the base, which is what restores
        // auto-load.
        refreshDocument()
    }
}
