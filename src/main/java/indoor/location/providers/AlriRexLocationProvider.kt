/*
 * Adapts the AlriRex location manager to LocationProvider. startTracking obtains a manager from
 * the injected provider and registers two listeners. Their SDK callbacks are re-emitted as
 * IndoorLocation and Orientation values through shared flows, launched on the given coroutine
 * scope. stopTracking detaches the same listener instances, so it relies on startTracking having
 * set the manager first.
 */
package indoor.location.providers

import android.os.Bundle
import com.alrirex.android.sdk.IALocation
import com.alrirex.android.sdk.IALocationListener
import com.alrirex.android.sdk.IALocationManager
import com.alrirex.android.sdk.IALocationRequest
import com.alrirex.android.sdk.IAOrientationListener
import com.alrirex.android.sdk.IAOrientationRequest
import indoormap.location.AlriRexManagerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import indoor.IndoorLocation
import locationmodels.LocationProviderType
import locationmodel.Orientation

/**
 * Uses AlriRex SDK for location & heading data.
 */
class AlriRexLocationProvider(
    private val alriRexLocationManagerProvider: AlriRexManagerProvider,
    private val locationProviderType: LocationProviderType.AlriRex,
    private val coroutineScope: CoroutineScope,
) : LocationProvider {
    /**
     * Assigned only in startTracking, and each call replaces it with a new manager; calling
     * stopTracking before any startTracking throws UninitializedPropertyAccessException.
     */
    private lateinit var iaLocationManager: IALocationManager

    /**
     * No replay or buffer is configured, so a location emitted while nothing collects is dropped,
     * and emit suspends until the current collectors take it.
     */
    private val locationFlow = MutableSharedFlow<IndoorLocation>()
    override val locations: SharedFlow<IndoorLocation> = locationFlow

    private val headingFlow = MutableSharedFlow<Orientation>()
    override val headings: SharedFlow<Orientation> = headingFlow

    private val iaLocationListener = object : IALocationListener {
        override fun onLocationChanged(iaLocation: IALocation) {
            // The SDK callback cannot suspend, so each update is emitted from its own launched
            // coroutine on the injected scope.
            coroutineScope.launch {
                locationFlow.emit(IndoorLocation.fromIALocation(iaLocation))
            }
        }

        // Status changes are ignored; only positions reach locationFlow.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    private val iaOrientationListener = object : IAOrientationListener {
        override fun onHeadingChanged(timestamp: Long, heading: Double) {
            coroutineScope.launch {
                // Only the heading angle is passed on; the callback's timestamp is discarded.
                headingFlow.emit(Orientation(heading))
            }
        }

        // Quaternion updates are ignored, so headings carries heading angles only.
        override fun onOrientationChange(timestamp: Long, quaternion: DoubleArray?) {
        }
    }

    /**
     * Set desired settings for location requests.
     */
    private fun createLocationRequest(): IALocationRequest {
        // Both fastestInterval and smallestDisplacement are set to -1 rather than left at the
        // request's defaults.
        return IALocationRequest.create().apply {
            fastestInterval = -1.toLong()
            smallestDisplacement = -1f
        }
    }

    /**
     * The same sensitivity constant is passed as both constructor arguments.
     */
    private fun createOrientationRequest(): IAOrientationRequest =
        IAOrientationRequest(ORIENTATION_SENSITIVITY, ORIENTATION_SENSITIVITY)

    override fun stopTracking() {
        iaLocationManager.removeLocationUpdates(iaLocationListener)
        iaLocationManager.unregisterOrientationListener(iaOrientationListener)
    }

    override fun startTracking() {
        // getOrThrow rethrows the failure held in the Result, so startTracking fails before any
        // listener is registered.
        iaLocationManager = alriRexLocationManagerProvider.createLocationManager(locationProviderType).getOrThrow()
        iaLocationManager.requestLocationUpdates(createLocationRequest(), iaLocationListener)
        iaLocationManager.registerOrientationListener(createOrientationRequest(), iaOrientationListener)
    }

    companion object {
        private const val ORIENTATION_SENSITIVITY = 10.0
    }
}
