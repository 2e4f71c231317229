/*
 * Turns a tapped more-action item into one side effect on the shared flow. For attribution, route
 * preferences and map legend, it reads data from the directions controller, passes it to the
 * matching mapper, and folds the returned result. Success emits a display message built from the
 * result's first and second values. Failure emits a LogEvent wrapping the error. A simulated-route
 * tap emits nothing.
 */
package app.fentelin.simulation

import app.indoormap3.DirectionsController
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as FentelinActionMessages
import indoor.map.ui.DirectionModesMapper
import indoor.map.ui.MapAttributionsMapper
import indoor.map.ui.MapLegendMapper
import indoormap.logging.IndoorMapEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * handles fentelin-specific MoreAction selectable item clicked actions.
 * manages business logic for displaying different types of information during fentelin
 */
class HandleFentelinMoreActionSelectableItemClickedUseCase(
  private val getMapLegendUiModels: MapLegendMapper,
  private val getAttributionUiModels: MapAttributionsMapper,
  private val getRoutePreferenceUiModelsUseCase: DirectionModesMapper,
  private val getSimulatedRouteUiModelsUseCase: SimulatedPathsLoader
) {

  /**
   * Each emit on the MutableSharedFlow can suspend until collectors make room, so this call may
   * wait on the consumer of the side effects.
   */
  suspend operator fun invoke(
    mapController: DirectionsController,
    mapProvider: MapProviderType,
    item: SelectableMoreActionItem,
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>
  ) {
    // Every branch resolves its mapper's result with fold, so a mapper failure becomes a logged
    // event instead of an exception leaving this method.
    when (item) {
      // The pair's first and second values go to DisplayAttributions in that order, so the
      // mapper's result order must match what the message expects.
      SelectableMoreActionItem.Attribution -> {
        // pauseNavigation supplies the map's attributions here; it changes no navigation state.
        getAttributionUiModels
          .buildAttributions(mapProvider, mapController.pauseNavigation())
          .fold(
            onSuccess = { result ->
              sideEffectEmitter.emit(
                FentelinActionMessages.DisplayAttributions(result.first, result.second)
              )
            },
            onFailure = { error ->
              sideEffectEmitter.emit(
                FentelinActionMessages.LogEvent(IndoorMapEvent.AttributionFailure(error))
              )
            }
          )
      }

      SelectableMoreActionItem.RoutePreferences -> {
        // The next step and the full step list are read from the controller at tap time, so the
        // preferences describe the route as it stands at that moment.
        getRoutePreferenceUiModelsUseCase.buildDirectionModes(
          mapController.getNextStep(),
          mapController.getRouteSteps()
        )
          .fold(
            onSuccess = { result ->
              sideEffectEmitter.emit(
                FentelinActionMessages.DisplayRoutePreferences(result.first, result.second)
              )
            },
            onFailure = { error ->
              sideEffectEmitter.emit(
                FentelinActionMessages.LogEvent(IndoorMapEvent.RoutePreferenceFailure(error))
              )
            }
          )
      }

      // A legend failure is only logged, so the user sees nothing in that case.
      SelectableMoreActionItem.MapLegend -> {
        // The legend is requested with the FENTELIN type, so it lists fentelin legend entries
        // rather than the general map ones.
        getMapLegendUiModels
          .buildLegend(
            MapLegendMapper.LegendRequestType.FENTELIN,
            mapController.resumeNavigation()
          )
          .fold(
            onSuccess = { result ->
              sideEffectEmitter.emit(
                FentelinActionMessages.DisplayMapLegend(result.first, result.second)
              )
            },
            onFailure = { error ->
              sideEffectEmitter.emit(FentelinActionMessages.LogEvent(IndoorMapEvent.MapLegendFailure(error)))
            }
          )
      }

      SelectableMoreActionItem.SimulatedRoute -> {
        // nothing is shown for simulated routes here
      }
    }
  }
}
