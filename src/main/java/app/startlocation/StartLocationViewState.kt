package app.startlocation

import kotlinx.coroutines.CoroutineScope
import location.LocationModels

/**
 * Either a location to show on the map, with the scope to run in, or the error that stopped
 * initialization.
 */
internal sealed class StartLocationViewState {
    data class ShowProvidedLocationOnMap(
        val locationProviderType: LocationModels,
        val coroutineScope: CoroutineScope,
    ) : StartLocationViewState()

    data class InitializationFailure(val exception: Throwable) : StartLocationViewState()
}
