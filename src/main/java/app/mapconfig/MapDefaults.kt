/*
 * Supplies default map settings. Most getters wrap their value in Result so callers must handle
 * failure, while layer state, route policy and the animation flag are returned directly.
 */
package app.mapconfig

import app.indoormap.reservation.IndoorPolicy
import app.map.AuthResult

/**
 * Defines a set of default values.
 */
interface MapDefaults {
    fun getZoomLevel(): Result<Double>
    fun getTiltAngle(): Result<Float>
    fun getLayerState(): AuthResult
    fun getRotationSpeed(): Result<Float>
    fun getMapStyleUrl(): Result<String>
    fun getRoutePolicy(): IndoorPolicy
    fun isAnimationEnabled(): Boolean
    fun getMinZoomLevel(): Result<Double>
}
