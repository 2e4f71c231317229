/*
 * View states for the start-location screen: show the location from a given provider together with
 * a coroutine scope, or report that initialization failed.
 */
package app.startlocation

import kotlinx.coroutines.CoroutineScope
import locationmodels.LocationProviderType

sealed class StartLocationViewState {
    data class ShowProvidedLocationOnMap(
        val locationProviderType: LocationProviderType,
        val coroutineScope: CoroutineScope,
    ) : StartLocationViewState()

    data class InitializationFailure(val exception: Throwable) : StartLocationViewState()
}
