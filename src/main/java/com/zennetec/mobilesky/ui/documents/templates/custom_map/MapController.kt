package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.view.View
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions

/**
 * Only getMap, getCurrentMapId, setMap and focusCamera have to be implemented; every other member
 * has an empty default body and does nothing unless overridden.
 */
interface MapController {
    /**
     * @return The currently active [MPIMap].
     */
    fun getMap(): MPIMap?

    /**
     * Get the id of the current [MPIMap].
     */
    fun getCurrentMapId(): String

    /**
     * Set the map to be shown (by ID)
     *
     * @param map                The map ID.
     * @param completionCallback Optional callback
     */
    fun setMap(map: String, completionCallback: ((String) -> Unit)? = null)

    /**
     * Errors go only to errorCallback, and with a null callback they are not reported at all.
     */
    fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        errorCallback: ((MPIError) -> Unit)?,
    ) {}

    fun setMapViewListener(listener: MPIMapViewListener?) {}

    fun removeOverlays() {}

    fun forceUpdatePosition() {}

    fun forceUpdateTheme() {}

    fun setTouchListener(listener: View.OnTouchListener) {}

    fun refreshMap() {}

    fun setPolygonColor(polygon: MPINavigatable.MPIPolygon, color: String) {}

    fun focusCamera(mpiFocus: MPIOptions.CameraTargets)

    fun setPosition(position: MPIPosition) {}

    fun updateState(state: MPIState) {}

    /**
     * @param destination   The destination room.
     * @param nearestNode   The node the route starts from.
     * @param accessibility Accessibility preference for the route.
     */
    fun navigateTo(
        destination: MPINavigatable.MPIPolygon,
        nearestNode: MPINavigatable.MPINode,
        accessibility: Boolean,
    ) {}

    fun showDirections(
        directions: MPIDirections,
        options: MPIOptions.Journey,
    ) {}

    /**
     * The default body is empty, so an implementation that draws routes must override this, or old
     * routes stay on the map.
     */
    fun clearRoute() {}
    fun resetView() {}
    /**
     * showStartPin and updateStartPin take the same arguments, and both do nothing unless an
     * implementation overrides them.
     */
    fun showStartPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}
    fun updateStartPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}
    fun showDestinationPin(destination: MPINavigatable.MPINode, pinHtml: String) {}
}
