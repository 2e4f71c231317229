/*
 * Routes the outcome of a location permission request by its denied results and its action type. A
 * denial that does not ask for a rationale ends the flow with a route error. When every denial
 * asks for a rationale, directions fall back to picking a start location and show location emits a
 * side effect. With no denial, the normal flow for the action runs. The unresolved check must run
 * first, since hasAnyFailure is also true whenever hasUnresolvedResult is.
 */
package app.fentelin.simulation

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.indoormap3.DirectionsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import indoormap.permission.PermissionResult
import indoormap.permission.FentelinActionType
import indoormap.permission.IndoorMapPermissionRequestResult
import app.fentelin.FentelinPresenter

/**
 * Handle a [IndoorMapPermissionRequestResult] by showing an error, launching the start location selection or showing
 * the location, or continuing with the requested action.
 */
internal class HandleRouteResultUseCase(
    private val handleGetDirectionsUseCase: GetDirectionsRunner,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val handleShowLocationUseCase: HandleLocationUpdateUseCase,
) {
    /** True when any outcome is a failure. */
    private fun hasAnyFailure(result: IndoorMapPermissionRequestResult): Boolean = result.permissionResults.any { it.value is PermissionResult.Denied }

    /** True when some failure is not retryable. */
    private fun hasUnresolvedResult(result: IndoorMapPermissionRequestResult): Boolean {
        // Only Denied results are counted; any other result is ignored by both checks.
        val failures = result.permissionResults.values.filterIsInstance<PermissionResult.Denied>()
        return failures.any { !it.rationaleRequired }
    }

    suspend fun invoke(
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        stateProvider: FentelinPresenter,
        mapController: DirectionsController,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        result: IndoorMapPermissionRequestResult,
        coroutineScope: CoroutineScope,
    ) {
        // Example: one denial with rationaleRequired false and another with true gives the error,
        // even though the second alone could be retried.
        if (hasUnresolvedResult(result)) {
            sideEffectEmitter.emit(FentelinContract.SideEffect.ShowRouteError(result.locationPermissionUse))
            return
        } else if (hasAnyFailure(result)) {
            // Only retryable failures: launch the start location selection or show the location.
            when (result.locationPermissionUse) {
                // Directions cannot start from the user location here, so the start location is
                // chosen instead.
                FentelinActionType.GetDirections -> handleLaunchStartLocationSelectionUseCase.invoke(
                    stateProvider = stateProvider,
                    mapController = mapController,
                    indoorMapTemplateModel = indoorMapTemplateModel,
                    sideEffectEmitter = sideEffectEmitter,
                )

                FentelinActionType.ShowLocation -> sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocation)
            }
            return
        }
        // No failures; continue with the corresponding flow.
        when (result.locationPermissionUse) {
            // Reached when no result is Denied, which includes results that are neither Granted
            // nor Denied.
            FentelinActionType.GetDirections -> handleGetDirectionsUseCase.invoke(stateProvider, coroutineScope)
            FentelinActionType.ShowLocation -> handleShowLocationUseCase.invoke(stateProvider, coroutineScope, sideEffectEmitter)
        }
    }
}
