/*
 * Adds a GeoJSON source and one symbol layer that reads from it to a MapLibre style, then lets
 * callers replace the source's features. The source is registered before the layer that names it,
 * and the layer is inserted above the layer with the given id. Icon name, scale, anchor, offsets,
 * title color, size and anchor are read from each feature's properties. Where a property is
 * absent, a constant, pxPerDp or a Palette value is used instead. updateFeatures is the only way
 * to change what is drawn after construction.
 */
package app.map.overlay

import app.map.overlay.Palette
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import org.maplibre.android.style.expressions.Expression

/** Renders point markers from a GeoJSON source on the map style. */
public class MarkerLayerOverlay(
    style: Style,
    pxPerDp: Float,
) {
    /**
     * This id is repeated as a literal in the SymbolLayer constructor, so renaming one without the
     * other detaches the layer from its data.
     */
    private val markerSource = GeoJsonSource("marker_symbol_source")

    init {
        style.addSource(markerSource)
        // Each coalesce picks the feature property if present, else the literal. For example, a
        // feature with marker_font_size 16 gets 16-point text and one without gets 12, and
        // iconSize falls back to pxPerDp, so 2.0 on such a screen doubles the icon. iconImage has
        // no fallback. With the overlap flags set and textOptional set, a marker is not hidden by
        // collisions and its icon can show without its title.
        style.addLayerAbove(
            SymbolLayer("marker_layer", "marker_symbol_source").apply {
                // Feature properties take precedence; the literals are the fallbacks.
                setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.symbolZOrder("viewport-y"),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textAllowOverlap(true),
                    PropertyFactory.iconImage(Expression.get("marker_icon_name")),
                    PropertyFactory.iconSize(
                        Expression.coalesce(
                            Expression.get("marker_icon_scale"),
                            Expression.literal(pxPerDp),
                        ),
                    ),
                    PropertyFactory.iconAnchor(
                        Expression.coalesce(
                            Expression.get("marker_icon_anchor"),
                            Expression.literal("center"),
                        ),
                    ),
                    PropertyFactory.textField(Expression.get("title")),
                    PropertyFactory.textAnchor(
                        Expression.coalesce(
                            Expression.get("marker_anchor"),
                            Expression.literal("left"),
                        ),
                    ),
                    PropertyFactory.textSize(
                        Expression.coalesce(
                            Expression.get("marker_font_size"),
                            Expression.literal(12.0f),
                        ),
                    ),
                    PropertyFactory.textColor(
                        Expression.coalesce(
                            Expression.get("marker_title_color"),
                            Expression.literal("#000000"),
                        ),
                    ),
                    PropertyFactory.iconOffset(
                        Expression.coalesce(
                            Expression.get("marker_icon_offset"),
                            Expression.literal(Palette.colorPalette.iconOffset()),
                        ),
                    ),
                    PropertyFactory.textOffset(
                        Expression.coalesce(
                            Expression.get("marker_offset"),
                            Expression.literal(Palette.colorPalette.textOffset()),
                        ),
                    ),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(1.0f),
                    PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
                )
            },
            "org.maplibre.annotations.points",
        )
    }

    /**
     * Replaces every feature in the source at once, so markers left out of a call disappear, and
     * an empty collection clears the layer.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        markerSource.setGeoJson(featureCollection)
    }
}
