/*
 * A view model that turns every screen action into a coroutine and, for each one, either changes
 * state on the FentelinPresenter, calls an injected use case, or emits a side effect. Actions
 * enter through onAction and are sorted by family, then by user-action type, into private suspend
 * handlers. Most handlers give the use cases the presenter, its map controller, its template model
 * and eventChannel, so those use cases can both move the state and emit effects. States and
 * effects reach the UI through a MapSideEffectHandler built around the presenter. An Init.Template
 * action has to come first, because it stores the action manager and popup controller that
 * activity results, param updates and getActionService rely on.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bravivan.analytics.FentelinAnalytics
import app.bravivan.analytics.FentelinEvent
import app.resources2.OfflineModeManager
import app.sideeffect.MapSideEffectHandler
import app.tracing.FentelinTracer
import app.events.EventActionRepository
import app.fentelin.FentelinAction
import app.fentelin.FentelinPresenter
import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase
import app.fentelin.simulation.HandlePermissionResultUseCase
import app.fentelin.simulation.HandleRouteResultUseCase
import app.fentelin.simulation.HandleStartLocationSelectionActionUseCase
import app.fentelin.simulation.HandleFentelinMoreActionSelectableItemClickedUseCase
import app.fentelin.simulation.InitializeFentelinViewModelUseCase
import app.fentelin.simulation.ShowLocationUseCase
import app.fentelin.simulation.FentelinActionDispatcher
import app.fentelin.simulation.FentelinActionHandler
import app.fentelin.simulation.FentelinLocationHandler
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.ActivityResult
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Load as Init
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Param as ParamAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Param.CredentialsLoaded
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Param.Updated as ParamUpdated
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Permission as PermissionAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.Permission.Results as PermissionResults
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.User as ViewAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as Effect
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.State
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel
import com.zennetec.mobilesky.utils.ActionEventHandler
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import documents.templates.actions.PopupController2
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import moreactions.WayfindingMoreActionItemsProvider
import route.preference.RoutePreferenceUiModel
import app.model.placeholder.ResultHolder

/**
 * A view model handling the state of the Indoor Maps Fentelin UI Screen.
 */
class IndoorMapFentelinViewModel @Inject internal constructor(
    application: Application,
    private val stateProvider: FentelinPresenter,
    private val initializeViewModelAndGetMapController: InitializeFentelinViewModelUseCase,
    private val handleMoreActionSelectableItemClicked: HandleFentelinMoreActionSelectableItemClickedUseCase,
    private val processPermissionResultsUseCase: HandleRouteResultUseCase,
    private val handleGetDirectionsButtonClickedUseCase: FentelinLocationHandler,
    private val handleShowLocationButtonClickedUseCase: ShowLocationUseCase,
    private val handleAppSettingsDialogClickUseCase: FentelinActionHandler,
    private val handleRationaleDialogClickUseCase: FentelinActionDispatcher,
    private val processPermissionCheckUseCase: HandlePermissionResultUseCase,
    private val processPermissionFailureUseCase: HandleStartLocationSelectionActionUseCase,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val getFentelinMoreActionItems: WayfindingMoreActionItemsProvider,
    private val indoorMapEventTracker: FentelinAnalytics,
    private val indoorMapFentelinPerformanceTracker: FentelinTracer,
    private val serviceNow: RestClient,
    private val eventsRepository: EventActionRepository,
    private val offlineModeTracker: OfflineModeManager,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : AttachmentUploadViewModel(application), ActionEventHandler {
    // Set only by handleInitAction and null until then, so ActivityResult and Param actions that
    // arrive earlier are dropped by the safe calls.
    private var actionManager: ActionManager? = null
    // Also set only by handleInitAction. getActionService passes it on as it stands, so it is null
    // if called before initialization.
    private var popupController: PopupController2? = null
    // Wraps the presenter. The states, effects and eventChannel properties at the end of the class
    // all read from this handler.
    private val stateHolder = MapSideEffectHandler<State, Action, Effect>(
        stateProvider
    )
    // Handed out through getCompositeDisposable and cleared in onCleared.
    private val compositeDisposable = CompositeDisposable()

    // Emits through the handler's own emit function, whereas several handlers below emit straight
    // into eventChannel.
    suspend fun emitEffect(effect: Effect) = stateHolder.emitEffect(effect)

    private suspend fun emitDefaultEffect() {
        // Sent in answer to the EmitDefaultEffect user action.
        eventChannel.emit(Effect.Default)
    }

    private suspend fun handleViewStepsButtonClicked() {
        // The effect goes out before the analytics event, so the UI is notified even if tracking
        // is slow.
        eventChannel.emit(Effect.ViewSteps)
        indoorMapEventTracker.trackEvent(
            event = FentelinEvent.FENTELIN_VIEW_STEPS_TAP
        )
    }

    private suspend fun handleBack() {
        stateProvider.handleStateChange(FentelinAction.ClearRoute)
    }

    private suspend fun handleDismiss() {
        stateProvider.handleStateChange(FentelinAction.Reset)
    }

    private suspend fun handleRetry() {
        stateProvider.handleStateChange(FentelinAction.Retry)
    }

    // The Reload action is carried out as ExitFentelin on the presenter, in the same way that
    // Back, Dismiss and Retry map to ClearRoute, Reset and Retry just above.
    private suspend fun handleReloadMap() {
        stateProvider.handleStateChange(FentelinAction.ExitFentelin)
    }

    private suspend fun handleGetDirections() {
        // The use case gets the presenter, its map controller and template model, plus the effect
        // channel, so it can drive both state and effects.
        handleGetDirectionsButtonClickedUseCase.handle(
            stateProvider = stateProvider,
            mapController = stateProvider.mapController,
            sideEffectEmitter = eventChannel,
            indoorMapTemplateModel = stateProvider.fentelinTemplateModel
        )
    }

    private suspend fun handleDirectionsButtonClicked() {
        // The state change runs before the state is read, so the analytics branch sees the state
        // after the toggle. For example, going from Navigating to Loaded is tracked as END, and
        // going from Loaded to Navigating is tracked as START.
        stateProvider.handleStateChange(FentelinAction.DirectionsButtonClicked(viewModelScope))
        // Reads the current value once. Any later change does not affect which event is tracked.
        stateProvider.getState().value.let {
            when (it) {
                is State.Ready.Loaded -> {
                    indoorMapEventTracker.trackEvent(
                        FentelinEvent.FENTELIN_END_DIRECTIONS_TAP,
                        properties = mapOf(
                            AnalyticsKey.LOCATION_PROVIDER.keyString to stateProvider.fentelinTemplateModel.locationProvider::class.java.simpleName
                        )
                    )
                }

                is State.Ready.Navigating -> {
                    indoorMapEventTracker.trackEvent(
                        FentelinEvent.FENTELIN_START_DIRECTIONS_TAP,
                        properties = mapOf(
                            AnalyticsKey.LOCATION_PROVIDER.keyString to stateProvider.fentelinTemplateModel.locationProvider::class.java.simpleName
                        )
                    )
                }

                is State.Loading, is State.Error, is State.Ready.RouteOverview ->
                    error("Unable to send appsee event coming from unexpected state")
            }
        }
    }

    private suspend fun handleLaunchStartLocation(action: ViewAction.LaunchStartLocation) {
        // Calls the use case positionally with the presenter, map controller, template model and
        // effect channel. handleStartLocationSelected makes the same call.
        handleLaunchStartLocationSelectionUseCase(
            stateProvider,
            stateProvider.mapController,
            stateProvider.fentelinTemplateModel,
            eventChannel
        )
    }

    private suspend fun handleInitAction(action: Init) {
        // Only Init.Template is accepted here. Any other Init subtype makes this cast throw
        // ClassCastException.
        val initAction = action as Init.Template
        // Both references are stored before initialization runs, so they stay set even when
        // initialization fails.
        actionManager = initAction.actionManager
        popupController = initAction.popupController
        // The use case returns a Result. On failure, its throwable is sent to the presenter as
        // FailedToInitialize, and nothing else happens here on success.
        initializeViewModelAndGetMapController.invoke(
            coroutineScope = viewModelScope,
            sideEffectEmitter = eventChannel,
            action = initAction,
            stateProvider = stateProvider,
            indoorMapFentelinPerformanceTracker = indoorMapFentelinPerformanceTracker
        ).onFailure {
            stateProvider.handleStateChange(FentelinAction.Failure.FailedToInitialize(it))
        }
    }

    private suspend fun handleShowLocationButtonClicked(action: ViewAction.ShowLocation) {
        // Only the effect channel is handed to the use case.
        handleShowLocationButtonClickedUseCase.emitShowLocation(eventChannel)
    }

    private suspend fun handleMoreActionsClicked() {
        // The provider is invoked as a function returning a Result. On success the items go out as
        // a MoreActions effect. On failure the error is only logged and no effect is emitted.
        getFentelinMoreActionItems().onSuccess {
            emitEffect(
                Effect.MoreActions(
                    moreActionItems = it
                )
            )
        }.onFailure {
            indoorMapLogger.log(
                IndoorMapEvent.AttributionModelCreationFailure(it)
            )
        }
    }

    private suspend fun handleMoreActionItemClicked(selectedItem: SelectableMoreActionItem) {
        // The map provider comes from the presenter's template model, alongside the selected item
        // and the current map controller.
        handleMoreActionSelectableItemClicked.invoke(
            mapController = stateProvider.mapController,
            mapProvider = stateProvider.fentelinTemplateModel.mapProvider,
            item = selectedItem,
            sideEffectEmitter = eventChannel
        )
    }

    private fun handleNavigateAction(action: ActivityResult) {
        // Forwards the request code, result code and intent unchanged. Nothing happens while
        // actionManager is null.
        actionManager?.handleActivityResult(action.requestCode, action.resultCode, action.intent)
    }

    private fun handleOpenLinkAction(action: ParamAction) {
        // Exhaustive over the two Param subtypes: updated values go to onParamUpdated, and loaded
        // credentials go to validateCredentials.
        when (action) {
            is ParamUpdated -> actionManager?.onParamUpdated(action.paramValue)
            is CredentialsLoaded -> actionManager?.validateCredentials(action.value)
        }
    }

    private suspend fun handlePermissionCheck(action: PermissionAction.Result) {
        // A Permission.Result action goes to the HandlePermissionResultUseCase instance, together
        // with viewModelScope for any work it launches.
        processPermissionCheckUseCase.invoke(eventChannel, stateProvider, action, viewModelScope)
    }

    private suspend fun handlePermissionFailure(action: PermissionAction.Start) {
        // A Permission.Start action goes to the HandleStartLocationSelectionActionUseCase
        // instance, together with the presenter's controller and template model.
        processPermissionFailureUseCase.invoke(
            eventChannel,
            stateProvider,
            stateProvider.mapController,
            stateProvider.fentelinTemplateModel,
            action
        )
    }

    private suspend fun handlePermissionAction(action: PermissionAction) {
        // Routes the three permission action subtypes to their handlers.
        when (action) {
            is PermissionResults -> {
                handlePermissionResults(action)
            }

            is PermissionAction.Result -> {
                handlePermissionCheck(action)
            }

            is PermissionAction.Start -> {
                handlePermissionFailure(action)
            }
        }
    }

    private suspend fun handlePermissionResults(action: PermissionResults) {
        // Only the permissions list from the action is forwarded, along with the presenter state,
        // controller, template model and scope.
        processPermissionResultsUseCase.invoke(
            eventChannel,
            stateProvider,
            stateProvider.mapController,
            stateProvider.fentelinTemplateModel,
            action.permissions,
            viewModelScope
        )
    }

    private suspend fun handleRationaleDialogClick(action: ViewAction.DialogAction) {
        // DialogAction clicks are passed unchanged to the FentelinActionDispatcher.
        handleRationaleDialogClickUseCase.dispatch(stateProvider, eventChannel, action)
    }

    private suspend fun handleAppSettingsDialogClick(action: ViewAction.LocationAction) {
        // LocationAction clicks are passed unchanged to the FentelinActionHandler.
        handleAppSettingsDialogClickUseCase.handle(stateProvider, eventChannel, action)
    }

    private fun emitCloseEffect() {
        // tryEmit does not suspend. It returns false and drops Close if the shared flow cannot
        // take it without suspending.
        eventChannel.tryEmit(Effect.Close)
    }

    private fun handleActionButtonClick(action: ViewAction.ActionButtonClick) {
        // Analytics is logged first, then the button's action model is dispatched with the action
        // id as the previous document id. Every other argument is null or false.
        logBottomDrawerButtonEvent(action.button)
        dispatchEventDefault(
            actionModel = action.button.actionModel,
            title = null,
            previousDocumentId = action.actionId,
            previousAlpId = null,
            action = null,
            masterItemId = null,
            prefilledParams = null,
            parameterData = null,
            isFavoriteFormScreen = false,
            parentRedirectedDocumentId = null,
            offlineDataSourceDocumentCacheKey = null
        )
    }

    private fun logBottomDrawerButtonEvent(actionButtonModel: ActionButtonModel) {
        // A button without an action model is reported with empty strings for both name and id.
        val actionName = actionButtonModel.actionModel?.name ?: ""
        val actionID = actionButtonModel.actionModel?.id ?: ""
        // Reported as "yes" only for the AlriRex location provider; every other provider
        // counts as "no".
        val indoorPositioning =
            if (stateProvider.fentelinTemplateModel.locationProvider is LocationProviderInfo.AlriRex) "yes" else "no"
        // Sends the function name, function id and the yes/no indoor-positioning flag as one
        // event.
        indoorMapEventTracker.trackEvent(
            event = FentelinEvent.FENTELIN_BOTTOM_DRAWER_BUTTON,
            properties = mapOf(
                AnalyticsKey.FUNCTION_NAME.keyString to actionName,
                AnalyticsKey.FUNCTION_ID.keyString to actionID,
                AnalyticsKey.INDOOR_POSITIONING.keyString to indoorPositioning
            )
        )
    }

    private suspend fun handleBottomDrawerButtonClicked() {
        // Only the first action button is used. With an empty list, nothing is logged and no
        // drawer is shown.
        stateProvider.fentelinTemplateModel.actionButtons.firstOrNull()?.let { actionButton ->
            logBottomDrawerButtonEvent(actionButton)
            emitEffect(
                Effect.ShowBottomDrawer(actionButton)
            )
        }
    }

    private suspend fun handleFindPathClicked() {
        // Unlike the bottom-drawer button, this passes the whole list of action buttons.
        emitEffect(
            Effect.ShowBottomDrawerActions(
                stateProvider.fentelinTemplateModel.actionButtons
            )
        )
    }

    private suspend fun handleLocationSelected(item: RoutePreferenceUiModel) {
        stateProvider.handleStateChange(
            event = FentelinAction.RoutePreferenceUpdated(directionMode = item.toDomainModel())
        )
    }

    private suspend fun handleRouteSelected(item: ResultHolder) {
        // The holder's source becomes the simulated route, and viewModelScope is passed so the
        // presenter can launch work tied to this view model.
        stateProvider.handleStateChange(
            event = FentelinAction.SimulatedRouteSelected(
                simulatedRouteModel = item.source,
                coroutineScope = viewModelScope
            )
        )
    }

    private suspend fun handleShowMessage(action: ViewAction.ShowMessage) {
        // A ShowMessage action is turned into a StartLocationSelected presenter event carrying the
        // action's start location.
        stateProvider.handleStateChange(
            event = FentelinAction.StartLocationSelected(startLocation = action.startLocation)
        )
    }

    // Exhaustive when expression: object actions match by equality and data-carrying actions by
    // type.
    private suspend fun handleAction(action: ViewAction) = when (action) {
        ViewAction.EmitDefaultEffect -> emitDefaultEffect()
        is ViewAction.BottomDrawerButtonClicked -> handleBottomDrawerButtonClicked()
        is ViewAction.FindPathClicked -> handleFindPathClicked()
        ViewAction.Back -> handleBack()
        ViewAction.Dismiss -> handleDismiss()
        ViewAction.DirectionsButtonClicked -> handleDirectionsButtonClicked()
        ViewAction.GetDirections -> handleGetDirections()
        ViewAction.Retry -> handleRetry()
        ViewAction.Reload -> handleReloadMap()
        ViewAction.MoreActions -> handleMoreActionsClicked()
        ViewAction.Close -> emitCloseEffect()
        ViewAction.ViewSteps -> handleViewStepsButtonClicked()
        is ViewAction.LaunchStartLocation -> handleLaunchStartLocation(action)
        is ViewAction.ShowLocation -> handleShowLocationButtonClicked(action)
        is ViewAction.MoreActionItemClicked -> handleMoreActionItemClicked(action.item)
        is ViewAction.LocationSelected -> handleLocationSelected(action.item)
        is ViewAction.RouteSelected -> handleRouteSelected(action.item)
        is ViewAction.DialogAction -> handleRationaleDialogClick(action)
        is ViewAction.LocationAction -> handleAppSettingsDialogClick(action)
        is ViewAction.ShowMessage -> handleShowMessage(action)
        is ViewAction.ActionButtonClick -> handleActionButtonClick(action)
        is ViewAction.StartLocationSelected -> handleStartLocationSelected(action)
        // These two actions emit their effects directly, without a dedicated handler.
        ViewAction.ViewMap -> emitEffect(Effect.CollapseBottomSheet)
        ViewAction.OpenAppSettings -> emitEffect(Effect.OpenAppSettings)
    }

    /**
     * Handles all actions from the view. All actions are sent through this channel.
     */
    fun onAction(action: Action) {
        // Each action runs in its own coroutine in viewModelScope, so a handler that suspends does
        // not hold up later actions and their work can interleave. All of them are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            // Sorts the action into one of its five families. Only Init, ViewAction and
            // PermissionAction handlers suspend.
            when (action) {
                is Init -> handleInitAction(action)
                is ViewAction -> handleAction(action)
                is PermissionAction -> handlePermissionAction(action)
                is ActivityResult -> handleNavigateAction(action)
                is ParamAction -> handleOpenLinkAction(action)
            }
        }
    }

    // The StartLocationSelected action makes exactly the same use-case call as
    // LaunchStartLocation.
    private suspend fun handleStartLocationSelected(action: ViewAction.StartLocationSelected) {
        handleLaunchStartLocationSelectionUseCase(
            stateProvider,
            stateProvider.mapController,
            stateProvider.fentelinTemplateModel,
            eventChannel
        )
    }

    // Returns the single instance that onCleared clears.
    override fun getCompositeDisposable() = compositeDisposable

    // A new composition is built on every call from the current actionManager and popupController,
    // so it reflects whatever Init last stored.
    override fun getActionService(): ActionHandlingComposition =
        ActionHandlingComposition(
            actionManager = actionManager,
            eventsRepository = eventsRepository,
            popupsManager = popupController,
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            offlineModeTracker = offlineModeTracker,
            serviceNow = serviceNow
        )

    override fun onCleared() {
        super.onCleared()
        // The close event is tracked after super.onCleared. Then the disposables are cleared,
        // which disposes every subscription they hold.
        indoorMapEventTracker.trackEvent(
            event = FentelinEvent.FENTELIN_MAP_CLOSE
        )
        compositeDisposable.clear()
    }

    // Read from the handler on each access, not cached.
    val effects: SharedFlow<Effect>
        get() = stateHolder.getSideEffects()

    // Backed by the handler's state, which is built from the presenter passed at construction.
    val states: StateFlow<State>
        get() = stateHolder.getState()

    // The handler's mutable side-effect flow, shared with the use cases so they can emit effects
    // directly.
    val eventChannel: MutableSharedFlow<Effect>
        get() = stateHolder.sideEffectChannel
}
