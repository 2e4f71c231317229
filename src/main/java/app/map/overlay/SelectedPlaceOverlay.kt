/*
 * Draws the selected place from one GeoJSON source through two layers split by geometry type.
 * Points get a fixed icon and title, and polygons get an outline. Unlike the marker overlay,
 * styling here does not come from feature properties: mainColor, pxPerDp and constants set it for
 * the whole overlay. updateFeatures replaces the source contents.
 */
package app.map.overlay

import android.graphics.Color
import app.map.overlay.Palette
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import org.maplibre.android.style.expressions.Expression

/** Renders the selected place (point or polygon) directly on the style. */
public class SelectedPlaceOverlay(
    style: Style,
    pxPerDp: Float,
    mainColor: Color,
) {
    private val selectedSource = GeoJsonSource("selected_place_source")

    init {
        style.addSource(selectedSource)
        style.addLayerAbove(
            SymbolLayer("selected_place_point_layer", "selected_place_source").apply {
                // Only features whose geometry type is "Point" reach this layer; every other
                // geometry is skipped here.
                setFilter(Expression.all(Expression.eq(Expression.geometryType(), "Point")))
                setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.iconImage("default_marker_icon"),
                    PropertyFactory.symbolZOrder("viewport-y"),
                    PropertyFactory.iconSize(pxPerDp),
                    PropertyFactory.textField(Expression.get("title")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textAnchor("left"),
                    PropertyFactory.textSize(12.0f),
                    PropertyFactory.textColor(mainColor.toArgb()),
                    PropertyFactory.textOffset(arrayOf(1.0f, -1.0f)),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(1.0f),
                    PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
                )
            },
            "campus-places-symbol-layer",
        )
        // Both layers are inserted directly above the same reference layer. This second call
        // therefore places the outline between that reference and the point layer added first, so
        // point labels draw over outlines.
        style.addLayerAbove(
            LineLayer("selected_place_polygon_layer", "selected_place_source").apply {
                // Only features whose geometry type evaluates to "Polygon" are outlined, at 2.5
                // width and full opacity.
                setFilter(Expression.all(Expression.eq(Expression.geometryType(), "Polygon")))
                setProperties(
                    PropertyFactory.lineColor(mainColor.toArgb()),
                    PropertyFactory.lineOpacity(Expression.literal(1f)),
                    PropertyFactory.lineWidth(Expression.literal(2.5f)),
                )
            },
            "campus-places-symbol-layer",
        )
    }

    /**
     * A collection holding one point and one polygon shows both at once, one in each layer.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        selectedSource.setGeoJson(featureCollection)
    }
}
