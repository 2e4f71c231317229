package app.fentelin.simulation

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import indoormap.permission.PermissionProvider
import indoormap.permission.FentelinActionType
import app.fentelin.FentelinPresenter
import indoormap.permission.PermissionResult

/**
 * Handle a permission result. When every status is granted, continues with the requested action;
 * otherwise shows the permission rationale or requests the permissions again.
 */
internal class HandlePermissionResultUseCase(
    private val handleGetDirectionsUseCase: GetDirectionsRunner,
    private val handleShowLocationUseCase: HandleLocationUpdateUseCase,
    private val permissionProvider: PermissionProvider,
) {
    suspend fun invoke(
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        stateProvider: FentelinPresenter,
        action: FentelinContract.Action.Permission.Result,
        coroutineScope: CoroutineScope,
    ) {
        // An empty map has no non-granted status, so it goes straight on to the requested action.
        val statuses = action.permissionStatuses.values
        if (statuses.any { it != PermissionResult.Granted }) {
            // Only Denied statuses carry a rationale flag; other non-granted statuses never lead
            // to the rationale and fall through to a fresh request.
            val deniedStatuses = action.permissionStatuses.values.filterIsInstance<PermissionResult.Denied>()
            // A denied status that should show a rationale leads to the rationale; otherwise the permissions
            // are requested again.
            val canPromptSystem = deniedStatuses.any { it.rationaleRequired }
            // For example, one Denied with shouldShowRationale true among several statuses is
            // enough to show the rationale.
            if (canPromptSystem) {
                sideEffectEmitter.emit(FentelinContract.SideEffect.ShowPermissionRationale(action.actionType))
            } else {
                sideEffectEmitter.emit(FentelinContract.SideEffect.RequestPermission(action.actionType, permissionProvider.permissions))
            }
            // Returning here keeps the requested action from running while any permission is
            // missing.
            return
        }
        // Every status is granted here.
        when (action.actionType) {
            FentelinActionType.GetDirections -> handleGetDirectionsUseCase.invoke(
                stateProvider = stateProvider,
                coroutineScope = coroutineScope,
            )
            FentelinActionType.ShowLocation -> handleShowLocationUseCase.invoke(
                stateProvider = stateProvider,
                coroutineScope = coroutineScope,
                sideEffectEmitter = sideEffectEmitter,
            )
        }
    }
}
