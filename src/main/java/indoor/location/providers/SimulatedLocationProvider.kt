/*
 * Replays a fixed route read from an asset file. startTracking parses every line into an
 * IndoorLocation up front, then launches a coroutine on the given scope that emits one location
 * per second into the locations flow. stopTracking cancels that coroutine; the headings flow is
 * never emitted to.
 */
package indoor.location.providers

import android.content.res.AssetManager
import app.mapconfig.MapDefaults
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import indoor.IndoorLocation
import locationmodel.LocationSource
import locationmodel.Orientation

/**
 * Provides location data for a pre-defined route.
 */
class SimulatedLocationProvider(
    private val assetManager: AssetManager,
    private val simulatedRouteFileName: String,
    private val indoorMapDefaultConfigurationProvider: MapDefaults,
    private val coroutineScope: CoroutineScope,
) : LocationProvider {
    /**
     * Holds the replay coroutine so stopTracking can cancel it; null while no replay is running.
     */
    private var trackingJob: Job? = null

    private val locationFlow = MutableSharedFlow<IndoorLocation>()
    override val locations: SharedFlow<IndoorLocation> = locationFlow

    private val headingFlow = MutableSharedFlow<Orientation>()
    override val headings: SharedFlow<Orientation> = headingFlow

    /**
     * Parse a file containing lines of "lat,lon,altitude" for each step in route.
     */
    @Throws(IOException::class)
    private fun parseRouteFile(fileName: String): List<IndoorLocation> =
        if (fileName.isNotEmpty()) {
            // The line stream is read once by map and the reader is closed when parsing ends.
            BufferedReader(InputStreamReader(assetManager.open(fileName))).use { reader -> LineIterable(reader)
                .map { line ->
                    line.split(",")
                }
                .map { values ->
                    IndoorLocation(
                        LocationSource.Simulated,
                        latitude = values[0].toDouble(),
                        longitude = values[1].toDouble(),
                        altitude = values[2].toDouble(),
                        rotationSpeed = indoorMapDefaultConfigurationProvider.getRotationSpeed().getOrThrow().toFloat()
                    )
                }
            }
        } else throw FileNotFoundException(fileName)

    @Throws(IOException::class)
    override fun startTracking() {
        val simulatedRoute = parseRouteFile(simulatedRouteFileName)
        trackingJob = coroutineScope.launch {
            simulatedRoute.forEach { location ->
                locationFlow.emit(location)
                // delay is a cancellation point, so stopTracking ends the replay between steps; a
                // three-point route is emitted at roughly 0, 1 and 2 seconds.
                delay(STEP_DELAY_MS)
            }
        }
    }

    override fun stopTracking() {
        trackingJob?.cancel()
        // Clearing the reference makes a repeated stopTracking a no-op.
        trackingJob = null
    }


    /**
     * Wraps the reader's line stream so Iterable map can be applied. The stream can be iterated
     * only once, which is enough because map builds its list eagerly before use closes the reader.
     */
    private class LineIterable(private val reader: BufferedReader) : Iterable<String> {
        override fun iterator(): Iterator<String> {
            return reader.lines().iterator()
        }
    }

    companion object {
        private const val STEP_DELAY_MS = 1_000L
    }
}
