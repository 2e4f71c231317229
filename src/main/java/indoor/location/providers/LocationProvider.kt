package indoor.location.providers

import java.io.IOException
import kotlinx.coroutines.flow.SharedFlow
import indoor.IndoorLocation
import locationmodel.Orientation

/**
 * Common interface for various location-providing technology.
 */
interface LocationProvider {
    /**
     * Start retrieving location data.
     */
    @Throws(IOException::class)
    fun startTracking()

    /**
     * Stop retrieving location data.
     */
    fun stopTracking()

    /**
     * All location changes are exposed via this flow.
     */
    val locations: SharedFlow<IndoorLocation>

    /**
     * Heading changes are exposed via this flow.
     */
    val headings: SharedFlow<Orientation>
}
