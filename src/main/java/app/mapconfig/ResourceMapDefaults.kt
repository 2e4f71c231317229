package app.mapconfig

import android.annotation.SuppressLint
import android.content.res.Resources
import app.indoormap.reservation.IndoorPolicy
import app.map.AuthResult
import app.snackbar2.R
import app.ui.util.resourceIdToMapUrl

/**
 * Implementation of the [MapDefaults] interface that defines a set of default values
 * based on Android resource values.
 *
 * @property resources the [Resources] used to pull values from and that define default values.
 */
class ResourceMapDefaults(private val resources: Resources) : MapDefaults {

    /**
     * Fixed values: the minimum zoom of 1.0 sits below the starting zoom of 3.0.
     */
    private val minZoomLevel = 1.0
    private val rotationSpeed = 0.3F
    private val tiltAngle = 0.1F
    private val zoomLevel = 3.0
    /**
     * The layer state starts as Pending rather than resolved.
     */
    private val layerState = AuthResult.Pending

    override fun getZoomLevel() = Result.success(zoomLevel)
    override fun getTiltAngle() = Result.success(tiltAngle)
    override fun getLayerState() = layerState
    override fun getRotationSpeed() = Result.success(rotationSpeed)

    @SuppressLint("ResourceType")
    override fun getMapStyleUrl() = resources.getString(R.color.hint_color).resourceIdToMapUrl()
        ?.let { Result.success(it) } ?: Result.failure(MapError.UnknownError)

    /**
     * Routes may leave the building, and map animation is off by default.
     */
    override fun getRoutePolicy() = IndoorPolicy.AllowOutdoor
    override fun isAnimationEnabled() = false
    override fun getMinZoomLevel(): Result<Double> = Result.success(minZoomLevel)
}
