package app.indoormap.editstartlocation

import app.startlocation.StartLocationViewModel
import app.tracing.FentelinMetric
import app.tracing.FentelinTracer
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationAction.Init
import kotlinx.coroutines.CoroutineScope

/**
 * Boots the edit-start-location screen for an [Init] action: initialises the map controller the
 * map view came with, then hands it and the template to the start-location state provider. The
 * start-location load trace covers both steps and is stopped on success and failure alike.
 */
class InitializeEditStartLocationUseCase {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        action: Init,
        stateProvider: StartLocationViewModel,
        indoorMapFentelinPerformanceTracker: FentelinTracer,
    ): Result<Unit> {
        indoorMapFentelinPerformanceTracker.start(FentelinMetric.FENTELIN_EDIT_START_LOCATION_LOAD)
        return action.mapController.initialize()
            .mapCatching { stateProvider.initializeMap(coroutineScope, action.mapController, action.model) }
            .also { indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_EDIT_START_LOCATION_LOAD) }
    }
}
