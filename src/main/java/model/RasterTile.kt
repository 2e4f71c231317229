package model

import com.google.gson.annotations.SerializedName
import domain.CampusSection

/**
 * A campus section drawn from raster tiles of map [version], covering the box [west], [south],
 * [east], [north] (degrees) between zoom levels [minZoom] and [maxZoom].
 */
class RasterTile(
    sysId: String,
    order: Int,
    @SerializedName("version") private val version: Int,
    @SerializedName("west") private val west: Float,
    @SerializedName("south") private val south: Float,
    @SerializedName("east") private val east: Float,
    @SerializedName("north") private val north: Float,
    @SerializedName("min_zoom") private val minZoom: Float,
    @SerializedName("max_zoom") private val maxZoom: Float,
    @SerializedName("opacity") private val opacity: Float,
    @SerializedName("fade_duration") private val fadeDuration: Float,
) : CampusSection(sysId, order) {
    fun version(): Int = version
    fun west(): Float = west
    fun south(): Float = south
    fun east(): Float = east
    fun north(): Float = north
    fun minZoom(): Float = minZoom
    fun maxZoom(): Float = maxZoom
    fun opacity(): Float = opacity
    fun fadeDuration(): Float = fadeDuration
}
