package indoormap.location

import kotlinx.coroutines.CoroutineScope
import locationmodels.LocationProviderType
import indoor.location.providers.LocationProvider

/**
 * Factory for creating location providers.
 */
interface LocationProviderFactory {
    /**
     * Creates a location provider based on the provided [LocationProviderType].
     *
     * @param locationProviderType the type of location provider to create.
     * @param coroutineScope the coroutine scope to use for the location provider.
     *
     * @return the result of creating the location provider.
     */
    fun createLocationProvider(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<LocationProvider>
}
