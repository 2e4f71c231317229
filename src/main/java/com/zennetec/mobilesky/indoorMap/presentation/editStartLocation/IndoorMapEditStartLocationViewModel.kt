/*
 * Turns the edit-start-location screen's actions into state changes on a shared
 * StartLocationViewModel and into one-off effects such as finish, dismiss, permission requests and
 * menus. Every action enters through onAction, which routes it by kind to a private handler.
 * Heavier work like initialization, map taps, menu-item clicks and permission flows is passed to
 * injected use cases together with the state provider, map controller and effect channel. Simple
 * cases are answered in place. State and effects are exposed through a side-effect store built
 * around the same state provider that the handlers read and update directly.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase
import app.indoormap.editstartlocation.InitializeEditStartLocationUseCase
import app.indoormap.editstartlocation.MapClickLocationUseCase
import app.indoormap.editstartlocation.MoreActionSelectableItemClickHandler
import app.sideeffect.MapSideEffectHandler
import app.startlocation.StartLocationViewModel
import app.startlocation.StartLocationViewState.InitializationFailure
import app.tracing.FentelinMetric
import app.tracing.FentelinTracer
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract.EditStartLocationContent
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.Init
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.MapViewFailed
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.PermissionAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.ConfirmationAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.DefaultAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.MoreActionsClicked
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.PermissionRequested
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.SimpleAction
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.StateRefresh
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.ZoomIn
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.UserAction.ZoomOut
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState.Loaded
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import moreactions.EditStartLocationMoreActionItemsProvider
import kotlinx.coroutines.launch
import geometry.CartesianScreenCoordinate
import indoormap.permission.PermissionProvider

class IndoorMapEditStartLocationViewModel internal constructor(
    private val stateProvider: StartLocationViewModel,
    private val initializeEditStartLocation: InitializeEditStartLocationUseCase,
    private val getEditStartLocationMoreActionItems: EditStartLocationMoreActionItemsProvider,
    private val handleMoreActionSelectableItemClicked: MoreActionSelectableItemClickHandler,
    private val handleSaveSelected: MapClickLocationUseCase,
    private val handleEditScreenPermissionActionUseCase: HandleEditScreenPermissionActionUseCase,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val indoorMapFentelinPerformanceTracker: FentelinTracer,
    private val permissionProvider: PermissionProvider,
) : ViewModel() {

    /**
     * The store wraps stateProvider, so the state exposed below and the state the handlers read
     * through stateProvider.getState() come from the same source.
     */
    private val store = MapSideEffectHandler<EditStartLocationState, EditStartLocationAction, EditStartLocationEffect>(
        stateProvider
    )

    /**
     * These getters read the store on every access rather than caching, so callers always see the
     * store's current flows.
     */
    val effects get() = store.getSideEffects()

    val state
        get() = store.getState()

    val effectChannel
        get() = store.sideEffectChannel

    /**
     * Goes through the store's emitEffect, while most handlers below emit on effectChannel
     * directly; both paths feed the effects of this same store.
     */
    suspend fun sendEffect(effect: EditStartLocationEffect) {
        store.emitEffect(effect)
    }

    /** The screen's name for [onAction]. */
    fun dispatchAction(action: EditStartLocationAction) = onAction(action)

    /**
     * Each action gets its own coroutine in viewModelScope, so a slow handler does not hold up
     * later dispatches, and unfinished work is cancelled when the ViewModel is cleared.
     */
    fun onAction(action: EditStartLocationAction) {
        viewModelScope.launch {
            when (action) {
                is Init -> handleInit(action = action)
                is MapViewFailed -> reportMapViewFailure()
                is UserAction -> handleAction(action = action)
                is PermissionAction -> handleEditScreenPermissionAction(action)
                // The floor selector opens only while the current state is InBuilding, using its
                // floorIds; in any other state the click is dropped with no effect.
                EditStartLocationAction.FloorSelectorClicked -> (stateProvider.getState().value as? EditStartLocationContent.InBuilding)
                    ?.let { sendEffect(EditStartLocationEffect.ShowFloorSelector(it.floorIds)) }
            }
        }
    }

    /**
     * A map-view failure is not sent as an effect; it becomes an InitializationFailure state with
     * the fixed FailedToGetMapView reason.
     */
    private suspend fun reportMapViewFailure() {
        stateProvider.handleStateChange(
            InitializationFailure(
                IndoorMapEditStartLocationFailure.FailedToGetMapView,
            ),
        )
    }

    /**
     * The use case receives viewModelScope and the state provider so it can launch and publish its
     * own work. Only its failure result is handled here, by wrapping the error in
     * InitializationFailure; success needs nothing further from this method.
     */
    private suspend fun handleInit(action: Init) {
        initializeEditStartLocation(
            viewModelScope,
            action,
            stateProvider,
            indoorMapFentelinPerformanceTracker,
        ).onFailure {
            stateProvider.handleStateChange(InitializationFailure(it))
        }
    }

    /**
     * Asks the screen to request exactly the permissions the provider lists at the time of the
     * click.
     */
    private suspend fun handlePermissionRequested() {
        effectChannel.emit(
            EditStartLocationEffect.RequestPermission(
                permissionProvider.permissions,
            ),
        )
    }

    /**
     * The when is exhaustive over UserAction, so adding a new user action forces a branch here.
     */
    private suspend fun handleAction(action: UserAction) {
        when (action) {
            DefaultAction -> emitDefaultEffect()
            is UserAction.MapTapped -> handleMapTapped(action.coordinates)
            MoreActionsClicked -> handleMoreActionsClicked()
            is ConfirmationAction -> handleConfirmationAction(action)
            is SimpleAction -> handleSimpleAction(action)
            // IndoorMapInitializer offers no zoom, so a zoom click leaves the map as it is: it neither
            // initializes the map again nor releases it.
            ZoomIn, ZoomOut -> Unit
            PermissionRequested -> handlePermissionRequested()
            is UserAction.MoreActionItemClicked -> handleMoreActionItemClicked(action.item)
            StateRefresh -> handleStateRefresh()
            is UserAction.FloorSelected -> handleFloorSelected(action)
        }
    }

    private suspend fun handleFloorSelected(action: UserAction.FloorSelected) {
        // The switch-floor metric is started before selectFloor is called, so the measured time
        // covers the whole floor load.
        indoorMapFentelinPerformanceTracker.start(FentelinMetric.FENTELIN_SWITCH_FLOOR_LOAD)
        // The metric is stopped whether the floor switch succeeded or not.
        stateProvider.mapController.selectFloor(action.floor.floorSysId)
            .onSuccess {
                indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SWITCH_FLOOR_LOAD)
            }.onFailure { indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SWITCH_FLOOR_LOAD) }
    }

    private suspend fun emitDefaultEffect() {
        effectChannel.emit(EditStartLocationEffect.Default)
    }

    /**
     * Primary ends the screen with Finish; Secondary leaves with Dismiss, the same effect used
     * when a confirmation is declined.
     */
    private suspend fun handleSimpleAction(action: SimpleAction) {
        when (action) {
            SimpleAction.Primary -> effectChannel.emit(
                EditStartLocationEffect.Finish
            )

            SimpleAction.Secondary -> effectChannel.emit(
                EditStartLocationEffect.Dismiss
            )
        }
    }

    /**
     * A refresh is shown only for Loaded.WithLocation, carrying its location; every other state
     * ignores StateRefresh.
     */
    private suspend fun handleStateRefresh() {
        val currentState = stateProvider.getState().value
        if (currentState is Loaded.WithLocation) {
            sendEffect(EditStartLocationEffect.ShowRefresh(currentState.location))
        }
    }

    /**
     * Accepting leads to the permission dialog with the provider's permissions, while declining
     * dismisses the screen.
     */
    private suspend fun handleConfirmationAction(action: ConfirmationAction) {
        when (action) {
            ConfirmationAction.Accept -> effectChannel.emit(
                EditStartLocationEffect.ShowPermissionDialog(permissionProvider.permissions)
            )

            ConfirmationAction.Decline -> effectChannel.emit(
                EditStartLocationEffect.Dismiss
            )
        }
    }

    /**
     * Emits nothing itself: it hands the tap coordinates, the map controller and the effect
     * channel to the use case, which emits whatever effect the tap produces.
     */
    private suspend fun handleMapTapped(coordinates: CartesianScreenCoordinate) {
        handleSaveSelected.emitLocationFromClick(
            stateProvider.mapController,
            effectChannel,
            coordinates,
        )
    }

    /**
     * On success the items become a MoreActions effect. On failure the error is only logged as
     * AttributionModelCreationFailure, so the user sees no menu and no error effect.
     */
    private suspend fun handleMoreActionsClicked() {
        getEditStartLocationMoreActionItems.getItems()
            .onSuccess { items ->
                sendEffect(
                    EditStartLocationEffect.MoreActions(items)
                )
            }.onFailure { error ->
                indoorMapLogger.log(
                    IndoorMapEvent.AttributionModelCreationFailure(error),
                )
            }
    }

    /**
     * Passes the template's mapProviderType along with the item, so the click handler can act
     * according to the map provider in use and emit effects on the shared channel.
     */
    private suspend fun handleMoreActionItemClicked(item: SelectableMoreActionItem) {
        handleMoreActionSelectableItemClicked(
            stateProvider.mapController,
            stateProvider.indoorMapTemplate.mapProviderType,
            item,
            effectChannel,
        )
    }

    /**
     * All permission actions are delegated, with viewModelScope and the state provider, so the use
     * case can both emit effects and change state, and any work it launches ends when the
     * ViewModel is cleared.
     */
    private suspend fun handleEditScreenPermissionAction(action: PermissionAction) {
        handleEditScreenPermissionActionUseCase.handleAction(
            effectChannel,
            action,
            viewModelScope,
            stateProvider,
        )
    }
}
