package app.di.customMap

import com.dalrorix.sdk.models.MPINavigatable.MPINode
import com.dalrorix.sdk.models.MPINavigatable.MPIPolygon
import com.dalrorix.sdk.web.MPIOptions.CameraTargets
import com.zennetec.mobilesky.ui.documents.templates.custom_map.MapController

/**
 * Utility class to navigate the MapController to locations and levels.
 */
class MapNavigator @javax.inject.Inject constructor() {

    /**
     * Helper method to navigate the [mapViewController]
     * to a location.
     *
     * @param [mapViewController] object representing the map being viewed.
     * @param [currentMap] is the id of the map that is currently being displayed
     * on the screen.
     * @param [mapToShow] is the id of the map that will be displayed after the
     * navigation logic has been executed.
     * @param [mpiFocus] contains metadata about the location that will be viewed.
     */
    fun showMapWithFocus(
        mapViewController: MapController,
        currentMap: String?,
        mapToShow: String,
        mpiFocus: CameraTargets
    ) {
        // Comparing ids avoids reloading a map that is already shown. A null currentMap never
        // matches, so that case always calls setMap.
        if (currentMap == mapToShow) {
            mapViewController.focusCamera(mpiFocus)
        } else {
            // The camera can only be focused after setMap finishes, so the focus runs in its
            // completion handler.
            val postSetMapHandler: (String?) -> Unit = { applyCameraTargets(mapViewController, mpiFocus, it) }
            mapViewController.setMap(mapToShow, postSetMapHandler)
        }
    }

    /**
     * The map id passed to the handler is ignored here.
     */
    private fun applyCameraTargets(mapController: MapController, cameraTargets: CameraTargets, map: String?) {
        mapController.focusCamera(cameraTargets)
    }

    /**
     * Navigates to the [currentLocation] that is provided as a parameter.
     * Will navigate to the map associated with [currentLocation] and then
     * focus on that particular location.
     *
     * @param [mapViewController] represents the map being viewed.
     * @param [currentLocation] contains metadata about the location that is being viewed.
     * @param [currentMap] is the id of the map that is currently being displayed on the.
     * @param [destination] represents the destination that we are navigating to.
     * @param [postZoomAction] is the action that will be executed after the focus has occurred.
     */
    fun focusOnLocations(
        mapViewController: MapController,
        currentLocation: MPINode,
        currentMap: String?,
        destination: MPIPolygon?,
        postZoomAction: () -> Unit
    ) {
        // A node with no map does nothing: postZoomAction is not run and there is no focus.
        currentLocation.map?.let { map ->
            val targets = if (destination != null && map == destination.map) {
                CameraTargets(listOf(currentLocation), listOf(destination))
            } else {
                CameraTargets(listOf(currentLocation))
            }

            showMapWithFocus(mapViewController, currentMap, map.id, targets)
            // This runs right after the focus is requested. When the map has to change, it can run
            // before the camera has moved.
            postZoomAction.invoke()
        }
    }

    /**
     * Takes in a triangulated [mpiPolygon] and finds a map associated with that [mpiPolygon].
     * After finding the associated map, it will be navigated too and then the [mpiPolygon]
     * will be focused and reloaded on the screen.
     *
     * @param [mapViewController] representing the map being viewed currently.
     * @param [mpiPolygon] is the data used to help the app focus the user on a specific location.
     * @param [currentMap] is the id of the map currently being viewed
     */
    fun focusOnPolygon(
        mapViewController: MapController,
        mpiPolygon: MPIPolygon?,
        currentMap: String?
    ) {
        // A null polygon, or a polygon with no map, is ignored.
        mpiPolygon?.map?.let { mpiMap ->
            val targets = CameraTargets(null, listOf(mpiPolygon))

            showMapWithFocus(mapViewController, currentMap, mpiMap.id, targets)
            // The reload is requested right away, even when the focus waits for a map change.
            mapViewController.refreshMap()
        }
    }

    /**
     * Navigates to a specific level (map) and focuses on the path to the
     * rendered at the top of the screen.
     * @param mapViewController represents the map being viewed currently
     * @param mapToShow is the map navigating to
     * @param path is the path being traversed
     */
    fun focusOnPathOnMap(
        mapViewController: MapController,
        mapToShow: String,
        path: List<MPINode>
    ) {
        val currentMap = mapViewController.getCurrentMapId()

        // Only the path nodes on mapToShow are framed. If none are on it, the camera gets an empty
        // target list.
        val targets = CameraTargets(
            path.filter { node ->
                node.map?.id == mapToShow
            }
        )

        showMapWithFocus(mapViewController, currentMap, mapToShow, targets)
    }
}
