package app.fentelin.simulation

import app.indoormap3.DirectionsController
import app.fentelin.FentelinPresenter
import app.map.model.StartLocation
import app.fentelin.converter.ConvertFentelinModelToEditStartLocationModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as FentelinActionMessages
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * use case that opens the edit start location dialog from the ready fentelin state.
 * logs a failure when the state is still loading or in error.
 */
public class HandleLaunchStartLocationSelectionUseCase(
  private val indoorMapLogger: IndoorMapEventLogger,
  private val convertFentelinModelToEditStartLocationModel: ConvertFentelinModelToEditStartLocationModel
) {

  suspend operator fun invoke(
    stateProvider: FentelinPresenter,
    mapController: DirectionsController,
    indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>
  ) {
    // The state is read once, so a later change of state during this call does not alter which
    // branch runs.
    val currentState = stateProvider.getState().value
    when (currentState) {
      is FentelinContract.State.Ready -> {
        // Only the Computed subtype carries a start location; any other Ready state passes null to
        // the converter. No Ready state of FentelinContract carries a start location (yet).
        val startLocation: StartLocation? = null

        // Route summary and current floor failures become null rather than stopping the dialog;
        // the converter decides whether nulls are acceptable.
        val routeSummary = mapController.getRouteSummary().getOrNull()
        val currentFloor = mapController.getCurrentFloor().getOrNull()

        val modelResult=
          convertFentelinModelToEditStartLocationModel(
            indoorMapTemplateModel,
            routeSummary,
            currentFloor,
            startLocation
          )

        modelResult.onSuccess { model ->
          sideEffectEmitter.emit(FentelinActionMessages.EditStartLocationDialog(model))
        }

        // On conversion failure the bottom sheet is emitted before logging, so the user is
        // returned to it even if logging is slow.
        modelResult.onFailure { error ->
          sideEffectEmitter.emit(FentelinActionMessages.BottomSheet)

          indoorMapLogger.log(
            IndoorMapEvent.TemplateToStartLocationConversionFailure(error)
          )
        }
      }

      // Loading and Error emit nothing, so the user sees no dialog and only the log records the
      // attempt.
      FentelinContract.State.Loading -> {
        indoorMapLogger.log(
          IndoorMapEvent.LoadingStateActionFailure(
            IllegalStateException("Action expects Ready state - currently in Loading state")
          )
        )
      }

      is FentelinContract.State.Error -> {
        indoorMapLogger.log(
          IndoorMapEvent.ErrorStateActionFailure(
            IllegalStateException("Action expects Ready state - currently in Error state")
          )
        )
      }
    }
  }
}
