package app.fentelin.simulation

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.indoormap3.DirectionsController
import kotlinx.coroutines.flow.MutableSharedFlow
import indoormap.permission.FentelinActionType
import app.fentelin.FentelinPresenter

/** Launch the start location selection for directions, or show the location. */
internal class HandleStartLocationSelectionActionUseCase(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
) {
    /**
     * The when covers every action type, so adding one to FentelinActionType will not compile
     * until it is handled here.
     */
    suspend fun invoke(
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        stateProvider: FentelinPresenter,
        mapController: DirectionsController,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        action: FentelinContract.Action.Permission.Start,
    ) {
        return when (action.actionType) {
            FentelinActionType.GetDirections -> handleLaunchStartLocationSelectionUseCase.invoke(
                stateProvider = stateProvider,
                mapController = mapController,
                indoorMapTemplateModel = indoorMapTemplateModel,
                sideEffectEmitter = sideEffectEmitter,
            )

            // ShowLocation needs no start location, so it only emits the side effect.
            FentelinActionType.ShowLocation -> sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocation)
        }
    }
}
