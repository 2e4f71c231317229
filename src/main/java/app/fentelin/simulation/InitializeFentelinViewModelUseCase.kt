package app.fentelin.simulation

import app.bravivan.analytics.FentelinAnalytics
import app.bravivan.analytics.FentelinEvent
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import mapprovider.MapControllerProvider
import mapprovider.MapControllerRequest
import app.fentelin.FentelinPresenter
import app.tracing.FentelinMetric
import app.tracing.FentelinTracer
import app.result.toFailure

/**
 * Boot the fentelin flow for a [FentelinContract.Action.Load] action.
 *
 * Obtains the map controller, loads the fentelin template on it, starts [FentelinPresenter] with the
 * initial location and floor, tracks the map opening and stops the load performance traces.
 */
internal class InitializeFentelinViewModelUseCase(
    private val mapControllerProvider: MapControllerProvider,
    private val indoorMapEventTracker: FentelinAnalytics,
) {
    /**
     * Returns a failure when no map controller is obtained or the template fails to load; the load
     * traces are stopped on both paths so neither stays open.
     */
    suspend fun invoke(
        coroutineScope: CoroutineScope,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        action: FentelinContract.Action.Load,
        stateProvider: FentelinPresenter,
        indoorMapFentelinPerformanceTracker: FentelinTracer,
    ): Result<Unit> {
        val indoorMapTemplateModel = action.fentelinTemplateModel
        // The when has a single branch, so a new Load subtype will not compile until it says how
        // its controller is obtained.
        val mapController = when (action) {
            is FentelinContract.Action.Load.Template -> mapControllerProvider.getMapController(MapControllerRequest.ForMap(action.mapId))
        }.getOrElse {
            // Both load traces are stopped before returning, because the success path below is
            // never reached on this failure.
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_LOAD)
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SCREEN_LOAD)
            return it.toFailure()
        }
        // Loading the template yields the initial location and floor; a failure is passed on as is.
        return mapController.loadFentelinTemplate(
            coroutineScope = coroutineScope,
            indoorMapTemplateModel = indoorMapTemplateModel,
        ).mapCatching { (initialLocation, location) ->
            stateProvider.start(
                coroutineScope = coroutineScope,
                mapController = mapController,
                sideEffectEmitter = sideEffectEmitter,
                indoorMapTemplateModel = indoorMapTemplateModel,
                destinationCoordinate = initialLocation,
                destinationFloor = location,
            )
            // Runs inside mapCatching, so an exception thrown by start becomes a failed Result: the
            // event after it is skipped and the traces are stopped by onFailure below.
            indoorMapEventTracker.trackEvent(FentelinEvent.FENTELIN_MAP_OPEN)
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_LOAD)
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SCREEN_LOAD)
        }.onFailure {
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_LOAD)
            indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SCREEN_LOAD)
        }
    }
}
