package app.fentelin.simulation

import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.indoormap3.DirectionsController
import app.fentelin.FentelinPresenter
import indoormap.permission.PermissionProvider
import indoormap.permission.FentelinActionType

/**
 * Handles location provider configurations and permission requests for fentelin functionality.
 *
 * Without a location provider the start location selection is launched directly; with an
 * AlriRex provider the required permissions are requested first.
 *
 * @property handleLaunchStartLocationSelectionUseCase Use case for initializing start location selection
 * @property permissionProvider Provider for managing required permissions
 */
internal class FentelinLocationHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val permissionProvider: PermissionProvider
) {

    /**
     * Only a None provider opens start location selection right away; AlriRex first asks for
     * its permissions.
     */
    suspend fun handle(
        stateProvider: FentelinPresenter,
        mapController: DirectionsController,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ) {
        // Directions are started only in the None branch; for AlriRex the flow goes on after
        // the permission result, which is tagged with GetDirections.
        when (indoorMapTemplateModel.locationProviderInfo) {
            is LocationProviderInfo.None -> handleLaunchStartLocationSelectionUseCase.invoke(
                stateProvider,
                mapController,
                indoorMapTemplateModel,
                sideEffectEmitter
            )

            is LocationProviderInfo.AlriRex -> sideEffectEmitter.emit(
                FentelinContract.SideEffect.RequestPermissions(
                    FentelinActionType.GetDirections,
                    permissionProvider.permissions
                )
            )
        }
    }
}
