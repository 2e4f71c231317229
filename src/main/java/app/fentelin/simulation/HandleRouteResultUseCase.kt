package app.fentelin.simulation

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.indoormap3.DirectionsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import permission.RouteOutcome
import permission.WayfindingActionType
import permission.WayfindingRouteResult
import app.fentelin.FentelinPresenter

/**
 * Handle a [WayfindingRouteResult] by showing an error, launching the start location selection or showing
 * the location, or continuing with the requested action.
 */
internal class HandleRouteResultUseCase(
    private val handleGetDirectionsUseCase: GetDirectionsRunner,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val handleShowLocationUseCase: HandleLocationUpdateUseCase,
) {
    /** True when any outcome is a failure. */
    private fun hasAnyFailure(result: WayfindingRouteResult): Boolean = result.outcomes.any { it.value is RouteOutcome.Failure }

    /** True when some failure is not retryable. */
    private fun hasUnresolvedResult(result: WayfindingRouteResult): Boolean {
        // Checks only Failure outcomes; with no failures this returns false and the retry branch
        // decides next.
        val failures = result.outcomes.values.filterIsInstance<RouteOutcome.Failure>()
        return failures.any { !it.isRetryable }
    }

    suspend fun invoke(
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        stateProvider: FentelinPresenter,
        mapController: DirectionsController,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        result: WayfindingRouteResult,
        coroutineScope: CoroutineScope,
    ) {
        // Order matters: a single non-retryable failure wins over any retryable ones, so the error
        // is shown even when both kinds are present.
        if (hasUnresolvedResult(result)) {
            sideEffectEmitter.emit(FentelinContract.SideEffect.ShowRouteError(result.actionType))
            return
        } else if (hasAnyFailure(result)) {
            // Only retryable failures: launch the start location selection or show the location.
            when (result.actionType) {
                // Retryable failures send GetDirections back to choosing a start location instead
                // of running the route.
                WayfindingActionType.GetDirections -> handleLaunchStartLocationSelectionUseCase.invoke(
                    stateProvider = stateProvider,
                    indoorMapController = mapController,
                    fentelinTemplateModel = indoorMapTemplateModel,
                    sideEffectEmitter = sideEffectEmitter,
                )

                WayfindingActionType.ShowLocation -> sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocation)
            }
            // Without this return the no-failure flow below would also run after a retry step.
            return
        }
        // No failures; continue with the corresponding flow.
        when (result.actionType) {
            // Reached only when no outcome is a failure, including when the outcomes are empty.
            WayfindingActionType.GetDirections -> handleGetDirectionsUseCase.runGetDirections(stateProvider, coroutineScope)
            WayfindingActionType.ShowLocation -> handleShowLocationUseCase.invoke(stateProvider, coroutineScope, sideEffectEmitter)
        }
    }
}
