package app.fentelin

import directions.DirectionMode
import kotlinx.coroutines.CoroutineScope
import locationmodels.LocationProviderType
import app.map.model.StartLocation
import simulation.SimulatedRouteModel

/**
 * Actions that the fentelin presenter processes. Those carrying a CoroutineScope need it to
 * launch work tied to the caller's lifetime.
 */
sealed class FentelinAction {
    data class StartLocationSelected(val startLocation: StartLocation) : FentelinAction()

    /**
     * Carries its own scope so the route simulation runs within the caller's lifetime rather than
     * the presenter's.
     */
    data class SimulatedRouteSelected(val simulatedRouteModel: SimulatedRouteModel, val coroutineScope: CoroutineScope) : FentelinAction()

    /**
     * Show the provided starting location.
     * @property locationProviderType the provider type for location data.
     * @property coroutineScope Scope to use when working with coroutines, such as launching other child
     * coroutines from within one that may be cancelled before the child coroutine work is completed.
     */
    data class ShowProvidedLocationOnMap(val locationProviderType: LocationProviderType, val coroutineScope: CoroutineScope) : FentelinAction()

    /**
     * Show directions between provided start location and end location.
     * @property locationProviderType the provider type for location data.
     * @property coroutineScope Scope to use when working with coroutines, such as launching other child
     * coroutines from within one that may be cancelled before the child coroutine work is completed.
     */
    data class GetDirectionsWithLocationTracking(val locationProviderType: LocationProviderType, val coroutineScope: CoroutineScope) : FentelinAction()

    /**
     * The directions button was pressed.
     * @property coroutineScope Scope to use when working with coroutines, such as launching other child
     * coroutines from within one that may be cancelled before the child coroutine work is completed.
     */
    data class DirectionsButtonClicked(val coroutineScope: CoroutineScope) : FentelinAction()
    /**
     * Object actions carry no data, so all instances of each one compare equal.
     */
    object ClearRoute : FentelinAction()
    data class RoutePreferenceUpdated(val directionMode: DirectionMode) : FentelinAction()
    object ExitFentelin : FentelinAction()
    object Retry : FentelinAction()
    object Reset : FentelinAction()
    /**
     * Failures share an error property, so they can be handled together regardless of which step
     * failed.
     */
    sealed class Failure : FentelinAction() {
        abstract val error: Throwable
        data class FailedToInitialize(override val error: Throwable) : Failure()
        /**
         * Previous and next segment failures are kept apart so each direction can be reported on
         * its own.
         */
        data class FailedViewingPreviousDirectionSegment(override val error: Throwable) : Failure()
        data class FailedViewingNextDirectionSegment(override val error: Throwable) : Failure()
    }
}
