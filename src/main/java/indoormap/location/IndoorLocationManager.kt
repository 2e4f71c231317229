package indoormap.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import locationmodels.LocationProviderType
import indoormap.location.LocationState
import indoormap.location.StatusState

/**
 * Interface for managing indoor location
 */
interface IndoorLocationManager {
    /**
     * The current location state from the location provider.
     */
    val locationState: StateFlow<LocationState>

    /**
     * The current status state from the location provider.
     */
    val statusState: StateFlow<StatusState>

    /**
     * Starts tracking the location using the [locationProviderType] provided.
     *
     * @param locationProviderType the type of provider to use for tracking.
     * @param coroutineScope the coroutine scope to use for the tracking.
     *
     * @return result of starting to track location.
     */
    suspend fun startTracking(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<Unit>

    /**
     * Stops tracking the location.
     *
     * @return result of stopping to track location.
     */
    fun stopTracking(): Result<Unit>
}
