package model

import com.google.gson.annotations.SerializedName
import domain.CampusSection

/**
 * A campus section drawn from GeoJSON polygons ([geoJson], the GeoJSON text), filled with
 * [fillColor] and outlined with [lineColor] between zoom levels [minZoom] and [maxZoom].
 */
class PolygonFeature(
    sysId: String,
    order: Int,
    @SerializedName("geojson") private val geoJson: String,
    @SerializedName("fill_color") private val fillColor: String,
    @SerializedName("fill_opacity") private val fillOpacity: Float,
    @SerializedName("line_color") private val lineColor: String,
    @SerializedName("line_width") private val lineWidth: Float,
    @SerializedName("line_opacity") private val lineOpacity: Float,
    @SerializedName("min_zoom") private val minZoom: Float,
    @SerializedName("max_zoom") private val maxZoom: Float,
) : CampusSection(sysId, order) {
    fun geoJson(): String = geoJson
    fun fillColor(): String = fillColor
    fun fillOpacity(): Float = fillOpacity
    fun lineColor(): String = lineColor
    fun lineWidth(): Float = lineWidth
    fun lineOpacity(): Float = lineOpacity
    fun minZoom(): Float = minZoom
    fun maxZoom(): Float = maxZoom
}
