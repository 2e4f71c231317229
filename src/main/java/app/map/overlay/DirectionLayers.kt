/*
 * Draws a route line on a MapLibre style as three stacked line layers that all read one GeoJSON
 * source, and loads that source from a feature collection. The constructor needs a style that
 * already holds the layer "building-places-symbol-layer", because the whole stack is placed below
 * it. Each later layer is then added above the one built just before it, so the order of steps in
 * init sets the drawing order. mergeLineFeatures is the only path by which data reaches the
 * source.
 */
package app.map.overlay

import android.graphics.Color
import app.ui.util.ColorUtils2
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.android.style.expressions.Expression

class DirectionLayers(style: Style, mainColor: Color) {

    /**
     * Line metrics must be on here, because the foreground layer's lineGradient uses lineProgress,
     * and MapLibre only computes that value for sources that have line metrics enabled.
     */
    private val source = GeoJsonSource("direction-source", GeoJsonOptions().withLineMetrics(true))
    /*
    Direction layers
     */
    private val backgroundLayer: LineLayer
    private val middleLayer: LineLayer
    private val foregroundLayer: LineLayer

    init {
        style.addSource(source)
        // This 7px main-colour line sits under two 6px layers, so about half a pixel of it shows
        // on each side as an outline.
        backgroundLayer = LineLayer(
            "direction-background-layer",
            "direction-source"
        ).apply {
            setProperties(
                PropertyFactory.lineWidth(7f),
                PropertyFactory.lineJoin("miter"),
                PropertyFactory.lineCap("square"),
                PropertyFactory.lineColor(Expression.color(mainColor.toArgb()))
            )
        }
        style.addLayerBelow(backgroundLayer, "building-places-symbol-layer")

        middleLayer = LineLayer(
            "direction-middle-layer",
            "direction-source"
        ).apply {
            // White underlay: where the foreground gradient is translucent near the start of the
            // line, this white shows through instead of the map.
            setProperties(
                PropertyFactory.lineWidth(6f),
                PropertyFactory.lineJoin("miter"),
                PropertyFactory.lineCap("square"),
                PropertyFactory.lineColor(Expression.color(Color.WHITE))
            )
        }
        style.addLayerAbove(middleLayer, "direction-background-layer")

        foregroundLayer = LineLayer(
            "direction-foreground-layer",
            "direction-source"
        ).apply {
            // The gradient starts at the main colour with 40% alpha at lineProgress 0 and reaches
            // full colour at 0.1, the first tenth of each line's length. It stays solid to 1.0, so
            // at progress 0.05 the colour is halfway between the two.
            val alphaColor = ColorUtils2.withAlpha(mainColor.toArgb(), 0.4f)
            setProperties(
                PropertyFactory.lineWidth(6f),
                PropertyFactory.lineJoin("miter"),
                PropertyFactory.lineCap("square"),
                PropertyFactory.lineGradient(
                    Expression.interpolate(
                        Expression.linear(),
                        Expression.lineProgress(),
                        Expression.stop(0.0f, Expression.color(alphaColor)),
                        Expression.stop(0.1f, Expression.color(mainColor.toArgb())),
                        Expression.stop(1.0f, Expression.color(mainColor.toArgb()))
                    )
                )
            )
        }
        style.addLayerAbove(foregroundLayer, "direction-middle-layer")
    }

    // Appends a line to the previous one when its first point equals the previous line's last point
    fun mergeLineFeatures(featureCollection: FeatureCollection) {
        val features = featureCollection.features()
        val mergedFeatures = mutableListOf<Feature>()
        features?.forEach {
            // The previous kept feature may already have absorbed earlier lines, so a chain A→B→C
            // whose ends meet is folded entirely into A.
            val lastFeature = mergedFeatures.lastOrNull()
            // A geometry other than LineString or null makes this cast throw.
            val lastGeometry = lastFeature?.geometry() as LineString?
            val lastGeometryEnd = lastGeometry?.coordinates()?.lastOrNull()
            if (lastGeometryEnd != null) {
                val geometry = it.geometry() as LineString?
                val geometryStart = geometry?.coordinates()?.firstOrNull()
                // Points match only on exact double equality. For example, A [(0,0),(1,1)]
                // followed by B [(1,1),(2,2)] gives A [(0,0),(1,1),(1,1),(2,2)]: the shared point
                // appears twice and B is not kept as its own feature.
                if (geometryStart != null && geometryStart.latitude() == lastGeometryEnd.latitude()
                    && geometryStart.longitude() == lastGeometryEnd.longitude()
                ) {
                    lastGeometry?.coordinates()
                        ?.addAll(geometry?.coordinates() ?: listOf())
                } else {
                    mergedFeatures += it
                }
            } else {
                // The first feature, or one that follows a line with no coordinates, always starts
                // a new entry.
                mergedFeatures += it
            }

        }
        // A null feature list sends an empty collection, which clears the drawn line. Any other
        // input replaces the source's whole content.
        source.setGeoJson(FeatureCollection.fromFeatures(if (features != null) mergedFeatures else listOf()))
    }
}
