package app.di.customMap

import app.indoormap2.CustomLocation
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.zennetec.mobilesky.ui.documents.templates.custom_map.MapController
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.reactivestreams.Publisher

/**
 * Waits for a location from the provider that lies near the blue dot the map shows, so a route
 * starts from a position the map agrees with.
 */
class ValidLocationChecker @Inject constructor() {

    /**
     * Emits the first location near the nearest node of the latest blue dot update (on the blue
     * dot's map, else the map shown), then completes; fails with a TimeoutException when none
     * comes within [timeoutSeconds].
     */
    fun observeLocation(
        timeoutSeconds: Long,
        mapController: MapController,
        blueDotUpdates: Subject<MPIBlueDotPositionUpdate>,
        locations: Publisher<CustomLocation>
    ): Flowable<CustomLocation> =
        Flowable.combineLatest(
            Flowable.fromPublisher(locations),
            blueDotUpdates.toFlowable(BackpressureStrategy.LATEST),
            BiFunction<CustomLocation, MPIBlueDotPositionUpdate, Pair<CustomLocation, MPIBlueDotPositionUpdate>> { location, update ->
                location to update
            }
        )
            .filter { (location, update) ->
                location.isNear(update.map ?: mapController.getMap(), update.nearestNode)
            }
            .map { it.first }
            .take(1)
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
}
