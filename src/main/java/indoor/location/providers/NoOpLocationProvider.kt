/*
 * Satisfies LocationProvider with flows that are never emitted to, so collectors wait without
 * receiving anything, and start and stop have no effect.
 */
package indoor.location.providers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import indoor.IndoorLocation
import locationmodel.Orientation

/**
 * Provides no location or heading data.
 */
class NoOpLocationProvider : LocationProvider {
    override val locations: SharedFlow<IndoorLocation> = MutableSharedFlow()
    override val headings: SharedFlow<Orientation> = MutableSharedFlow()

    override fun startTracking() {}

    override fun stopTracking() {}
}
