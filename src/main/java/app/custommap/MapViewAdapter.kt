/*
 * Adapts a possibly null MPIMapView to the MapController interface. Each method passes its call to
 * the view, and does nothing, or returns null or an empty id, when the view is absent. setMap
 * errors are logged and passed to the caller as a plain message string.
 */
package app.custommap

import android.annotation.SuppressLint
import android.view.View
import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.ui.documents.templates.custom_map.MapController
import logging.Logger

class MapViewAdapter(private val mpiMapView: MPIMapView?) : MapController {

    companion object {
        /**
         * Logs the error, then gives the callback its message, or an empty string when the error
         * or its message is null.
         */
        private fun handleMapError(completionCallback: ((String) -> Unit)?, error: MPIError?) {
            Logger.logger.error(error)
            completionCallback?.invoke(error?.message.orEmpty())
        }
    }

    override fun focusCamera(mpiFocus: MPIOptions.CameraTargets) {
        mpiMapView?.cameraManager?.focusOn(mpiFocus)
    }

    /**
     * Returns an empty string, never null, when there is no view or no current map.
     */
    override fun getCurrentMapId(): String {
        return mpiMapView?.currentMap?.id.orEmpty()
    }

    /**
     * The touch listener goes straight to the map view, which owns click handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setTouchListener(listener: View.OnTouchListener) {
        mpiMapView?.setOnTouchListener(listener)
    }

    override fun getMap(): MPIMap? {
        return mpiMapView?.currentMap
    }

    override fun setMap(map: String, completionCallback: ((String) -> Unit)?) {
        // Whatever the SDK passes to its callback is logged and passed on through handleMapError,
        // so the caller may receive an empty string.
        mpiMapView?.setMap(map) { error -> handleMapError(completionCallback, error) }
    }

    override fun showVenue(venueResponse: MPIVenueResponse, showVenueOptions: MPIOptions.ShowVenue, errorCallback: ((MPIError) -> Unit)?) {
        // Unlike setMap, errors here go to the caller's callback as MPIError objects and are not
        // logged.
        mpiMapView?.showVenue(venueResponse, showVenueOptions, errorCallback)
    }

    override fun setMapViewListener(listener: MPIMapViewListener?) {
        mpiMapView?.setListener(listener)
    }

    override fun setPolygonColor(polygon: MPINavigatable.MPIPolygon, color: String) {
        mpiMapView?.setPolygonColor(polygon, color)
    }
}
