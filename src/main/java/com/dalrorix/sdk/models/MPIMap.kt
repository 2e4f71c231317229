/*
 * Converts latitude/longitude into map x/y coordinates using the map's georeference points.
 * createCoordinate measures distance and bearing from the first point's target, scales that by
 * scale or the inverse of x_scale, rotates it by north, and offsets from the first point's
 * control. north compares the first and third points, so both reads need at least three
 * georeference entries.
 */
package com.dalrorix.sdk.models

import android.location.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@Serializable
data class MPIMap(
    val id: String,
    val name: String,
    val shortName: String,
    val elevation: Double? = null,
    val scale: Double? = null,
    val x_scale: Double? = null,

    @SerialName("group") val _group: String
) {
    /**
     * Not serialized, so it stays null after decoding until assigned.
     */
    @Transient
    var group: MPIMapGroup? = null

    /**
     * For each entry, target holds latitude in x and longitude in y; control holds the matching
     * map x/y.
     */
    internal val georeference: List<MPIGeoreference> = listOf()

    fun createCoordinate(latitude: Double, longitude: Double): MPICoordinate? {
        // Throws if the list is empty. With fewer than three entries, north returns null and the
        // !! below throws.
        val anchor = georeference[0];

        val startLocation = Location("anchorLocation").apply {
            this.latitude = anchor.target.x
            this.longitude = anchor.target.y
        }
        val endLocation = Location("targetLocation").apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        val results = FloatArray(3)
        Location.distanceBetween(
            startLocation.latitude,
            startLocation.longitude,
            endLocation.latitude,
            endLocation.longitude,
            results
        )

        val meters = results[0]
        val bearingDegrees = results[1]
        // Shifts the bearing into the range 0 to 360 before converting to radians, e.g. -90
        // becomes 270, which is 3π/2.
        val bearingRadians = ((bearingDegrees + 360) % 360) * Math.PI / 180

        // scale wins when present; otherwise x_scale 0.5 gives 2.0. If scale is null and x_scale
        // is null or zero, the method returns null.
        val coordinateScale = when {
            scale != null -> scale
            x_scale != null && x_scale != 0.0 -> 1 / x_scale
            else -> {
                println("Scale and x_scale are both null")
                return null
            }
        }

        val scaledMeters = meters * coordinateScale
        val adjustedBearing = bearingRadians + north!!
        val deltaX = scaledMeters * sin(adjustedBearing)
        val deltaY = scaledMeters * cos(adjustedBearing)

        // deltaY is subtracted, so with no rotation, a point due north gets a smaller map y.
        return MPICoordinate(anchor.control.x + deltaX, anchor.control.y - deltaY, latitude, longitude, this)
    }

    // Rotation between the map's axes and true north, taken from the first and third georeference points
    val north: Double?
        get() {
            try {
                val first = georeference[0]
                val third = georeference[2]

                val ll1 = Location("ll1").apply {
                    this.latitude = first.target.x
                    this.longitude = first.target.y
                }
                val ll2 = Location("ll2").apply {
                    this.latitude = third.target.x
                    this.longitude = third.target.y
                }

                val results = FloatArray(3)
                Location.distanceBetween(
                    ll1.latitude,
                    ll1.longitude,
                    ll2.latitude,
                    ll2.longitude,
                    results
                )
                val bearingDegrees = results[1]
                val bearingRadians = (bearingDegrees + 360) % 360 * Math.PI / 180
                val deltaX = third.control.x - first.control.x
                val deltaY = third.control.y - first.control.y
                val angle = atan2(deltaY, deltaX)

                // Rotation is the map-axis angle minus the geographic bearing, plus a quarter
                // turn.
                return -(bearingRadians - angle - Math.PI / 2)
            } catch (error: Exception) {
                println("Couldn't Georeference")
                return null
            }
        }

    @Serializable
    data class MPIGeoreference(
        val control: MPIXY,
        val target: MPIXY
    )

    @Serializable
    data class MPIXY(
        val x: Double,
        val y: Double
    )

    @Serializable
    data class MPICoordinate(
        val x: Double,
        val y: Double,
        val latitude: Double,
        val longitude: Double,
        val map: MPIMap
    )
}
