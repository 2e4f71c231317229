/*
 * Routes the edit-start-location permission actions to exactly one outcome each: either the
 * provided location is shown through HandleEditScreenShowLocationUseCase, or a single effect is
 * emitted on the shared side-effect flow. handleAction picks a handler by action subtype. The two
 * result handlers read maps of PermissionResult values and decide from two things: whether entries
 * are Granted or Denied, and each Denied entry's rationaleRequired flag. The coroutine scope and
 * StartLocationViewModel are only passed through to the show-location path, and every emit runs in
 * the caller's coroutine.
 */
package app.indoormap.editstartlocation

import app.startlocation.StartLocationViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction
import kotlinx.coroutines.CoroutineScope
import indoormap.permission.PermissionProvider
import indoormap.permission.IndoorMapPermissionRequestResult
import indoormap.permission.PermissionResult

class HandleEditScreenPermissionActionUseCase internal constructor(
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
            is EditStartLocationAction.PermissionResult -> {
                handlePermissionCheckResultReceived(
                    action,
                    sideEffectEmitter,
                    coroutineScope,
                    stateProvider
                )
            }

            is EditStartLocationAction.SimpleAction -> {
                // A SimpleAction always ends in ShowLocationUnavailable, whatever the action
                // carries.
                handleSimpleAction(action, sideEffectEmitter)
            }

            is EditStartLocationAction.LocationPermissionResults -> {
                handlePermissionCheckAction(
                    action, sideEffectEmitter,
                    coroutineScope, stateProvider
                )
            }
        }
    }

    /**
     * An empty result map counts as all granted, so the location is shown. A request effect is
     * emitted only when some permission is not granted.
     */
    private suspend fun handlePermissionCheckResultReceived(
        action: EditStartLocationAction.PermissionResult,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
    ) {
        val permissionResults = action.results.values
        if (permissionResults.isEmpty() || permissionResults.all { it == PermissionResult.Granted }) {
            handleEditScreenShowLocationUseCase.showLocation(coroutineScope, stateProvider, sideEffectEmitter)
            return
        }
        // Settings opens only when some Denied entry has isGranted set. Otherwise the provider's
        // permission list is requested again.
        val deniedPermissions = permissionResults.filterIsInstance<PermissionResult.Denied>()
        // For example, one Granted entry plus one Denied entry with rationaleRequired true opens
        // app settings. If every Denied entry has rationaleRequired false, the permission request
        // is emitted again.
        if (deniedPermissions.isNotEmpty() && deniedPermissions.any { it.rationaleRequired }) {
            sideEffectEmitter.emit(EditStartLocationEffect.OpenAppSettings)
        } else {
            // The full permission list from the provider is requested, not only the entries that
            // were denied.
            sideEffectEmitter.emit(
                EditStartLocationEffect.RequestLocationPermissions(
                    permissionProvider.permissions
                )
            )
        }
    }


    private suspend fun handlePermissionCheckAction(
        action: EditStartLocationAction.LocationPermissionResults,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
    ) {
        val permissionState = action.result
        // Branch order matters. A mix of Denied(rationaleRequired=false) and
        // Denied(rationaleRequired=true) matches the first branch, so it yields PermissionMissing,
        // not ShowLocationUnavailable.
        when {
            hasAnyPermissionMissing(permissionState) -> {
                sideEffectEmitter.emit(EditStartLocationEffect.PermissionMissing)
            }

            // Reached only when there is at least one Denied entry and every Denied entry has
            // rationaleRequired true.
            hasDeniedPermission(permissionState) -> {
                sideEffectEmitter.emit(EditStartLocationEffect.ShowLocationUnavailable)
            }

            else -> {
                // Reached when no value is Denied, which includes an empty result map.
                handleEditScreenShowLocationUseCase.showLocation(
                    coroutineScope,
                    stateProvider,
                    sideEffectEmitter
                )
            }
        }
    }

    private suspend fun handleSimpleAction(
        action: EditStartLocationAction.SimpleAction,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
    ) {
        sideEffectEmitter.emit(EditStartLocationEffect.ShowLocationUnavailable)
    }

    /**
     * Returns true exactly when any value is Denied, and an empty map gives false.
     */
    private fun hasDeniedPermission(permissionState: IndoorMapPermissionRequestResult): Boolean {
        val permissions = permissionState.permissionResults
        return when {
            permissions.isEmpty() -> false
            permissions.values.any { it is PermissionResult.Denied } -> true
            else -> false
        }
    }

    /**
     * True when at least one Denied entry has rationaleRequired false. Granted entries, Denied
     * entries with the flag true, and an empty map all give false.
     */
    private fun hasAnyPermissionMissing(permissionResult: IndoorMapPermissionRequestResult): Boolean {
        val deniedPermissions =
            permissionResult.permissionResults.values.filterIsInstance<PermissionResult.Denied>()
        return when {
            deniedPermissions.isEmpty() -> false
            deniedPermissions.any { !it.rationaleRequired } -> true
            else -> false
        }
    }
}
