/*
 * Shows direction markers as icons with optional text labels, all from one GeoJSON source placed
 * above "building-places-symbol-layer", which must exist when the constructor runs. Each feature
 * styles itself through properties such as marker_icon_name, marker_icon_scale and title. Any
 * missing property falls back to the default in its coalesce expression, for example px for icon
 * size.
 */
package app.map.overlay

import app.map.overlay.Palette
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import org.maplibre.android.style.expressions.Expression

class DirectionMarkerLayer(style: Style, px: Float) {

    private val source = GeoJsonSource("direction_marker_symbol_source")

    init {
        style.addSource(source)
        val directionMarkerLayer = SymbolLayer("direction_marker_layer", "direction_marker_symbol_source")
        // textOptional lets a label drop out on collision while its icon still shows. The overlap
        // flags and iconIgnorePlacement keep every icon placed, and viewport-y draws markers lower
        // on screen over higher ones.
        directionMarkerLayer.setProperties(

            PropertyFactory.textOptional(true),
            PropertyFactory.symbolZOrder("viewport-y"),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textAllowOverlap(true),
            PropertyFactory.iconImage(Expression.get("marker_icon_name")),
            PropertyFactory.iconSize(Expression.coalesce(Expression.get("marker_icon_scale"), Expression.literal(px))),
            PropertyFactory.iconAnchor(Expression.coalesce(Expression.get("marker_icon_anchor"), Expression.literal("center"))),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textAnchor(Expression.coalesce(Expression.get("marker_anchor"), Expression.literal("left"))),

            PropertyFactory.textSize(Expression.coalesce(Expression.get("marker_font_size"),
                Expression.literal(12.0f))),

            PropertyFactory.textColor(Expression.coalesce(Expression.get("marker_title_color"),
                Expression.literal("#000000"))),

            PropertyFactory.iconOffset(Expression.coalesce(Expression.get("marker_icon_offset"), Expression.literal(
                Palette.colorPalette.iconOffset()
            ))),
            PropertyFactory.textOffset(Expression.coalesce(Expression.get("marker_offset"), Expression.literal(
                Palette.colorPalette.textOffset()
            ))),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1.0f),
            PropertyFactory.textHaloBlur(
                Palette.colorPalette.haloBlur()
            )
        )

        style.addLayerAbove(directionMarkerLayer, "building-places-symbol-layer")
    }

    /**
     * This replaces all markers at once; an empty collection removes every marker.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        source.setGeoJson(featureCollection)
    }
}
