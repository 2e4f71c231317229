package app.map.overlay

import android.graphics.Color
import mapstyle.Palette
import org.maplibre.android.maps.d0
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.c
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import z60.a_2

/** Renders the selected place (point or polygon) directly on the style. */
public class SelectedPlaceOverlay(
    style: d0,
    pxPerDp: Float,
    mainColor: Color,
) {
    /**
     * Both layers below read this one source by id, so a single collection can hold the point and
     * the polygon.
     */
    private val selectedSource = GeoJsonSource("selected_place_source")

    init {
        style.g(selectedSource)
        style.d(
            SymbolLayer("selected_place_point_layer", "selected_place_source").apply {
                // The "Point" literal here and "Polygon" below split the one source between the
                // symbol layer and the line layer.
                j(a_2.b(a_2.e(a_2.g(), "Point")))
                i(
                    c.T(true),
                    c.p("default_marker_icon"),
                    c.H("viewport-y"),
                    c.u(pxPerDp),
                    c.N(a_2.h("title")),
                    c.m(true),
                    c.J("left"),
                    c.U(12.0f),
                    c.L(mainColor.toArgb()),
                    c.S(1.0f, -1.0f),
                    c.P("white"),
                    c.Q(1.0f),
                    c.O(Palette.colorPalette.haloBlur()),
                )
            },
            "campus-places-symbol-layer",
        )
        // Both layers are added against the same "campus-places-symbol-layer" id, and the two
        // geometry literals keep them from drawing the same feature twice.
        style.d(
            LineLayer("selected_place_polygon_layer", "selected_place_source").apply {
                j(a_2.b(a_2.e(a_2.g(), "Polygon")))
                i(
                    c.x(mainColor.toArgb()),
                    c.D(a_2.r(1f)),
                    c.F(a_2.r(2.5f)),
                )
            },
            "campus-places-symbol-layer",
        )
    }

    /**
     * Passing an empty collection clears both layers at once.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        selectedSource.b(featureCollection)
    }
}
