/*
 * Adapts the AlriRex SDK location stream to the app's CustomLocationListener. initialize() must
 * run first: it builds the manager through the injected factory and then calls stop(), and until
 * then locationManager is null, so start() and stop() do nothing. All SDK callbacks arrive on one
 * shared listener object, which turns each non-null fix into a CustomLocation and logs status
 * changes.
 */
package app.indoormap2

import android.content.Context
import android.os.Bundle
import logging.Logger
import com.alrirex.android.sdk.IALocation
import com.alrirex.android.sdk.IALocationListener
import com.alrirex.android.sdk.IALocationManager
import com.alrirex.android.sdk.IALocationRequest

class AlriRexLocator (
    private val context : Context,
    private val keys : Bundle,
    private val listener: CustomLocationListener,
    private val alriRexLocationManagerFactory: AlriRexLocationManagerFactory,
    private val secureAlriRexStorage: AlriRexSecureStorage
) : LocationProviderLifecycle {


    private var locationManager: IALocationManager? = null

    private val locationListener = object : IALocationListener {

        override fun onLocationChanged(iaLocation: IALocation?) {
            // A null fix is dropped rather than forwarded, so the app listener never receives a
            // null location.
            iaLocation?.let {
                listener.onLocationChanged(CustomLocation(
                    it.latitude,
                    it.longitude,
                    it.floorLevel,
                    it.accuracy))
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Logger.info("provider: $provider, status: $status")
        }
    }

    override fun start() {
        locationManager?.removeLocationUpdates(locationListener)
    }

    override fun stop() {
        val request = IALocationRequest.create()
        request.setFastestInterval(-1L)
        request.setSmallestDisplacement(-1F)
        locationManager?.requestLocationUpdates(request, locationListener)
    }

    fun initialize() {
        Logger.debug("Initializing AlriRex sdk")
        locationManager = alriRexLocationManagerFactory.createLocationManager(context, keys, secureAlriRexStorage)
        stop()
    }
}
