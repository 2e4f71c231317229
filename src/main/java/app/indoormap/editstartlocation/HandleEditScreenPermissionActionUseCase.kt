package app.indoormap.editstartlocation

import app.startlocation.StartLocationViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction
import permissionstate.PermissionState
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionProvider
import indoormap.permission.PermissionResult
import permissions.WayfindingRouteResult

/**
 * Turns edit-screen permission actions into side effects on the shared flow, showing the location
 * once permissions allow it.
 */
class HandleEditScreenPermissionActionUseCase(
    private val permissionProvider: PermissionProvider,
    private val handleEditScreenShowLocationUseCase: HandleEditScreenShowLocationUseCase,
) {
    suspend fun handleAction(
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        action: EditStartLocationAction,
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
    ) {
        when (action) {
            is EditStartLocationAction.PermissionCheckResultReceived -> {
                handlePermissionCheckResultReceived(
                    action,
                    sideEffectEmitter,
                    coroutineScope,
                    stateProvider
                )
            }

            is EditStartLocationAction.SimpleAction -> {
                handleSimpleAction(action, sideEffectEmitter)
            }

            is EditStartLocationAction.PermissionCheck -> {
                handlePermissionCheckAction(
                    action, sideEffectEmitter,
                    coroutineScope, stateProvider
                )
            }
        }
    }

    /**
     * An empty result map counts as all granted, so the location is shown. A request effect is
     * still emitted afterwards either way.
     */
    private suspend fun handlePermissionCheckResultReceived(
        action: EditStartLocationAction.PermissionCheckResultReceived,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
    ) {
        val permissionResults = action.permissionStates.values
        if (permissionResults.isEmpty() || permissionResults.all { it == PermissionState.Granted }) {
            handleEditScreenShowLocationUseCase.showLocation(coroutineScope, stateProvider, sideEffectEmitter)
        }
        // Settings opens only when some Denied entry has isGranted set. Otherwise, including when
        // nothing is denied, the provider's permission list is requested again.
        val deniedPermissions = permissionResults.filterIsInstance<PermissionState.Denied>()
        if (deniedPermissions.isNotEmpty() && deniedPermissions.any { it.isGranted }) {
            sideEffectEmitter.emit(EditStartLocationEffect.OpenAppSettings)
        } else {
            sideEffectEmitter.emit(
                EditStartLocationEffect.RequestPermissions(
                    permissionProvider.permissionsToRequest()
                )
            )
        }
    }


    private suspend fun handlePermissionCheckAction(
        action: EditStartLocationAction.PermissionCheck,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
    ) {
        val permissionState = action.result
        // Order matters: a Denied entry with isGranted false is checked before any Denied entry at
        // all, so it yields PermissionMissing rather than ShowLocationUnavailable.
        when {
            hasAnyPermissionMissing(permissionState) -> {
                sideEffectEmitter.emit(EditStartLocationEffect.PermissionMissing)
            }

            hasDeniedPermission(permissionState) -> {
                sideEffectEmitter.emit(EditStartLocationEffect.ShowLocationUnavailable)
            }

            else -> {
                handleEditScreenShowLocationUseCase.showLocation(
                    coroutineScope,
                    stateProvider,
                    sideEffectEmitter
                )
            }
        }
    }

    /**
     * Every simple action maps to the same unavailable effect; the action itself is not inspected.
     */
    private suspend fun handleSimpleAction(
        action: EditStartLocationAction.SimpleAction,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
    ) {
        sideEffectEmitter.emit(EditStartLocationEffect.ShowLocationUnavailable)
    }

    /**
     * True when at least one result is Denied, whatever its isGranted flag; an empty map gives
     * false.
     */
    private fun hasDeniedPermission(permissionState: WayfindingRouteResult): Boolean {
        val permissions = permissionState.permissions
        return when {
            permissions.isEmpty() -> false
            permissions.values.any { it is PermissionResult.Denied } -> true
            else -> false
        }
    }

    /**
     * True only when some Denied result has isGranted false; no denials, or denials all flagged
     * isGranted, give false.
     */
    private fun hasAnyPermissionMissing(permissionResult: WayfindingRouteResult): Boolean {
        val deniedPermissions =
            permissionResult.permissions.values.filterIsInstance<PermissionResult.Denied>()
        return when {
            deniedPermissions.isEmpty() -> false
            deniedPermissions.any { !it.isGranted } -> true
            else -> false
        }
    }
}
