package app.fentelin.simulation

import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.fentelin.FentelinPresenter
import indoormap.permission.FentelinActionType

/**
 * Handles fentelin location actions in response to user interactions.
 * A dismissal closes the location actions, a selected action either launches the start
 * location selection for directions or shows the location.
 *
 * @property handleLaunchStartLocationSelectionUseCase Use case for handling the initial location selection process
 */
class FentelinActionHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase
) {

    private suspend fun handleDismiss(
        stateProvider: FentelinPresenter,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        action: FentelinContract.Action.User.LocationAction.Dismissed
    ) {
        // The action and state are not read; every dismissal just closes.
        sideEffectEmitter.emit(FentelinContract.SideEffect.Close)
    }

    private suspend fun handleSelection(
        stateProvider: FentelinPresenter,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        action: FentelinContract.Action.User.LocationAction.Selected
    ) {
        // Exhaustive over FentelinActionType, so a new action type has to be handled here.
        when (action.type) {
            // Map controller and template model are taken from the presenter at selection time.
            FentelinActionType.GetDirections -> handleLaunchStartLocationSelectionUseCase.invoke(
                stateProvider,
                stateProvider.mapController,
                stateProvider.fentelinTemplateModel,
                sideEffectEmitter
            )

            FentelinActionType.ShowLocation -> sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocation)
        }
    }

    suspend fun handle(
        stateProvider: FentelinPresenter,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        action: FentelinContract.Action.User.LocationAction
    ) {
        // Splits the two location-action subtypes to their handlers; a new subtype needs a branch
        // here.
        when (action) {
            is FentelinContract.Action.User.LocationAction.Dismissed ->
                handleDismiss(stateProvider, sideEffectEmitter, action)

            is FentelinContract.Action.User.LocationAction.Selected ->
                handleSelection(stateProvider, sideEffectEmitter, action)
        }
    }
}
